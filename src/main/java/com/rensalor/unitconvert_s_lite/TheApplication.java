/*
 * Obtains the ProVersionManager instance with the base context as soon as the application is
 * created.
 */
package com.rensalor.unitconvert_s_lite;

import android.app.Application;

public class TheApplication extends Application {

    @Override
    public void onCreate() {
	super.onCreate();
	ProVersionManager.getInstance(getBaseContext());
    }

}
