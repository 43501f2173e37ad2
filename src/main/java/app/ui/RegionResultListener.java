package app.ui;

import android.os.Bundle;

import app.binding.InputBinding;
import app.options.SelectOptions;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RegionResultListener extends m7.g_2 implements Function2 {
    public final RegisterFragment fragment;

    public RegionResultListener(RegisterFragment registerFragment) {
        super(2);
        this.fragment = registerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A missing key reads as 0 and is used as a city index like any other.
        int selectedKey = androidx.fragment.app.c1_2.e("<anonymous parameter 0>", (String) obj, "bundle", (Bundle) obj2,
                "RESULT_SELECTED_KEY", 0);
        Map prefectureNames = SelectOptions.prefectureNames;
        // Uses the prefectureId stored by the earlier prefecture result. A null name or city is
        // joined as the text "null". pendingText keeps this full string.
        String regionText = "日本, " + (String) prefectureNames.get(this.fragment.prefectureId) + ", " + (String) this.fragment.locationPicker.cityNames.get(selectedKey);
        this.fragment.pendingText = regionText;
        InputBinding inputBinding2 = this.fragment.binding;
        if (inputBinding2 == null) {
            m7.f_2.m("binding");
            throw null;
        }
        inputBinding2.submitText.setText(t7.q_2.i(t7.q_2.i(regionText, ",", ""), "日本 ", ""));
        return Unit.INSTANCE;
    }
}
