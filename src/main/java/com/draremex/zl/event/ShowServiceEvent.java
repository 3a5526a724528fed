/*
 * Event object holding a name and an integer type, with NAME as its fixed identifier.
 */
package com.draremex.zl.event;

public class ShowServiceEvent {

    public static final String NAME = "showservice";
    public String name;
    public int type;

    public ShowServiceEvent(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
