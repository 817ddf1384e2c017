/*
 * Lists on-sale products, filtered by brand and by product code, behind a search header that
 * scrolls as the first row of the list. Brands load into brandList for one dropdown. Searched
 * codes are kept in a HistoryStore that feeds a second dropdown, and a barcode scan can fill the
 * code field. Every goods request goes through ApiService.getCategoryList with the current brandId
 * and searchCode, the fixed argument "1" and code 111. page is set back to 1 before each fresh
 * search. Fields are package-visible, and the static helpers take the activity, so the listener
 * and handler classes built with this can read and change the shared state.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.db.HistoryStore;
import hs.csc.com.am.net.ApiService;
import app.tools.ActivityStack;
import hs.csc.com.am.ui.manager.main.adapter.AuditBrandAdapter;
import hs.csc.com.am.ui.manager.main.adapter.HeaderFooterAdapter;
import hs.csc.com.am.ui.manager.main.adapter.OnSaleAdapter;
import hs.csc.com.am.ui.manager.main.adapter.StringAdapter;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.bean.CategoryListBean;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;
import java.util.List;

public class OnSaleActivity extends BaseActivity implements View.OnClickListener {
    RefreshLayout refreshLayout;
    TextView titleText;
    EditText nameEdit;
    EditText codeEdit;
    DropdownPopup spinnerPopup;
    AuditBrandAdapter spinnerAdapter;
    RecyclerView recyclerView;
    ImageView arrowImage;
    ImageView searchArrowImage;
    InputMethodManager inputMethodManager;
    OnSaleAdapter goodsAdapter;
    HeaderFooterAdapter listAdapter;
    private RelativeLayout spinnerLayout;
    private LinearLayout searchLayout;
    private StringAdapter historyAdapter;
    private ImageView searchCodeImage;
    private LinearLayout codeLayout;
    private DropdownPopup historyPopup;
    private String unusedText = "";
    private String unusedText2 = "";
    /**
     * Passed with code 111 on goods requests and code 123 on the brand request.
     */
    Handler handler = new OnSaleHandler(this);
    /**
     * Starts at 1 and is set back to 1 on every new search or refresh.
     */
    int page = 1;
    List<CategoryListBean.DataEntity.VmlistEntity> goodsList = new ArrayList<>();
    /**
     * The brand list that the dropdown adapter is given each time the arrow is tapped.
     */
    ArrayList<AuditBrandDataBean> brandList = new ArrayList<>();
    ArrayList<AuditBrandDataBean> filteredBrands = new ArrayList<>();
    ArrayList<AuditBrandDataBean> allBrands = new ArrayList<>();
    private HistoryStore searchHistoryStore;
    ArrayList<String> historyList;
    private String scanResult = "";
    /**
     * Brand name passed in by the caller, or "" when none was passed. A search compares the typed
     * name against it.
     */
    String barName = "";
    /**
     * Brand filter sent with goods requests. It is "" when none was passed, or after a search
     * whose typed name no longer matches barName.
     */
    String brandId = "";
    /**
     * True once a brand name has come in through the intent or been set by markHasBarName.
     */
    boolean hasBarName = false;
    /**
     * Code sent with goods requests. It is set by a search or by an accepted scan.
     */
    String searchCode = "";

    // Always resets to the first page, whatever value is passed
    static int resetPage(OnSaleActivity activity, int page) {
        activity.page = 1;
        return 1;
    }

    /**
     * The dropdown and search taps turn focusability off, so this turns it back on before focusing
     * the field and toggling the soft keyboard. Any exception is printed and swallowed, so it
     * never reaches onClick.
     */
    private void focusEditText(EditText editText) {
        try {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets hasBarName to true and returns true. The value argument is not read.
     */
    static boolean markHasBarName(OnSaleActivity activity, boolean value) {
        activity.hasBarName = true;
        return true;
    }

    /**
     * Requests goods with the current brandId and searchCode. page is not passed here, so callers
     * set it themselves, as refresh does.
     */
    private void loadData() {
        ApiService.getCategoryList(this, "1", brandId, "1", searchCode, handler, 111, true);
    }

    /**
     * Puts page back to 1 before reloading, so the list starts over from the first page.
     */
    public final void refresh() {
        page = 1;
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a reply with request code 1 and result code 1 is handled. Anything else is ignored.
        // A missing extra throws, and the catch prints it.
        if (requestCode == 1 && resultCode == 1) {
            try {
                scanResult = data.getExtras().getString("result");
                // The whole string must be digits. For example, "6901234567890" is accepted, while
                // "AB12" or "" shows the error toast. An accepted scan only fills the field and
                // searchCode; nothing is searched until the search icon is tapped.
                if (scanResult.matches("[0-9]+")) {
                    codeEdit.setText(scanResult);
                    searchCode = scanResult;
                } else {
                    Toast.makeText(this, "条码错误，请手动输入", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_code_id:
                // Refocuses only when the field has been made non-focusable by one of the other
                // branches.
                if (!codeEdit.isFocusable()) {
                    focusEditText(codeEdit);
                }
                break;
            case R.id.iv_arrow_dowm:
                nameEdit.setFocusable(false);
                // brandList is handed to the adapter on every tap, so brands loaded after onCreate
                // still appear. A tap while the popup is open closes it and points the arrow down.
                spinnerAdapter.setData(brandList, spinnerPopup);
                if (spinnerPopup.isShowing()) {
                    arrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                    spinnerPopup.dismiss();
                } else {
                    arrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                    spinnerPopup.show();
                }
                break;
            case R.id.iv_search_arrow:
                codeEdit.setFocusable(false);
                // Passes "20" to queryRecent. A null or empty result shows a toast, keeps the down
                // arrow and returns without opening the popup.
                historyList = searchHistoryStore.queryRecent("20");
                if (historyList == null || historyList.size() == 0) {
                    ToastUtils.showShort("未查询到历史信息");
                    searchArrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                    return;
                }
                searchArrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                historyAdapter.setData(historyList, historyPopup);
                historyPopup.show();
                break;
            case R.id.iv_search_code:
                String brandName = nameEdit.getText().toString().trim();
                // A typed name that differs from barName drops the brand filter, while an empty
                // field keeps it. For example, opened with barName "A" and bid "7": typing "B"
                // searches with brandId "", and leaving "A" keeps "7".
                if (!TextUtils.isEmpty(brandName) && !brandName.equals(barName)) {
                    brandId = "";
                }
                codeEdit.setFocusable(false);
                searchCode = codeEdit.getText().toString().trim();
                // The lookup runs even for an empty code, but only a non-empty code is stored. An
                // existing entry is deleted and stored again with the current time, so each code
                // appears once and its time is refreshed.
                ArrayList<String> list = searchHistoryStore.queryByName(searchCode);
                if (!TextUtils.isEmpty(searchCode)) {
                    if (list.size() == 0) {
                        searchHistoryStore.insert(searchCode, "" + System.currentTimeMillis());
                    } else {
                        searchHistoryStore.deleteByName(searchCode);
                        searchHistoryStore.insert(searchCode, "" + System.currentTimeMillis());
                    }
                }
                // The same request as loadData, made after the page reset.
                page = 1;
                ApiService.getCategoryList(this, "1", brandId, "1", searchCode, handler, 111, true);
                break;
            case R.id.ll_code_layout:
                // Opens the scanner with request code 1, which onActivityResult checks for.
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, 1);
                break;
            case R.id.tv_arrow_name:
                if (!nameEdit.isFocusable()) {
                    focusEditText(nameEdit);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ware_house_collapsing);

        ((TextView) findViewById(R.id.textView_content)).setText("在售商品");
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        goodsAdapter = new OnSaleAdapter(this);

        // Inflated with no parent and later added as the list header. That is why the search
        // widgets are looked up in headerView rather than in the activity layout.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_ware_house_collapsing2, null);
        recyclerView = (RecyclerView) findViewById(R.id.rv_edit_good);
        searchCodeImage = (ImageView) headerView.findViewById(R.id.iv_search_code);
        searchCodeImage.setOnClickListener(this);
        nameEdit = (EditText) headerView.findViewById(R.id.tv_arrow_name);
        nameEdit.setOnClickListener(this);
        codeEdit = (EditText) headerView.findViewById(R.id.et_code_id);
        codeEdit.setOnClickListener(this);
        spinnerLayout = (RelativeLayout) headerView.findViewById(R.id.tl_sprinner_layout);
        codeLayout = (LinearLayout) headerView.findViewById(R.id.ll_code_layout);
        titleText = (TextView) headerView.findViewById(R.id.tv_title);

        codeLayout.setOnClickListener(this);
        spinnerLayout.setOnClickListener(this);
        spinnerPopup = new DropdownPopup(this, spinnerLayout);
        spinnerAdapter = new AuditBrandAdapter(this);
        spinnerPopup.setAdapter(spinnerAdapter);
        spinnerPopup.setOnDismissListener(new OnSaleArrowDismissListener(this));
        searchArrowImage = (ImageView) headerView.findViewById(R.id.iv_search_arrow);
        arrowImage = (ImageView) headerView.findViewById(R.id.iv_arrow_dowm);
        arrowImage.setOnClickListener(this);
        searchLayout = (LinearLayout) headerView.findViewById(R.id.ll_search_layout);
        historyPopup = new DropdownPopup(this, searchLayout);
        historyAdapter = new StringAdapter(this);
        searchArrowImage.setOnClickListener(this);
        historyPopup.setAdapter(historyAdapter);
        historyPopup.setOnDismissListener(new OnSaleSearchDismissListener(this));

        Intent intent = getIntent();
        // Both extras may be absent. null or empty values become "", so later equals checks and
        // requests never see null. hasBarName is set only when a name arrived.
        brandId= intent.getStringExtra("bid");
        barName= intent.getStringExtra("barName");

        if (TextUtils.isEmpty(brandId)) {
            brandId= "";
        }
        if (TextUtils.isEmpty(barName)) {
            barName= "";
        }else {
            hasBarName = true;
        }
        nameEdit.setText(barName);
        // Gives the goods adapter the starting brand name and id.
        goodsAdapter.setFilter(barName,brandId);

        // Shows zero until results arrive.
        titleText.setText("共计0个商品");
        listAdapter = new HeaderFooterAdapter(goodsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The header must be added before the list is shown so that it is the first row.
        listAdapter.addHeader(headerView);
        recyclerView.setAdapter(listAdapter);

        spinnerPopup.setOnDismissListener(new OnSaleDismissListener(this));
        nameEdit.setOnFocusChangeListener(new OnSaleFocusChangeListener(this));
        spinnerAdapter.setListener(new OnSaleBrandSelectListener(this));
        nameEdit.addTextChangedListener(new OnSaleBrandSearchWatcher(this));
        historyAdapter.setOnItemSelectListener(new OnSaleHistorySelectListener(this));
        codeEdit.setOnFocusChangeListener(new OnSaleInputFocusListener(this));

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnSaleRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new OnSaleLoadMoreListener(this));
        // The first load uses the filters from the intent. The history store is created after this
        // call, and in this class it is used only from click paths.
        loadData();

        ActivityStack.addClosableActivity(this);

        searchHistoryStore = new HistoryStore(this);

        // Brands come back under code 123. This call passes false where the goods requests pass
        // true.
        ApiService.getBrandList(this,handler,123,false);
    }
}
