/*
 * Passes the index chosen in a selection result to SearchSettingFragment.updateSearchItem, with
 * fixed first and third arguments 8 and -1.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionResultListener2 extends Lambda implements Function2 {
  public final SearchSettingFragment fragment;

  public SelectionResultListener2(SearchSettingFragment fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override public final Object invoke(final Object a, final Object b) {
    Intrinsics.checkNotNullParameter((String) a, "<anonymous parameter 0>");
    Intrinsics.checkNotNullParameter((Bundle) b, "bundle");
    // A missing RESULT_SELECTED_KEY gives 0; for example, index 3 leads to updateSearchItem(8, 3,
    // -1).
    int resultCode = ((Bundle) b).getInt("RESULT_SELECTED_KEY", 0);
    this.fragment.updateSearchItem(8, resultCode, -1);
    return Unit.INSTANCE;
  }
}
