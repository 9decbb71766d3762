/*
 * The result of a user lookup: either a signed-in profile or the guest singleton.
 */
package com.torberex.data.datasource.cache

import com.torberex.data.repository.user.model.MeResponse

sealed interface UserState {
    data class SignIn(val me: MeResponse) : UserState
    object Guest : UserState
}
