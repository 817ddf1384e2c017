/*
 * Holds a reply made of an outcome pair, error and msg, plus a DataEntity whose text, link, time,
 * flag and version fields are all Strings. The getters and setters only read and write fields;
 * nothing is parsed, compared or checked.
 */
package hs.csc.com.am.ui.home.bean;

public class UpdateBean {

    /**
     * Null until set, so check it before reading any nested field.
     */
    private DataEntity data;
    private String error;
    private String msg;

    public DataEntity getData () {
        return data;
    }

    public String getError () {
        return error;
    }

    public String getMsg () {
        return msg;
    }

    public void setData (DataEntity data) {
        this.data=data;
    }

    public void setError (String error) {
        this.error=error;
    }

    public void setMsg (String msg) {
        this.msg=msg;
    }

    /**
     * Static nested, so it can be built without an UpdateBean around it.
     */
    public static class DataEntity {

        private String prodetail;
        private String title;
        /**
         * end_time and start_time are plain strings; nothing here parses them or checks their
         * order.
         */
        private String end_time;
        private String href;
        private String href2;
        /**
         * is_update is text rather than a boolean, so a caller has to compare it with equals
         * against the value it expects.
         */
        private String is_update;
        private String start_time;
        private String remark;
        private String remark_force;
        private String src;
        private String skuid;
        private String versions;
        /**
         * seconds is a String too; a caller needing a number must parse it and handle null or
         * non-numeric text itself.
         */
        private String seconds;
        /**
         * The capitalised Type sits beside lower-case names; getType and setType use it, and
         * renaming it changes the field name that reflection over this class sees.
         */
        private String Type;

        public String getEnd_time () {
            return end_time;
        }

        public String getHref () {
            return href;
        }

        public String getHref2 () {
            return href2;
        }

        public String getIs_update () {
            return is_update;
        }

        public String getProdetail () {
            return prodetail;
        }

        public String getRemark () {
            return remark;
        }

        public String getRemark_force () {
            return remark_force;
        }

        public String getSeconds () {
            return seconds;
        }

        public String getSkuid () {
            return skuid;
        }

        public String getSrc () {
            return src;
        }

        public String getStart_time () {
            return start_time;
        }

        public String getTitle () {
            return title;
        }

        public String getType () {
            return Type;
        }

        public String getVersions () {
            return versions;
        }

        public void setEnd_time (String end_time) {
            this.end_time=end_time;
        }

        public void setHref (String href) {
            this.href=href;
        }

        public void setHref2 (String href2) {
            this.href2=href2;
        }

        public void setIs_update (String is_update) {
            this.is_update=is_update;
        }

        public void setProdetail (String prodetail) {
            this.prodetail=prodetail;
        }

        public void setRemark (String remark) {
            this.remark=remark;
        }

        public void setRemark_force (String remark_force) {
            this.remark_force=remark_force;
        }

        public void setSeconds (String seconds) {
            this.seconds=seconds;
        }

        public void setSkuid (String skuid) {
            this.skuid=skuid;
        }

        public void setSrc (String src) {
            this.src=src;
        }

        public void setStart_time (String start_time) {
            this.start_time=start_time;
        }

        public void setTitle (String title) {
            this.title=title;
        }

        /**
         * The parameter shares the field's name, so the this qualifier is what makes the
         * assignment reach the field.
         */
        public void setType (String Type) {
            this.Type=Type;
        }

        public void setVersions (String versions) {
            this.versions=versions;
        }
    }
}
