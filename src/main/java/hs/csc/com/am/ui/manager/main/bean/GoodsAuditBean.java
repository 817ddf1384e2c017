package hs.csc.com.am.ui.manager.main.bean;

import java.util.List;

/**
 * Reply of getauditproductlist: {"error":"0","msg":"","data":{"data":[DataCouponBean...]}}.
 */
public class GoodsAuditBean {

    private String error;
    private String msg;
    private DataBean data;

    public String getError() {
        return error;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<DataCouponBean> data;

        public List<DataCouponBean> getData() {
            return data;
        }
    }
}
