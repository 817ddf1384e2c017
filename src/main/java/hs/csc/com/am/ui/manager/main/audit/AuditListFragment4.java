/*
 * Shows a paged list of goods for auditing, filtered by brand and goods code, in a pull-to-refresh
 * RecyclerView whose single header row holds the search inputs, the brand dropdown and the code
 * history dropdown. onCreateView builds the views and attaches small listener objects, each of
 * which keeps this fragment and reads or writes its package-private fields. Requests go through
 * ApiService with responseHandler, and ResponseHandler picks a branch by request code, fills
 * goodsList or the brand lists and redraws the list. The handler writes to views set up in
 * onCreateView, so replies have to arrive after that method has run.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hs.csc.com.am.R;
import app.base.BaseFragment;
import hs.csc.com.am.db.HistoryStore;
import hs.csc.com.am.net.ApiService;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.manager.main.adapter.AuditBrandAdapter;
import hs.csc.com.am.ui.manager.main.adapter.AuditGoodsAdapter;
import hs.csc.com.am.ui.manager.main.adapter.HeaderFooterAdapter;
import hs.csc.com.am.ui.manager.main.adapter.StringListAdapter;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.bean.DataCouponBean;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;
import java.util.List;

public final class AuditListFragment4 extends BaseFragment implements View.OnClickListener {
    /**
     * One-based page index, sent as text with each goods request; it goes back to 1 on every
     * search and every time the fragment becomes visible.
     */
    int pageNumber = 1;
    /**
     * Sent with each goods request; onClick clears it when the brand name field is empty, so an
     * earlier brand pick does not outlive its name.
     */
    String brandId = "";// 品牌ID
    String brandName = "";// 品牌
    String goodsCode = "";// 代码
    /**
     * Passed unchanged as the status filter of every goods request made in this class; nothing
     * here changes it.
     */
    String auditStatus = "1";// 审核状态
    /**
     * Rows handed to goodsAdapter; ResponseHandler clears it for request code 111 and appends to
     * it for 112.
     */
    List<DataCouponBean> goodsList = new ArrayList<>();
    AuditGoodsAdapter goodsAdapter;
    AuditBrandAdapter brandAdapter;
    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;
    private RelativeLayout searchLayout;
    private RelativeLayout spinnerLayout;
    private LinearLayout codeLayout;
    private StringListAdapter historyPopupAdapter;
    private HistoryStore historyStore;
    DropdownPopup brandPopup;
    private DropdownPopup searchPopup;
    ImageView searchArrow;
    ImageView brandArrow;
    EditText codeInput;
    EditText nameInput;
    private ImageView searchCodeButton;
    InputMethodManager inputMethodManager;
    /**
     * Refilled from historyStore each time the history arrow is tapped, and given to
     * historyPopupAdapter only when it is non-empty.
     */
    ArrayList<String> historyList;// 关键字列表
    HeaderFooterAdapter goodsHeaderAdapter;
    /**
     * Given to brandAdapter on each tap of the brand arrow; ResponseHandler refills it together
     * with allBrands from each brand reply.
     */
    ArrayList<AuditBrandDataBean> brandList = new ArrayList<>();// 品牌名称
    ArrayList<AuditBrandDataBean> filteredBrands = new ArrayList<>();
    ArrayList<AuditBrandDataBean> allBrands = new ArrayList<>();// 所有品牌数据
    //请求接口handler
    Handler responseHandler = new ResponseHandler(this);

    /**
     * 编辑框获得焦点
     */
    private void showInput(EditText editText) {
        // Makes the field focusable again, moves focus to it and toggles the soft keyboard;
        // toggleSoftInput flips the keyboard state rather than forcing it open, and any exception
        // is printed and swallowed.
        try {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        // Ids with no case here, such as those of codeLayout and spinnerLayout, fall to default
        // and do nothing.
        switch (v.getId()) {
            case R.id.et_code_id:
                // Focusability works as a flag: the field is made unfocusable when a popup opens,
                // so only then does a tap bring back focus and the keyboard.
                if (!codeInput.isFocusable()) {
                    showInput(codeInput);
                }
                break;
            case R.id.tv_arrow_name:
                if (!nameInput.isFocusable()) {
                    showInput(nameInput);
                }
                break;
            case R.id.iv_arrow_dowm:
                nameInput.setFocusable(false);
                // Resets the popup to the full brandList on every tap, replacing any filtered list
                // left over from typing.
                brandAdapter.setData(brandList, brandPopup);
                // An open popup closes and shows the down arrow, and a closed one opens and shows
                // the up arrow.
                if (brandPopup.isShowing()) {
                    brandArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                    brandPopup.dismiss();
                } else {
                    brandArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                    brandPopup.show();
                }
                break;
            case R.id.iv_search_code:
                // Both filters are read at tap time and stored in the fields that later page
                // requests use.
                goodsCode = codeInput.getText().toString().trim();
                brandName = nameInput.getText().toString().trim();
                // For a non-empty code, an existing history entry is deleted and inserted again
                // with the current time in milliseconds, so a repeated code is stored with its
                // latest search time; an empty code leaves history unchanged.
                ArrayList<String> hisList = historyStore.queryByName(goodsCode);
                if (!TextUtils.isEmpty(goodsCode)) {
                    if (hisList.size() == 0) {
                        historyStore.insert(goodsCode, System.currentTimeMillis() + "");
                    } else {
                        historyStore.deleteByName(goodsCode);
                        historyStore.insert(goodsCode, System.currentTimeMillis() + "");
                    }
                }
                if (TextUtils.isEmpty(brandName)) {
                    brandId = "";
                }
                // Kept in the fields, so refresh and load-more page the same search.
                pageNumber = 1;
                // Request code 111 makes ResponseHandler replace goodsList rather than append to
                // it.
                ApiService.getGoodsAuditListType1(getActivity(), brandId, brandName, goodsCode, auditStatus,
                        pageNumber + "", responseHandler, 111, true);
                break;
            case R.id.iv_search_arrow://关键字查询
                // Both fields lose focus while the history popup is open; a later tap on either
                // restores it through showInput.
                codeInput.setFocusable(false);
                nameInput.setFocusable(false);
                historyList = historyStore.queryRecent("20");
                // A null or empty history opens no popup and leaves the arrow pointing down.
                if (historyList == null || historyList.size() == 0) {
                    searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                } else {
                    searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                    historyPopupAdapter.setData(historyList, searchPopup);
                    searchPopup.show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate, before onCreateView, so it is ready for the first search tap.
        historyStore = HistoryStore.getInstance(getActivity());
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment_audit_list, container, false);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Inflated without a parent so it can become the list header; every search control is
        // looked up in it, not in the fragment layout.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_audit_list_fragment_top, null);

        goodsAdapter = new AuditGoodsAdapter(getActivity());
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_edit_good);

        searchCodeButton = (ImageView) headView.findViewById(R.id.iv_search_code);
        nameInput = (EditText) headView.findViewById(R.id.tv_arrow_name);
        codeInput = (EditText) headView.findViewById(R.id.et_code_id);
        spinnerLayout = (RelativeLayout) headView.findViewById(R.id.tl_sprinner_layout);
        codeLayout = (LinearLayout) headView.findViewById(R.id.ll_code_layout);
        searchArrow = (ImageView) headView.findViewById(R.id.iv_search_arrow);
        searchLayout = (RelativeLayout) headView.findViewById(R.id.ll_search_layout);
        brandArrow = headView.findViewById(R.id.iv_arrow_dowm);

        brandArrow.setOnClickListener(this);
        searchCodeButton.setOnClickListener(this);
        codeInput.setOnClickListener(this);
        nameInput.setOnClickListener(this);
        codeLayout.setOnClickListener(this);
        spinnerLayout.setOnClickListener(this);

        // Each popup is anchored to the row it drops from: brands below spinnerLayout, history
        // below searchLayout.
        brandPopup = new DropdownPopup(getActivity(), spinnerLayout);
        brandAdapter = new AuditBrandAdapter(getActivity());
        brandPopup.setAdapter(brandAdapter);

        searchPopup = new DropdownPopup(getActivity(), searchLayout);
        historyPopupAdapter = new StringListAdapter(getActivity());
        searchArrow.setOnClickListener(this);
        searchPopup.setAdapter(historyPopupAdapter);
        searchPopup.setOnDismissListener(new SearchArrowDismissListener2(this));
        brandPopup.setOnDismissListener(new FilterArrowDismissListener(this));

        codeInput.setOnFocusChangeListener(new FragmentCodeFocusListener(this));
        nameInput.setOnFocusChangeListener(new FragmentNameFocusListener(this));
        brandAdapter.setListener(new FragmentBrandPickListener(this));
        nameInput.addTextChangedListener(new FragmentNameTextWatcher(this));
        historyPopupAdapter.setOnItemSelectListener(new FragmentHistoryPickListener(this));
        refreshLayout.setOnRefreshListener(new FragmentRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new FragmentLoadMoreListener(this));

        // goodsHeaderAdapter wraps goodsAdapter, which holds the goods items, to add the header.
        // ResponseHandler refreshes the list through goodsHeaderAdapter.
        goodsHeaderAdapter = new HeaderFooterAdapter(goodsAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // The header is added before the adapter is attached, so it is already in place at the
        // first layout.
        goodsHeaderAdapter.addHeader(headView);
        recyclerView.setAdapter(goodsHeaderAdapter);
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 销毁
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, it reloads page 1 with the filter fields as they
        // stand, which keeps an earlier search, and it fetches the brands again.
        if (isVisibleToUser) {
            pageNumber = 1;
            ApiService.getGoodsAuditListType1(getActivity(), brandId, brandName, goodsCode, auditStatus, pageNumber + "", responseHandler, 111, true);
            // The brand source depends on AppGlobals.shoppeId. "0" requests code 113, and
            // anything else requests code 123.
            if ("0".equals(AppGlobals.shoppeId)) {
                ApiService.getAuditBrandList(getActivity(), responseHandler, 113, false);
            } else {
                ApiService.getBrandList(getActivity(), responseHandler, 123, false);
            }
        }
    }
}
