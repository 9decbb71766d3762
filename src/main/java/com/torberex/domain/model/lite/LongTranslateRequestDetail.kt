/*
 * Immutable domain value that bundles a request's detail with its machine translations and
 * comments.
 */
package com.torberex.domain.model.lite

import com.torberex.domain.model.DomainModel

/**
 * Both lists are stored as given, with no sorting or filtering.
 */
data class LongTranslateRequestDetail(
    val content: TranslateRequestDetail,
    val machineTranslate: List<MachineTranslateResult>,
    val commentList: List<Comment>,
) : DomainModel
