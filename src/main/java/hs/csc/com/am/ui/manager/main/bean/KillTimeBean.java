/*
 * A reply with error, msg and two time strings wrapping a list of DataBean entries. Each entry
 * describes one item with titles, type, ids, a background image with start and end times, and
 * display flags. No method converts or validates anything: times stay as strings, and the Object
 * and wildcard fields keep whatever was assigned. Callers parse and cast values themselves.
 */
package hs.csc.com.am.ui.manager.main.bean;

import java.util.List;

public class KillTimeBean {

    /**
     * The error code is kept as a String, so compare it as text rather than as a number.
     */
    private String error;
    private String msg;
    /**
     * time and timeSecond are separate raw strings. Nothing here keeps them consistent with each
     * other or parses either one.
     */
    private String time;
    private String timeSecond;
    /**
     * Null until setData is called. Check it before iterating.
     */
    private List<DataBean> data;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeSecond() {
        return timeSecond;
    }

    public void setTimeSecond(String timeSecond) {
        this.timeSecond = timeSecond;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One entry of the data list. The String fields hold raw text, and the two int fields default
     * to 0 when never set.
     */
    public static class DataBean {

        /**
         * The background start and end times are unparsed strings. Any comparison of them must
         * parse them first.
         */
        private String bg_e_time;
        private String bg_s_time;
        private String bgimg;
        private String comRemark;
        private String comTitle;
        private String comType;
        private String comid;
        /**
         * coms, pageCount and renderType are Object, so their runtime type depends on what was
         * assigned.
         */
        private Object coms;
        private String createTime;
        /**
         * isShow is an int, not a boolean. An entry that was never given a value reads as 0.
         */
        private int isShow;
        /**
         * orderid also defaults to 0, so an unset entry cannot be told apart from a real 0.
         */
        private int orderid;
        private Object pageCount;
        private Object renderType;
        private String screen_type;
        private String updateTime;
        /**
         * The wildcard list accepts a list of any element type through setCons. Elements read back
         * through getCons come out only as Object.
         */
        private List<?> cons;

        public String getBg_e_time() {
            return bg_e_time;
        }

        public void setBg_e_time(String bg_e_time) {
            this.bg_e_time = bg_e_time;
        }

        public String getBg_s_time() {
            return bg_s_time;
        }

        public void setBg_s_time(String bg_s_time) {
            this.bg_s_time = bg_s_time;
        }

        public String getBgimg() {
            return bgimg;
        }

        public void setBgimg(String bgimg) {
            this.bgimg = bgimg;
        }

        public String getComRemark() {
            return comRemark;
        }

        public void setComRemark(String comRemark) {
            this.comRemark = comRemark;
        }

        public String getComTitle() {
            return comTitle;
        }

        public void setComTitle(String comTitle) {
            this.comTitle = comTitle;
        }

        public String getComType() {
            return comType;
        }

        public void setComType(String comType) {
            this.comType = comType;
        }

        public String getComid() {
            return comid;
        }

        public void setComid(String comid) {
            this.comid = comid;
        }

        public Object getComs() {
            return coms;
        }

        public void setComs(Object coms) {
            this.coms = coms;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIsShow() {
            return isShow;
        }

        public void setIsShow(int isShow) {
            this.isShow = isShow;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

        public Object getPageCount() {
            return pageCount;
        }

        public void setPageCount(Object pageCount) {
            this.pageCount = pageCount;
        }

        public Object getRenderType() {
            return renderType;
        }

        public void setRenderType(Object renderType) {
            this.renderType = renderType;
        }

        public String getScreen_type() {
            return screen_type;
        }

        public void setScreen_type(String screen_type) {
            this.screen_type = screen_type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public List<?> getCons() {
            return cons;
        }

        public void setCons(List<?> cons) {
            this.cons = cons;
        }
    }
}
