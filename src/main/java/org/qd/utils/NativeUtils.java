/*
 * Holds a static, publicly writable channel identifier and returns it on request.
 */
package org.qd.utils;

public class NativeUtils{
    public static String CHANNEL = "3839";
    public static String getAppStoreChannelID()
    {
        return CHANNEL;
    }
}
