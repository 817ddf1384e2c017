/*
 * Holds a response made of a message, an error text and one PicEntity payload, and PicEntity
 * carries a category id with six fixed name and URL pairs. Neither class checks or converts
 * anything: each setter stores its argument as given and each getter returns the stored value,
 * which stays null until set. Slots are addressed by the number in the method name, so a seventh
 * picture has no place without new fields.
 */
package hs.csc.com.am.ui.manager.edit.bean;

/// 分类及图片
public class PicBean {

    private String msg;
    /**
     * Null until setData is called; getData returns this same object, so changes made through it
     * show in this bean.
     */
    private PicEntity data;
    private String error;

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(PicEntity data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public PicEntity getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    /**
     * Static nested, so it can be built without a PicBean instance, and it holds no link back to
     * an outer bean.
     */
    public static class PicEntity {

        /**
         * Kept as a String; no parsing to a number happens here.
         */
        private String categoryid;
        /**
         * Name and URL of a slot are separate fields with no rule tying them, so a slot can hold a
         * name with a null URL or the reverse.
         */
        private String pic_name_1;
        private String pic_url_1;
        private String pic_name_2;
        private String pic_url_2;
        private String pic_name_3;
        private String pic_url_3;
        private String pic_name_4;
        private String pic_url_4;
        private String pic_name_5;
        private String pic_url_5;
        private String pic_name_6;
        private String pic_url_6;

        public void setCategoryid(String categoryid) {
            this.categoryid = categoryid;
        }

        public void setPic_name_1(String pic_name_1) {
            this.pic_name_1 = pic_name_1;
        }

        public void setPic_url_1(String pic_url_1) {
            this.pic_url_1 = pic_url_1;
        }

        public void setPic_name_2(String pic_name_2) {
            this.pic_name_2 = pic_name_2;
        }

        public void setPic_url_2(String pic_url_2) {
            this.pic_url_2 = pic_url_2;
        }

        public void setPic_name_3(String pic_name_3) {
            this.pic_name_3 = pic_name_3;
        }

        public void setPic_url_3(String pic_url_3) {
            this.pic_url_3 = pic_url_3;
        }

        public void setPic_name_4(String pic_name_4) {
            this.pic_name_4 = pic_name_4;
        }

        public void setPic_url_4(String pic_url_4) {
            this.pic_url_4 = pic_url_4;
        }

        public void setPic_name_5(String pic_name_5) {
            this.pic_name_5 = pic_name_5;
        }

        public void setPic_url_5(String pic_url_5) {
            this.pic_url_5 = pic_url_5;
        }

        public void setPic_name_6(String pic_name_6) {
            this.pic_name_6 = pic_name_6;
        }

        public void setPic_url_6(String pic_url_6) {
            this.pic_url_6 = pic_url_6;
        }

        public String getCategoryid() {
            return categoryid;
        }

        public String getPic_name_1() {
            return pic_name_1;
        }

        public String getPic_url_1() {
            return pic_url_1;
        }

        public String getPic_name_2() {
            return pic_name_2;
        }

        public String getPic_url_2() {
            return pic_url_2;
        }

        public String getPic_name_3() {
            return pic_name_3;
        }

        public String getPic_url_3() {
            return pic_url_3;
        }

        public String getPic_name_4() {
            return pic_name_4;
        }

        public String getPic_url_4() {
            return pic_url_4;
        }

        public String getPic_name_5() {
            return pic_name_5;
        }

        public String getPic_url_5() {
            return pic_url_5;
        }

        public String getPic_name_6() {
            return pic_name_6;
        }

        public String getPic_url_6() {
            return pic_url_6;
        }
    }
}
