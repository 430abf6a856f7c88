/*
 * Holds a type, an id and a nick. getTitle and setTitle read and replace the nick, so the title
 * and the nick are the same value.
 */
package com.belnevio.kuaishou.ui.evemode;

public class VidoeinInfos {
    int type;
    String nick;
    String id;

    public VidoeinInfos(int type, String nick, String id) {
        this.type = type;
        this.nick = nick;
        this.id=id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return nick;
    }

    public void setTitle(String info) {
        this.nick = info;
    }

    public String getId() {
        return id;
    }
}
