/*
 * Shows the goods audit list under a search header holding a brand name field with a brand
 * dropdown, a code field with a recent-code history dropdown, and a search button. Every query
 * goes through ApiService with the fields brandId, name, code, status and pageNo, and each reply
 * returns to FragmentMessageHandler. That handler fills coupons, allBrands and brands according to
 * the message's what code: 111 replaces the list, 112 appends to it, and 113 or 123 load brands.
 * The listener classes keep a back reference to this fragment and read or write these
 * package-private fields directly.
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
import hs.csc.com.am.ui.manager.main.adapter.AuditAdapter;
import hs.csc.com.am.ui.manager.main.adapter.AuditBrandAdapter;
import hs.csc.com.am.ui.manager.main.adapter.HeaderFooterAdapter;
import hs.csc.com.am.ui.manager.main.adapter.StringListAdapter;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.bean.DataCouponBean;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品审核列表
 */
public final class AuditListFragment2 extends BaseFragment implements View.OnClickListener {
    
    // 页面上的控件或对象
    SmartRefreshLayout refreshLayout;
    /**
     * Bound to listAdapter, which wraps couponAdapter and carries headerView added with addHeader.
     */
    RecyclerView goodsRecycler;
    private RelativeLayout spinnerLayout;
    private LinearLayout codeLayout;
    ImageView nameArrow;
    // 列表
    DropdownPopup brandPopup;
    /**
     * Reloaded from brands each time the name arrow opens the popup; FragmentBrandSelectListener
     * reads the tapped position back out of brands, so both must hold the same order.
     */
    AuditBrandAdapter brandAdapter;
    // 搜索框
    EditText nameEdit;
    EditText codeEdit;
    private ImageView searchCodeButton;
    // 输入法
    InputMethodManager inputMethod;
    // 商品列表
    AuditAdapter couponAdapter;
    HeaderFooterAdapter listAdapter;
    // 搜索输入框历史
    private HistoryStore historyStore;
    /**
     * Recent codes, at most 20, reloaded on every tap of the history arrow; historyAdapter's rows
     * are set from this list.
     */
    ArrayList<String> historyList;
    ImageView searchArrow;
    // 历史列表
    private StringListAdapter historyAdapter;
    private RelativeLayout searchLayout;
    private DropdownPopup searchPopup;
    // handler
    Handler handler = new FragmentMessageHandler(this);
    
    // 使用的变量
    int pageNo = 1;           // 需要查询的页码
    /**
     * Empty means no brand filter; set only by FragmentBrandSelectListener when a brand row is
     * tapped, and cleared on search when the name field is empty.
     */
    String brandId = "";      // 需要查询的商品品牌
    String name = "";    // 需要查在的商品名称
    /**
     * Never changed in this file, so every query sent from here uses "1".
     */
    String status = "1";       // 需要查询的商品状态
    String code = "";          // 需要查询的商品番号
    // 数据列表
    List<DataCouponBean> coupons = new ArrayList<>();
    /**
     * The list shown in the brand popup; both brand replies in FragmentMessageHandler copy the
     * full brand list into it and into allBrands.
     */
    ArrayList<AuditBrandDataBean> brands = new ArrayList<>();      // 保存当前匹配的列表
    ArrayList<AuditBrandDataBean> filteredBrands = new ArrayList<>();
    ArrayList<AuditBrandDataBean> allBrands = new ArrayList<>();   // 保存所有的品牌列表
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched in onCreate so the store exists before any onClick uses it.
        historyStore = HistoryStore.getInstance(getActivity());
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 键盘弹出管理
        inputMethod = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View rootView = inflater.inflate(R.layout.activity_fragment_audit_list, container, false);
        // The header is inflated on its own and added to listAdapter below, so it scrolls with the
        // goods; all search controls are therefore looked up in headerView, not rootView.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_audit_list_fragment_top, null);
        couponAdapter = new AuditAdapter(getActivity());
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        goodsRecycler = (RecyclerView) rootView.findViewById(R.id.rv_edit_good);
        searchCodeButton = (ImageView) headerView.findViewById(R.id.iv_search_code);
        nameEdit = (EditText) headerView.findViewById(R.id.tv_arrow_name);
        codeEdit = (EditText) headerView.findViewById(R.id.et_code_id);
        spinnerLayout = (RelativeLayout) headerView.findViewById(R.id.tl_sprinner_layout);
        codeLayout = (LinearLayout) headerView.findViewById(R.id.ll_code_layout);
        // 顶部搜索框
        searchArrow = (ImageView) headerView.findViewById(R.id.iv_search_arrow);
        searchLayout = (RelativeLayout) headerView.findViewById(R.id.ll_search_layout);
        nameArrow = (ImageView) headerView.findViewById(R.id.iv_arrow_dowm);
        nameArrow.setOnClickListener(this);
        searchCodeButton.setOnClickListener(this);
        codeEdit.setOnClickListener(this);
        nameEdit.setOnClickListener(this);
        codeLayout.setOnClickListener(this);
        spinnerLayout.setOnClickListener(this);
        brandPopup = new DropdownPopup(getActivity(), spinnerLayout);  // spinnerLayout是位置参考
        brandAdapter = new AuditBrandAdapter(getActivity());
        brandPopup.setAdapter(brandAdapter);
        //搜索框下拉
        searchPopup = new DropdownPopup(getActivity(), searchLayout);
        historyAdapter = new StringListAdapter(getActivity());
        searchArrow.setOnClickListener(this);
        searchPopup.setAdapter(historyAdapter);
        // Each popup gets a dismiss listener that turns its own arrow back to down, so the icon
        // stays right even when the popup closes without going through onClick, such as after a
        // brand is picked.
        searchPopup.setOnDismissListener(new FragmentArrowResetListener(this));
        // 离开搜索框就取消下拉
        brandPopup.setOnDismissListener(new FragmentArrowDismissListener(this));
        // 输入框获取和失去焦点
        codeEdit.setOnFocusChangeListener(new FragmentCodeFocusListener(this));
        nameEdit.setOnFocusChangeListener(new FragmentNameFocusListener(this));
        // 列表的数据点击
        brandAdapter.setListener(new FragmentBrandSelectListener(this));
        // 货品名称输入监听
        nameEdit.addTextChangedListener(new BrandSearchWatcher(this));
        // 输入框的点击事件
        historyAdapter.setOnItemSelectListener(new CodeHistoryPickListener(this));
        refreshLayout.setOnRefreshListener(new GoodsRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new GoodsLoadMoreListener(this));
        // 头部处理
        listAdapter = new HeaderFooterAdapter(couponAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        goodsRecycler.setLayoutManager(manager);
        listAdapter.addHeader(headerView);
        // The recycler is bound to the wrapper, so handlers notify listAdapter, not couponAdapter,
        // after changing coupons.
        goodsRecycler.setAdapter(listAdapter);
        return rootView;
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            //获取数据  
            pageNo = 1;
            ApiService.getGoodsAuditListType2(getActivity(), brandId, name, code, //
            status, pageNo + "",handler, 111,true); // 按条件查询
            // shoppeId "0" selects the 113 brand request; any other value selects 123. Both end
            // up filling allBrands and brands.
            if("0".equals(AppGlobals.shoppeId)){
                ApiService.getAuditBrandList(getActivity(),handler, 113,false);
            }else{
                ApiService.getBrandList(getActivity(),handler, 123,false);
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_arrow_dowm:// 点击下拉箭头
                nameEdit.setFocusable(false);// 点击下拉箭头时，输入框失去焦点
                brandAdapter.setData(brands, brandPopup);
                // This icon change and the popup's dismiss listener together keep nameArrow in
                // step with the popup.
                if (brandPopup.isShowing()) {
                    // 判断是否展开,如果展开就关闭
                    nameArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                    brandPopup.dismiss();
                } else {
                    // 如果关闭,就打开
                    nameArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                    brandPopup.show();
                }
                break;
            case R.id.tv_arrow_name:
                // Fields are made non-focusable when another control is used, so the first tap on
                // a field comes here to give it focus and raise the keyboard again.
                if (!nameEdit.isFocusable()) { // 如果没有获得焦点,就获得焦点
                    focusAndShowInput(nameEdit);
                }
                break;
            case R.id.iv_search_code:
                code = codeEdit.getText().toString().trim();
                name = nameEdit.getText().toString().trim();
                ArrayList<String> queryName = historyStore.queryByName(code);
                // An empty code is not stored. A code already in history is deleted and reinserted
                // with the current time in milliseconds, so searching "A1" twice leaves one entry
                // for it, now the newest.
                if (!TextUtils.isEmpty(code)){
                    if(queryName.size() == 0){
                        historyStore.insert(code,System.currentTimeMillis() + "");
                    }else{
                        historyStore.deleteByName(code);
                        historyStore.insert(code,System.currentTimeMillis() + "");
                    }
                }
                // Clearing the name also drops the brand filter, since brandId is set only by a
                // pick from the popup; a typed name with no pick keeps whatever brandId was set
                // before.
                if (TextUtils.isEmpty(name)) {
                    brandId = "";
                }
                // A new search restarts at page 1, and its reply (what 111) replaces the current
                // list.
                pageNo = 1;
                ApiService.getGoodsAuditListType2(getActivity(), brandId, name, code, //
                        status, pageNo + "", handler, 111,true);
                break;
            case R.id.et_code_id:
                if (!codeEdit.isFocusable()) {// 如果没有获得焦点,就获得焦点
                    focusAndShowInput(codeEdit);
                }
                break;
            case R.id.iv_search_arrow:
                codeEdit.setFocusable(false);// 点击下拉箭头时，输入框失去焦点
                nameEdit.setFocusable(false);
                // The limit is passed as the string "20". With no history, the arrow goes back to
                // down and no popup opens.
                historyList = historyStore.queryRecent("20");
                if (historyList == null || historyList.size() == 0) {
                    searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                    break;
                }
                searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                historyAdapter.setData(historyList,searchPopup);
                searchPopup.show();
                break;
        }
    }
    
    /**
     * Makes the field focusable again, focuses it and toggles the soft keyboard. A toggle hides
     * the keyboard if it is already showing, which is why both callers first check that the field
     * is not focusable. Any exception is printed and ignored.
     */
    private void focusAndShowInput(EditText editText) {
        try {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            inputMethod.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
