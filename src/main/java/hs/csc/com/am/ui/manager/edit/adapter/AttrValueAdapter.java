/*
 * Feeds attribute values as text rows to a list shown inside a DropdownPopup. setData stores the
 * list and the popup together and refreshes. getView reuses row views through a holder kept in the
 * view's tag and highlights rows whose is_select is "1". Each row gets an AttrValueClickListener
 * that reads this adapter's package-private context, dialog and listener fields to highlight the
 * row, close the popup and report the position.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.edit.bean.AttrvaluelistEntity;
import hs.csc.com.am.ui.manager.main.callback.IntCallback;
import hs.csc.com.am.view.DropdownPopup;

import java.util.List;

/**
 * 属性值列表适配器
 */
public final class AttrValueAdapter extends BaseAdapter {

    /** 上下文 */
    Context context;

    /** 数据源 */
    private List<AttrvaluelistEntity> values;

    /** 点击后响应事件 */
    IntCallback listener;

    /** 列表所在的弹窗 */
    DropdownPopup dialog;

    public AttrValueAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

    /**
     * A click dismisses the popup stored here, so this must be called with the popup before any
     * row can be tapped.
     */
    public void setData(List<AttrvaluelistEntity> datas, DropdownPopup dialog) {
        this.values = datas;
        this.dialog = dialog;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the adapter can be attached before data arrives.
        return null == values ? 0 : values.size();
    }

    @Override
    public Object getItem(int i) {
        return values.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        AttrValueViewHolder holder;
        // A null view means no recycled row is available; otherwise the holder saved in the tag is
        // reused and findViewById is not repeated.
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list, null);
            holder = new AttrValueViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (AttrValueViewHolder) view.getTag();
        }
        holder.label.setText(values.get(i).getAttr_value_name());
        // The constant goes first so a null flag reads as unselected; both branches set colors
        // because a recycled row would keep the last row's colors.
        if("1".equals(values.get(i).getIs_select())){
            holder.label.setBackgroundColor(context.getResources().getColor(R.color.color_app_main));
            holder.label.setTextColor(context.getResources().getColor(R.color.color_white));
        }else{
            holder.label.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            holder.label.setTextColor(context.getResources().getColor(R.color.color_gray3));
        }

        holder.label.setOnClickListener(new AttrValueClickListener(this, holder, i));
        return view;
    }

    final class AttrValueViewHolder {

        public TextView label;

        public AttrValueViewHolder(View view) {
            this.label = (TextView) view.findViewById(R.id.tv_list_item);
        }
    }
}
