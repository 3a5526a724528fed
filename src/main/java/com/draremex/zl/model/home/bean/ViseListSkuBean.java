package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 签证筛选条件
 */
public class ViseListSkuBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<SkuListBean> sku_list;

        public List<SkuListBean> getSku_list() {
            return sku_list;
        }

        public void setSku_list(List<SkuListBean> sku_list) {
            this.sku_list = sku_list;
        }

        public static class SkuListBean {

            private String zname;
            private List<SkusBean> skus;

            public String getZname() {
                return zname;
            }

            public void setZname(String zname) {
                this.zname = zname;
            }

            public List<SkusBean> getSkus() {
                return skus;
            }

            public void setSkus(List<SkusBean> skus) {
                this.skus = skus;
            }

            public static class SkusBean {

                private int id;
                private String name;
                private boolean select;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
