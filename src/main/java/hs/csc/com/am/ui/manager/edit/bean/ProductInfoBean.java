/*
 * Serializable response wrapper: a message, an error text and one ProductInfoEntity, each only
 * stored and returned.
 */
package hs.csc.com.am.ui.manager.edit.bean;

import java.io.Serializable;

/// 查询产品信息实体
public class ProductInfoBean implements Serializable {

    private String msg;
    /**
     * Null until setData runs; the getter returns this same entity.
     */
    private ProductInfoEntity data;
    private String error;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public ProductInfoEntity getData() {
        return data;
    }

    public void setData(ProductInfoEntity data) {
        this.data = data;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }


}
