/*
 * Serializable holder for one selectable value of an attribute. It ties a value id and name to its
 * parent attr_id and also carries an index, a selection flag and a status.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.io.Serializable;

public class AttrvaluelistEntity implements Serializable {

    private String attr_value_id;
    private String attr_id;
    private String attr_value_name;
    /**
     * Typed Object, so whatever is set is kept as it is. Serializing this bean needs the stored
     * object to be serializable as well, or Java throws NotSerializableException.
     */
    private Object status;
    private String index_id;
    private String is_select;

    public String getAttr_value_id() {
        return attr_value_id;
    }

    public void setAttr_value_id(String attr_value_id) {
        this.attr_value_id = attr_value_id;
    }

    public String getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public String getAttr_value_name() {
        return attr_value_name;
    }

    public void setAttr_value_name(String attr_value_name) {
        this.attr_value_name = attr_value_name;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getIndex_id() {
        return index_id;
    }

    public void setIndex_id(String index_id) {
        this.index_id = index_id;
    }

    public String getIs_select() {
        return is_select;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }
}
