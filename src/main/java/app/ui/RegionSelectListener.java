/*
 * Handles the prefecture choice on the register screen by storing the chosen key as the fragment's
 * prefectureId. For every key except 48 it asks the location view model to load that prefecture's
 * cities. For key 48 no city list is loaded; the prefecture name itself becomes pendingText and
 * the visible submit text.
 */
package app.ui;

import android.os.Bundle;

import app.binding.InputBinding;
import app.options.SelectOptions;
import app.viewmodel.LocationViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RegionSelectListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final RegisterFragment fragment;

    public RegionSelectListener(RegisterFragment registerFragment) {
        super(2);
        this.fragment = registerFragment;
    }

    @Override
    public final Unit invoke(String obj, Bundle obj2) {
        // A missing key is read as 0 and stored like any other value.
        int selectedKey = ((Bundle) obj2).getInt("RESULT_SELECTED_KEY", 0);
        this.fragment.prefectureId = selectedKey;
        if (selectedKey != 48) {
            ((LocationViewModel) this.fragment.locationViewModel.getValue()).loadCities(this.fragment.prefectureId);
        } else {
            String prefectureName = SelectOptions.prefectureNames.get(selectedKey);
            // A key absent from the name map leaves both texts empty rather than failing.
            if (prefectureName == null) {
                prefectureName = "";
            }
            this.fragment.pendingText = prefectureName;
            InputBinding inputBinding2 = this.fragment.binding;
            if (inputBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            inputBinding2.submitText.setText(prefectureName);
        }
        return Unit.INSTANCE;
    }
}
