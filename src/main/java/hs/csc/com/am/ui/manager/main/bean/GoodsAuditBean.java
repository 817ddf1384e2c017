/*
 * Gson reply model for the goods audit list; the items sit two levels down, under data.data.
 */
package hs.csc.com.am.ui.manager.main.bean;

import hs.csc.com.am.ui.home.bean.CommonsBean;

import java.util.List;

/**
 * Reply of getauditproductlist: {"error":"0","msg":"","data":{"data":[DataCouponBean...]}}.
 */
public class GoodsAuditBean extends CommonsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * With the keys missing, Gson leaves getData() null at either level, so check both before
         * reading the list.
         */
        private List<DataCouponBean> data;

        public List<DataCouponBean> getData() {
            return data;
        }
    }
}
