/*
 * Passes a picked option back into the search settings screen by updating one search item.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SelectionResultCallback implements Function2<String, Bundle, Unit> {

    public final SearchSettingFragment fragment;

    public SelectionResultCallback(SearchSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String key, Bundle bundle) {
        // A missing key reads as 0. The value is forwarded with 6 as the fixed first argument and
        // -1 as the last argument.
        int selected = bundle.getInt("RESULT_SELECTED_KEY", 0);
        fragment.updateSearchItem(6, selected, -1);

        return Unit.INSTANCE;
    }
}
