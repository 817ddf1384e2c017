/*
 * Holds a parsed picture-upload reply: the status fields come from CommonsBean, and data carries
 * the uploaded image's icon_img string, which is read only through getters.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import hs.csc.com.am.ui.home.bean.CommonsBean;

/**
 * Picture upload reply: {"error","msg","data":{"icon_img"}}.
 */
public class UploadPictureBean extends CommonsBean {
    private DataEntity data;

    public DataEntity getData() {
        return data;
    }

    public static class DataEntity {
        private String icon_img;

        public String getIcon_img() {
            return icon_img;
        }
    }
}
