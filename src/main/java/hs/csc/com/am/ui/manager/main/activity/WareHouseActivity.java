/*
 * Shows warehouse products, with a header title counting those that need editing before going on
 * sale, filtered by brand and by product code. The search widgets sit in a header view that the
 * list shows as its first row. Brands load into brandList for a dropdown, and past codes from a
 * HistoryStore fill a second dropdown. A barcode scan can put a code into the field. Goods
 * requests call ApiService.getCategoryList with brandId, searchCode, the fixed argument "-1" and
 * code 111, and page returns to 1 for each new search. Package-visible fields and the static
 * helpers let the listener and handler classes built with this change shared state.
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
import hs.csc.com.am.ui.manager.main.adapter.StringAdapter;
import hs.csc.com.am.ui.manager.main.adapter.WareHouseAdapter;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.bean.CategoryListBean;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;
import java.util.List;

public class WareHouseActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public, unlike the other views here, so code outside this class can reach the refresh
     * control.
     */
    public RefreshLayout refreshLayout;
    TextView titleText;
    EditText nameEdit;
    EditText codeEdit;
    DropdownPopup spinnerPopup;
    AuditBrandAdapter spinnerAdapter;
    RecyclerView recyclerView;
    ImageView arrowImage;
    ImageView searchArrowImage;
    InputMethodManager inputMethodManager;
    WareHouseAdapter goodsAdapter;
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
     * Given to the goods requests with code 111 and to the brand request with code 123.
     */
    Handler handler = new WareHouseHandler(this);
    /**
     * One-based page counter, set to 1 whenever a new search starts.
     */
    int page = 1;
    List<CategoryListBean.DataEntity.VmlistEntity> goodsList = new ArrayList<>();
    /**
     * Handed to the brand dropdown adapter on each arrow tap.
     */
    ArrayList<AuditBrandDataBean> brandList = new ArrayList<>();
    ArrayList<AuditBrandDataBean> filteredBrands = new ArrayList<>();
    ArrayList<AuditBrandDataBean> allBrands = new ArrayList<>();
    private HistoryStore searchHistoryStore;
    ArrayList<String> historyList;
    private String scanResult = "";
    /**
     * Brand name supplied by the caller, or "". A search compares the typed name with it before
     * keeping brandId.
     */
    String barName = "";
    /**
     * Brand filter for goods requests. It is "" when none was supplied or when the typed name
     * differs from barName at search time.
     */
    String brandId = "";
    /**
     * Set when the intent carries a brand name or when markHasBarName runs.
     */
    boolean hasBarName = false;
    /**
     * Holds the last searched or scanned code and is sent with each goods request.
     */
    String searchCode = "";

    // Always resets to the first page, whatever value is passed
    static int resetPage(WareHouseActivity activity, int page) {
        activity.page = 1;
        return 1;
    }

    /**
     * Other branches make the fields non-focusable, so focusability is restored first, then focus
     * is requested and the keyboard toggled. Exceptions are printed and not rethrown.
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
     * Always stores true and returns true. The value argument is ignored.
     */
    static boolean markHasBarName(WareHouseActivity activity, boolean value) {
        activity.hasBarName = true;
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only when both the request code and the result code are 1. A null extras bundle or
        // result throws inside the try and is only printed.
        if (requestCode == 1 && resultCode == 1) {
            try {
                scanResult = data.getExtras().getString("result");
                // Matches only when every character is a digit. "6901234567890" fills the field
                // and searchCode, while "12-34" or an empty result shows the barcode-error toast.
                // No search is sent from here.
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
                // Only runs when the field is not focusable, which the dropdown and search
                // branches cause.
                if (!codeEdit.isFocusable()) {
                    focusEditText(codeEdit);
                }
                break;
            case R.id.iv_arrow_dowm:
                nameEdit.setFocusable(false);
                // The adapter receives brandList on every tap, so it always shows the latest
                // loaded brands. Tapping again while the popup shows closes it.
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
                // Asks the store with "20". With no entries the user gets a toast and the arrow
                // stays down. Otherwise the popup opens with the stored codes.
                historyList = searchHistoryStore.queryRecent("20");
                if (historyList == null || historyList.size() == 0) {
                    ToastUtils.showShort("未查询到历史信息");
                    searchArrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                } else {
                    searchArrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                    historyAdapter.setData(historyList, historyPopup);
                    historyPopup.show();
                }
                break;
            case R.id.iv_search_code:
                String brandName = nameEdit.getText().toString().trim();
                // Clears the brand filter only when the typed name is non-empty and differs from
                // barName. For example, opened with barName "A" and bid "7": typing "C" sends
                // brandId "", and an empty field still sends "7".
                if (!TextUtils.isEmpty(brandName) && !brandName.equals(barName)) {
                    brandId = "";
                }
                codeEdit.setFocusable(false);
                searchCode = codeEdit.getText().toString().trim();
                // Queried before the emptiness check, but only a non-empty code is written. A code
                // already stored is removed and inserted again with the current time, which avoids
                // a second copy and refreshes its time.
                ArrayList<String> list = searchHistoryStore.queryByName(searchCode);
                if (!TextUtils.isEmpty(searchCode)) {
                    if (list.size() == 0) {
                        searchHistoryStore.insert(searchCode, "" + System.currentTimeMillis());
                    } else {
                        searchHistoryStore.deleteByName(searchCode);
                        searchHistoryStore.insert(searchCode, "" + System.currentTimeMillis());
                    }
                }
                page = 1;
                // Passes "-1" where the on-sale list passes "1", with the same code 111 for the
                // reply.
                ApiService.getCategoryList(this, "1", brandId, "-1", searchCode, handler, 111, true);
                break;
            case R.id.ll_code_layout:
                // Starts the scanner with request code 1 so that onActivityResult picks up its
                // reply.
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

        ((TextView) findViewById(R.id.textView_content)).setText("商品仓库");
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        goodsAdapter = new WareHouseAdapter(this);

        // Inflated without a parent and added at addHeader below. The search widgets are found
        // through headerView because they live there, not in the activity layout.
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
        spinnerPopup.setOnDismissListener(new WareHouseArrowResetListener(this));
        searchArrowImage = (ImageView) headerView.findViewById(R.id.iv_search_arrow);
        arrowImage = (ImageView) headerView.findViewById(R.id.iv_arrow_dowm);
        arrowImage.setOnClickListener(this);
        searchLayout = (LinearLayout) headerView.findViewById(R.id.ll_search_layout);
        historyPopup = new DropdownPopup(this, searchLayout);
        historyAdapter = new StringAdapter(this);
        searchArrowImage.setOnClickListener(this);
        historyPopup.setAdapter(historyAdapter);
        historyPopup.setOnDismissListener(new WareHouseSearchDismissListener(this));

        Intent intent = getIntent();
        // Missing or empty extras are turned into "". hasBarName becomes true only when a brand
        // name came in.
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
        // Gives the adapter the starting brand name and id.
        goodsAdapter.setBrandInfo(barName,brandId);

        // The count reads zero until the first reply comes in.
        titleText.setText("共计0个商品需编辑上架");
        listAdapter = new HeaderFooterAdapter(goodsAdapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Added before setAdapter so the header is in place when the list first draws.
        listAdapter.addHeader(headerView);
        recyclerView.setAdapter(listAdapter);

        spinnerPopup.setOnDismissListener(new WareHouseArrowDismissListener(this));
        nameEdit.setOnFocusChangeListener(new WareHouseFocusListener(this));
        spinnerAdapter.setListener(new WareHouseBrandSelectListener(this));
        nameEdit.addTextChangedListener(new WareHouseSearchTextWatcher(this));
        historyAdapter.setOnItemSelectListener(new WareHouseHistorySelectListener(this));
        codeEdit.setOnFocusChangeListener(new WareHouseInputFocusListener(this));

        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new WareHouseRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new WareHouseLoadMoreListener(this));
        // Initial load with the intent's brand and an empty code. Unlike the refresh path, it does
        // not go through a helper, so any change to the request arguments must be made here and in
        // the search branch.
        ApiService.getCategoryList(this, "1", brandId, "-1", searchCode, handler, 111, true);
        ActivityStack.addClosableActivity(this);

        searchHistoryStore = new HistoryStore(this);

        // Requests the brand list under code 123, passing false where the goods requests pass
        // true.
        ApiService.getDanpinBrandList(this,handler,123,false);
    }
}
