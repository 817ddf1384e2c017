/*
 * Builds the merchant-management tab. It inflates the layout, colours the bar red with a white
 * title and hides back. It then enables JavaScript and DOM storage, registers the bridge and
 * removes "Safari" from the user agent. Last it picks the cache mode from connectivity, sets both
 * clients, builds url and loads it. onDestroy clears and destroys the WebView.
 */
package hs.csc.com.am.ui.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import hs.csc.com.am.R;
import app.base.BaseFragment;
import app.tools.AppGlobals;
import app.tools.WebJavaScriptInterface;

/**
 * Merchant management tab that shows a web page. Page scripts can call the bridge registered under
 * the name "android".
 */
public final class ManagerWebFragment extends BaseFragment {

    /**
     * The address loaded: onCreateView sets it to the prefix AppGlobals.h5BaseUrl plus defaultUrl,
     * afresh each time the view is built.
     */
    public String url = AppGlobals.h5BaseUrl;
    /**
     * Null until onCreateView runs. It is public so that code holding this fragment can reach it.
     */
    public WebView webView;

    final String defaultUrl = "app/manager/html/management.html";

    /**
     * One client per fragment instance, created at construction and reused each time the view is
     * rebuilt.
     */
    WebChromeClient chromeClient = new ManagerChromeClient(this);

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable
                                     Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_manager_layout, container, false);
        webView = (WebView) view.findViewById(R.id.search_webs);
        RelativeLayout toobar = (RelativeLayout) view.findViewById(R.id.device_most_title);
        // A fixed red. parseColor throws IllegalArgumentException for a malformed string.
        toobar.setBackgroundColor(Color.parseColor("#D61518"));
        TextView backTx = (TextView) view.findViewById(R.id.tv_back);
        // INVISIBLE, unlike GONE, keeps the button's space, so the title stays where it is.
        backTx.setVisibility(View.INVISIBLE);

        TextView textView_content = (TextView) view.findViewById(R.id.textView_content);
        textView_content.setTextColor(Color.parseColor("#FFFFFF"));
        textView_content.setText("商家管理");

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // Page JavaScript reaches this bridge as window.android, so renaming it breaks any page
        // script that uses it.
        webView.addJavascriptInterface(new WebJavaScriptInterface(getActivity(), webView), "android");
        // Read from this new WebView, so each rebuilt view starts from its default agent and the
        // replacement never happens twice.
        String oldagent = webView.getSettings().getUserAgentString();

        // Strips the "Safari" token from the default agent, so "Mobile Safari/537.36" becomes
        // "Mobile /537.36".
        oldagent = oldagent.replace("Safari", "");
        webView.getSettings().setUserAgentString(oldagent);

        // When offline, cached copies are served even if stale; when online, normal cache rules
        // apply.
        if (AppGlobals.networkConnected) {
            // networkConnected is read only when the view is built. A later change in connectivity
            // does not change the mode until the view is rebuilt.
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // The client gets this fragment so it can reach its fields.
        webView.setWebViewClient(new ManagerWebViewClient(this));
        webView.setWebChromeClient(chromeClient);
        // An address containing "http" replaces the prefix entirely, and anything else is appended
        // to it.
        if (defaultUrl.contains("http")) {
            // Reached only when defaultUrl contains "http". url then holds exactly defaultUrl.
            this.url = "";
            this.url += defaultUrl;
        } else {
            this.url = AppGlobals.h5BaseUrl + defaultUrl;
        }
        // Runs every time the view is created, so a rebuilt view loads the page again from the
        // start.
        this.webView.loadUrl(this.url);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // webView is null if onCreateView never ran. After destroy() it must not be touched again.
        if (webView != null) {
            // The WebView is hidden and cleared first, and destroy() is called last, after which
            // no other call may touch it.
            webView.getSettings().setBuiltInZoomControls(true);
            webView.setVisibility(View.GONE);
            webView.clearHistory();
            // true removes the disk cache as well. The offline cache mode set above relies on that
            // cache.
            webView.clearCache(true);
            webView.clearView();
            webView.destroy();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Adds nothing to the default behaviour.
        super.setUserVisibleHint(isVisibleToUser);
    }
}
