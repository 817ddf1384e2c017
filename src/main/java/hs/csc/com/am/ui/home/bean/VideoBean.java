/*
 * Holds a reply whose payload is a VideoDataBean under Data, with Level, Code and Message as
 * strings. ProjectName and Description are typed as Object, so they need a cast or instanceof
 * check before use.
 */
package hs.csc.com.am.ui.home.bean;

public class VideoBean {

    /**
     * Null until set; nothing here creates a VideoDataBean.
     */
    private VideoDataBean Data;
    private String Level;
    private String Code;
    private Object ProjectName;
    private Object Description;
    private String Message;

    public VideoDataBean getData() {
        return Data;
    }

    /**
     * Parameter names repeat the capitalised fields, so this. selects the field.
     */
    public void setData(VideoDataBean Data) {
        this.Data = Data;
    }

    public String getLevel() {
        return Level;
    }

    public void setLevel(String Level) {
        this.Level = Level;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public Object getProjectName() {
        return ProjectName;
    }

    public void setProjectName(Object ProjectName) {
        this.ProjectName = ProjectName;
    }

    public Object getDescription() {
        return Description;
    }

    public void setDescription(Object Description) {
        this.Description = Description;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }
}
