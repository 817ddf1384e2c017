/*
 * Models a coupon list response in three levels: the outer class holds data plus error, msg and
 * three loosely typed extras; DataBean holds the TotalCount and CurrentIndex counters with the
 * DataList entries; DataListBean is one coupon. Reading a coupon means getData, then getDataList,
 * then an element, and each step can be null when its key was absent. Field names repeat the
 * payload keys exactly, including case and underscores, so binding by field name, as Gson does,
 * depends on them; a rename needs a SerializedName annotation, as DataEntity uses for detailRules.
 */
package hs.csc.com.am.ui.manager.main.bean;

import java.util.List;

public class CouponAllListInfoBean {

    /**
     * data : {"TotalCount":4,"CurrentIndex":1,"DataList":[{"use_condition":0,"use_channels":["APP"],
     * "range_type":1,"coupon_type":"voucher","act_range_text":"兑换码","get_time":"",
     * "conditions":["zhifuwanzhuaijianquan"],"act_range":["1041"],
     * "coupon_erp":null,"announcements":[],"use_channels_text":"APP","act_range_list":[],
     * "update_time":null,"start_time":"2019-05-07 00:00:00","act_code":"","end_time":"2019-05-31 23:59:59",
     * "status":1,"act_name":"","range_type_text":"积分商城","coupon_code":"501373",
     * "brand_logo":"","coupon_text":"积分兑换1元兑换券","denomination":0,
     * "coupon_owner_status":null,"pre_zhekou_type":0},{"use_condition":0,
     * "use_channels":["APP"],"range_type":1,"coupon_type":"voucher","act_range_text":"积分商城",
     * "get_time":"","conditions":["zhifuwanzhuaijianquan"],"act_range":["1060"],"coupon_erp":null,
     * "announcements":[],"use_channels_text":"APP","act_range_list":[],"update_time":null,
     * "start_time":"2019-05-16 00:00:00","act_code":"","end_time":"2019-05-31 23:59:59","status":2,
     * "act_name":"","range_type_text":"积分商城","coupon_code":"501266","brand_logo":"","coupon_text":"积分商城
     * 全场10元优惠券","denomination":0,"coupon_owner_status":null,"pre_zhekou_type":0},{"use_condition":0,
     * "use_channels":["APP"],"range_type":1,"coupon_type":"voucher","act_range_text":"积分商城",
     * "get_time":"","conditions":["zhifuwanzhuaijianquan"],"act_range":["1061"],"coupon_erp":null,
     * "announcements":[],"use_channels_text":"APP","act_range_list":[],"update_time":null,
     * "start_time":"2019-05-16 00:00:00","act_code":"","end_time":"2019-05-31 23:59:59","status":2,
     * "act_name":"","range_type_text":"积分商城","coupon_code":"700032","brand_logo":"","coupon_text":"积分商城
     * 全场10元优惠券-有门槛","denomination":0,"coupon_owner_status":null,"pre_zhekou_type":0},
     * {"use_condition":0,"use_channels":["APP"],"range_type":1,"coupon_type":"voucher","act_range_text":"兑换码",
     * "get_time":"","conditions":["zhifuwanzhuaijianquan"],"act_range":["106"],"coupon_erp":null,
     * "announcements":[],"use_channels_text":"APP","act_range_list":[],"update_time":null,
     * "start_time":"2019-05-16 00:00:00","act_code":"","end_time":"2019-05-31 23:59:59","status":2,
     * "act_name":"","range_type_text":"激活码领券","coupon_code":"700158","brand_logo":"","coupon_text":"激活码领券",
     * "denomination":0,"coupon_owner_status":null,"pre_zhekou_type":0}]}
     * error :
     * msg :
     * data2 : null
     * data3 : null
     * data4 : null
     */

    private DataBean data;
    /**
     * Stays null until setData runs; here it wraps a list of coupons, not a single coupon as in
     * CouponInfoBean.
     */
    private String error;
    private String msg;
    /**
     * Typed as Object, so the field accepts whatever value the key holds and keeps no fixed type;
     * it is null in the sample, so callers check instanceof before casting.
     */
    private Object data2;
    private Object data3;
    /**
     * data3 and data4 behave like data2: any value is stored as given, and a cast to the wrong
     * type fails only where it is used, with ClassCastException.
     */
    private Object data4;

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
     * Static nested holder for the counters and the coupon list; its simple name matches the
     * unrelated CouponInfoBean.DataBean, so code importing both must use qualified names.
     */
    public static class DataBean {
        /**
         * TotalCount : 4
         * CurrentIndex : 1
         * DataList : [{"use_condition":0,"use_channels":["APP"],"range_type":1,"coupon_type":"voucher",
         * "act_range_text":"兑换码","get_time":"","conditions":["zhifuwanzhuaijianquan"],"act_range":["1041"],
         * "coupon_erp":null,"announcements":[],"use_channels_text":"APP","act_range_list":[],"update_time":null,
         * "start_time":"2019-05-07 00:00:00","act_code":"","end_time":"2019-05-31 23:59:59","status":1,
         * "act_name":"","range_type_text":"积分商城","coupon_code":"501373","brand_logo":"","coupon_text":"积分兑换1元兑换券",
         * "denomination":0,"coupon_owner_status":null,"pre_zhekou_type":0},{"use_condition":0,
         * "use_channels":["APP"],"range_type":1,"coupon_type":"voucher","act_range_text":"积分商城","get_time":"",
         * "conditions":["zhifuwanzhuaijianquan"],"act_range":["1060"],"coupon_erp":null,"announcements":[],
         * "use_channels_text":"APP","act_range_list":[],"update_time":null,"start_time":"2019-05-16 00:00:00",
         * "act_code":"","end_time":"2019-05-31 23:59:59","status":2,"act_name":"","range_type_text":"积分商城",
         * "coupon_code":"501266","brand_logo":"","coupon_text":"积分商城 全场10元优惠券","denomination":0,
         * "coupon_owner_status":null,"pre_zhekou_type":0},{"use_condition":0,"use_channels":["APP"],
         * "range_type":1,"coupon_type":"voucher","act_range_text":"积分商城","get_time":"",
         * "conditions":["zhifuwanzhuaijianquan"],"act_range":["1061"],"coupon_erp":null,"announcements":[],
         * "use_channels_text":"APP","act_range_list":[],"update_time":null,"start_time":"2019-05-16 00:00:00",
         * "act_code":"","end_time":"2019-05-31 23:59:59","status":2,"act_name":"","range_type_text":"积分商城",
         * "coupon_code":"700032","brand_logo":"","coupon_text":"积分商城 全场10元优惠券-有门槛","denomination":0,
         * "coupon_owner_status":null,"pre_zhekou_type":0},{"use_condition":0,"use_channels":["APP"],
         * "range_type":1,"coupon_type":"voucher","act_range_text":"兑换码","get_time":"",
         * "conditions":["zhifuwanzhuaijianquan"],"act_range":["106"],"coupon_erp":null,"announcements":[],
         * "use_channels_text":"APP","act_range_list":[],"update_time":null,"start_time":"2019-05-16 00:00:00",
         * "act_code":"","end_time":"2019-05-31 23:59:59","status":2,"act_name":"","range_type_text":"激活码领券",
         * "coupon_code":"700158","brand_logo":"","coupon_text":"激活码领券","denomination":0,
         * "coupon_owner_status":null,"pre_zhekou_type":0}]
         */

        private int TotalCount;
        private int CurrentIndex;
        /**
         * Null if DataList is absent, and an empty array gives an empty list, so check for both
         * before indexing.
         */
        private List<DataListBean> DataList;

        public int getCurrentIndex() {
            return CurrentIndex;
        }

        public List<DataListBean> getDataList() {
            return DataList;
        }

        public int getTotalCount() {
            return TotalCount;
        }

        /**
         * Field names keep the payload's leading capitals while getters and setters drop them;
         * each setter assigns without this because its parameter starts lowercase, which Java
         * treats as a different name.
         */
        public void setCurrentIndex(int currentIndex) {
            CurrentIndex = currentIndex;
        }

        public void setDataList(List<DataListBean> dataList) {
            DataList = dataList;
        }

        public void setTotalCount(int totalCount) {
            TotalCount = totalCount;
        }

        /**
         * One coupon entry. Its fields match CouponInfoBean.DataBean, except that act_name is
         * String here while update_time and coupon_owner_status are Object, so code copying
         * between the two must convert those three.
         */
        public static class DataListBean {
            /**
             * use_condition : 0
             * use_channels : ["APP"]
             * range_type : 1
             * coupon_type : voucher
             * act_range_text : 兑换码
             * get_time :
             * conditions : ["zhifuwanzhuaijianquan"]
             * act_range : ["1041"]
             * coupon_erp : null
             * announcements : []
             * use_channels_text : APP
             * act_range_list : []
             * update_time : null
             * start_time : 2019-05-07 00:00:00
             * act_code :
             * end_time : 2019-05-31 23:59:59
             * status : 1
             * act_name :
             * range_type_text : 积分商城
             * coupon_code : 501373
             * brand_logo :
             * coupon_text : 积分兑换1元兑换券
             * denomination : 0
             * coupon_owner_status : null
             * pre_zhekou_type : 0
             */

            private int use_condition;
            /**
             * range_type and range_type_text arrive as separate keys; nothing here derives one
             * from the other, so both must be set to keep them consistent.
             */
            private int range_type;
            private String coupon_type;
            private String act_range_text;
            /**
             * Time as text; empty in the sample, so parsing code must accept empty input.
             */
            private String get_time;
            /**
             * coupon_erp, update_time and coupon_owner_status are Object, and the sample sends
             * null for all three; when a value does arrive, its runtime type depends on the
             * binder, so test it before casting.
             */
            private Object coupon_erp;
            private Object update_time;
            /**
             * start_time and end_time are text of the form yyyy-MM-dd HH:mm:ss; that fixed-width
             * form sorts correctly as plain strings, but comparing against the current time needs
             * parsing.
             */
            private String start_time;
            private String act_code;
            private String end_time;
            /**
             * status is an int, 1 or 2 across the sample entries; it starts at 0, so an absent key
             * reads as 0.
             */
            private int status;
            private String act_name;
            private String range_type_text;
            private String coupon_code;
            private String brand_logo;
            private String coupon_text;
            /**
             * denomination is an int and is 0 on every sample entry; 0 is also its starting value,
             * so a missing key and an explicit 0 cannot be told apart.
             */
            private int denomination;
            private Object coupon_owner_status;
            private int pre_zhekou_type;
            /**
             * use_channels, conditions and act_range are lists of strings; act_range holds a
             * single string on each sample entry, and any of the three is null when its key is
             * absent.
             */
            private List<String> use_channels;
            private List<String> conditions;
            private List<String> act_range;
            /**
             * announcements and act_range_list have an unknown element type and are empty in the
             * sample, so their elements can only be read as Object.
             */
            private List<?> announcements;
            private List<?> act_range_list;

            public String getAct_code() {
                return act_code;
            }

            public String getAct_name() {
                return act_name;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this bean.
             */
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
             * Returns Object, whereas CouponInfoBean's getter for the same key returns String.
             */
            public Object getCoupon_owner_status() {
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

            public Object getUpdate_time() {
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

            public void setAct_name(String act_name) {
                this.act_name = act_name;
            }

            public void setAct_range(List<String> act_range) {
                this.act_range = act_range;
            }

            /**
             * Accepts a list of any element type because the field is List<?>; the list is stored,
             * not copied.
             */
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

            /**
             * Stores any object, including a map or list taken from the payload; nothing checks
             * its type.
             */
            public void setCoupon_erp(Object coupon_erp) {
                this.coupon_erp = coupon_erp;
            }

            public void setCoupon_owner_status(Object coupon_owner_status) {
                this.coupon_owner_status = coupon_owner_status;
            }

            public void setCoupon_text(String coupon_text) {
                this.coupon_text = coupon_text;
            }

            public void setCoupon_type(String coupon_type) {
                this.coupon_type = coupon_type;
            }

            /**
             * Takes an int, so a fractional amount from elsewhere must be rounded or truncated by
             * the caller before it is stored.
             */
            public void setDenomination(int denomination) {
                this.denomination = denomination;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            /**
             * Stores the text as given; an empty string stays empty and is not turned into null.
             */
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

            /**
             * Any int is accepted; no range check applies.
             */
            public void setStatus(int status) {
                this.status = status;
            }

            public void setUpdate_time(Object update_time) {
                this.update_time = update_time;
            }

            public void setUse_channels(List<String> use_channels) {
                this.use_channels = use_channels;
            }

            /**
             * Stores the int unchanged; nothing ties it to the conditions list.
             */
            public void setUse_condition(int use_condition) {
                this.use_condition = use_condition;
            }
        }
    }
}
