/*
 * Uploads an album post when the confirm dialog returns a result. The fragment's postType picks
 * the media kind, and the file at the fragment's videoPath is wrapped as a multipart part. A
 * PostAlbumRunner is then launched in the user view model's scope with that part and the typed
 * comment. The view model's uiState is set to Loading first, which blocks a second upload while
 * one is running.
 */
package app.ui;

import android.net.Uri;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import app.model.ErrorMessage;
import app.model.UiState;
import app.viewmodel.PostAlbumRunner;
import app.viewmodel.UserViewModel;
import java.io.File;
import java.util.Objects;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import tokyo.grownup.connect.R;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class SendMessageCallback implements Function2<String, Bundle, Unit> {

    public final PostAlbumFragment fragment;

    public SendMessageCallback(PostAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String key, Bundle bundle) {

        final int requestCode;

        // Post type 1 maps to 3 (picture), 2 to 4 (movie) and 3 to 5 (voice). Any other type
        // returns without touching uiState.
        switch (fragment.postType) {
            case 1: requestCode = 3; break;
            case 2: requestCode = 4; break;
            case 3: requestCode = 5; break;
            default: return Unit.INSTANCE;
        }

        UserViewModel userViewModel = fragment.getUserViewModel();

        // videoPath is filled by ImagePickedCallback or VoicePathResultCallback, so one of them
        // must run before this one for the file to exist.
        final String filePath = fragment.videoPath;

        final String comment = fragment.binding.inputField.getText().toString();

        // 投稿中でなければファイルとコメントを投稿する
        MutableLiveData<UiState<?>> uiState = userViewModel.uiState;
        // A tap that arrives while uiState is already Loading is ignored, so duplicate posts are
        // not sent.
        if (!Objects.equals(uiState.getValue(), UiState.Loading.INSTANCE)) {
            // Loading is set before the coroutine starts, which closes the gap in which a second
            // invocation could pass the check.
            uiState.setValue(UiState.Loading.INSTANCE);
            File file = new File(filePath);
            String fileName;
            RequestBody body;
            String partName;
            if (requestCode == 3) {
                // The file name is URI-encoded so characters that are not safe in the multipart
                // header are escaped.
                fileName = Uri.encode(file.getName());
                body = RequestBody.create(file, MediaType.get("image/*"));
                partName = "picture";
            } else if (requestCode == 4) {
                fileName = Uri.encode(file.getName());
                body = RequestBody.create(file, MediaType.get("video/*"));
                partName = "movie";
            } else if (requestCode == 5) {
                fileName = Uri.encode(file.getName());
                body = RequestBody.create(file, MediaType.get("audio/*"));
                partName = "voice";
            } else {
                String message = userViewModel.myApplication.getString(R.string.error_common);
                uiState.setValue(new UiState.Error(new ErrorMessage(message, false)));
                return Unit.INSTANCE;
            }
            // The form part name (picture, movie or voice) tells the server which media field the
            // file fills.
            MultipartBody.Part part = MultipartBody.Part.createFormData(partName, fileName, body);
            // Launching in viewModelScope ties the upload to the view model's lifetime. The runner
            // gets the request code, comment and part through its constructor.
            BuildersKt.launch(ViewModelKt.getViewModelScope(userViewModel), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, c) -> new PostAlbumRunner(userViewModel, requestCode, comment, part).doIt(c));
        }
        return Unit.INSTANCE;
    }
}
