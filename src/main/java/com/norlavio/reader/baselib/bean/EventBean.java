/*
 * Pairs an int code with an optional payload. The one-argument constructor leaves the payload
 * null, and setObject can attach or replace it after the event is built.
 */
package com.norlavio.reader.baselib.bean;

/**
 * EventBus event: message is the event code (10000..10011), object its optional payload.
 */
public class EventBean {

    private int message;
    private Object object;

    public EventBean(int message) {
        this.message = message;
    }

    public EventBean(int message, Object object) {
        this.message = message;
        this.object = object;
    }

    public int getMessage() {
        return message;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
