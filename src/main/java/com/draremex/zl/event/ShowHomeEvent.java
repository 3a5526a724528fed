package com.draremex.zl.event;

public class ShowHomeEvent {
    public static final String NAME = "showhome";
    public String name;
    public int type;

    public ShowHomeEvent(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
