/*
 * Shows a paged list of goods-audit rows under a search header. The header holds a barcode field,
 * a brand-name field with a filterable brand dropdown, and a dropdown of past barcodes. Requests
 * go through ApiService with this fragment's handler and a request code. handleMessage then fills
 * the shared coupons list for codes 111 (replace) and 112 (append), or the brand lists for 113 and
 * 123. The search values brandId, name, code and status are kept between requests, so
 * pull-to-refresh and load-more repeat the last search. onCreateView builds the views, popups and
 * listeners that handleMessage and onClick use.
 */
package hs.csc.com.am.ui.manager.main.audit;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.base.BaseFragment;
import app.tools.AppGlobals;
import hs.csc.com.am.R;
import hs.csc.com.am.db.HistoryStore;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandBean;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandEntity;
import hs.csc.com.am.ui.manager.main.adapter.AuditAdapter;
import hs.csc.com.am.ui.manager.main.adapter.AuditBrandAdapter;
import hs.csc.com.am.ui.manager.main.adapter.HeaderFooterAdapter;
import hs.csc.com.am.ui.manager.main.adapter.StringListAdapter;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandBean;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.bean.DataCouponBean;
import hs.csc.com.am.ui.manager.main.bean.GoodsAuditBean;
import hs.csc.com.am.ui.manager.main.callback.IntCallback;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 综合列表
 */
public final class AuditListFragment extends BaseFragment implements View.OnClickListener {

    SmartRefreshLayout refreshLayout;
    RecyclerView recyclerView;

    private RelativeLayout spinnerLayout;
    ImageView nameArrow;
    private LinearLayout codeLayout;
    DropdownPopup brandPopup;
    AuditBrandAdapter brandAdapter;
    EditText nameEdit;
    EditText codeEdit;

    private ImageView searchCodeButton;

    InputMethodManager inputMethod;

    AuditAdapter couponAdapter;
    HeaderFooterAdapter listAdapter;
    /**
     * Page asked for last. It is reset to 1 on search, refresh and visibility, is incremented
     * before each load-more request, and is sent as decimal text.
     */
    int pageNo = 1;
    /**
     * Id of the brand picked in the dropdown, kept as text. It is cleared at search time when the
     * brand-name field is empty, so an id left from an earlier pick is not sent.
     */
    String brandId = "";
    String name = "";
    /**
     * Sent with every list request; no code in this class changes it from the empty string.
     */
    String status = "";
    String code = "";
    /**
     * Rows on screen. After each change this same list instance is handed to
     * couponAdapter.setData.
     */
    List<DataCouponBean> coupons = new ArrayList<>();

    //下面是品牌
    ArrayList<AuditBrandDataBean> brands = new ArrayList<>();

    /**
     * Scratch list that search() rebuilds from allBrands, the full set from 113 or 123. The
     * matches are copied into brands, the list the dropdown shows and the item listener indexes.
     */
    ArrayList<AuditBrandDataBean> filteredBrands = new ArrayList<>();
    //下面才是与品牌相关的所有数据
    ArrayList<AuditBrandDataBean> allBrands = new ArrayList<>();

    private HistoryStore historyStore;
    private RelativeLayout searchLayout;
    private DropdownPopup historyPopup;
    ImageView searchArrow;
    private StringListAdapter historyAdapter;

    /**
     * Result of the last history query; the history item listener indexes into it, so it has to be
     * the list last passed to historyAdapter.
     */
    ArrayList<String> historyList;


    /**
     * Built with no Looper argument, so it is bound to the thread that constructs the fragment.
     * Each what value matches the request code passed to ApiService with this handler.
     */
    Handler handler = new Handler() {
        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case 111://刷新
                    GoodsAuditBean couponListBean = (GoodsAuditBean) msg.obj;
                    // The spinner is stopped before the error check, so a failed refresh still
                    // ends its animation. Load more is switched back on here in case an earlier
                    // empty page turned it off.
                    refreshLayout.finishRefresh(100);
                    refreshLayout.setEnableLoadMore(true);
                    // On an error or null data the method returns before clearing, so the previous
                    // rows stay on screen. "0".equals also rejects a null error code.
                    if (!"0".equals(couponListBean.getError()) || couponListBean.getData() == null) {
                        com.blankj.utilcode.util.ToastUtils.showShort("没有相关商品");
                        return;
                    }

                    List<DataCouponBean> list = couponListBean.getData().getData();
                    coupons.clear();
                    if (list != null) coupons.addAll(list);
                    couponAdapter.setData(coupons);
                    // The wrapper is notified because it is the adapter attached to recyclerView.
                    listAdapter.notifyDataSetChanged();
                    //加载到最后一页了
                    if (list == null || list.size() == 0) {
                        // An empty page marks the end: load more is turned off and the footer
                        // collapsed. For example, a search with no matches leaves only the header.
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setFooterHeight(0.0F);
                    }
                    break;

                case 112://加载更多
                    GoodsAuditBean nextPageBean = (GoodsAuditBean) msg.obj;
                    // Unlike case 111, nothing is cleared; rows from the new page are appended to
                    // coupons.
                    refreshLayout.finishLoadMore(100);


                    // An empty or non-"0" error code, or missing data, ends the case without
                    // touching the rows or the load-more state.
                    if (TextUtils.isEmpty(nextPageBean.getError()) || !"0".equals(nextPageBean.getError())) {
                        return;
                    }
                    if (nextPageBean.getData() == null) {
                        return;
                    }


                    List<DataCouponBean> nextPageRows = nextPageBean.getData().getData();
                    if (nextPageRows != null) coupons.addAll(nextPageRows);
                    couponAdapter.setData(coupons);

                    listAdapter.notifyDataSetChanged();
                    // Example: pages 1 and 2 have rows and page 3 comes back empty. Load more then
                    // stays off until a refresh or a search sends code 111, which re-enables it.
                    if (nextPageRows == null || nextPageRows.size() == 0) {
                        refreshLayout.setEnableLoadMore(false);
                        refreshLayout.setFooterHeight(0.0F);
                    }
                    break;

                case 113:

                    // Brand list from getAuditBrandList. Both lists get the same entries:
                    // allBrands is the master set that search() filters, and brands is what the
                    // dropdown shows.
                    AuditBrandBean bean = (AuditBrandBean) msg.obj;
                    if (TextUtils.isEmpty(bean.getError()) || !"0".equals(bean.getError())) {
                        return;
                    }
                    if (bean.getData() == null) {
                        return;
                    }
                    List<AuditBrandDataBean> brandDataBeans = bean.getData();

                    allBrands.clear();
                    allBrands.addAll(brandDataBeans);
                    brands.clear();
                    brands.addAll(brandDataBeans);
                    break;

                case 123:

                    // Brand list from getBrandList, converted into AuditBrandDataBean so the
                    // dropdown and search() work with a single type.
                    AolaigoBrandBean brandBean = (AolaigoBrandBean) msg.obj;

                    if (TextUtils.isEmpty(brandBean.getError()) || !"0".equals(brandBean.getError())) {
                        return;
                    }

                    // Both lists are cleared before the null check, so a successful reply with no
                    // data empties the dropdown. Case 113 instead returns and keeps the old
                    // brands.
                    allBrands.clear();
                    brands.clear();
                    if (brandBean.getData() != null) {
                        for (AolaigoBrandEntity brandEntity : brandBean.getData()) {
                            AuditBrandDataBean brandDataBean = new AuditBrandDataBean();
                            // brand_id arrives as text and is parsed with Integer.valueOf, which
                            // throws NumberFormatException on non-numeric text.
                            brandDataBean.setId(Integer.valueOf(brandEntity.getBrand_id()));
                            brandDataBean.setName(brandEntity.getBrand_name());
                            allBrands.add(brandDataBean);
                            brands.add(brandDataBean);
                        }
                    }

                    break;
            }
        }
    };

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Store of searched barcodes, written by the search button and read by the history
        // dropdown.
        historyStore = HistoryStore.getInstance(getActivity());


    }

    //聚焦特定的EditText
    private void focusEditText(EditText mEditText) {
        // requestFocus runs the focus listener, which hides the keyboard, so the toggle has to
        // come after it. Any exception is only printed.
        try {
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            inputMethod.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {

            // A field that lost focus was made non-focusable by its focus listener, so a tap lands
            // here and focusEditText makes it editable again.
            case R.id.et_code_id://条形码

                if (!codeEdit.isFocusable()) {
                    focusEditText(codeEdit);
                }
                break;

            case R.id.tv_arrow_name://品牌名称

                if (!nameEdit.isFocusable()) {
                    focusEditText(nameEdit);
                }
                break;

            // nameEdit is switched off first, so the field is not in edit mode while the dropdown
            // is open. The adapter gets the current, possibly filtered, brands before the popup is
            // toggled.
            case R.id.iv_arrow_dowm://品牌spinner 下拉框

                nameEdit.setFocusable(false);
                brandAdapter.setData(brands, brandPopup);
                if (brandPopup.isShowing()) {
                    nameArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                    brandPopup.dismiss();
                } else {
                    nameArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                    brandPopup.show();
                }
                break;

            case R.id.iv_search_arrow://历史搜索下拉

                // Both fields are made non-focusable while the history list opens. With no stored
                // barcodes the arrow stays down and no popup is shown.
                codeEdit.setFocusable(false);
                nameEdit.setFocusable(false);
                historyList = historyStore.queryRecent("20");
                if (historyList == null || historyList.size() == 0) {
                    searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                    return;
                }
                searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                historyAdapter.setData(historyList, historyPopup);
                historyPopup.show();
                break;

            // Empty barcodes are never stored. An existing entry is deleted and reinserted with
            // the current time in milliseconds, so each barcode is kept once, stamped with its
            // latest search.
            case R.id.iv_search_code://搜索按钮
                code = codeEdit.getText().toString().trim();
                name = nameEdit.getText().toString().trim();
                ArrayList<String> query = historyStore.queryByName(code);
                if (!TextUtils.isEmpty(code)) {
                    if (query.size() == 0) {
                        historyStore.insert(code, System.currentTimeMillis() + "");
                    } else {
                        historyStore.deleteByName(code);
                        historyStore.insert(code, System.currentTimeMillis() + "");
                    }
                }

                //假如品牌名称为空，清空品牌id
                if (TextUtils.isEmpty(name)) {
                    brandId = "";
                }

                // Every search starts again at page 1 and replaces the list through code 111.
                pageNo = 1;
                ApiService.getGoodsAuditListType2(getActivity(), brandId, name, code, status, pageNo + "", handler, 111, true);
                break;


        }
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_fragment_audit_list, container, false);
        inputMethod = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Inflated without a parent and added to HeaderFooterAdapter below, so the search controls
        // scroll with the rows.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_audit_list_fragment_top, null);
        couponAdapter = new AuditAdapter(getActivity());

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_edit_good);


        //下面是列表的headerview
        searchCodeButton = (ImageView) headerView.findViewById(R.id.iv_search_code);
        nameEdit = (EditText) headerView.findViewById(R.id.tv_arrow_name);
        codeEdit = (EditText) headerView.findViewById(R.id.et_code_id);
        spinnerLayout = (RelativeLayout) headerView.findViewById(R.id.tl_sprinner_layout);
        codeLayout = (LinearLayout) headerView.findViewById(R.id.ll_code_layout);

        searchArrow = (ImageView) headerView.findViewById(R.id.iv_search_arrow);
        searchLayout = (RelativeLayout) headerView.findViewById(R.id.ll_search_layout);
        nameArrow = (ImageView) headerView.findViewById(R.id.iv_arrow_dowm);

        nameArrow.setOnClickListener(this);
        searchCodeButton.setOnClickListener(this);
        codeEdit.setOnClickListener(this);
        nameEdit.setOnClickListener(this);
        codeLayout.setOnClickListener(this);
        spinnerLayout.setOnClickListener(this);

        // Each dropdown is anchored to the layout it drops from: brands under spinnerLayout,
        // history under searchLayout.
        brandPopup = new DropdownPopup(getActivity(), spinnerLayout);
        brandAdapter = new AuditBrandAdapter(getActivity());
        brandPopup.setAdapter(brandAdapter);

        historyPopup = new DropdownPopup(getActivity(), searchLayout);
        historyAdapter = new StringListAdapter(getActivity());

        searchArrow.setOnClickListener(this);
        historyPopup.setAdapter(historyAdapter);

        //设置一个下拉popupwindows被取消得监听事件
        historyPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                // Runs on any dismissal, including an item pick, so the arrow always returns to
                // the down icon.
                searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
            }
        });

        //设置一个下拉popupwindows被取消得监听事件
        brandPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public final void onDismiss() {
                nameArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
            }
        });

        //条形码聚焦
        codeEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {

                // Focusability follows focus. Losing focus turns it off, so the next tap goes
                // through onClick and focusEditText rather than focusing the field directly.
                if (hasFocus) {
                    codeEdit.setFocusable(true);
                    codeEdit.setFocusableInTouchMode(true);
                } else {
                    codeEdit.setFocusable(false);
                    codeEdit.setFocusableInTouchMode(false);

                }
                //如果当前软键盘为开启状态，关闭软键盘
                if (inputMethod.isActive()) {
                    // The keyboard is hidden on every focus change, whether focus is gained or
                    // lost, using the RecyclerView's window token.
                    inputMethod.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                }
            }
        });

        //品牌name聚焦
        nameEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    nameEdit.setFocusable(true);
                    nameEdit.setFocusableInTouchMode(true);
                } else {
                    nameEdit.setFocusable(false);
                    nameEdit.setFocusableInTouchMode(false);

                }
                //如果当前软键盘为开启状态，关闭软键盘
                if (inputMethod.isActive()) {
                    inputMethod.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
                }
            }
        });

        brandAdapter.setListener(new IntCallback() {
            @Override
            public final void onSelect(int position) {
                // position indexes brands, the filtered list the adapter was given, not allBrands.
                String text = brands.get(position).getName();
                brandId = brands.get(position).getId() + "";
                // setText runs the TextWatcher, which calls search() and shows the popup again, so
                // dismiss has to come after setText for the popup to end up closed.
                nameEdit.setText(text);
                brandPopup.dismiss();
            }
        });
        //文本改变事件
        nameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke, and every programmatic setText, refilters brands and opens the
                // dropdown.
                search(s);
            }

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
            }
        });


        historyAdapter.setOnItemSelectListener(new IntCallback() {
            @Override
            public final void onSelect(int position) {
                // The cursor is moved to the end of the chosen barcode; this is skipped for an
                // empty entry.
                codeEdit.setText(historyList.get(position));

                if (!TextUtils.isEmpty(historyList.get(position))) {
                    codeEdit.setSelection(historyList.get(position).length());
                }

            }
        });


        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public final void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // Repeats the last search with the stored brandId, name, code and status, starting
                // over at page 1.
                pageNo = 1;
                ApiService.getGoodsAuditListType2(getActivity(), brandId, name, code, status, pageNo + "", handler, 111, false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public final void onLoadMore(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                // pageNo is advanced before the request. For example, after page 1 this asks for
                // "2" with code 112, so the rows are appended.
                pageNo++;
                ApiService.getGoodsAuditListType2(getActivity(), brandId, name, code, status, pageNo + "", handler, 112, false);
            }
        });


        // couponAdapter is wrapped so that the search header is the first row of the same
        // RecyclerView.
        listAdapter = new HeaderFooterAdapter(couponAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        listAdapter.addHeader(headerView);
        recyclerView.setAdapter(listAdapter);

        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, page 1 and the brand list are reloaded. A
        // shoppeId of "0" selects the 113 source, anything else 123.
        if (isVisibleToUser) {
            pageNo = 1;
            ApiService.getGoodsAuditListType2(getActivity(), brandId, name, code, status, pageNo + "", handler, 111, true);

            if ("0".equals(AppGlobals.shoppeId)) {
                ApiService.getAuditBrandList(getActivity(), handler, 113, false);
            } else {
                ApiService.getBrandList(getActivity(), handler, 123, false);
            }
        }
    }

    private void search(CharSequence s) {

        Log.e("输入过程中执行该方法", "文字变化");
        // An empty field restores every brand. Otherwise allBrands is filtered by case-sensitive
        // substring: typing "ab" keeps "xab" but not "AB".
        if (nameEdit.getText().length() == 0) {

            brands.clear();
            brands.addAll(allBrands);
        } else {
            filteredBrands.clear();
            for (AuditBrandDataBean brand : allBrands) {
                //在brand名称中是否包含键盘中输入的文本
                if (brand.getName().contains(s)) {
                    filteredBrands.add(brand);
                }
            }

            brands.clear();
            brands.addAll(filteredBrands);
        }

        brandAdapter.setData(brands, brandPopup);

        // The cursor is kept at the end and nameEdit is refocused, so typing goes on while the
        // dropdown shows.
        nameEdit.setSelection(nameEdit.getText().length());
        nameEdit.setFocusable(true);
        nameEdit.setFocusableInTouchMode(true);
        nameEdit.requestFocus();
        // show() runs with focusable off, so nameEdit keeps its input while the list opens;
        // focusable is turned back on afterwards.
        brandPopup.setFocusable(false);
        brandPopup.show();
        brandPopup.setFocusable(true);
    }


}
