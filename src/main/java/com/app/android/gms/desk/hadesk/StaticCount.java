/*
 * Keeps one static flag, true from class load until something changes it.
 */
package com.app.android.gms.desk.hadesk;

/**
 * Shared state: sounden follows the calculator tab's sound switch, which starts checked.
 */
public class StaticCount {
    static boolean sounden = true;
}
