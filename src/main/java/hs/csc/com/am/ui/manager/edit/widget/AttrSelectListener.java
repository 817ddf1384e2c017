/*
 * Receives the picked index from the value list and applies it to its owning AttrItemView.
 */
package hs.csc.com.am.ui.manager.edit.widget;

import hs.csc.com.am.ui.manager.main.callback.IntCallback;

/// 属性值选择监听
final class AttrSelectListener implements IntCallback {
    final AttrItemView owner;

    AttrSelectListener(AttrItemView owner) {
        this.owner = owner;
    }

    @Override
    public void onSelect(int position) {
        owner.contentEdit.setText(owner.valueList.get(position).getAttr_value_name());
        // Marks only the chosen index "1", e.g. position 2 of 4 gives 0,0,1,0, and copies that
        // value's name and id into attr.
        for (int i = 0; i < owner.valueList.size(); i++) {
            if (i == position) {
                owner.valueList.get(i).setIs_select("1");
            } else {
                owner.valueList.get(i).setIs_select("0");
            }
            owner.setNameAndId(position);
        }
    }
}
