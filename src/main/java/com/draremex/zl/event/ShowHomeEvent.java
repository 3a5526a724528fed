/*
 * Pairs a name with an integer type code in public fields.
 */
package com.draremex.zl.event;

public class ShowHomeEvent {
    public String name;
    public int type;

    public ShowHomeEvent(String name, int type) {
        this.name = name;
        this.type = type;
    }
}
