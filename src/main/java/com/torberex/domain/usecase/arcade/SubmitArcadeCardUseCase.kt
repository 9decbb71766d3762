/*
 * Sends an arcade card submission through ArcadeRepository, gated by a timestamp kept in
 * PreferenceRepository. execute reads the stored time and, if more than a day has passed, stores
 * the current time and returns the warning without submitting. A caller that retries with
 * ignoreAlert set skips the check and submits. The three Submission variants share card ids and
 * points and differ in the answer they carry.
 */
package com.torberex.domain.usecase.arcade

import com.torberex.domain.model.arcade.SubmissionProgressEntity
import com.torberex.domain.repository.ArcadeRepository
import com.torberex.domain.repository.PreferenceRepository
import com.torberex.domain.usecase.CoroutineUseCase
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first

/**
 * Submits an arcade card. Once a day the first submission is held back with a warning instead, and
 * is sent when the user confirms it (ignoreAlert).
 */
class SubmitArcadeCardUseCase @Inject constructor(
    private val arcadeRepository: ArcadeRepository,
    private val preferenceRepository: PreferenceRepository,
    ioDispatcher: CoroutineDispatcher
) : CoroutineUseCase<SubmitArcadeCardUseCase.Params, SubmissionProgressEntity>(ioDispatcher) {

    override suspend fun execute(params: Params): SubmissionProgressEntity {
        // With ignoreAlert set, the stored time is neither read nor written, so a confirmed
        // submission does not restart the day.
        if (!params.ignoreAlert) {
            val now = System.currentTimeMillis()
            // first() takes the currently stored time and stops collecting.
            val lastShownTime = preferenceRepository.getArcadeSubmissionWarningLastShownTime().first()
            // Strictly greater: if the warning was last shown at 1,000 ms, a call at 86,401,000 ms
            // is exactly one interval later and still submits, and one ms later it warns.
            if (now - lastShownTime > WARNING_INTERVAL_MILLIS) {
                // The time is stored before the warning is returned, so a second call within the
                // day submits even without ignoreAlert.
                preferenceRepository.setArcadeSubmissionWarningLastShownTime(now)
                return SubmissionProgressEntity.SubmissionWarningEntity
            }
        }
        return SubmissionProgressEntity.Submitted(arcadeRepository.submitCard(params.submission))
    }

    data class Params(
        val submission: Submission,
        val ignoreAlert: Boolean = false
    )

    sealed interface Submission {
        val cardId: Long
        val feedCardId: Long
        val points: Int

        data class TextParams(
            override val cardId: Long,
            override val feedCardId: Long,
            override val points: Int,
            val submission: String
        ) : Submission

        data class QcParams(
            override val cardId: Long,
            override val feedCardId: Long,
            override val points: Int,
            val submission: String,
            val qcResultCode: String
        ) : Submission

        data class ChatQcParams(
            override val cardId: Long,
            override val feedCardId: Long,
            override val points: Int,
            val qcReasonId: Int
        ) : Submission
    }

    companion object {
        /**
         * 24 h × 60 min × 60 s × 1000 ms.
         */
        private const val WARNING_INTERVAL_MILLIS = 86_400_000L
    }
}
