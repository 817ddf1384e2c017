/*
 * Holds a reply with the same shape as NewsListBean: error and msg strings plus a data part with
 * Items and TotalCount. Its items carry the same seven string fields and add an article_type
 * string. Each accessor only reads or writes its field, with no checks or conversion, so any code
 * that uses this class must check for nulls and compare values as text itself.
 */
package hs.csc.com.am.ui.attention.bean;

import java.util.List;

public class NewsTypeBean {

    /**
     * Null until set; read it only after error shows success.
     */
    private DataEntity data;
    /**
     * A string, so a success check compares text such as "0" rather than a number.
     */
    private String error;
    /**
     * Text that came with the reply, returned unchanged by getMsg.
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
         * Null until set, so readers must check it before iterating.
         */
        private List<ItemsEntity> Items;
        /**
         * An int, so it reads 0 until set.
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

        /**
         * Every field is a String, so codes such as news_type or is_delete must be compared as
         * text, for example "0".equals(value), which also handles null.
         */
        public static class ItemsEntity {
            private String article_type;//文章类型
            private String create_time;//创建时间
            private String is_delete;//是否删除
            private String news_id;//消息id
            private String news_title;//消息标题
            private String news_type;//资讯类型
            private String news_url;//资讯地址
            private String update_time;//更新时间

            public String getArticle_type() {
                return article_type;
            }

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

            public void setArticle_type(String article_type) {
                this.article_type = article_type;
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
