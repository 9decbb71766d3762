/*
 * A submission outcome is either a stateless warning object or Submitted, which carries the
 * resulting ArcadePlayInfoEntity.
 */
package com.torberex.domain.model.arcade

import com.torberex.domain.model.DomainModel

sealed interface SubmissionProgressEntity : DomainModel {
    data object SubmissionWarningEntity : SubmissionProgressEntity
    data class Submitted(
        val playInfo: ArcadePlayInfoEntity
    ) : SubmissionProgressEntity
}
