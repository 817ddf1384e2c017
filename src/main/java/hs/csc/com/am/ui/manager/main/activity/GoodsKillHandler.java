/*
 * Applies network replies that arrive as Messages to GoodsKillActivity's shared lists and views,
 * choosing the branch by msg.what. Code 111 replaces couponList with a fresh first page, 112
 * appends another page to it, and 113 fills both brand lists. Both page paths mark each new coupon
 * as selected or not from the select-all box and hand the whole list to itemAdapter. They also
 * stop further loading once a page comes back empty. Any other code is ignored.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import hs.csc.com.am.ui.manager.main.bean.AuditBrandBean;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.bean.DataCouponBean;
import hs.csc.com.am.ui.manager.main.bean.GoodsAuditBean;

import java.util.List;

final class GoodsKillHandler extends Handler {

    final GoodsKillActivity activity;

    GoodsKillHandler(GoodsKillActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 111: // 第一次查询商品或下拉刷新
                GoodsAuditBean info = (GoodsAuditBean) msg.obj;
                // finishRefresh runs before the reply is checked, so the pull spinner stops on
                // both success and failure. Load-more is re-enabled because an earlier empty page
                // may have turned it off.
                activity.refreshLayout.finishRefresh(100);
                activity.refreshLayout.setEnableLoadMore(true);

                // Success means error is exactly "0" and data is present. Anything else empties
                // the list and shows a toast.
                if ("0".equals(info.getError()) && info.getData() != null) {
                    activity.allCheckLayout.setVisibility(View.VISIBLE);
                    List<DataCouponBean> couponBeanList = info.getData().getData();
                    activity.couponList.clear();
                    if (couponBeanList != null) for (DataCouponBean coupon : couponBeanList) {
                        // New rows follow the select-all box, so with the box ticked a refreshed
                        // page arrives fully selected as "1".
                        coupon.setIs_select(activity.selectAllCheckBox.isChecked() ? "1" : "0");
                        activity.couponList.add(coupon);
                    }
                    activity.itemAdapter.setData(activity.couponList);
                    activity.headerAdapter.notifyDataSetChanged();

                    // A missing or empty page means there are no more pages, so load-more is
                    // disabled and the footer collapses to zero height.
                    if (couponBeanList == null || couponBeanList.size() == 0) {
                        activity.refreshLayout.setEnableLoadMore(false);
                        activity.refreshLayout.setFooterHeight(0.0F);
                    }
                } else {
                    activity.couponList.clear();
                    activity.itemAdapter.setData(activity.couponList);
                    activity.headerAdapter.notifyDataSetChanged();
                    com.blankj.utilcode.util.ToastUtils.showShort("没有相关商品");
                }
                break;
            case 112: // 上拉加载
                GoodsAuditBean moreInfo = (GoodsAuditBean) msg.obj;
                // Load-more is finished first, whatever the reply. A failed reply leaves the list
                // untouched and shows no toast.
                activity.refreshLayout.finishLoadMore(100);
                if (!TextUtils.isEmpty(moreInfo.getError())) {
                    if ("0".equals(moreInfo.getError())) {
                        if (moreInfo.getData() != null) {
                            List<DataCouponBean> moreCouponBean = moreInfo.getData().getData();
                            // Rows are appended, not replaced, so earlier pages stay: 20 existing
                            // rows plus 20 new ones gives 40 rows passed to itemAdapter.
                            if (moreCouponBean != null) for (DataCouponBean coupon : moreCouponBean) {
                                coupon.setIs_select(activity.selectAllCheckBox.isChecked() ? "1" : "0");
                                activity.couponList.add(coupon);
                            }
                            activity.itemAdapter.setData(activity.couponList);
                            activity.headerAdapter.notifyDataSetChanged();

                            if (moreCouponBean == null || moreCouponBean.size() == 0) {
                                activity.refreshLayout.setEnableLoadMore(false);
                                activity.refreshLayout.setFooterHeight(0.0F);
                            }
                        }
                    }
                }
                break;
            case 113:
                // The same brands fill both allBrands and brandList. Each is cleared first, so
                // repeated replies don't duplicate entries.
                AuditBrandBean brandBean = (AuditBrandBean) msg.obj;
                // Only error "0" with non-null data replaces the brand lists. Otherwise both lists
                // keep their earlier contents.
                if (!TextUtils.isEmpty(brandBean.getError()) && "0".equals(brandBean.getError())) {
                    if (brandBean.getData() != null) {
                        List<AuditBrandDataBean> brands = brandBean.getData();
                        activity.allBrands.clear();
                        activity.allBrands.addAll(brands);
                        activity.brandList.clear();
                        activity.brandList.addAll(brands);
                    }
                }
                break;

            default:
                break;
        }
    }

}
