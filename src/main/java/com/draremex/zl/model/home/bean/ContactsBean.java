/*
 * Holds one locally cached applicant record with setters for every field. Being Serializable, it
 * can be saved or passed along with Java serialization.
 */
package com.draremex.zl.model.home.bean;

import java.io.Serializable;

/**
 * 签证申请人（本地缓存）
 */
public class ContactsBean implements Serializable {

    private String enName;
    private String passportNum;
    /**
     * sex, clientType and ageType are plain ints with no range check, and each defaults to 0 on a
     * new instance.
     */
    private int sex;
    private int clientType;
    private int ageType;
    /**
     * select and perfect both start false; the setters accept any value, and nothing here keeps
     * perfect consistent with the other fields.
     */
    private boolean select;
    private boolean perfect;

    public String getEnName() {
        return enName;
    }

    public void setEnName(String enName) {
        this.enName = enName;
    }

    public String getPassportNum() {
        return passportNum;
    }

    public void setPassportNum(String passportNum) {
        this.passportNum = passportNum;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getClientType() {
        return clientType;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public int getAgeType() {
        return ageType;
    }

    public void setAgeType(int ageType) {
        this.ageType = ageType;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public boolean isPerfect() {
        return perfect;
    }

    public void setPerfect(boolean perfect) {
        this.perfect = perfect;
    }
}
