package cn.mibetia.supersdk.util;

import android.content.Context;

public class ResourceUtil {

    /**
     * Looks a string resource up by name in the context's package.
     */
    public static String getString(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return context.getString(id);
    }
}
