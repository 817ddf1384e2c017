/*
 * Shows third-level categories as text rows in a RecyclerView with at most one row highlighted.
 * selectedPosition holds the highlighted index, with Integer.MAX_VALUE meaning none because no row
 * index reaches it. setItems and clear both reset it, and ChildChildClickListener sets it on a
 * tap. onBindViewHolder compares each row's position with it to pick the colors.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.edit.bean.ChildlistChildEntity;

import java.util.List;

/**
 * 三级分类适配器
 */
public final class ChildChildAdapter extends RecyclerView.Adapter {

    /** 上下文 */
    private Context context;

    /** 当前选中的Item位置 */
    int selectedPosition = Integer.MAX_VALUE;

    /**
     * Package-private so the click listener can fetch the entity at the tapped position.
     */
    List<ChildlistChildEntity> items;

    /** 点击后响应事件 */
    OnChildChildSelectedListener listener;

    public interface OnChildChildSelectedListener {
        void onChildChildSelected(ChildlistChildEntity item);
    }

    public ChildChildAdapter(Context context) {
        this.context = context;
    }

    /**
     * Drops the items and the selection and refreshes the list.
     */
    public void clear() {
        // Resetting the selection along with the items keeps a later list from showing the old
        // index highlighted.
        selectedPosition = Integer.MAX_VALUE;
        items = null;
        notifyDataSetChanged();
    }

    public void setListener(OnChildChildSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * A new list starts with no selection, since the old index would point at an unrelated row.
     */
    public void setItems(List<ChildlistChildEntity> datas) {
        this.items = datas;
        selectedPosition = Integer.MAX_VALUE;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == items ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ChildChildViewHolder holder = (ChildChildViewHolder) viewHolder;

        holder.label.setText(items.get(i).getCate_name());
        // With selectedPosition 2, only row 2 gets white text on red; every other row is set back
        // to gray on white, which also clears recycled views.
        if (selectedPosition == i) {
            holder.label.setTextColor(Color.parseColor("#FFFFFF"));
            holder.label.setBackgroundColor(Color.parseColor("#D61518"));
        } else {
            holder.label.setTextColor(Color.parseColor("#666666"));
            holder.label.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }

        holder.label.setOnClickListener(new ChildChildClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_classification_item, null);
        return new ChildChildViewHolder(view);
    }

    public final class ChildChildViewHolder extends RecyclerView.ViewHolder {

        TextView label;

        public ChildChildViewHolder(View view) {
            super(view);
            this.label = (TextView) view.findViewById(R.id.tv_content_item);
        }
    }
}
