/*
 * Declares an empty support Fragment that adds nothing to Fragment's behaviour.
 */
package com.rensalor.unitconvert_s_lite;

import android.support.v4.app.Fragment;

public class SplashFragment extends Fragment {
}
