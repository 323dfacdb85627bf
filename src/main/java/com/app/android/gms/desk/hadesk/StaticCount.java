package com.app.android.gms.desk.hadesk;

/**
 * State shared across the app's tabs. sounden follows the calculator tab's sound switch, which
 * starts checked.
 */
public class StaticCount {
    static boolean sounden = true;
}
