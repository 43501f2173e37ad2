package app.ui;

import android.app.Activity;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Finishes the activity from m() on any result; key and bundle contents are ignored, and nothing
 * happens when m() returns null.
 */
public final class ActivityFinishListener extends m7.g_2 implements Function2<String, Bundle, Unit> {
    public final SecessionFragment fragment;

    public ActivityFinishListener(SecessionFragment secessionFragment) {
        super(2);
        this.fragment = secessionFragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle) {
        m7.f_2.f("<anonymous parameter 0>", str);
        m7.f_2.f("<anonymous parameter 1>", bundle);
        Activity activity = this.fragment.m();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
