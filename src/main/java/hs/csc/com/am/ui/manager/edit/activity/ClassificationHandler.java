/*
 * Takes the category-list result posted to it and fills the first-level list of
 * ClassificationActivity; messages run on the thread whose Looper the handler was created on.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import android.os.Handler;
import android.os.Message;

import hs.csc.com.am.ui.manager.edit.bean.CateListBean;
import hs.csc.com.am.ui.manager.edit.bean.CateListEntity;

final class ClassificationHandler extends Handler {

    ClassificationHandler(ClassificationActivity activity){
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // A what of 110 carries a CateListBean in obj; when its data is null, listEntities and
            // the adapter are left as they were.
            case 110:
                CateListBean cateListBean = (CateListBean) msg.obj;
                CateListEntity bean = cateListBean.getData();
                if (bean != null) {
                    activity.listEntities = bean.getList();
                    activity.level1Adapter.setItems(activity.listEntities);
                }
                break;
            default:
                break;
        }
    }

    final ClassificationActivity activity;

}
