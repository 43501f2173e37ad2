/*
 * On any fragment result, deletes the message thread selected in the message thread fragment
 * through its view model, reporting progress and errors through the view model's sendState. A
 * thread with message id 0 is rejected with the common error message. A delete starts only when
 * sendState does not already hold Loading.
 */
package app.ui;

import android.os.Bundle;

import app.model.ErrorMessage;
import app.model.MessageThread;
import app.model.UiState;
import app.viewmodel.DeleteMessageLambda;
import app.viewmodel.MessageViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tokyo.grownup.connect.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Lambda;

public final class ThreadLoadListener extends Lambda<Unit> implements Function2<String, Bundle, Unit> {
    public final MessageThreadFragment fragment;

    public ThreadLoadListener(MessageThreadFragment messageThreadFragment) {
        super(2);
        this.fragment = messageThreadFragment;
    }

    @Override
    public final Unit invoke(String obj, Bundle obj2) {
        String str = (String) obj;
        Bundle bundle = (Bundle) obj2;
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(bundle, "<anonymous parameter 1>");
        MessageViewModel matchingViewModel = this.fragment.getMatchingViewModel();
        // selectedPoint must be set before the result arrives; the check below throws if it is
        // null.
        MessageThread messageThread = this.fragment.selectedPoint;
        Intrinsics.checkNotNullParameter(messageThread, "messageThread");
        if (messageThread.messageId == 0L) {
            String string = matchingViewModel.myApplication.getString(R.string.error_common);
            Intrinsics.checkNotNullExpressionValue(string, "myApplication.getString(R.string.error_common)");
            matchingViewModel.sendState.setValue(new UiState.Error(new ErrorMessage(string, false)));
        } else if (!Intrinsics.areEqual(matchingViewModel.sendState.getValue(), UiState.Loading.INSTANCE)) {
            // A result arriving while sendState holds Loading starts nothing. Because Loading is
            // set before the launch, a second result right after the first is already blocked.
            matchingViewModel.sendState.setValue(UiState.Loading.INSTANCE);
            BuildersKt.launch(ViewModelKt.getViewModelScope(matchingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> new DeleteMessageLambda(matchingViewModel, messageThread).invoke(c));
        }
        return Unit.INSTANCE;
    }
}
