/*
 * On any fragment result, starts a daily matching coroutine on the message thread fragment's point
 * mode view model; the request key and bundle are not used.
 */
package app.ui;

import android.os.Bundle;

import app.viewmodel.DailyMatchingContinuation;
import app.viewmodel.MatchingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;

public final class RefreshResultListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final MessageThreadFragment fragment;

    public RefreshResultListener(MessageThreadFragment messageThreadFragment) {
        super(2);
        this.fragment = messageThreadFragment;
    }

    @Override
    public final Unit invoke(String obj, Bundle obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        MatchingViewModel pointModeViewModel = this.fragment.getPointModeViewModel();
        // The coroutine runs in the view model's scope, so it keeps running if the fragment's view
        // goes away and is cancelled when the view model is cleared. CoroutineStart.DEFAULT
        // schedules it at once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(pointModeViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DailyMatchingContinuation(pointModeViewModel, null));
        return Unit.INSTANCE;
    }
}
