/*
 * Holds one audit-brand response: data carries a list of AuditBrandDataBean entries, and error and
 * msg carry the strings that come with it, both empty in the sample payload above.
 */
package hs.csc.com.am.ui.manager.main.bean;

import java.util.List;

public class AuditBrandBean {

    /**
     * data : [{"brand_id":"80005777","brand_code":"140",
     *          "brand_name":"蚕丝会","guide_img":"","apply_bonus_rate":"7.00",
     *          "real_bonus_rate":"","audit_status":"6","is_delete":"0",
     *          "audit_suggest":"oesdgds",
     *          "create_time":"2018-03-13 00:00:00","update_time":"2018-05-29 15:17:08",
     *          "type":"","website":"www.baidu.com"
     * }]
     * error :
     * msg :
     */

    private String error;
    private String msg;
    /**
     * Null until setData runs; the setter stores the caller's list reference rather than a copy,
     * so later changes to that list show through getData.
     */
    private List<AuditBrandDataBean> data;

    public List<AuditBrandDataBean> getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(List<AuditBrandDataBean> data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
