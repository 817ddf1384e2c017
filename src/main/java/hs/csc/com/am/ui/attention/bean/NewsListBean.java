/*
 * Holds one news list reply: error and msg strings and a data part with Items and TotalCount, each
 * item carrying its times, delete flag, id, title, type and URL as strings. The getters and
 * setters only read and write fields, with no checks or conversion. NoticeHandler treats error "0"
 * as success and then reads data.Items, and NewsAdapter reads each item's update_time, news_title,
 * news_url, news_type and is_delete.
 */
package hs.csc.com.am.ui.attention.bean;

import java.util.List;

public class NewsListBean {

    /**
     * Read only after error is "0"; if it was never set it is null.
     */
    private DataEntity data;
    /**
     * Kept as text: success is the exact string "0", not a number.
     */
    private String error;
    /**
     * Shown in a toast when error is anything other than "0".
     */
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

    public static class DataEntity {

        /**
         * May stay null; NoticeHandler then adds nothing to the list.
         */
        private List<ItemsEntity> Items;
        /**
         * Holds 0 until it is set.
         */
        private int TotalCount;

        public List<ItemsEntity> getItems() {
            return Items;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        public void setItems(List<ItemsEntity> Items) {
            this.Items = Items;
        }

        public void setTotalCount(int TotalCount) {
            this.TotalCount = TotalCount;
        }

        public static class ItemsEntity {

            private String create_time;
            /**
             * The value "0" turns the row red in NewsAdapter, and any other value shows it in
             * grey.
             */
            private String is_delete;
            private String news_id;
            private String news_title;
            /**
             * NewsAdapter picks the row icon for "0" through "3" and sets none for other values.
             */
            private String news_type;
            /**
             * A null or empty value makes the row click do nothing.
             */
            private String news_url;
            /**
             * Shown as the row's time text.
             */
            private String update_time;
            public String getCreate_time() {
                return create_time;
            }

            public String getIs_delete() {
                return is_delete;
            }

            public String getNews_id() {
                return news_id;
            }

            public String getNews_title() {
                return news_title;
            }

            public String getNews_type() {
                return news_type;
            }

            public String getNews_url() {
                return news_url;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setIs_delete(String is_delete) {
                this.is_delete = is_delete;
            }

            public void setNews_id(String news_id) {
                this.news_id = news_id;
            }

            public void setNews_title(String news_title) {
                this.news_title = news_title;
            }

            public void setNews_type(String news_type) {
                this.news_type = news_type;
            }

            public void setNews_url(String news_url) {
                this.news_url = news_url;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
        }
    }
}
