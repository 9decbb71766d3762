/*
 * Maps a bank response to BankEntity, dropping its status.
 */
package com.torberex.data.model.remote.util

import com.torberex.domain.model.util.BankEntity

fun BankResponse.toDomain(): BankEntity {
    return BankEntity(
        code = code,
        name = name
    )
}
