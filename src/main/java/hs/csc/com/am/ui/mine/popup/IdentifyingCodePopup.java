/*
 * Shows a centered popup where the user types the code displayed in an image, and dims the host
 * Activity while it is open. Each show inflates a fresh layout and calls loadCode, whose reply
 * IdentifyingCodeHandler writes into imageData, requestData, codeImage and refreshView. Tapping
 * the image or the refresh area requests a new image. Confirming validates the typed text and
 * passes it with requestData to the listener, which is the Activity itself.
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
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;

import hs.csc.com.am.R;
import hs.csc.com.am.net.ApiService;
import app.tools.DeviceInfo;
import hs.csc.com.am.util.ClickGuard;

public final class IdentifyingCodePopup<T> implements
        View.OnClickListener {
    private View contentView;
    private PopupWindow popupWindow;
    private Context context;

    private IdentifyingCodeListener listener;

    /**
     * The context must be an Activity that implements IdentifyingCodeListener, or the cast throws
     * ClassCastException; setWindowAlpha also casts it to Activity.
     */
    public IdentifyingCodePopup(Context context) {
        this.context = context;
        listener = (IdentifyingCodeListener) context;
    }

    void setWindowAlpha(Float alpha) {
        WindowManager.LayoutParams localLayoutParams = ((Activity) this.context).getWindow().getAttributes();
        localLayoutParams.alpha = alpha;
        ((Activity) this.context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) this.context).getWindow().setAttributes(localLayoutParams);
    }

    /**
     * Sends code 110 so the reply matches the case in IdentifyingCodeHandler; showProgress is
     * false for the automatic load in show and true for refreshes the user taps.
     */
    private void loadCode(boolean showProgress) {
        ApiService.getCode(context, handler, 110, showProgress);
    }

    /**
     * Created during field initialization through the no-argument Handler constructor, so the
     * popup must be built on a thread with a Looper.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new IdentifyingCodeHandler(this);
    /**
     * Package-private so IdentifyingCodeHandler can write them; requestData stays null until a
     * reply with error "0" arrives, so a confirm before then passes null.
     */
    String imageData, requestData;
    private TextView titleView;
    private EditText codeEdit;
    private TextView okView;
    /**
     * Assigned in show before loadCode sends the request, so it exists when the reply is handled.
     */
    SimpleDraweeView codeImage;

    private TextView cancelView;
    TextView refreshView;
    private TextView sureView;
    private FrameLayout refreshLayout;

    /**
     * Does nothing before the first show; the confirm path never calls it, so the listener or
     * caller closes the popup.
     */
    public final void dismiss() {
        if (this.popupWindow != null) {
            this.popupWindow.dismiss();
        }

    }

    public final void show(View anchor) {
        this.contentView = View.inflate(context, R.layout.identifying_code_popwindow, null);
        if (this.popupWindow == null) {
            this.popupWindow = new PopupWindow(this.contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        } else {
            this.popupWindow.setContentView(this.contentView);
        }

        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        this.popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.popupWindow.setBackgroundDrawable(this.context.getResources().getDrawable(android.R.color.transparent));
        this.popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
        this.titleView = (TextView) this.contentView.findViewById(R.id.tv_code_title);
        this.codeEdit = (EditText) this.contentView.findViewById(R.id.et_editText);
        this.okView = (TextView) this.contentView.findViewById(R.id.tv_ok);
        this.codeImage = (SimpleDraweeView) this.contentView.findViewById(R.id.iv_code_pic);

        this.cancelView = (TextView) this.contentView.findViewById(R.id.tv_cannel);
        this.sureView = (TextView) this.contentView.findViewById(R.id.tv_sure);
        this.refreshView = (TextView) this.contentView.findViewById(R.id.tv_refresh);
        this.refreshLayout = (FrameLayout) this.contentView.findViewById(R.id.fl_refresh);
        codeImage.setOnClickListener(this);
        this.cancelView.setOnClickListener(this);
        this.sureView.setOnClickListener(this);
        this.refreshLayout.setOnClickListener(this);
        this.refreshView.setOnClickListener(this);
        // Loads the first image, with no progress indicator, right after the views are wired.
        loadCode(false);
        this.setWindowAlpha(0.2F);
        this.popupWindow.setOnDismissListener(new IdentifyingCodeDismissListener(this));
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_refresh:
            case R.id.iv_code_pic:
            case R.id.tv_refresh:
                // The three refresh targets share one path; each tap sends a new request, and its
                // reply replaces the image and requestData.
                loadCode(true);

                break;
            case R.id.tv_cannel:
                this.popupWindow.dismiss();
                break;
            case R.id.tv_sure:
                if (!ClickGuard.isFastClick()) {
                    // Trimmed, so spaces alone count as empty; an empty code and a code rejected
                    // by DeviceInfo.isValidCode show different toasts.
                    inputCode = codeEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(inputCode)) {
                        if (DeviceInfo.isValidCode(inputCode)) {
                            if (listener != null) {
                                listener.onConfirm(requestData, inputCode);
                            }
                        } else {
                            Toast.makeText(context, "请输入正确的验证码", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "请输入验证码", Toast.LENGTH_SHORT).show();
                    }
                }
            default:
                break;
        }

    }

    private String inputCode = "";
}
