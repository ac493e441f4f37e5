/*
 * Asks the system ConnectivityManager for the active network on every call; nothing is cached, so
 * a change in connectivity shows on the next call.
 */
package com.welvibex.neonflowerphotoframeshd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether the device has a connected active network.
 */
public final class NetworkChecker {

    private final Context context;

    public NetworkChecker(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = manager.getActiveNetworkInfo();
        // No active network gives null and a disconnected one gives false; both count as offline.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
