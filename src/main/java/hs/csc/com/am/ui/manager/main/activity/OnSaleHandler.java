/*
 * Dispatches server replies for OnSaleActivity by msg.what. 123 loads the brand list and then asks
 * for goods page 1; 111 replaces the goods list with that first page; 112 appends a further page.
 * Both goods cases stop the refresh layout's indicator, update the total in titleText, and turn
 * load-more off once a page comes back empty. Every case writes the activity's shared lists, page
 * counter and brand fields directly, and the 111 request sent from 123 uses the brandId set there.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandBean;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandEntity;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.bean.CategoryListBean;

import java.util.List;

final class OnSaleHandler extends Handler
{
    final OnSaleActivity activity;

    OnSaleHandler(OnSaleActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // Only 111, 112 and 123 act; any other what reaches default and is ignored.
        switch(msg.what)
        {
        case 111:
        {
            CategoryListBean categorylistbean = (CategoryListBean)msg.obj;
            // finishRefresh(100) ends the pull-down after 100 ms. Load-more is switched back on
            // for every first page, which undoes an earlier switch-off after an empty page.
            activity.refreshLayout.finishRefresh(100);
            activity.refreshLayout.setEnableLoadMore(true);
            // Only an error field of exactly "0" counts as success; null, empty or any other code
            // goes to the else branch.
            if(!TextUtils.isEmpty(categorylistbean.getError()) && TextUtils.equals("0", categorylistbean.getError()))
            {
                // A success with null data changes nothing else, so the old list and title stay as
                // they were.
                if(categorylistbean.getData() != null)
                {
                    List<CategoryListBean.DataEntity.VmlistEntity> vmlist = categorylistbean.getData().getVmlist();
                    // A first-page reply replaces goodsList. goodsAdapter gets the same list
                    // instance, and listAdapter is the adapter notified.
                    activity.goodsList.clear();
                    if(vmlist != null) activity.goodsList.addAll(vmlist);
                    activity.goodsAdapter.setData(activity.goodsList, activity.brandId);
                    // After the first page the next one to request is 2, even after an empty reply.
                    activity.page = 2;
                    activity.listAdapter.notifyDataSetChanged();
                    // An empty first page turns load-more off and collapses the footer to height
                    // 0. The title then shows 0 rather than the server total.
                    if(vmlist == null || vmlist.size() == 0)
                    {
                        activity.refreshLayout.setEnableLoadMore(false);
                        activity.refreshLayout.setFooterHeight(0.0F);
                        activity.titleText.setText("\u5171\u8BA1" + 0 + "\u4E2A\u5546\u54C1");
                    } else
                    {
                        // The title shows the server's total, not the size of the page just
                        // received.
                        activity.titleText.setText("\u5171\u8BA1" + categorylistbean.getData().getTotal() + "\u4E2A\u5546\u54C1");
                    }
                }
            } else
            {
                // On failure the list is emptied and both adapters are notified, so goods from an
                // earlier query leave the screen.
                Toast.makeText(activity, "\u6CA1\u6709\u76F8\u5173\u5546\u54C1", Toast.LENGTH_SHORT).show();
                activity.titleText.setText("\u5171\u8BA1" + 0 + "\u4E2A\u5546\u54C1");
                activity.goodsList.clear();
                activity.goodsAdapter.setData(activity.goodsList, activity.brandId);
                activity.goodsAdapter.notifyDataSetChanged();
                activity.listAdapter.notifyDataSetChanged();
            }
            break;
        }
        case 112:
        {
            CategoryListBean categorylistbean1 = (CategoryListBean)msg.obj;
            // Load-more ends its footer after 100 ms. Unlike 111, the list is not cleared, so new
            // rows follow those already held.
            activity.refreshLayout.finishLoadMore(100);
            if(!TextUtils.isEmpty(categorylistbean1.getError()) && TextUtils.equals("0", categorylistbean1.getError()))
            {
                if(categorylistbean1.getData() != null)
                {
                    List<CategoryListBean.DataEntity.VmlistEntity> vmlist1 = categorylistbean1.getData().getVmlist();
                    if(vmlist1 != null) activity.goodsList.addAll(vmlist1);
                    activity.goodsAdapter.setData(activity.goodsList, activity.brandId);
                    // page names the next page to ask for. A first page sets it to 2, and every
                    // successful reply with non-null data adds 1, even an empty one. For example,
                    // 2 becomes 3 once page 2 arrives.
                    activity.page = 1 + activity.page;
                    activity.listAdapter.notifyDataSetChanged();
                    // An empty further page marks the end, so load-more is turned off and the
                    // footer hidden. The title keeps the server total on both branches.
                    if(vmlist1 == null || vmlist1.size() == 0)
                    {
                        activity.refreshLayout.setEnableLoadMore(false);
                        activity.refreshLayout.setFooterHeight(0.0F);
                        activity.titleText.setText("\u5171\u8BA1" + categorylistbean1.getData().getTotal() + "\u4E2A\u5546\u54C1");
                    } else
                    {
                        activity.titleText.setText("\u5171\u8BA1" + categorylistbean1.getData().getTotal() + "\u4E2A\u5546\u54C1");
                    }
                }
            } else
            {
                // A failed load-more only shows a toast; page, list and title are left unchanged.
                Toast.makeText(activity, "\u6CA1\u6709\u66F4\u591A\u5546\u54C1", Toast.LENGTH_SHORT).show();
            }
            break;
        }
        case 123:
        {
            AolaigoBrandBean aolaigobrandbean = (AolaigoBrandBean)msg.obj;
            if(!TextUtils.isEmpty(aolaigobrandbean.getError()) && TextUtils.equals("0", aolaigobrandbean.getError()))
            {
                // Both brand lists are rebuilt from scratch, and each converted brand object goes
                // into both, so the two lists share instances.
                activity.allBrands.clear();
                activity.brandList.clear();
                if(aolaigobrandbean.getData() != null)
                {
                    List<AolaigoBrandEntity> brands = aolaigobrandbean.getData();
                    int i = 0;
                    while(i < brands.size()) 
                    {
                        AolaigoBrandEntity brand = brands.get(i);
                        AuditBrandDataBean auditBrandDataBean = new AuditBrandDataBean();
                        // brand_id must be a decimal integer string, or Integer.valueOf throws
                        // NumberFormatException.
                        auditBrandDataBean.setId(Integer.valueOf(brand.getBrand_id()));
                        auditBrandDataBean.setName(brand.getBrand_name());
                        activity.allBrands.add(auditBrandDataBean);
                        activity.brandList.add(auditBrandDataBean);
                        // Exactly one brand in the reply is preselected: its name fills nameEdit
                        // and its id becomes brandId. On this first pass setText runs before
                        // hasBarName is set, so the search watcher ignores it unless an earlier
                        // reply already set the flag. With two or more brands, brandId keeps its
                        // previous value.
                        if(brands.size() == 1 && i == 0)
                        {
                            activity.barName = brands.get(i).getBrand_name();
                            activity.nameEdit.setText(activity.barName);
                            activity.brandId = brands.get(i).getBrand_id();
                        }
                        // Setting hasBarName lets OnSaleBrandSearchWatcher filter on later edits.
                        activity.hasBarName = true;
                        i++;
                    }
                    // Goods page 1 is requested only after a successful reply with non-null data,
                    // even an empty brand list. A failed reply or null data sends no goods
                    // request.
                    ApiService.getCategoryList(activity, "1", activity.brandId, "1", activity.searchCode, activity.handler, 111, false);
                }
            }
            break;
        }
        default:
            break;
        }
    }
}
