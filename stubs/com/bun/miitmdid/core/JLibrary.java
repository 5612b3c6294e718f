package com.bun.miitmdid.core;

import android.content.Context;

/**
 * Stand-in for the device-identifier library, whose native part no registry serves. The
 * entry point is accepted and does nothing more.
 */
public class JLibrary {

    public static void InitEntry(Context context) {
    }
}
