/*
 * Builds the personal tab: a red title bar, menu rows that open store, account, reward, password
 * and feedback screens, an about row with the version, a sign-out dialog and an environment
 * switch. onCreateView inflates the layout, labels each row and registers the fragment as click
 * listener for the rows and the sign-out text, and onClick then dispatches by view id. Row
 * visibility is read from the cschsam shared preferences and from AppGlobals fields at view
 * creation, so those must be set before the view is built. The environment row shows only when the
 * stored environment flag is false, and only then does its checkbox get an
 * EnvironmentToggleListener.
 */
package hs.csc.com.am.ui.home.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import hs.csc.com.am.R;
import app.base.BaseFragment;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.mine.acitivity.AcountManageActivity;
import hs.csc.com.am.ui.mine.acitivity.BindAcountActivity;
import hs.csc.com.am.ui.mine.acitivity.ChangePasswordActivity;
import hs.csc.com.am.ui.mine.acitivity.IdeaFeedbackActivity;
import hs.csc.com.am.ui.mine.acitivity.MyStoreActivity;
import hs.csc.com.am.ui.mine.acitivity.UpperShelfAwardActivity;
import hs.csc.com.am.view.SignOutDialog;

public final class MineFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Sign-out dialog, created on the first tap of the sign-out text and reused on later taps.
     */
    SignOutDialog logoutPop;

    /**
     * Builds the about row text from this app's package info, e.g. versionName 2.1 gives "  V2.1"
     * with two leading spaces; any exception, such as a failed package lookup, falls back to the
     * app_name string.
     */
    private String getVersionLabel() {

        String label;

        try {
            PackageInfo info = this.getActivity().getPackageManager().getPackageInfo(
                    this.getActivity().getPackageName(), 0);
            label = "  V" + info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            label = getString(R.string.app_name);
        }

        return label;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the container adds it
        // itself.
        final View view = inflater.inflate(R.layout.activity_mine_layout, container, false);
        RelativeLayout toobar = (RelativeLayout) view.findViewById(R.id.device_most_title);
        toobar.setBackgroundColor(Color.parseColor("#D61518"));
        TextView backTx = (TextView) view.findViewById(R.id.tv_back);
        TextView quit = (TextView) view.findViewById(R.id.tv_sign_out_accounts);
        quit.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the back text's space in the title bar, so the title
        // does not shift.
        backTx.setVisibility(View.INVISIBLE);

        TextView textView_content = (TextView) view.findViewById(R.id.textView_content);
        textView_content.setTextColor(Color.parseColor("#FFFFFF"));
        textView_content.setText("我的");

        RelativeLayout my_store = (RelativeLayout) view.findViewById(R.id.my_store);
        // Each row has its own tv_name view, so it is searched inside that row; searching the
        // whole view would return only the first match.
        TextView text = (TextView) my_store.findViewById(R.id.tv_name);
        text.setText("我的店铺");
        my_store.setOnClickListener(this);

        RelativeLayout acount_manage = (RelativeLayout) view.findViewById(R.id.acount_manage);
        text = (TextView) acount_manage.findViewById(R.id.tv_name);
        text.setText("奥莱精灵店员子账号管理");
        acount_manage.setOnClickListener(this);

        RelativeLayout bind_acount = (RelativeLayout) view.findViewById(R.id.bind_acount);
        text = (TextView) bind_acount.findViewById(R.id.tv_name);
        text.setText("绑定奥莱购用户账号");
        bind_acount.setOnClickListener(this);

        RelativeLayout upper_shelf_award = (RelativeLayout) view.findViewById(R.id
                .upper_shelf_award);
        text = (TextView) upper_shelf_award.findViewById(R.id.tv_name);
        text.setText("上架奖励查询");
        upper_shelf_award.setOnClickListener(this);

        RelativeLayout change_password = (RelativeLayout) view.findViewById(R.id.change_password);
        text = (TextView) change_password.findViewById(R.id.tv_name);
        text.setText("修改密码");
        change_password.setOnClickListener(this);

        RelativeLayout idea_feedback = (RelativeLayout) view.findViewById(R.id.idea_feedback);
        text = (TextView) idea_feedback.findViewById(R.id.tv_name);
        text.setText("意见反馈");
        idea_feedback.setOnClickListener(this);

        RelativeLayout about_us = (RelativeLayout) view.findViewById(R.id.about_us);
        TextView title = (TextView) about_us.findViewById(R.id.tv_name);
        TextView value = (TextView) about_us.findViewById(R.id.tv_content);
        ImageView iv_arrow = (ImageView) about_us.findViewById(R.id.iv_arrow);
        title.setText("关于");
        // Only in the about row is tv_content made visible, here holding the version label; its
        // arrow is hidden and it gets no click listener, so tapping it does nothing.
        value.setVisibility(View.VISIBLE);
        value.setText(getVersionLabel());
        iv_arrow.setVisibility(View.INVISIBLE);

        final RelativeLayout rv_evirment = (RelativeLayout) view.findViewById(R.id
                .rv_evirment_selected);
        final TextView txtEvriment = (TextView) view.findViewById(R.id.txt_show_evriment);
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_show_evriment);

        Activity activity = getActivity();

        SharedPreferences mSharedPreferences = activity.getSharedPreferences("cschsam",
                Context.MODE_PRIVATE);

        // A missing environment key reads as true, which hides the switch row; only an explicit
        // false shows it and attaches the toggle listener. The checkbox state and label text are
        // not set here, so they keep their layout values until the first tap.
        boolean mEvriment = mSharedPreferences.getBoolean("environment", true);
        if (mEvriment) {
            rv_evirment.setVisibility(View.GONE);
        } else {
            rv_evirment.setVisibility(View.VISIBLE);
            checkBox.setOnClickListener(new EnvironmentToggleListener(this, checkBox, txtEvriment));
        }

        // The accounttype check below sets all three rows again; sub-accounts stay for the main account only.
        if ("0".equals(AppGlobals.shoppeId)) {
            acount_manage.setVisibility(View.GONE);
            bind_acount.setVisibility(View.GONE);
            upper_shelf_award.setVisibility(View.GONE);
        } else if ("1".equals(AppGlobals.accountType)) {
            acount_manage.setVisibility(View.VISIBLE);
            bind_acount.setVisibility(View.VISIBLE);
            upper_shelf_award.setVisibility(View.VISIBLE);
            if ("1".equals(AppGlobals.isMain)) {
                acount_manage.setVisibility(View.VISIBLE);
            } else {
                acount_manage.setVisibility(View.GONE);
            }
        } else if ("2".equals(AppGlobals.accountType)) {
            acount_manage.setVisibility(View.GONE);
            bind_acount.setVisibility(View.GONE);
            upper_shelf_award.setVisibility(View.GONE);
        }

        // A missing accounttype counts as 0. Example: stored accounttype 2 with isMain 0 leaves
        // account management gone but bind and reward rows visible, even when
        // AppGlobals.accountType 2 hid them above.
        String accounttype = activity.getSharedPreferences("cschsam", Context
                .MODE_PRIVATE).getString("accounttype", "0");
        if ("0".equals(accounttype)) {
            acount_manage.setVisibility(View.GONE);
            bind_acount.setVisibility(View.GONE);
            upper_shelf_award.setVisibility(View.GONE);
        } else {
            acount_manage.setVisibility("1".equals(AppGlobals.isMain) ? View.VISIBLE : View.GONE);
            bind_acount.setVisibility(View.VISIBLE);
            upper_shelf_award.setVisibility(View.VISIBLE);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dispatches on the clicked view's id; each menu row starts its activity from the host
     * activity with no extras, and ids without a case are ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_store:
                getActivity().startActivity(new Intent(getActivity(), MyStoreActivity.class));
                break;
            case R.id.acount_manage:
                getActivity().startActivity(new Intent(getActivity(), AcountManageActivity.class));
                break;
            case R.id.upper_shelf_award:
                // The reward query opens only when aolaiMobile is non-empty and is not the
                // literal text "null". Otherwise a toast asks the user to bind the account first.
                if (!TextUtils.isEmpty(AppGlobals.aolaiMobile) && !"null".equals(AppGlobals
                        .aolaiMobile)) {
                    getActivity().startActivity(new Intent(getActivity(), UpperShelfAwardActivity.class));
                } else {
                    Toast.makeText(getActivity(), "请先绑定奥莱购用户账号", Toast.LENGTH_SHORT)
                            .show();
                }
                break;
            case R.id.bind_acount:
                getActivity().startActivity(new Intent(getActivity(), BindAcountActivity.class));
                break;
            case R.id.change_password:
                getActivity().startActivity(new Intent(getActivity(), ChangePasswordActivity.class));
                break;

            case R.id.idea_feedback:
                getActivity().startActivity(new Intent(getActivity(), IdeaFeedbackActivity.class));
                break;
            case R.id.tv_sign_out_accounts:
                // Created once with the custom_dialog2 style and kept in logoutPop, so repeated
                // taps show the same dialog instead of building new ones.
                if (logoutPop == null) {
                    logoutPop = new SignOutDialog(getContext(), R.style
                            .custom_dialog2);
                }
                logoutPop.show();
                break;
        }
    }
}
