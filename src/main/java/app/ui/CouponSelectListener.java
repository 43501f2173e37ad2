/*
 * Handles a selection result for ProfileFragment3: it takes the chosen index from the bundle,
 * saves it in the fragment's param1Value and shows the matching annualIncomeRanges entry in the
 * form's value view.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.binding.FormBinding;
import app.options.SelectOptions;

public final class CouponSelectListener extends Lambda implements Function2 {
  public final ProfileFragment3 fragment;

  public CouponSelectListener(ProfileFragment3 fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override public final Object invoke(final Object key, final Object bundle) {
    // A missing RESULT_SELECTED_KEY yields 0, so the first entry is used; for example, index 2
    // stores 2 and shows annualIncomeRanges entry 2.
    int selectedIndex = ((Bundle) bundle).getInt(
        "RESULT_SELECTED_KEY", 0);
    // Stored before the binding check, so the index is kept even when the binding is absent and
    // the call then throws.
    this.fragment.param1Value = selectedIndex;
    FormBinding formBinding = this.fragment.binding;
    if (formBinding == null) {
      Intrinsics.throwUninitializedPropertyAccessException("binding");
      throw null;
    } else {
      CharSequence itemText = SelectOptions.annualIncomeRanges.get(selectedIndex);
      formBinding.valueView.setText(itemText);
    }
    return Unit.INSTANCE;
  }
}
