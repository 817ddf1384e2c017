/*
 * Applies coupon-list responses to AccountingActivity's shared state on the handler's thread:
 * couponList, the inner and header adapters, the pull-to-refresh layout and the record-count text.
 * Message REQUEST_COUPON_LIST replaces the list with a fresh first page, and message 111 appends a
 * further page. Both first stop the layout's refresh or load-more spinner. Each then decides
 * whether load-more stays enabled by comparing the collected rows with what the server reports.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import hs.csc.com.am.ui.manager.main.bean.CouponAllListInfoBean;

import java.util.List;

final class AccountingHandler extends Handler {

    final AccountingActivity activity;

    AccountingHandler(AccountingActivity accountingActivity) {
        activity = accountingActivity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case AccountingActivity.REQUEST_COUPON_LIST: {
                CouponAllListInfoBean bean = (CouponAllListInfoBean)message.obj;
                activity.refreshLayout.finishRefresh(100);
                activity.refreshLayout.setEnableLoadMore(true);
                // Only an error code of "0" counts as success; any other code leaves the list as
                // it was and shows a no-coupons toast.
                if ((!TextUtils.isEmpty(bean.getError())) && ("0".equals(bean.getError()))) {
                    if (bean.getData() != null)
                    {

                        activity.couponList.clear();
                        if (bean.getData().getDataList() != null) activity.couponList.addAll(bean.getData().getDataList());
                        activity.innerAdapter.setItems(bean.getData().getDataList());
                        activity.headerAdapter.notifyDataSetChanged();
                        // Load-more stays on while fewer rows are held than the total, e.g. 10 of
                        // 25; with a total of 0, or once all rows are loaded, it is switched off
                        // and the footer collapsed.
                        if ((bean.getData() != null) && (bean.getData().getTotalCount() != 0) && (activity.couponList.size() < bean.getData().getTotalCount())) {

                            activity.recordContentText.setText(

                                    "共计"
                                    + bean.getData().getTotalCount()

                                            + "条信息"
                                                    );
                        } else {
                            activity.refreshLayout.setEnableLoadMore(false);
                            activity.refreshLayout.setFooterHeight(0.0F);
                            activity.recordContentText.setText(
                                    "共计"
                                    + bean.getData().getTotalCount()
                                            + "条信息"
                                         );
                        }
                    }else {
                        // A success with no data body empties the list and shows a total of zero.
                        activity.couponList.clear();
                        activity.innerAdapter.setItems(activity.couponList);
                        activity.headerAdapter.notifyDataSetChanged();
                        activity.recordContentText.setText("共计0条信息");
                    }
                }else Toast.makeText(activity, "没有相关券信息", Toast.LENGTH_SHORT).show();
            }
            break;
            // Load-more result: the page is appended to couponList rather than replacing it.
            case 111: {
                CouponAllListInfoBean bean = (CouponAllListInfoBean)message.obj;
                activity.refreshLayout.finishLoadMore(100);
                if ((!TextUtils.isEmpty(bean.getError())) && ("0".equals(bean.getError()))) {
                    if (bean.getData() != null)
                    {
                        List<CouponAllListInfoBean.DataBean.DataListBean> data = bean.getData().getDataList();
                        if (data != null) activity.couponList.addAll(data);
                        activity.innerAdapter.setItems(activity.couponList);
                        activity.headerAdapter.notifyDataSetChanged();
                        // Paging ends on an empty or missing page or once the list reaches the
                        // total, e.g. 20 held plus 5 new against a total of 25.
                        if ((data == null) || (data.size() == 0) || (activity.couponList.size() >= bean.getData().getTotalCount()))
                        {
                            activity.refreshLayout.setEnableLoadMore(false);
                            activity.refreshLayout.setFooterHeight(0.0F);
                        }

                    }
                }else Toast.makeText(activity, "没有更多券信息", Toast.LENGTH_SHORT).show();
            }
            break;
        }

    }

}
