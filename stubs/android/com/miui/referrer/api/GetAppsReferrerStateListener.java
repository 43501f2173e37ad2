/*
 * Stand-in for the Xiaomi store's install-referrer client, which no package registry serves. The
 * analytics SDK that MyApplication starts links against it; only the members that SDK calls.
 */
package com.miui.referrer.api;

public interface GetAppsReferrerStateListener {
    void onGetAppsReferrerSetupFinished(int responseCode);

    void onGetAppsServiceDisconnected();
}
