/*
 * Represents a profile as hidden (Invisible) or shown with a user's id, name and photo URL, and
 * isVisible is true only for the shown case.
 */
package com.torberex.presentation.archive.model

import com.torberex.domain.model.request.SimpleUserInfo

sealed class ProfileUiModel {

    val isVisible: Boolean
        get() = this is UserInfo

    object Invisible : ProfileUiModel()

    data class UserInfo(
        val userId: Long,
        val userName: String,
        val photoUrl: String
    ) : ProfileUiModel()
}

/**
 * Copies id, name and photoUrl field by field into the shown case.
 */
fun SimpleUserInfo.profileUiModel() = ProfileUiModel.UserInfo(
    userId = id,
    userName = name,
    photoUrl = photoUrl
)
