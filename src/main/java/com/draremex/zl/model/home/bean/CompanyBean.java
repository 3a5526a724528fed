/*
 * Holds company and customer-service contact data as a list of entries, each with a company name,
 * phone, image and account string.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 公司信息（客服）
 */
public class CompanyBean {

    /**
     * A list rather than a single object, so callers must pick an entry and handle a null or empty
     * list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String company_name;
        private String kefu_phone;
        private String kefu_erweima;
        private String kefu_weixin;

        public String getCompany_name() {
            return company_name;
        }

        public String getKefu_phone() {
            return kefu_phone;
        }

        public String getKefu_erweima() {
            return kefu_erweima;
        }

        public String getKefu_weixin() {
            return kefu_weixin;
        }
    }
}
