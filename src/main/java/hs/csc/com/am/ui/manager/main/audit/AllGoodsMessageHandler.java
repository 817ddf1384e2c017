/*
 * Applies ApiService replies to AllGoodsAuditFragment's fields. Each case casts msg.obj to the
 * bean its code implies, so a request must pair each code with the matching reply type. Page
 * replies update couponList, pass it to goodsAdapter and notify goodsHeaderAdapter. Brand replies
 * refill allBrands and brandsShown without notifying any adapter. The popup sees the new brands
 * the next time the fragment's arrow tap calls brandAdapter.setData.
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

/**
 * Handles AllGoodsAuditFragment replies by msg.what: 111 first page, 112 next page, 113 and 123
 * brand lists.
 */
final class AllGoodsMessageHandler extends Handler {
  final AllGoodsAuditFragment owner;

  AllGoodsMessageHandler(AllGoodsAuditFragment fragment) {
    this.owner = fragment;
  }

  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 111:
        // msg.obj must be a non-null GoodsAuditBean: another type fails at the cast, and null
        // fails at getError().
        GoodsAuditBean goodsType1Audit = (GoodsAuditBean) msg.obj;
        // The refresh animation ends with a 100 delay, and load-more is switched back on whatever
        // the reply, undoing a switch-off from an earlier empty page.
        owner.refreshLayout.finishRefresh(100);
        owner.refreshLayout.setEnableLoadMore(true);
        // Only error "0" with data counts, and a first page replaces couponList. Anything else
        // goes to the call below and keeps the old rows.
        if ("0".equals(goodsType1Audit.getError()) && goodsType1Audit.getData() != null) {
          List<DataCouponBean> list = goodsType1Audit.getData().getData();
          owner.couponList.clear();
          // A null page still clears the old rows, so the list then shows only the header.
          if (list != null) owner.couponList.addAll(list);
          owner.goodsAdapter.setItems(owner.couponList);
          owner.goodsHeaderAdapter.notifyDataSetChanged();
          // An empty page takes the extra refreshLayout calls. A non-empty page returns without
          // them.
          if (list == null || list.size() == 0) {
            owner.refreshLayout.setEnableLoadMore(false);
            // With load-more off, the footer's height is set to 0 so it takes no space.
            owner.refreshLayout.setFooterHeight(0.0F);
            return;
          }
          return;
        }
        // This toast shows for any failed first-page reply. A successful but empty page shows
        // none.
        com.blankj.utilcode.util.ToastUtils.showShort("没有相关商品");
        return;
      case 112:
        GoodsAuditBean data = (GoodsAuditBean) msg.obj;
        // Only the load-more animation ends here, and load-more stays as it was unless this page
        // is empty.
        owner.refreshLayout.finishLoadMore(100);
        // A next page is appended, not replacing. A failed reply returns without a message and
        // leaves the list as it was.
        if (!(TextUtils.isEmpty(data.getError()) || !"0".equals(data.getError()) || data.getData() == null)) {
          List<DataCouponBean> list = data.getData().getData();
          // New rows go after the existing ones, so a second page of 10 on top of 10 rows gives
          // 20.
          if (list != null) owner.couponList.addAll(list);
          owner.goodsAdapter.setItems(owner.couponList);
          owner.goodsHeaderAdapter.notifyDataSetChanged();
          // An empty or null next page turns load-more off, so further swipes send no request.
          if (list == null || list.size() == 0) {
            owner.refreshLayout.setEnableLoadMore(false);
            owner.refreshLayout.setFooterHeight(0.0F);
            return;
          }
          return;
        }
        return;
      case 113:
        // msg.obj must be an AuditBrandBean, or the cast throws.
        AuditBrandBean auditBrandBean = (AuditBrandBean) msg.obj;
        // Both lists get the same items, so the popup starts unfiltered. A failed reply keeps the
        // previous brands.
        if (!(TextUtils.isEmpty(auditBrandBean.getError()) || !"0".equals(auditBrandBean.getError()) || auditBrandBean.getData() == null)) {
          List<AuditBrandDataBean> brands = auditBrandBean.getData();
          owner.allBrands.clear();
          owner.allBrands.addAll(brands);
          owner.brandsShown.clear();
          owner.brandsShown.addAll(brands);
          return;
        }
        return;
      case 123:
        // Reply 123 carries a different bean type, which is converted below.
        AolaigoBrandBean aolaigoBrandBean = (AolaigoBrandBean) msg.obj;
        // Success clears both lists first, so a reply without data leaves them empty.
        if (!TextUtils.isEmpty(aolaigoBrandBean.getError()) && "0".equals(aolaigoBrandBean.getError())) {
          owner.allBrands.clear();
          owner.brandsShown.clear();
          if (aolaigoBrandBean.getData() != null) {
            for (AolaigoBrandEntity aolaigoBrandEntity : aolaigoBrandBean.getData()) {
              // Each entry becomes an AuditBrandDataBean, so both brand replies fill the lists
              // with one type. The same object is added to both lists.
              AuditBrandDataBean auditBrandDataBean = new AuditBrandDataBean();
              // brand_id must be numeric text. Integer.valueOf throws NumberFormatException
              // otherwise, ending the loop with the lists partly filled.
              auditBrandDataBean.setId(Integer.valueOf(aolaigoBrandEntity.getBrand_id()));
              auditBrandDataBean.setName(aolaigoBrandEntity.getBrand_name());
              owner.allBrands.add(auditBrandDataBean);
              owner.brandsShown.add(auditBrandDataBean);
            }
            return;
          }
          return;
        }
        return;
      // Other codes are ignored.
      default:
        return;
    }
  }
}
