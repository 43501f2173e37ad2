package app.ui;

import android.os.Bundle;

import app.binding.InputBinding;
import app.options.SelectOptions;
import app.viewmodel.LocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegionSelectListener extends m7.g_2 implements Function2 {
    public final RegisterFragment fragment;

    public RegionSelectListener(RegisterFragment registerFragment) {
        super(2);
        this.fragment = registerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A missing RESULT_SELECTED_KEY reads as 0, which loads cities like any key other than 48.
        int selectedKey = androidx.fragment.app.c1_2.e("<anonymous parameter 0>", (String) obj, "bundle", (Bundle) obj2,
                "RESULT_SELECTED_KEY", 0);
        this.fragment.prefectureId = selectedKey;
        // Key 48 loads no cities. Its name from prefectureNames goes straight into pendingText and
        // submitText, or an empty string if no name is found.
        if (selectedKey != 48) {
            ((LocationViewModel) this.fragment.locationViewModel.getValue()).loadCities(this.fragment.prefectureId);
        } else {
            String prefectureName = SelectOptions.prefectureNames.get(selectedKey);
            if (prefectureName == null) {
                prefectureName = "";
            }
            this.fragment.pendingText = prefectureName;
            InputBinding inputBinding2 = this.fragment.binding;
            if (inputBinding2 == null) {
                m7.f_2.m("binding");
                throw null;
            }
            inputBinding2.submitText.setText(prefectureName);
        }
        return Unit.INSTANCE;
    }
}
