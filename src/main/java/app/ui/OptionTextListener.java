package app.ui;

import android.os.Bundle;

import app.options.SelectOptions;
import app.binding.FormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionTextListener extends m7.g_2 implements Function2<String, Bundle, Unit> {
    public final ProfileFragment3 fragment;

    public OptionTextListener(ProfileFragment3 profileFragment3) {
        super(2);
        this.fragment = profileFragment3;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle) {
        int selected = androidx.fragment.app.c1_2.e("<anonymous parameter 0>", str, "bundle", bundle,
                "RESULT_SELECTED_KEY", 0);
        // Stored before the binding check, so the field changes even when the method then throws
        // for a missing binding.
        this.fragment.param2Value = selected;
        FormBinding formBinding = this.fragment.binding;
        if (formBinding != null) {
            // selected is used directly as an index into SelectOptions.hobbies.
            formBinding.hintView.setText(SelectOptions.hobbies.get(selected));
            return Unit.INSTANCE;
        }
        m7.f_2.m("binding");
        throw null;
    }
}
