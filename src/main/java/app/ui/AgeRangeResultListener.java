/*
 * Handles the age-range picker result: reads two selected positions from the bundle, puts them in
 * order, converts them to ages and passes them to the search settings screen as item 2.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * <pre>
 *     範囲選択結果リスナー
 * </pre>
 */
public final class AgeRangeResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit>
{
    public final SearchSettingFragment fragment;

    public AgeRangeResultListener(SearchSettingFragment fragment)
    {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle)
    {
        int fromAge = bundle.getInt("RESULT_SELECTED_FROM_AGE", 0);
        int toAge = bundle.getInt("RESULT_SELECTED_TO_AGE", 0);
        // 上限が下限より小さい場合は入れ替える
        if (1 <= toAge && toAge < fromAge)
        {
            toAge = bundle.getInt("RESULT_SELECTED_FROM_AGE", 0);
            fromAge = bundle.getInt("RESULT_SELECTED_TO_AGE", 0);
        }
        // 選択位置を年齢に変換する
        if (fromAge > 0)
        {
            // Position p becomes age p + 17, so position 1 is 18 and position 3 is 20; position 0
            // stays 0.
            fromAge = fromAge + 17;
        }
        else
        {
            fromAge = 0;
        }
        int maxAge = toAge > 0 ? toAge + 17 : 0;
        this.fragment.updateSearchItem(2, fromAge, maxAge);
        return Unit.INSTANCE;
    }
}
