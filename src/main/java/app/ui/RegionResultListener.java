/*
 * Builds the region text from the prefecture chosen earlier and the city key in this result. The
 * full comma-separated form goes to pendingText and a shortened form is shown in submitText. It
 * relies on prefectureId, which RegionSelectListener writes, and on the fragment's city list
 * matching that prefecture.
 */
package app.ui;

import android.os.Bundle;

import app.binding.InputBinding;
import app.options.SelectOptions;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RegionResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final RegisterFragment fragment;

    public RegionResultListener(RegisterFragment registerFragment) {
        super(2);
        this.fragment = registerFragment;
    }

    @Override
    public final Unit invoke(String obj, Bundle obj2) {
        int selectedKey = ((Bundle) obj2).getInt("RESULT_SELECTED_KEY", 0);
        Map prefectureNames = SelectOptions.prefectureNames;
        // A missing RESULT_SELECTED_KEY selects city key 0.
        String regionText = "日本, " + (String) prefectureNames.get(this.fragment.prefectureId) + ", " + (String) this.fragment.locationPicker.cities.get(selectedKey);
        this.fragment.pendingText = regionText;
        InputBinding inputBinding2 = this.fragment.binding;
        if (inputBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Commas are removed first and then the leading country word with its space, so "日本, A, B"
        // becomes "日本 A B" and then "A B".
        inputBinding2.submitText.setText(StringsKt.replace(StringsKt.replace(regionText, ",", "", false), "日本 ", "", false));
        return Unit.INSTANCE;
    }
}
