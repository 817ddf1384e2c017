/*
 * Top level of the category tree: a category holding a list of ChildlistEntity, which in turn
 * holds ChildlistChildEntity items. num_level and parent_id are Strings here, so comparing levels
 * or parents compares text unless the caller parses them first.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.util.List;

public class ListEntity {


    private String cate_id;
    private String cate_name;
    private String num_level;
    private String parent_id;
    private List<ChildlistEntity> childlist;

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

    public List<ChildlistEntity> getChildlist() {
        return childlist;
    }

    public void setChildlist(List<ChildlistEntity> childlist) {
        this.childlist = childlist;
    }

}
