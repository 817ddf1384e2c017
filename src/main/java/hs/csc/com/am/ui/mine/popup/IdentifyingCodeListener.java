/*
 * Gets requestData and the validated typed code when the code popup is confirmed.
 */
package hs.csc.com.am.ui.mine.popup;

public interface IdentifyingCodeListener {
    void onConfirm(String requestData, String code);
}
