/*
 * Holds the app's JPush message permission name as a constant.
 */
package com.ixvera.haidao;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.ixvera.haidao.permission.JPUSH_MESSAGE";
    }
}
