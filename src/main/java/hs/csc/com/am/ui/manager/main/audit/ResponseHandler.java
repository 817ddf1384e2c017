/*
 * Turns ApiService replies for AuditListFragment4 into list updates, picking a branch by msg.what:
 * 111 replaces the goods list, 112 appends to it, and 113 and 123 reload the brand lists from two
 * reply formats. The goods branches stop the refresh or load-more animation and turn paging off
 * after an empty page. Each branch casts msg.obj to the bean type its code implies, so a code that
 * arrives with another payload type throws ClassCastException.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandBean;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandEntity;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandBean;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.bean.DataCouponBean;
import hs.csc.com.am.ui.manager.main.bean.GoodsAuditBean;

import java.util.List;

final class ResponseHandler extends Handler {
    final AuditListFragment4 fragment;

    ResponseHandler(AuditListFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 111:// 刷新商品列表
                GoodsAuditBean auditListBean = (GoodsAuditBean) msg.obj;
                // Every 111 reply, failures included, stops the refresh animation and turns
                // load-more back on, since an earlier empty page may have turned it off.
                fragment.refreshLayout.finishRefresh(100);
                fragment.refreshLayout.setEnableLoadMore(true);
                // An error other than "0", or missing data, shows a toast and keeps the previous
                // rows.
                if (!"0".equals(auditListBean.getError()) || auditListBean.getData() == null) {
                    com.blankj.utilcode.util.ToastUtils.showShort("没有相关商品");
                } else {
                    List<DataCouponBean> data = auditListBean.getData().getData();
                    fragment.goodsList.clear();
                    if (data != null) fragment.goodsList.addAll(data);
                    fragment.goodsAdapter.setItems(fragment.goodsList);
                    fragment.goodsHeaderAdapter.notifyDataSetChanged();
                    // An empty first page turns off load-more and hides the footer until the next
                    // 111 reply.
                    if (data == null || data.size() == 0) {
                        fragment.refreshLayout.setEnableLoadMore(false);
                        fragment.refreshLayout.setFooterHeight(0.0F);
                    }
                }
                break;
            case 112:// 加载更多商品
                GoodsAuditBean auditListNext = (GoodsAuditBean) msg.obj;
                fragment.refreshLayout.finishLoadMore(100);
                // A failed load-more shows nothing and leaves the rows as they were.
                if (!TextUtils.isEmpty(auditListNext.getError()) && "0".equals(auditListNext.getError())) {
                    if (auditListNext.getData() != null) {
                        List<DataCouponBean> datas = auditListNext.getData().getData();
                        if (datas != null) fragment.goodsList.addAll(datas);
                        fragment.goodsAdapter.setItems(fragment.goodsList);
                        fragment.goodsHeaderAdapter.notifyDataSetChanged();
                        // An empty page ends paging: if pages 1 and 2 are full and page 3 is
                        // empty, no further load-more runs until a refresh.
                        if (datas == null || datas.size() == 0) {
                            fragment.refreshLayout.setEnableLoadMore(false);
                            fragment.refreshLayout.setFooterHeight(0.0F);
                        }
                    }
                }
                break;
            case 113:// 审核品牌列表
                AuditBrandBean auditBrandbean = (AuditBrandBean) msg.obj;
                // Both brand lists get the same bean objects; null data keeps the old lists.
                if (!TextUtils.isEmpty(auditBrandbean.getError()) && "0".equals(auditBrandbean.getError())) {
                    if (auditBrandbean.getData() != null) {
                        List<AuditBrandDataBean> auditBrandData = auditBrandbean.getData();
                        fragment.allBrands.clear();
                        fragment.allBrands.addAll(auditBrandData);
                        fragment.brandList.clear();
                        fragment.brandList.addAll(auditBrandData);
                    }
                }
                break;
            case 123:// 品牌列表
                AolaigoBrandBean brandbean = (AolaigoBrandBean) msg.obj;
                // Unlike 113, both lists are cleared before the data check, so a successful reply
                // with null data leaves them empty.
                if (!TextUtils.isEmpty(brandbean.getError()) && "0".equals(brandbean.getError())) {
                    fragment.allBrands.clear();
                    fragment.brandList.clear();
                    if (brandbean.getData() != null) {
                        for (AolaigoBrandEntity brandEntity : brandbean.getData()) {
                            AuditBrandDataBean brandDataBean = new AuditBrandDataBean();
                            // brand_id is parsed with Integer.valueOf, so a non-numeric id throws
                            // NumberFormatException and stops the loop with the lists only partly
                            // filled.
                            brandDataBean.setId(Integer.valueOf(brandEntity.getBrand_id()));
                            brandDataBean.setName(brandEntity.getBrand_name());
                            fragment.allBrands.add(brandDataBean);
                            fragment.brandList.add(brandDataBean);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
