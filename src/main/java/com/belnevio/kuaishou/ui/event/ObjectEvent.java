/*
 * Wraps a single arbitrary object as an event payload, returned unchanged by getMsg.
 */
package com.belnevio.kuaishou.ui.event;

public class ObjectEvent {

    private Object returnType;

    public ObjectEvent(Object msg) {
        this.returnType = msg;
    }

    public Object getMsg() {
        return returnType;
    }
}
