/*
 * Lists colors as radio buttons in a RecyclerView, checking those whose is_select is "1".
 * setColors replaces the list and refreshes. Each bind attaches a ColorClickListener that reports
 * the tapped position to the listener set with setListener. The adapter never changes the flags
 * itself, so the caller updates them and calls setColors or a notify method to change what is
 * checked.
 */
package hs.csc.com.am.ui.manager.edit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.edit.bean.CustomPicColorBean;

import java.util.List;

/**
 * 颜色列表适配器
 */
public final class ColorAdapter extends RecyclerView.Adapter {

    /** 上下文 */
    private Context context;

    List<CustomPicColorBean> colors;

    /** 点击后响应事件 */
    OnColorSelectedListener listener;

    public interface OnColorSelectedListener {
        void onColorSelected(int position);
    }

    public ColorAdapter(Context context) {
        this.context = context;
    }

    public void setListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public void setColors(List<CustomPicColorBean> datas) {
        this.colors = datas;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return null == colors ? 0 : colors.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ColorViewHolder holder = (ColorViewHolder) viewHolder;

        holder.checkBox.setText(colors.get(i).getColor());
        // Both branches set the state so a recycled button does not stay checked for a color that
        // is not selected.
        if("1".equals(colors.get(i).getIs_select())){
            holder.checkBox.setChecked(true);
        }else{
            holder.checkBox.setChecked(false);
        }
        // The button turns itself on when tapped, independent of is_select, until it is rebound.
        holder.checkBox.setOnClickListener(new ColorClickListener(this, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_master_graph_button_item, null);
        return new ColorViewHolder(view);
    }

    public final class ColorViewHolder extends RecyclerView.ViewHolder {

        RadioButton checkBox;

        public ColorViewHolder(View view) {
            super(view);
            this.checkBox = (RadioButton) view.findViewById(R.id.cb_check);
        }
    }
}
