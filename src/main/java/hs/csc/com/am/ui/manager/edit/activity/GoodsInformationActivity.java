/*
 * Shows a product's basic information and lets the user pick a brand and edit the product name.
 * The CustomInformationBean from the infoBean extra fills the rows, and the merchant style number
 * and both prices are read-only. onCreate requests the brand list with code 110, fillBrandList
 * turns the brands into entries for a DropdownPopup, and save checks the fields, writes brand and
 * name into the bean, and returns it with the brand id.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.base.BaseActivity;
import hs.csc.com.am.R;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.manager.edit.adapter.BrandAdapter;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandCustomEntity;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandEntity;
import hs.csc.com.am.ui.manager.edit.bean.CustomInformationBean;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品信息
 */

public class GoodsInformationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Taken from the intent or newly created. Save writes into this same object before returning
     * it.
     */
    private CustomInformationBean infoBean;
    private BrandAdapter brandAdapter;

    // Fills the brand list; a single brand is selected right away
    static void fillBrandList(GoodsInformationActivity activity, List list) {
        // Entries are appended to brandCustomList, so a second call adds the brands again. Each
        // entry starts unselected with is_select "0".
        for (int i = 0; i < list.size(); i++) {
            AolaigoBrandCustomEntity entity = new AolaigoBrandCustomEntity();
            entity.setBrand_id(((AolaigoBrandEntity) list.get(i)).getBrand_id());
            entity.setBrand_name(((AolaigoBrandEntity) list.get(i)).getBrand_name());
            entity.setIs_select("0");
            activity.brandCustomList.add(entity);
            // Only a list of exactly one brand fills brandName, the brand field and brandId. An
            // empty list changes nothing.
            if (list.size() == 1 && i == 0) {
                activity.brandName = ((AolaigoBrandEntity) list.get(i)).getBrand_name();
                activity.brandNameEdit.setText(activity.brandName);
                activity.brandId = ((AolaigoBrandEntity) list.get(i)).getBrand_id();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_information);
        infoBean = (CustomInformationBean) getIntent().getSerializableExtra("infoBean");
        if (infoBean == null) {
            infoBean = new CustomInformationBean();
        }
        TextView title_content = (TextView) findViewById(R.id.textView_content);
        TextView title_back = (TextView) findViewById(R.id.tv_back);
        TextView title_save = (TextView) findViewById(R.id.tv_info_save);
        title_content.setText("商品信息");
        title_back.setOnClickListener(this);
        title_save.setOnClickListener(this);
        RelativeLayout storeLayout = (RelativeLayout) findViewById(R.id.store_goods_id);
        TextView goods_id = (TextView) storeLayout.findViewById(R.id.tv_info_name);
        EditText goods_id_content = (EditText) storeLayout.findViewById(R.id.et_edit_content);
        TextView tv_star = (TextView) storeLayout.findViewById(R.id.tv_star);
        goods_id.setText("商家商品款号：");
        tv_star.setVisibility(View.GONE);
        // Not focusable, so the style number cannot be typed, yet save still requires it in
        // infoBean.
        goods_id_content.setFocusable(false);
        goods_id_content.setBackgroundResource(R.drawable.edit_button_deep_gray2_shape);
        goods_id_content.setText(TextUtils.isEmpty(infoBean.getErp_no()) ? "" : infoBean.getErp_no());

        LinearLayout spinnerLayout = (LinearLayout) findViewById(R.id.brand_name);
        RelativeLayout parentLayout = (RelativeLayout) spinnerLayout.findViewById(R.id.tl_sprinner_layout);
        // Several rows share the id et_edit_content, but only this field gets the click listener,
        // so onClick's et_edit_content case always means the brand field.
        brandNameEdit = (EditText) spinnerLayout.findViewById(R.id.et_edit_content);
        TextView brand_name = (TextView) spinnerLayout.findViewById(R.id.tv_info_name);
        brand_name.setText("品牌名称：");
        brandNameEdit.setFocusable(false);
        brandId = infoBean.getBrand_id();
        // The placeholder shows whenever brand_id is empty, even if a brand name is stored, and
        // save treats the placeholder as no brand.
        brandNameEdit.setText(TextUtils.isEmpty(infoBean.getBrand_id()) ? "请选择" : infoBean.getBrand_name());
        brandNameEdit.setTextColor(Color.parseColor("#888888"));
        brandNameEdit.setOnClickListener(this);
        // The popup is anchored to the brand row's layout, and the adapter's listener is built
        // around this activity.
        brandPicker = new DropdownPopup(this, parentLayout);
        brandAdapter = new BrandAdapter(this);
        brandPicker.setAdapter(brandAdapter);
        brandAdapter.setListener(new GoodsInformationBrandListener(this));


        RelativeLayout goodsLayout = (RelativeLayout) findViewById(R.id.goods_name);
        TextView goods_name = (TextView) goodsLayout.findViewById(R.id.tv_info_name);
        goodsNameEdit = (EditText) goodsLayout.findViewById(R.id.et_edit_content);
        goods_name.setText("商品名称：");
        if (infoBean.getPrd_name() != null) {
            goodsNameEdit.setText(infoBean.getPrd_name());
            // Puts the cursor after the existing name.
            goodsNameEdit.setSelection(infoBean.getPrd_name().length());
        }


        RelativeLayout priceLayout = (RelativeLayout) findViewById(R.id.aolaigo_price);
        TextView aolaigo_price = (TextView) priceLayout.findViewById(R.id.tv_info_name);
        EditText aolaigoPriceEdit = (EditText) priceLayout.findViewById(R.id.et_edit_content);
        aolaigo_price.setText("奥莱价格：");
        aolaigoPriceEdit.setFocusable(false);
        aolaigoPriceEdit.setBackgroundResource(R.drawable.edit_button_deep_gray2_shape);
        aolaigoPriceEdit.setText(TextUtils.isEmpty(infoBean.getAolaigo_price()) ? "" : infoBean.getAolaigo_price());

        RelativeLayout marketPriceLayout = (RelativeLayout) findViewById(R.id.market_price);
        TextView marketPrice = (TextView) marketPriceLayout.findViewById(R.id.tv_info_name);
        EditText marketPriceEdit = (EditText) marketPriceLayout.findViewById(R.id.et_edit_content);
        marketPrice.setText("市场价格：");
        marketPriceEdit.setFocusable(false);
        marketPriceEdit.setBackgroundResource(R.drawable.edit_button_deep_gray2_shape);
        marketPriceEdit.setText(TextUtils.isEmpty(infoBean.getMarket_price()) ? "" : infoBean.getMarket_price());
        // The reply comes back to handler under code 110.
        ApiService.getBrandList(this, handler, 110, true);
    }


    private DropdownPopup brandPicker;
    /**
     * brandName, brandId and brandNameEdit are package-visible so fillBrandList can set them.
     * brandId is what save stores and returns as bid.
     */
    String brandName;
    String brandId;
    EditText brandNameEdit;
    private EditText goodsNameEdit;
    /**
     * Filled by fillBrandList and empty until the brand list reply arrives.
     */
    List<AolaigoBrandCustomEntity> brandCustomList = new ArrayList<>();

    private Handler handler = new GoodsInformationHandler(this);

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.et_edit_content:
                // The adapter gets the current list on each open, so brands that arrive after
                // onCreate show the next time.
                brandAdapter.setData(brandCustomList, brandPicker);
                brandPicker.show();
                break;
            case R.id.tv_info_save:
                // The brand name is read from the field's text, while the id comes from brandId.
                String brand_name = brandNameEdit.getText().toString().trim();
                String prd_name = goodsNameEdit.getText().toString().trim();
                // Checks run in order: brand, then name, then style number. The first failure
                // shows a toast and keeps the screen open.
                if (TextUtils.isEmpty(brand_name) || "请选择".equals(brand_name)) {
                    Toast.makeText(GoodsInformationActivity.this, "品牌名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(prd_name)) {
                    Toast.makeText(GoodsInformationActivity.this, "商品名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(infoBean.getErp_no())) {
                    Toast.makeText(GoodsInformationActivity.this, "商家商品款号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                infoBean.setBrand_name(brand_name);
                infoBean.setPrd_name(prd_name);
                infoBean.setBrand_id(brandId);
                Intent intent = new Intent();
                intent.putExtra("infoBean", infoBean);
                intent.putExtra("bid", brandId);
                setResult(RESULT_OK, intent);
                GoodsInformationActivity.this.finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes once per press. super is not called, and every key returns false.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return false;
    }


}
