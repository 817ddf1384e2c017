/*
 * Builds audit confirmation dialogs and sends audit results; both the single dialog and
 * ConfirmDialog2 end in audit, which picks the endpoint by audit type.
 */
package hs.csc.com.am.view;

import android.content.Context;
import android.view.View;

import hs.csc.com.am.R;
import hs.csc.com.am.net.ApiService;

/**
 * Audit dialogs. TYPE_PASS / TYPE_NOT_PASS are the audit_status sent; TYPE_AUDIT and
 * SOURCE_AUDIT_LIST mean goods audits (audit_type 1), BATCH_AUDIT and SOURCE_GOODS_KILL
 * flash-sale audits (audit_type 2).
 */
public final class DialogHelper {
	public static final int TYPE_PASS = 1;
	public static final int TYPE_NOT_PASS = 2;
	public static final int TYPE_AUDIT = 1;
	public static final int BATCH_AUDIT = 2;
	public static final int SOURCE_AUDIT_LIST = 1;
	public static final int SOURCE_GOODS_KILL = 2;
	private final Context context;

	private DialogHelper(Context context) {
		this.context = context;
	}

	/**
	 * Returns a new helper on every call; nothing is cached.
	 */
	public static DialogHelper getInstance(Context context) {
		return new DialogHelper(context);
	}

	public void showAuditDialog(final int type, final String pid, final int source) {
		PromptDialog dialog = new PromptDialog(context, R.style.custom_dialog) {
			@Override
			void onButton(int id) {
				// type is sent as the status string, so TYPE_PASS sends "1" and TYPE_NOT_PASS
				// sends "2"; the reason text is sent even when its field is hidden.
				audit(context, source, pid, "" + type, reasonEdit.getText().toString());
			}
		};
		dialog.messageText.setText(type == TYPE_PASS ? "确认审核通过该商品？" : "确认审核不通过该商品？");
		dialog.reasonEdit.setVisibility(type == TYPE_PASS ? View.GONE : View.VISIBLE);
		dialog.show();
	}

	/**
	 * Sends the audit of one pid or a comma list of pids; the host reloads its first page on success.
	 */
	static void audit(Context context, int auditType, String pids, String status, String message) {
		// Only SOURCE_AUDIT_LIST selects type 1; any other value, including the 2 that
		// ConfirmDialog2 passes for BATCH_AUDIT, selects type 2.
		if (auditType == SOURCE_AUDIT_LIST) {
			ApiService.auditProductType1(context, pids, status, message, new ReloadHandler(context), 110, true);
		} else {
			ApiService.auditProductType2(context, pids, status, message, new ReloadHandler(context), 110, true);
		}
	}
}
