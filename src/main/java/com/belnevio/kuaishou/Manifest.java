/*
 * Holds permission name strings as constants in a nested class, so other code can reference them
 * by field rather than repeating each literal.
 */
package com.belnevio.kuaishou;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.belnevio.kuaishou.permission.C2D_MESSAGE";
        public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
        public static final String JPUSH_MESSAGE = "com.belnevio.kuaishou.permission.JPUSH_MESSAGE";
        public static final String MIPUSH_RECEIVE = "com.belnevio.kuaishou.permission.MIPUSH_RECEIVE";
    }
}
