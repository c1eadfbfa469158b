/*
 * Exposes the C2D_MESSAGE permission name as a reusable string constant.
 */
package com.dornenix.app;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE="com.app.kenyafunnyapp.permission.C2D_MESSAGE";
    }
}
