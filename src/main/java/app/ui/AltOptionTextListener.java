/*
 * Handles a fragment result that carries a chosen index: it stores the index in
 * ProfileFragment3.selectedOccupation and shows the matching occupation text in the form.
 */
package app.ui;

import android.os.Bundle;

import app.binding.FormBinding;
import app.options.SelectOptions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AltOptionTextListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final ProfileFragment3 fragment;

    public AltOptionTextListener(ProfileFragment3 profileFragment3) {
        super(2);
        this.fragment = profileFragment3;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle) {
        // A result without the key yields 0, so the first entry of SelectOptions.occupations is
        // chosen.
        int selected = bundle.getInt(
                "RESULT_SELECTED_KEY", 0);
        this.fragment.selectedOccupation = selected;
        FormBinding formBinding = this.fragment.binding;
        if (formBinding != null) {
            formBinding.actionView.setText(SelectOptions.occupations.get(selected));
            return Unit.INSTANCE;
        }
        // binding is null before the fragment's view is set up, so this throws instead of writing
        // the text, after selectedOccupation has already been updated.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
