/*
 * Drives a location screen: checks an address, loads a city list for a numeric code, and stores
 * coordinates in preferences. Both network methods share the state LiveData. Each one returns
 * early if state already holds Loading, then posts Loading and runs the request on the IO
 * dispatcher. It ends by posting one Success or Error. A thrown call failure becomes a network
 * error, and an unexpected reply becomes the common error.
 */
package app.viewmodel

import android.app.Application
import app.util.CoroutineHelpers
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ApiClient
import app.model.Cities
import app.model.CityList
import app.model.ErrorMessage
import app.model.UiState
import app.util.PreferenceStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tokyo.grownup.connect.R

class LocationViewModel(private val application: Application) : AndroidViewModel(application) {
    private val repository = ApiClient.Companion.get()
    private val prefs = PreferenceStore()

    val state = MutableLiveData<UiState<*>>()
    /**
     * Read from preferences on each access, so they reflect the latest saveLocation call under the
     * same keys.
     */
    val latitude get() = prefs.get(application, "USER_LATITUDE")
    val longitude get() = prefs.get(application, "USER_LONGITUDE")

    fun checkAddress(address: String) {
        if (state.value == UiState.Loading) return
        state.postValue(UiState.Loading)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Only the API call is wrapped. A thrown request maps to the network error below,
                // while a reply whose first field is not SUCCESS maps to the common error.
                val result = runCatching {
                    repository.api.checkCity(address)
                }
                if (result.isSuccess) {
                    val fields = CoroutineHelpers.parse(result.getOrThrow().body())
                    if (fields.isNotEmpty() && fields[0] == "SUCCESS") {
                        // Posts an empty CityList; the reply's other fields are not used.
                        state.postValue(UiState.Success(CityList()))
                    } else {
                        state.postValue(UiState.Error(error = ErrorMessage(application.getString(R.string.error_common), false)))
                    }
                }
                result.onFailure {
                    state.postValue(UiState.Error(error = ErrorMessage(application.getString(R.string.error_network), false)))
                }
            }
        }
    }

    fun loadCities(code: Int) = getCities(code)

    fun getCities(code: Int) {
        if (state.value == UiState.Loading) return
        state.postValue(UiState.Loading)
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val result = runCatching {
                    repository.api.getCities(code)
                }
                if (result.isSuccess) {
                    val s = result.getOrThrow().body()
                    // A null or empty body yields no rows, which then takes the common-error
                    // branch.
                    val rows = if (s.isNullOrEmpty()) {
                        arrayListOf()
                    } else {
                        val lines = s.split("\n")
                        val parsed = arrayListOf<List<String>>()
                        lines.forEach { line ->
                            if (line.isEmpty()) return@forEach
                            // Empty lines, such as the one after a trailing newline, are skipped
                            // before each line is parsed into fields.
                            parsed.add(CoroutineHelpers.parse(line))
                        }
                        parsed
                    }
                    if (rows.isNotEmpty() && rows[0][0] != "FAILED") {
                        val cities = mutableMapOf<Int, String>()
                        // Keys are row positions and values are each row's first field, e.g. rows
                        // whose first fields are A and B give {0=A, 1=B}.
                        rows.forEachIndexed { index, row ->
                            cities[index] = row[0]
                        }
                        state.postValue(UiState.Success(Cities(cities)))
                    } else {
                        state.postValue(UiState.Error(error = ErrorMessage(application.getString(R.string.error_common), false)))
                    }
                }
                result.onFailure {
                    state.postValue(UiState.Error(error = ErrorMessage(application.getString(R.string.error_network), false)))
                }
            }
        }
    }

    fun saveLocation(latitude: String, longitude: String) {
        prefs.put(application, "USER_LATITUDE", latitude)
        prefs.put(application, "USER_LONGITUDE", longitude)
    }
}
