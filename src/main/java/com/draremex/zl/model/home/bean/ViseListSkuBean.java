/*
 * Holds the visa filter options as groups, each with a name and its options, where every option
 * keeps a select flag the UI can flip.
 */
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

    public static class DataBean {

        private List<SkuListBean> sku_list;

        public List<SkuListBean> getSku_list() {
            return sku_list;
        }

        public static class SkuListBean {

            private String zname;
            private List<SkusBean> skus;

            public String getZname() {
                return zname;
            }

            public List<SkusBean> getSkus() {
                return skus;
            }

            public static class SkusBean {

                private int id;
                private String name;
                /**
                 * select is the only mutable field; it starts false, or as the response set it,
                 * and setSelect changes it in place, so resetting the filters means clearing it on
                 * each option.
                 */
                private boolean select;

                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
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
