/*
 * Shows a brand's size images in a dropdown and lets the user pick one and mark it as the standard
 * image. On save it builds the upload list for the hosting DetailGraphUploadActivity. onCreateView
 * creates customSizes, wires the views and the DropdownPopup, then asks ApiService for brand
 * pictures or the brand list, passing the shared handler. showBrandSizes turns a BrandSizeEntity
 * list into selectable rows and shows the saved image or the first one. CheckBoxClickListener
 * reads customSizes, selectedIndex and normalCheck and updates savedPicUrl. The save button merges
 * the size image with the data from PictureFragment.
 */
package hs.csc.com.am.ui.manager.edit.picsize;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import hs.csc.com.am.R;
import app.base.BaseFragment;
import hs.csc.com.am.net.ApiService;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.manager.edit.activity.DetailGraphUploadActivity;
import hs.csc.com.am.ui.manager.edit.adapter.SizeAdapter;
import hs.csc.com.am.ui.manager.edit.bean.BrandSizeCustomEntity;
import hs.csc.com.am.ui.manager.edit.bean.BrandSizeEntity;
import hs.csc.com.am.ui.manager.edit.bean.CustomPicSizeBean;
import hs.csc.com.am.util.DensityUtil;
import hs.csc.com.am.util.FrescoUtil;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 编辑详情fragment
 */

public final class PicSizeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * These views are assigned in onCreateView and are null until it runs, so showBrandSizes and
     * the listeners need the view to exist first.
     */
    DropdownPopup popupView;
    TextView saveView;
    EditText picNameView;
    CheckBox normalCheck;

    /**
     * 图片详情imageView
     */
    SimpleDraweeView picView;

    /**
     * 当前选中的尺码图 index
     */
    int selectedIndex = 0;

    /**
     * 尺码图地址
     */
    String selectedPicUrl;


    /**
     * 品牌id
     */
    String brandId;

    /**
     * Created empty in onCreateView before any request starts, so showBrandSizes can append to it.
     * It is handed to sizeAdapter each time the dropdown opens.
     */
    List<BrandSizeCustomEntity> customSizes;
    SizeAdapter sizeAdapter;

    /**
     * Built with this fragment when the fragment is constructed, then passed to both ApiService
     * requests in onCreateView.
     */
    Handler handler = new PicSizeHandler(PicSizeFragment.this);

    /**
     * 保存的标准尺码图地址
     */
    String savedPicUrl;

    /**
     * 供勾选监听器写入偏好设置
     */
    static void saveSelectedPic(PicSizeFragment fragment, Context context, String key, String value) {

        saveString(context, key, value);
    }

    /**
     * 供勾选监听器写入偏好设置
     */
    static void clearSelectedPic(PicSizeFragment fragment, Context context, String key, String value) {

        // Makes the same saveString call as saveSelectedPic. CheckBoxClickListener passes an empty
        // value here to clear the stored URL.
        saveString(context, key, value);
    }

    /**
     * 把品牌尺码图转换为列表数据，并回显已保存的标准尺码图
     */
    static void showBrandSizes(PicSizeFragment fragment, List list) {

        // Reads the "brandsizepic" key from the private "cschsam" preferences before the null
        // check, so savedPicUrl is refreshed even when list is null.
        fragment.savedPicUrl = fragment.getActivity().getSharedPreferences("cschsam", Context.MODE_PRIVATE).getString("brandsizepic", "brandsizepic");
        if (list == null) {

            return;
        }

        // Each element is cast to BrandSizeEntity, so any other type in the list throws
        // ClassCastException.
        for (int i = 0; i < list.size(); i++) {

            final BrandSizeEntity sizeEntity = (BrandSizeEntity) list.get(i);
            final BrandSizeCustomEntity customEntity = new BrandSizeCustomEntity();
            customEntity.setBrand_id(sizeEntity.getBrand_id());
            customEntity.setId(sizeEntity.getId());
            customEntity.setPic_name(sizeEntity.getPic_name());
            customEntity.setPic_url(sizeEntity.getPic_url());
            // This is an exact string match. A saved "a/b.jpg" matches a row whose pic_url is
            // "a/b.jpg" but not a row holding a full URL that ends in a/b.jpg. An empty saved
            // value never marks any row.
            if (!TextUtils.isEmpty(fragment.savedPicUrl) && fragment.savedPicUrl.equals(sizeEntity.getPic_url())) {

                customEntity.setIs_select("1");
            } else {

                customEntity.setIs_select("0");
            }
            fragment.customSizes.add(customEntity);
        }

        //是否找到已保存的尺码图
        boolean found = false;
        // The loop scans every row without breaking. If several rows share the saved URL, the last
        // one sets selectedIndex, the name and the image.
        for (int i = 0; i < fragment.customSizes.size(); i++) {

            final BrandSizeCustomEntity customEntity = fragment.customSizes.get(i);
            if ("1".equals(customEntity.getIs_select())) {

                fragment.normalCheck.setChecked(true);
                fragment.selectedIndex = i;
                fragment.picNameView.setText(customEntity.getPic_name());
                fragment.selectedPicUrl = customEntity.getPic_url();
                if (TextUtils.isEmpty(fragment.selectedPicUrl)) {

                    // An empty URL shows the placeholder as the background instead of loading an
                    // image.
                    fragment.picView.setBackgroundResource(R.mipmap.detail_empt);
                    found = true;
                } else {

                    // A URL containing "http" anywhere is used as it is. Anything else is a path,
                    // so "a/b.jpg" becomes AppGlobals.imageBaseUrl + "a/b.jpg".
                    final String url = fragment.selectedPicUrl.contains("http") ? fragment.selectedPicUrl : AppGlobals.imageBaseUrl + fragment.selectedPicUrl;
                    // The load width is the screen width in pixels minus
                    // DensityUtil.dpToPx(activity, 30).
                    FrescoUtil.loadImage(fragment.picView, url, fragment.getScreenWidth() - DensityUtil.dpToPx(fragment.getActivity(), 30.0F));
                    found = true;
                }
            }
        }

        //没有已保存的尺码图时默认选中第一张
        if (!found && fragment.customSizes != null && fragment.customSizes.size() > 0) {

            // The first row is shown only as a default, not restored from the saved URL, so
            // normalCheck is unchecked.
            fragment.customSizes.get(0).setIs_select("1");
            fragment.normalCheck.setChecked(false);
            fragment.picNameView.setText(fragment.customSizes.get(0).getPic_name());
            fragment.selectedPicUrl = fragment.customSizes.get(0).getPic_url();
            if (TextUtils.isEmpty(fragment.selectedPicUrl)) {

                fragment.picView.setBackgroundResource(R.mipmap.detail_empt);
            } else {

                final String url = fragment.selectedPicUrl.contains("http") ? fragment.selectedPicUrl : AppGlobals.imageBaseUrl + fragment.selectedPicUrl;
                FrescoUtil.loadImage(fragment.picView, url, fragment.getScreenWidth() - DensityUtil.dpToPx(fragment.getActivity(), 30.0F));
            }
        }
    }

    /**
     * 获取当前屏幕的宽度
     */
    public final int getScreenWidth() {

        // Pixel width taken from the resources' current display metrics. Callers subtract a margin
        // before loading images.
        final DisplayMetrics metrics = this.getResources().getDisplayMetrics();

        return metrics.widthPixels;
    }

    @Override
    public final void onClick(View v) {

        // The name field and the s_attr row both open the same dropdown. sizeAdapter is refilled
        // with customSizes first, so the dropdown shows the current rows.
        switch (v.getId()) {

            case R.id.et_edit_content:
            case R.id.s_attr:
                sizeAdapter.setData(customSizes, popupView);
                popupView.show();
                break;
            case R.id.tv_pic_size_save:
                //保存尺码图和自定义图
                final List<CustomPicSizeBean> customPicSizeBeanList = new ArrayList<>();
                // Casts the host to DetailGraphUploadActivity. Hosting this fragment in any other
                // activity throws ClassCastException here.
                final PictureFragment pictureFragment = ((DetailGraphUploadActivity) getActivity()).getDetailGraphFragment();

                // selectList and selectBean come from PictureFragment before the size image is
                // checked, so they are uploaded whether or not a size image is chosen.
                final List<CustomPicSizeBean> selectList = pictureFragment.collectPicBeans();
                final CustomPicSizeBean selectBean = pictureFragment.buildFeaturedBean();
                //把尺码图加到数据中
                if (!TextUtils.isEmpty(selectedPicUrl)) {

                    // Order in the upload list: the size info bean, then the size chart bean, then
                    // every entry of selectList.
                    customPicSizeBeanList.add(pictureFragment.buildSizeInfoBean());
                    String picUrl = selectedPicUrl;
                    String completeUrl;
                    if (!TextUtils.isEmpty(picUrl) && picUrl.contains("group1/")) {

                        // Keeps only the text after the first "group1/". For "x/group1/M00/a.jpg"
                        // the value becomes "M00/a.jpg", while completeUrl keeps the whole string.
                        // A second "group1/" would cut the value at that point.
                        final String[] array = picUrl.split("group1/");
                        picUrl = array[1];
                        completeUrl = selectedPicUrl;
                    } else {

                        // A path without group1/ is kept as the value and gets the
                        // AppGlobals.imageBaseUrl prefix for completeUrl.
                        if (!TextUtils.isEmpty(picUrl)) {

                            completeUrl = AppGlobals.imageBaseUrl + picUrl;
                        } else {

                            completeUrl = picUrl;
                        }
                    }

                    // Fixed field values for the size chart entry. value holds the shortened path
                    // and completeUrl holds the full address.
                    final CustomPicSizeBean sizeChartBean = new CustomPicSizeBean();
                    sizeChartBean.setIsMark("0");
                    sizeChartBean.setKeyType("1");
                    sizeChartBean.setSize("0");
                    sizeChartBean.setValue(picUrl);
                    sizeChartBean.setType("img");
                    sizeChartBean.setMessage("");
                    sizeChartBean.setSort("-1");
                    sizeChartBean.setCompleteUrl(completeUrl);
                    customPicSizeBeanList.add(sizeChartBean);
                }

                //把整个坑位加入总列表中
                customPicSizeBeanList.addAll(selectList);
                //过滤掉value为空的项
                final Iterator<CustomPicSizeBean> it = selectList.iterator();
                while (it.hasNext()) {

                    final CustomPicSizeBean info = it.next();
                    if (TextUtils.isEmpty(info.getValue())) {

                        it.remove();
                    }
                }


                ((DetailGraphUploadActivity) getActivity()).startUpload(customPicSizeBeanList, selectBean);

                break;
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public final View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_size_layout, container, false);
        // The brand id comes from the host activity's "bid" intent extra. A null or empty id
        // selects the brand list request below.
        brandId = getActivity().getIntent().getStringExtra("bid");
        // This list must exist before either request is sent, because showBrandSizes appends to
        // it.
        customSizes = new ArrayList<>();

        final RelativeLayout sAttr = (RelativeLayout) view.findViewById(R.id.s_attr);
        sAttr.setOnClickListener(this);

        picNameView = (EditText) view.findViewById(R.id.et_edit_content);
        picNameView.setOnClickListener(this);

        normalCheck = (CheckBox) view.findViewById(R.id.cb_pic_normal);

        saveView = (TextView) view.findViewById(R.id.tv_pic_size_save);
        saveView.setOnClickListener(this);

        picView = (SimpleDraweeView) view.findViewById(R.id.iv_view);

        // The listener gets the fragment itself, so it reads customSizes, selectedIndex and
        // normalCheck at click time rather than when it was created.
        normalCheck.setOnClickListener(new CheckBoxClickListener(PicSizeFragment.this));

        // The popup is anchored to the s_attr row. The adapter is attached once here and refilled
        // each time the popup opens.
        popupView = new DropdownPopup(getActivity(), sAttr);
        sizeAdapter = new SizeAdapter(getContext());
        popupView.setAdapter(sizeAdapter);
        sizeAdapter.setListener(new PicSizeSelectListener(PicSizeFragment.this));

        // With a brand id the brand's pictures are requested, otherwise the brand list. Both calls
        // receive the shared handler together with their own integer code.
        if (!TextUtils.isEmpty(brandId)) {

            ApiService.getBrandPic(getActivity(), brandId, handler, 110, false);
        } else {

            ApiService.getBrandList(getActivity(), handler, 100, true);
        }

        return view;
    }

    @Override
    public final void onDestroy() {

        super.onDestroy();
    }
}
