/*
 * Runs the same steps as the other device info callback: if isFunctionName accepts the name, the
 * device info text is passed in double quotes to that page function through a javascript: URL.
 */
package app.tools;

final class JsDeviceInfoCallbackAlt implements Runnable {

    final WebJavaScriptInterface jsInterface;
    final String functionName;

    JsDeviceInfoCallbackAlt(WebJavaScriptInterface jsInterface, String functionName) {
        this.jsInterface = jsInterface;
        this.functionName = functionName;
    }

    @Override
    public final void run() {

        // A rejected name ends the run with nothing loaded into the web view.
        if (!WebJavaScriptInterface.isFunctionName(functionName)) {
            return;
        }
        final String infoStr = "" + DeviceInfo.getInfo(jsInterface.activity);
        jsInterface.webView.loadUrl("javascript:" + functionName + "(\"" + infoStr + "\")");
    }

}
