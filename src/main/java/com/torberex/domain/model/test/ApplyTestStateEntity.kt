/*
 * Closed set of application states; only Failed carries data, an hour and a minutes value.
 */
package com.torberex.domain.model.test

sealed interface ApplyTestStateEntity {
    data object Idle : ApplyTestStateEntity
    data object InProgress : ApplyTestStateEntity
    data class Failed(val hour: Int, val minutes: Int) : ApplyTestStateEntity
}
