/*
 * Feeds the account-management grid. Each row shows an account's phone, name and registration
 * date, and its delete area opens a DeleteAccountPopup through AcountManageItemClickListener. Rows
 * are reused through a ViewHolder stored as the view's tag.
 */
package hs.csc.com.am.ui.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.mine.bean.AcountListDataBean;
import hs.csc.com.am.ui.mine.popup.DeleteAccountPopup;

import java.util.List;

/**
 * 账号管理页面的列表adapter
 */
public final class AcountManageAdapter extends BaseAdapter {
    /**
     * The caller's list is stored directly, so later edits to it change what getCount and getView
     * return.
     */
    private List<AcountListDataBean> accountList;
    Context context;
    /**
     * Replaced by AcountManageItemClickListener each time a row's delete area is clicked.
     */
    DeleteAccountPopup deleteDialog;

    public AcountManageAdapter(Context context, List<AcountListDataBean> data) {
        this.context = context;
        this.accountList = data;
    }


    @Override
    public final int getCount() {
        // A null list counts as empty.
        return null == accountList ? 0 : accountList.size();
    }

    @Override
    public final Object getItem(int position) {
        return accountList.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so they do not follow an item when the list changes.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.activity_acount_manage_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final AcountListDataBean bean = accountList.get(position);

        holder.tvPhone.setText(bean.getManager_phone());
        holder.tvName.setText(bean.getManager_name());

        // The time is cut at "T" and dashes become dots, so "YYYY-MM-DDThh:mm" becomes
        // "YYYY.MM.DD".
        String creatTime = bean.getRegist_time();
        // A null time throws inside the try; the exception is logged and the unformatted value is
        // set.
        try {
            creatTime = creatTime.split("T")[0].replace("-", ".");
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvCrateTime.setText(creatTime);
        // A new listener on each bind captures this row's bean, so a recycled view acts on the
        // account it now shows.
        holder.rlDeleteLayout.setOnClickListener(new AcountManageItemClickListener(this, bean));

        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_crate_time)
        TextView tvCrateTime;
        @BindView(R.id.iv_operate)
        ImageView ivOperate;
        @BindView(R.id.rl_delete_layout)
        RelativeLayout rlDeleteLayout;

        ViewHolder(View view) {
            // ButterKnife fills the fields above from the row view.
            ButterKnife.bind(this, view);
        }
    }
}
