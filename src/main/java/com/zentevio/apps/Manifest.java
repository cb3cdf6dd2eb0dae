/*
 * Exposes the app's custom Android permission name as a string constant.
 */
package com.zentevio.apps;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.zentevio.apps.permission.JPUSH_MESSAGE";
    }
}
