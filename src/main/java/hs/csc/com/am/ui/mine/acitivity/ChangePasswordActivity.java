/*
 * Changes the login password. A confirm tap checks the old, new and confirm fields in turn, and
 * only when all pass does it call ApiService.changePassword with request code 110.
 * ChangePasswordHandler receives the reply. The type code sent with the request depends on the
 * account type saved in shared preferences. Cancel and back both close the screen.
 */
package hs.csc.com.am.ui.mine.acitivity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;

import hs.csc.com.am.R;
import app.base.BaseActivity;
import hs.csc.com.am.net.ApiService;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener {

    private TextView backButton;
    private TextView titleText;
    private TextView confirmButton;
    private TextView cancelButton;
    EditText oldPasswordEdit;
    EditText newPasswordEdit;
    EditText confirmPasswordEdit;
    /**
     * Starts as "0" and is overwritten from preferences on every valid submit, so the stored value
     * always wins.
     */
    private String accountType = "0";

    private Handler handler = new ChangePasswordHandler(this);

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_confirm_button:
                // Values are trimmed, so surrounding spaces do not count toward the length limit.
                // For example, "  abc123  " counts as 6 characters and passes.
                String old_password = oldPasswordEdit.getText().toString().trim();
                String new_password = newPasswordEdit.getText().toString().trim();
                String confirmPassword = confirmPasswordEdit.getText().toString().trim();
                // The checks stop at the first failure: for each field in turn, empty, then a
                // length outside 6 to 20 inclusive. A 5-character old password shows only the
                // first length toast, and the new and confirm fields are not looked at.
                if (!TextUtils.isEmpty(old_password)) {
                    if (old_password.length() < 6 || old_password.length() > 20) {
                        ToastUtils.showShort("请输入6~20位数的原密码");
                    } else {
                        if (!TextUtils.isEmpty(new_password)) {
                            if (new_password.length() < 6 || new_password.length() > 20) {
                                ToastUtils.showShort("请输入6~20位数的新密码");
                            } else {
                                if (!TextUtils.isEmpty(confirmPassword)) {
                                    if (confirmPassword.length() < 6 || confirmPassword.length() > 20) {
                                        ToastUtils.showShort("请输入6~20位数的确认密码");
                                    } else {
                                        // Equality is tested only after all three lengths pass, so
                                        // a mismatch toast always means both values are 6 to 20
                                        // characters long.
                                        if (confirmPassword.equals(new_password)) {
                                            // The account type is read again on every submit, in
                                            // private mode; a missing key falls back to "0".
                                            SharedPreferences sp = getSharedPreferences("cschsam", Context.MODE_PRIVATE);
                                            accountType = sp.getString("accounttype", "0");
                                            // Account type "0" sends code "17"; any other stored
                                            // value, such as "1", sends "2".
                                            if ("0".equals(accountType)) {
                                                ApiService.changePassword(ChangePasswordActivity.this, old_password, new_password, "17", handler, 110, true);
                                            } else {
                                                ApiService.changePassword(ChangePasswordActivity.this, old_password, new_password, "2", handler, 110, true);
                                            }
                                        } else ToastUtils.showShort("新密码跟确认密码不一致");
                                    }
                                } else ToastUtils.showShort("确认密码不能为空");
                            }
                        } else ToastUtils.showShort("新密码不能为空");
                    }
                } else ToastUtils.showShort("原密码不能为空");
                break;
            // Cancel behaves exactly like back and simply finishes the activity.
            case R.id.tv_cannel_button:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        oldPasswordEdit = (EditText) findViewById(R.id.et_set_old_password);
        newPasswordEdit = (EditText) findViewById(R.id.et_set_new_password);
        confirmPasswordEdit = (EditText) findViewById(R.id.et_confirm_new_password);
        confirmButton = (TextView) findViewById(R.id.tv_confirm_button);
        cancelButton = (TextView) findViewById(R.id.tv_cannel_button);
        titleText = (TextView) findViewById(R.id.textView_content);
        backButton = (TextView) findViewById(R.id.tv_back);
        titleText.setText("修改密码");
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }
}
