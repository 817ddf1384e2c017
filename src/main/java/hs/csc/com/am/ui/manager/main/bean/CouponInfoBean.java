/*
 * Models a single-coupon response: data holds one DataBean coupon, with error, msg and three
 * Object extras beside it. DataBean has the same keys as CouponAllListInfoBean's DataListBean, but
 * here act_name is Object while update_time and coupon_owner_status are String, matching the
 * sample, where act_name is null and the other two carry text. Callers read getData() and then its
 * getters; data stays null until it is set.
 */
package hs.csc.com.am.ui.manager.main.bean;

import java.util.List;

public class CouponInfoBean {

    /**
     * data : {"use_condition":2,"use_channels":["APP"],"range_type":1,"coupon_type":"voucher",
     * "act_range_text":"单品优惠券","get_time":"","conditions":["zhifuwanzhuaijianquan"],"act_range":[],
     * "coupon_erp":null,"announcements":[],"use_channels_text":"APP","act_range_list":[],"update_time":"2019-05-09 18:52:29",
     * "start_time":"2019-05-09 00:00:00","act_code":"2430582001","end_time":"2019-05-09 23:59:59","status":2,
     * "act_name":null,"range_type_text":"单品优惠券","coupon_code":"501299","brand_logo":"","coupon_text":"单品优惠券（满10可用）",
     * "denomination":1,"coupon_owner_status":"0","pre_zhekou_type":0}
     * error :
     * msg :
     * data2 : null
     * data3 : null
     * data4 : null
     */

    private DataBean data;
    private String error;
    private String msg;
    /**
     * data2 to data4 are Object and null in the sample; any value is kept as given, so test its
     * runtime type before casting.
     */
    private Object data2;
    private Object data3;
    private Object data4;

    /**
     * Returns null when the response had no data, so check before calling the coupon getters.
     */
    public DataBean getData() {
        return data;
    }

    public Object getData2() {
        return data2;
    }

    public Object getData3() {
        return data3;
    }

    public Object getData4() {
        return data4;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setData2(Object data2) {
        this.data2 = data2;
    }

    public void setData3(Object data3) {
        this.data3 = data3;
    }

    public void setData4(Object data4) {
        this.data4 = data4;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Static nested; its simple name clashes with CouponAllListInfoBean.DataBean, so code using
     * both refers to them through their outer classes.
     */
    public static class DataBean {
        /**
         * use_condition : 2
         * use_channels : ["APP"]
         * range_type : 1
         * coupon_type : voucher
         * act_range_text : 单品优惠券
         * get_time :
         * conditions : ["zhifuwanzhuaijianquan"]
         * act_range : []
         * coupon_erp : null
         * announcements : []
         * use_channels_text : APP
         * act_range_list : []
         * update_time : 2019-05-09 18:52:29
         * start_time : 2019-05-09 00:00:00
         * act_code : 2430582001
         * end_time : 2019-05-09 23:59:59
         * status : 2
         * act_name : null
         * range_type_text : 单品优惠券
         * coupon_code : 501299
         * brand_logo :
         * coupon_text : 单品优惠券（满10可用）
         * denomination : 1
         * coupon_owner_status : 0
         * pre_zhekou_type : 0
         */

        private int use_condition;
        private int range_type;
        private String coupon_type;
        private String act_range_text;
        private String get_time;
        private Object coupon_erp;
        /**
         * update_time is text here, unlike the Object field in the list bean; in the sample it
         * carries a time of the form yyyy-MM-dd HH:mm:ss.
         */
        private String update_time;
        private String start_time;
        /**
         * act_code is text even though the sample value is all digits, so leading zeros survive
         * and it should be compared as a string.
         */
        private String act_code;
        private String end_time;
        private int status;
        /**
         * act_name is Object because the sample sends null; when it is set, its runtime type
         * depends on the binder, so test it before using it as text.
         */
        private Object act_name;
        private String range_type_text;
        private String coupon_code;
        private String brand_logo;
        private String coupon_text;
        /**
         * denomination is 1 in the sample; as an int it cannot hold fractions.
         */
        private int denomination;
        /**
         * coupon_owner_status is text ("0" in the sample), so compare it with String.equals rather
         * than as a number.
         */
        private String coupon_owner_status;
        private int pre_zhekou_type;
        private List<String> use_channels;
        private List<String> conditions;
        /**
         * act_range is an empty list in this sample while the list bean's entries carry one string
         * each, so code must handle both empty and null.
         */
        private List<String> act_range;
        /**
         * Element type unknown and empty in the sample, so entries can only be read as Object.
         */
        private List<?> announcements;
        private List<?> act_range_list;

        public String getAct_code() {
            return act_code;
        }

        /**
         * Returns Object and may be null; String.valueOf would turn null into the text "null", so
         * check first.
         */
        public Object getAct_name() {
            return act_name;
        }

        public List<String> getAct_range() {
            return act_range;
        }

        public List<?> getAct_range_list() {
            return act_range_list;
        }

        public String getAct_range_text() {
            return act_range_text;
        }

        public List<?> getAnnouncements() {
            return announcements;
        }

        public String getBrand_logo() {
            return brand_logo;
        }

        public List<String> getConditions() {
            return conditions;
        }

        public String getCoupon_code() {
            return coupon_code;
        }

        public Object getCoupon_erp() {
            return coupon_erp;
        }

        /**
         * Returns String here, whereas the list bean's getter returns Object.
         */
        public String getCoupon_owner_status() {
            return coupon_owner_status;
        }

        public String getCoupon_text() {
            return coupon_text;
        }

        public String getCoupon_type() {
            return coupon_type;
        }

        public int getDenomination() {
            return denomination;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getGet_time() {
            return get_time;
        }

        public int getPre_zhekou_type() {
            return pre_zhekou_type;
        }

        public int getRange_type() {
            return range_type;
        }

        public String getRange_type_text() {
            return range_type_text;
        }

        public String getStart_time() {
            return start_time;
        }

        public int getStatus() {
            return status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public List<String> getUse_channels() {
            return use_channels;
        }

        public int getUse_condition() {
            return use_condition;
        }

        public void setAct_code(String act_code) {
            this.act_code = act_code;
        }

        /**
         * Accepts any object, so nothing forces a String into this field.
         */
        public void setAct_name(Object act_name) {
            this.act_name = act_name;
        }

        public void setAct_range(List<String> act_range) {
            this.act_range = act_range;
        }

        public void setAct_range_list(List<?> act_range_list) {
            this.act_range_list = act_range_list;
        }

        public void setAct_range_text(String act_range_text) {
            this.act_range_text = act_range_text;
        }

        public void setAnnouncements(List<?> announcements) {
            this.announcements = announcements;
        }

        public void setBrand_logo(String brand_logo) {
            this.brand_logo = brand_logo;
        }

        public void setConditions(List<String> conditions) {
            this.conditions = conditions;
        }

        public void setCoupon_code(String coupon_code) {
            this.coupon_code = coupon_code;
        }

        public void setCoupon_erp(Object coupon_erp) {
            this.coupon_erp = coupon_erp;
        }

        /**
         * Stores the text as given; no check restricts its values.
         */
        public void setCoupon_owner_status(String coupon_owner_status) {
            this.coupon_owner_status = coupon_owner_status;
        }

        public void setCoupon_text(String coupon_text) {
            this.coupon_text = coupon_text;
        }

        public void setCoupon_type(String coupon_type) {
            this.coupon_type = coupon_type;
        }

        /**
         * Stores the int as is; negative values are not rejected.
         */
        public void setDenomination(int denomination) {
            this.denomination = denomination;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public void setGet_time(String get_time) {
            this.get_time = get_time;
        }

        public void setPre_zhekou_type(int pre_zhekou_type) {
            this.pre_zhekou_type = pre_zhekou_type;
        }

        public void setRange_type(int range_type) {
            this.range_type = range_type;
        }

        public void setRange_type_text(String range_type_text) {
            this.range_type_text = range_type_text;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Stores the time text unparsed, so a malformed string surfaces only when a caller parses
         * it.
         */
        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public void setUse_channels(List<String> use_channels) {
            this.use_channels = use_channels;
        }

        /**
         * No check ties this value to conditions or coupon_text.
         */
        public void setUse_condition(int use_condition) {
            this.use_condition = use_condition;
        }
    }
}
