/* Stand-in for the Xiaomi store's install-referrer client (see GetAppsReferrerStateListener). */
package com.miui.referrer.api;

public interface GetAppsReferrerDetails {
    String getInstallReferrer();

    String getInstallVersion();

    long getReferrerClickTimestampSeconds();

    long getReferrerClickTimestampServerSeconds();

    long getInstallBeginTimestampSeconds();

    long getInstallBeginTimestampServerSeconds();
}
