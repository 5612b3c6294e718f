package com.ixdevel.mwsdk.utils;

import android.content.Context;

public class ResourceHelper {

    /**
     * Resolves a name of the form "R.type.name", such as "R.drawable.coin_icon", in the context's
     * package; 0 when there is no such resource.
     */
    public static int getIdentifier(Context context, String name) {
        String[] parts = name.split("\\.");
        return context.getResources().getIdentifier(parts[2], parts[1], context.getPackageName());
    }
}
