package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * <pre>
 *     単一選択結果リスナー
 * </pre>
 */
public final class SingleValueResultListener extends m7.g_2 implements Function2<String, Bundle, Unit>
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
        m7.f_2.f("<anonymous parameter 0>", str);
        m7.f_2.f("bundle", bundle);
        int selected = bundle.getInt("RESULT_SELECTED_KEY", 0);
        // Search item 1 takes the chosen value, which is 0 when absent. -1 fills the second value,
        // where the age range passes its upper age.
        this.fragment.updateSearchItem(1, selected, -1);
        return Unit.INSTANCE;
    }
}
