/*
 * Holds one calendar cell with a date, a price text, a selection flag and an int type, all changed
 * only through setters.
 */
package com.draremex.zl.model.home.bean;

import java.util.Date;

/**
 * 日历日期
 */
public class DateInfo {

    private Date date;
    private String price;
    private boolean select;
    /**
     * type is an int that is never checked; it defaults to 0.
     */
    private int type;

    /**
     * Returns the stored Date object itself, so changing that Date also changes this cell.
     */
    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
