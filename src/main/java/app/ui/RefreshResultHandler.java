/*
 * Reacts to a fragment result by opening the prefecture dialog on the register fragment, without
 * reading the key or the bundle's contents. Both are still checked, so a null argument throws
 * before the dialog opens.
 */
package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshResultHandler extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final RegisterFragment fragment;

    @Override
    public final Unit invoke(final String key, final Bundle result) {
        Intrinsics.checkNotNullParameter((String)key, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter((Bundle)result, "<anonymous parameter 1>");
        final int code = RegisterFragment.DEFAULT_CODE;
        this.fragment.showPrefectureDialog();
        return Unit.INSTANCE;
    }

    public RefreshResultHandler(RegisterFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
