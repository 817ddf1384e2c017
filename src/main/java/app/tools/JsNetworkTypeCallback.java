/*
 * When run, passes the interface's networkType, quoted, to the named page function through a
 * javascript: URL; the value is read when the callback runs, not when it is built.
 */
package app.tools;

final class JsNetworkTypeCallback implements Runnable {

    final WebJavaScriptInterface jsInterface;
    final String functionName;

    JsNetworkTypeCallback(WebJavaScriptInterface wjsi, String functionName) {

        jsInterface = wjsi;
        this.functionName = functionName;
    }

    @Override
    public final void run() {

        if (!WebJavaScriptInterface.isFunctionName(functionName)) {
            return;
        }
        jsInterface.webView.loadUrl("javascript:" + functionName + "(\"" + jsInterface.networkType + "\")");
    }

}
