/*
 * Converts the checksum reply into its domain entity, passing the string unchanged.
 */
@file:JvmName("AuthCheckSumResponseKt")

package com.torberex.data.model.remote

import com.torberex.domain.model.auth.CheckSumEntity

fun AuthCheckSumResponse.toDomain(): CheckSumEntity {
    return CheckSumEntity(checksum)
}
