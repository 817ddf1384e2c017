/*
 * A paged product-list reply. The top-level status fields (Code, Level, Message and the rest) wrap
 * a DataEntity, which holds the paging values and a list of PrdListEntity rows. Every member is a
 * plain getter or setter with no checks or conversion. Many fields are typed Object, so a reader
 * must test or cast the runtime type before using them as numbers or text.
 */
package hs.csc.com.am.ui.manager.main.bean;

import java.util.List;

/**
 * 商品列表
 */

public class GoodsListBean {

    private String Code;
    /**
     * Null until setData is called. Read getData() with a null check before reaching the product
     * list.
     */
    private DataEntity Data;
    /**
     * Description and ProjectName are typed Object, so any value can be stored. Callers must cast
     * it themselves.
     */
    private Object Description;
    private String Level;
    private String Message;
    private Object ProjectName;

    public String getCode() {
        return Code;
    }

    public DataEntity getData() {
        return Data;
    }

    public Object getDescription() {
        return Description;
    }

    public String getLevel() {
        return Level;
    }

    public String getMessage() {
        return Message;
    }

    public Object getProjectName() {
        return ProjectName;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setData(DataEntity Data) {
        this.Data = Data;
    }

    public void setDescription(Object Description) {
        this.Description = Description;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setProjectName(Object ProjectName) {
        this.ProjectName = ProjectName;
    }

    /**
     * Paging block of the reply. It holds the current page, the page size, the total count and the
     * product rows for that page.
     */
    public static class DataEntity {

        /**
         * All three paging values are Object, so a count may arrive as any boxed type, or null.
         * Convert it explicitly before doing arithmetic such as working out the number of pages.
         */
        private Object cur_page;
        private Object page_size;
        private Object prd_total;
        /**
         * Null until set. An empty list and a missing list are different states for callers that
         * loop over it.
         */
        private List<PrdListEntity> prd_list;

        public Object getCur_page() {
            return cur_page;
        }

        public Object getPage_size() {
            return page_size;
        }

        public Object getPrd_total() {
            return prd_total;
        }

        public List<PrdListEntity> getPrd_list() {
            return prd_list;
        }

        public void setCur_page(Object cur_page) {
            this.cur_page = cur_page;
        }

        public void setPage_size(Object page_size) {
            this.page_size = page_size;
        }

        public void setPrd_total(Object prd_total) {
            this.prd_total = prd_total;
        }

        public void setPrd_list(List<PrdListEntity> prd_list) {
            this.prd_list = prd_list;
        }

        /**
         * One product row. Each of its six fields is an untyped Object that is kept exactly as
         * assigned.
         */
        public static class PrdListEntity {

            private Object brand_name;
            private Object erp_main_no;
            private Object pid;
            private Object prd_name;
            private Object prd_status;
            private Object stock_num;

            public Object getBrand_name() {
                return brand_name;
            }

            public Object getErp_main_no() {
                return erp_main_no;
            }

            public Object getPid() {
                return pid;
            }

            public Object getPrd_name() {
                return prd_name;
            }

            public Object getPrd_status() {
                return prd_status;
            }

            public Object getStock_num() {
                return stock_num;
            }

            public void setBrand_name(Object brand_name) {
                this.brand_name = brand_name;
            }

            public void setErp_main_no(Object erp_main_no) {
                this.erp_main_no = erp_main_no;
            }

            public void setPid(Object pid) {
                this.pid = pid;
            }

            public void setPrd_name(Object prd_name) {
                this.prd_name = prd_name;
            }

            public void setPrd_status(Object prd_status) {
                this.prd_status = prd_status;
            }

            public void setStock_num(Object stock_num) {
                this.stock_num = stock_num;
            }
        }
    }
}
