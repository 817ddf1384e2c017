/*
 * Stores the third-level category clicked in ClassificationsActivity and writes "first > second >
 * third" to arrowText, using the names the upper-level listeners left in the activity.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import hs.csc.com.am.ui.manager.edit.adapter.ChildChildAdapter;
import hs.csc.com.am.ui.manager.edit.bean.ChildlistChildEntity;

/**
 * 分类列表单击监听类
 */
final class ClassificationsCategoryListener3 implements ChildChildAdapter.OnChildChildSelectedListener {

    ClassificationsCategoryListener3(ClassificationsActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onChildChildSelected(ChildlistChildEntity childlistEntity) {
        // The entity is kept even when it is null; names and ids are updated only for a non-null
        // one.
        activity.childEntity = childlistEntity;

        if (childlistEntity != null) {
            activity.thirdLevelName = childlistEntity.getCate_name();
            activity.thirdLevelId = childlistEntity.getCate_id();
            activity.arrowText.setText(String.format("%s > %s > %s", activity.firstLevelName, activity.secondLevelName, activity.thirdLevelName));
        }
    }

    final ClassificationsActivity activity;

}
