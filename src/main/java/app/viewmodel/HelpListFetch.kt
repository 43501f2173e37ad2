/*
 * Downloads help contents as multi-line text and posts them to settingsLists as a list of rows,
 * each row being one line split into fields. Failures are only logged and nothing is posted, so
 * observers keep their previous value.
 */
package app.viewmodel

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun MainViewModel.getHelpList() {
    viewModelScope.launch {
        withContext(Dispatchers.IO) {
            runCatching {
                val oneTimeKey = preferenceStore.getString(myApplication, "ONETIME_KEY")
                repository.api.getHelpContents(oneTimeKey)
            }.onSuccess { apiResponse ->
                val longString = apiResponse.body()
                val helpList = ArrayList<List<String>>()

                // TextUtils.isEmpty is true for both null and empty text. The explicit null check
                // lets the compiler smart-cast longString for split.
                if (!TextUtils.isEmpty(longString) && longString != null) {
                    longString.split("\n").forEach {
                        // Empty lines, such as the one after a trailing newline, are skipped so
                        // they add no rows.
                        if (it.isEmpty()) return@forEach
                        helpList += it.splitResult()
                    }
                }
                //no failed

                if (helpList.isNotEmpty() && helpList[0][0] != ResponseType.FAILED.name) {
                    // The list is posted only when at least one row exists and the first row's
                    // first field is not FAILED. An empty reply leaves settingsLists unchanged.
                    settingsLists.postValue(helpList)
                }
            }.onFailure { e ->
                val tag = MainViewModel.TAG + " getHelpList"
                e.logFailure(tag, "")
            }
        }
    }
}
