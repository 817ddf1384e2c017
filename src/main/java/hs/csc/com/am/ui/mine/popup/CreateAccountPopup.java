/*
 * Shows a centered popup that dims the host window, for adding a child account: the user types
 * phone and name, while the account and password fields are prefilled and locked. Tapping confirm
 * validates the input and calls ApiService.addChildAccount with the popup's handler and code 110.
 * CreateAccountHandler then notifies the listener and dismisses on success. Any dismissal runs
 * CreateAccountDismissListener, which restores the window alpha. The context must be an Activity,
 * because setWindowAlpha casts it.
 */
package hs.csc.com.am.ui.mine.popup;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import hs.csc.com.am.R;
import hs.csc.com.am.net.ApiService;
import app.tools.AppGlobals;
import hs.csc.com.am.util.ClickGuard;
import hs.csc.com.am.util.FileUtil;

public final class CreateAccountPopup<T> implements
        View.OnClickListener {
    private View contentView;
    private PopupWindow popupWindow;
    private Context context;

    AccountCreateListener listener;

    public CreateAccountPopup(Context context) {
        this.context = context;
    }

    /**
     * Changes the alpha of the whole Activity window, not just the popup; show passes 0.2 and the
     * dismiss listener passes 1.0.
     */
    void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams localLayoutParams = ((Activity) this.context).getWindow().getAttributes();
        localLayoutParams.alpha = alpha;
        ((Activity) this.context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) this.context).getWindow().setAttributes(localLayoutParams);
    }

    /**
     * Returns this so it can be chained after the constructor; the listener may stay null, which
     * the handler checks.
     */
    public final CreateAccountPopup setListener(AccountCreateListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Built during field initialization with the no-argument Handler constructor, so the popup
     * must be created on a thread with a Looper. The 110 code sent with the request is the one
     * CreateAccountHandler switches on.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new CreateAccountHandler(this);

    private EditText phoneEdit;
    private EditText nameEdit;
    private EditText accountEdit;
    private EditText passwordEdit;
    private TextView cancelView;
    private TextView sureView;

    /**
     * Does nothing before the first show, when no window exists; otherwise the dismiss listener
     * fires and restores the alpha.
     */
    public final void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    /**
     * Inflates a new content view on every call; the PopupWindow is created only once and then
     * reused with that new view.
     */
    public final void show(View anchor) {
        this.contentView = View.inflate(context, R.layout.create_account_popwindow, null);
        if (this.popupWindow == null) {
            this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            this.popupWindow.setContentView(this.contentView);
        }
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        // The keyboard can open, and the popup resizes above it.
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.popupWindow.setBackgroundDrawable(this.context.getResources().getDrawable(android.R.color.transparent));
        this.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        this.phoneEdit = (EditText) this.contentView.findViewById(R.id.et_phone);
        this.nameEdit = (EditText) this.contentView.findViewById(R.id.et_name);
        this.accountEdit = (EditText) this.contentView.findViewById(R.id.et_acount);
        this.passwordEdit = (EditText) this.contentView.findViewById(R.id.et_password);

        this.cancelView = (TextView) this.contentView.findViewById(R.id.tv_cannel);
        this.sureView = (TextView) this.contentView.findViewById(R.id.tv_sure);
        this.cancelView.setOnClickListener(this);
        this.sureView.setOnClickListener(this);
        this.setWindowAlpha(0.2F);

        // The account name comes from AppGlobals and the password is set to a constant; both are
        // disabled, so only phone and name can be edited.
        this.accountEdit.setText(AppGlobals.accountName);
        this.accountEdit.setEnabled(false);
        this.passwordEdit.setText("123456");
        this.passwordEdit.setEnabled(false);
        // Set on every show, replacing the previous listener on the reused window.
        this.popupWindow.setOnDismissListener(new CreateAccountDismissListener(this));
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cannel:
                // popupWindow is non-null here because the buttons get this listener only inside
                // show.
                this.popupWindow.dismiss();
                break;
            case R.id.tv_sure:
                // Checks run in order: phone not empty, then phone accepted by FileUtil.isPhoneNumber,
                // then name not empty. Only the first failing check shows a toast.
                if (!ClickGuard.isFastClick()) {
                    // Values are trimmed, so input of only spaces counts as empty.
                    phone = phoneEdit.getText().toString().trim();
                    name = nameEdit.getText().toString().trim();

                    if (!TextUtils.isEmpty(phone)) {
                        if (FileUtil.isPhoneNumber(phone)) {
                            if (!TextUtils.isEmpty(name)) {
                                // The result arrives later on handler with code 110; the popup
                                // stays open until CreateAccountHandler sees a success.
                                ApiService.addChildAccount(context, phone, name, "", handler, 110, true);
                            } else {
                                com.blankj.utilcode.util.ToastUtils.showShort("店员姓名不能为空！");
                            }
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort("您输入的手机号格式不对！");
                        }
                    } else {
                        com.blankj.utilcode.util.ToastUtils.showShort("手机号不能为空！");
                    }
                }
            default:
                break;
        }

    }

    private String phone = "", name = "";

}
