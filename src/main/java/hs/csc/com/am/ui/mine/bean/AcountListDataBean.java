/*
 * Holds one account row as plain fields, each with a getter and setter pair. No method checks,
 * converts or derives anything, so every value read back is exactly the value last set.
 */
package hs.csc.com.am.ui.mine.bean;

public class AcountListDataBean {

    private String account_name;
    /**
     * An int field holds 0 until set, as do role_type, is_main, is_deleted and id, so an unset
     * value can't be told apart from an explicit 0.
     */
    private int account_type;
    /**
     * Declared as Object, like device_token and os, so the stored value keeps whatever runtime
     * type it was given and readers must cast it.
     */
    private Object aolai_mobile;
    /**
     * Kept as a String, as update_time is; nothing here parses it, so its format is whatever the
     * setter was given.
     */
    private String regist_time;
    private String manager_phone;
    /**
     * Stored and returned exactly as set; this class does not transform it.
     */
    private String pwd;
    private String project_code;
    private String project_name;
    /**
     * Held as a String rather than a number, so ids compare as text and "07" and "7" differ.
     */
    private String shoppe_id;
    private String shoppe_name;
    /**
     * A single String; splitting it into several values, if needed, is left to the caller.
     */
    private String brands;
    private String update_time;
    private Object device_token;
    private Object os;
    private int id;
    private String manager_name;
    private int role_type;
    /**
     * Also an int rather than a boolean, so any value, not only 0 or 1, can be stored and read
     * back unchanged.
     */
    private int is_main;
    private int is_deleted;

    public String getAccount_name() {
        return account_name;
    }

    public int getAccount_type() {
        return account_type;
    }

    public Object getAolai_mobile() {
        return aolai_mobile;
    }

    public String getRegist_time() {
        return regist_time;
    }

    public String getManager_phone() {
        return manager_phone;
    }

    public String getPwd() {
        return pwd;
    }

    public String getProject_code() {
        return project_code;
    }

    public String getProject_name() {
        return project_name;
    }

    public String getShoppe_id() {
        return shoppe_id;
    }

    public String getShoppe_name() {
        return shoppe_name;
    }

    public String getBrands() {
        return brands;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public Object getDevice_token() {
        return device_token;
    }

    public Object getOs() {
        return os;
    }

    public int getId() {
        return id;
    }

    public String getManager_name() {
        return manager_name;
    }

    public int getRole_type() {
        return role_type;
    }

    public int getIs_main() {
        return is_main;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public void setAolai_mobile(Object aolai_mobile) {
        this.aolai_mobile = aolai_mobile;
    }

    public void setRegist_time(String regist_time) {
        this.regist_time = regist_time;
    }

    public void setManager_phone(String manager_phone) {
        this.manager_phone = manager_phone;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setProject_code(String project_code) {
        this.project_code = project_code;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public void setShoppe_id(String shoppe_id) {
        this.shoppe_id = shoppe_id;
    }

    public void setShoppe_name(String shoppe_name) {
        this.shoppe_name = shoppe_name;
    }

    public void setBrands(String brands) {
        this.brands = brands;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public void setDevice_token(Object device_token) {
        this.device_token = device_token;
    }

    public void setOs(Object os) {
        this.os = os;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setManager_name(String manager_name) {
        this.manager_name = manager_name;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public void setIs_main(int is_main) {
        this.is_main = is_main;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }
}
