/*
 * Binds the shop account to a phone number that is confirmed by SMS code. onCreate fills three
 * read-only rows from AppGlobals and prefills the phone field if a stored number exists. Tapping
 * "get code" checks the phone and opens IdentifyingCodePopup, and that popup's confirm reaches
 * onConfirm, which requests a code with request code 110. Tapping save checks both fields and
 * sends the code for verification with request code 111. Replies to both requests go to
 * BindAcountHandler through handler.
 */
package hs.csc.com.am.ui.mine.acitivity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.net.ApiService;
import app.tools.AppGlobals;
import hs.csc.com.am.ui.mine.popup.IdentifyingCodeListener;
import hs.csc.com.am.ui.mine.popup.IdentifyingCodePopup;
import hs.csc.com.am.util.FileUtil;

public class BindAcountActivity extends BaseActivity implements View.OnClickListener, IdentifyingCodeListener {

    private TextView backButton;
    private TextView titleText;
    private EditText phoneEdit;
    private EditText codeEdit;
    /**
     * phone is package-private and is overwritten on every save or get-code tap; code is private
     * and set only on save.
     */
    String phone;
    private String code;
    /**
     * A new popup is stored here on each valid get-code tap, replacing any earlier one.
     */
    IdentifyingCodePopup verificationPopup;

    @SuppressLint("HandlerLeak")
    public Handler handler = new BindAcountHandler(this);

    @Override
    public final void onConfirm(String phone, String code) {
        // The phone and code parameters hide the fields: the number sent first is read fresh from
        // the edit box, and the popup's own phone and code values follow it.
        ApiService.getIdentifyingCode(this, phoneEdit.getText().toString().trim(), phone, code, handler, 110, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_bind_acount_save:
                // Both inputs are trimmed before checking. The phone is checked first, so an empty
                // phone shows only the phone toast and the code is never checked.
                phone = phoneEdit.getText().toString().trim();
                code = codeEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(code)) {
                        ApiService.verifyIdentifyingCode(this, phone, code, handler, 111, true);
                    } else ToastUtils.showShort("短信验证码不能为空！");
                } else ToastUtils.showShort("手机号不能为空！");
                break;
            case R.id.tv_get_verification_code:
                // The trimmed phone is stored in the field even when the format check below fails.
                phone = phoneEdit.getText().toString().trim();
                if (!TextUtils.isEmpty(phone)) {
                    // Only a true result from FileUtil.isPhoneNumber opens the popup; false reports a
                    // bad phone format.
                    if (FileUtil.isPhoneNumber(phone)) {
                        verificationPopup = new IdentifyingCodePopup<>(this);
                        verificationPopup.show(v);
                    } else ToastUtils.showShort("您输入的手机号格式不对！");
                } else ToastUtils.showShort("手机号不能为空！");
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_acount);
        backButton = (TextView) findViewById(R.id.tv_back);
        titleText = (TextView) findViewById(R.id.textView_content);
        titleText.setText("绑定示例商城用户账号");
        backButton.setOnClickListener(this);
        // 我的店铺
        RelativeLayout myStoreLayout_1 = (RelativeLayout) findViewById(R.id.store_name);
        TextView my_store_name_1 = (TextView) myStoreLayout_1.findViewById(R.id.tv_my_store_name);
        TextView my_store_content_1 = (TextView) myStoreLayout_1.findViewById(R.id.tv_my_store_content);
        my_store_content_1.setText(AppGlobals.shoppeName);
        my_store_name_1.setText("专柜名：");
        RelativeLayout myStoreLayout_3 = (RelativeLayout) findViewById(R.id.brand_name);
        TextView my_store_name_3 = (TextView) myStoreLayout_3.findViewById(R.id.tv_my_store_name);
        TextView my_store_content_3 = (TextView) myStoreLayout_3.findViewById(R.id.tv_my_store_content);
        my_store_name_3.setText("品牌名：");
        my_store_content_3.setText(AppGlobals.brands);
        RelativeLayout myStoreLayout_4 = (RelativeLayout) findViewById(R.id.am_acount_name);
        TextView my_store_name_4 = (TextView) myStoreLayout_4.findViewById(R.id.tv_my_store_name);
        TextView my_store_content_4 = (TextView) myStoreLayout_4.findViewById(R.id.tv_my_store_content);
        my_store_name_4.setText("账号：");
        my_store_content_4.setText(AppGlobals.accountName);
        phoneEdit = (EditText) findViewById(R.id.tv_aolaigo_acount_content);
        codeEdit = (EditText) findViewById(R.id.tv_verification_code_content);
        TextView codeButton = (TextView) findViewById(R.id.tv_get_verification_code);
        TextView bindAcountSave = (TextView) findViewById(R.id.tv_bind_acount_save);
        codeButton.setOnClickListener(this);
        bindAcountSave.setOnClickListener(this);
        // The phone is prefilled only when aolaiMobile is non-empty and not the literal text
        // "null", and the cursor is placed after the last character.
        if (!TextUtils.isEmpty(AppGlobals.aolaiMobile) && !"null".equals(AppGlobals.aolaiMobile)) {
            phoneEdit.setText(AppGlobals.aolaiMobile);
            phoneEdit.setSelection(AppGlobals.aolaiMobile.length());
        }
    }
}
