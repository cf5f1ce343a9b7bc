package com.soldavex.koliatmj.util;

import android.content.Context;

/**
 * The ad-settings address (R.string.my_url) and the request header are meant to be ciphered with
 * a key that this source does not hold. Nothing is ciphered or deciphered here: both calls hand
 * the string on unchanged. my_url holds a placeholder that is no address, so the ad-settings
 * request fails as it does offline and the app goes on with AdMob's defaults.
 */
public class CryptoHandler {

    /**
     * Created on first request. It holds no state, so any instance behaves the same.
     */
    private static CryptoHandler instance;

    public static CryptoHandler getInstance() {
        if (instance == null) {
            instance = new CryptoHandler();
        }
        return instance;
    }

    /**
     * Returns its argument unchanged; the context is not read.
     */
    public String encryptRequest(String text, Context context) {
        return text;
    }

    public String decryptRequest(String text, Context context) {
        return text;
    }
}
