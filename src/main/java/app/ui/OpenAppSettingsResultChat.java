/*
 * For the profile screen, opens the system app-details settings page for this app when the dialog
 * result arrives, with the key and bundle unused.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OpenAppSettingsResultChat implements Function2<String, Bundle, Unit> {

    public final ProfileFragment2 fragment;

    public OpenAppSettingsResultChat(ProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String key, Bundle bundle) {
        // The package URI carries this app's package name, so the settings screen targets this
        // app's own details page.
        final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(
                Uri.fromParts("package", fragment.requireActivity().getPackageName(), null));
        fragment.startActivity(intent);
        return Unit.INSTANCE;
    }
}
