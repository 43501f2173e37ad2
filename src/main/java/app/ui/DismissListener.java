/*
 * Finishes the host activity of RegistrationDeniedFragment when a fragment result arrives; the key
 * and bundle are only null-checked.
 */
package app.ui;

import android.app.Activity;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class DismissListener extends Lambda implements Function2 {
  public final RegistrationDeniedFragment fragment;

  public DismissListener(RegistrationDeniedFragment fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override public final Object invoke(final Object key, final Object arguments) {
    final String unused0 = (String) key;
    final Bundle unused1 = (Bundle) arguments;
    // Both arguments must be non-null even though neither value is used; a null one throws before
    // the activity is touched.
    Intrinsics.checkNotNullParameter(unused0, "<anonymous parameter 0>");
    Intrinsics.checkNotNullParameter(unused1, "<anonymous parameter 1>");
    Intrinsics.checkNotNullParameter("h4" + " setFragmentResultListener", "tag");
    // getActivity returns null once the fragment is detached; the result is then dropped and
    // nothing is finished.
    Activity hostActivity = this.fragment.getActivity();
    if (hostActivity != null) {
      hostActivity.finish();
    }
    return Unit.INSTANCE;
  }
}
