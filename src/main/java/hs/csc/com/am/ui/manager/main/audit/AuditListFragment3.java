/*
 * Shows the goods awaiting audit in a list whose scrolling header holds two search inputs: a goods
 * code field with a popup of recent codes, and a brand field with a brand dropdown. The search
 * button stores the code in HistoryStore, resets paging and requests page 1. Each time the
 * fragment becomes visible it does the same request and also loads a brand list. Requests pass
 * handler and a reply code, and AuditMessageHandler writes the replies back into couponList,
 * allBrands and brandsShown. The listener classes keep a reference to this fragment and read or
 * write its package-private fields directly, so those fields act as shared state.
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
 * 待商品审核列表模块
 */
public final class AuditListFragment3 extends BaseFragment implements View.OnClickListener {

  /**
   * Package-private so that AuditMessageHandler and the listener classes can drive it. For
   * example, the handler ends refresh and load-more here and turns load-more off after an empty
   * page.
   */
  SmartRefreshLayout refreshLayout;
  /**
   * 控件
   */
  RecyclerView recyclerView;

  /**
   * The focusable flag of these two fields works as state: CodeFocusListener3 clears it when focus
   * leaves, and onClick tests it to decide whether to refocus.
   */
  EditText codeEdit;
  EditText nameEdit;

  ImageView searchArrow;

  private LinearLayout codeLayout;

  private RelativeLayout nameLayout;

  private RelativeLayout searchLayout;
  HeaderFooterAdapter goodsHeaderAdapter;
  private ImageView searchCodeButton;

  /**
   * 搜索商品品牌
   */
  ImageView nameArrow;
  //品牌下拉列表
  DropdownPopup brandPopup;
  /**
   * 数据库对象
   */
  private HistoryStore historyDb;
  private DropdownPopup searchPopup;
  private StringListAdapter searchHistoryAdapter;
  /**
   * adapter
   */
  AuditBrandAdapter brandAdapter;
  InputMethodManager inputManager;
  AuditGoodsAdapter goodsAdapter;
  /**
   * 数据储存
   */
  //当前页数
  //页码
  int pageNo = 1;
  //品牌id
  String brandId = "";
  //品牌名称
  String brandName = "";
  //商品审核状态
  String status = "-1";
  //商品货号
  String code = "";
  //商品适配数据
  List<DataCouponBean> couponList = new ArrayList<>();

  /**
   * allBrands keeps the full list from the last brand reply. brandsShown starts as a copy of it
   * and is what onClick gives brandAdapter when brandPopup opens.
   */
  ArrayList<AuditBrandDataBean> brandsShown = new ArrayList<>();
  ArrayList<AuditBrandDataBean> filteredBrands = new ArrayList<>();
  ArrayList<AuditBrandDataBean> allBrands = new ArrayList<>();
  /**
   * Created with the fragment, so it exists before any request that names it. It handles reply
   * codes 111 (first goods page), 112 (appended page), 113 and 123 (brand lists).
   */
  Handler handler = new AuditMessageHandler(this);
  ArrayList<String> historyList;

  /**
   * 获取焦点的方式
   *
   * @param editText 焦点所在的输入框
   */
  private void focusEdit(EditText editText) {
    // Any exception is printed and swallowed, so a failure here leaves the field unfocused rather
    // than ending the click handling.
    try {

      // Focusability is restored first because the focus listeners clear it, and requestFocus does
      // nothing on a non-focusable view. requestFocus also fires CodeFocusListener3, which hides
      // the keyboard, before toggleSoftInput opens it again.
      editText.setFocusable(true);
      editText.setFocusableInTouchMode(true);
      editText.requestFocus();   //获取焦点 光标出现
      //弹出键盘
      inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onClick(View view) {
    switch (view.getId()) {
      case R.id.et_code_id:

        //货号输入框没有焦点时，重新获取焦点并弹出键盘
        if (!codeEdit.isFocusable()) {
          // focusable is false only after the field has lost focus, so a click on an already
          // focused field does nothing here.
          focusEdit(codeEdit);
        }
        break;
      case R.id.tv_arrow_name:

        //当输入框没有焦点时，重新获取焦点并弹出键盘
        if (!nameEdit.isFocusable()) {
          focusEdit(nameEdit);
        }
        break;
      // The arrow toggles brandPopup. brandsShown is handed to the adapter on every click, so the
      // popup shows the latest brand reply.
      case R.id.iv_arrow_dowm:
        nameEdit.setFocusable(false);
        brandAdapter.setData(brandsShown, brandPopup);
        if (brandPopup.isShowing()) {
          // The arrow is also reset by ArrowDismissListener4 on any dismissal, including ones that
          // do not come through this click.
          nameArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
          brandPopup.dismiss();
        } else {
          nameArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
          brandPopup.show();
        }
        break;
      // This branch only opens the history popup. When the history query returns null or no rows,
      // no popup is shown and the arrow stays down.
      case R.id.iv_search_arrow:
        codeEdit.setFocusable(false);
        nameEdit.setFocusable(false);
        historyList = historyDb.queryRecent("20");

        if (historyList == null || historyList.size() == 0) {
          searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
        } else {
          searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
          searchHistoryAdapter.setData(historyList, searchPopup);
          searchPopup.show();
        }
        break;
      // The search button reads both fields, records the code in history, and requests page 1 with
      // the current brandId, brandName, code and status.
      case R.id.iv_search_code:
        code = codeEdit.getText().toString().trim();

        brandName = nameEdit.getText().toString().trim();

        //查询历史记录的商品货号数据，根据数据再插入
        ArrayList<String> list = historyDb.queryByName(code);

        //搜索商品货号不为空时
        if (!TextUtils.isEmpty(code)) {
          // History keeps one row per code. A code searched again has its old row deleted and is
          // inserted again, stamped with the current time in milliseconds as text.
          if (list.size() == 0) {
            //添加到历史记录表中
            historyDb.insert(code, "" + System.currentTimeMillis());
          } else {
            //有相同的货号却重新插入
            historyDb.deleteByName(code);
            historyDb.insert(code, "" + System.currentTimeMillis());
          }
        }

        //搜索商品品牌为空时
        if (TextUtils.isEmpty(brandName)) {

          // The id is cleared only when the brand text is empty. Otherwise the brandId set earlier
          // is sent with whatever name is typed now.
          brandId = "";
        }
        //点击查询后，重置页码
        pageNo = 1;
        // Reply code 111 makes AuditMessageHandler replace couponList rather than append to it.
        // The page goes as text, so pageNo 1 is sent as "1".
        ApiService.getGoodsAuditListType1(getActivity(), brandId, brandName, code,
                status, "" + pageNo, handler, 111, true);
        break;
    }
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // HistoryStore is fetched here, before onCreateView wires the clicks that query it.
    historyDb = HistoryStore.getInstance(getActivity());
  }

  @Nullable
  @Override
  public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.activity_fragment_audit_list, container, false);

    // Used by focusEdit to show the keyboard and by the focus listeners to hide it.
    inputManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

    // The header holds the search fields. It is inflated without a parent and added to
    // goodsHeaderAdapter as its header, so it scrolls with the list.
    View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.activity_audit_list_fragment_top, null);
    //商品适配器
    goodsAdapter = new AuditGoodsAdapter(getActivity());
    // Only these two views come from the fragment layout; every other view is looked up in
    // headerView.
    refreshLayout = view.findViewById(R.id.refreshLayout);
    recyclerView = view.findViewById(R.id.rv_edit_good);
    searchCodeButton = (ImageView) headerView.findViewById(R.id.iv_search_code);

    nameEdit = (EditText) headerView.findViewById(R.id.tv_arrow_name);
    codeEdit = (EditText) headerView.findViewById(R.id.et_code_id);

    nameLayout = (RelativeLayout) headerView.findViewById(R.id.tl_sprinner_layout);
    codeLayout = (LinearLayout) headerView.findViewById(R.id.ll_code_layout);

    searchArrow = (ImageView) headerView.findViewById(R.id.iv_search_arrow);
    searchLayout = (RelativeLayout) headerView.findViewById(R.id.ll_search_layout);
    //商品名称模糊查询
    nameArrow = (ImageView) headerView.findViewById(R.id.iv_arrow_dowm);

    // All of these registrations go through this fragment's onClick, which branches on the view
    // id.
    nameArrow.setOnClickListener(this);
    searchCodeButton.setOnClickListener(this);
    codeEdit.setOnClickListener(this);
    nameEdit.setOnClickListener(this);
    codeLayout.setOnClickListener(this);
    nameLayout.setOnClickListener(this);

    //初始化品牌下拉列表
    brandPopup = new DropdownPopup(getActivity(), nameLayout);
    // brandAdapter and searchHistoryAdapter get their rows only when onClick opens their popup,
    // through setData.
    brandAdapter = new AuditBrandAdapter(getActivity());
    brandPopup.setAdapter(brandAdapter);

    //商品货号模糊查询
    searchPopup = new DropdownPopup(getActivity(), searchLayout);
    searchHistoryAdapter = new StringListAdapter(getActivity());
    searchArrow.setOnClickListener(this);
    searchPopup.setAdapter(searchHistoryAdapter);
    //弹窗消失监听
    searchPopup.setOnDismissListener(new ArrowDismissListener3(this));
    // Each popup's dismissal resets its own arrow: searchPopup searchArrow, brandPopup nameArrow.
    brandPopup.setOnDismissListener(new ArrowDismissListener4(this));

    //输入框获取焦点监听
    codeEdit.setOnFocusChangeListener(new CodeFocusListener3(this));
    // The focus listeners are set before any click, so focusable already reflects focus by the
    // time onClick tests it.
    nameEdit.setOnFocusChangeListener(new NameFocusListener3(this));

    //设置品牌分类条目监听
    brandAdapter.setListener(new BrandItemClickListener(this));
    //输入品牌分类框文字监听
    nameEdit.addTextChangedListener(new SearchTextWatcher(this));

    //设置商品货号条目监听回调
    searchHistoryAdapter.setOnItemSelectListener(new KeywordItemClickListener(this));
    // Pull-to-refresh and load-more are handled outside this class. AuditMessageHandler ends both
    // animations and re-enables load-more after a new first page.
    refreshLayout.setOnRefreshListener(new RefreshListener3(this));
    refreshLayout.setOnLoadMoreListener(new LoadMoreListener3(this));
    // goodsAdapter holds the rows. goodsHeaderAdapter wraps it to add the header, so row changes
    // are announced through goodsHeaderAdapter.
    goodsHeaderAdapter = new HeaderFooterAdapter(goodsAdapter);
    //线性布局
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
    //设置为垂直布局，这也是默认的
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    //设置布局管理器
    recyclerView.setLayoutManager(layoutManager);
    // The header is added before setAdapter, so the first layout already contains the search
    // fields.
    goodsHeaderAdapter.addHeader(headerView);
    recyclerView.setAdapter(goodsHeaderAdapter);
    return view;
  }


  /**
   * Nothing is released here. handler and the popups stay referenced only by this fragment.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
  }

  @Override
  public final void setUserVisibleHint(boolean isVisibleToUser) {
    // Each time the fragment becomes visible, the list reloads from page 1 with the filters kept
    // from the last search, and the brand list is fetched again.
    super.setUserVisibleHint(isVisibleToUser);
    if (isVisibleToUser) {
      pageNo = 1;
      ApiService.getGoodsAuditListType1(getActivity(), brandId, brandName, code,
              status, "" + pageNo, handler, 111, true);

      //获取适配品牌
      if ("0".equals(AppGlobals.shoppeId)) {
        // shoppeId equal to "0" selects the audit brand list (reply 113). Any other value selects
        // the brand list (reply 123).
        ApiService.getAuditBrandList(getActivity(), handler, 113, false);
      } else {

        // The reply for code 123 uses a different bean type, which AuditMessageHandler converts
        // into AuditBrandDataBean entries.
        ApiService.getBrandList(getActivity(), handler, 123, false);
      }
    }
  }
}
