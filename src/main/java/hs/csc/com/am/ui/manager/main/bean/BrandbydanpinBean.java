/*
 * Gson reply model for the brand list; only the data array is declared here, and the rest is
 * inherited from CommonsBean.
 */
package hs.csc.com.am.ui.manager.main.bean;

import hs.csc.com.am.ui.home.bean.CommonsBean;
import hs.csc.com.am.ui.manager.edit.bean.AolaigoBrandEntity;

import java.util.List;

/**
 * Reply of getbrdbydanpin: {"error":"0","msg":"","data":[{"brand_id":"123","brand_name":"..."}]}.
 */
public class BrandbydanpinBean extends CommonsBean {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    /**
     * Adds no members of its own; each entry has whatever AolaigoBrandEntity declares.
     */
    public static class DataEntity extends AolaigoBrandEntity {
    }
}
