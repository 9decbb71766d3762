/*
 * Wraps one Long value, saId, as a captcha's domain result.
 */
package com.torberex.domain.model.auth

import com.torberex.domain.model.DomainModel

data class CaptchaResult(val saId: Long) : DomainModel
