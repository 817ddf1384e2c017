/*
 * Serializable holder for one attribute record, with its chosen value and a nested list of
 * AttrvaluelistEntity choices. Every accessor only reads or writes one field. No field is checked
 * or converted, so null, empty or odd text is kept exactly as it was set.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the Java runtime computes one from the class shape. Any
 * change to the fields alters that value.
 */
public class AttrlistEntity implements Serializable {

    private String attr_id;
    private String attr_name;
    private String is_req;
    private String attr_value_id;
    private String attr_value_name;
    private String input_type;
    private String index_id;
    private String status;
    /**
     * The list reference is stored and returned as given. No copy is made, and a null list stays
     * null.
     */
    private List<AttrvaluelistEntity> attrvaluelist;

    public String getAttr_id() {
        return attr_id;
    }

    public void setAttr_id(String attr_id) {
        this.attr_id = attr_id;
    }

    public String getAttr_name() {
        return attr_name;
    }

    public void setAttr_name(String attr_name) {
        this.attr_name = attr_name;
    }

    public String getIs_req() {
        return is_req;
    }

    public void setIs_req(String is_req) {
        this.is_req = is_req;
    }

    public Object getAttr_value_id() {
        return attr_value_id;
    }

    public void setAttr_value_id(String attr_value_id) {
        this.attr_value_id = attr_value_id;
    }

    public String getAttr_value_name() {
        return attr_value_name;
    }

    public void setAttr_value_name(String attr_value_name) {
        this.attr_value_name = attr_value_name;
    }

    public String getInput_type() {
        return input_type;
    }

    public void setInput_type(String input_type) {
        this.input_type = input_type;
    }

    public Object getIndex_id() {
        return index_id;
    }

    public void setIndex_id(String index_id) {
        this.index_id = index_id;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<AttrvaluelistEntity> getAttrvaluelist() {
        return attrvaluelist;
    }

    public void setAttrvaluelist(List<AttrvaluelistEntity> attrvaluelist) {
        this.attrvaluelist = attrvaluelist;
    }
}
