package com.belnevio.kuaishou.ui.evemode;

/**
 * Event from SelectPasswordActivity to TopUpActivity: type 0 check the amount, 1 Alipay, 2 WeChat;
 * title carries the amount.
 */
public class TopUpInfo {
    int type;
    String title;

    public TopUpInfo(int type, String title) {
        this.type = type;
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
