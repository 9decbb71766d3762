/*
 * Wraps one checksum String as an inline DomainModel value class.
 */
package com.torberex.domain.model.auth

import com.torberex.domain.model.DomainModel

@JvmInline
value class CheckSum(val checkSum: String) : DomainModel
