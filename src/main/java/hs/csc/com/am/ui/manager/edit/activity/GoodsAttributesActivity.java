/*
 * Edits a product's attributes and returns them to the caller. The list from the goodsAttrBean
 * extra is split into required entries and optional ones, and only the required entries get an
 * AttrItemView row. On save, each row is validated and its bean collected, the optional entries
 * are appended unchanged, and the list goes back under the same key.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.base.BaseActivity;
import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.edit.bean.AttrlistEntity;
import hs.csc.com.am.ui.manager.edit.widget.AttrItemView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 商品属性
 */

public class GoodsAttributesActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Replaced in onCreate by the intent extra, which may be null, and rebuilt on each save.
     */
    List<AttrlistEntity> goodsAttrs = new ArrayList<>();
    List<AttrlistEntity> requiredAttrs = new ArrayList<>();
    List<AttrlistEntity> optionalAttrs = new ArrayList<>();
    LinearLayout attrContainer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_attributes);
        // Without the extra, no rows are built and a save returns only the optional list, which is
        // then empty.
        goodsAttrs = (List<AttrlistEntity>) getIntent().getSerializableExtra("goodsAttrBean");
        if (goodsAttrs != null) {
            for (int i = 0; i < goodsAttrs.size(); i++) {
                // Any value other than exactly "True", including null or "true", makes the entry
                // optional.
                if ("True".equals(goodsAttrs.get(i).getIs_req())) {
                    requiredAttrs.add(goodsAttrs.get(i));
                } else {
                    optionalAttrs.add(goodsAttrs.get(i));
                }
            }
        }
        TextView title_content = (TextView) findViewById(R.id.textView_content);
        title_content.setText("商品属性");
        TextView title_back = (TextView) findViewById(R.id.tv_back);
        TextView title_save = (TextView) findViewById(R.id.tv_goodsAttr_save);
        title_save.setOnClickListener(this);
        title_back.setOnClickListener(this);
        attrContainer = (LinearLayout) findViewById(R.id.ll_edit_attr);
        for (int i = 0; i < requiredAttrs.size(); i++) {
            AttrItemView child = new AttrItemView(this);
            child.setData(requiredAttrs.get(i));
            attrContainer.addView(child);
        }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_goodsAttr_save:
                goodsAttrs = new ArrayList<>();
                int count = attrContainer.getChildCount();
                for (int i = 0; i < count; i++) {
                    AttrItemView child = (AttrItemView) attrContainer.getChildAt(i);
                    // A true result aborts the save. By then goodsAttrs has already been replaced
                    // and partly refilled.
                    if (child.validate()) {
                        return;
                    } else {
                        goodsAttrs.add(child.getBean());
                    }
                }
                // Required rows come first, so [A required, B optional, C required] comes back as
                // [A, C, B].
                for (int i = 0; i < optionalAttrs.size(); i++) {
                    goodsAttrs.add(optionalAttrs.get(i));
                }
                Intent intent = new Intent();
                intent.putExtra("goodsAttrBean", (Serializable) goodsAttrs);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
        }
        return false;
    }
}
