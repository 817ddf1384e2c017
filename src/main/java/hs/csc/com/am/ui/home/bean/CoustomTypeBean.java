/*
 * Holds one entry for the type list: a title, a drawable resource id kept in picUri, and a
 * ManagementType. The entry is filled in through the nested Builder and can still be changed
 * afterwards through its setters.
 */
package hs.csc.com.am.ui.home.bean;

import hs.csc.com.am.ui.home.management.ManagementType;

public class CoustomTypeBean {
    String title;
    int picUri;
    ManagementType type;

    /**
     * Copies the builder's fields as they are at this moment, so later builder changes do not
     * reach this object; unset builder fields arrive as null or 0.
     */
    public CoustomTypeBean(Builder builder) {
        this.title = builder.title;
        this.picUri = builder.picUri;
        this.type = builder.type;
    }

    public int getPicUri() {
        return picUri;
    }

    public String getTitle() {
        return title;
    }

    public ManagementType getType() {
        return type;
    }

    public void setPicUri(int picUri) {
        this.picUri = picUri;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(ManagementType type) {
        this.type = type;
    }

    public static class Builder {
        String title;
        int picUri;
        ManagementType type;

        public CoustomTypeBean build (){
            return new CoustomTypeBean(this);
        }

        public Builder setPicUri(int picUri) {
            this.picUri = picUri;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setType(ManagementType type) {
            this.type = type;
            return this;
        }
    }
}
