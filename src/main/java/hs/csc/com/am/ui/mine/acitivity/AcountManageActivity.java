/*
 * Shows sub-accounts in a paged grid whose footer view reports loading or the end of the data.
 * onCreate wires the views, sends the first page request through ApiService with handler and
 * request code 110, and then creates the adapter over accountList. onAccountListLoaded appends
 * each returned page to that same list and updates the footer. The create popup calls onCreated,
 * which starts again from page one, and the delete popup calls onDelete, which sends request code
 * 111 to the same handler. Paging state, the views and the helper are package-private, so other
 * classes in this package can reach them.
 */
package hs.csc.com.am.ui.mine.acitivity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.mine.adapter.AcountManageAdapter;
import hs.csc.com.am.ui.mine.bean.AcountListBean;
import hs.csc.com.am.ui.mine.bean.AcountListDataBean;
import hs.csc.com.am.ui.mine.popup.AccountCreateListener;
import hs.csc.com.am.ui.mine.popup.CreateAccountPopup;
import hs.csc.com.am.ui.mine.popup.DeleteAccountListener;
import hs.csc.com.am.ui.mine.popup.DeleteAccountPopup;
import hs.csc.com.am.view.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

public class AcountManageActivity extends BaseActivity implements View.OnClickListener, AccountCreateListener, DeleteAccountListener {

    private TextView backButton;
    private ImageView createAccountPic;
    private ImageView topButton;
    GridViewWithHeaderAndFooter gridView;
    AcountManageAdapter adapter;
    DeleteAccountPopup deletePopup;
    View footView;
    TextView footMoreText;
    private RelativeLayout footMoreLayout;
    ProgressBar footProgressBar;
    boolean loading = false;
    /**
     * pageNo counts from 1 and is reset to 1 by onCreated; each request asks for pageSize rows,
     * which is 20.
     */
    int pageNo = 1;
    int pageSize = 20;
    /**
     * The adapter is built on this list instance, so it is changed in place with addAll and clear,
     * each followed by notifyDataSetChanged, and is never replaced.
     */
    List<AcountListDataBean> accountList = new ArrayList<>();
    int position = 0;

    @SuppressLint("HandlerLeak")
    public Handler handler = new AcountManageHandler(this);

    // Appends a loaded page, or shows the "no more data" footer when the page is empty
    static void onAccountListLoaded(AcountManageActivity activity, AcountListBean bean) {
        // A non-null page, even an empty one, is appended and hides the footer. For example, 20
        // rows returned when the list already holds 20 give 40 rows. Null data is taken as the
        // end: the footer is shown with its spinner hidden and the no-more-data text.
        if (bean.getData() != null) {
            activity.accountList.addAll(bean.getData());
            activity.footView.setVisibility(View.GONE);
            activity.adapter.notifyDataSetChanged();
        } else {
            activity.adapter.notifyDataSetChanged();
            activity.footView.setVisibility(View.VISIBLE);
            activity.footProgressBar.setVisibility(View.GONE);
            activity.footMoreText.setText("~~没有更多数据啦~~");
        }
    }

    public final void loadAccounts() {
        // The footer text is set to the loading message before each request, so a later
        // end-of-data message is replaced on reload.
        footMoreText.setText("加载中...");
        ApiService.getAccountList(this, pageNo, pageSize, handler, 110, false);
    }

    @Override
    public final void onDelete(String accountId, DeleteAccountPopup deletePopup) {
        // The popup is stored in a field because the reply to request 111 arrives later through
        // handler, not in this call.
        this.deletePopup = deletePopup;
        ApiService.removeChildAccount(this, accountId, handler, 111, true);
    }

    @Override
    public final void onCreated() {
        // The order matters: the page is reset, the list is emptied and the grid redrawn, and only
        // then is page one requested again.
        pageNo = 1;
        accountList.clear();
        // The adapter is created only after the first loadAccounts call in onCreate, so it is
        // checked for null here.
        if (adapter != null)
            adapter.notifyDataSetChanged();
        loadAccounts();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.iv_create_account_pic:
                new CreateAccountPopup<>(this).setListener(this).show(v);
                break;
            case R.id.top_btn:
                // smoothScrollToPosition needs API level 8 (FROYO); older devices jump to the top
                // with setSelection instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    gridView.smoothScrollToPosition(0);
                } else {
                    gridView.setSelection(0);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_acount_manage);

        backButton = (TextView) findViewById(R.id.tv_back);
        backButton.setOnClickListener(this);
        createAccountPic = (ImageView) findViewById(R.id.iv_create_account_pic);
        createAccountPic.setOnClickListener(this);
        gridView = (GridViewWithHeaderAndFooter) findViewById(R.id.gridView_coupon);
        topButton = (ImageView) findViewById(R.id.top_btn);
        topButton.setOnClickListener(this);
        footView = LayoutInflater.from(this).inflate(R.layout.view_browse_record_footview, null);
        footMoreLayout = (RelativeLayout) footView.findViewById(R.id.foot_more_layout);
        footProgressBar = (ProgressBar) footView.findViewById(R.id.foot_progressbar);
        footMoreText = (TextView) footView.findViewById(R.id.foot_more_txt);
        gridView.addFooterView(footView, null, true);
        // The first request is sent before the adapter is created and attached.
        loadAccounts();
        adapter = new AcountManageAdapter(this, accountList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AccountItemClickListener(this));
        gridView.setOnScrollListener(new AcountManageScrollListener(this));
    }
}
