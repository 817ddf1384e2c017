package app.tools;

import java.util.regex.Pattern;

/**
 * Calls the named page function with jsInterface.networkType as a quoted string argument.
 */
final class JsNetworkTypeCallback implements Runnable {

    private static final Pattern FUNCTION_NAME =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    final WebJavaScriptInterface jsInterface;
    final String functionName;

    JsNetworkTypeCallback(WebJavaScriptInterface wjsi, String functionName) {

        jsInterface = wjsi;
        this.functionName = functionName;
    }

    @Override
    public final void run() {

        // Null or a name that is not a dotted identifier, such as "f()" or "a..b", skips the call.
        if (functionName == null || !FUNCTION_NAME.matcher(functionName).matches()) {
            return;
        }
        jsInterface.webView.loadUrl("javascript:" + functionName + "(\"" + jsInterface.networkType + "\")");
    }

}
