/*
 * Takes latitude and longitude strings from a location result and passes them, with
 * ProfileFragment2's current user, to sendLocation on the settings ViewModel. If either coordinate
 * is missing or blank, it shows the common error in an alert dialog instead.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.dialog.AlertDialogFragment;
import app.model.User;
import app.viewmodel.MessageViewModel;
import tokyo.grownup.connect.R;

public final class LocationResultListener extends Lambda implements Function2 {
  public final ProfileFragment2 fragment;

  public LocationResultListener(ProfileFragment2 fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override public final Object invoke(final Object param1, final Object param2) {
    String key = (String) param1;
    Bundle bundle = (Bundle) param2;
    Intrinsics.checkNotNullParameter(key, "<anonymous parameter 0>");
    Intrinsics.checkNotNullParameter(bundle, "bundle");
    // Missing values default to the empty string, which the isBlank checks below treat as blank,
    // the same as whitespace.
    String latitude = bundle.getString("RESULT_LATITUDE", "");
    String longitude = bundle.getString("RESULT_LONGITUDE", "");
    Intrinsics.checkNotNullExpressionValue(latitude, "latitude");
    // Both values must be non-blank to send; for example, latitude 35.6 with an empty longitude
    // skips the send and reaches the error alert at the end.
    if (!StringsKt.isBlank(latitude)) {
      Intrinsics.checkNotNullExpressionValue(longitude, "longitude");
      if (!StringsKt.isBlank(longitude)) {
        MessageViewModel settingsViewModel = this.fragment.getSettingsViewModel();
        User currentUser = this.fragment.user;
        // user must already be set on the fragment; if it is null, the call throws
        // UninitializedPropertyAccessException rather than showing the error dialog.
        if (currentUser != null) {
          // Re-reads the same keys, so the values match the ones checked above; they are passed on
          // as text, without parsing.
          String latStr = bundle.getString("RESULT_LATITUDE", "");
          Intrinsics.checkNotNullExpressionValue(latStr, "bundle.getString(SendLoc\u2026ment.RESULT_LATITUDE, \"\")");
          String lonStr = bundle.getString("RESULT_LONGITUDE", "");
          Intrinsics.checkNotNullExpressionValue(lonStr, "bundle.getString(SendLoc\u2026ent.RESULT_LONGITUDE, \"\")");
          settingsViewModel.sendLocation(currentUser, latStr, lonStr);
          return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("user");
        throw null;
      }
    }
    String alertMsg = this.fragment.getString(R.string.error_common);
    Intrinsics.checkNotNullExpressionValue(alertMsg, "getString(R.string.error_common)");
    AlertDialogFragment alertDialog = AlertDialogFragment.AlertDialogFactory.newInstance(alertMsg);
    // Shown on the parent fragment manager with an empty tag.
    alertDialog.show(this.fragment.getParentFragmentManager(), "");
    return Unit.INSTANCE;
  }
}
