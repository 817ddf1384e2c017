package hs.csc.com.am.ui.manager.edit.bean;

/**
 * Picture upload reply: {"error","msg","data":{"icon_img"}}.
 */
public class UploadPictureBean {

    private String error;
    private String msg;
    private DataEntity data;

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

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
