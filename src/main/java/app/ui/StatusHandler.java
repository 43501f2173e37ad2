/*
 * A callback for the message fragment that ignores its arguments. If the status view model's
 * uiState is not already Loading, it sets Loading and launches a coroutine in the view model's
 * scope. That coroutine calls PresentOpener.openPresent with the current message id.
 */
package app.ui;

import app.livedata.PendingLiveData;
import app.model.UiState;
import app.viewmodel.PresentOpener;
import app.viewmodel.StatusViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class StatusHandler extends Lambda implements Function2 {
    public final MessageFragment host;

    public StatusHandler(MessageFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int defaultIndex = MessageFragment.DEFAULT_INDEX;
        MessageFragment fragment = this.host;
        StatusViewModel viewModel = (StatusViewModel) fragment.statusViewModel.getValue();
        // The id is copied into a local before the launch, so the coroutine uses the id from this
        // call even if fragment.message changes later.
        long messageId = fragment.message.id;
        PendingLiveData<UiState> uiState = viewModel.uiState;
        Object current = uiState.getValue();
        UiState.Loading loading = UiState.Loading.INSTANCE;
        // Repeated calls while uiState equals Loading do nothing, and the state is set before the
        // launch, so an immediate second call is skipped.
        if (!Intrinsics.areEqual(current, loading)) {
            uiState.setValue(loading);
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                    kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new PresentOpener(viewModel).openPresent(messageId, c));
        }
        return Unit.INSTANCE;
    }
}
