/*
 * Holds two mutable strings, a message and a value the constructor receives as namename and stores
 * as testObject, each with a getter and a setter.
 */
package com.belnevio.kuaishou.ui.widget;

public class ReageImgData {
    private String msg;
    private String testObject;

    public ReageImgData(String msg, String namename) {
        this.msg = msg;
        this.testObject = namename;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getTestObject() {
        return testObject;
    }

    public void setTestObject(String testObject) {
        this.testObject = testObject;
    }
}
