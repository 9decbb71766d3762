/*
 * Wraps a checksum string in its own domain type, which is inlined wherever the compiler can.
 */
package com.torberex.domain.model.auth

import com.torberex.domain.model.DomainModel

@JvmInline
value class CheckSumEntity(val checkSum : String) : DomainModel
