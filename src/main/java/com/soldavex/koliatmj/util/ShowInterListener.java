package com.soldavex.koliatmj.util;

/**
 * Told whether an interstitial was shown (true) or skipped (false).
 */
public interface ShowInterListener {
    /**
     * Both outcomes arrive here, so whatever follows the ad belongs in this callback.
     */
    void onShowInter(boolean state);
}
