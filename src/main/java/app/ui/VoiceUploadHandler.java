package app.ui;

import android.net.Uri;
import android.os.Bundle;

import app.livedata.PendingLiveData;
import app.model.UiState;
import app.viewmodel.RegisterProfileVoiceCoroutine;
import app.viewmodel.UserViewModel;
import java.io.File;
import java.util.regex.Pattern;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import okhttp3.RequestBody;

public final class VoiceUploadHandler extends Lambda implements Function2 {
    public final MyPageFragment host;

    public VoiceUploadHandler(MyPageFragment host) {
        super(2);
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Bundle bundle = (Bundle) obj2;
        String filePath = bundle.getString("RESULT_VOICE_PATH", "");
        // A missing key yields "", which is blank, so nothing happens.
        if (!StringsKt.isBlank(filePath)) {
            int defaultIndex = MyPageFragment.DEFAULT_INDEX;
            UserViewModel viewModel = this.host.getUserViewModel();
            PendingLiveData<UiState<?>> uiState = viewModel.uiState;
            Object current = uiState.getValue();
            UiState.Loading loading = UiState.Loading.INSTANCE;
            // skip while an upload is already running
            if (!Intrinsics.areEqual(current, loading)) {
                // Loading is set before the request is built, so a second result arriving
                // meanwhile is skipped.
                uiState.setValue(loading);
                File file = new File(filePath);
                // Uri.encode percent-escapes the name, so "my voice.m4a" becomes "my%20voice.m4a",
                // keeping spaces and non-ASCII characters escaped in the form-data header.
                String fileName = Uri.encode(file.getName());
                MediaType mediaType = MediaType.get("audio/*");
                MultipartBody.Part part = MultipartBody.Part.createFormData("voice", fileName,
                        RequestBody.create(file, mediaType));
                // The coroutine belongs to the view model's scope and is cancelled if the view
                // model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RegisterProfileVoiceCoroutine(viewModel, part, null));
            }
        }
        return Unit.INSTANCE;
    }
}
