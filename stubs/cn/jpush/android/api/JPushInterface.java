// Stand-in for the JPush Android SDK (cn.jpush.android, not served on Maven Central): a push
// service's client. It keeps this device's alias in memory; there is no push cloud here.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static String sAlias;

    public static void setAlias(Context context, int sequence, String alias) {
        sAlias = alias;
    }

    public static void deleteAlias(Context context, int sequence) {
        sAlias = null;
    }

    /** the alias this device is registered under, or null */
    public static String getAlias() {
        return sAlias;
    }
}
