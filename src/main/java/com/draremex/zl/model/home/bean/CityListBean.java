/*
 * Models rental car locations as a four-level tree: groups hold cities, each city holds country
 * entries, and each country entry holds car stores. Each list getter returns the list as stored,
 * so a walk from getCitys() down to getCar_store() must guard against null or empty lists at every
 * level.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

/**
 * 租车城市门店
 */
public class CityListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CitysBean> citys;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public static class CitysBean {

            /**
             * There is no getter for the group name, so toString is the only way to read it.
             */
            private String name;
            private List<CityBean> city;

            public List<CityBean> getCity() {
                return city;
            }

            /**
             * Returns the bare name, which gives null if it was never filled; string concatenation
             * then shows the text "null".
             */
            @Override
            public String toString() {
                return name;
            }

            public static class CityBean {

                private String name;
                /**
                 * CityBean and CountryBean each keep their own cityid, and neither is checked
                 * against the other here.
                 */
                private int cityid;
                private List<CountryBean> country;

                public String getName() {
                    return name;
                }

                public int getCityid() {
                    return cityid;
                }

                public List<CountryBean> getCountry() {
                    return country;
                }

                public static class CountryBean {

                    private String name;
                    private int cityid;
                    private List<CarStoreBean> car_store;

                    public String getName() {
                        return name;
                    }

                    public int getCityid() {
                        return cityid;
                    }

                    public List<CarStoreBean> getCar_store() {
                        return car_store;
                    }

                    public static class CarStoreBean {

                        private int id;
                        private String store_name;

                        public int getId() {
                            return id;
                        }

                        public String getStore_name() {
                            return store_name;
                        }

                        /**
                         * Returns only the store name, so default string conversion shows the name
                         * without the id; fetch the id with getId().
                         */
                        @Override
                        public String toString() {
                            return store_name;
                        }
                    }
                }
            }
        }
    }
}
