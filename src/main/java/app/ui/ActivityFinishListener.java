package app.ui;

import android.app.Activity;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Finishes the activity from getActivity() on any result; key and bundle contents are ignored, and nothing
 * happens when getActivity() returns null.
 */
public final class ActivityFinishListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final SecessionFragment fragment;

    public ActivityFinishListener(SecessionFragment secessionFragment) {
        super(2);
        this.fragment = secessionFragment;
    }

    @Override
    public final Unit invoke(String str, Bundle bundle) {
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        Activity activity = this.fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
        return Unit.INSTANCE;
    }
}
