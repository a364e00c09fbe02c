/*
 * Writes messages under the "Convert" tag as "info:msg" at error level; d does nothing while debug
 * is false, and e always logs.
 */
package com.rensalor.unitconvert_s_lite;

import android.util.Log;

public class LOG {
    public static final boolean debug = false;
    public static final String TAG = "Convert";
    public static void d(String info, String msg) {
        if (!debug) return;
        Log.e(TAG,info+":"+msg);
    }
    public static void e(String info, String msg){
        Log.e(TAG,info+":"+msg);
    }
}
