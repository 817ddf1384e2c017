/*
 * Serializable grouping for one color: the color name, its main and selected flags, its
 * PicturelistEntity pictures and its SkulistEntity list.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.io.Serializable;
import java.util.List;

public class CustomPicColorBean implements Serializable {

    /**
     * The fields are package-private, so same-package code can bypass the accessors. Serialization
     * also needs the list implementations and their elements to be serializable.
     */
    String color;//颜色
    String is_main;//是否是主商品（0/1）
    String is_select;//是否是选中（0/1）
    List<PicturelistEntity> allPiclist;//所有的图片列表
    List<SkulistEntity> allskuidlist;

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getIs_main() {
        return is_main;
    }

    public void setIs_main(String is_main) {
        this.is_main = is_main;
    }

    public String getIs_select() {
        return is_select;
    }

    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    public List<PicturelistEntity> getAllPiclist() {
        return allPiclist;
    }

    public void setAllPiclist(List<PicturelistEntity> allPiclist) {
        this.allPiclist = allPiclist;
    }

    public List<SkulistEntity> getAllskuidlist() {
        return allskuidlist;
    }

    public void setAllskuidlist(List<SkulistEntity> allskuidlist) {
        this.allskuidlist = allskuidlist;
    }
}
