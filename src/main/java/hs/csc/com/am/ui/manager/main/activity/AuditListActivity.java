/*
 * Lists goods waiting for audit, with a search by category name and goods code, a stored search
 * history, select-all and a batch-audit dialog. The search and batch controls exist twice: once in
 * a header view that scrolls as the first RecyclerView row, and once as "_top" views in the
 * activity layout; the select-all boxes are kept in step. Each DataCouponBean in couponList stores
 * its selection as "1" or "0", and both batch audit and the select-all boxes read it. Goods-list
 * and brand-list requests share resultHandler and are told apart by their request codes. loadData
 * is the common entry for loading, and reloadFirstPage is its public page-1 form.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.db.HistoryStore;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.manager.main.adapter.AuditBrandAdapter;
import hs.csc.com.am.ui.manager.main.adapter.AuditListAdapter;
import hs.csc.com.am.ui.manager.main.adapter.HeaderFooterAdapter;
import hs.csc.com.am.ui.manager.main.adapter.StringListAdapter;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.bean.DataCouponBean;
import hs.csc.com.am.view.ConfirmDialog2;
import hs.csc.com.am.view.DialogHelper;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;
import java.util.List;

public class AuditListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request codes that tag goods-list and brand-list responses on the shared resultHandler.
     */
    static final int REQUEST_AUDIT_GOODS_LIST_TYPE1 = 111;
    static final int REQUEST_AUDIT_BRAND_LIST = 113;
    private TextView auditAllButton;
    private TextView checkAuditListButton;
    private TextView topAuditAllButton;
    private TextView topCheckAuditListButton;
    DropdownPopup spinnerPopup;
    ImageView arrowImage;
    private RelativeLayout spinnerLayout;
    private ConfirmDialog2 auditDialog;
    private LinearLayout codeLayout;
    LinearLayout allCheckLayout;
    LinearLayout topAllCheckLayout;
    AuditBrandAdapter spinnerAdapter;
    EditText nameEditText;
    EditText codeEditText;
    InputMethodManager inputMethodManager;
    AuditListAdapter innerAdapter;
    HeaderFooterAdapter headerAdapter;
    private ImageView searchCodeImage;
    /**
     * Stores searched goods codes with a timestamp; the history dropdown lists the 20 most recent.
     */
    private HistoryStore searchHistoryDao;
    ArrayList<String> historyList;
    ImageView searchArrowImage;
    private StringListAdapter historyPopupAdapter;
    private RelativeLayout searchLayout;
    private DropdownPopup historyPopup;
    CheckBox selectAllCheck;
    CheckBox topSelectAllBox;
    RecyclerView recyclerView;
    private View headerView;
    /**
     * Page sent with the goods-list request; a new search and reloadFirstPage both set it back to
     * 1.
     */
    int pageNumber = 1;
    /**
     * Category sent with each goods-list request; a search with an empty name field clears it.
     */
    String categoryId = "";
    String goodsName = "";
    String goodsCode = "";
    List<DataCouponBean> couponList = new ArrayList<>();
    /**
     * Audit status sent with every goods-list request; nothing in this class changes it.
     */
    String status = "0";
    /**
     * Entries shown by the brand dropdown; onCreate replaces it with a new empty list before
     * anything else reads it.
     */
    ArrayList<AuditBrandDataBean> brandList = new ArrayList<>();
    ArrayList<AuditBrandDataBean> filteredBrands = new ArrayList<>();
    ArrayList<AuditBrandDataBean> allBrands = new ArrayList<>();
    Handler resultHandler = new AuditListHandler(this);

    SmartRefreshLayout refreshLayout;
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // This case falls through on purpose: the top box first copies its state to the header
            // box, then the shared code below copies it back, so both boxes match. Every item is
            // then marked to that state once.
            case R.id.cb_audit_cboxedit_top:
                this.selectAllCheck.setChecked(this.topSelectAllBox.isChecked());
            case R.id.cb_audit_cboxedit:
                this.topSelectAllBox.setChecked(this.selectAllCheck.isChecked());
                if (this.selectAllCheck.isChecked()) {
                    for (DataCouponBean bean : this.couponList) {
                        bean.setIs_select("1");
                    }
                } else {
                    for (DataCouponBean bean2 : this.couponList) {
                        bean2.setIs_select("0");
                    }
                }
                // The wrapping header adapter is notified, so the header row and all item rows are
                // redrawn together.
                this.headerAdapter.notifyDataSetChanged();
                return;
            case R.id.et_code_id:
                // The dropdown arrows make these fields non-focusable. A tap makes the field
                // editable again and opens the keyboard; if the field is already focusable, the
                // tap does nothing here.
                if (!this.codeEditText.isFocusable()) {
                    focusEditText(this.codeEditText);
                    return;
                }
                return;
            case R.id.iv_arrow_dowm:
                // Stops the name field from keeping focus while the brand dropdown is used; a
                // second tap on the arrow closes the open dropdown.
                this.nameEditText.setFocusable(false);
                this.spinnerAdapter.setData(this.brandList, this.spinnerPopup);
                if (this.spinnerPopup.isShowing()) {
                    this.arrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                    this.spinnerPopup.dismiss();
                    return;
                }
                this.arrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                this.spinnerPopup.show();
                return;
            case R.id.iv_search_arrow:
                this.codeEditText.setFocusable(false);
                // The limit is passed as the string "20". If the history is null or empty, no
                // popup opens and the arrow stays pointing down.
                this.historyList = this.searchHistoryDao.queryRecent("20");
                if (this.historyList == null || this.historyList.size() == 0) {
                    this.searchArrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                    return;
                }
                this.searchArrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                this.historyPopupAdapter.setData(this.historyList, this.historyPopup);
                this.historyPopup.show();
                return;
            case R.id.iv_search_code:
                // The chained assignment stores the trimmed text both in the fields, for later
                // refresh and load-more, and in locals for this request.
                String code = this.goodsCode = this.codeEditText.getText().toString().trim();
                String name = this.goodsName = this.nameEditText.getText().toString().trim();
                ArrayList<String> list = this.searchHistoryDao.queryByName(code);
                // An empty code is never saved. A code already in the history is deleted and
                // inserted again with a new timestamp, so it moves to the top of the recent list
                // and is not listed twice.
                if (!TextUtils.isEmpty(code)) {
                    if (list.size() == 0) {
                        this.searchHistoryDao.insert(code, "" + System.currentTimeMillis());
                    } else {
                        this.searchHistoryDao.deleteByName(code);
                        this.searchHistoryDao.insert(code, "" + System.currentTimeMillis());
                    }
                }
                if (TextUtils.isEmpty(name)) {
                    this.categoryId = "";
                }
                // A new search always restarts at page 1 and keeps the field text in goodsName and
                // goodsCode for refresh and load-more.
                this.pageNumber = 1;
                ApiService.getGoodsAuditListType1(this, this.categoryId, name, code, this.status, "" + this.pageNumber, this.resultHandler, REQUEST_AUDIT_GOODS_LIST_TYPE1, false);
                return;
            case R.id.tv_all_audit:
            case R.id.tv_all_audit_top:
                // Joins the pid of each selected item with commas; for example, if the items with
                // pids 12 and 30 are selected, the text is "12,30" and num is 2.
                StringBuffer buffer = new StringBuffer();
                int num = 0;
                for (int i = 0; i < this.couponList.size(); i++) {
                    if ("1".equals(this.couponList.get(i).getIs_select())) {
                        num++;
                        if (buffer.length() == 0) {
                            buffer.append(this.couponList.get(i).getPid());
                        } else {
                            buffer.append("," + this.couponList.get(i).getPid());
                        }
                    }
                }
                // An empty list does nothing, and a list with no selected items shows a toast.
                // Otherwise the dialog is created once, reused on later taps, and given the joined
                // pids with DialogHelper.TYPE_AUDIT.
                if (this.couponList.size() != 0) {
                    if (num == 0) {
                        com.blankj.utilcode.util.ToastUtils.showShort("暂无商品需要审核，请先选中商品再进行审核");
                        return;
                    }
                    if (this.auditDialog == null) {
                        this.auditDialog = new ConfirmDialog2(this, R.style.custom_dialog);
                    }
                    this.auditDialog.show();
                    this.auditDialog.setMessage("是否批量将选中商品全部审核为", buffer.toString(), DialogHelper.TYPE_AUDIT);
                    return;
                }
                return;
            case R.id.tv_arrow_name:
                if (!this.nameEditText.isFocusable()) {
                    focusEditText(this.nameEditText);
                    return;
                }
                return;
            case R.id.tv_back:
                finish();
                return;
            case R.id.tv_check_audit_list:
            case R.id.tv_check_audit_list_top:
                startActivity(new Intent(this, AuditGoodsListActivity.class));
                return;
            default:
                return;
        }
    }

    /**
     * Makes the field focusable again, both in general and by touch, asks for focus and toggles
     * the soft keyboard. Any exception is printed and then ignored.
     */
    private void focusEditText(EditText editText) {
        try {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            this.inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit_list);
        this.inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        this.brandList = new ArrayList<>();
        // The header is inflated with no parent and added to HeaderFooterAdapter below, so these
        // controls scroll as the first list row.
        this.headerView = LayoutInflater.from(this).inflate(R.layout.activity_audit_list_top, null);
        View view = this.headerView;
        ((TextView) findViewById(R.id.textView_content)).setText("待审核商品");
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(this);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.rv_edit_good);
        searchCodeImage = view.findViewById(R.id.iv_search_code);
        nameEditText = view.findViewById(R.id.tv_arrow_name);
        nameEditText.setOnClickListener(this);
        auditAllButton = view.findViewById(R.id.tv_all_audit);
        checkAuditListButton = view.findViewById(R.id.tv_check_audit_list);
        selectAllCheck = view.findViewById(R.id.cb_audit_cboxedit);
        // These "_top" views come from the activity layout, not the header, and share the onClick
        // cases of their header twins.
        topAuditAllButton = findViewById(R.id.tv_all_audit_top);
        topCheckAuditListButton = findViewById(R.id.tv_check_audit_list_top);
        topSelectAllBox = findViewById(R.id.cb_audit_cboxedit_top);
        codeEditText = view.findViewById(R.id.et_code_id);
        spinnerLayout = view.findViewById(R.id.tl_sprinner_layout);
        codeLayout = view.findViewById(R.id.ll_code_layout);
        allCheckLayout = view.findViewById(R.id.ll_all_check_layout);
        topAllCheckLayout = findViewById(R.id.ll_all_check_layout_top);
        arrowImage = view.findViewById(R.id.iv_arrow_dowm);
        arrowImage.setOnClickListener(this);
        auditAllButton.setOnClickListener(this);
        topAuditAllButton.setOnClickListener(this);
        checkAuditListButton.setOnClickListener(this);
        topCheckAuditListButton.setOnClickListener(this);
        searchCodeImage.setOnClickListener(this);
        codeEditText.setOnClickListener(this);
        codeLayout.setOnClickListener(this);
        spinnerLayout.setOnClickListener(this);
        this.spinnerPopup = new DropdownPopup(this, spinnerLayout);
        this.spinnerAdapter = new AuditBrandAdapter(this);
        this.spinnerPopup.setAdapter(this.spinnerAdapter);
        this.searchArrowImage = view.findViewById(R.id.iv_search_arrow);
        this.searchLayout = view.findViewById(R.id.ll_search_layout);
        this.historyPopup = new DropdownPopup(this, this.searchLayout);
        this.historyPopupAdapter = new StringListAdapter(this);
        this.searchArrowImage.setOnClickListener(this);
        this.historyPopup.setAdapter(this.historyPopupAdapter);
        // Popup dismissals, focus changes, text changes and item picks all go to listener classes
        // that are given this activity.
        this.historyPopup.setOnDismissListener(new AuditListHistoryDismissListener(this));
        this.spinnerPopup.setOnDismissListener(new AuditListBrandDismissListener(this));
        this.codeEditText.setOnFocusChangeListener(new AuditListSearchFocusListener(this));
        this.spinnerAdapter.setListener(new AuditBrandSelectListener(this));
        this.historyPopupAdapter.setOnItemSelectListener(new AuditListHistorySelectListener(this));
        this.nameEditText.setOnFocusChangeListener(new AuditListFocusListener(this));
        this.nameEditText.addTextChangedListener(new AuditBrandTextWatcher(this));
        this.refreshLayout.setOnRefreshListener(new AuditListRefreshListener(this));
        this.refreshLayout.setOnLoadMoreListener(new AuditListLoadMoreListener(this));
        this.selectAllCheck.setOnClickListener(this);
        this.topSelectAllBox.setOnClickListener(this);
        this.innerAdapter = new AuditListAdapter(this);
        this.headerAdapter = new HeaderFooterAdapter(this.innerAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(manager);
        this.headerAdapter.addHeader(this.headerView);
        this.recyclerView.setAdapter(this.headerAdapter);
        // Sends the first requests before searchHistoryDao exists; the history store is read only
        // in click handlers, which run after onCreate returns.
        loadData();
        this.recyclerView.addOnScrollListener(new AuditListScrollListener(this));
        this.searchHistoryDao = new HistoryStore(this);
    }

    /**
     * Requests the goods list with the current category, name, code, status and page, and also
     * requests the brand list again each time.
     */
    private void loadData() {
        ApiService.getGoodsAuditListType1(this, this.categoryId, this.goodsName, this.goodsCode, this.status, "" + this.pageNumber, this.resultHandler, REQUEST_AUDIT_GOODS_LIST_TYPE1, false);
        ApiService.getAuditBrandList(this, this.resultHandler, REQUEST_AUDIT_BRAND_LIST, false);
    }

    /**
     * Goes back to page 1 with the search values it already has, then reloads both the goods and
     * the brand lists.
     */
    public final void reloadFirstPage() {
        this.pageNumber = 1;
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stores the state for one row, then scans the list. At the first "0", both select-all boxes
     * are unchecked and the scan stops. If it reaches the last index without finding one, both are
     * checked. For example, states "1","0","1" uncheck at index 1. Any value other than "0" counts
     * as selected.
     */
    public final void updateItemSelection(int position, String state) {
        this.couponList.get(position).setIs_select(state);
        for (int i = 0; i < this.couponList.size(); i++) {
            if ("0".equals(this.couponList.get(i).getIs_select())) {
                this.topSelectAllBox.setChecked(false);
                this.selectAllCheck.setChecked(false);
                return;
            } else if (i == this.couponList.size() - 1) {
                this.topSelectAllBox.setChecked(true);
                this.selectAllCheck.setChecked(true);
            }
        }
    }

}
