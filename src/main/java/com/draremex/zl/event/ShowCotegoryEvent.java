/*
 * Event object with a name and an integer type, plus the fixed identifier NAME.
 */
package com.draremex.zl.event;

public class ShowCotegoryEvent {

    public static final String NAME = "showcotegory";
    public String name;
    public int type;

    public ShowCotegoryEvent(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
