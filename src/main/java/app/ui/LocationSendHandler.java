/*
 * A fragment-result callback that sends a location message. When RESULT_LATITUDE and
 * RESULT_LONGITUDE are both non-blank, the two strings go to the message view model's sendLocation
 * with the fragment's partner. Otherwise an alert with the common error string is shown. The
 * coordinates are passed on as text and never parsed as numbers.
 */
package app.ui;

import android.os.Bundle;

import app.dialog.AlertDialogFragment;
import app.model.User;
import app.viewmodel.MessageViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import tokyo.grownup.connect.R;

public final class LocationSendHandler extends Lambda implements Function2 {
    public final SearchTabFragment host;

    public LocationSendHandler(SearchTabFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        String latitude = bundle.getString("RESULT_LATITUDE", "");
        String longitude = bundle.getString("RESULT_LONGITUDE", "");
        // isBlank treats empty and whitespace-only text alike, so a missing key (default "") and "
        // " both lead to the error dialog.
        boolean hasLatitude = !StringsKt.isBlank(latitude);
        SearchTabFragment fragment = this.host;
        if (hasLatitude) {
            if (!StringsKt.isBlank(longitude)) {
                int defaultIndex = SearchTabFragment.DEFAULT_INDEX;
                MessageViewModel viewModel = fragment.getMessageViewModel();
                User partner = fragment.partner;
                // Both values are read from the bundle again; they are the same strings checked
                // above.
                String latitudeValue = bundle.getString("RESULT_LATITUDE", "");
                String longitudeValue = bundle.getString("RESULT_LONGITUDE", "");
                viewModel.sendLocation(partner, latitudeValue, longitudeValue);
                return Unit.INSTANCE;
            }
        }
        // Reached when either coordinate is blank; nothing is sent.
        int dialogIndex = AlertDialogFragment.DEFAULT_INDEX;
        String message = fragment.getString(R.string.error_common);
        AlertDialogFragment.Companion.newInstance(message).i0(fragment.r(), "");
        return Unit.INSTANCE;
    }
}
