/*
 * Lists flash-sale goods awaiting audit, page by page, filtered by brand, goods name and goods
 * code, and lets the user select items to submit for batch audit. The filter state lives in
 * brandName, goodsName, goodsCode, auditState and pageIndex. loadData sends these with message
 * code 111 and also fetches brands with code 113, and GoodsKillHandler receives both replies. The
 * list header is a separately inflated view, and a second set of select-all controls sits outside
 * the list; onClick keeps the two checkboxes in step. Searched codes are stored in a HistoryStore
 * and offered again in a dropdown.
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
import hs.csc.com.am.ui.manager.main.adapter.GoodsKillAdapter;
import hs.csc.com.am.ui.manager.main.adapter.HeaderFooterAdapter;
import hs.csc.com.am.ui.manager.main.adapter.StringListAdapter;
import hs.csc.com.am.ui.manager.main.bean.AuditBrandDataBean;
import hs.csc.com.am.ui.manager.main.bean.DataCouponBean;
import hs.csc.com.am.util.Logger;
import hs.csc.com.am.view.ConfirmDialog2;
import hs.csc.com.am.view.DialogHelper;
import hs.csc.com.am.view.DropdownPopup;

import java.util.ArrayList;
import java.util.List;

public class GoodsKillActivity extends BaseActivity implements
		android.view.View.OnClickListener {
	ImageView arrowImage;
	private ConfirmDialog2 dialog;
	CheckBox selectAllCheckBox;
	private CheckBox selectAllTopCheckBox;
	private TextView auditAllButton;
	private TextView checkListButton;
	private TextView auditAllTopButton;
	private TextView checkListTopButton;
	SmartRefreshLayout refreshLayout;
	RecyclerView recyclerView;
	private RelativeLayout spinnerLayout;
	private LinearLayout codeLayout;
	LinearLayout allCheckLayout;
	LinearLayout allCheckTopLayout;
	DropdownPopup popupWindow;
	AuditBrandAdapter popupAdapter;
	EditText nameEdit;
	EditText codeEdit;
	private ImageView searchButton;
	InputMethodManager inputMethodManager;
	GoodsKillAdapter itemAdapter;
	HeaderFooterAdapter headerAdapter;
	/**
	 * Stores searched goods codes, each with a timestamp, and feeds the history dropdown.
	 */
	private HistoryStore searchHistory;
	ArrayList<String> historyList;
	ImageView historyArrowImage;
	private StringListAdapter historyAdapter;
	private RelativeLayout searchLayout;
	private DropdownPopup historyPopup;
	/**
	 * Inflated without a parent and added as the adapter's header, so its search and select-all
	 * views scroll with the list.
	 */
	private View headerView;
	/**
	 * Page number starting at 1 and sent as a string; a search and reloadFirstPage both reset it
	 * to 1.
	 */
	int pageIndex = 1;
	String brandName = "";
	String goodsName = "";
	/**
	 * Starts at "0" and is sent with every list request.
	 */
	String auditState = "0";
	String goodsCode = "";
	
	/**
	 * Rows currently shown. Each bean's is_select is "1" when the row is chosen and "0" when it is
	 * not, and both select-all and batch audit compare against those strings.
	 */
	List<DataCouponBean> couponList = new ArrayList<>();
	/**
	 * Source for the brand dropdown; it is copied into the popup adapter each time the dropdown
	 * arrow is tapped.
	 */
	ArrayList<AuditBrandDataBean> brandList = new ArrayList<>();
	ArrayList<AuditBrandDataBean> filteredBrands = new ArrayList<>();
	ArrayList<AuditBrandDataBean> allBrands = new ArrayList<>();
	Handler handler=new GoodsKillHandler(this);
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_audit_list);
		inputMethodManager = (InputMethodManager) GoodsKillActivity.this
				.getSystemService(GoodsKillActivity.this.INPUT_METHOD_SERVICE);
		headerView = LayoutInflater.from(GoodsKillActivity.this).inflate(
				R.layout.activity_audit_list_top, null);
		// 标题头
		TextView textview = (TextView) findViewById(R.id.textView_content);
		textview.setText("待审核秒杀商品");
		TextView back = (TextView) findViewById(R.id.tv_back);
		back.setOnClickListener(this);
		refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
		recyclerView = (RecyclerView) findViewById(R.id.rv_edit_good);
		//查找各View
		searchButton = (ImageView) headerView
				.findViewById(R.id.iv_search_code);
		nameEdit = (EditText) headerView.findViewById(R.id.tv_arrow_name);
		nameEdit.setOnClickListener(this);
		// 批量审核按钮
		auditAllButton = (TextView) headerView.findViewById(R.id.tv_all_audit);
		checkListButton = (TextView) headerView
				.findViewById(R.id.tv_check_audit_list);
		selectAllCheckBox = (CheckBox) headerView
				.findViewById(R.id.cb_audit_cboxedit);
		codeEdit = (EditText) headerView.findViewById(R.id.et_code_id);
		spinnerLayout = (RelativeLayout) headerView
				.findViewById(R.id.tl_sprinner_layout);
		codeLayout = (LinearLayout) headerView.findViewById(R.id.ll_code_layout);
		allCheckLayout = (LinearLayout) headerView
				.findViewById(R.id.ll_all_check_layout);
		allCheckTopLayout = (LinearLayout) findViewById(R.id.ll_all_check_layout_top);
		selectAllTopCheckBox = (CheckBox) findViewById(R.id.cb_audit_cboxedit_top);
		auditAllTopButton = (TextView) findViewById(R.id.tv_all_audit_top);
		checkListTopButton = (TextView) findViewById(R.id.tv_check_audit_list_top);
		arrowImage = (ImageView) headerView
				.findViewById(R.id.iv_arrow_dowm);
		arrowImage.setOnClickListener(this);
		//各按键添加监听
		auditAllButton.setOnClickListener(this);
		auditAllTopButton.setOnClickListener(this);
		checkListButton.setOnClickListener(this);
		checkListTopButton.setOnClickListener(this);
		searchButton.setOnClickListener(this);
		codeEdit.setOnClickListener(this);
		codeLayout.setOnClickListener(this);
		spinnerLayout.setOnClickListener(this);
		//下拉框设置
		popupWindow = new DropdownPopup(this, spinnerLayout);
		popupAdapter = new AuditBrandAdapter(this);
		popupWindow.setAdapter(popupAdapter);
		//历史记录框设置
		historyArrowImage = (ImageView) headerView
				.findViewById(R.id.iv_search_arrow);
		searchLayout = (RelativeLayout) headerView
				.findViewById(R.id.ll_search_layout);
		historyPopup = new DropdownPopup(this, searchLayout);
		historyAdapter = new StringListAdapter(this);
		historyArrowImage.setOnClickListener(this);
		historyPopup.setAdapter(historyAdapter);
		// 设置窗口消失的监听事件
		historyPopup.setOnDismissListener(new SearchArrowDismissListener(this));
		popupWindow.setOnDismissListener(new BrandArrowDismissListener(this));
		codeEdit.setOnFocusChangeListener(new FocusToggleListener(this));
		popupAdapter.setListener(new BrandPickListener(this));
		historyAdapter
				.setOnItemSelectListener(new GoodsKillItemSelectListener(this));
		refreshLayout.setOnRefreshListener(new GoodsKillRefreshListener(this));
		refreshLayout.setOnLoadMoreListener(new GoodsKillLoadMoreListener(this));
		selectAllCheckBox.setOnClickListener(this);
		selectAllTopCheckBox.setOnClickListener(this);
		//搜索栏文字改变监听
		nameEdit.addTextChangedListener(new GoodsKillSearchWatcher(this));
		itemAdapter = new GoodsKillAdapter(GoodsKillActivity.this);
		headerAdapter = new HeaderFooterAdapter(itemAdapter);
		// 设置布局管理器
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(layoutManager);
		headerAdapter.addHeader(headerView);
		// 设置adapter
		recyclerView.setAdapter(headerAdapter);
		loadData();
		recyclerView.addOnScrollListener(new GoodsKillScrollListener(this));
		searchHistory = new HistoryStore(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 重新加载第一页
	 */
	public final void reloadFirstPage() {
		// Resets to page 1 and reloads both the goods list and the brand list with the current
		// filters.
		pageIndex = 1;
		loadData();
	}

	private void loadData() {
		// Sends the current filters and page with message code 111, and on every call also
		// requests brands with code 113.
		ApiService.getGoodsAuditListType2(this,brandName,
				goodsName,goodsCode,auditState, "" + pageIndex, handler, 111, false);
		ApiService.getAuditBrandList(this, handler, 113, false);
	}

	/**
	 * @param position
	 *            更改couponList中的选中状态 并且改变全选的状态
	 */
	public final void updateSelectState(int position, String state) {
		// position indexes couponList directly and must be in range. After the update, the first
		// row still marked "0" clears both select-all boxes; if no row is "0", both boxes are
		// checked on reaching the last row. For example, states 1,1,0 stop at index 2 and uncheck
		// the boxes, while 1,1,1 check both at index 2.
		couponList.get(position).setIs_select(state);
		for (int i = 0; i < couponList.size(); i++) {
			if ("0".equals(couponList.get(i).getIs_select())) {
				selectAllTopCheckBox.setChecked(false);
				selectAllCheckBox.setChecked(false);
				break;

			} else {
				if (i == couponList.size() - 1) {
					selectAllTopCheckBox.setChecked(true);
					selectAllCheckBox.setChecked(true);

				}
			}
		}
	}


	@Override
	public void onClick(View v) {
		StringBuffer buffer;
		switch (v.getId()) {
		case R.id.cb_audit_cboxedit_top:
			// There is no break here: the top box is copied to the header box, and control then
			// falls into the next case, which copies it back and applies it to every row, so both
			// boxes drive the same code.
			selectAllCheckBox.setChecked(selectAllTopCheckBox.isChecked());
		case R.id.cb_audit_cboxedit:
			selectAllTopCheckBox.setChecked(selectAllCheckBox.isChecked());
			if (selectAllCheckBox.isChecked()) {
				for (DataCouponBean bean : couponList) {
					bean.setIs_select("1");

				}
			} else {
				for (DataCouponBean bean : couponList) {
					bean.setIs_select("0");
				}

			}
			// Refreshes the wrapping adapter so every row is redrawn with its new selection.
			headerAdapter.notifyDataSetChanged();
			break;
		case R.id.tv_arrow_name:
			// Tapping a box that was made unfocusable restores its focus and the keyboard; a box
			// that is already focusable is left alone.
			if (nameEdit.isFocusable()) {

			} else {
				focusInput(nameEdit);
			}
			break;
		case R.id.et_code_id:
			if (codeEdit.isFocusable()) {

			} else {
				focusInput(codeEdit);
			}
			break;
		case R.id.iv_search_code:

			// Sets the filter fields and the local copies in one step, so later page loads reuse
			// the same code and name.
			String codeText = goodsCode = codeEdit.getText().toString().trim();
			String nameText = goodsName = nameEdit.getText().toString().trim();
			// Existing records for the code are looked up first. A non-empty code is inserted with
			// the current time if it is new, or deleted and reinserted so it keeps a single entry
			// with the latest time. Empty codes are never stored.
			ArrayList<String> originStrings = searchHistory
					.queryByName(codeText);
			// 不添加空item
			if (!TextUtils.isEmpty(codeText)) {
				// 该应用未记录过该数据
				if (originStrings.size() == 0) {
					searchHistory.insert(codeText,
							"" + System.currentTimeMillis());
				} else {
					searchHistory.deleteByName(codeText);
					searchHistory.insert(codeText,
							"" + System.currentTimeMillis());
				}

			}

			// Clearing the name also clears the brand filter; a non-empty name keeps whatever
			// brand was chosen.
			if (TextUtils.isEmpty(nameText)) {
				brandName = "";
			}
			pageIndex = 1;
			// A search requests only page 1 of the goods list and does not fetch brands again.
			ApiService.getGoodsAuditListType2(this,brandName, nameText,
					codeText,auditState, "" + pageIndex,
					handler, 111, false);
			break;
		case R.id.iv_arrow_dowm:
			nameEdit.setFocusable(false);
			// Data is refreshed before the popup is toggled; the arrow points up while the popup
			// is open and down when it is closed.
			popupAdapter.setData(brandList, popupWindow);
			Logger.begin();
			new StringBuilder("GoodsKillActivity=pop   ").append(popupWindow.isShowing());
			Logger.end();
			if (popupWindow.isShowing()) {
				Logger.begin();
				Logger.end();
				arrowImage
						.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
				popupWindow.dismiss();
			} else {
				Logger.begin();
				Logger.end();
				arrowImage
						.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
				popupWindow.show();
			}
			break;
		case R.id.iv_search_arrow:
			codeEdit.setFocusable(false);
			// Fetches recent history with the argument "20"; if the store returns null or an empty
			// list, the popup is not shown and the arrow stays pointing down.
			historyList = searchHistory.queryRecent("20");
			if (historyList == null || historyList.size() == 0) {
				historyArrowImage
						.setImageResource(R.mipmap.icon_commodity_management_arrow_down);
				break;
			}
			historyArrowImage
					.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
			historyAdapter.setData(historyList, historyPopup);
			historyPopup.show();
			break;
		case R.id.tv_back:
			finish();
			break;
		case R.id.tv_check_audit_list_top:
		// Both the header button and the top button open the audit list screen.
		case R.id.tv_check_audit_list:
			Intent intent = new Intent(GoodsKillActivity.this,
					GoodsKillListActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_all_audit:
		case R.id.tv_all_audit_top:
			// Joins the pids of the selected rows with commas, with no comma before the first;
			// selecting pids 5 and 9 gives "5,9".
			buffer = new StringBuffer();
			int count = 0;
			for (int i = 0; i < couponList.size(); i++) {
				if ("1".equals(couponList.get(i).getIs_select())) {
					count++;
					// 第一个选中的商品前不加逗号
					if (count == 1) {
						buffer.append(couponList.get(i).getPid());
					} else {
						buffer.append(
								"," + couponList.get(i).getPid());
					}

				}
			}
			// An empty list returns silently, while a list with nothing selected shows a toast
			// asking the user to select goods first.
			if (couponList.size() == 0) {
				return;
			}
			if (count == 0) {
				com.blankj.utilcode.util.ToastUtils.showShort("暂无商品需要审核，请先选中商品再进行审核");
				return;
			}
			// The dialog is created once and reused. It is shown before setMessage, which receives
			// the joined pids and the batch audit mode.
			if (dialog == null) {
				dialog = new ConfirmDialog2(this,
						R.style.custom_dialog);
			}
			dialog.show();
			dialog.setMessage("是否批量将选中商品全部审核为", buffer.toString(),
					DialogHelper.BATCH_AUDIT);
			break;
		}
	}

	/**
	 * Restores the focus ability that the dropdown arrows and the search take away, requests focus
	 * and toggles the soft keyboard; any exception is only logged.
	 */
	private void focusInput(EditText editText) {
		try {
			editText.setFocusable(true);
			editText.setFocusableInTouchMode(true);
			editText.requestFocus();
			inputMethodManager.toggleSoftInput(0,
					InputMethodManager.HIDE_NOT_ALWAYS);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
