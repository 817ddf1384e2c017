package hs.csc.com.am.ui.mine.popup;

/**
 * 删除子账号的回调
 */
public interface DeleteAccountListener {
    /**
     * accountId is never null; an unset accountId arrives as "null".
     */
    void onDelete(String accountId, DeleteAccountPopup deleteAccountPopup);
}
