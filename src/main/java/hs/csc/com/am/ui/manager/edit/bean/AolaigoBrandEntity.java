/*
 * Read-only brand id and name. With no setters, values come only from deserialization or
 * reflection.
 */
package hs.csc.com.am.ui.manager.edit.bean;

/**
 * One brand of the getbrdlist reply.
 */
public class AolaigoBrandEntity {

    private String brand_id;
    private String brand_name;

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }
}
