package app.tools;

import java.util.regex.Pattern;

/**
 * Behaves the same as JsDeviceInfoCallback: one string argument holding the device info text.
 */
final class JsDeviceInfoCallbackAlt implements Runnable {

    private static final Pattern FUNCTION_NAME =
            Pattern.compile("[A-Za-z_$][A-Za-z0-9_$]*(\\.[A-Za-z_$][A-Za-z0-9_$]*)*");

    final WebJavaScriptInterface jsInterface;
    final String functionName;

    JsDeviceInfoCallbackAlt(WebJavaScriptInterface jsInterface, String functionName) {
        this.jsInterface = jsInterface;
        this.functionName = functionName;
    }

    @Override
    public final void run() {

        // Null or a name that is not a plain dotted identifier ends the run before any script is
        // loaded.
        if (functionName == null || !FUNCTION_NAME.matcher(functionName).matches()) {
            return;
        }
        final String infoStr = "" + DeviceInfo.getInfo(jsInterface.activity);
        jsInterface.webView.loadUrl("javascript:" + functionName + "(\"" + infoStr + "\")");
    }

}
