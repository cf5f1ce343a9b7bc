package com.soldavex.koliatmj.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectionUtil {

    /**
     * Whether a network is connected; it only asks the system, so it is safe on the main thread.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active, which counts as offline.
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Connected only means a link is up, not that a server answers.
        return networkInfo != null && networkInfo.isConnected();
    }
}
