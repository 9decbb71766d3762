/*
 * Models a profile area that is either hidden or shows one user's details.
 */
package com.torberex.presentation.common.model

sealed class ProfileUiModel {
    /**
     * Only UserInfo counts as visible.
     */
    fun isVisible() = this is UserInfo

    object Invisible : ProfileUiModel()
    data class UserInfo(val userId: Long, val userName: String, val photoUrl: String) : ProfileUiModel()
}
