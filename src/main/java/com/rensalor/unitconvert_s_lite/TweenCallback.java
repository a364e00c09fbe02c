/*
 * Callbacks for a tween: its start, each new alpha and scale pair, and its end.
 */
package com.rensalor.unitconvert_s_lite;

interface TweenCallback {

	abstract void onTweenStarted();
	abstract void onTweenValueChanged(float alpha, float scale);
	abstract void onTweenFinished();
}
