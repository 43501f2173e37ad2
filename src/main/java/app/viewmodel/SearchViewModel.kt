/*
 * Runs user searches and album searches against the API client, parses the line-based text reply
 * into User lists and publishes each list through its own LiveData per search type or album type.
 * Both search entry points share searchState: they return early while it is Loading, set it to
 * Loading, then launch a coroutine that makes the request on the IO dispatcher and ends in
 * handleBody or handleFailure, which set EmptyState or Error. The condition screen sets listKind
 * and searchMode first; search reads them through delegated private names and clears the type
 * after use. removeUser and updateUser keep the six published lists in step after a user is
 * blocked or changed.
 */
package app.viewmodel

import android.app.Application
import app.util.PreferenceStore
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import tokyo.grownup.connect.R
import app.api.ApiClient
import app.model.ErrorMessage
import app.model.UiState
import app.model.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * One state is shared by normal and album searches, so while either one is loading, a call to
     * the other returns early too.
     */
    val searchState = MutableLiveData<UiState<*>>()
    val resultsType1 = MutableLiveData<List<User>>()
    val resultsType2 = MutableLiveData<List<User>>()
    val resultsType3 = MutableLiveData<List<User>>()
    val albumResultsType1 = MutableLiveData<List<User>>()
    val albumResultsType2 = MutableLiveData<List<User>>()
    val albumResultsType3 = MutableLiveData<List<User>>()

    /**
     * Delegates to searchMode, so reading or writing searchCostPoint reads or writes the public
     * field directly; searchType aliases listKind the same way.
     */
    private var searchCostPoint by this::searchMode
    private var searchType by this::listKind
    private var searchGender: String? = null
    private var searchCountry: String? = null
    /**
     * Set back to zero only when a type-1 search succeeds; nothing else here changes it.
     */
    var pageIndex = DEFAULT_VALUE

    /** The search type and its point cost, set by the search-condition screen before a new search tab opens. */
    @JvmField var listKind = DEFAULT_VALUE
    @JvmField var searchMode = DEFAULT_VALUE
    /** The three tab result lists under the names the search-condition screen uses. */
    @JvmField val firstItems = resultsType1
    @JvmField val secondItems = resultsType2
    @JvmField val thirdItems = resultsType3
    /** Last user liked from the album search; blocked users found there (null until a list is set). */
    var likedUser: User? = null
    var blockedUsers: MutableList<User>? = null

    private val repository = ApiClient.Companion.get()
    private val preferences = PreferenceStore()

    companion object {
        private const val DEFAULT_VALUE = 0
    }

    fun search(type: Int, userGenderCd: Int) {
        if (searchState.value == UiState.Loading) return
        searchState.postValue(UiState.Loading)

        // The cost is sent only when the condition screen set it for this same type, e.g.
        // searchMode 30 with listKind 2 sends 30 for type 2 but 0 for type 1.
        val point = if (searchCostPoint > DEFAULT_VALUE && searchType == type) searchCostPoint else DEFAULT_VALUE
        // Writes listKind through the alias, so a second search of the same type without new
        // conditions being set sends a cost of 0.
        searchType = DEFAULT_VALUE
        // A userGenderCd of 0 searches gender "1"; any other code searches "0".
        searchGender = if (userGenderCd == 0) "1" else "0"
        searchCountry = "0"

        viewModelScope.launch {
            fetchUsers(point, type)
        }
    }

    private suspend fun fetchUsers(costPoint: Int, type: Int) {
        withContext(Dispatchers.IO) {
            // Only the key read and the request are wrapped; handleBody runs in onSuccess on the
            // IO thread, outside the catch.
            runCatching {
                val key = preferences.getString(getApplication(), "ONETIME_KEY")
                repository.search(
                    key, costPoint, type, searchGender, searchCountry,
                    DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE
                )
            }.onSuccess { response ->
                handleBody(response.body) { users ->
                    when (type) {
                        1 -> {
                            pageIndex = DEFAULT_VALUE
                            resultsType1.postValue(users)
                        }
                        // Types 2 and 3 replace their list without touching pageIndex.
                        2 -> resultsType2.postValue(users)
                        3 -> resultsType3.postValue(users)
                    }
                }
            }.onFailure { handleFailure(it) }
        }
    }

    fun searchAlbumUser(type: Int) {
        if (searchState.value == UiState.Loading) return
        searchState.postValue(UiState.Loading)

        viewModelScope.launch {
            fetchAlbumUsers(type)
        }
    }

    private suspend fun fetchAlbumUsers(type: Int) {
        // Same flow as fetchUsers, but the album kind is chosen by flags rather than by the type
        // argument.
        withContext(Dispatchers.IO) {
            runCatching {
                val key = preferences.getString(getApplication(), "ONETIME_KEY")
                // One flag per album kind; only the requested one is set
                repository.search(
                    key, DEFAULT_VALUE, 4, "1", null,
                    if (type == 1) 1 else 0,
                    if (type == 2) 1 else 0,
                    if (type == 3) 1 else 0
                )
            }.onSuccess { response ->
                handleBody(response.body) { users ->
                    when (type) {
                        // A type outside 1 to 3 posts no list, yet the state still becomes
                        // EmptyState.
                        1 -> albumResultsType1.postValue(users)
                        2 -> albumResultsType2.postValue(users)
                        3 -> albumResultsType3.postValue(users)
                    }
                }
            }.onFailure { handleFailure(it) }
        }
    }

    // The body holds one row per line; a first row starting with "FAILED" carries an error
    private fun handleBody(body: String?, apply: (List<User>) -> Unit) {
        // A null or empty body gives an empty list, which is handed on as a successful empty
        // result.
        val result = if (body.isNullOrEmpty())
            mutableListOf<MutableList<String>>()
        else
            body.split("\n").map { it.splitRow() }
                .filter { it.isNotEmpty() }

        // Only the first field of the first row is checked. An error row may omit either of the two
        // fields: the message and a "GERROR" marker that sets the error flag.
        val isError = result.isNotEmpty() && result[DEFAULT_VALUE][DEFAULT_VALUE] == "FAILED"
        if (isError) {
            searchState.postValue(
                UiState.Error(
                    ErrorMessage(result[0].getOrElse(1) { "" }, result[0].getOrNull(2) == "GERROR")
                )
            )
        } else {
            // Lists are published before the state moves to EmptyState, which is what ends Loading
            // and lets the next search start.
            apply(result.map { parseUser(it) })
            searchState.postValue(UiState.EmptyState)
        }
    }

    /**
     * The throwable is not inspected; every request failure shows the same network error text with
     * the flag false.
     */
    private fun handleFailure(e: Throwable) {
        searchState.postValue(
            UiState.Error(
                ErrorMessage(getApplication<Application>().getString(R.string.error_network), false)
            )
        )
    }

    /**
     * Fields 0 to 12 must all exist, so a row shorter than 13 fields throws; field 7 is never
     * read. Numeric fields keep the User defaults when they fail isNumeric, and fields 13 to 20
     * are filled only when present.
     */
    private fun parseUser(data: MutableList<String>): User {
        val user = User()
        if (data[DEFAULT_VALUE].isNumeric()) user.userId = data[DEFAULT_VALUE].toInt()
        if (data[1].isNumeric()) user.sexCd = data[1].toInt()
        user.nickname = data[2]
        if (data[3].isNumeric()) user.age = data[3].toInt()
        user.address = data[4]
        user.imageUrl = data[5]
        user.thumbnailUrl = data[6]
        user.selfIntroduction = data[8]
        if (data[9].isNumeric()) user.likeCount = data[9].toInt()
        if (data[10].isNumeric()) user.profileParam1 = data[10].toInt()
        if (data[11].isNumeric()) user.profileParam2 = data[11].toInt()
        if (data[12].isNumeric()) user.profileParam3 = data[12].toInt()
        if (data.size > 13) user.voiceUrl = data[13]
        if (data.size > 14) user.albumImageUrl = data[14]
        if (data.size > 15) user.albumImageComment = data[15]
        if (data.size > 16) user.albumVideoUrl = data[16]
        if (data.size > 17) user.albumVideoThumbnailUrl = data[17]
        if (data.size > 18) user.albumVideoComment = data[18]
        if (data.size > 19) user.albumVoiceUrl = data[19]
        if (data.size > 20) user.albumVoiceComment = data[20]
        return user
    }

    /**
     * Remove user from all lists
     */
    fun removeUser(user: User) {
        (resultsType3.value as MutableList<User>?)?.removeAll { it.userId == user.userId }
        (resultsType2.value as MutableList<User>?)?.removeAll { it.userId == user.userId }
        (resultsType1.value as MutableList<User>?)?.removeAll { it.userId == user.userId }
        (albumResultsType1.value as MutableList<User>?)?.removeAll { it.userId == user.userId }
        (albumResultsType2.value as MutableList<User>?)?.removeAll { it.userId == user.userId }
        (albumResultsType3.value as MutableList<User>?)?.removeAll { it.userId == user.userId }
    }

    /**
     * Update user in all lists
     */
    fun updateUser(user: User) {
        // Each list is rebuilt with the matching user replaced and posted as a new copy, so
        // observers get an update even when no id matched; an empty list is left unposted.
        resultsType1.value?.map { if (it.userId == user.userId) user else it }?.let {
            if (it.isNotEmpty()) resultsType1.postValue(it.toMutableList())
        }
        resultsType2.value?.map { if (it.userId == user.userId) user else it }?.let {
            if (it.isNotEmpty()) resultsType2.postValue(it.toMutableList())
        }
        resultsType3.value?.map { if (it.userId == user.userId) user else it }?.let {
            if (it.isNotEmpty()) resultsType3.postValue(it.toMutableList())
        }
        albumResultsType1.value?.map { if (it.userId == user.userId) user else it }?.let {
            if (it.isNotEmpty()) albumResultsType1.postValue(it.toMutableList())
        }
        albumResultsType2.value?.map { if (it.userId == user.userId) user else it }?.let {
            if (it.isNotEmpty()) albumResultsType2.postValue(it.toMutableList())
        }
        albumResultsType3.value?.map { if (it.userId == user.userId) user else it }?.let {
            if (it.isNotEmpty()) albumResultsType3.postValue(it.toMutableList())
        }
    }

    /** Album search pull-to-refresh. */
    fun refresh(type: Int) = searchAlbumUser(type)

    /** Name the album search screen uses for updateUser. */
    fun updateUserState(user: User) = updateUser(user)

    /** After a block succeeds the search screens drop the user from the lists in place, then redraw. */
    fun clearSelection(user: User) = removeUser(user)

    /**
     * Like clearSelection, both names only remove the user from the lists in place without
     * posting, so the caller must redraw.
     */
    fun removeItem(user: User) = removeUser(user)
    fun selectUser(user: User) = removeUser(user)
}
