package hs.csc.com.am.ui.manager.main.bean;

import java.util.List;

/**
 * Reply of getbrdbydanpin: {"error":"0","msg":"","data":[{"brand_id":"123","brand_name":"..."}]}.
 */
public class BrandbydanpinBean {

    private String error;
    private String msg;
    private List<DataEntity> data;

    public String getError() {
        return error;
    }

    public List<DataEntity> getData() {
        return data;
    }

    public static class DataEntity {
        private String brand_id;
        private String brand_name;

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }
    }
}
