/*
 * Login screen. On tap it trims the name and password and sends either a phone login or a normal
 * login, depending on accountType. The reply arrives as message 110 at LoginHandler, which holds
 * this activity. The password checkbox and the role group are served by listeners that receive
 * this activity.
 */
package hs.csc.com.am.ui.home.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.google.gson.Gson;

import app.base.BaseActivity;
import hs.csc.com.am.R;
import hs.csc.com.am.net.ApiService;

/**
 * 登录页：选择角色（rb_other 为 "0"，手机登录），输入账号密码
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener {
    CheckBox showPasswordBox;
    EditText passwordInput;
    private EditText nameInput;
    /**
     * Starts as "1" (normal login) until RoleCheckListener changes it. LoginHandler saves it as
     * "accounttype" and passes it on as loginRole.
     */
    String accountType = "1";
    Gson gson = new Gson();
    /**
     * Created while the activity is constructed on the main thread, so replies are handled on the
     * main looper.
     */
    Handler handler = new LoginHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        nameInput = (EditText) findViewById(R.id.et_name);
        passwordInput = (EditText) findViewById(R.id.et_password);
        showPasswordBox = (CheckBox) findViewById(R.id.cb_show_password);
        showPasswordBox.setOnClickListener(new PasswordVisibilityListener(this));
        ((RadioGroup) findViewById(R.id.rg_role)).setOnCheckedChangeListener(new RoleCheckListener(this));
        findViewById(R.id.btn_login).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both fields are trimmed, so "  bob " becomes "bob". Leading and trailing spaces in the
        // password are dropped too.
        String name = nameInput.getText().toString().trim();
        String password = passwordInput.getText().toString().trim();
        if ("0".equals(accountType)) {
            ApiService.loginByPhone(this, name, password, handler, 110, true);
        } else {
            ApiService.login(this, name, password, handler, 110, true);
        }
    }
}
