/*
 * Holds a flat record: int ids, counts, flags and type codes; string titles, codes, URLs and
 * times; and one untyped deleted_time. Each field sits behind a getter and a setter that only read
 * and write it.
 */
package hs.csc.com.am.ui.home.bean;

public class VideoDataBean {

    /**
     * live_type and show_type are bare int codes with no named constants here, and both default to
     * 0 when unset.
     */
    private int live_type;
    /**
     * end_time, start_time, created_time and updated_time are kept as strings; nothing here parses
     * or orders them.
     */
    private String end_time;
    private int id;
    private String user_code;
    /**
     * Primitive, so an unset is_deleted reads as 0, the same as an explicit 0.
     */
    private int is_deleted;
    private String live_code;
    /**
     * bar_url and background_url are plain strings; their URL form is not checked.
     */
    private String bar_url;
    private int show_type;
    private String updated_time;
    private String background_url;
    /**
     * deleted_time is an Object, unlike the other times, so a caller must check for null and for
     * its runtime type before use.
     */
    private Object deleted_time;
    private String live_title;
    private String created_time;
    /**
     * project_id is an int while project_name is a String; nothing here ties the two together.
     */
    private int project_id;
    private String project_name;
    /**
     * An int, so view_count cannot hold values above 2147483647, and its setter accepts negatives
     * without a check.
     */
    private int view_count;
    private String start_time;

    public int getLive_type() {
        return live_type;
    }

    public void setLive_type(int live_type) {
        this.live_type = live_type;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_code() {
        return user_code;
    }

    public void setUser_code(String user_code) {
        this.user_code = user_code;
    }

    public int getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(int is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getLive_code() {
        return live_code;
    }

    public void setLive_code(String live_code) {
        this.live_code = live_code;
    }

    public String getBar_url() {
        return bar_url;
    }

    public void setBar_url(String bar_url) {
        this.bar_url = bar_url;
    }

    public int getShow_type() {
        return show_type;
    }

    public void setShow_type(int show_type) {
        this.show_type = show_type;
    }

    public String getUpdated_time() {
        return updated_time;
    }

    public void setUpdated_time(String updated_time) {
        this.updated_time = updated_time;
    }

    public String getBackground_url() {
        return background_url;
    }

    public void setBackground_url(String background_url) {
        this.background_url = background_url;
    }

    public Object getDeleted_time() {
        return deleted_time;
    }

    public void setDeleted_time(Object deleted_time) {
        this.deleted_time = deleted_time;
    }

    public String getLive_title() {
        return live_title;
    }

    public void setLive_title(String live_title) {
        this.live_title = live_title;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public int getProject_id() {
        return project_id;
    }

    public void setProject_id(int project_id) {
        this.project_id = project_id;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public int getView_count() {
        return view_count;
    }

    public void setView_count(int view_count) {
        this.view_count = view_count;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }
}
