/*
 * Holds the parsed points-history response. The entries sit under data.score_list, and each field
 * name serves as the JSON key it is filled from.
 */
package com.draremex.zl.model.user.bean;

import java.util.List;

/**
 * 积分明细
 */
public class IntegralBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the key is absent. IntegralActivity calls size() on it inside a catch.
         */
        private List<ScoreListBean> score_list;

        public List<ScoreListBean> getScore_list() {
            return score_list;
        }

        public static class ScoreListBean {

            private String content;
            private int type;
            private int score;
            private String create_time;

            public String getContent() {
                return content;
            }

            public int getType() {
                return type;
            }

            public int getScore() {
                return score;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}
