package app.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh listener of a list screen, written as a lambda that reloads the list. */
fun interface ListLoadingListener : SwipeRefreshLayout.OnRefreshListener
