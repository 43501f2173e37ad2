package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import app.dialog.AlertDialogFragment;
import app.model.User;
import app.viewmodel.MessageViewModel;
import tokyo.grownup.connect.R;

/**
 * Sends the picked location for the current user, or shows the common error when either coordinate
 * is blank.
 */
public final class LocationResultListener extends Lambda implements Function2 {
  public final ProfileFragment2 fragment;

  public LocationResultListener(ProfileFragment2 fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override public final Object invoke(final Object param1, final Object param2) {
    String key = (String) param1;
    Bundle bundle = (Bundle) param2;
    m7.f_2.f("<anonymous parameter 0>", key);
    m7.f_2.f("bundle", bundle);
    // A missing key defaults to "", which counts as blank and leads to the error dialog.
    String latitude = bundle.getString("RESULT_LATITUDE", "");
    String longitude = bundle.getString("RESULT_LONGITUDE", "");
    m7.f_2.e("latitude", latitude);
    if (!StringsKt.isBlank(latitude)) {
      m7.f_2.e("longitude", longitude);
      if (!StringsKt.isBlank(longitude)) {
        MessageViewModel settingsViewModel = this.fragment.getSettingsViewModel();
        User currentUser = this.fragment.user;
        // With no user loaded, the code below throws instead of showing the error dialog.
        if (currentUser != null) {
          String latStr = bundle.getString("RESULT_LATITUDE", "");
          m7.f_2.e("bundle.getString(SendLoc\u2026ment.RESULT_LATITUDE, \"\")", latStr);
          String lonStr = bundle.getString("RESULT_LONGITUDE", "");
          m7.f_2.e("bundle.getString(SendLoc\u2026ent.RESULT_LONGITUDE, \"\")", lonStr);
          // Latitude and longitude are passed as strings, in that order.
          settingsViewModel.sendTextPair(currentUser, latStr, lonStr);
          return Unit.INSTANCE;
        }
        m7.f_2.m("user");
        throw null;
      }
    }
    String alertMsg = this.fragment.getString(R.string.error_common);
    m7.f_2.e("getString(R.string.error_common)", alertMsg);
    AlertDialogFragment alertDialog = AlertDialogFragment.AlertDialogFactory.newInstance(alertMsg);
    alertDialog.i0(this.fragment.r(), "");
    return Unit.INSTANCE;
  }
}
