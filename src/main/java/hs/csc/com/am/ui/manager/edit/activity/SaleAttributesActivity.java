/*
 * Shows the SKU list passed in under "saleAttrBean" as one SkuItemView per entry, with entries
 * that have a sku_id first and those without one after. Saving returns the edited list under the
 * same extra. onCreate builds the rows, onClick handles back and save, and leaving by back sets no
 * result.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.edit.bean.SkulistEntity;
import hs.csc.com.am.ui.manager.edit.widget.SkuItemView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SaleAttributesActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The list exactly as it arrived in the intent extra.
     */
    List<SkulistEntity> saleAttrs = new ArrayList<>();
    /**
     * The same entries reordered for display; the row order in attrContainer follows this list.
     */
    List<SkulistEntity> sortedSaleAttrs = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_saleAttr_save:
                // Returns the SKUs in view order, the way the other row screens return theirs.
                List<SkulistEntity> skus = new ArrayList<>();
                // Every child of attrContainer is a SkuItemView added in onCreate, so the cast
                // holds and the order matches sortedSaleAttrs.
                for (int i = 0; i < attrContainer.getChildCount(); i++) {
                    skus.add(((SkuItemView) attrContainer.getChildAt(i)).getBean());
                }
                Intent intent = new Intent();
                // The list is returned under the same key it arrived with, so the caller reads it
                // back the way it sent it.
                intent.putExtra("saleAttrBean", (Serializable) skus);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sale_attributes);
        saleAttrs = (List<SkulistEntity>) getIntent().getSerializableExtra("saleAttrBean");
        // Two passes keep the received order inside each group; for example A (no id), B (id), C
        // (id) become B, C, A.
        for (int i = 0; i < saleAttrs.size(); i++) {
            if (!TextUtils.isEmpty(saleAttrs.get(i).getSku_id())) {
                sortedSaleAttrs.add(saleAttrs.get(i));
            }
        }
        for (int i = 0; i < saleAttrs.size(); i++) {
            if (TextUtils.isEmpty(saleAttrs.get(i).getSku_id())) {
                sortedSaleAttrs.add(saleAttrs.get(i));
            }
        }

        TextView title = (TextView) findViewById(R.id.textView_content);
        TextView save = (TextView) findViewById(R.id.tv_saleAttr_save);
        title.setText("销售属性");
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(this);
        save.setOnClickListener(this);
        attrContainer = (LinearLayout) findViewById(R.id.ll_edit_attr);
        for (int i = 0; i < sortedSaleAttrs.size(); i++) {
            SkuItemView skuItemView = new SkuItemView(this);
            skuItemView.setData(sortedSaleAttrs.get(i));
            // Only the first entry with an empty sku_id shows its title, which marks where the
            // entries without an id begin.
            if (TextUtils.isEmpty(sortedSaleAttrs.get(i).getSku_id()) && !titleShown) {
                titleShown = true;
                skuItemView.setTitleVisible(titleShown);
            }
            attrContainer.addView(skuItemView);
        }

    }

    LinearLayout attrContainer;
    /**
     * Becomes true once a title has been shown, so setTitleVisible is not called for any later
     * row.
     */
    boolean titleShown = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first key-down event of a press finishes the screen; repeats from
                // holding the key are ignored.
                if (event.getRepeatCount() == 0) {
                    finish();
                }
                break;
        }
        return false;
    }

}
