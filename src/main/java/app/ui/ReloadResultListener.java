package app.ui;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReloadResultListener extends m7.g_2 implements Function2 {
    public final ProfileFragment3 fragment;

    public ReloadResultListener(ProfileFragment3 profileFragment) {
        super(2);
        this.fragment = profileFragment;
    }

    /**
     * Any result on this key opens the prefecture dialog; the key and bundle are not read.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        m7.f_2.f("<anonymous parameter 0>", (String) obj);
        m7.f_2.f("<anonymous parameter 1>", (Bundle) obj2);
        this.fragment.showPrefectureDialog();
        return Unit.INSTANCE;
    }
}
