/*
 * Handles a prefecture selection for the profile form. It stores the chosen id on the fragment.
 * For id 48 it fills the location text at once; for any other id it asks the location view model
 * to load that prefecture's cities for a later city pick.
 */
package app.ui;

import android.os.Bundle;

import app.options.SelectOptions;
import app.viewmodel.LocationViewModel;
import app.binding.FormBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class RegionResultListener2 extends Lambda<Unit> implements Function2<String, Bundle, Unit>
{
    public final ProfileFragment3 fragment;

    public RegionResultListener2(ProfileFragment3 fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle)
    {
        int prefectureId = bundle.getInt("RESULT_SELECTED_KEY", 0);
        this.fragment.prefectureId = prefectureId;
        // Id 48 takes its name straight from prefectureNames with no city step; every other id,
        // including a missing key read as 0, goes to loadCities.
        if (prefectureId == 48)
        {
            String name = SelectOptions.prefectureNames.get(prefectureId);
            // An id absent from the map yields an empty city and an empty title.
            if (name == null) name = "";
            this.fragment.city = name;
            FormBinding formBinding = this.fragment.binding;
            if (formBinding == null)
            {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The stored city keeps the raw name, while the shown text drops commas and then the
            // leading "日本 "; for example "日本, X" becomes "日本 X" and then "X".
            String text = StringsKt.replace(StringsKt.replace(name, ",", "", false), "日本 ", "", false);
            formBinding.titleView.setText(text);
        }
        else
        {
            // The id is read back from the field set above, so the loaded cities match the stored
            // prefecture.
            this.fragment.getLocationViewModel().loadCities(this.fragment.prefectureId);
        }
        return Unit.INSTANCE;
    }
}
