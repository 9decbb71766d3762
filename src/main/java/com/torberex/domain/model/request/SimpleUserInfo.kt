/*
 * Holds a user's id, name and photo URL as immutable, serializable values.
 */
package com.torberex.domain.model.request

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class SimpleUserInfo(
    val id: Long,
    val name: String,
    val photoUrl: String
) : DomainModel, Serializable
