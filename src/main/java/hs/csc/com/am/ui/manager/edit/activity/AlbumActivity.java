/*
 * Lets the user pick up to cropNum images from the device's external image store and hands them on
 * for cropping. Once read-storage permission is granted, a CursorLoader queries MediaStore newest
 * first, and onLoadFinished fills the images list that the three-column grid adapter shares.
 * onItemClick toggles ticks and keeps selectedImages and selectedCount in step. Submit sends the
 * ticked paths to CropPictureActivity under request code 1. When that returns RESULT_OK, its
 * result intent is passed unchanged to this activity's caller and the activity finishes.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.ui.manager.edit.adapter.AlbumAdapter;
import hs.csc.com.am.ui.manager.edit.bean.ImageInfo;
import hs.csc.com.am.view.GridSpacingDecoration;
import hs.csc.com.am.util.PermissionUtil;

import java.util.ArrayList;
import java.util.List;

public class AlbumActivity extends BaseActivity implements LoaderManager.LoaderCallbacks, View.OnClickListener, AlbumAdapter.OnImageClickListener {

    /**
     * Index 0 is the file path, 1 the display name and 2 the date added; onLoadFinished reads
     * columns by these indices, and index 2 also sets the sort order.
     */
    private static final String[] PROJECTION = new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED};

    private TextView backView;
    private Button submitButton;
    private TextView titleView;

    /**
     * The adapter receives this same list object in onCreate, and onLoadFinished clears and
     * refills it in place, so reassigning the field would leave the grid showing an old list.
     */
    private List<ImageInfo> images = new ArrayList<>();
    /**
     * Holds images in the order they were ticked, and that order becomes the order of paths sent
     * for cropping.
     */
    private List<ImageInfo> selectedImages = new ArrayList<>();
    private List<String> selectedPaths = new ArrayList<>();

    private BitmapFactory.Options decodeOptions = new BitmapFactory.Options();

    private AlbumAdapter adapter;
    private RecyclerView listView;
    /**
     * Always moves together with selectedImages in onItemClick, so it equals
     * selectedImages.size(); it feeds the "(n/cropNum)" button label.
     */
    private int selectedCount;
    /**
     * Read from the "cropNum" extra in onCreate, defaulting to 1 when the caller sends none.
     */
    private int cropNum;     //最多裁剪图片的数量
    /**
     * onResume runs after every return to this screen, so this flag limits initLoader to one call
     * per activity instance.
     */
    private boolean loaderStarted = false;

    /**
     * Unticking is always allowed, but ticking is allowed only while selectedCount < cropNum. For
     * example, with cropNum 3 and three images ticked, a fourth tap shows a toast and changes
     * nothing. The check icon is set directly on the tapped holder instead of notifying the
     * adapter.
     */
    @Override
    public void onItemClick(AlbumAdapter.AlbumViewHolder viewHolder, ImageInfo imageInfo) {
        if (imageInfo.isSelected()) {
            viewHolder.selectIcon.setImageResource(R.mipmap.btn_commodity_management_check_normal);
            imageInfo.setSelected(false);
            selectedImages.remove(imageInfo);
            selectedCount--;
            submitButton.setText("确定" + "(" + selectedCount + "/" + cropNum + ")");
        } else {
            if (selectedCount < cropNum) {
                viewHolder.selectIcon.setImageResource(R.mipmap.btn_commodity_management_check_pressed);
                imageInfo.setSelected(true);
                selectedImages.add(imageInfo);
                selectedCount++;
                submitButton.setText("确定" + "(" + selectedCount + "/" + cropNum + ")");
            } else {
                Toast.makeText(this, "最多选择" + cropNum + "张图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reacts only to the crop screen, request code 1, returning OK; a cancelled crop leaves the
     * album open with its ticks intact.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    // The crop screen's intent carries the "savePaths" list, so the caller
                    // receives the cropped file paths.
                    AlbumActivity.this.setResult(RESULT_OK, data);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_submit:
                // With nothing ticked, submit does nothing.
                if (selectedImages.size() > 0) {
                    Intent intent = new Intent(AlbumActivity.this, CropPictureActivity.class);
                    ArrayList<String> imagePaths = new ArrayList<>();
                    for (ImageInfo image : selectedImages) {
                        imagePaths.add(image.getImgPath());
                    }
                    intent.putStringArrayListExtra("imgPaths", imagePaths);
                    startActivityForResult(intent, 1);
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_layout);

        backView = (TextView) findViewById(R.id.tv_back);
        backView.setOnClickListener(this);
        submitButton = (Button) findViewById(R.id.tv_submit);
        submitButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.tv_title);
        listView = (RecyclerView) findViewById(R.id.list);
        cropNum = getIntent().getIntExtra("cropNum", 1);
        // Before anything is ticked the label reads, for example, "(0/3)" when cropNum is 3.
        submitButton.setText("确定" + "(" + selectedCount + "/" + cropNum + ")");

        decodeOptions.inJustDecodeBounds = false;

        // Three columns, matching the column count given to GridSpacingDecoration.
        listView.setLayoutManager(new GridLayoutManager(this, 3));
        listView.addItemDecoration(new GridSpacingDecoration(3));

        adapter = new AlbumAdapter(this, images);
        adapter.setListener(this);
        listView.setAdapter(adapter);
    }

    /**
     * Ignores id and args and queries every external image row, with no selection, sorted by
     * DATE_ADDED descending so the newest come first.
     */
    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, PROJECTION, null, null, PROJECTION[2] + " DESC");
    }

    /**
     * Rebuilds the list only when the cursor has at least one row; a null or empty cursor leaves
     * the previous contents on screen. Each row becomes a new, unticked ImageInfo.
     */
    @Override
    public void onLoadFinished(Loader loader, Object data) {
        Cursor cursor = (Cursor) data;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                images.clear();
                do {
                    String imgPath = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[0]));
                    String imgName = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[1]));
                    String time = cursor.getString(cursor.getColumnIndexOrThrow(PROJECTION[2]));
                    ImageInfo image = new ImageInfo(imgPath, imgName, time, false);
                    images.add(image);
                } while (cursor.moveToNext());
                // A single full refresh after all rows are added, rather than one per row.
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Nothing is released here, so images keeps its last entries.
     */
    @Override
    public void onLoaderReset(Loader loader) {

    }

    /**
     * Permission is checked on every resume. If it is granted, the loader starts once. If not, a
     * request is made, and a later resume after the grant starts the loader.
     */
    @Override
    protected void onResume() {
        super.onResume();

        boolean granted = XXPermissions.isHasPermission(this, Permission.READ_EXTERNAL_STORAGE);
        if (granted) {    //如果权限被允许
            if (!loaderStarted) {
                getLoaderManager().initLoader(0, null, this);
                loaderStarted = true;
            }
        } else {
            PermissionUtil.requestPermission(this, Permission.READ_EXTERNAL_STORAGE);
        }
    }
}
