/*
 * One store or department record holding its address, phone number, department name and two
 * numeric ids, with plain accessors.
 */
package hs.csc.com.am.ui.manager.main.bean;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole record be written with Java serialization, for example as
 * a Bundle or Intent extra.
 */
public class StoresListEntity implements Serializable {

    private String Address;
    /**
     * The int ids default to 0 when not set, so 0 cannot mark a real id apart from a missing one.
     */
    private int ConfigID;
    private int DeptID;
    private String DeptName;
    private String Telephone;

    public String getAddress() {
        return Address;
    }

    public int getConfigID() {
        return ConfigID;
    }

    public int getDeptID() {
        return DeptID;
    }

    public String getDeptName() {
        return DeptName;
    }

    public String getTelephone() {
        return Telephone;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setConfigID(int ConfigID) {
        this.ConfigID = ConfigID;
    }

    public void setDeptID(int DeptID) {
        this.DeptID = DeptID;
    }

    public void setDeptName(String DeptName) {
        this.DeptName = DeptName;
    }

    public void setTelephone(String Telephone) {
        this.Telephone = Telephone;
    }
}
