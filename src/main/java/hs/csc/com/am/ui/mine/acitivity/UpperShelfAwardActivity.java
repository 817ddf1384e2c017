/*
 * Queries a report over a date range and lists the results in a one-column RecyclerView with
 * pull-to-refresh. Four radio buttons choose the range: today, this week, this month, or a custom
 * range from DateRangeDialog, which returns through dateRangeCallBack. Each choice sets startDate
 * and endDate to date-only text and calls loadData, which sends ApiService.getDistributionReport
 * with request code 110 to handler. UpperShelfRefreshListener gets this activity so a pull can
 * trigger a reload.
 */
package hs.csc.com.am.ui.mine.acitivity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.net.ApiService;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.mine.adapter.UpperRecycleAdapter;
import hs.csc.com.am.ui.mine.bean.UpperShelfAwardDataBean;
import hs.csc.com.am.ui.mine.dialog.DateRangeDialog;
import hs.csc.com.am.util.CalendarUtils;
import hs.csc.com.am.util.ClickGuard;
import hs.csc.com.am.util.DateUtil;
import hs.csc.com.am.util.Logger;

import java.util.ArrayList;
import java.util.Calendar;

public class UpperShelfAwardActivity extends BaseActivity implements View.OnClickListener, DateRangeDialog.resultListener {

    private TextView backButton;
    private TextView titleText;
    private RadioButton customRadio;
    private RadioButton monthRadio;
    private RadioButton weekRadio;
    private RadioButton dayRadio;
    /**
     * Start and end of the range as text; both are set to this week in onCreate and replaced by each
     * range choice.
     */
    String startDate;
    String endDate;
    /**
     * A new dialog is created on each custom tap and opened with the current range as its initial
     * values.
     */
    private DateRangeDialog customDialog;
    private RecyclerView recyclerView;
    UpperRecycleAdapter adapter;
    ArrayList<UpperShelfAwardDataBean> dataList = new ArrayList<>();
    RefreshLayout refreshLayout;
    private TextView nameText;
    /**
     * Receives the replies to the report requests sent by loadData.
     */
    public Handler handler = new UpperShelfAwardHandler(this);

    @Override
    public final void dateRangeCallBack(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        Logger.begin();
        StringBuilder customLog = new StringBuilder("UpperShelfAwardActivity=自定义====");
        customLog.append("dateTime=").append(startDate).append("   ").append("endTime=").append(endDate);
        Logger.end();
        // User-chosen ranges pass false for the refresh flag; in this class only the first load in
        // onCreate passes true.
        loadData(false);
    }

    public final void loadData(boolean isRefresh) {
        ApiService.getDistributionReport(this, startDate, endDate, handler, 110, isRefresh);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rb_day:
                // The other three buttons are unchecked by hand whenever this one is checked, so
                // at most one range stays selected.
                if (dayRadio.isChecked()) {
                    weekRadio.setChecked(false);
                    monthRadio.setChecked(false);
                    customRadio.setChecked(false);
                }
                // "Today" uses the same date for both ends, so the range covers that single day.
                startDate = DateUtil.formatDate(System.currentTimeMillis());
                endDate = DateUtil.formatDate(System.currentTimeMillis());
                Logger.begin();
                StringBuilder dayLog = new StringBuilder("UpperShelfAwardActivity=今天====");
                dayLog.append("dateTime=").append(startDate).append("   ").append("endTime=").append(endDate);
                Logger.end();
                loadData(false);
                break;
            case R.id.rb_week:
                if (weekRadio.isChecked()) {
                    dayRadio.setChecked(false);
                    monthRadio.setChecked(false);
                    customRadio.setChecked(false);
                }
                setWeekRange();
                Logger.begin();
                StringBuilder weekLog = new StringBuilder("UpperShelfAwardActivity=本周====");
                weekLog.append("dateTime=").append(startDate).append("   ").append("endTime=").append(endDate);
                Logger.end();
                loadData(false);
                break;
            case R.id.rb_month:
                if (monthRadio.isChecked()) {
                    dayRadio.setChecked(false);
                    weekRadio.setChecked(false);
                    customRadio.setChecked(false);
                }
                Calendar calendar = Calendar.getInstance();
                // The month passed to Calendar is CalendarUtils' month minus one, because Calendar
                // months count from zero. The first day is formatted, and only the part before the
                // first space, the date, is kept.
                calendar.set(CalendarUtils.getCurrentYear().intValue(), CalendarUtils.getCurrentMonth() - 1, 1);
                startDate = String.format("%s", CalendarUtils.formatDayStart(calendar.getTime())).split(" ")[0];
                calendar = Calendar.getInstance();
                calendar.set(CalendarUtils.getCurrentYear().intValue(), CalendarUtils.getCurrentMonth() - 1, 1);
                // getActualMaximum gives the length of the current month. For example, March gives
                // 31, so the end date becomes March 31; February in a leap year gives 29.
                int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                calendar.set(CalendarUtils.getCurrentYear().intValue(), CalendarUtils.getCurrentMonth() - 1, days);
                endDate = String.format("%s", CalendarUtils.formatDayEnd(calendar.getTime())).split(" ")[0];
                Logger.begin();
                StringBuilder monthLog = new StringBuilder("UpperShelfAwardActivity=本月====");
                monthLog.append("dateTime=").append(startDate).append("   ").append("endTime=").append(endDate);
                Logger.end();
                loadData(false);
                break;
            case R.id.rb_custom:
                if (customRadio.isChecked()) {
                    dayRadio.setChecked(false);
                    weekRadio.setChecked(false);
                    monthRadio.setChecked(false);
                }
                // A fast repeat tap returns before the dialog opens, but only after the other
                // buttons have already been unchecked.
                if (ClickGuard.isFastClick()) return;
                customDialog = DateRangeDialog.newInstance(startDate, endDate);
                customDialog.show(getFragmentManager(), "UpperShelfAwardFragment");
                break;
        }
    }

    /**
     * The week runs from the first day given by CalendarUtils.getFirstDayOfWeek to six days later.
     * Calendar.add carries into the next month, so a week that starts on the 28th of a 30-day
     * month ends on the 4th. Only the date part of each formatted value is kept.
     */
    private void setWeekRange() {
        startDate = String.format("%s", CalendarUtils.formatDayStart(CalendarUtils.getFirstDayOfWeek())).split(" ")[0];
        Calendar c = Calendar.getInstance();
        c.setTime(CalendarUtils.getFirstDayOfWeek());
        c.add(Calendar.DAY_OF_WEEK, 6);
        endDate = String.format("%s", CalendarUtils.formatDayEnd(c.getTime())).split(" ")[0];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upper_shelf_award);
        titleText = (TextView) findViewById(R.id.textView_content);
        dayRadio = (RadioButton) findViewById(R.id.rb_day);
        weekRadio = (RadioButton) findViewById(R.id.rb_week);
        monthRadio = (RadioButton) findViewById(R.id.rb_month);
        customRadio = (RadioButton) findViewById(R.id.rb_custom);
        backButton = (TextView) findViewById(R.id.tv_back);
        nameText = (TextView) findViewById(R.id.tv_name);
        titleText.setText("上架奖励查询");
        backButton.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        adapter = new UpperRecycleAdapter(this);
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayouts);
        // Load-more is turned off because the whole range comes back in one request; only
        // pull-to-refresh reloads it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new UpperShelfRefreshListener(this));
        // The name column is shown only when AppGlobals.isMain is exactly "1".
        if ("1".equals(AppGlobals.isMain)) {
            nameText.setVisibility(View.VISIBLE);
        } else {
            nameText.setVisibility(View.GONE);
        }
        customRadio.setOnClickListener(this);
        monthRadio.setOnClickListener(this);
        weekRadio.setOnClickListener(this);
        dayRadio.setOnClickListener(this);
        // The range must be set before loadData, which reads these fields: this week by default.
        setWeekRange();
        loadData(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
