/*
 * Describes one image for a picker: its path, name, added date and a selected flag. The single
 * constructor sets all four, and setters can change them later.
 */
package hs.csc.com.am.ui.manager.edit.bean;

public class ImageInfo {
    /**
     * 图片路径
     */
    private String imgPath;
    /**
     * 图片名称
     */
    private String imgName;
    /**
     * 添加日期
     */
    private String addDate;
    /**
     * 是否被选中
     */
    private boolean selected;

    /**
     * No no-argument constructor is declared, so every instance needs all four values. The
     * explicit super() only runs Object's constructor.
     */
    public ImageInfo(String imgPath, String imgName, String addDate, boolean isSelected) {
        super();
        this.imgPath = imgPath;
        this.imgName = imgName;
        this.addDate = addDate;
        this.selected = isSelected;
    }



    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }

    public String getImgName() {
        return imgName;
    }

    public void setImgName(String imgName) {
        this.imgName = imgName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * The parameter named isSelected writes the selected field, which isSelected() returns.
     */
    public void setSelected(boolean isSelected) {
        this.selected = isSelected;
    }

}
