/*
 * Shows the merchant-management page as a two-column grid of tiles, which populateMenu builds from
 * AppGlobals.shoppeId and AppGlobals.accountType. A tap reaches onItemClick, which picks the
 * activity from the tile's ManagementType; the audit-list and flash-sale tiles are also routed by
 * shoppeId. The live tile instead sends a request through ApiService with LiveHandler and code
 * 110, and LiveHandler opens the live room from the reply. The grid is rebuilt on every visible
 * hint once the view exists, so changes to the globals show the next time the page is shown.
 */
package hs.csc.com.am.ui.home.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.arjinmc.recyclerviewdecoration.RecyclerViewGridItemDecoration;

import hs.csc.com.am.R;
import app.base.BaseFragment;
import hs.csc.com.am.net.ApiService;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.home.adapter.CustomTypeAdapter;
import hs.csc.com.am.ui.home.bean.CoustomTypeBean;
import hs.csc.com.am.ui.home.management.ManagementType;
import hs.csc.com.am.ui.manager.main.activity.AuditGoodsListActivity;
import hs.csc.com.am.ui.manager.main.activity.AuditListActivity;
import hs.csc.com.am.ui.manager.main.activity.CouponAuditActivity;
import hs.csc.com.am.ui.manager.main.activity.GoodsKillActivity;
import hs.csc.com.am.ui.manager.main.activity.GoodsKillListActivity;
import hs.csc.com.am.ui.manager.main.activity.OnSaleActivity;
import hs.csc.com.am.ui.manager.main.activity.WareHouseActivity;
import hs.csc.com.am.ui.manager.main.activity.WillSaleActivity;
import hs.csc.com.am.util.ClickGuard;
import android.support.v7.widget.GridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public final class ManagerFragment extends BaseFragment implements CustomTypeAdapter.OnTypeClickListener {
    private RecyclerView recyclerView;
    private CustomTypeAdapter adapter;
    /**
     * onItemClick looks up tiles in this list by adapter position, so the list must stay in the
     * same order as the tiles on screen. populateMenu refills it in place and hands it to
     * adapter.updateData.
     */
    private List<CoustomTypeBean> items = new ArrayList<>();
    boolean loaded = false;
    @SuppressLint("HandlerLeak")
    public Handler handler = new LiveHandler(this);
    /**
     * Set by LiveHandler from the latest live reply that carried data.
     */
    String liveCode, liveTitle;

    /**
     * shoppeId is checked before accountType, so shoppeId "0" wins. shoppeId "0" and
     * accountType "1" both get the same five goods entries. accountType "2" gets only coupon
     * write-off, so its grid has two tiles, coupon and live. Any other value leaves only the live
     * tile, which is always appended last.
     */
    private void populateMenu() {
        // Clearing first keeps repeated calls from setUserVisibleHint from stacking tiles. Without
        // it, a second call for shoppeId "0" would show 12 tiles instead of 6.
        items.clear();
        if ("0".equals(AppGlobals.shoppeId)) {
            items.add(new CoustomTypeBean.Builder().setPicUri(
                    R.mipmap.icon_commodity_management_warehouse).setTitle("商品仓库").
                    setType(ManagementType.MANAGEMENT_WAREHOUSE).build());
            items.add(new CoustomTypeBean.Builder().setPicUri(
                    R.mipmap.icon_commodity_management_under_sale).setTitle("在售商品").
                    setType(ManagementType.MANAGEMENT_UNDER_SALE).build());
            items.add(new CoustomTypeBean.Builder().setPicUri(
                    R.mipmap.icon_commodity_management_for_sale).setTitle("待售商品").
                    setType(ManagementType.MANAGEMENT_FOR_SALE).build());
            items.add(new CoustomTypeBean.Builder().setPicUri(
                    R.mipmap.icon_commodity_management_audit_list).setTitle("审核列表").
                    setType(ManagementType.MANAGEMENT_AUDIT_LIST).build());
            items.add(new CoustomTypeBean.Builder().setPicUri(
                    R.mipmap.icon_commodity_management_shotgun).setTitle("秒杀列表").
                    setType(ManagementType.MANAGEMENT_FOR_KILL).build());
        } else if ("1".equals(AppGlobals.accountType)) {
            items.add(new CoustomTypeBean.Builder().setPicUri(
                    R.mipmap.icon_commodity_management_warehouse).setTitle("商品仓库").
                    setType(ManagementType.MANAGEMENT_WAREHOUSE).build());
            items.add(new CoustomTypeBean.Builder().setPicUri(
                    R.mipmap.icon_commodity_management_under_sale).setTitle("在售商品").
                    setType(ManagementType.MANAGEMENT_UNDER_SALE).build());
            items.add(new CoustomTypeBean.Builder().setPicUri(
                    R.mipmap.icon_commodity_management_for_sale).setTitle("待售商品").
                    setType(ManagementType.MANAGEMENT_FOR_SALE).build());
            items.add(new CoustomTypeBean.Builder().setPicUri(
                    R.mipmap.icon_commodity_management_audit_list).setTitle("审核列表").
                    setType(ManagementType.MANAGEMENT_AUDIT_LIST).build());
            items.add(new CoustomTypeBean.Builder().setPicUri(
                    R.mipmap.icon_commodity_management_shotgun).setTitle("秒杀列表").
                    setType(ManagementType.MANAGEMENT_FOR_KILL).build());
        } else if ("2".equals(AppGlobals.accountType)) {
            items.add(new CoustomTypeBean.Builder().setPicUri(
                    R.mipmap.icon_commodity_ticket).setTitle("券核销").
                    setType(ManagementType.MANAGEMENT_FOR_COUPON).build());
        }
        // Appended after the branches, so its position is 5 in the five-entry menus, 1 for
        // accountType "2", and 0 otherwise.
        items.add(new CoustomTypeBean.Builder().setPicUri(
                R.mipmap.icon_direct_broadcast).setTitle("直播").
                setType(ManagementType.MANAGEMENT_FOR_LIVEPLAYER).build());
        // adapter must already exist here. onCreateView assigns it before its own call, and
        // setUserVisibleHint checks it for null.
        adapter.updateData(items);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_manager_layout, container, false);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.device_most_title);
        relativeLayout.setBackgroundColor(Color.parseColor("#D61518"));
        TextView textView_content = (TextView) view.findViewById(R.id.textView_content);
        TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        tv_back.setVisibility(View.INVISIBLE);
        textView_content.setTextColor(Color.parseColor("#FFFFFF"));
        textView_content.setText("商家管理");
        recyclerView = (RecyclerView) view.findViewById(R.id.home_manager_recycler);
        // Two columns: the six-tile menus fill three rows, and the accountType "2" menu fills one
        // row of two.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter gets the same items list that populateMenu later fills.
        adapter = new CustomTypeAdapter(getActivity(), items);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerViewGridItemDecoration.Builder(getActivity())
                .color("#e0e0e0").thickness(1).gridTopVisible(true).gridBottomVisible(true)
                .gridLeftVisible(true).gridRightVisible(true).create());
        adapter.setListener(this);
        // The first build of the grid. Later visible hints rebuild it from the current globals.
        populateMenu();
        return view;
    }

    /**
     * Called by CustomTypeAdapter through the listener set in onCreateView. position indexes
     * items, which populateMenu keeps in display order.
     */
    @Override
    public void onItemClick(int position) {
        Intent intent;
        CoustomTypeBean bean = items.get(position);
        // Each listed type starts its activity at once, except the live tile, which waits for a
        // network reply. A type not listed here does nothing.
        switch (bean.getType()) {
            case MANAGEMENT_FOR_COUPON:
                intent = new Intent(getActivity(), CouponAuditActivity.class);
                startActivity(intent);
                break;
            case MANAGEMENT_WAREHOUSE:
                intent = new Intent(getActivity(), WareHouseActivity.class);
                startActivity(intent);
                break;
            case MANAGEMENT_UNDER_SALE:
                intent = new Intent(getActivity(), OnSaleActivity.class);
                startActivity(intent);
                break;
            case MANAGEMENT_FOR_SALE:
                intent = new Intent(getActivity(), WillSaleActivity.class);
                startActivity(intent);
                break;
            case MANAGEMENT_AUDIT_LIST:
                // The same tile opens a different list depending on shoppeId. Users who got the
                // menu through accountType "1" reach AuditGoodsListActivity.
                if ("0".equals(AppGlobals.shoppeId)) {
                    intent = new Intent(getActivity(), AuditListActivity.class);
                } else {
                    intent = new Intent(getActivity(), AuditGoodsListActivity.class);
                }
                startActivity(intent);
                break;
            case MANAGEMENT_FOR_KILL:
                // Routed by shoppeId in the same way as the audit list.
                if ("0".equals(AppGlobals.shoppeId)) {
                    intent = new Intent(getActivity(), GoodsKillActivity.class);
                } else {
                    intent = new Intent(getActivity(), GoodsKillListActivity.class);
                }
                startActivity(intent);
                break;
            case MANAGEMENT_FOR_LIVEPLAYER:
                // Taps for which ClickGuard.isFastClick returns true are dropped, so quick
                // repeated taps do not send extra live requests.
                if (ClickGuard.isFastClick()) return;
                // The reply comes back as message 110 on handler. LiveHandler then opens
                // LiveRoomActivity or shows a toast.
                ApiService.getLiveVideo(getActivity(), handler, 110, false);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView there is no adapter yet; onCreateView builds the grid then.
        if (isVisibleToUser && adapter != null) {
            populateMenu();
        }
    }
}
