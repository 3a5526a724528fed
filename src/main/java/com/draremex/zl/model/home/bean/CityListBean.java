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

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CitysBean> citys;

        public List<CitysBean> getCitys() {
            return citys;
        }

        public void setCitys(List<CitysBean> citys) {
            this.citys = citys;
        }

        public static class CitysBean {

            private String name;
            private List<CityBean> city;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<CityBean> getCity() {
                return city;
            }

            public void setCity(List<CityBean> city) {
                this.city = city;
            }

            @Override
            public String toString() {
                return name;
            }

            public static class CityBean {

                private String name;
                private int cityid;
                private List<CountryBean> country;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public int getCityid() {
                    return cityid;
                }

                public void setCityid(int cityid) {
                    this.cityid = cityid;
                }

                public List<CountryBean> getCountry() {
                    return country;
                }

                public void setCountry(List<CountryBean> country) {
                    this.country = country;
                }

                public static class CountryBean {

                    private String name;
                    private int cityid;
                    private List<CarStoreBean> car_store;

                    public String getName() {
                        return name;
                    }

                    public void setName(String name) {
                        this.name = name;
                    }

                    public int getCityid() {
                        return cityid;
                    }

                    public void setCityid(int cityid) {
                        this.cityid = cityid;
                    }

                    public List<CarStoreBean> getCar_store() {
                        return car_store;
                    }

                    public void setCar_store(List<CarStoreBean> car_store) {
                        this.car_store = car_store;
                    }

                    public static class CarStoreBean {

                        private int id;
                        private String store_name;

                        public int getId() {
                            return id;
                        }

                        public void setId(int id) {
                            this.id = id;
                        }

                        public String getStore_name() {
                            return store_name;
                        }

                        public void setStore_name(String store_name) {
                            this.store_name = store_name;
                        }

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
