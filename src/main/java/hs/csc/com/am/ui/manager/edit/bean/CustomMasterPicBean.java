/*
 * Groups a product's pictures by color. allPiclist holds inner lists of PicturelistEntity
 * alongside colorList, together with main and selected flags kept as "0"/"1" strings.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.util.List;

public class CustomMasterPicBean {

    /**
     * The fields are package-private, so classes in this package can read or change them without
     * going through the accessors.
     */
    String is_main;//	是否是主商品（0/1）
    String is_select;//是否是选中（0/1）
    List<List<PicturelistEntity>> allPiclist;//所有的图片列表
    List<String> colorList;//颜色列表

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

    public List<List<PicturelistEntity>> getAllPiclist() {
        return allPiclist;
    }

    public void setAllPiclist(List<List<PicturelistEntity>> allPiclist) {
        this.allPiclist = allPiclist;
    }

    public List<String> getColorList() {
        return colorList;
    }

    public void setColorList(List<String> colorList) {
        this.colorList = colorList;
    }
}
