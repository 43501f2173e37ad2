package app.ui;

import android.os.Bundle;

import app.viewmodel.DailyMatchingContinuation;
import app.viewmodel.PointModeViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RefreshResultListener extends m7.g_2 implements Function2 {
    public final MessageThreadFragment fragment;

    public RefreshResultListener(MessageThreadFragment messageThreadFragment) {
        super(2);
        this.fragment = messageThreadFragment;
    }

    /**
     * Each result starts a new DailyMatchingContinuation on pointModeViewModel. The key and bundle
     * are not read, and nothing here checks whether one is already running.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        m7.f_2.f("<anonymous parameter 0>", str);
        m7.f_2.f("<anonymous parameter 1>", bundle);
        PointModeViewModel pointModeViewModel = this.fragment.getPointModeViewModel();
        androidx.activity.m_2.D(androidx.activity.m_2.y(pointModeViewModel), null, new DailyMatchingContinuation(pointModeViewModel, null), 3);
        return Unit.INSTANCE;
    }
}
