/*
 * Wraps one list of ListEntity, which is null when it is absent.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.util.List;

public class CateListEntity {

    private List<ListEntity> list;

    public List<ListEntity> getList() {
        return list;
    }
}
