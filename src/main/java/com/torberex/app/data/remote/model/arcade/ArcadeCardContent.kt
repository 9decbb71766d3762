/*
 * Converts card content responses into the Content2 variant that matches the content code, and
 * each branch fills in the shared text, language and submission fields. A source, target or final
 * submission is built only when it has both an id and content. Video info is kept only when all
 * four of its fields exist, and image coordinate lists are flattened into one point list. An
 * unrecognized type falls back to an item that keeps only the text and language ids.
 */
package com.torberex.app.data.remote.model.arcade

import domain.Content2
import domain.ContentType
import domain.Coordinate
import domain.Submission
import domain.VideoContent

fun CardContentResponse.toContent(): Content2 {
    // Any type without its own branch goes to the else case, which drops submissions, the fail
    // reason and all type-specific fields.
    return when (ContentType.fromCode(code)) {
        // For text, the SNS account type and name both come from the same optional snsAccountInfo
        // object.
        ContentType.Text -> Content2.TextItem(
            text = text,
            dstLangId = dstLangId,
            srcId = srcLangId,
            srcItem = submissionSet?.source?.toSource(),
            trItem = submissionSet?.target?.toTarget(),
            fixItem = submissionSet?.final?.toFinal(),
            guideMsg = failReason?.langSetKey,
            snsAccountInfo = snsAccountInfo?.type,
            snsAccount = snsAccountInfo?.name
        )
        // A blank or null image URL becomes null, and a null or empty coordinate list gives null
        // areas rather than an empty list.
        ContentType.Image -> Content2.ImageItem2(
            text = text,
            dstLangId = dstLangId,
            srcId = srcLangId,
            srcItem = submissionSet?.source?.toSource(),
            trItem = submissionSet?.target?.toTarget(),
            fixItem = submissionSet?.final?.toFinal(),
            guideMsg = failReason?.langSetKey,
            imageUrl = imageUrl.takeIf { it.isNullOrBlank().not() },
            imageAreas = coordinates.takeIf { it.isNullOrEmpty().not() }?.toBoxPoints()
        )
        // A blank time stamp becomes null, and video info that lacks any required field also
        // becomes null.
        ContentType.Video -> Content2.VideoItem(
            text = text,
            dstLangId = dstLangId,
            srcId = srcLangId,
            srcItem = submissionSet?.source?.toSource(),
            trItem = submissionSet?.target?.toTarget(),
            fixItem = submissionSet?.final?.toFinal(),
            guideMsg = failReason?.langSetKey,
            timeStamp = if (timeStamp.isNullOrBlank()) null else timeStamp,
            videoItem = videoInfo?.toVideoContent()
        )
        ContentType.Chat -> {
            Content2.ChatItem(
                text = text,
                dstLangId = dstLangId,
                srcId = srcLangId,
                srcItem = submissionSet?.source?.toSource(),
                trItem = submissionSet?.target?.toTarget(),
                fixItem = submissionSet?.final?.toFinal(),
                guideMsg = failReason?.langSetKey,
                topic = topic,
                chatList = chatList
            )
        }
        else -> Content2.UnknownItem(
            text = text,
            dstLangId = dstLangId,
            srcId = srcLangId
        )
    }
}

/**
 * All four fields must be non-null; if any one is missing, the whole video is dropped rather than
 * partly filled.
 */
fun VideoContentResponse.toVideoContent(): VideoContent? {
    return if (
        langId != null &&
        sourceType != null &&
        sourceId != null &&
        duration != null
    ) VideoContent(
        langId = langId,
        sourceType = sourceType,
        sourceId = sourceId,
        duration = duration
    ) else null
}

fun SubmissionResponse.toFinal(): Submission.FinalSubmission? {
    return if (id == null || content == null)
        null
    else
        Submission.FinalSubmission(
            id = id,
            content = content
        )
}

fun SubmissionResponse.toSource(): Submission.SourceSubmission? {
    return if (id == null || content == null)
        null
    else
        Submission.SourceSubmission(
            id = id,
            content = content
        )
}

fun SubmissionResponse.toTarget(): Submission.TargetSubmission? {
    return if (id == null || content == null)
        null
    else
        Submission.TargetSubmission(
            id = id,
            content = content
        )
}

/**
 * Flattens the nested coordinate lists into a single list of points.
 */
fun List<List<CoordinateResponse>>.toBoxPoints(): List<Coordinate> =
    flatMap { list ->
        list.map { point ->
            Coordinate(point.x, point.y)
        }
    }
