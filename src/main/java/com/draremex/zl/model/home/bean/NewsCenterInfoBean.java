/*
 * Holds an error code, a message and one data object with two lists; the LanmuArrayBean entries
 * each carry an int id plus two Strings. The accessors only store and return references.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

public class NewsCenterInfoBean {

    private DataBean data;
    private String errcode;
    private String message;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * getLanmu_array returns this list itself and reads null until set.
         */
        private List<LanmuArrayBean> lanmu_array;
        /**
         * The accessors for this field are named getNew_list and setNew_list, without the s, so
         * code that reaches the list by field name and code that goes through the accessors use
         * different names.
         */
        private List<NewListBean> news_list;

        public List<LanmuArrayBean> getLanmu_array() {
            return lanmu_array;
        }

        public void setLanmu_array(List<LanmuArrayBean> lanmu_array) {
            this.lanmu_array = lanmu_array;
        }

        public List<NewListBean> getNew_list() {
            return news_list;
        }

        public void setNew_list(List<NewListBean> news_list) {
            this.news_list = news_list;
        }

        public static class LanmuArrayBean {

            /**
             * id is an int, so an entry whose id was never set reads 0.
             */
            private int id;
            private String lanmu_name;
            private String lanmu_url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getLanmu_name() {
                return lanmu_name;
            }

            public void setLanmu_name(String lanmu_name) {
                this.lanmu_name = lanmu_name;
            }

            public String getLanmu_url() {
                return lanmu_url;
            }

            public void setLanmu_url(String lanmu_url) {
                this.lanmu_url = lanmu_url;
            }
        }
    }
}
