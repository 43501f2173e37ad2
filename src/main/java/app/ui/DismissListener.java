package app.ui;

import android.app.Activity;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Finishes the host activity whenever a result arrives, whatever its key or contents.
 */
public final class DismissListener extends Lambda implements Function2 {
  public final RegistrationDeniedFragment fragment;

  public DismissListener(RegistrationDeniedFragment fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override public final Object invoke(final Object key, final Object arguments) {
    final String unused0 = (String) key;
    final Bundle unused1 = (Bundle) arguments;
    m7.f_2.f("<anonymous parameter 0>", unused0);
    m7.f_2.f("<anonymous parameter 1>", unused1);
    m7.f_2.f("tag", "h4" + " setFragmentResultListener");
    Activity hostActivity = this.fragment.getActivity();
    // When the fragment has no activity, the result is ignored.
    if (hostActivity != null) {
      hostActivity.finish();
    }
    return Unit.INSTANCE;
  }
}
