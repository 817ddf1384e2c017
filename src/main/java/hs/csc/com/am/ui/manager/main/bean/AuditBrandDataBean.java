/*
 * Gson model for one brand entry, mapping brand_id and brand_name onto id and name.
 */
package hs.csc.com.am.ui.manager.main.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One brand of a brand list: {"brand_id":"80005777","brand_name":"..."}.
 */
public class AuditBrandDataBean {

    /**
     * The id is held as an int, so callers that compare it with string brand ids must convert.
     */
    @SerializedName("brand_id")
    private int id;
    @SerializedName("brand_name")
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
