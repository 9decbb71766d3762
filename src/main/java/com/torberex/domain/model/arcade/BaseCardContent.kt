/*
 * Read-only properties that any implementing class must expose; submissionSetEntity and
 * failReasonLangSetKey may be null.
 */
package com.torberex.domain.model.arcade

interface BaseCardContent {
    val code: String
    val srcLanguageId: Int
    val dstLanguageId: Int
    val text: String
    val submissionSetEntity: SubmissionSetEntity?
    val failReasonLangSetKey: String?
}
