/*
 * A bottom-sheet-style dialog fragment that shows a start date and an end date as separate year,
 * month and day fields. It opens a CustomDatePicker for either side and hands the chosen range
 * back to its host Activity. newInstance stores the two dates as arguments. onCreate splits them
 * and builds both pickers. onCreateDialog inflates the layout, fills the fields and wires the
 * clicks. StartDateCallback and EndDateCallback then write each pick straight into the
 * package-visible fields and text views. SureClickListener reads startDate and endDate, checks
 * their order and calls resultListener. The order matters because onAttach must set resultListener
 * and onCreateDialog must bind the views before either callback or the confirm button runs.
 */
package hs.csc.com.am.ui.mine.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.view.CustomDatePicker;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class DateRangeDialog extends DialogFragment implements View.OnClickListener {
    /**
     * 回调监听对象
     */
    resultListener resultListener;
    /**
     * The pickers are built in onCreate and shown only from onClick.
     */
    CustomDatePicker startPicker, endPicker;
    /**
     * startDate and endDate begin in the "yyyy-MM-dd" form from the arguments. After a pick they
     * hold the "yyyy/MM/dd" date part instead. startPicked and endPicked keep the full "yyyy/MM/dd
     * HH:mm" string so that a picker reopens at its last choice.
     */
    String startDate, endDate, nowText, startPicked, endPicked;
    TextView startYearView, startMonthView, startDayView, endYearView, endMonthView, endDayView;
    private String startYear, startMonth, startDay, endYear, endMonth, endDay;
    private LinearLayout startLayout, endLayout;

    /**
     * Both dates must be "yyyy-MM-dd" text. For example, "2019-03-05" later becomes the fields
     * 2019, 03 and 05. Keeping them in the arguments Bundle lets them be read again when the
     * fragment is recreated.
     */
    public static DateRangeDialog newInstance(String startDate, String endDate) {
        DateRangeDialog dateRangeDialog = new DateRangeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("startTime", startDate);
        bundle.putString("endTime", endDate);
        dateRangeDialog.setArguments(bundle);
        return dateRangeDialog;
    }

    /**
     * The host Activity must implement resultListener. A failed cast is rethrown with a message
     * naming the Activity, so the dialog cannot exist without somewhere to deliver its result.
     */
    @Override public final void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            resultListener = (DateRangeDialog.resultListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement resultListener");
        }
    }

    /**
     * Any of the four views on one side opens that side's picker at its last full pick.
     */
    @Override public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_time_start_year:
            case R.id.et_time_start_month:
            case R.id.et_time_start_day:
            case R.id.ll_time_left:
                startPicker.showSpec(startPicked);
                break;
            case R.id.et_time_end_year:
            case R.id.et_time_end_month:
            case R.id.et_time_end_day:
            case R.id.ll_time_right:
                endPicker.showSpec(endPicked);
                break;
        }
    }

    /**
     * Each argument must split on "-" into at least three parts. A missing argument throws a
     * NullPointerException here, and a shorter string throws an ArrayIndexOutOfBoundsException.
     */
    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startDate = getArguments().getString("startTime");
        endDate = getArguments().getString("endTime");
        String[] splitStart = startDate.split("-");
        startYear = splitStart[0];
        startMonth = splitStart[1];
        startDay = splitStart[2];
        String[] splitEnd = endDate.split("-");
        endYear = splitEnd[0];
        endMonth = splitEnd[1];
        endDay = splitEnd[2];

        // nowText is the current minute in the picker's format. It serves as both the pickers'
        // upper bound and the default pick.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.CHINA);
        nowText = sdf.format(new Date());
            // These fields start null on a new instance, so the first opening of each picker lands
            // on now rather than on the date shown in the fields.
            if (TextUtils.isEmpty(startPicked)) {
                startPicked = nowText;
            }

            if (TextUtils.isEmpty(endPicked)) {
                endPicked = nowText;
            }


        // The allowed range runs from the start of 2019 up to now, so no future date can be chosen
        // on either side.
        startPicker = new CustomDatePicker(getActivity(), new StartDateCallback(this), "2019/01/01 00:00", nowText);
        startPicker.setScrollLoop(false);

        startPicker.setCanShowPreciseTime(false);
        startPicker.setCanShowAnim(true);

        endPicker = new CustomDatePicker(getActivity(), new EndDateCallback(this), "2019/01/01 00:00", nowText);
        endPicker.setScrollLoop(false);

        endPicker.setCanShowPreciseTime(false);
        endPicker.setCanShowAnim(true);

    }

    @Override @NonNull public final Dialog onCreateDialog(final Bundle savedInstanceState) {
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        View dialogLayout = layoutInflater.inflate(R.layout.upper_shelf_award_popwindow, null);
        final Dialog dialog = new Dialog(getActivity(), R.style.overduestyle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        dialog.setContentView(dialogLayout);
        //设置点击外部 dialog不消失
        dialog.setCanceledOnTouchOutside(false);
        // The views are bound here because the pick callbacks write into them. They are safe to
        // reach only because the pickers open from click handlers that are also attached in this
        // method.
        startYearView = dialogLayout.findViewById(R.id.et_time_start_year);
        startMonthView = dialogLayout.findViewById(R.id.et_time_start_month);
        startDayView = dialogLayout.findViewById(R.id.et_time_start_day);
        endYearView = dialogLayout.findViewById(R.id.et_time_end_year);
        endMonthView = dialogLayout.findViewById(R.id.et_time_end_month);
        endDayView = dialogLayout.findViewById(R.id.et_time_end_day);
        startLayout = dialogLayout.findViewById(R.id.ll_time_left);
        endLayout = dialogLayout.findViewById(R.id.ll_time_right);
        startYearView.setText(startYear);
        startMonthView.setText(startMonth);
        startDayView.setText(startDay);
        endYearView.setText(endYear);
        endMonthView.setText(endMonth);
        endDayView.setText(endDay);
        startLayout.setOnClickListener(this);
        endLayout.setOnClickListener(this);
        startYearView.setOnClickListener(this);
        startMonthView.setOnClickListener(this);
        startDayView.setOnClickListener(this);
        endYearView.setOnClickListener(this);
        endMonthView.setOnClickListener(this);
        endDayView.setOnClickListener(this);

        // Both buttons get the dialog instance so they can dismiss it. Confirm dismisses only when
        // the range is valid.
        dialogLayout.findViewById(R.id.tv_cannel).setOnClickListener(new CancelClickListener(this, dialog));
        dialogLayout.findViewById(R.id.tv_sure).setOnClickListener(new SureClickListener(this, dialog));

        Window dialogWindow = dialog.getWindow();
        //消除背景黑边
        dialogWindow.setBackgroundDrawableResource(R.color.transparent);
        //设置进入退出动画效果
        dialogWindow.setWindowAnimations(R.style.AnimBottom);
        //设置 dialog的位置和大小
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The window is pinned to the top of the screen at full width, with its height taken from
        // the content.
        lp.gravity = Gravity.TOP;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    /**
     * Only delegates to the superclass. The visible content comes from onCreateDialog.
     */
    @Nullable @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Implemented by the host Activity. It receives both dates as "yyyy-MM-dd" after
     * SureClickListener has converted the slashes.
     */
    public interface resultListener {
        void dateRangeCallBack(String startDate, String endDate);
    }


}
