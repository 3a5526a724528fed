/*
 * One traveller record with a setter for every field, serializable so it can be stored or passed
 * between screens; unlike the response beans, it is built and edited in the app.
 */
package com.draremex.zl.model.home.bean;

import java.io.Serializable;

/**
 * 出行人（本地缓存）
 */
public class TravelerBean implements Serializable {

    private String name;
    /**
     * sex, cardType and agesType are int codes that read as 0 until set, and this class does not
     * check their values.
     */
    private int sex;
    private String birtyDay;
    private int cardType;
    private String card;
    private String phone;
    private int agesType;
    /**
     * select is plain state with no checks on it; it starts false.
     */
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirtyDay() {
        return birtyDay;
    }

    public void setBirtyDay(String birtyDay) {
        this.birtyDay = birtyDay;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getAgesType() {
        return agesType;
    }

    public void setAgesType(int agesType) {
        this.agesType = agesType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
