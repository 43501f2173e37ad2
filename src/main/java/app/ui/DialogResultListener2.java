/*
 * Acts on a dialog choice made about SearchFragment.selectedUser: value 1 reports that user and
 * value 2 blocks it, both through the UserViewModel2 held lazily in reportViewModel.
 */
package app.ui;

import android.os.Bundle;

import app.viewmodel.UserViewModel2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DialogResultListener2 extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final SearchFragment fragment;

    public DialogResultListener2(SearchFragment searchFragment) {
        super(2);
        this.fragment = searchFragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle) {
        // The default of -1 means a result without the key matches neither branch and nothing is
        // sent; any value other than 1 or 2 is likewise ignored.
        int selected = bundle.getInt(
                "RESULT_SELECTED_KEY", -1);
        if (selected != 1) {
            if (selected == 2) {
                int defaultIndex = SearchFragment.DEFAULT_INDEX;
                ((UserViewModel2) this.fragment.reportViewModel.getValue()).block(this.fragment.selectedUser.userId);
            }
        } else {
            int defaultIndex = SearchFragment.DEFAULT_INDEX;
            ((UserViewModel2) this.fragment.reportViewModel.getValue()).report(this.fragment.selectedUser.userId);
        }
        return Unit.INSTANCE;
    }
}
