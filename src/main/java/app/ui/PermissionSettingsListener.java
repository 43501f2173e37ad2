/*
 * Fragment-result callback for MyPageFragment that opens the system app-details settings screen
 * for this app, where the user can change its permissions. The key and bundle are checked for null
 * but otherwise ignored.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PermissionSettingsListener extends Lambda implements Function2 {
    public final MyPageFragment fragment;

    public PermissionSettingsListener(MyPageFragment obj) {
        super(2);
        this.fragment = obj;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        String str = (String) p0;
        Bundle bundle = (Bundle) p1;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Fragment parent = this.fragment;
        // The app-details settings action takes a package URI, built here from this app's package
        // name, which tells settings which app's page to open.
        Uri uri = Uri.fromParts("package", parent.requireActivity().getPackageName(), null);
        parent.startActivity(intent.setData(uri));
        return Unit.INSTANCE;
    }
}
