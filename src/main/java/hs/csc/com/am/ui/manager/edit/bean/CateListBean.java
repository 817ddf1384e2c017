/*
 * Common error and msg reply that carries a CateListEntity under data. data is null when the reply
 * leaves it out.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import hs.csc.com.am.ui.home.bean.CommonsBean;

/**
 * Category tree reply; data.list holds the first level.
 */
public class CateListBean extends CommonsBean {
    private CateListEntity data;

    public CateListEntity getData() {
        return data;
    }
}
