/*
 * Crops a list of images one at a time and returns where the crops were saved. onCreate reads the
 * "imgPaths" extra and shows the first image. Each confirm writes the current crop as a PNG into
 * the disk cache directory and then shows the next image. After the last image it returns the
 * "savePaths" list with RESULT_OK.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.util.CacheDirUtil;
import hs.csc.com.am.view.CropImageView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class CropPictureActivity extends BaseActivity implements View.OnClickListener {

    private CropImageView cropView;
    private TextView backView;
    private Button confirmButton;
    private TextView titleView;

    private int screenWidth;
    /**
     * A 1-based position, so the image on screen is imagePaths.get(currentIndex - 1) and the title
     * shows, for example, "(2/3)".
     */
    private int currentIndex = 1;
    private int totalCount;

    private ArrayList<String> imagePaths = new ArrayList<>();
    /**
     * Grows by one path for each crop whose file could be opened, in the order confirmed.
     */
    private ArrayList<String> savePaths = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Finishing without setResult gives the caller RESULT_CANCELED and no saved paths.
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_confirm:
                Bitmap bitmap = cropView.getCropBitmap();
                // The file is named only by the current time in milliseconds, inside the cache
                // directory.
                String imgPath = CacheDirUtil.getDiskCacheDir(getApplicationContext()) + "/" + System.currentTimeMillis();

                FileOutputStream out = null;
                try {
                    out = new FileOutputStream(imgPath);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                // If the file could not be opened, this crop is left out of savePaths but the
                // index still advances, so savePaths can be shorter than imagePaths.
                if (out != null) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    if (bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                    savePaths.add(imgPath);
                }
                currentIndex++;
                // With totalCount 3, confirming the third image makes currentIndex 4, which fails
                // this test and returns the result.
                if (currentIndex <= totalCount) {
                    cropView.loadThumbnail(imagePaths.get(currentIndex - 1), screenWidth);
                    titleView.setText("图片裁剪" + "(" + currentIndex + "/" + totalCount + ")");
                } else {
                    Intent data = new Intent();
                    data.putStringArrayListExtra("savePaths", savePaths);
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.crop_picture_layout);

        backView = (TextView) findViewById(R.id.tv_back);
        confirmButton = (Button) findViewById(R.id.tv_confirm);
        titleView = (TextView) findViewById(R.id.tv_title);
        cropView = (CropImageView) findViewById(R.id.crop_image);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        // Each image is loaded at the full screen width in pixels.
        screenWidth = displayMetrics.widthPixels;

        // The list must hold at least one path, because get(0) runs right after this.
        imagePaths = getIntent().getStringArrayListExtra("imgPaths");
        totalCount = imagePaths.size();

        titleView.setText("图片裁剪" + "(" + currentIndex + "/" + totalCount + ")");
        cropView.loadThumbnail(imagePaths.get(0), screenWidth);

        confirmButton.setOnClickListener(this);
        backView.setOnClickListener(this);
    }
}
