/*
 * Models a product-list response in three nested levels: the outer class carries data, error and
 * msg; DataEntity carries the total and the vmlist rows; VmlistEntity is one product row. A caller
 * goes through getData, then getVmlist, then each row, and any level may be null if its key was
 * absent, so each step needs a check. Only the row class is Serializable, so a single row can be
 * passed on through Java serialization without its wrappers.
 */
package hs.csc.com.am.ui.manager.main.bean;

import java.io.Serializable;
import java.util.List;

public class CategoryListBean {

    /**
     * data : {"vmlist":[{"pid":"7094125","prd_name":"迪奥(Dior)烈艳蓝金唇膏（3.5g）","item_num":"","brand_name":"迪奥","brand_id":"1530001466",
     * "erp_main_no":"18A41411506","type":"","audit_product_images":"...",
     * "audit_status":"提报待审核","prd_status":"","aolai_price":"44","stock_num":"2986"}],
     * "total":"56"}
     * error :
     * msg :
     */

    private DataEntity data;
    private String error;
    private String msg;

    public DataEntity getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested, so it can be created without an outer instance; outside this file it is named
     * CategoryListBean.DataEntity.
     */
    public static class DataEntity {
        /**
         * vmlist : [{"pid":"7094125","prd_name":"迪奥(Dior)烈艳蓝金唇膏（3.5g）","item_num":"","brand_name":"迪奥","brand_id":"1530001466",
         * "erp_main_no":"18A41411506","type":"","audit_product_images":"...",
         * "audit_status":"提报待审核","prd_status":"","aolai_price":"44","stock_num":"2986"}]
         * total : 56
         */

        private String total;
        private List<VmlistEntity> vmlist;

        public String getTotal() {
            return total;
        }

        public List<VmlistEntity> getVmlist() {
            return vmlist;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public void setVmlist(List<VmlistEntity> vmlist) {
            this.vmlist = vmlist;
        }

        /**
         * All twelve fields are String, which is Serializable, so a row serializes as is; with no
         * serialVersionUID declared, the JVM derives one from the class shape, so adding or
         * renaming a field makes rows serialized earlier unreadable.
         */
        public static class VmlistEntity implements Serializable{
            /**
             * pid : 7094125
             * prd_name : 迪奥(Dior)烈艳蓝金唇膏（3.5g）
             * item_num :
             * brand_name : 迪奥
             * brand_id : 1530001466
             * erp_main_no : 18A41411506
             * type :
             * audit_product_images : comma-separated image URLs
             * audit_status : 提报待审核
             * prd_status :
             * aolai_price : 44
             * stock_num : 2986
             */

            private String pid;
            private String prd_name;
            private String item_num;
            private String brand_name;
            private String brand_id;
            private String erp_main_no;
            private String type;
            private String audit_product_images;
            /**
             * Holds display text rather than a numeric code, so filters must compare exact
             * strings.
             */
            private String audit_status;
            private String prd_status;
            /**
             * Price held as text ("44" in the sample); convert it before computing or comparing,
             * and treat empty text separately.
             */
            private String aolai_price;
            /**
             * Stock count as text; Integer.parseInt on it throws NumberFormatException when it is
             * empty.
             */
            private String stock_num;

            public String getAolai_price() {
                return aolai_price;
            }

            public String getAudit_product_images() {
                return audit_product_images;
            }

            public String getAudit_status() {
                return audit_status;
            }

            public String getBrand_id() {
                return brand_id;
            }

            public String getBrand_name() {
                return brand_name;
            }

            public String getErp_main_no() {
                return erp_main_no;
            }

            public String getItem_num() {
                return item_num;
            }

            public String getPid() {
                return pid;
            }

            public String getPrd_name() {
                return prd_name;
            }

            public String getPrd_status() {
                return prd_status;
            }

            public String getStock_num() {
                return stock_num;
            }

            public String getType() {
                return type;
            }

            public void setAolai_price(String aolai_price) {
                this.aolai_price = aolai_price;
            }

            public void setAudit_product_images(String audit_product_images) {
                this.audit_product_images = audit_product_images;
            }

            public void setAudit_status(String audit_status) {
                this.audit_status = audit_status;
            }

            public void setBrand_id(String brand_id) {
                this.brand_id = brand_id;
            }

            public void setBrand_name(String brand_name) {
                this.brand_name = brand_name;
            }

            public void setErp_main_no(String erp_main_no) {
                this.erp_main_no = erp_main_no;
            }

            public void setItem_num(String item_num) {
                this.item_num = item_num;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public void setPrd_name(String prd_name) {
                this.prd_name = prd_name;
            }

            public void setPrd_status(String prd_status) {
                this.prd_status = prd_status;
            }

            public void setStock_num(String stock_num) {
                this.stock_num = stock_num;
            }

            /**
             * type is empty in the sample, and nothing here restricts its values.
             */
            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
