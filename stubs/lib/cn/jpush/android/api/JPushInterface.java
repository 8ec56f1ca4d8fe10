// Stand-in for the JPush SDK (not served by a registry): only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;

/**
 * No push service here: setAlias only records the alias, in the SharedPreferences file "jpush"
 * (keys "alias" and "sequence"), where a test can read it.
 */
public class JPushInterface {

    public static void setAlias(Context context, int sequence, String alias) {
        context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit()
                .putString("alias", alias)
                .putInt("sequence", sequence)
                .apply();
    }
}
