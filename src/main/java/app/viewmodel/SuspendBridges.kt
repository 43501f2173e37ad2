package app.viewmodel

import androidx.lifecycle.viewModelScope

// Suspend steps that the Java view models hand on to (Java cannot call these Kotlin forms itself).

/** Loads the like ranking into activeUsers; UserListViewModel.getActiveUsers runs it. */
suspend fun UserListViewModel.loadRankings() {
    GetRankingsCoroutine(this).getRankings()
}

/** Loads the secession options; SessionViewModel.getSecessionOptions runs it. */
suspend fun SessionViewModel.loadSecessionOptions() {
    SecessionOptionsCoroutine(this).invoke(viewModelScope)
}
