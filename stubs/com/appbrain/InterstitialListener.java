/*
 * Stand-in for the AppBrain SDK's interstitial listener (see AppBrain).
 */
package com.appbrain;

public interface InterstitialListener {

    void onDismissed(boolean clicked);
}
