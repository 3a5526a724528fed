/*
 * Carries an error code, a message and a list of order records, where each record is a flat set of
 * order, payment, contact and reservation fields with one getter and one setter apiece. The
 * accessors only read and write their field, so no value is checked, parsed or derived here;
 * whatever fills a record decides what it holds. Fields mix int and String types, which decides
 * what an unset field reads: 0 for the int fields and null for the String ones.
 */
package com.draremex.zl.model.home.bean;

import java.util.List;

public class HotelOrderBean {

    /**
     * errcode is a String, so a check against an expected code needs equals rather than ==, since
     * == on Strings compares references.
     */
    private String errcode;
    private String message;
    /**
     * getData hands back this same list reference; it is null until setData is called, and a
     * for-each over a null list throws NullPointerException, so callers test it first.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * order_id, product_id and member_id are ints, so an unset one reads 0 and cannot be told
         * apart from a stored 0.
         */
        private int order_id;
        private String order_no;
        private int product_id;
        private int member_id;
        /**
         * num is text while child_num is an int, so a head count must parse num first: with num
         * "2" and child_num 1, Integer.parseInt(num) + child_num gives 3, whereas num + child_num
         * concatenates to "21".
         */
        private String num;
        private int child_num;
        /**
         * Price and money fields are Strings, so arithmetic needs parsing: "12.50" + "3" yields
         * "12.503", not 15.5, while parsing each with Double.parseDouble or new BigDecimal gives
         * the number. Parsing null or non-numeric text throws, so unset amounts need a check
         * before parsing.
         */
        private String price;
        private String child_price;
        /**
         * start_time and end_time are Strings while pay_time, finish_time and create_time are
         * ints, so comparing a time from one group with the other needs converting one side first.
         */
        private String start_time;
        private String end_time;
        private String total_money;
        private String coupon_money;
        private String real_money;
        private int coupon_id;
        /**
         * is_coupon is an int while is_refund is a String, so checks on them take different forms:
         * == on the int, equals on the String.
         */
        private int is_coupon;
        private String contact_name;
        private String contact_tel;
        /**
         * id_number is kept as text, which keeps leading zeros an int would lose: "0123" stays
         * "0123" here but parses to 123.
         */
        private String id_number;
        /**
         * pickstore_id is a String while returnstore_id is an int; pairing them needs a conversion
         * such as String.valueOf on the int.
         */
        private String pickstore_id;
        private int returnstore_id;
        private String tourist_id;
        private int order_status;
        private int pay_state;
        private String content;
        private int pay_type;
        /**
         * is_del is an int here, while HotelOrderDetailBean holds is_del as a String, so moving
         * the value between the two records needs Integer.parseInt or String.valueOf.
         */
        private int is_del;
        private String order_type;
        private int order_src;
        /**
         * These int times can hold at most Integer.MAX_VALUE, 2147483647; an unset one reads 0.
         */
        private int pay_time;
        private int finish_time;
        private int create_time;
        private String is_refund;
        private String shop_id;
        /**
         * basic_premium, increment_price, service_charge and deductible_insurance are Strings like
         * the other amounts, and nothing here adds them into total_money or real_money, so any
         * total a caller builds from them must be checked against those fields.
         */
        private String basic_premium;
        private String increment_price;
        private String service_charge;
        private String deductible_insurance;
        private int id_type;
        private String res_name;
        private String res_time;
        private String res_totime;
        private String res_type_room;
        private String res_type;
        private String hotel_food_id;
        private String dian;
        private String product_name;
        /**
         * res_id is a String here but an int in HotelOrderDetailBean, so matching the two records
         * needs a conversion: String.valueOf(detail.getRes_id()).equals(order.getRes_id()), where
         * a detail res_id of 15 becomes "15" before the comparison.
         */
        private String res_id;


        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public void setOrder_no(String order_no) {
            this.order_no = order_no;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getMember_id() {
            return member_id;
        }

        public void setMember_id(int member_id) {
            this.member_id = member_id;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public int getChild_num() {
            return child_num;
        }

        public void setChild_num(int child_num) {
            this.child_num = child_num;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getChild_price() {
            return child_price;
        }

        public void setChild_price(String child_price) {
            this.child_price = child_price;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        public String getCoupon_money() {
            return coupon_money;
        }

        public void setCoupon_money(String coupon_money) {
            this.coupon_money = coupon_money;
        }

        public String getReal_money() {
            return real_money;
        }

        public void setReal_money(String real_money) {
            this.real_money = real_money;
        }

        public int getCoupon_id() {
            return coupon_id;
        }

        public void setCoupon_id(int coupon_id) {
            this.coupon_id = coupon_id;
        }

        public int getIs_coupon() {
            return is_coupon;
        }

        public void setIs_coupon(int is_coupon) {
            this.is_coupon = is_coupon;
        }

        public String getContact_name() {
            return contact_name;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public String getContact_tel() {
            return contact_tel;
        }

        public void setContact_tel(String contact_tel) {
            this.contact_tel = contact_tel;
        }

        public String getId_number() {
            return id_number;
        }

        public void setId_number(String id_number) {
            this.id_number = id_number;
        }

        public String getPickstore_id() {
            return pickstore_id;
        }

        public void setPickstore_id(String pickstore_id) {
            this.pickstore_id = pickstore_id;
        }

        public int getReturnstore_id() {
            return returnstore_id;
        }

        public void setReturnstore_id(int returnstore_id) {
            this.returnstore_id = returnstore_id;
        }

        public String getTourist_id() {
            return tourist_id;
        }

        public void setTourist_id(String tourist_id) {
            this.tourist_id = tourist_id;
        }

        public String getIncrement_price() {
            return increment_price;
        }

        public void setIncrement_price(String increment_price) {
            this.increment_price = increment_price;
        }

        public int getOrder_status() {
            return order_status;
        }

        public void setOrder_status(int order_status) {
            this.order_status = order_status;
        }

        public int getPay_state() {
            return pay_state;
        }

        public void setPay_state(int pay_state) {
            this.pay_state = pay_state;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getPay_type() {
            return pay_type;
        }

        public void setPay_type(int pay_type) {
            this.pay_type = pay_type;
        }

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public int getOrder_src() {
            return order_src;
        }

        public void setOrder_src(int order_src) {
            this.order_src = order_src;
        }

        public int getPay_time() {
            return pay_time;
        }

        public void setPay_time(int pay_time) {
            this.pay_time = pay_time;
        }

        public int getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(int finish_time) {
            this.finish_time = finish_time;
        }

        public int getCreate_time() {
            return create_time;
        }

        public void setCreate_time(int create_time) {
            this.create_time = create_time;
        }

        public String getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(String is_refund) {
            this.is_refund = is_refund;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getBasic_premium() {
            return basic_premium;
        }

        public void setBasic_premium(String basic_premium) {
            this.basic_premium = basic_premium;
        }

        public String getService_charge() {
            return service_charge;
        }

        public void setService_charge(String service_charge) {
            this.service_charge = service_charge;
        }

        public String getDeductible_insurance() {
            return deductible_insurance;
        }

        public void setDeductible_insurance(String deductible_insurance) {
            this.deductible_insurance = deductible_insurance;
        }

        public int getId_type() {
            return id_type;
        }

        public void setId_type(int id_type) {
            this.id_type = id_type;
        }

        public String getRes_name() {
            return res_name;
        }

        public void setRes_name(String res_name) {
            this.res_name = res_name;
        }

        public String getRes_time() {
            return res_time;
        }

        public void setRes_time(String res_time) {
            this.res_time = res_time;
        }

        public String getRes_totime() {
            return res_totime;
        }

        public void setRes_totime(String res_totime) {
            this.res_totime = res_totime;
        }

        public String getRes_type_room() {
            return res_type_room;
        }

        public void setRes_type_room(String res_type_room) {
            this.res_type_room = res_type_room;
        }

        public String getRes_type() {
            return res_type;
        }

        public void setRes_type(String res_type) {
            this.res_type = res_type;
        }

        public String getHotel_food_id() {
            return hotel_food_id;
        }

        public void setHotel_food_id(String hotel_food_id) {
            this.hotel_food_id = hotel_food_id;
        }

        public String getDian() {
            return dian;
        }

        public void setDian(String dian) {
            this.dian = dian;
        }

        public String getRes_id() {
            return res_id;
        }

        public void setRes_id(String res_id) {
            this.res_id = res_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }
}
