/*
 * Holds a response made of data, error, msg and ImgByte strings as plain fields with getters and
 * setters and no conversion.
 */
package hs.csc.com.am.ui.mine.bean;

public class CodeBean {

    private String data;
    private String error;
    private String msg;
    private String ImgByte;

    public String getData() {
        return data;
    }

    public String getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public String getImgByte() {
        return ImgByte;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setImgByte(String imgByte) {
        // The field name is capitalised and differs from the parameter imgByte, so the assignment
        // needs no this qualifier.
        ImgByte = imgByte;
    }
}
