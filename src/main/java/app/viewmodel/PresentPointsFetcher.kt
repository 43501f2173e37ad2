/*
 * Fetches the list of point amounts offered for a present and posts it to the view model's state.
 * getPresentPoints moves to the IO dispatcher and runs a new PointsLoader. PointsLoader sends the
 * stored one-time key to getCoinMessageDialogForm, splits the reply body into lines and parses
 * each line. A FAILED first line becomes an Error with the server's text, a thrown request becomes
 * a network Error, and any other reply becomes a Success with the collected numbers.
 */
package app.viewmodel

import android.text.TextUtils
import app.util.Logger
import app.util.CoroutineHelpers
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
        withContext(Dispatchers.IO) {
            PointsLoader().load()
        }
    }

    private inner class PointsLoader {
        suspend fun load() {
            runCatching {
                val onetimeKey = viewModel.userStore.get(viewModel.myApplication, "ONETIME_KEY")
                viewModel.repository.api.getCoinMessageDialogForm(onetimeKey)
            }.onSuccess {
                val lDataList = mutableListOf<List<String>?>()
                val body = it.body()
                // A null or empty body leaves lDataList empty. That skips the FAILED check and
                // posts a Success with an empty list.
                if (!TextUtils.isEmpty(body) && body != null) {
                    val l = body.split("\n")
                    for (s in l) {
                        lDataList.add(CoroutineHelpers.parse(s))
                    }
                }
                // Only the first line is checked for FAILED. A later line starting with FAILED is
                // handled like any other line below.
                if (lDataList.isNotEmpty() && lDataList[0]!![0] == "FAILED") {
                    val errorMessage = ErrorMessage(
                        lDataList[0]!!.getOrElse(1) { "" },
                        false
                    )
                    viewModel.state.postValue(UiState.Error(errorMessage))
                } else {
                    val intList = mutableListOf<Int?>()
                    for (lData in lDataList) {
                        // Lines without a purely digit second field are dropped. For example,
                        // lines parsed to ["x","100"], ["x","abc"] and ["x","50"] give [100, 50].
                        if (lData!!.size > 1 && lData[1].isNotEmpty() && lData[1].all { it.isDigit() }) {
                            intList.add(lData[1].toInt())
                        }
                    }
                    val presentPoints = PresentPoints(ArrayList(intList))
                    viewModel.state.postValue(
                        UiState.Success(
                            presentPoints
                        )
                    )
                }
            }.onFailure {
                Logger.d("p0 getPresentPoints", "onFailure " + it.message)
                val error = ErrorMessage(
                    viewModel.myApplication.getString(R.string.error_network),
                    false
                )
                viewModel.state.postValue(UiState.Error(error))
            }
        }
    }
}
