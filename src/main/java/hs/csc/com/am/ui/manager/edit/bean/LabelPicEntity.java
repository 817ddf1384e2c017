/*
 * One label image: an id, a display name and label_url. Nothing here turns the URL into a full
 * address, unlike the imageBaseUrl prefixing PicSizeFragment does for size images.
 */
package hs.csc.com.am.ui.manager.edit.bean;

public class LabelPicEntity {

    private String id;
    private String label_name;
    private String label_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel_name() {
        return label_name;
    }

    public void setLabel_name(String label_name) {
        this.label_name = label_name;
    }

    public String getLabel_url() {
        return label_url;
    }

    public void setLabel_url(String label_url) {
        this.label_url = label_url;
    }
}
