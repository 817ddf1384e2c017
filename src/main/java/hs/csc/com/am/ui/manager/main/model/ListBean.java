/*
 * Holds one named entry with an id and a selection flag, all strings, set together by the
 * constructor and changeable through the setters.
 */
package hs.csc.com.am.ui.manager.main.model;

public class ListBean {
    private String name;
    private String id;
    /**
     * The selection state is a String, not a boolean, so it must be compared as text.
     */
    private String isSelect;

    /**
     * The only constructor needs all three values up front, though null is accepted for any of
     * them.
     */
    public ListBean(String name ,String id,String isSelect){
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
