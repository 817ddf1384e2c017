/*
 * Holds a version-check reply: error and msg give the outcome, and a VersionEntity carries two
 * version strings, a package link, a remark and an int update type.
 */
package hs.csc.com.am.ui.home.bean;

/**
 * APP版本更新
 */

public class VersionBean {

    private VersionEntity data;
    private String error;
    private String msg;

    public VersionEntity getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(VersionEntity data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class VersionEntity {

        /**
         * Versions and MaxVersions are strings, so compareTo orders them by character, not by
         * number: "10" sorts before "9".
         */
        private String MaxVersions;
        private String PackageUrl;
        private String Remark;
        /**
         * A primitive int, so an unset UpdateType reads as 0; no codes for it are defined here.
         */
        private int UpdateType;
        private String Versions;

        public String getMaxVersions() {
            return MaxVersions;
        }

        public String getPackageUrl() {
            return PackageUrl;
        }

        public String getRemark() {
            return Remark;
        }

        public int getUpdateType() {
            return UpdateType;
        }

        public String getVersions() {
            return Versions;
        }

        /**
         * The parameters share the capitalised field names, so this. is needed for each
         * assignment.
         */
        public void setMaxVersions(String MaxVersions) {
            this.MaxVersions = MaxVersions;
        }

        public void setPackageUrl(String PackageUrl) {
            this.PackageUrl = PackageUrl;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setUpdateType(int UpdateType) {
            this.UpdateType = UpdateType;
        }

        public void setVersions(String Versions) {
            this.Versions = Versions;
        }
    }
}
