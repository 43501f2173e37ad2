/*
 * Turns a choice dialog's fragment result into an action on the newcomer fragment's current user:
 * key 1 reports that user and key 2 hides them through the newcomer view model.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ChoiceResultListener extends Lambda implements Function2 {
    public final SearchNewcomerFragment fragment;

    public ChoiceResultListener(SearchNewcomerFragment searchNewcomerFragment) {
        super(2);
        this.fragment = searchNewcomerFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A missing key reads as -1, so it and any key other than 1 or 2 do nothing; the user id
        // comes from currentItem as it is when the result arrives.
        int selectedKey = ((Bundle) obj2).getInt(
                "RESULT_SELECTED_KEY", -1);
        if (selectedKey == 1) {
            this.fragment.getNewcomerViewModel().report(this.fragment.currentItem.userId);
        } else if (selectedKey == 2) {
            this.fragment.getNewcomerViewModel().hide(this.fragment.currentItem.userId);
        }
        return Unit.INSTANCE;
    }
}
