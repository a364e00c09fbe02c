/*
 * Debug messages are dropped while debug is false; errors always reach Log.e under tag CORE,
 * prefixed with the caller's tag.
 */
package com.rensalor.unitconvert_core;

import android.util.Log;

public class LOG {
	public final static String TAG = "CORE";
	public final static boolean debug = false;
	public static void d(String TAG,String log) {
		if (debug) {
			Log.d(LOG.TAG, TAG + ":" + log);
		}
	}
	public static void e(String TAG,String log) {
		Log.e(LOG.TAG, TAG + ":" + log);
	}
}
