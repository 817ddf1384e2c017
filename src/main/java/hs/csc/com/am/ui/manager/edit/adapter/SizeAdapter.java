/*
 * Feeds sizes as text rows to a list inside a DropdownPopup, labelling each with pic_name and
 * highlighting entries whose is_select is "1". setData stores the list together with its popup and
 * refreshes. getView inflates a row only when no recycled view is passed, and otherwise reuses the
 * holder from the view's tag. Each row gets a SizeItemClickListener that uses the package-private
 * context, dialog and listener fields.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.edit.bean.BrandSizeCustomEntity;
import hs.csc.com.am.ui.manager.main.callback.IntCallback;
import hs.csc.com.am.view.DropdownPopup;

import java.util.List;

/**
 * 尺码列表适配器
 */
public final class SizeAdapter extends BaseAdapter {

    /** 上下文 */
    Context context;

    /** 数据源 */
    private List<BrandSizeCustomEntity> sizes;

    /** 点击后响应事件 */
    IntCallback listener;

    /** 列表所在的弹窗 */
    DropdownPopup dialog;

    public SizeAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

    /**
     * Must come before any tap, because the click handler dismisses the popup passed here.
     */
    public void setData(List<BrandSizeCustomEntity> datas, DropdownPopup dialog) {
        this.sizes = datas;
        this.dialog = dialog;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list yet the count is zero, so getCount can be called before setData.
        return null == sizes ? 0 : sizes.size();
    }

    @Override
    public Object getItem(int i) {
        return sizes.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        SizeViewHolder holder;
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list, null);
            holder = new SizeViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (SizeViewHolder) view.getTag();
        }
        holder.label.setText(sizes.get(i).getPic_name());
        // A null flag counts as unselected because the literal is compared first; both branches
        // set colors so a reused row drops the previous row's highlight.
        if("1".equals(sizes.get(i).getIs_select())){
            holder.label.setBackgroundColor(context.getResources().getColor(R.color.color_app_main));
            holder.label.setTextColor(context.getResources().getColor(R.color.color_white));
        }else{
            holder.label.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            holder.label.setTextColor(context.getResources().getColor(R.color.color_gray3));
        }

        holder.label.setOnClickListener(new SizeItemClickListener(this, holder, i));
        return view;
    }

    final class SizeViewHolder {

        public TextView label;

        public SizeViewHolder(View view) {

            this.label = (TextView) view.findViewById(R.id.tv_list_item);
        }
    }
}
