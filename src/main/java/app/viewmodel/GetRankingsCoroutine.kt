/*
 * Fetches a ranking list of users and publishes it through LikeViewModel. getRankings reads the
 * stored one-time key and calls the API on the IO dispatcher. It then splits the body into lines
 * and fields and maps each line onto a User. On success it posts the list to activeUsers and then
 * sets state to EmptyState rather than to a Success value. A FAILED first line, or a thrown
 * exception, instead posts an Error on state.
 */
package app.viewmodel

import android.text.TextUtils
import app.util.Logger
import app.model.ErrorMessage
import app.model.UiState
import app.model.User
import app.util.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

class GetRankingsCoroutine(
    val viewModel: LikeViewModel
) {
    suspend fun getRankings() = withContext(Dispatchers.IO) {
        val apiResult = kotlin.runCatching {
            val onetimeKey = PreferenceStore.readString(viewModel.myApplication, "ONETIME_KEY")
            viewModel.repository.api.getRankingApproachList(onetimeKey)
        }

        apiResult.onSuccess {
            val content: String? = it.body()
            // The body holds one user per line.
            val lines = arrayListOf<List<String>>()
            if (!TextUtils.isEmpty(content)) {
                content?.let { content ->
                    content.split(
                        "\n"
                    ).forEach { it -> lines.add(splitFields(it)) }
                }
            }

            // Server errors are signalled by FAILED as the first field of the first line, with the
            // message in the second field, or an empty string if there is none.
            if (lines.isNotEmpty() && TextUtils.equals("FAILED", lines.get(0).get(0))) {
                var errorMessage = ErrorMessage(lines.get(0).getOrElse(1) { "" }, false)
                viewModel.state.postValue(UiState.Error(errorMessage))
                return@onSuccess
            }

            var users = arrayListOf<User>()
            for (line in lines) {
                // Lines that split into no fields are skipped and add no User.
                if (line.isEmpty()) continue
                // Fields 0 to 11 are read in a fixed order: id, sex code, nickname, age, address,
                // image, thumbnail, introduction, like count and three profile parameters. Numeric
                // fields that fail isNumber keep whatever value User() starts with.
                var user = User()
                if (isNumber(line.get(0))) {
                    user.userId = line.get(0).toInt()
                }
                if (isNumber(line.get(1))) {
                    user.sexCd = line.get(1).toInt()
                }
                user.nickname = line.get(2)
                if (isNumber(line.get(3))) {
                    user.age = line.get(3).toInt()
                }
                user.address = line.get(4)
                user.imageUrl = line.get(5)
                user.thumbnailUrl = line.get(6)
                user.selfIntroduction = line.get(7)
                if (isNumber(line.get(8))) {
                    user.likeCount = line.get(8).toInt()
                }
                if (isNumber(line.get(9))) {
                    user.profileParam1 = line.get(9).toInt()
                }
                if (isNumber(line.get(10))) {
                    user.profileParam2 = line.get(10).toInt()
                }
                if (isNumber(line.get(11))) {
                    user.profileParam3 = line.get(11).toInt()
                }
                // Fields from index 12 on are optional.
                if (line.size > 12) {
                    user.voiceUrl = line.get(12)
                }
                if (line.size > 13) {
                    user.albumImageUrl = line.get(13)
                }
                if (line.size > 14) {
                    user.albumImageComment = line.get(14)
                }
                if (line.size > 15) {
                    user.albumVideoUrl = line.get(15)
                }
                if (line.size > 16) {
                    user.albumVideoThumbnailUrl = line.get(16)
                }
                if (line.size > 17) {
                    user.albumVideoComment = line.get(17)
                }
                if (line.size > 18) {
                    user.albumVoiceUrl = line.get(18)
                }
                if (line.size > 19) {
                    user.albumVoiceComment = line.get(19)
                }

                // For example, a line with 14 fields sets voiceUrl and albumImageUrl, and the
                // remaining album fields keep their User() defaults.
                users.add(user)
            }
            // The list is posted before the state change. An empty body reaches this point with an
            // empty list and still yields EmptyState.
            viewModel.activeUsers.postValue(users)
            viewModel.state.postValue(UiState.EmptyState)
        }

        // Only exceptions from the key read or the request land here, and the user sees the
        // generic network-error string.
        apiResult.onFailure {
            Logger.d("k getRankings", "onFailure: " + it.message)
            viewModel.state.postValue(
                UiState.Error(ErrorMessage(viewModel.myApplication.getString(R.string.error_network), false))
            )
        }
    }
}
