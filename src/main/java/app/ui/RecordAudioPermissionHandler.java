/*
 * Handles a selection result on My Page. Key 0 launches the RECORD_AUDIO permission request, and
 * key 1 starts a DeleteProfileVoiceCoroutine in the user view model's scope. Any other key does
 * nothing. The coroutine path is guarded by the view model's uiState, so it does not start while
 * the state is Loading.
 */
package app.ui;

import android.os.Bundle;

import app.livedata.PendingLiveData;
import app.model.UiState;
import app.viewmodel.DeleteProfileVoiceCoroutine;
import app.viewmodel.UserViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class RecordAudioPermissionHandler extends Lambda implements Function2 {
    public final MyPageFragment host;

    public RecordAudioPermissionHandler(MyPageFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        // getInt without a default returns 0 for a missing key, so an absent key takes the
        // permission branch.
        int selectedKey = bundle.getInt("RESULT_SELECTED_KEY");
        MyPageFragment fragment = host;
        if (selectedKey != 0) {
            if (selectedKey == 1) {
                int defaultIndex = MyPageFragment.DEFAULT_INDEX;
                UserViewModel viewModel = fragment.getUserViewModel();
                PendingLiveData<UiState<?>> uiState = viewModel.uiState;
                Object current = uiState.getValue();
                UiState.Loading loading = UiState.Loading.INSTANCE;
                // A second selection while uiState equals Loading launches nothing.
                if (!Intrinsics.areEqual(current, loading)) {
                    // The state is set before the launch, so a call arriving right after already
                    // sees Loading and is skipped.
                    uiState.setValue(loading);
                    // The coroutine runs in the view model's scope, so it is cancelled when the
                    // view model is cleared, not when the fragment's view goes away.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteProfileVoiceCoroutine(viewModel));
                }
            }
        } else {
            fragment.getRecordPermissionLauncher().launch("android.permission.RECORD_AUDIO");
        }
        return Unit.INSTANCE;
    }
}
