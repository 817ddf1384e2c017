/*
 * Holds one row of counts and amounts as plain fields with getters and setters, with no
 * calculation between them.
 */
package hs.csc.com.am.ui.mine.bean;

public class UpperShelfAwardDataBean {

    private String user_name;
    private int tonggou_num;
    private int butonggou_num;
    /**
     * Stored as given; nothing here derives it from tonggou_num and butonggou_num, so it can
     * differ from any ratio of the two.
     */
    private double tonggou_lv;
    private int shangjia_num;
    /**
     * A binary double, so amounts such as 0.1 are not exact and sums can pick up rounding error.
     */
    private double commission_money;

    public String getUser_name() {
        return user_name;
    }

    public int getTonggou_num() {
        return tonggou_num;
    }

    public int getButonggou_num() {
        return butonggou_num;
    }

    public double getTonggou_lv() {
        return tonggou_lv;
    }

    public int getShangjia_num() {
        return shangjia_num;
    }

    public double getCommission_money() {
        return commission_money;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setTonggou_num(int tonggou_num) {
        this.tonggou_num = tonggou_num;
    }

    public void setButonggou_num(int butonggou_num) {
        this.butonggou_num = butonggou_num;
    }

    public void setTonggou_lv(double tonggou_lv) {
        this.tonggou_lv = tonggou_lv;
    }

    public void setShangjia_num(int shangjia_num) {
        this.shangjia_num = shangjia_num;
    }

    public void setCommission_money(double commission_money) {
        this.commission_money = commission_money;
    }
}
