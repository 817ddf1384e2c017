/*
 * Reads title and url from the JSON "params" extra and shows the title in the header. It then
 * turns on JavaScript and DOM storage, exposes jsBridge, and loads the page. Tapping back closes
 * the screen. A url such as "a/b.html" is loaded as h5BaseUrl + "a/b.html", while any url that
 * contains "http" anywhere is loaded as it is.
 */
package hs.csc.com.am.ui.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseActivity;
import app.tools.AppGlobals;
import app.tools.WebJavaScriptInterface;
import hs.csc.com.am.R;

/**
 * 网页频道：打开 params（JSON: title, url）所指的网页，页面脚本经 window.android 调用 jsBridge
 */
public class ChannelActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Public and kept in a field so that other code can reach the same bridge instance the page
     * scripts call.
     */
    public WebJavaScriptInterface jsBridge;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel);
        webView = (WebView) findViewById(R.id.wv_channel);
        findViewById(R.id.tv_back).setOnClickListener(this);
        // These empty defaults remain if parsing fails. The header is then blank and only
        // h5BaseUrl is loaded.
        String url = "", title = "";
        try {
            JSONObject params = new JSONObject(getIntent().getStringExtra("params"));
            url = params.optString("url");
            title = params.optString("title");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.textView_content)).setText(title);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        jsBridge = new WebJavaScriptInterface(this, webView);
        webView.addJavascriptInterface(jsBridge, "android");
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.setWebViewClient(new WebViewClient());
        // 本地页面地址接在 H5 目录前，http 地址原样打开
        webView.loadUrl(url.contains("http") ? url : AppGlobals.h5BaseUrl + url);
    }

    @Override
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 12 with RESULT_OK triggers the reload below. LoginHandler returns
        // RESULT_OK when it was started with type "channel_activity".
        super.onActivityResult(requestCode, resultCode, data);
        // 网页要求的登录完成后重新加载页面
        if (requestCode == 12 && resultCode == RESULT_OK) webView.reload();
    }
}
