/*
 * Handles a click in the first-level list of ClassificationsActivity: it stores the entity, fills
 * the second-level adapter with its children, clears the third-level adapter and shows only the
 * first-level name in arrowText.
 */
package hs.csc.com.am.ui.manager.edit.activity;

import hs.csc.com.am.ui.manager.edit.adapter.ClassificationAdapter;
import hs.csc.com.am.ui.manager.edit.bean.ListEntity;

/**
 * 分类列表单击监听类
 */
final class ClassificationsCategoryListener1 implements ClassificationAdapter.OnCategorySelectedListener {

    ClassificationsCategoryListener1(ClassificationsActivity activity){
        this.activity = activity;
    }

    @Override
    public final void onCategorySelected(ListEntity listEntity) {
        activity.listEntity = listEntity;
        activity.secondLevelAdapter.setItems(listEntity.getChildlist());
        activity.thirdLevelAdapter.clear();
        if (listEntity != null) {
            activity.firstLevelName = listEntity.getCate_name();
            activity.firstLevelId = listEntity.getCate_id();
            activity.arrowText.setText(activity.firstLevelName);
            // Both lower ids are reset so a new first-level pick never carries over the second or
            // third id chosen before it.
            activity.secondLevelId = "";
            activity.thirdLevelId = "";
        }
    }

    final ClassificationsActivity activity;

}
