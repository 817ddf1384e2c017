/*
 * Innermost level of the category tree. It keeps an id, a name, a level and a parent id, and
 * leaves childlist as an untyped Object so any nested value is stored without conversion.
 */
package hs.csc.com.am.ui.manager.edit.bean;

public class ChildlistChildEntity {

    private String cate_id;
    private String cate_name;
    private String num_level;
    private String parent_id;
    /**
     * Unlike the two outer levels this is not a typed list, so callers must check and cast
     * whatever they read from it.
     */
    private Object childlist;

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public String getCate_name() {
        return cate_name;
    }

    public void setCate_name(String cate_name) {
        this.cate_name = cate_name;
    }

    public String getNum_level() {
        return num_level;
    }

    public void setNum_level(String num_level) {
        this.num_level = num_level;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public Object getChildlist() {
        return childlist;
    }

    public void setChildlist(Object childlist) {
        this.childlist = childlist;
    }
}
