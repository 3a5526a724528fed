/*
 * Event with a name and an integer type; NAME holds its fixed identifier.
 */
package com.draremex.zl.event;

public class ShowUserEvent {
    public static final String NAME = "showmy";
    public String name;
    public int type;

    public ShowUserEvent(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
