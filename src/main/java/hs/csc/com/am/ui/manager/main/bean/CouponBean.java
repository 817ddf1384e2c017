/*
 * Wraps a coupon list response: data holds entries of the package-level DataEntity class from
 * DataEntity.java, alongside the data1, error and msg strings.
 */
package hs.csc.com.am.ui.manager.main.bean;

import java.util.List;

public class CouponBean {

    /**
     * data : [{"CoupbonId":"d4cb4655a3f6435b90667725f316209f","CoupbonName":"测试优惠券",
     *          "CoupbonCode":"85900860","ConponAmount":1,"GetTime":"","StartTime":"2019-01-32 00:00:00",
     *          "EndTime":"2018-05-31 23:59:59","Status":2}]
     * data1 : null
     * error :
     * msg :
     */

    private String data1;
    private String error;
    private String msg;
    /**
     * DataEntity resolves to the top-level class in this package, not to CategoryListBean's nested
     * DataEntity, which is visible only through its outer class.
     */
    private List<DataEntity> data;

    public List<DataEntity> getData() {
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

    public void setData(List<DataEntity> data) {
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


}
