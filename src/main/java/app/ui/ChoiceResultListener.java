package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChoiceResultListener extends m7.g_2 implements Function2 {
    public final SearchNewcomerFragment fragment;

    public ChoiceResultListener(SearchNewcomerFragment searchNewcomerFragment) {
        super(2);
        this.fragment = searchNewcomerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A missing key reads as -1 and does nothing. Only 1 reports and 2 hides, and both
        // dereference currentItem.
        int selectedKey = androidx.fragment.app.c1_2.e("<anonymous parameter 0>", (String) obj, "bundle", (Bundle) obj2,
                "RESULT_SELECTED_KEY", -1);
        if (selectedKey == 1) {
            this.fragment.getNewcomerViewModel().report(this.fragment.currentItem.memberId);
        } else if (selectedKey == 2) {
            this.fragment.getNewcomerViewModel().hide(this.fragment.currentItem.memberId);
        }
        return Unit.INSTANCE;
    }
}
