/*
 * Middle level of a three-level category tree. ListEntity holds a list of these, and each of these
 * holds a list of ChildlistChildEntity. The id, name, level and parent id fields match those on
 * the other two levels.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.util.List;

public class ChildlistEntity {



    private String cate_id;
    private String cate_name;
    private String num_level;
    private String parent_id;
    /**
     * Stored and returned by reference, so changes made through the returned list show in this
     * object.
     */
    private List<ChildlistChildEntity> childlist;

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

    public List<ChildlistChildEntity> getChildlist() {
        return childlist;
    }

    public void setChildlist(List<ChildlistChildEntity> childlist) {
        this.childlist = childlist;
    }


}
