/*
 * Shows one SKU as six labeled rows plus a title bar, built from one inflated layout in which
 * every row repeats the same child ids. setData stores the SkulistEntity, fills labels and values
 * and hides the title; getBean writes the trimmed color, size and price texts back into that same
 * object and returns it. SKU id, ERP number and stock are shown but never written back. setData
 * must precede getBean, since skuBean is null until then.
 */
package hs.csc.com.am.ui.manager.edit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.edit.bean.SkulistEntity;

/// SKU 控件
public final class SkuItemView extends RelativeLayout {
    private Context context;

    LinearLayout titleLayout;
    RelativeLayout skuRow;
    TextView skuLabel;
    TextView skuEdit;
    TextView skuStar;

    RelativeLayout erpRow;
    TextView erpLabel;
    TextView erpEdit;
    TextView erpStar;

    RelativeLayout colorRow;
    TextView colorLabel;
    TextView colorEdit;
    TextView colorStar;

    RelativeLayout sizeRow;
    TextView sizeLabel;
    TextView sizeEdit;
    TextView sizeStar;

    RelativeLayout stockRow;
    TextView stockLabel;
    TextView stockEdit;
    TextView stockStar;

    RelativeLayout priceRow;
    TextView priceLabel;
    TextView priceEdit;
    TextView priceStar;


    SkulistEntity skuBean;

    public SkuItemView(Context context) {
        this(context, null);
    }

    private SkuItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private SkuItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        // attachToRoot true adds the layout to this view and returns this view as the root.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_sale_attibutes_item, this, true);

        titleLayout = view.findViewById(R.id.ll_title_layout);

        // Each row repeats the ids tv_info_name, et_edit_content and tv_star, so they are looked
        // up inside the row container; a search of the whole view would find only the first match.
        skuRow = view.findViewById(R.id.sku_id);
        skuLabel = skuRow.findViewById(R.id.tv_info_name);
        skuEdit = skuRow.findViewById(R.id.et_edit_content);
        skuStar = skuRow.findViewById(R.id.tv_star);

        erpRow = view.findViewById(R.id.erp_id);
        erpLabel = erpRow.findViewById(R.id.tv_info_name);
        erpEdit = erpRow.findViewById(R.id.et_edit_content);
        erpStar = erpRow.findViewById(R.id.tv_star);

        colorRow = view.findViewById(R.id.color_name);
        colorLabel = colorRow.findViewById(R.id.tv_info_name);
        colorEdit = colorRow.findViewById(R.id.et_edit_content);
        colorStar = colorRow.findViewById(R.id.tv_star);

        sizeRow = view.findViewById(R.id.size_name);
        sizeLabel = sizeRow.findViewById(R.id.tv_info_name);
        sizeEdit = sizeRow.findViewById(R.id.et_edit_content);
        sizeStar = sizeRow.findViewById(R.id.tv_star);

        stockRow = view.findViewById(R.id.stock_num);
        stockLabel = stockRow.findViewById(R.id.tv_info_name);
        stockEdit = stockRow.findViewById(R.id.et_edit_content);
        stockStar = stockRow.findViewById(R.id.tv_star);

        priceRow = view.findViewById(R.id.aolaigo_price);
        priceLabel = priceRow.findViewById(R.id.tv_info_name);
        priceEdit = priceRow.findViewById(R.id.et_edit_content);
        priceStar = priceRow.findViewById(R.id.tv_star);
    }

    /// 获取数据
    public  SkulistEntity getBean() {
        // trim drops outer spaces, e.g. " 99.00 " is stored as "99.00"; an empty field stores "".
        String price = priceEdit.getText().toString().trim();
        String color = colorEdit.getText().toString().trim();
        String size = sizeEdit.getText().toString().trim();

        // Changes the object passed to setData, so the caller's bean is updated too.
        skuBean.setColor(color);
        skuBean.setSize(size);
        skuBean.setAolaigo_price(price);

        return skuBean;
    }

    /// 数据展示
    public void setData(SkulistEntity bean) {
        skuBean = bean;

        // Labels come from code, since all six rows share the same label id.
        skuLabel.setText("SKU编码:");
        erpLabel.setText("ERP货号:");
        colorLabel.setText("颜色:");
        sizeLabel.setText("尺码:");
        stockLabel.setText("库存:");
        priceLabel.setText("奥莱价:");

        // INVISIBLE, unlike GONE, keeps each star's space, so the rows keep their layout.
        skuStar.setVisibility(View.INVISIBLE);
        erpStar.setVisibility(View.INVISIBLE);
        stockStar.setVisibility(View.INVISIBLE);
        colorStar.setVisibility(View.INVISIBLE);
        sizeStar.setVisibility(View.INVISIBLE);
        priceStar.setVisibility(View.INVISIBLE);

        colorEdit.setText(bean.getColor());
        colorEdit.setBackgroundResource(R.drawable.edit_button_deep_gray2_shape);
        sizeEdit.setText(bean.getSize());
        sizeEdit.setBackgroundResource(R.drawable.edit_button_deep_gray2_shape);
        priceEdit.setText(bean.getAolaigo_price());
        priceEdit.setBackgroundResource(R.drawable.edit_button_deep_gray2_shape);
        skuEdit.setBackgroundResource(R.drawable.edit_button_deep_gray2_shape);
        skuEdit.setText(bean.getSku_id());

        erpEdit.setBackgroundResource(R.drawable.edit_button_deep_gray2_shape);
        erpEdit.setText(bean.getErp_sku_no());

        stockEdit.setBackgroundResource(R.drawable.edit_button_deep_gray2_shape);
        stockEdit.setText(bean.getStock_num());

        // The title is always hidden here, so setTitleVisible(true) must be called after setData
        // to show it.
        titleLayout.setVisibility(GONE);
    }

    /// 是否显示标题栏
    public void setTitleVisible(boolean visible) {
        if (visible) {
            titleLayout.setVisibility(View.VISIBLE);
        } else {
            titleLayout.setVisibility(View.GONE);
        }
    }
}
