/*
 * Receives a picked file URI as a string in a fragment result and stores its path on the profile
 * fragment. When the URI gives no usable path, it shows a file-not-found alert instead.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import app.dialog.AlertDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UriResultHandler extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final ProfileFragment3 fragment;

    @Override
    public final Unit invoke(final String key, final Bundle result) {
        Intrinsics.checkNotNullParameter((String)key, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle)result, "bundle");
        // A missing RESULT_URI reads as "", which Uri.parse still turns into a Uri object, so the
        // path check below decides the outcome.
        final Uri uri = Uri.parse(((Bundle)result).getString("RESULT_URI", ""));
        final ProfileFragment3 profileFragment3 = this.fragment;
        // Only a URI with a non-empty path updates address. Otherwise address keeps its previous
        // value and the alert is shown.
        if (uri != null && uri.getPath() != null && !uri.getPath().isEmpty()) {
            profileFragment3.address = String.valueOf(uri.getPath());
        }
        else {
            final int version = AlertDialogFragment.DEFAULT_VERSION;
            final Object message = profileFragment3.getString(tokyo.grownup.connect.R.string.error_file_not_found);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_file_not_found)");
            AlertDialogFragment.AlertDialogFactory.newInstance((String)message).show(profileFragment3.getParentFragmentManager(), "");
        }
        return Unit.INSTANCE;
    }

    public UriResultHandler(ProfileFragment3 fragment) {
        super(2);
        this.fragment = fragment;
    }
}
