/*
 * Closed set of apply states; only Failed carries data, an hour and minutes.
 */
package com.torberex.domain.model.test

sealed interface ApplyTestState {
    object Idle : ApplyTestState
    object InProgress : ApplyTestState
    data class Failed(val hour: Int, val minutes: Int): ApplyTestState
}
