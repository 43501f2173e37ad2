/*
 * Handles the city pick that follows a prefecture choice. It builds a location string from the
 * stored prefecture id and the picked city, saves that string on the fragment and shows a
 * shortened form of it in the title view.
 */
package app.ui;

import android.os.Bundle;

import app.options.SelectOptions;
import app.binding.FormBinding;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ResultTextListener extends Lambda<Unit> implements Function2<String, Bundle, Unit>
{
    public final ProfileFragment3 fragment;

    public ResultTextListener(ProfileFragment3 fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle)
    {
        int cityIndex = bundle.getInt("RESULT_SELECTED_KEY", 0);
        Map<Integer, String> prefectureNames = SelectOptions.prefectureNames;
        String prefecture = prefectureNames.get(this.fragment.prefectureId);
        // The bundle index, 0 if missing, selects from the city list loaded for the prefecture
        // stored earlier.
        String cityName = (String) this.fragment.cities.cities.get(cityIndex);

        String result = "日本, " + prefecture + ", " + cityName;
        // The full comma-separated string is stored, while only the shortened form is displayed.
        this.fragment.city = result;

        FormBinding formBinding = this.fragment.binding;

        if (formBinding != null) {
            // For example, "日本, A, B" loses its commas to become "日本 A B" and then its prefix to
            // become "A B".
            String text = StringsKt.replace(StringsKt.replace(result, ",", "", false), "日本 ", "", false);
            formBinding.titleView.setText(text);
            return Unit.INSTANCE;
        } else {
            // This throws when the result arrives while the fragment has no binding.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
