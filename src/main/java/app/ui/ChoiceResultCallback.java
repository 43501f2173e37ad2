/*
 * Handles the result of a report-or-block choice on a profile screen by calling the matching
 * profile view model action with the shown user's id.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ChoiceResultCallback implements Function2<String, Bundle, Unit> {

    public final ProfileFragment2 fragment;

    public ChoiceResultCallback(ProfileFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(final String key, final Bundle bundle) {
        final int selectedKey = bundle.getInt("RESULT_SELECTED_KEY", -1);
        // A missing key reads as -1. Only 1 (report) and 2 (block) act, and any other value does
        // nothing.
        if (selectedKey == 1) {
            fragment.getProfileViewModel().report(fragment.user.userId);
        } else if (selectedKey == 2) {
            fragment.getProfileViewModel().block(fragment.user.userId);
        }
        return Unit.INSTANCE;
    }
}
