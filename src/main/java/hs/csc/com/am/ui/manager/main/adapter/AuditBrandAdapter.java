/*
 * ListView adapter that shows each brand's name in one text row and gives every row an
 * ItemClickListener holding this adapter and the row position. setData replaces the list and the
 * popup together and refreshes the view.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.callback.IntCallback;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;

public final class AuditBrandAdapter extends BaseAdapter {
    private ArrayList<AuditBrandDataBean> brands;
    private Context                       context;
    IntCallback listener;
    private DropdownPopup dialog;

    public AuditBrandAdapter(Context context) {
        this.context = context;
    }

    public void setListener(IntCallback callback) {
        this.listener = callback;
    }

    public void setData(ArrayList<AuditBrandDataBean> brands, DropdownPopup pop) {
        this.brands = brands;
        this.dialog = pop;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list before setData counts as empty.
        return brands == null ? 0 : brands.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, there is no null check here, so setData must have run first.
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a brand across setData calls.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        BrandHolder holder;
        if (view == null) {
            // With a null parent, the layout params on the XML root are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_list, null);
            holder = new BrandHolder(view);
            // The holder is cached on the view so reused rows skip findViewById.
            view.setTag(holder);
        } else {
            holder = (BrandHolder) view.getTag();
        }

        holder.nameText.setText(brands.get(position).getName());
        // A new listener on each bind keeps a reused row reporting its current position.
        holder.nameText.setOnClickListener(new ItemClickListener(this, position));
        return view;
    }

    class BrandHolder {
        public TextView nameText;

        public BrandHolder(View v) {
            nameText = (TextView) v.findViewById(R.id.tv_list_item);
        }
    }
}
