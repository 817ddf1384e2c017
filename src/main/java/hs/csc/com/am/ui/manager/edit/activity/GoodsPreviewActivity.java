/*
 * Reads the picture list from the allPicBean extra and shows it in a vertical RecyclerView through
 * PreviewAdapter, with a back button handled by GoodsPreviewBackListener.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.base.BaseActivity;
import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.edit.adapter.PreviewAdapter;

import java.util.List;

/**
 * 商品预览
 */
public class GoodsPreviewActivity extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_preview);
        // Passed to the adapter as it is, so a missing extra gives the adapter null.
        List pics = (List) getIntent().getSerializableExtra("allPicBean");
        TextView title_back = (TextView) findViewById(R.id.tv_back);
        title_back.setOnClickListener(new GoodsPreviewBackListener(this));
        title_back.setVisibility(View.VISIBLE);
        TextView title_content = (TextView) findViewById(R.id.textView_content);
        RecyclerView rv_list_view = (RecyclerView) findViewById(R.id.rv_list_view);
        title_content.setText("详情预览");
        PreviewAdapter adapter = new PreviewAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list_view.setLayoutManager(manager);
        rv_list_view.setAdapter(adapter);
        // The pictures are set after the adapter is attached to the RecyclerView.
        adapter.setPics(pics);
    }
}
