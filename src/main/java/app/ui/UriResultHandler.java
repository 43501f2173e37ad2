package app.ui;

import android.net.Uri;
import android.os.Bundle;

import app.dialog.AlertDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Stores the path of a returned URI, or shows a file-not-found alert.
 */
public final class UriResultHandler extends Lambda implements Function2 {
    public final ProfileFragment3 fragment;

    @Override
    public final Object invoke(final Object key, final Object result) {
        Intrinsics.f("<anonymous parameter 0>", (String)key);
        Intrinsics.f("bundle", (Bundle)result);
        // A missing RESULT_URI is parsed from an empty string.
        final Uri uri = Uri.parse(((Bundle)result).getString("RESULT_URI", ""));
        final ProfileFragment3 profileFragment3 = this.fragment;
        // Only a URI with a non-null path updates address. Otherwise address keeps its previous
        // value and the alert is shown.
        if (uri != null && uri.getPath() != null) {
            profileFragment3.address = String.valueOf(uri.getPath());
        }
        else {
            final int version = AlertDialogFragment.DEFAULT_VERSION;
            final Object message = profileFragment3.s(tokyo.grownup.connect.R.string.error_file_not_found);
            Intrinsics.e("getString(R.string.error_file_not_found)", message);
            AlertDialogFragment.AlertDialogFactory.newInstance((String)message).i0(profileFragment3.r(), "");
        }
        return Unit.INSTANCE;
    }

    public UriResultHandler(ProfileFragment3 fragment) {
        super(2);
        this.fragment = fragment;
    }
}
