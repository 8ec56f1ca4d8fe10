/*
 * Holds a custom permission name as a compile-time constant string.
 */
package com.iot;

public final class Manifest {
    public static final class permission {
        /** Permission name */
        public static final String JPUSH_MESSAGE = "com.iot.permission.JPUSH_MESSAGE";
    }
}
