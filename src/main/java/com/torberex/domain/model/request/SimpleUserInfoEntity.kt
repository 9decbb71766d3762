/*
 * Immutable summary of a user's id, name and photo URL that also implements java.io.Serializable.
 */
package com.torberex.domain.model.request

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class SimpleUserInfoEntity(
    val id: Long,
    val name: String,
    val photoUrl: String
) : DomainModel, Serializable
