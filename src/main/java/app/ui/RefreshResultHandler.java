package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Intrinsics;
import runtime.Lambda;

/**
 * Any result for this key opens the prefecture dialog. The bundle is only null-checked.
 */
public final class RefreshResultHandler extends Lambda implements Function2 {
    public final RegisterFragment fragment;

    @Override
    public final Object invoke(final Object key, final Object result) {
        Intrinsics.f("<anonymous parameter 0>", (String)key);
        Intrinsics.f("<anonymous parameter 1>", (Bundle)result);
        final int code = RegisterFragment.DEFAULT_CODE;
        this.fragment.showPrefectureDialog();
        return Unit.INSTANCE;
    }

    public RefreshResultHandler(RegisterFragment fragment) {
        super(2);
        this.fragment = fragment;
    }
}
