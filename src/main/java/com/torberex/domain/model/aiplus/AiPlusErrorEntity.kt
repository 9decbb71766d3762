/*
 * Serializable domain model carrying a numeric error code together with its message text.
 */
package com.torberex.domain.model.aiplus

import com.torberex.domain.model.DomainModel
import java.io.Serializable

data class AiPlusErrorEntity(
    val errorCode: Int,
    val errorMessage: String
) : DomainModel, Serializable
