/*
 * Uploads a photo with a caption to an album as a multipart request on the IO dispatcher and
 * reports the outcome to the view model's albumState. doIt switches context and runs a private
 * request object. That object wraps the ONETIME_KEY value, the album id and the caption as
 * text/plain parts next to the given photo part. The response body is split into fields and mapped
 * to success, a server-supplied error or a common error, and exceptions become a network error.
 */
package app.viewmodel

import tokyo.grownup.connect.R
import app.model.PostAlbumResult
import app.model.ErrorMessage
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * 狙い: アルバムに写真を投稿する
 * 入出力: #1 アルバムid #2 キャプション #3 写真
 * 制限: APIコールはバックグラウンドで行うこと
 */
class PostAlbumRunner(private val viewModel: MyUserViewModel, private val albumId: Int, private val caption: String, private val photo: MultipartBody.Part) {

    suspend fun doIt() {
        withContext(Dispatchers.IO) {
            // Suspends until the upload has finished and albumState has been posted; the result is
            // only visible through that state.
            PostAlbumRequest(viewModel, albumId, caption, photo).invoke()
        }
    }

    private class PostAlbumRequest(private val viewModel: MyUserViewModel, private val albumId: Int, private val caption: String, private val photo: MultipartBody.Part) {
        suspend operator fun invoke() {
            runCatching {
                // Each text value becomes its own text/plain RequestBody because the call takes
                // multipart parts; the album id is sent as its decimal string, so 42 becomes "42".
                viewModel.api.api.registAttachmentAlbum(
                    viewModel.prefs.read(
                        viewModel.myApplication,
                        "ONETIME_KEY"
                    ).toRequestBody("text/plain".toMediaTypeOrNull()),
                    albumId.toString().toRequestBody("text/plain".toMediaTypeOrNull()),
                    caption.toRequestBody("text/plain".toMediaTypeOrNull()),
                    photo
                )
            }.onSuccess {
                //成功orエラー？
                val args = it.body().splitFields()
                // SUCCESS needs no further fields and always posts PostAlbumResult(0). FAILED
                // needs at least two fields, so ["FAILED","too large"] posts Error("too large",
                // false), while a lone "FAILED" falls to the common error.
                when {
                    (args.isNotEmpty() && args[0] == "SUCCESS") -> {
                        //成功: 結果を通知
                        viewModel.albumState.postValue(UiState.Success(PostAlbumResult(0)))
                    }
                    (args.isNotEmpty() && args[0] == "FAILED" && args.size > 1) -> {
                        //エラー理由を通知
                        viewModel.albumState.postValue(
                            UiState.Error(
                                ErrorMessage(args[1], false)
                            )
                        )
                    }
                    else -> viewModel.albumState.postValue(UiState.Error(
                        ErrorMessage(viewModel.myApplication.getString(R.string.error_common), false))
                    ) //解析不能
                }
            }.onFailure {
                // The failure is logged before the network error is posted, so exceptions from
                // prefs or the upload still end in an error state.
                virtualLogError("a0" + " postAlbum", "onFailure " + it.message)
                viewModel.albumState.postValue(UiState.Error(
                    ErrorMessage(viewModel.myApplication.getString(R.string.error_network), false)
                ))
            }
        }
    }
}
