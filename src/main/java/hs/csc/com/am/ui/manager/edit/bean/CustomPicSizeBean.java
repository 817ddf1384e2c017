/*
 * Serializable so it can be stored in Bundles and Intent extras. Every field is a string, so
 * numbers such as sort and size compare as text: "10" sorts before "9".
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.io.Serializable;

/**
 * One entry of app_description. keyType: "0" info text, "1" size chart, "2"/"3"/"4" showcase,
 * detail and more images, "-1" placeholder; isMark "1" marks a section header; message is text to
 * render as an image; value is the path after "group1/", completeUrl the full URL.
 */
public class CustomPicSizeBean implements Serializable {

    private String isMark;
    private String keyType;
    private String size;
    private String value;
    private String type;
    private String message;
    /**
     * Held as text. Parse it before numeric ordering, or "10" comes before "9".
     */
    private String sort;
    /**
     * Independent of value. Setting one never updates the other, so callers must keep the two in
     * step.
     */
    private String completeUrl;

    public String getIsMark() {
        return isMark;
    }

    public void setIsMark(String isMark) {
        this.isMark = isMark;
    }

    public String getKeyType() {
        return keyType;
    }

    public void setKeyType(String keyType) {
        this.keyType = keyType;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getCompleteUrl() {
        return completeUrl;
    }

    public void setCompleteUrl(String completeUrl) {
        this.completeUrl = completeUrl;
    }
}
