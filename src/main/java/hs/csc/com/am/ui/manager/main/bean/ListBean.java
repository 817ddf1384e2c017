/*
 * A name and id pair with a selection flag, all given in the constructor and replaceable through
 * setters.
 */
package hs.csc.com.am.ui.manager.main.bean;

public class ListBean {
    private String name;
    private String id;
    /**
     * The selection state is a String, not a boolean. No value is checked or restricted here.
     */
    private String isSelect;

    public ListBean(String name, String id, String isSelect) {
        this.name = name;
        this.id = id;
        this.isSelect = isSelect;
    }

    public String getId() {
        return id;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public void setName(String name) {
        this.name = name;
    }
}
