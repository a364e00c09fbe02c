/*
 * Keeps one shared instance, built with the first context it is given, and holds allow, deny and
 * error flags and codes that process() writes to the log.
 */
package com.rensalor.unitconvert_s_lite;

import android.content.Context;

public class ProVersionManager {

	private boolean allow;
	private int allow_reason;

	private boolean dontAllow;
	private int dontAllow_reason;
	private Context context;
	private static ProVersionManager mProVersionManager;

	/**
	 * Creates the instance on the first call; later calls return that instance and ignore their
	 * context.
	 */
	public static ProVersionManager getInstance(Context context) {
		if (mProVersionManager == null) {
			mProVersionManager = new ProVersionManager(context);
		}
		return mProVersionManager;
	}

	private ProVersionManager(Context context) {
		this.context = context;
		check();
	}

	private boolean applicationError;
	private int applicationError_errorCode;

	private void check() {

	}

	/**
	 * Writes each flag and code to the log under the ProVersionManager tag.
	 */
	private void process() {
		LOG.d("ProVersionManager", "allow " + allow);
		LOG.d("ProVersionManager", "allow_reason " + allow_reason);
		LOG.d("ProVersionManager", "dontAllow " + dontAllow);
		LOG.d("ProVersionManager", "dontAllow_reason " + dontAllow_reason);
		LOG.d("ProVersionManager", "applicationError " + applicationError);
		LOG.d("ProVersionManager", "applicationError_errorCode " + applicationError_errorCode);
	}
}
