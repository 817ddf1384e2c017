/*
 * Applies server responses for AuditListActivity's goods and brand lists. The first-page message
 * replaces couponList and message 112 appends to it. Both mark each new item with the current
 * select-all state, push the list to the inner adapter and refresh the header adapter. Both turn
 * off load-more when a page comes back empty. The brand message fills the two brand lists that
 * AuditBrandTextWatcher filters and AuditBrandSelectListener reads.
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

import java.util.Iterator;
import java.util.List;

final class AuditListHandler extends Handler {

    final AuditListActivity activity;

    AuditListHandler(AuditListActivity auditListActivity)
    {
        activity = auditListActivity;
    }

    public final void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            default:
                break;
            case AuditListActivity.REQUEST_AUDIT_GOODS_LIST_TYPE1: {
                GoodsAuditBean bean = (GoodsAuditBean)message.obj;
                activity.refreshLayout.finishRefresh(100);
                activity.refreshLayout.setEnableLoadMore(true);
                // Success needs error "0" and a data body; anything else empties the list and
                // shows a no-goods toast.
                if ((("0".equals(bean.getError())) && (bean.getData() != null))) {
                    // The select-all bar becomes visible only once a successful first page
                    // arrives.
                    activity.allCheckLayout.setVisibility(View.VISIBLE);
                    List<DataCouponBean> arrayList = bean.getData().getData();

                    activity.couponList.clear();
                    DataCouponBean dataCouponBean;
                    if (arrayList != null) for (Iterator iterator = arrayList.iterator(); iterator.hasNext();)
                    {
                        dataCouponBean = (DataCouponBean)iterator.next();
                        // is_select is the string "1" when the select-all box is ticked and "0"
                        // otherwise, so items loaded while select-all is on arrive already
                        // selected.
                        dataCouponBean.setIs_select("" + (activity.selectAllCheck.isChecked() ? Integer.valueOf(1) : Integer.valueOf(0)));
                        activity.couponList.add(dataCouponBean);
                    }

                    activity.innerAdapter.setItems(activity.couponList);
                    activity.headerAdapter.notifyDataSetChanged();
                    // An empty or missing first page disables load-more and collapses the footer.
                    if ((arrayList == null) || (arrayList.size() == 0))
                    {
                        activity.refreshLayout.setEnableLoadMore(false);
                        activity.refreshLayout.setFooterHeight(0.0F);
                        return;
                    }
                }else {
                    activity.couponList.clear();
                    activity.innerAdapter.setItems(activity.couponList);
                    activity.headerAdapter.notifyDataSetChanged();
                    com.blankj.utilcode.util.ToastUtils.showShort("没有相关商品");
                }
            }
            break;
            // Load-more result, sent by AuditListLoadMoreListener; a failed response only stops
            // the spinner and leaves the list unchanged.
            case 112: {
                GoodsAuditBean bean = (GoodsAuditBean)message.obj;
                activity.refreshLayout.finishLoadMore(100);
                if ((!TextUtils.isEmpty(bean.getError()))
                        && ("0".equals(bean.getError())) &&
                        (bean.getData() != null)) {
                    List<DataCouponBean> arrayList = bean.getData().getData();
                    if (arrayList != null) for (DataCouponBean dataCouponBean: arrayList)
                    {
                        // Same marking as on the first page, so appended items also follow the
                        // select-all box.
                        dataCouponBean.setIs_select("" + (activity.selectAllCheck.isChecked() ? Integer.valueOf(1) : Integer.valueOf(0)));
                        activity.couponList.add(dataCouponBean);
                    }


                    activity.innerAdapter.setItems(activity.couponList);
                    activity.headerAdapter.notifyDataSetChanged();
                    // Paging ends only on an empty or missing page; no total count is checked
                    // here.
                    if ((arrayList == null) || (arrayList.size() == 0))
                    {
                        activity.refreshLayout.setEnableLoadMore(false);
                        activity.refreshLayout.setFooterHeight(0.0F);
                    }
                }
            }
            break;
            // A failed brand response leaves both brand lists as they were.
            case AuditListActivity.REQUEST_AUDIT_BRAND_LIST: {
                AuditBrandBean brandBean = (AuditBrandBean)message.obj;
                if ((!TextUtils.isEmpty(brandBean.getError())) && ("0".equals(brandBean.getError())) && (brandBean.getData() != null))
                {
                    List<AuditBrandDataBean> brandList = brandBean.getData();
                    // Two copies are kept. allBrands is the full set the text filter
                    // searches, and brandList is what the spinner shows.
                    activity.allBrands.clear();
                    activity.allBrands.addAll(brandList);
                    activity.brandList.clear();
                    activity.brandList.addAll(brandList);
                }
            }
            break;
        }

    }
}
