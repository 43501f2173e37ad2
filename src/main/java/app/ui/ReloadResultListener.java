/*
 * Opens the profile fragment's prefecture dialog whenever a fragment result arrives; the key and
 * bundle are only checked for null, so any result under the registered key triggers it.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReloadResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final ProfileFragment3 fragment;

    public ReloadResultListener(ProfileFragment3 profileFragment) {
        super(2);
        this.fragment = profileFragment;
    }

    @Override
    public final Unit invoke(String obj, Bundle obj2) {
        Intrinsics.checkNotNullParameter((String) obj, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle) obj2, "<anonymous parameter 1>");
        this.fragment.showPrefectureDialog();
        return Unit.INSTANCE;
    }
}
