package app.tools;

import java.util.regex.Pattern;

/**
 * Calls the named page function with an empty string as its only argument.
 */
final class JsEmptyCallback implements Runnable {

    private static final Pattern FUNCTION_NAME =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    final WebJavaScriptInterface jsInterface;
    final String functionName;

    JsEmptyCallback(WebJavaScriptInterface wjsi, String functionName) {

        jsInterface = wjsi;
        this.functionName = functionName;
    }

    @Override
    public final void run() {

        // Only a dotted identifier such as a.b_c passes. Null or any other text skips the call, so
        // no other script is ever built.
        if (functionName == null || !FUNCTION_NAME.matcher(functionName).matches()) {
            return;
        }
        jsInterface.webView.loadUrl("javascript:" + functionName + "(\"\")");
    }

}
