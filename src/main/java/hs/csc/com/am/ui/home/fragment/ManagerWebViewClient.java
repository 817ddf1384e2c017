/*
 * WebViewClient holding a ManagerWebFragment that marks each load error with paired Logger begin
 * and end calls, and leaves URL loading to the default WebViewClient.
 */
package hs.csc.com.am.ui.home.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import hs.csc.com.am.util.Logger;

final class ManagerWebViewClient extends WebViewClient {
    final ManagerWebFragment fragment;

    ManagerWebViewClient(ManagerWebFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String error, String
            failingUrl) {
        Logger.begin();
        new StringBuilder("error===").append(error);
        Logger.end();
        Logger.begin();
        new StringBuilder("failingUrl===").append(failingUrl);
        Logger.end();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Returning the superclass result lets the WebView load the URL itself rather than handing
        // it to the app.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
