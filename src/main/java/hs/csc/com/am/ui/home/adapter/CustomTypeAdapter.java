/*
 * Shows a list of CoustomTypeBean entries in a RecyclerView. Each row is manager_type_layout, with
 * the bean's drawable resource as the icon background and its title as the text. A click on a
 * row's SquareRelativeLayout goes through a TypeClickListener built at bind time, which forwards
 * the row position to the OnTypeClickListener given to setListener, if there is one. updateData
 * replaces the whole list and redraws all rows.
 */
package hs.csc.com.am.ui.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.home.bean.CoustomTypeBean;
import hs.csc.com.am.view.SquareRelativeLayout;

import java.util.List;

public final class CustomTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Must not be null: getItemCount and onBindViewHolder call it directly, so passing null here
     * or to updateData throws.
     */
    private List<CoustomTypeBean> types;
    OnTypeClickListener listener;

    public CustomTypeAdapter (Context context, List<CoustomTypeBean> types){
        this.context = context;
        this.types = types;
    }

    public void setListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    public void updateData (List<CoustomTypeBean> types){
        this.types = types;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TypeViewHolder vh = (TypeViewHolder) holder;

        CoustomTypeBean bean = types.get(position);

        vh.iconView.setBackgroundResource(bean.getPicUri());
        vh.titleView.setText(bean.getTitle());

        // A fresh listener on each bind keeps the position right when a recycled holder is rebound
        // to another row.
        vh.squareLayout.setOnClickListener(new TypeClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout parameters set on the layout's root
        // element.
        View view = LayoutInflater.from(context).inflate(R.layout.manager_type_layout, null);
        return new TypeViewHolder(view);
    }

    public final class TypeViewHolder extends RecyclerView.ViewHolder {
        private SquareRelativeLayout squareLayout;
        private TextView titleView;
        private ImageView iconView;

        public TypeViewHolder(View itemView) {
            super(itemView);

            squareLayout = (SquareRelativeLayout) itemView.findViewById(R.id.srl_management_warehouse);
            titleView = (TextView) itemView.findViewById(R.id.tv_management_warehouse);
            iconView = (ImageView) itemView.findViewById(R.id.iv_management_warehouse);
        }
    }

    public interface OnTypeClickListener {

        void onItemClick(int position);
    }
}
