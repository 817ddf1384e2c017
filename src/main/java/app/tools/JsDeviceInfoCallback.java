/*
 * When run, calls the page function named by functionName in the interface's web view, passing the
 * device info text as one double-quoted string argument through a javascript: URL.
 */
package app.tools;

final class JsDeviceInfoCallback implements Runnable {

    final WebJavaScriptInterface jsInterface;
    final String functionName;

    JsDeviceInfoCallback(WebJavaScriptInterface wjsi, String functionName) {

        jsInterface = wjsi;
        this.functionName = functionName;
    }

    @Override
    public final void run() {

        if (!WebJavaScriptInterface.isFunctionName(functionName)) {
            return;
        }
        // String concatenation turns a null result from getInfo into the text null instead of
        // failing.
        final String infoStr = "" + DeviceInfo.getInfo(jsInterface.activity);
        jsInterface.webView.loadUrl("javascript:" + functionName + "(\"" + infoStr + "\")");
    }

}
