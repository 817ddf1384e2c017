package app.tools;

import java.util.regex.Pattern;

/**
 * Calls the named page function with the device info text as a quoted string argument.
 */
final class JsDeviceInfoCallback implements Runnable {

    private static final Pattern FUNCTION_NAME =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    final WebJavaScriptInterface jsInterface;
    final String functionName;

    JsDeviceInfoCallback(WebJavaScriptInterface wjsi, String functionName) {

        jsInterface = wjsi;
        this.functionName = functionName;
    }

    @Override
    public final void run() {

        // The script is built only when the name is a dotted identifier. Null or anything else
        // returns early.
        if (functionName == null || !FUNCTION_NAME.matcher(functionName).matches()) {
            return;
        }
        // Concatenating with "" turns a null result into the text "null" rather than throwing.
        final String infoStr = "" + DeviceInfo.getInfo(jsInterface.activity);
        jsInterface.webView.loadUrl("javascript:" + functionName + "(\"" + infoStr + "\")");
    }

}
