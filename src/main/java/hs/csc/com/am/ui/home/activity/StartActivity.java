/*
 * Splash screen. If a saved login reply exists, it fires a silent login with the stored account
 * name and pwd, and the reply goes to SilentLoginHandler. Meanwhile a 5-second fade and a
 * countdown thread run. Whichever of countdown end, skip tap or animation end calls goToNextScreen
 * first picks the next screen from AppGlobals.userId as it is at that moment.
 */
package hs.csc.com.am.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.google.gson.Gson;

import app.base.BaseActivity;
import app.tools.AppGlobals;
import app.tools.AppInitializer;
import hs.csc.com.am.R;
import hs.csc.com.am.net.ApiService;
import hs.csc.com.am.ui.home.bean.LoginBean;

/**
 * 启动页：倒计时、跳过、闪屏动画，有登录信息时静默重新登录
 */
public class StartActivity extends BaseActivity {
    TextView countdownText;
    Handler countdownHandler = new CountdownHandler(this);
    /**
     * volatile, so a write from one thread, such as the countdown thread started in onCreate, is
     * seen by the others.
     */
    volatile boolean waiting = true;
    /**
     * Read and set only inside the synchronized goToNextScreen.
     */
    private boolean navigated;
    Gson gson = new Gson();
    String accountType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        AppInitializer.getInstance().init(this);
        countdownText = (TextView) findViewById(R.id.tv_countdown);
        countdownText.setOnClickListener(new SkipClickListener(this));
        // 有登录信息时用保存的账号重新登录
        accountType = getSharedPreferences("cschsam", Context.MODE_PRIVATE).getString("accounttype", "0");
        String loginData = getSharedPreferences("cschsam", Context.MODE_PRIVATE).getString("loginData", "");
        if (!TextUtils.isEmpty(loginData)) {
            // The stored text is the Gson form of a whole LoginBean, written by LoginHandler or
            // SilentLoginHandler. Only its data part is used here.
            LoginBean.LoginEntity data = gson.fromJson(loginData, LoginBean.class).getData();
            if ("0".equals(accountType)) {
                ApiService.loginByPhone(this, data.getAccount_name(), data.getPwd(), new SilentLoginHandler(this), 110, false);
            } else {
                ApiService.login(this, data.getAccount_name(), data.getPwd(), new SilentLoginHandler(this), 110, false);
            }
        }
        // Fades from 30% to full opacity over 5000 ms. SplashAnimationListener receives the end of
        // the fade.
        AlphaAnimation animation = new AlphaAnimation(0.3f, 1.0f);
        animation.setDuration(5000);
        animation.setAnimationListener(new SplashAnimationListener(this));
        findViewById(R.id.iv_splash).startAnimation(animation);
        // The countdown runs off the UI thread. That is why goToNextScreen is synchronized and
        // posts its work to the UI thread.
        new Thread(new CountdownRunnable(this)).start();
    }

    /**
     * 有登录信息进主页，否则进登录页。倒计时、跳过和动画都会调用，只跳转一次
     */
    final synchronized void goToNextScreen() {
        // If the skip tap and the end of the animation both arrive, the second call returns here,
        // so only one screen is started.
        if (navigated) return;
        navigated = true;
        runOnUiThread(new Runnable() {
            public void run() {
                Intent intent;
                // userId is read when this task runs. A silent login reply that arrives later does
                // not change the choice.
                if (!TextUtils.isEmpty(AppGlobals.userId)) {
                    intent = new Intent(StartActivity.this, MainActivity.class);
                    intent.putExtra("loginType", "0");
                } else {
                    intent = new Intent(StartActivity.this, LoginActivity.class);
                }
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 写入 cschsam 配置，支持 String 与 Boolean
     */
    final void setSP(Context context, String key, Object value) {
        // Booleans are stored with putBoolean. Every other value, null included, is stored as
        // String.valueOf text, so null is saved as "null". commit writes synchronously.
        if (value instanceof Boolean) {
            context.getSharedPreferences("cschsam", Context.MODE_PRIVATE).edit().putBoolean(key, (Boolean) value).commit();
        } else {
            context.getSharedPreferences("cschsam", Context.MODE_PRIVATE).edit().putString(key, String.valueOf(value)).commit();
        }
    }
}
