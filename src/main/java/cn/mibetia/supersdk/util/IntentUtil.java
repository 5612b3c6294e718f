package cn.mibetia.supersdk.util;

import android.content.Context;
import android.content.Intent;

public class IntentUtil {

    /**
     * Whether an installed activity handles the intent.
     */
    public static boolean canResolve(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }
}
