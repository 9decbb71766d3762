/*
 * Marks whether the list is loading first, loaded, or reloading existing data.
 */
package com.torberex.presentation.archive

sealed class LoadState {
    data object Loading : LoadState()

    data object Loaded : LoadState()

    data object Refreshing : LoadState()
}
