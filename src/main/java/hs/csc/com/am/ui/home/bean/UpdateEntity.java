/*
 * Holds an update reply made only of strings: the outcome pair error and msg, a time value, and a
 * nested DataEntity with size, link, flag, note, version and channel text. The accessors only read
 * and write fields.
 */
package hs.csc.com.am.ui.home.bean;

public class UpdateEntity {

    /**
     * Null until set, so check it before reading the nested fields.
     */
    private DataEntity data;
    private String error;
    private String msg;
    /**
     * Stored as text and never parsed here, so its format is whatever was set.
     */
    private String time;

    public DataEntity getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getTime() {
        return time;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public static class DataEntity {

        /**
         * appsize is text, so any arithmetic on the size needs parsing first, including handling
         * of null.
         */
        private String appsize;
        private String href;
        /**
         * A string rather than a boolean, so callers test it with equals.
         */
        private String is_update;
        private String remark;
        private String versions;
        private String appchannel;

        public String getAppchannel() {
            return appchannel;
        }

        public String getAppsize() {
            return appsize;
        }

        public String getHref() {
            return href;
        }

        public String getIs_update() {
            return is_update;
        }

        public String getRemark() {
            return remark;
        }

        public String getVersions() {
            return versions;
        }

        public void setAppchannel(String appchannel) {
            this.appchannel = appchannel;
        }

        public void setAppsize(String appsize) {
            this.appsize = appsize;
        }

        public void setHref(String href) {
            this.href = href;
        }

        public void setIs_update(String is_update) {
            this.is_update = is_update;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setVersions(String versions) {
            this.versions = versions;
        }
    }
}
