/*
 * Feeds brands as text rows to a list inside a DropdownPopup, showing each brand_name and
 * highlighting entries whose is_select is "1". setData hands over the list and its popup and
 * refreshes the list. getView inflates a row only when no recycled view is given, and otherwise
 * takes the holder from the view's tag. Taps go to a BrandItemClickListener, which reads the
 * package-private context, dialog and listener fields.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandCustomEntity;
import hs.csc.com.am.ui.manager.main.callback.IntCallback;
import hs.csc.com.am.view.DropdownPopup;

import java.util.List;

/**
 * 品牌列表适配器
 */
public final class BrandAdapter extends BaseAdapter {

    /** 上下文 */
    Context context;

    /** 数据源 */
    private List<AolaigoBrandCustomEntity> brands;

    /** 点击后响应事件 */
    IntCallback listener;

    /** 列表所在的弹窗 */
    DropdownPopup dialog;

    public BrandAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IntCallback listener) {
        this.listener = listener;
    }

    /**
     * The popup stored here is dismissed on every row tap, so setData has to run before the list
     * is clickable.
     */
    public void setData(List<AolaigoBrandCustomEntity> datas, DropdownPopup dialog) {
        this.brands = datas;
        this.dialog = dialog;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Until setData supplies a list the adapter reports zero rows.
        return null == brands ? 0 : brands.size();
    }

    @Override
    public Object getItem(int i) {
        return brands.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        BrandViewHolder holder;
        if (null == view) {
            view = LayoutInflater.from(context).inflate(R.layout.item_list, null);
            holder = new BrandViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (BrandViewHolder) view.getTag();
        }
        holder.label.setText(brands.get(i).getBrand_name());
        // Comparing against "1" from the constant side treats a null flag as not selected; setting
        // colors in both branches clears any highlight a recycled row still carries.
        if("1".equals(brands.get(i).getIs_select())){
            holder.label.setBackgroundColor(context.getResources().getColor(R.color.color_app_main));
            holder.label.setTextColor(context.getResources().getColor(R.color.color_white));
        }else{
            holder.label.setBackgroundColor(context.getResources().getColor(R.color.color_white));
            holder.label.setTextColor(context.getResources().getColor(R.color.color_gray3));
        }

        holder.label.setOnClickListener(new BrandItemClickListener(this, holder, i));
        return view;
    }

    final class BrandViewHolder {

        public TextView label;

        public BrandViewHolder(View view) {
            this.label = (TextView) view.findViewById(R.id.tv_list_item);
        }
    }
}
