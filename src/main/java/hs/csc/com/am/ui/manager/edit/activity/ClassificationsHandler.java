/*
 * Reacts to two kinds of message posted for ClassificationsActivity. A category-list result fills
 * the first-level list. A save result either shows a success toast and closes the screen, or shows
 * the other toast and keeps the screen open.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import hs.csc.com.am.ui.manager.edit.bean.CateListBean;
import hs.csc.com.am.ui.manager.edit.bean.CateListEntity;

final class ClassificationsHandler extends Handler {

    ClassificationsHandler(ClassificationsActivity activity){
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // A what of 110 has a CateListBean in obj whose data, when present, supplies the
            // first-level entities.
            case 110:
                CateListBean cateListBean = (CateListBean) msg.obj;
                CateListEntity bean = cateListBean.getData();
                if (bean != null) {
                    activity.listEntities = bean.getList();
                    activity.firstLevelAdapter.setItems(activity.listEntities);
                }
                break;

            case 111:
                CateListBean revision = (CateListBean) msg.obj;
                // Only an error string of "0" counts as success; any other value, null included,
                // leaves the activity open.
                if ("0".equals(revision.getError())) {
                    Toast.makeText(activity, "保存成功", Toast.LENGTH_SHORT).show();
                    activity.finish();
                } else {
                    Toast.makeText(activity, "保存失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    final ClassificationsActivity activity;

}
