/*
 * Callback fired by CreateAccountHandler once an account is created successfully.
 */
package hs.csc.com.am.ui.mine.popup;

public interface AccountCreateListener {
    /**
     * 创建账号成功后的回调
     */
    void onCreated();
}
