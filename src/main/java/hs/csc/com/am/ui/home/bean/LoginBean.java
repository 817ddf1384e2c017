/*
 * Models the login reply as plain mutable fields, each with one getter and one setter: error and
 * msg give the outcome, data holds the account record as a nested LoginEntity, and data1 holds a
 * further string. No method validates or converts anything, so every value comes back exactly as
 * it was set, and unset fields stay null or 0.
 */
package hs.csc.com.am.ui.home.bean;

/**
 * Login reply. SilentLoginHandler treats error "0" as success and saves the whole object as JSON.
 */
public class LoginBean {

    /**
     * Null until set, so callers must check it before reading the account fields.
     */
    private LoginEntity data;
    private String data1;
    /**
     * Status code kept as text; nothing here checks it, so any string, null included, can be
     * stored.
     */
    private String error;
    private String msg;

    public LoginEntity getData() {
        return data;
    }

    public String getData1() {
        return data1;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(LoginEntity data) {
        this.data = data;
    }

    public void setData1(String data1) {
        this.data1 = data1;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * The account record inside the reply; being a static nested class, it can be created without
     * an outer LoginBean.
     */
    public static class LoginEntity {

        /**
         * Primitive, so a missing id reads as 0 and cannot be told apart from a real 0.
         */
        private int id;
        private String shoppe_id;
        private String shoppe_name;
        private String aolai_mobile;
        /**
         * Kept as text, while role_type beside it is an int, so the two cannot be compared
         * directly.
         */
        private String account_type;
        private String pwd;
        private String manager_name;
        private String account_name;
        private String project_code;
        private String brands;
        private String manager_phone;
        /**
         * role_type, is_deleted and is_main, like id, default to 0 when never set, so 0 also
         * stands for missing.
         */
        private int role_type;
        private int is_deleted;
        private int is_main;
        /**
         * Both timestamps are unparsed strings; this class never reads them, so their format is
         * whatever was set.
         */
        private String regist_time;
        private String update_time;
        private String project_name;

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount_type() {
            return account_type;
        }

        public String getAolai_mobile() {
            return aolai_mobile;
        }

        public String getBrands() {
            return brands;
        }

        public int getId() {
            return id;
        }

        public int getIs_deleted() {
            return is_deleted;
        }

        public int getIs_main() {
            return is_main;
        }

        public String getManager_name() {
            return manager_name;
        }

        public String getManager_phone() {
            return manager_phone;
        }

        public String getProject_code() {
            return project_code;
        }

        public String getProject_name() {
            return project_name;
        }

        public String getPwd() {
            return pwd;
        }

        public String getRegist_time() {
            return regist_time;
        }

        public int getRole_type() {
            return role_type;
        }

        public String getShoppe_id() {
            return shoppe_id;
        }

        public String getShoppe_name() {
            return shoppe_name;
        }

        public String getUpdate_time() {
            return update_time;
        }

        /**
         * Setters only assign: none trims, validates or rejects null.
         */
        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public void setAccount_type(String account_type) {
            this.account_type = account_type;
        }

        public void setAolai_mobile(String aolai_mobile) {
            this.aolai_mobile = aolai_mobile;
        }

        public void setBrands(String brands) {
            this.brands = brands;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_deleted(int is_deleted) {
            this.is_deleted = is_deleted;
        }

        public void setIs_main(int is_main) {
            this.is_main = is_main;
        }

        public void setManager_name(String manager_name) {
            this.manager_name = manager_name;
        }

        public void setManager_phone(String manager_phone) {
            this.manager_phone = manager_phone;
        }

        public void setProject_code(String project_code) {
            this.project_code = project_code;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public void setPwd(String pwd) {
            this.pwd = pwd;
        }

        public void setRegist_time(String regist_time) {
            this.regist_time = regist_time;
        }

        public void setRole_type(int role_type) {
            this.role_type = role_type;
        }

        public void setShoppe_id(String shoppe_id) {
            this.shoppe_id = shoppe_id;
        }

        public void setShoppe_name(String shoppe_name) {
            this.shoppe_name = shoppe_name;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }
    }
}
