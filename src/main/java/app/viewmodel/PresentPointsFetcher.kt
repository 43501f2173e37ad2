package app.viewmodel

import android.text.TextUtils
import androidx.activity.e_2
import androidx.activity.m_2
import app.model.ErrorMessage
import app.model.PresentPoints
import app.model.UiState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

internal class PresentPointsFetcher(
    private val viewModel: PointPresentViewModel
) {
    suspend fun getPresentPoints() {
        // The request and the parsing both run on the IO dispatcher, so every result is posted
        // rather than set directly.
        withContext(Dispatchers.IO) {
            PointsLoader().load()
        }
    }

    private inner class PointsLoader {
        suspend fun load() {
            runCatching {
                // If the key lookup or the request throws, the error is reported as a network
                // error below.
                val onetimeKey = viewModel.userStore.get(viewModel.application, "ONETIME_KEY")
                viewModel.repository.api.getPresentPoints(onetimeKey)
            }.onSuccess {
                val lDataList = mutableListOf<List<String>?>()
                val body = it.body()
                // A null or empty body leaves the list empty, and that is posted as Success with
                // no values.
                if (!TextUtils.isEmpty(body) && body != null) {
                    val l = body.split("\n")
                    for (s in l) {
                        lDataList.add(m_2.p(s))
                    }
                }
                // Only the first line is checked for "FAILED", and its second field is the message
                // shown.
                if (lDataList.isNotEmpty() && lDataList[0]!![0] == "FAILED") {
                    val errorMessage = ErrorMessage(
                        message = lDataList[0]!![1],
                        isThrowable = false
                    )
                    viewModel.state.postValue(UiState.Error(errorMessage))
                } else {
                    val intList = mutableListOf<Int?>()
                    for (lData in lDataList) {
                        // Only the second field of each line is kept, and only when it is all
                        // digits. Lines with second fields "10", "" and "5a" give values [10].
                        if (lData!![1].isNotEmpty() && lData[1].all { it.isDigit() }) {
                            intList.add(lData[1].toInt())
                        }
                    }
                    val presentPoints = PresentPoints(values = intList)
                    viewModel.state.postValue(
                        UiState.Success(
                            presentPoints
                        )
                    )
                }
            }.onFailure {
                e_2.p(it, StringBuilder("onFailure "), "tag", "p0 getPresentPoints", "message")
                val error = ErrorMessage(
                    message = viewModel.application.getString(R.string.error_network),
                    isThrowable = false
                )
                viewModel.state.postValue(UiState.Error(error))
            }
        }
    }
}
