/*
 * Plain row model for a dropdown list: a name, an id and a selection flag, all held as strings,
 * with getters and setters and no logic.
 */
package hs.csc.com.am.ui.manager.main.bean;

/**
 * A row of a CustomSelectAdapter dropdown: shown name, its id, and is_selete "1" when picked.
 */
public class CustomBean {

    private String brand_name;
    private String brand_id;
    /**
     * The flag is kept as a string, so compare it as text rather than as a boolean.
     */
    private String is_selete;

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public String getIs_selete() {
        return is_selete;
    }

    public void setIs_selete(String is_selete) {
        this.is_selete = is_selete;
    }
}
