/*
 * Handles a click in the second-level list of ClassificationsActivity: it stores the entity, loads
 * its children into the third-level adapter, records its name and id, and shows "first > second"
 * in arrowText.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import hs.csc.com.am.ui.manager.edit.adapter.ChildClassificationAdapter;
import hs.csc.com.am.ui.manager.edit.bean.ChildlistEntity;

/**
 * 分类列表单击监听类
 */
final class ClassificationsCategoryListener2 implements ChildClassificationAdapter.OnChildSelectedListener {

    ClassificationsCategoryListener2(ClassificationsActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onChildSelected(ChildlistEntity childlistEntity) {
        activity.childlistEntity = childlistEntity;
        activity.thirdLevelAdapter.setItems(childlistEntity.getChildlist());

        if (childlistEntity != null) {
            activity.secondLevelName = childlistEntity.getCate_name();
            activity.secondLevelId = childlistEntity.getCate_id();
            // The first part is the firstLevelName kept from the first-level click or a brand
            // pick; the third id is blanked next.
            activity.arrowText.setText(String.format("%s > %s", activity.firstLevelName, activity.secondLevelName));
            activity.thirdLevelId = "";
        }
    }

    final ClassificationsActivity activity;

}
