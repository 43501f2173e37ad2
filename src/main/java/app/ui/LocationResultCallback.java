/*
 * Sends a picked map location as a message. It does so only when both latitude and longitude came
 * back as non-blank strings; otherwise it shows a generic error dialog.
 */
package app.ui;

import android.os.Bundle;

import app.dialog.AlertDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import tokyo.grownup.connect.R;

public final class LocationResultCallback implements Function2<String, Bundle, Unit> {

    public final MessageFragment fragment;

    public LocationResultCallback(MessageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String key, Bundle bundle) {

        final String latitude = bundle.getString("RESULT_LATITUDE", "");
        final String longitude = bundle.getString("RESULT_LONGITUDE", "");

        // isBlank treats whitespace-only text as missing. If either coordinate is blank, nothing
        // is sent.
        if (!StringsKt.isBlank(latitude) && !StringsKt.isBlank(longitude)) {
            // The coordinates are read from the bundle again, which gives the same strings just
            // checked. They are passed after the fragment's messageTemplate, latitude first.
            fragment.getVoiceViewModel().sendLocation(fragment.messageTemplate,
                    bundle.getString("RESULT_LATITUDE", ""),
                    bundle.getString("RESULT_LONGITUDE", "")
            );
        } else {
            final String message = fragment.getString(R.string.error_common);
            final AlertDialogFragment dialogFragment
                    = AlertDialogFragment.Factory.newInstance(message);
            dialogFragment.show(fragment.getParentFragmentManager(), "");
        }
        return Unit.INSTANCE;
    }
}
