/*
 * Mutable brand row with id, name and a selection flag, all held as strings. The setters let a
 * picker change the flag in place.
 */
package hs.csc.com.am.ui.manager.edit.bean;

/**
 * A brand row of the picker; is_select "1" marks the chosen one.
 */
public class AolaigoBrandCustomEntity {

    private String brand_id;
    private String brand_name;
    /**
     * Compared as text, so only the exact string marks the row.
     */
    private String is_select;

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getIs_select() {
        return is_select;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }
}
