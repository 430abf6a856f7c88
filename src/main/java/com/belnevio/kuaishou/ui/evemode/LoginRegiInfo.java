/*
 * Carries a login or registration result: a type plus either a name (with an optional wb flag) or
 * a QWXData payload, depending on the constructor used. Fields a constructor does not set keep
 * their defaults, false or null. Only data can be replaced later, through setData.
 */
package com.belnevio.kuaishou.ui.evemode;

import com.belnevio.kuaishou.ui.model.QWXData;

public class LoginRegiInfo {
    int type;
    String name;
    boolean wb;
    QWXData data;

    public LoginRegiInfo(boolean wb, int type, String name) {
        this.wb = wb;
        this.type = type;
        this.name = name;
    }

    public LoginRegiInfo(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public LoginRegiInfo(int type, QWXData data) {
        this.type = type;
        this.data = data;
    }

    public boolean isWb() {
        return wb;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public QWXData getData() {
        return data;
    }

    public void setData(QWXData data) {
        this.data = data;
    }
}
