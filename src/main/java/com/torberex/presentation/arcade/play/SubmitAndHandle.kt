/*
 * Runs the submit use case and routes its outcome: failures leave as exceptions for the caller,
 * rejections become a submission effect, and replacements go through verification.
 */
package com.torberex.presentation.arcade.play

import com.torberex.domain.usecase.arcade.SubmitArcadeCardUseCase.Submission
import com.torberex.domain.usecase.arcade.SubmitArcadeCardUseCase.SubmitParams

import result.Result
import arcade.SubmitOutcome

// Submits the card; a failed result is rethrown, a replacement play is verified and applied.
internal suspend fun ArcadePlayHostViewModel.submitAndHandle(submission: Submission, isPending: Boolean) {
    when (val result = useCase().execute(SubmitParams(submission, isPending))) {
        is Result.Failure -> throw result.exception
        is Result.Success -> when (val outcome = result.value) {
            is SubmitOutcome.Rejected -> sendEffect {
                // The effect is built from the submission that was sent, not from the rejected
                // outcome, which carries nothing used here.
                ArcadePlayEffect.Submit.submissionEffect(
                    ArcadePlayEffect.Submit.submissionState(submission)
                )
            }
            is SubmitOutcome.Replaced -> verifyAndReplace(outcome.replacement)
        }
    }
}
