/*
 * Holds a three-level result: a top-level object with a message, an error string and a data block,
 * then a data block with a total and a list of rows, then rows with brand, product, stock and type
 * fields. The classes only store and return values. Nothing validates, converts or copies them,
 * and every field stays null until its setter runs.
 */
package hs.csc.com.am.ui.manager.main.model;

import java.util.List;

public class CategoryListBean {

    /**
     * Null until setData is called, so callers reaching rows through getData().getVmlist() must
     * check both levels for null.
     */
    private DataEntity data;
    private String msg;
    /**
     * Kept beside msg as a separate string, and nothing here ties one to the other or decides
     * which of them is set.
     */
    private String error;

    public DataEntity getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public String getError() {
        return error;
    }

    public void setData(DataEntity data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setError(String error) {
        this.error = error;
    }

    public static class DataEntity {

        /**
         * Kept as a String rather than a number, so a count must be parsed by the caller, and
         * nothing checks it against the size of vmlist.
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

        /**
         * Stores the given list reference itself, so later changes the caller makes to that list
         * show through getVmlist.
         */
        public void setVmlist(List<VmlistEntity> vmlist) {
            this.vmlist = vmlist;
        }

        public static class VmlistEntity {

            private String brand_id;
            private String brand_name;
            private String erp_main_no;
            private String item_num;
            /**
             * pid is the only row field typed Object, so its value can be of any kind and callers
             * must test or cast it before use.
             */
            private Object pid;
            private String prd_name;
            private String prd_status;
            /**
             * Held as a String like the other counts, so arithmetic on stock needs parsing first.
             */
            private String stock_num;
            private String type;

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

            public Object getPid() {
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

            public void setPid(Object pid) {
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

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
