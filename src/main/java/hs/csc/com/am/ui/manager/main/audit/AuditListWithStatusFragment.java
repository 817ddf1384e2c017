/*
 * Builds the same goods-audit list and barcode/brand search header as AuditListFragment, from the
 * same layouts, but sends a status of "-1" with every list request. Results arrive through a
 * SearchResultHandler. The popup-dismiss, focus, text, item and paging callbacks are separate
 * listener objects, each constructed with this fragment. Fields without an access modifier, such
 * as pageNo, brands, allBrands and historyList, are reachable from other classes in this package.
 * onCreateView creates the views, popups and adapters that onClick and those callbacks touch.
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

import app.base.BaseFragment;
import app.tools.AppGlobals;
import hs.csc.com.am.R;
import hs.csc.com.am.db.HistoryStore;
import hs.csc.com.am.net.ApiService;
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
 * 综合列表
 */
public final class AuditListWithStatusFragment extends BaseFragment implements View.OnClickListener {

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
     * Reset to 1 by the search button and when the fragment becomes visible; sent as decimal text.
     */
    int pageNo = 1;
    /**
     * Cleared at search time when the brand-name field is empty.
     */
    String brandId = "";
    String name = "";
    /**
     * Sent with every list request; no code in this class changes it.
     */
    String status = "-1";
    String code = "";
    List<DataCouponBean> coupons = new ArrayList<>();

    //下面是品牌
    ArrayList<AuditBrandDataBean> brands = new ArrayList<>();

    ArrayList<AuditBrandDataBean> filteredBrands = new ArrayList<>();
    //下面才是与品牌相关的所有数据
    ArrayList<AuditBrandDataBean> allBrands = new ArrayList<>();

    private HistoryStore historyStore;
    private RelativeLayout searchLayout;
    private DropdownPopup historyPopup;
    ImageView searchArrow;
    private StringListAdapter historyAdapter;

    ArrayList<String> historyList;


    /**
     * Created during field initialization, before onCreate, and constructed with this fragment.
     * The same instance goes with every request below, under codes 111, 113 and 123.
     */
    Handler handler = new SearchResultHandler(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Backs both the barcode history dropdown and the history writes made by the search
        // button.
        historyStore = HistoryStore.getInstance(getActivity());


    }

    //聚焦特定的EditText
    private void focusEditText(EditText mEditText) {
        // Any exception is only printed.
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

            case R.id.et_code_id://条形码

                // Acts only when the field is not focusable, for example after a dropdown click
                // switched it off.
                if (!codeEdit.isFocusable()) {
                    focusEditText(codeEdit);
                }
                break;

            case R.id.tv_arrow_name://品牌名称

                if (!nameEdit.isFocusable()) {
                    focusEditText(nameEdit);
                }
                break;

            case R.id.iv_arrow_dowm://品牌spinner 下拉框

                // nameEdit is switched off before the brand dropdown is toggled. The dropdown is
                // first given the current brands list.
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

                codeEdit.setFocusable(false);
                nameEdit.setFocusable(false);
                historyList = historyStore.queryRecent("20");
                // With no stored barcodes the arrow is reset and no popup opens.
                if (historyList == null || historyList.size() == 0) {
                    searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
                    return;
                }
                searchArrow.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                historyAdapter.setData(historyList, historyPopup);
                historyPopup.show();
                break;

            case R.id.iv_search_code://搜索按钮
                code = codeEdit.getText().toString().trim();
                name = nameEdit.getText().toString().trim();
                ArrayList<String> query = historyStore.queryByName(code);
                // Empty barcodes are not stored. An existing one is deleted and reinserted with
                // the current time in milliseconds, so there is one entry per barcode.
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

                // Each search restarts at page 1 with code 111, the same code used when the
                // fragment becomes visible.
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
        historyPopup.setOnDismissListener(new ArrowResetDismissListener(this));

        //设置一个下拉popupwindows被取消得监听事件
        brandPopup.setOnDismissListener(new DropdownArrowDismissListener(this));

        //条形码聚焦
        codeEdit.setOnFocusChangeListener(new CodeFocusListener(this));

        //品牌name聚焦
        nameEdit.setOnFocusChangeListener(new NameFocusListener(this));

        // Gets this fragment so the selection can be read against its brands list and applied to
        // its fields.
        brandAdapter.setListener(new BrandItemSelectListener(this));
        //文本改变事件
        nameEdit.addTextChangedListener(new BrandNameWatcher(this));


        historyAdapter.setOnItemSelectListener(new CodeHistorySelectListener(this));


        // Both paging callbacks get this fragment. They are registered before the adapter is
        // attached, so they exist before any pull gesture.
        refreshLayout.setOnRefreshListener(new RefreshListener2(this));

        refreshLayout.setOnLoadMoreListener(new LoadMoreListener2(this));


        // couponAdapter is wrapped so that the header is the first row of the same RecyclerView.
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
        // shoppeId of "0" picks the 113 source, anything else 123.
        if (isVisibleToUser) {
            pageNo = 1;
            ApiService.getGoodsAuditListType2(getActivity(), brandId, name, code, status, pageNo + "", handler, 111, true);

            // The brand reply arrives at the same handler as the list, under code 113 or 123.
            if ("0".equals(AppGlobals.shoppeId)) {
                ApiService.getAuditBrandList(getActivity(), handler, 113, false);
            } else {
                ApiService.getBrandList(getActivity(), handler, 123, false);
            }
        }
    }


}
