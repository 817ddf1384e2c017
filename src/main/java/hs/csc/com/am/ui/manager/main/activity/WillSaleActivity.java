/*
 * Shows a paged goods list filtered by brand and barcode. onCreate inflates a separate header view
 * holding the brand field, the barcode field and two dropdowns, and wraps goodsAdapter so that
 * view sits above the goods. It wires listener classes that work on this activity's
 * package-private fields, then requests goods page 1 (answered as 111) and the brand list
 * (answered as 123). The search button sends barCode and brandId to getCategoryList, while a scan
 * result only fills barCode.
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
import hs.csc.com.am.ui.manager.main.adapter.WillSaleAdapter;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.bean.CategoryListBean.DataEntity.VmlistEntity;
import hs.csc.com.am.util.Logger;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;
import java.util.List;

public class WillSaleActivity extends BaseActivity implements View.OnClickListener {
    RecyclerView goodsRecyclerView;
    private RelativeLayout spinnerLayout;
    private LinearLayout codeLayout;
    /**
     * brandPopup hangs under spinnerLayout and shows brandList through brandAdapter. brandArrow
     * shows whether it is open.
     */
    DropdownPopup brandPopup;
    AuditBrandAdapter brandAdapter;
    TextView titleView;
    EditText brandInput;
    EditText codeInput;
    private ImageView searchCodeButton;
    InputMethodManager inputMethodManager;
    WillSaleAdapter goodsAdapter;
    RefreshLayout refreshLayout;
    HeaderFooterAdapter wrapperAdapter;
    private HistoryStore historyStore;
    /**
     * Reassigned from historyStore each time the search arrow is tapped, then handed to
     * historyAdapter along with historyPopup.
     */
    ArrayList<String> historyList;
    ImageView searchArrow;
    ImageView brandArrow;
    private StringAdapter historyAdapter;
    private LinearLayout searchLayout;
    private DropdownPopup historyPopup;
    /**
     * Page counter for load-more. It is reset to 1 before a fresh query; the 111 reply sets it
     * to 2 and each 112 reply raises it.
     */
    int pageIndex = 1;
    private String pendingText = "";
    private String searchText = "";
    /**
     * Holds the last scanner result; only an all-digit value is copied into barCode.
     */
    private String scanResult = "";
    List<VmlistEntity> goodsList = new ArrayList<>();
    /**
     * brandList is what brandAdapter is given each time the brand arrow is tapped.
     */
    ArrayList<AuditBrandDataBean> brandList = new ArrayList<>();
    ArrayList<AuditBrandDataBean> filteredBrands = new ArrayList<>();
    ArrayList<AuditBrandDataBean> allBrands = new ArrayList<>();
    /**
     * The brand name from the "barName" extra, or "" when it is missing. A search clears brandId
     * when the typed brand text differs from this value.
     */
    String brandName = "";
    /**
     * The barcode filter. The search button fills it from codeInput, and an all-digit scan result
     * fills it too.
     */
    String barCode = "";
    /**
     * The brand id from the "bid" extra. onCreate turns a missing or empty value into "", so it is
     * never null afterwards.
     */
    String brandId = "";
    /**
     * onCreate sets this to true only when a non-empty brand name arrives in the intent.
     */
    boolean searchEnabled = false;
    /**
     * Created with the field initializers, before onCreate runs, so it exists when the first
     * requests are sent.
     */
    Handler handler = new WillSaleHandler(this);
    /**
     * Makes a field focusable, focuses it and toggles the soft keyboard. Any exception is only
     * printed, and the field stays as far as the steps got.
     */
    private void focusEditText(EditText et) {
        try {
            et.setFocusable(true);
            et.setFocusableInTouchMode(true);
            et.requestFocus();
            inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
    /**
     * First-page query with the current brandId and barCode. Page "1" and status "0" are fixed here,
     * and the reply goes to case 111.
     */
    private void requestGoodsList() {
            ApiService.getCategoryList(this, "1", brandId, "0", barCode, handler, 111, true);
    }
    // 加载商品列表
    public final void reloadGoods() {
        // Only the page counter is reset here, because requestGoodsList always asks for page "1".
        pageIndex = 1;
        requestGoodsList();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, used when the code layout starts the scanner, together with result
        // code 1 is handled; any other result is ignored.
        if (requestCode == 1) {
            if (resultCode == 1) {
                try {
                    // A missing intent or missing extras throw inside the try and are only
                    // printed, so codeInput and barCode stay unchanged.
                    scanResult = data.getExtras().getString("result");
                    // Only digits are accepted. For example, "6901234567890" fills codeInput and
                    // barCode, while "ABC-123" or "" shows the toast. No search is sent here.
                    if (scanResult.matches("[0-9]+")) {
                        codeInput.setText(scanResult);
                        barCode = scanResult;
                    } else {
                        Toast.makeText(this, "条码错误，请手动输入", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                //返回
                finish();
                break;
            case R.id.et_code_id:
                // Focus is granted only when the field is not yet focusable, so tapping a field
                // that is already focusable does not toggle the keyboard again.
                if (!codeInput.isFocusable()) {
                    focusEditText(codeInput);
                }
                break;

            case R.id.iv_search_code:
                String textname = brandInput.getText().toString().trim();
                // A typed brand that differs from brandName clears brandId, so the query is no
                // longer tied to the brand passed in. An empty field keeps brandId.
                if (!TextUtils.isEmpty(textname) && !textname.equals(brandName)) {
                    //清空刚刚进来传递的brandId
                    brandId = "";
                }
                // codeInput stops being focusable after a search, and the next tap on it goes
                // through focusEditText.
                codeInput.setFocusable(false);
                //获取文字
                barCode = codeInput.getText().toString().trim();
                //判断有没有重复ID数据
                ArrayList<String> ids = historyStore.queryByName(barCode);
                // Blank codes are not recorded. A code already in history is deleted and inserted
                // again with the current time, so it appears once with a fresh timestamp. For
                // example, searching "123" twice leaves one "123" entry.
                if (!TextUtils.isEmpty(barCode)) {
                    if (ids.size() == 0) {
                        historyStore.insert(barCode, System.currentTimeMillis() + "");
                    } else {
                        historyStore.deleteByName(barCode);
                        historyStore.insert(barCode, System.currentTimeMillis() + "");
                    }
                }

                pageIndex = 1;
                //请求商品列表
                    ApiService.getCategoryList(this, "1", brandId, "0", barCode,  handler, 111, true);

                break;
            case R.id.ll_code_layout:
                // Request code 1 is the one onActivityResult checks for.
                Intent openCameraIntent = new Intent(this, CaptureActivity.class);
                startActivityForResult(openCameraIntent, 1);
                break;
            case R.id.tv_arrow_name:
                //点击或者获取焦点时键盘弹出
                if (!brandInput.isFocusable()) {
                    focusEditText(brandInput);
                }
                break;
            case R.id.iv_arrow_dowm:
                // brandInput loses focusability while the dropdown toggles, and the adapter is
                // given brandList on every tap so the popup shows its current contents.
                brandInput.setFocusable(false);
                brandAdapter.setData(brandList, brandPopup);
                // The arrow image follows the popup: up while it is shown, down once it is
                // dismissed.
                if (brandPopup.isShowing()) {
                    brandArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                    brandPopup.dismiss();
                } else {
                    brandArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                    brandPopup.show();
                }
                break;
            case R.id.iv_search_arrow:
                codeInput.setFocusable(false);
                // History is read again on every tap. With no entries, a toast appears, the arrow
                // stays down and the popup does not open.
                historyList = historyStore.queryRecent("20");
                if (historyList == null || historyList.size() == 0) {
                    ToastUtils.showShort("未查询到历史信息");
                    searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                } else {
                    searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                    historyAdapter.setData(historyList, historyPopup);
                    historyPopup.show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ware_house_collapsing);
        ((TextView) findViewById(R.id.textView_content)).setText("待售商品");
        ((TextView) findViewById(R.id.tv_back)).setOnClickListener(this);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        goodsAdapter = new WillSaleAdapter(this);
        // The search controls live in this separately inflated view, which becomes the list
        // header, so their lookups go through searchview rather than the activity layout.
        View searchview = LayoutInflater.from(this).inflate(R.layout.activity_ware_house_collapsing2, null);
        //商品列表
        goodsRecyclerView= (RecyclerView) findViewById(R.id.rv_edit_good);
        //搜索按钮
        searchCodeButton= (ImageView) searchview.findViewById(R.id.iv_search_code);
        searchCodeButton.setOnClickListener(this);
        //品牌搜索
        brandInput= (EditText) searchview.findViewById(R.id.tv_arrow_name);
        brandInput.setOnClickListener( this);
        //条码搜索
        codeInput= (EditText) searchview.findViewById(R.id.et_code_id);
        codeInput.setOnClickListener(this);
        spinnerLayout= (RelativeLayout) searchview.findViewById(R.id.tl_sprinner_layout);
        codeLayout= (LinearLayout) searchview.findViewById(R.id.ll_code_layout);
        titleView= (TextView) searchview.findViewById(R.id.tv_title);
        codeLayout.setOnClickListener(this);
        spinnerLayout.setOnClickListener(this);
        //下拉popupwindow
        brandPopup = new DropdownPopup(this, spinnerLayout);
        brandAdapter = new AuditBrandAdapter(this);
        brandPopup.setAdapter(brandAdapter);
        //监听下拉popup的关闭
        brandPopup.setOnDismissListener(new WillSaleArrowDismissListener(this));

        searchArrow= (ImageView) searchview.findViewById(R.id.iv_search_arrow);
        brandArrow= (ImageView) searchview.findViewById(R.id.iv_arrow_dowm);
        brandArrow.setOnClickListener(this);
        searchLayout= (LinearLayout) searchview.findViewById(R.id.ll_search_layout);
        historyPopup = new DropdownPopup(this, searchLayout);
        historyAdapter = new StringAdapter(this);
        searchArrow.setOnClickListener(this);
        historyPopup.setAdapter(historyAdapter);
        historyPopup.setOnDismissListener(new WillSaleSearchDismissListener(this));

        brandId = getIntent().getStringExtra("bid");
        brandName = getIntent().getStringExtra("barName");
        // Missing or empty extras become "", so brandId and brandName are never null. Only a
        // non-empty brand name turns on searchEnabled.
        if (TextUtils.isEmpty(brandId)) {
            brandId = "";
        }
        if (TextUtils.isEmpty(brandName)) {
            brandName = "";
        } else {
            searchEnabled = true;
        }
        brandInput.setText(brandName);
        goodsAdapter.setBrandInfo(brandName, brandId);
        Logger.begin();
        new StringBuilder("WillSaleActivity:getintent bid=").append(brandId);
        Logger.end();
        // The title starts at 0 until a reply changes it.
        titleView.setText("共计0个商品");
        // goodsAdapter is wrapped so searchview can be added as a header row above the goods.
        wrapperAdapter = new HeaderFooterAdapter(goodsAdapter);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsRecyclerView.setLayoutManager(linearLayoutManager);
        wrapperAdapter.addHeader(searchview);
         goodsRecyclerView.setAdapter(wrapperAdapter);
        brandPopup.setOnDismissListener(new WillSaleDismissListener(this));
        brandInput.setOnFocusChangeListener(new WillSaleFocusListener(this));
        brandAdapter.setListener(new WillSaleBrandSelectListener(this));
        brandInput.addTextChangedListener(new WillSaleSearchTextWatcher(this));
        historyAdapter.setOnItemSelectListener(new WillSaleHistorySelectListener(this));
        codeInput.setOnFocusChangeListener(new WillSaleInputFocusListener(this));
        // refreshLayout comes from the activity layout, not the header, and pull-down and
        // load-more each get their own listener.
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new WillSaleRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new WillSaleLoadMoreListener(this));
        // historyStore is private and used only in onClick, so creating it after this request is
        // soon enough. The brand list request follows it and is answered as 123.
        requestGoodsList();
        ActivityStack.addClosableActivity(WillSaleActivity.this);
        historyStore = new HistoryStore(this);
        //请求品牌名
        ApiService.getBrandList(this, handler, 123, false);
    }


}
