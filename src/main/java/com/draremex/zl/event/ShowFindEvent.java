/*
 * Event with a name and an integer type; NAME is its fixed identifier.
 */
package com.draremex.zl.event;

public class ShowFindEvent {
    public static final String NAME = "showfind";
    public String name;
    public int type;

    public ShowFindEvent(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
