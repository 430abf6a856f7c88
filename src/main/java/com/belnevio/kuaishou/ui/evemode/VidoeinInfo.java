package com.belnevio.kuaishou.ui.evemode;

/**
 * Event posted by the video sheets: type -1/0/1 (comment list), 11/22/33 (SelectNoteActivity),
 * 51 (VideoFriendActivity: title = the chosen friends' ids, name = their nicknames).
 */
public class VidoeinInfo {
    int type;
    String title;
    String name;

    public VidoeinInfo(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public VidoeinInfo(int type, String title, String name) {
        this.type = type;
        this.title = title;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }
}
