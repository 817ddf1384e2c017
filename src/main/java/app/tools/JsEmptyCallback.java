/*
 * When run, calls the named page function in the interface's web view with an empty string
 * argument, and does nothing if isFunctionName rejects the name.
 */
package app.tools;

final class JsEmptyCallback implements Runnable {

    final WebJavaScriptInterface jsInterface;
    final String functionName;

    JsEmptyCallback(WebJavaScriptInterface wjsi, String functionName) {

        jsInterface = wjsi;
        this.functionName = functionName;
    }

    @Override
    public final void run() {

        if (!WebJavaScriptInterface.isFunctionName(functionName)) {
            return;
        }
        jsInterface.webView.loadUrl("javascript:" + functionName + "(\"\")");
    }

}
