/*
 * Applies network replies to WareHouseActivity, chosen by msg.what. What 111 is a first-page goods
 * reply: it replaces goodsList, sets page to 2 and shows the server total. What 112 appends a
 * further page and advances page. What 123 rebuilds allBrands and brandList, picks the brand
 * outright when exactly one arrives, enables brand filtering through hasBarName, then requests
 * goods page 1, whose reply comes back here as 111. WareHouseLoadMoreListener and
 * WareHouseRefreshListener read the page and brandId kept here.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.bean.BrandbydanpinBean;
import hs.csc.com.am.ui.manager.main.bean.CategoryListBean;

import java.util.List;

/**
 * WareHouseActivity 消息接收器，用来处理网络请求的回调
 */

final class WareHouseHandler extends Handler {
    /**
     * 持有 WareHouseActivity 的引用
     */
    final WareHouseActivity activity;

    /**
     * 构造方法，初始化并获取 WareHouseActivity 的引用。
     *
     * @param activity WareHouseActivity 的实例对象
     */
    WareHouseHandler(WareHouseActivity activity) {
        this.activity = activity;
    }

    /**
     * 接收消息的回调
     *
     * @param msg 接收到的消息
     */
    @Override
    public final void handleMessage(Message msg) {
        // The base Handler.handleMessage is empty, so this call changes nothing that follows.
        super.handleMessage(msg);
        // Any other what value reaches default and is ignored.
        switch (msg.what) {
            //下拉刷新的请求结果
            case 111:
                // msg.obj must be a non-null CategoryListBean for what 111.
                CategoryListBean bean = (CategoryListBean) msg.obj;
                //结束刷新状态
                activity.refreshLayout.finishRefresh(100);
                // Load-more is re-enabled on each refresh reply, undoing a disable left by an
                // earlier empty page; an empty page below turns it off again.
                activity.refreshLayout.setEnableLoadMore(true);
                //判断返回结果
                if (!TextUtils.isEmpty(bean.getError()) && "0".equals(bean.getError())) {
                    // A "0" code with null data leaves the list, page and title unchanged,
                    // although the refresh animation has already been ended.
                    if (bean.getData() != null) {
                        //获取商品列表
                        List<CategoryListBean.DataEntity.VmlistEntity> array = bean.getData().getVmlist();
                        //把已有的全部数据清除
                        activity.goodsList.clear();
                        //所有数据重新赋值
                        if (array != null) activity.goodsList.addAll(array);
                        //把新的数据和品牌id交给适配器展示
                        activity.goodsAdapter.setData(activity.goodsList, activity.brandId);
                        // page holds the next page to request: after the first page that is 2.
                        activity.page = 2;
                        activity.listAdapter.notifyDataSetChanged();
                        // An empty first page collapses the footer to height 0 and shows a count
                        // of 0 rather than getTotal().
                        if (array == null || array.size() == 0) {
                            //如果没有商品了就禁用上拉加载功能
                            activity.refreshLayout.setEnableLoadMore(false);
                            activity.refreshLayout.setFooterHeight(0.0F);
                            activity.titleText.setText("共计0个商品");
                        } else {
                            // The title shows the server total, not goodsList.size(): with a total
                            // of 37 and 20 rows loaded it reads 共计37个商品.
                            activity.titleText.setText("共计" + bean.getData().getTotal() + "个商品");
                        }
                    }
                } else {
                    // Every code other than "0", including an empty or null one, lands here, and
                    // the list is emptied.
                    Toast.makeText(activity, "没有相关商品", Toast.LENGTH_SHORT).show();
                    activity.titleText.setText("共计0个商品");
                    //清除已经有的展示商品信息
                    activity.goodsList.clear();
                    //商品列表重新加载数据。
                    activity.goodsAdapter.setData(activity.goodsList, activity.brandId);
                    // Unlike the success path, goodsAdapter is notified directly as well as
                    // listAdapter.
                    activity.goodsAdapter.notifyDataSetChanged();
                    activity.listAdapter.notifyDataSetChanged();
                }
                break;
            //上拉加载的请求结果返回后的处理
            case 112:
                // msg.obj must be a non-null CategoryListBean for what 112.
                CategoryListBean bean2 = (CategoryListBean) msg.obj;
                //结束上拉加载状态
                activity.refreshLayout.finishLoadMore(100);
                if (!TextUtils.isEmpty(bean2.getError()) && "0".equals(bean2.getError())) {
                    if (bean2.getData() != null) {
                        //获取商品列表
                        List<CategoryListBean.DataEntity.VmlistEntity> array2 = bean2.getData().getVmlist();
                        //把刚获取到的新一页商品添加进列表中
                        if (array2 != null) activity.goodsList.addAll(array2);
                        //刷新商品列表数据
                        activity.goodsAdapter.setData(activity.goodsList, activity.brandId);
                        //页码加一
                        activity.page++;
                        // Example: after a refresh page is 2, a pull-up requests "2", and this
                        // step makes it 3. An empty page still advances it; the next refresh
                        // resets the count through case 111 anyway.
                        activity.listAdapter.notifyDataSetChanged();
                        // An empty page means nothing is left to load, so load-more stays off and
                        // the footer collapsed until the next refresh reply turns it back on.
                        if (array2 == null || array2.size() == 0) {
                            //禁用上拉加载功能
                            activity.refreshLayout.setEnableLoadMore(false);
                            activity.refreshLayout.setFooterHeight(0.0F);
                            activity.titleText.setText("共计" + bean2.getData().getTotal() + "个商品");
                        } else {
                            activity.titleText.setText("共计" + bean2.getData().getTotal() + "个商品");
                        }
                    }
                } else {
                    // On an error code the loaded rows and page are kept; only a toast appears.
                    Toast.makeText(activity, "没有更多商品", Toast.LENGTH_SHORT).show();
                }
                break;
            //获取品牌列表的回调
            case 123:
                // msg.obj must be a non-null BrandbydanpinBean for what 123; brand lists change
                // only when the code is "0".
                BrandbydanpinBean bean3 = (BrandbydanpinBean) msg.obj;
                if (!TextUtils.isEmpty(bean3.getError()) && "0".equals(bean3.getError())) {
                    //清空之前的品牌数据
                    activity.allBrands.clear();
                    // Both lists get the same bean objects. allBrands keeps every brand as
                    // the source for filtering, and brandList is what the popup shows.
                    activity.brandList.clear();
                    // Null data leaves both brand lists empty and sends no goods request.
                    if (bean3.getData() != null) {
                        //获取实体类列表数据
                        List<BrandbydanpinBean.DataEntity> brandDatas = bean3.getData();
                        for (int i = 0; i < brandDatas.size(); i++) {
                            BrandbydanpinBean.DataEntity barEntity = brandDatas.get(i);
                            AuditBrandDataBean beans = new AuditBrandDataBean();
                            // brand_id must be a decimal integer string, or Integer.valueOf throws
                            // NumberFormatException partway through the loop.
                            beans.setId(Integer.valueOf(barEntity.getBrand_id()));
                            beans.setName(barEntity.getBrand_name());
                            //赋值给全部品牌列表
                            activity.allBrands.add(beans);
                            //赋值给当前匹配品牌列表
                            activity.brandList.add(beans);
                            // With exactly one brand it is chosen outright; with two or more,
                            // brandId keeps its earlier value and the user picks from the popup.
                            if (brandDatas.size() == 1 && i == 0) {
                                //只有一个品牌时，直接把品牌名称填入输入框，并记下品牌的ID
                                activity.barName = brandDatas.get(i).getBrand_name();
                                // When hasBarName is still false at this point,
                                // WareHouseSearchTextWatcher returns at its first check, so
                                // filling the field opens no popup.
                                activity.nameEdit.setText(activity.barName);
                                // brandId keeps the raw brand_id string, for example "15".
                                activity.brandId = brandDatas.get(i).getBrand_id();
                            }
                            // This is set inside the loop, so it becomes true only when at least
                            // one brand arrived; after that, typing in nameEdit filters brandList.
                            activity.hasBarName = true;
                        }
                        //获取品牌下面所有商品列表
                        ApiService.getCategoryList(activity, "1", activity.brandId, "-1", activity.searchCode, activity.handler, 111, false);
                    }
                }
                break;
            default:
                break;
        }
    }
}
