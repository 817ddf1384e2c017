/*
 * Shows coupon records for a date range chosen in a header view that is added as the first row of
 * a RecyclerView. onCreate sets both dates to today, builds the date pickers and the fixed type
 * dropdown, and sends the first ApiService.getCouponList request. The check-account button checks
 * that the start date is not after the end date, widens the dates into a whole-day query window,
 * resets the page to 1 and queries again. Every response goes to resultHandler under
 * REQUEST_COUPON_LIST. Refresh, load-more, picker, dropdown and dismiss events go to listener
 * objects that each receive this activity.
 */
package hs.csc.com.am.ui.manager.main.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.manager.main.adapter.CouponListAdapter;
import hs.csc.com.am.ui.manager.main.adapter.CustomSelectAdapter;
import hs.csc.com.am.ui.manager.main.adapter.HeaderFooterAdapter;
import hs.csc.com.am.ui.manager.main.bean.CouponAllListInfoBean;
import hs.csc.com.am.ui.manager.main.bean.CustomBean;
import hs.csc.com.am.util.ClickGuard;
import hs.csc.com.am.util.DateUtil;
import hs.csc.com.am.view.CustomDatePicker;
import hs.csc.com.am.view.DropdownPopup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class AccountingActivity extends BaseActivity implements View.OnClickListener {
    TextView startYearText;
    TextView startMonthText;
    TextView startDayText;
    TextView endYearText;
    TextView endMonthText;
    TextView endDayText;
    ImageView arrowImage;
    ArrayList<CustomBean> brandList;
    /**
     * Page number sent with each coupon request; it starts at 1 and is set back to 1 for every new
     * check-account query.
     */
    int pageNumber = 1;
    /**
     * Time at which onCreate ran, in "yyyy/MM/dd HH:mm" form; it supplies the default dates and
     * the latest time either picker allows.
     */
    String currentTime;
    /**
     * Date part only, "yyyy/MM/dd", of the start time; the date checks and the query strings are
     * built from it.
     */
    String startDate;
    String endDate;
    private LinearLayout startTimeLayout;
    private LinearLayout endTimeLayout;
    private RelativeLayout spinnerLayout;
    private DropdownPopup spinnerPopup;
    private InputMethodManager inputMethodManager;
    /**
     * Request code that tags coupon-list requests; onCreate and the check-account button both send
     * it to the same handler.
     */
    static final int REQUEST_COUPON_LIST = 110;
    /**
     * Query bounds in "yyyy-MM-dd HH:mm" form, rebuilt from startDate and endDate before each
     * query is sent.
     */
    String queryStartTime;
    String queryEndTime;
    CustomDatePicker startPicker;
    CustomDatePicker endPicker;
    private String keyword = "";
    private RecyclerView recyclerView;
    CouponListAdapter innerAdapter;
    HeaderFooterAdapter headerAdapter;
    String startDateTime;
    String endDateTime;
    private TextView checkAccountButton;
    private String brandName = "";
    TextView recordContentText;
    private String couponName = "";
    private String codeFilter = "";
    private String statusFilter = "";
    TextView arrowNameText;
    /**
     * Holds the coupon rows for the list; it is created empty and is not filled anywhere in this
     * class.
     */
    List<CouponAllListInfoBean.DataBean.DataListBean> couponList = new ArrayList();
    String brandFilter = "";
    private CustomSelectAdapter spinnerAdapter;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_time_left:
            case R.id.et_time_start_year:
            case R.id.et_time_start_month:
            case R.id.et_time_start_day:
                // Each picker is opened with its stored date-time, which onCreate sets to the
                // current time.
                this.startPicker.showSpec(this.startDateTime);
                return;
            case R.id.ll_time_right:
            case R.id.et_time_end_year:
            case R.id.et_time_end_month:
            case R.id.et_time_end_day:
                this.endPicker.showSpec(this.endDateTime);
                return;
            case R.id.tl_sprinner_layout:
                // The dropdown opens only when brandList has entries; after onCreate it always has
                // three. The arrow is flipped up here, and the popup's dismiss listener is set in
                // onCreate.
                if (this.brandList.size() != 0) {
                    this.arrowImage.setImageResource(R.mipmap.icon_commodity_management_arrow_up);
                    this.spinnerAdapter.setData(this.brandList, this.spinnerPopup);
                    this.spinnerPopup.show();
                    return;
                }
                return;
            case R.id.tv_back:
                finish();
                return;
            case R.id.tv_check_account_button:
                // When ClickGuard.isFastClick returns true, the tap is ignored and no request is
                // sent.
                if (!ClickGuard.isFastClick()) {
                    // Both dates are turned from slash to dash form, given a midnight time and
                    // parsed, so the same day on both sides passes. The query stops with a toast
                    // only when the start date is strictly later than the end date.
                    if (DateUtil.parseSlashDateTime(this.startDate.replace("/", "-") + " 00:00:00") > DateUtil.parseSlashDateTime(this.endDate.replace("/", "-") + " 00:00:00")) {
                        Toast.makeText(this, "起始日期不能大于结束日期", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The window covers whole days, from 00:00 on the start day to 23:59 on the
                    // end day; a "yyyy/MM/dd" date becomes "yyyy-MM-dd 00:00" and "yyyy-MM-dd
                    // 23:59".
                    this.queryStartTime = this.startDate.replace("/", "-") + " 00:00";
                    this.queryEndTime = this.endDate.replace("/", "-") + " 23:59";
                    // A new query starts again from page 1. brandFilter is empty unless a typed
                    // entry is chosen.
                    this.pageNumber = 1;
                    ApiService.getCouponList(this, this.queryStartTime, this.queryEndTime, "" + this.pageNumber, this.brandFilter, this.resultHandler, REQUEST_COUPON_LIST, true);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Pull-to-refresh container; its refresh and load-more callbacks are set in onCreate.
     */
    com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout;
    /**
     * Created when the field is initialised, before onCreate runs, so it already exists when the
     * first request is sent.
     */
    Handler resultHandler = new AccountingHandler(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ware_house_collapsing);
        ((TextView) this.findViewById(R.id.textView_content)).setText("查账");
        ((TextView) this.findViewById(R.id.tv_back)).setOnClickListener(this);
        this.inputMethodManager = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // The header is inflated with no parent and then handed to HeaderFooterAdapter, so the
        // date and filter controls sit in the list as its first row.
        View headerView = LayoutInflater.from(this).inflate(R.layout.activity_accounting_top, null);
        this.checkAccountButton = (TextView) headerView.findViewById(R.id.tv_check_account_button);
        this.recordContentText = headerView.findViewById(R.id.tv_record_content);
        this.spinnerLayout = headerView.findViewById(R.id.tl_sprinner_layout);
        this.arrowNameText = headerView.findViewById(R.id.tv_arrow_name);
        this.arrowImage = headerView.findViewById(R.id.iv_arrow_dowm);
        this.endTimeLayout = headerView.findViewById(R.id.ll_time_right);
        this.endDayText = headerView.findViewById(R.id.et_time_end_day);
        this.endMonthText = headerView.findViewById(R.id.et_time_end_month);
        this.endYearText = headerView.findViewById(R.id.et_time_end_year);
        this.startTimeLayout = headerView.findViewById(R.id.ll_time_left);
        this.startDayText = headerView.findViewById(R.id.et_time_start_day);
        this.startMonthText = headerView.findViewById(R.id.et_time_start_month);
        this.startYearText = headerView.findViewById(R.id.et_time_start_year);
        this.checkAccountButton.setOnClickListener(this);
        this.spinnerLayout.setOnClickListener(this);
        this.startTimeLayout.setOnClickListener(this);
        this.startYearText.setOnClickListener(this);
        this.startMonthText.setOnClickListener(this);
        this.startDayText.setOnClickListener(this);
        this.endTimeLayout.setOnClickListener(this);
        this.endYearText.setOnClickListener(this);
        this.endMonthText.setOnClickListener(this);
        this.endDayText.setOnClickListener(this);
        this.recyclerView = this.findViewById(R.id.rv_edit_good);
        // Dropdown anchored under the type selector; spinnerAdapter fills it and reports picks to
        // AccountingBrandSelectListener.
        this.spinnerPopup = new DropdownPopup(this, this.spinnerLayout);
        this.spinnerAdapter = new CustomSelectAdapter(this);
        this.spinnerPopup.setAdapter(this.spinnerAdapter);
        this.spinnerPopup.setOnDismissListener(new AccountingDismissListener(this));
        this.innerAdapter = new CouponListAdapter(this);
        this.headerAdapter = new HeaderFooterAdapter(this.innerAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        this.recyclerView.setLayoutManager(manager);
        this.headerAdapter.addHeader(headerView);
        this.recyclerView.setAdapter(this.headerAdapter);
        this.spinnerAdapter.setOnItemSelectListener(new AccountingBrandSelectListener(this));
        this.refreshLayout = (com.scwang.smartrefresh.layout.api.RefreshLayout) this.findViewById(R.id.refreshLayout);
        this.refreshLayout.setOnRefreshListener(new AccountingRefreshListener(this));
        this.refreshLayout.setOnLoadMoreListener(new AccountingLoadMoreListener(this));
        this.currentTime = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA).format(new Date());
        // startDateTime has no initial value, so on a new activity this branch always runs and
        // sets the start to today.
        if (TextUtils.isEmpty(this.startDateTime)) {
            this.startDateTime = this.currentTime;
            // Splitting on the space keeps "yyyy/MM/dd"; splitting that on "/" gives the
            // zero-padded year, month and day shown in the three text fields.
            this.startDate = this.currentTime.split(" ")[0];
            this.startYearText.setText(this.startDate.split("/")[0]);
            this.startMonthText.setText(this.startDate.split("/")[1]);
            this.startDayText.setText(this.startDate.split("/")[2]);
        }
        if (TextUtils.isEmpty(this.endDateTime)) {
            this.endDateTime = this.currentTime;
            this.endDate = this.currentTime.split(" ")[0];
            this.endYearText.setText(this.startDate.split("/")[0]);
            this.endMonthText.setText(this.startDate.split("/")[1]);
            this.endDayText.setText(this.startDate.split("/")[2]);
        }
        // Both pickers span from a fixed earliest time up to currentTime, so no date after the
        // moment the screen opened can be chosen.
        this.startPicker = new CustomDatePicker(this, new AccountingStartDateListener(this), "2019/01/01 00:00", this.currentTime);
        this.startPicker.setCanShowPreciseTime(false);
        this.startPicker.setScrollLoop(false);
        this.startPicker.setCanShowAnim(true);
        this.endPicker = new CustomDatePicker(this, new AccountingEndDateListener(this), "2019/01/01 00:00", this.currentTime);
        this.endPicker.setCanShowPreciseTime(false);
        this.endPicker.setScrollLoop(false);
        this.endPicker.setCanShowAnim(true);
        // The type dropdown uses a fixed local list, not data from the server. The first entry has
        // an empty brand id and is the one marked as selected.
        this.brandList = new ArrayList();
        CustomBean bean = new CustomBean();
        bean.setBrand_name("全部");
        bean.setBrand_id("");
        bean.setIs_selete("1");
        this.brandList.add(bean);
        CustomBean bean2 = new CustomBean();
        bean2.setBrand_name("餐饮满减券");
        bean2.setBrand_id("6");
        bean2.setIs_selete("0");
        this.brandList.add(bean2);
        CustomBean bean3 = new CustomBean();
        bean3.setBrand_name("餐饮折扣券");
        bean3.setBrand_id("7");
        this.brandList.add(bean3);
        // The first load uses the same whole-day window as the check-account button, with both
        // dates set to today and page 1.
        this.queryStartTime = this.startDate.replace("/", "-") + " 00:00";
        this.queryEndTime = this.endDate.replace("/", "-") + " 23:59";
        ApiService.getCouponList(this, this.queryStartTime, this.queryEndTime, "" + this.pageNumber, this.brandFilter, this.resultHandler, REQUEST_COUPON_LIST, true);
    }
}
