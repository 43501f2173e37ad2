/*
 * Passes a single selected position from a picker result to the search settings screen as item 1,
 * with -1 in the second value slot.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * <pre>
 *     単一選択結果リスナー
 * </pre>
 */
public final class SingleValueResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit>
{
    public final SearchSettingFragment fragment;

    public SingleValueResultListener(SearchSettingFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle)
    {
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // A missing key gives 0, which is forwarded as is; unlike the age range, the position is
        // not converted.
        int selected = bundle.getInt("RESULT_SELECTED_KEY", 0);
        this.fragment.updateSearchItem(1, selected, -1);
        return Unit.INSTANCE;
    }
}
