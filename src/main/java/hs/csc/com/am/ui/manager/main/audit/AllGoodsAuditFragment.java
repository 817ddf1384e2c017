/*
 * Shows a paged list of goods for audit, with a header row that holds a company-name filter and a
 * goods-code search. Requests go through ApiService with responseHandler, an
 * AllGoodsMessageHandler that fills couponList and the brand lists and refreshes the adapters. The
 * refresh, load-more, popup, focus and text listeners all receive this fragment and work on its
 * package-private fields directly. Search keywords are saved in HistoryStore and offered again
 * from a dropdown. historyStore is set in onCreate and the views in onCreateView, so clicks depend
 * on both having run.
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

/**
 * Goods audit page with a company-name filter and a goods-code search with history. Requests carry
 * reply codes 111, 113 and 123 for responseHandler.
 */
public final class AllGoodsAuditFragment extends BaseFragment implements View.OnClickListener {

    RecyclerView recyclerView;
    /**
     * Both inputs live in the list header. Tapping a popup arrow makes them non-focusable, and
     * tapping the field itself makes it focusable again through focusInput.
     */
    EditText codeEdit;
    EditText nameEdit;
    /**
     * Brand dropdown anchored to spinnerLayout; the name arrow opens and closes it.
     */
    DropdownPopup brandPopup;
    /**
     * History dropdown anchored to searchLayout; it is shown only when the stored history is
     * non-empty.
     */
    private DropdownPopup searchPopup;
    /**
     * The handler ends its refresh and load-more animations, and turns load-more off when a page
     * comes back empty.
     */
    SmartRefreshLayout refreshLayout;
    /**
     * Pages start at 1. A new search or becoming visible resets this to 1.
     */
    int pageNo = 1;
    /**
     * Filter values sent with every list request. brandId is cleared whenever the name field is
     * empty.
     */
    String brandId = "";
    /**
     * goodsName and goodsCode are read, trimmed, from nameEdit and codeEdit on each search click.
     * This class never assigns auditStatus, so requests send whatever it holds, initially empty.
     */
    String goodsName = "";
    String auditStatus = "";
    String goodsCode = "";
    /**
     * Rows behind goodsAdapter: reply 111 replaces them and reply 112 appends to them.
     */
    List<DataCouponBean> couponList = new ArrayList<>();
    /**
     * Brands the dropdown is filled from. Replies 113 and 123 put the same items here as in
     * allBrands.
     */
    ArrayList<AuditBrandDataBean> brandsShown = new ArrayList<>();
    AuditBrandAdapter brandAdapter;
    ArrayList<AuditBrandDataBean> filteredBrands = new ArrayList<>();
    /**
     * Full brand list from the latest successful brand reply.
     */
    ArrayList<AuditBrandDataBean> allBrands = new ArrayList<>();
    /**
     * goodsAdapter holds the rows. goodsHeaderAdapter wraps it with headerView as the first row
     * and is the adapter notified after data changes.
     */
    AuditGoodsAdapter goodsAdapter;
    HeaderFooterAdapter goodsHeaderAdapter;
    /**
     * Built with the field, so it exists before any request; the reply kind is chosen by msg.what.
     */
    Handler responseHandler = new AllGoodsMessageHandler(this);
    /**
     * Set in onCreateView and needed by focusInput.
     */
    InputMethodManager inputMethodManager;
    /**
     * Result of queryRecent("20"), reloaded on every history-arrow tap; it stays null until the
     * first tap.
     */
    ArrayList<String> historyList;
    /**
     * Each arrow points up while its popup is open and down after it closes.
     */
    ImageView nameArrow;
    ImageView searchArrow;
    private ImageView searchCodeButton;
    private RelativeLayout spinnerLayout;
    private LinearLayout codeLayout;
    private HistoryStore historyStore;
    private StringListAdapter historyAdapter;
    private RelativeLayout searchLayout;

    /**
     * 动态获取焦点
     */
    private void focusInput(EditText editText) {
        // Focusability is restored before requestFocus, because requestFocus does nothing on a
        // non-focusable view. Exceptions are only logged.
        try {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            //自动弹出键盘
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        // spinnerLayout and codeLayout are registered for clicks too, but their ids have no case
        // here, so their taps do nothing.
        switch (view.getId()) {
            case R.id.tv_arrow_name:
                // Only a non-focusable field is reactivated. toggleSoftInput toggles, so a second
                // call while editing would hide the keyboard again.
                if (!nameEdit.isFocusable()) {
                    focusInput(nameEdit);
                }
                break;
            case R.id.iv_search_code:
                // Both fields are read at search time, so a typed brand name goes out as goodsName
                // even if no brand was picked.
                goodsCode = codeEdit.getText().toString().trim();
                goodsName = nameEdit.getText().toString().trim();
                //查询数据库，判断是否存在
                ArrayList<String> names = historyStore.queryByName(goodsCode);
                // Blank keywords are never stored. A known keyword is deleted and re-inserted with
                // the current time, so it moves to newest instead of being duplicated.
                if (!TextUtils.isEmpty(goodsCode)) {
                    if (names.size() == 0) {
                        historyStore.insert(goodsCode, System.currentTimeMillis() + "");
                    } else {
                        historyStore.deleteByName(goodsCode);
                        historyStore.insert(goodsCode, System.currentTimeMillis() + "");
                    }
                }

                // Emptying the name text also drops the chosen brand id, so the search isn't
                // filtered by a brand no longer shown.
                if (TextUtils.isEmpty(goodsName)) {
                    brandId = "";
                }

                // A new search always restarts at page 1.
                pageNo = 1;
                // Code 111 routes the reply to the handler's first-page case, which replaces
                // couponList.
                ApiService.getGoodsAuditListType1(getActivity(), brandId, goodsName, goodsCode, auditStatus, pageNo + "", responseHandler, 111, true);
                break;

            case R.id.iv_arrow_dowm:
                // nameEdit is made non-focusable so its next tap passes the isFocusable check in
                // case tv_arrow_name and focusInput re-enables it.
                nameEdit.setFocusable(false);
                // The popup is filled from brandsShown, not from the text-filtered list.
                brandAdapter.setData(brandsShown, brandPopup);
                // The arrow toggles the popup, and its icon follows the open state.
                if (brandPopup.isShowing()) {
                    nameArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                    brandPopup.dismiss();
                } else {
                    nameArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                    brandPopup.show();
                }
                break;
            case R.id.iv_search_arrow:
                // Both fields lose focusability while history is shown, so tapping either
                // afterwards calls focusInput again.
                codeEdit.setFocusable(false);
                nameEdit.setFocusable(false);
                // History is reloaded on every tap, so newly stored keywords appear.
                historyList = historyStore.queryRecent("20");
                // Null and empty history are treated alike: the popup stays closed and the arrow
                // points down.
                if ((historyList != null && historyList.size() == 0) || historyList == null) {
                    searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                } else {
                    searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                    historyAdapter.setData(historyList, searchPopup);
                    searchPopup.show();
                }
                break;

            // The same focus toggle as the name field, applied to the code field.
            case R.id.et_code_id:
                if (!codeEdit.isFocusable()) {
                    focusInput(codeEdit);
                }
                break;
        }

    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The store is obtained in onCreate, so it is kept when the view is recreated.
        historyStore = HistoryStore.getInstance(getActivity());

    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false; the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.activity_fragment_audit_list, container, false);
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);//获取软键盘实例对象imm
        // The header is inflated without a parent and added as the list's first row. Its views are
        // therefore looked up on headerView, not on view.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_audit_list_fragment_top, null);
        goodsAdapter = new AuditGoodsAdapter(getActivity());

        // Only the refresh layout and list come from the fragment layout; every other view is in
        // the header.
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rv_edit_good);
        searchCodeButton = headerView.findViewById(R.id.iv_search_code);
        nameEdit = headerView.findViewById(R.id.tv_arrow_name);
        codeEdit = headerView.findViewById(R.id.et_code_id);
        spinnerLayout = headerView.findViewById(R.id.tl_sprinner_layout);
        codeLayout = headerView.findViewById(R.id.ll_code_layout);
        searchArrow = headerView.findViewById(R.id.iv_search_arrow);
        searchLayout = headerView.findViewById(R.id.ll_search_layout);
        nameArrow = headerView.findViewById(R.id.iv_arrow_dowm);
        // This fragment is the click listener for every control in the header.
        nameArrow.setOnClickListener(this);
        searchCodeButton.setOnClickListener(this);

        codeEdit.setOnClickListener(this);
        nameEdit.setOnClickListener(this);
        codeLayout.setOnClickListener(this);
        spinnerLayout.setOnClickListener(this);

        // Each popup is tied to its own layout: brands to spinnerLayout, history to searchLayout.
        brandPopup = new DropdownPopup(getActivity(), spinnerLayout);
        // Picks in the brand popup go to BrandSelectListener2, which is set below.
        brandAdapter = new AuditBrandAdapter(getActivity());
        brandPopup.setAdapter(brandAdapter);

        searchPopup = new DropdownPopup(getActivity(), searchLayout);
        historyAdapter = new StringListAdapter(getActivity());
        searchArrow.setOnClickListener(this);
        searchPopup.setAdapter(historyAdapter);
        // Every listener here is given this fragment and reads its fields when it fires.
        searchPopup.setOnDismissListener(new SearchArrowResetListener(this));

        brandPopup.setOnDismissListener(new ArrowDismissListener2(this));
        // Focus changes on both inputs go to their own listeners.
        codeEdit.setOnFocusChangeListener(new CodeFocusListener2(this));
        nameEdit.setOnFocusChangeListener(new NameFocusListener2(this));

        // Brand picks, typing in nameEdit and history taps each have their own listener, and all
        // of them act on this fragment's fields.
        brandAdapter.setListener(new BrandSelectListener2(this));
        nameEdit.addTextChangedListener(new AuditSearchWatcher(this));
        historyAdapter.setOnItemSelectListener(new ItemSelectListener(this));
        // Load-more raises pageNo and requests with code 112, so that page is appended rather than
        // replacing the list.
        refreshLayout.setOnRefreshListener(new AllGoodsRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new AllGoodsLoadMoreListener(this));

        // goodsHeaderAdapter wraps goodsAdapter, so row positions in the RecyclerView are shifted
        // by the header.
        goodsHeaderAdapter = new HeaderFooterAdapter(goodsAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // A vertical linear list, one goods row under another.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The header is added before the adapter is attached, so it is present from the first
        // layout.
        goodsHeaderAdapter.addHeader(headerView);
        recyclerView.setAdapter(goodsHeaderAdapter);
        return view;
    }


    @Override
    public void onDestroy() {
        // Only the base class runs here; no listener or handler is detached.
        super.onDestroy();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the page becomes visible, the list reloads from page 1 with the current
        // filters.
        if (isVisibleToUser) {
            //展示
            pageNo = 1;
            // Code 111 makes the reply replace the list, so rows from an earlier visit are
            // dropped.
            ApiService.getGoodsAuditListType1(getActivity(), brandId, goodsName, goodsCode, auditStatus,
                    pageNo + "", responseHandler, 111, true);
            // 企业名称接口
            if ("0".equals(AppGlobals.shoppeId)) {
                ApiService.getAuditBrandList(getActivity(), responseHandler, 113, false);
            } else {
                ApiService.getBrandList(getActivity(), responseHandler, 123, false);
            }
        }
    }

}
