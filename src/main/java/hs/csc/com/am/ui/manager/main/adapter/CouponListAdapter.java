/*
 * Renders coupon entries from CouponAllListInfoBean as cards. setItems replaces the list and
 * redraws, and onCreateViewHolder inflates one card into a CouponViewHolder. onBindViewHolder
 * chooses the headline, colors and condition text by coupon_type, then greys the card and shows a
 * used or expired stamp according to usedStatus. Every type branch writes the validity line as
 * start time, "--", end time, and the explain line shows act_name or stays empty.
 */
package hs.csc.com.am.ui.manager.main.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.ui.manager.main.bean.CouponAllListInfoBean;
import hs.csc.com.am.util.DateUtil;

import java.util.List;

public final class CouponListAdapter extends RecyclerView.Adapter {
    private List<CouponAllListInfoBean.DataBean.DataListBean> items;
    private Context context;

    public CouponListAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<CouponAllListInfoBean.DataBean.DataListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Set to "已使用" here, and nothing in this class changes it. That value passes the outer check
     * in onBindViewHolder and selects the grey branch with the used stamp.
     */
    private  String usedStatus = "已使用";

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        CouponViewHolder viewHolder = (CouponViewHolder) holder;
        CouponAllListInfoBean.DataBean.DataListBean dataListBean = items.get(position);
        String couponType = dataListBean.getCoupon_type();
        String act_name = dataListBean.getAct_name();
        String type  = dataListBean.getRange_type_text();
        String startTime = dataListBean.getStart_time();
        String endTime = dataListBean.getEnd_time();
        String getTime = dataListBean.getGet_time();
        // Appending "" makes the threshold into text, so a null threshold becomes "null".
        String use_condition = dataListBean.getUse_condition()+"";
        DateUtil.parseDashDateTime(getTime);
        DateUtil.parseDotDateTime(startTime);
        DateUtil.parseDotDateTime(endTime);
        // The outer check accepts only the three status labels; with any other value the card
        // would keep whatever a recycled view last showed.
        if(usedStatus.equals("未使用")||usedStatus.equals("已使用")||usedStatus.equals("已过期")){
            viewHolder.info.setText(type);
            // couponType must not be null, because equals is called on it. The chain tests five
            // named types, and any other type falls through to the final branch.
            if (couponType.equals("优惠券")){
                viewHolder.info.setVisibility(View.VISIBLE);
                viewHolder.info.setTextSize(28.0f);
                viewHolder.info.setTextColor(Color.parseColor("#d61518"));
                viewHolder.condition.setText("满"+use_condition+"可用");
                viewHolder.condition.setTextColor(Color.parseColor("#d61518"));
                // For example, a denomination of 50 gives "¥50". The first span styles index 0,
                // the ¥, with coupon_style_normal. The second span styles indices 1 to 3, the
                // "50", with coupon_style_middle; its end is the amount's length plus one.
                SpannableString span = new SpannableString("¥" + dataListBean.getDenomination());
                span.setSpan(new TextAppearanceSpan(context, R.style.coupon_style_normal), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new TextAppearanceSpan(context, R.style.coupon_style_middle), 1, ("" + dataListBean.getDenomination()).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.info.setText(span, TextView.BufferType.SPANNABLE);
                viewHolder.validate.setText(startTime+"--"+endTime);
            } else if(couponType.equals("免邮券")){
                viewHolder.info.setVisibility(View.VISIBLE);
                viewHolder.validate.setText(startTime+"--"+endTime);
                viewHolder.info.setText("免邮券");
                viewHolder.info.setTextSize(28.0f);
                // Unlike the first branch, the threshold text here carries an extra unit character
                // before "可用".
                viewHolder.condition.setText("满"+use_condition+"元可用");
                viewHolder.info.setTextColor(Color.parseColor("#f000ff"));
                viewHolder.condition.setTextColor(Color.parseColor("#f000ff"));
            } else if (couponType.equals("满免券")){
                viewHolder.info.setVisibility(View.VISIBLE);
                viewHolder.validate.setText(startTime+"--"+endTime);
                viewHolder.info.setText("抵扣券");
                viewHolder.info.setTextSize(28.0f);
                viewHolder.condition.setText("满"+use_condition+"元可用");
                viewHolder.info.setTextColor(Color.parseColor("#ff4800"));
                viewHolder.condition.setTextColor(Color.parseColor("#ff4800"));
            } else if (couponType.equals("折扣券")){
                // This branch and the "餐饮折扣券" branch do not set info visible, so they keep the
                // visibility of the recycled card.
                viewHolder.info.setText("折扣券");
                viewHolder.info.setTextSize(28.0f);
                viewHolder.condition.setTextColor(Color.parseColor("#ee8c00"));
                viewHolder.info.setTextColor(Color.parseColor("#ee8c00"));
                List<String>   conditions = dataListBean.getConditions();
                StringBuilder sb = new StringBuilder();
                if (conditions != null) {
                    // The list's toString is flattened into one line. For example, ["a","b"]
                    // prints as [a, b], drops its brackets and quotes to become a, b, and then
                    // each comma becomes ";   ", giving a;    b. Full-width commas inside an entry
                    // become ", ".
                    sb.append(conditions.toString().replaceAll("\"", "").replace("[", "").replace("]", "").replace(",", ";   ").replace("，", ", "));
                }
                viewHolder.condition.setText(TextUtils.isEmpty(sb.toString())  ? "" : sb.toString());
                viewHolder.validate.setText(startTime+"--"+endTime);
            } else if (couponType.equals("餐饮满减券")) {
                viewHolder.info.setVisibility(View.VISIBLE);
                viewHolder.info.setTextSize(28.0f);
                viewHolder.info.setTextColor(Color.parseColor("#d61518"));
                viewHolder.condition.setText("满"+use_condition+"可用");
                viewHolder.condition.setTextColor(Color.parseColor("#d61518"));
                SpannableString span = new SpannableString("¥" + dataListBean.getDenomination());
                span.setSpan(new TextAppearanceSpan(context, R.style.coupon_style_normal), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new TextAppearanceSpan(context, R.style.coupon_style_middle), 1, ("" + dataListBean.getDenomination()).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.info.setText(span, TextView.BufferType.SPANNABLE);
                viewHolder.validate.setText(startTime+"--"+endTime);
            } else if (couponType.equals("餐饮折扣券")) {
                viewHolder.info.setText("餐饮折扣券");
                viewHolder.info.setTextSize(28.0f);
                viewHolder.condition.setTextColor(Color.parseColor("#ee8c00"));
                viewHolder.info.setTextColor(Color.parseColor("#ee8c00"));
                List<String>   conditions = dataListBean.getConditions();
                StringBuilder sb = new StringBuilder();
                if (conditions != null) {
                    sb.append(conditions.toString().replaceAll("\"", "").replace("[", "").replace("]", "").replace(",", ";   ").replace("，", ", "));
                }
                viewHolder.condition.setText(TextUtils.isEmpty(sb.toString())  ? "" : sb.toString());
                viewHolder.validate.setText(startTime+"--"+endTime);
            } else {
                viewHolder.info.setVisibility(View.VISIBLE);
                // A zero threshold such as "0" or "0.0" shows the no-threshold text. A value that
                // does not parse as a float, such as "null", throws NumberFormatException.
                if (Float.valueOf(use_condition) == 0) {
                    viewHolder.condition.setText("无金额门槛");
                } else {
                    viewHolder.condition.setText("满"+use_condition+"可用");
                }
                viewHolder.condition.setTextColor(Color.parseColor("#41a9f9"));
                viewHolder.info.setTextColor(Color.parseColor("#41a9f9"));
                viewHolder.validate.setText(startTime+"--"+endTime);
                SpannableString span = new SpannableString("¥" + dataListBean.getDenomination());
                span.setSpan(new TextAppearanceSpan(context, R.style.coupon_style_normal), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                span.setSpan(new TextAppearanceSpan(context, R.style.coupon_style_middle), 1, ("" + dataListBean.getDenomination()).length() + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.info.setText(span, TextView.BufferType.SPANNABLE);
            }
            List<String>   conditions = dataListBean.getConditions();
            StringBuilder sb = new StringBuilder();
            if (conditions != null) {
                sb.append(conditions.toString().replaceAll("\"", "").replace("[", "").replace("]", "").replace(",", ";   ").replace("，", ", "));
            }
            // Used and expired cards grey all four texts, hide the new and remaining flags and the
            // arrow, and show one stamp image chosen by the status.
            if ("已使用".equals(usedStatus) || "已过期".equals(usedStatus)) {
                viewHolder.info.setTextColor(Color.parseColor("#c2c2c2"));
                viewHolder.condition.setTextColor(Color.parseColor("#c2c2c2"));
                viewHolder.explain.setTextColor(Color.parseColor("#c2c2c2"));
                viewHolder.validate.setTextColor(Color.parseColor("#c2c2c2"));

                viewHolder.flagNew.setVisibility(View.GONE);
                viewHolder.flagRemain.setVisibility(View.GONE);
                viewHolder.explainArrow.setVisibility(View.GONE);
                viewHolder.flagExpire.setVisibility(View.VISIBLE);
                if ("已使用".equals(usedStatus)) {
                    viewHolder.flagExpire.setImageResource(R.mipmap.bg_coopon_used);
                } else {
                    viewHolder.flagExpire.setImageResource(R.mipmap.bg_coopon_expired);
                }
            } else {
                // Other statuses hide the stamp and show the arrow, but leave flagNew and
                // flagRemain as the recycled view had them.
                viewHolder.flagExpire.setVisibility(View.GONE);
                viewHolder.explainArrow.setVisibility(View.VISIBLE);
            }

            viewHolder.explain.setText(TextUtils.isEmpty(act_name) ? "" : act_name);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false lets the card take its layout params from
        // the RecyclerView, while RecyclerView attaches the view itself.
        View inflate = LayoutInflater.from(context).inflate(R.layout.coupon_apdapter_items, parent,false);
        return new CouponViewHolder(inflate);
    }

    /**
     * Caches the card's views once per inflation so that each bind skips findViewById.
     */
    public final class CouponViewHolder extends RecyclerView.ViewHolder {
        private TextView info;
        private TextView condition;
        private TextView validate;
        private TextView explain;
        private TextView explainArrow;
        private ImageView flagNew;
        private ImageView flagRemain;
        private ImageView flagExpire;
        public CouponViewHolder(View itemView) {
            super(itemView);
            info = (TextView)itemView.findViewById(R.id.textView_info);
            condition = (TextView) itemView.findViewById(R.id.tv_condition);
            validate = (TextView)itemView.findViewById(R.id.textView_validate);
            explain = (TextView)itemView.findViewById(R.id.tv_explain);
            explainArrow = (TextView)itemView.findViewById(R.id.tv_explain_arrow);
            flagNew = (ImageView) itemView.findViewById(R.id.iv_flag_new);
            flagRemain = (ImageView) itemView.findViewById(R.id.iv_flag_remain);
            flagExpire = (ImageView) itemView.findViewById(R.id.iv_flag_expire);
        }
    }

}
