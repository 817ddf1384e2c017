/*
 * WebChromeClient holding a ManagerWebFragment; its console-message hook returns the default
 * WebChromeClient result and adds no handling of its own.
 */
package hs.csc.com.am.ui.home.fragment;

import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

final class ManagerChromeClient extends WebChromeClient {
    final ManagerWebFragment fragment;

    ManagerChromeClient(ManagerWebFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }
}
