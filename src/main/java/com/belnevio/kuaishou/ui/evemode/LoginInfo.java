/*
 * Holds an integer login type, set at construction and only read afterwards.
 */
package com.belnevio.kuaishou.ui.evemode;

public class LoginInfo {
    int type;

    public LoginInfo (int type){
        this.type=type;
    }

    public int getType() {
        return type;
    }


}
