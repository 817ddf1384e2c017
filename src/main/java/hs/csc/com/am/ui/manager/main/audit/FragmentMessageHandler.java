/*
 * Applies ApiService replies to an AuditListFragment2 on the handler's looper, choosing the branch
 * by msg.what. 111 and 112 carry a GoodsAuditBean, whose error "0" marks success. 111 replaces
 * coupons, and 112 appends to them. 113 and 123 carry brand lists in two shapes, and both end with
 * the same items in allBrands and brands.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;

import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandBean;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandEntity;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandBean;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.bean.DataCouponBean;
import hs.csc.com.am.ui.manager.main.bean.GoodsAuditBean;

import java.util.List;

/**
 * 搜索商品列表数据返回后处理
 */

final class FragmentMessageHandler extends Handler {

    final AuditListFragment2 baseFragment;

    FragmentMessageHandler(AuditListFragment2 auditListFragment) {
        baseFragment = auditListFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 111: {
                GoodsAuditBean data = (GoodsAuditBean) msg.obj;
                // Refresh is finished and load-more re-enabled before the result is checked, so a
                // failed reply still ends the spinner and allows paging again.
                baseFragment.refreshLayout.finishRefresh(100);
                baseFragment.refreshLayout.setEnableLoadMore(true);
                if ("0".equals(data.getError()) && data.getData() != null) {
                    if (data.getData() != null) {
                        List<DataCouponBean> coupons = data.getData().getData();
                        baseFragment.coupons.clear();
                        if (coupons != null) baseFragment.coupons.addAll(coupons);
                        baseFragment.couponAdapter.setData(baseFragment.coupons);
                        baseFragment.listAdapter.notifyDataSetChanged(); // 刷新列表
                        // An empty or missing page turns off load-more and collapses the footer;
                        // the next successful 111 reply turns load-more back on.
                        if (coupons == null || coupons.size() == 0) {
                            // 说明没有数据
                            baseFragment.refreshLayout.setEnableLoadMore(false);
                            baseFragment.refreshLayout.setFooterHeight(0.0F);
                        }
                    }
                } else {
                    // Only the first-page path shows a toast on failure.
                    ToastUtils.showShort("没有相关商品");
                }
                break;
            }
            case 112: {
                GoodsAuditBean data = (GoodsAuditBean) msg.obj;
                baseFragment.refreshLayout.finishLoadMore(100);
                // Appends the next page: with 10 rows shown and a page of 10 arriving, coupons
                // grows to 20. A page with no rows stops further loading.
                if (!TextUtils.isEmpty(data.getError()) && "0".equals(data.getError()) && data.getData() != null) {
                    List<DataCouponBean> coupons = data.getData().getData();
                    if (coupons != null) baseFragment.coupons.addAll(coupons);
                    baseFragment.couponAdapter.setData(baseFragment.coupons);
                    baseFragment.listAdapter.notifyDataSetChanged(); // 刷新列表
                    if (coupons == null || coupons.size() == 0) {
                        // 说明没有数据
                        baseFragment.refreshLayout.setEnableLoadMore(false);
                        baseFragment.refreshLayout.setFooterHeight(0.0F);
                    }
                }
                break;
            }
            case 113: {
                AuditBrandBean brands = (AuditBrandBean) msg.obj;
                // On failure both brand lists keep their old contents.
                if (!TextUtils.isEmpty(brands.getError()) && "0".equals(brands.getError()) && brands.getData() != null) {
                    List<AuditBrandDataBean> data = brands.getData();
                    baseFragment.allBrands.clear();
                    baseFragment.allBrands.addAll(data);
                    baseFragment.brands.clear();
                    baseFragment.brands.addAll(data);
                }
                break;
            }
            case 123: {
                AolaigoBrandBean brands = (AolaigoBrandBean) msg.obj;
                // On success both lists are cleared first, so null data leaves them empty. Each
                // brand_id must be a numeric string for Integer.valueOf to parse it into the
                // bean's id.
                if (!TextUtils.isEmpty(brands.getError()) && "0".equals(brands.getError())) {
                    baseFragment.allBrands.clear();
                    baseFragment.brands.clear();
                    if(brands.getData() != null) {
                        for (AolaigoBrandEntity entity : brands.getData()) {
                            AuditBrandDataBean dataBean = new AuditBrandDataBean();
                            dataBean.setId(Integer.valueOf(entity.getBrand_id()));
                            dataBean.setName(entity.getBrand_name());
                            baseFragment.allBrands.add(dataBean);
                            baseFragment.brands.add(dataBean);
                        }
                    }
                }
                break;
            }
        }
    }
}
