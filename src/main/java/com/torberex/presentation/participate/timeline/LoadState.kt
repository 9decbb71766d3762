/*
 * Closed set of three loading phases, each a stateless singleton object.
 */
package com.torberex.presentation.participate.timeline

sealed class LoadState {
    data object Loading : LoadState()
    data object Loaded : LoadState()
    data object Refreshing : LoadState()
}
