/*
 * Handles the reply message posted after a shelve, off-shelf or audit request. It shows the
 * reply's msg as a short toast and then picks a reload method by testing which list screen the
 * constructor's context is. The host activity must be passed as that context, or no list is ever
 * reloaded.
 */
package hs.csc.com.am.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.ToastUtils;

import hs.csc.com.am.ui.manager.edit.bean.CommonBean;
import hs.csc.com.am.ui.manager.main.activity.AuditListActivity;
import hs.csc.com.am.ui.manager.main.activity.GoodsKillActivity;
import hs.csc.com.am.ui.manager.main.activity.OnSaleActivity;
import hs.csc.com.am.ui.manager.main.activity.WillSaleActivity;

/**
 * Reply (110) of a shelve, off-shelf or audit sent from a dialog: shows the msg and, on success,
 * reloads the host list.
 */
final class ReloadHandler extends Handler {
	final Context context;

	ReloadHandler(Context context) {
		this.context = context;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Other message codes and a null obj return before any toast. The cast below assumes obj
		// is always a CommonBean.
		if (msg.what != 110 || msg.obj == null) {
			return;
		}
		CommonBean bean = (CommonBean) msg.obj;
		ToastUtils.showShort(bean.getMsg());
		// Any error other than "0", null included, stops after the toast, so a failed request
		// leaves the list as it was.
		if (!"0".equals(bean.getError())) {
			return;
		}
		// A context that is none of these four screens gets the toast only.
		if (context instanceof OnSaleActivity) {
			((OnSaleActivity) context).refresh();
		} else if (context instanceof WillSaleActivity) {
			((WillSaleActivity) context).reloadGoods();
		} else if (context instanceof AuditListActivity) {
			((AuditListActivity) context).reloadFirstPage();
		} else if (context instanceof GoodsKillActivity) {
			((GoodsKillActivity) context).reloadFirstPage();
		}
	}
}
