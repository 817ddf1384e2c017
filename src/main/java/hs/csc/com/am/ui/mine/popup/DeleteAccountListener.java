package hs.csc.com.am.ui.mine.popup;

/**
 * 删除子账号的回调
 */
public interface DeleteAccountListener {
    /**
     * reason is never null; an unset reason arrives as "null".
     */
    void onDelete(String reason, DeleteAccountPopup deleteAccountPopup);
}
