/*
 * Lazily created singleton whose closeDB restarts the Sugar database context.
 */
package com.belnevio.kuaishou.db;

import com.orm.SugarContext;

/**
 * 本地数据库：换账号登录前关闭，下次用到时重新打开。
 */
public class DemoDBManager {

    private static DemoDBManager instance;

    public static synchronized DemoDBManager getInstance() {
        if (instance == null) {
            instance = new DemoDBManager();
        }
        return instance;
    }

    public void closeDB() {
        SugarContext.terminate();
        // Reinitializes at once on MyApplication, which must already be created.
        SugarContext.init(com.belnevio.kuaishou.MyApplication.getInstance());
    }
}
