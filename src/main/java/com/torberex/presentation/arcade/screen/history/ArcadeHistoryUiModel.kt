/*
 * Turns an arcade history record into one of several UI model subtypes, picked by the kind of card
 * content, and derives everything a history row shows from a few stored fields. The base class
 * computes status text, colors, icons, point badge, tag text and visibility flags as getters over
 * `status`, `cardType`, `qcResult`, `point` and `content`. The extension `toUiModel` at the bottom
 * does the mapping: text content splits further into `Proofread` or `Text`, and `Chat` and `Video`
 * carry extra fields. Because `status` is a `var` and every derived value is a getter, changing
 * `status` on an existing item changes what it renders without rebuilding it.
 */
package com.torberex.presentation.arcade.screen.history

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.torberex.design.system.R
import com.torberex.domain.enums.ArcadeQcResult
import com.torberex.domain.enums.ArcadeQcType
import com.torberex.domain.enums.ArcadeStatus
import com.torberex.domain.model.arcade.ArcadeCardContentEntity
import com.torberex.domain.model.arcade.ArcadeCardTypeEntity
import com.torberex.presentation.arcade.model.PlayerVideoState
import com.torberex.presentation.arcade.model.VideoMode
import com.torberex.presentation.common.ext.toSymbolPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.domain.model.arcade.ArcadeHistoryEntity

/**
 * Each subtype narrows `content` to its own content class, so code that holds a subtype can reach
 * content-specific fields without casting.
 */
sealed class ArcadeHistoryUiModel {
    abstract val id: Long
    abstract val cardType: ArcadeCardTypeEntity
    abstract val qcType: ArcadeQcType
    /**
     * A `var`, so it can be changed in place. Every status-based getter below reads it again on
     * each access, so nothing needs recomputing after a change.
     */
    abstract var status: ArcadeStatus
    abstract val qcResult: ArcadeQcResult
    abstract val point: Int
    abstract val content: ArcadeCardContentEntity
    abstract val denyReason: String?
    abstract val isLayoutRtl: Boolean

    /**
     * `MachineTranslation` is shown with the same text as `Fail`. Statuses not listed here fall to
     * the last branch.
     */
    val statusText: String
        get() = when (status) {
            ArcadeStatus.Pending -> LangSet["status_pending"]
            ArcadeStatus.Pass -> LangSet["status_pass"]
            ArcadeStatus.Fail, ArcadeStatus.MachineTranslation -> LangSet["status_fail"]
            ArcadeStatus.ObjectionAccept -> LangSet["objection_accepted"]
            ArcadeStatus.ObjectionDeny -> LangSet["objection_rejected"]
            ArcadeStatus.ObjectionPending -> LangSet["objection_pending"]
            else -> LangSet[""]
        }

    val statusTextColorRes: Int
        /**
         * Statuses are grouped into three colors: waiting states (`Pending`, `ObjectionPending`)
         * are secondary, successes (`Pass`, `ObjectionAccept`) are blue, and failures (`Fail`,
         * `MachineTranslation`, `ObjectionDeny`) are red. Any other status gets the secondary
         * color.
         */
        @ColorRes get() = when (status) {
            ArcadeStatus.Pending, ArcadeStatus.ObjectionPending -> R.color.label_on_bg_secondary
            ArcadeStatus.Pass, ArcadeStatus.ObjectionAccept -> R.color.system_blue
            ArcadeStatus.Fail, ArcadeStatus.MachineTranslation, ArcadeStatus.ObjectionDeny -> R.color.system_red
            else -> R.color.label_on_bg_secondary
        }

    /**
     * Each objection status reuses the icon of its plain counterpart: waiting, check or close.
     * Statuses not listed here return null, so the view must handle the case with no icon.
     */
    val statusDrawableRes: Int?
        @DrawableRes get() = when (status) {
            ArcadeStatus.Pending -> com.torberex.design.resource.R.drawable.ic_waiting_12dp
            ArcadeStatus.Pass -> com.torberex.design.resource.R.drawable.ic_checked_blue_12dp
            ArcadeStatus.Fail, ArcadeStatus.MachineTranslation -> com.torberex.design.resource.R.drawable.ic_close_red_12dp
            ArcadeStatus.ObjectionPending -> com.torberex.design.resource.R.drawable.ic_waiting_12dp
            ArcadeStatus.ObjectionAccept -> com.torberex.design.resource.R.drawable.ic_checked_blue_12dp
            ArcadeStatus.ObjectionDeny -> com.torberex.design.resource.R.drawable.ic_close_red_12dp
            else -> null
        }

    /**
     * `Translate`, `Dictation` and `Chat` are matched by equality, while `QC` and `ImageCollect`
     * are matched with `is`, so any instance of those types matches. The first matching branch
     * wins. Unknown types give an empty string rather than a lookup.
     */
    val cardTagText: String
        get() = when {
            (cardType == ArcadeCardTypeEntity.Translate) -> LangSet["translation"]
            (cardType == ArcadeCardTypeEntity.Dictation) -> LangSet["dictation"]
            (cardType == ArcadeCardTypeEntity.Chat) -> LangSet["conversation"]
            (cardType is ArcadeCardTypeEntity.QC) -> LangSet["editing"]
            (cardType is ArcadeCardTypeEntity.ImageCollect) -> LangSet["ac_imgcol_image_collection_ttl"]
            else -> ""
        }

    val pointText: String
        get() = point.toSymbolPoint()

    /**
     * Returns a drawable, chosen by inclusive upper bounds. For example, 200 maps to low, 201 and
     * 500 to middle, 1000 to strong, and 1001 to strongest. Zero and negative points map to low.
     */
    val pointBackgroundColorRes: Int
        @DrawableRes get() = when {
            (point <= 200) -> com.torberex.design.resource.R.drawable.bg_points_arcade_low
            (point <= 500) -> com.torberex.design.resource.R.drawable.bg_points_arcade_middle
            (point <= 1_000) -> com.torberex.design.resource.R.drawable.bg_points_arcade_strong
            else -> com.torberex.design.resource.R.drawable.bg_points_arcade_strongest
        }

    val contentText: String
        get() = content.text

    val contentTextColorRes: Int
        @ColorRes get() = R.color.label_on_bg_primary

    /**
     * Whitespace-only text counts as blank and hides the content.
     */
    val visibleContentText: Boolean
        get() = contentText.isNotBlank()

    /**
     * The `when` has no `else`, so it must stay exhaustive over `ArcadeQcResult`. A new constant
     * will not compile until it is handled here.
     */
    val qcResultIconRes: Int?
        @DrawableRes get() = when (qcResult) {
            ArcadeQcResult.Good -> com.torberex.design.resource.R.drawable.ic_arcade_qc_good_16dp
            ArcadeQcResult.NotBad -> com.torberex.design.resource.R.drawable.ic_arcade_qc_notbad_16dp
            ArcadeQcResult.Bad -> com.torberex.design.resource.R.drawable.ic_arcade_qc_bad_16dp
            ArcadeQcResult.Nothing -> null
        }

    /**
     * The QC area shows when there is a QC grade or a submission source text. Even then, it is
     * hidden for machine-translation results and for an `ImageCollect` card type, which is checked
     * by equality here.
     */
    val visibleQcLayout: Boolean
        get() = (qcResult != ArcadeQcResult.Nothing || visibleQcText) &&
                status != ArcadeStatus.MachineTranslation &&
                cardType != ArcadeCardTypeEntity.ImageCollect

    /**
     * Any null along the safe-call chain gives false.
     */
    private val visibleQcText: Boolean
        get() = content.submissionSetEntity?.source?.content != null

    val visibleMtContent: Boolean
        get() = status == ArcadeStatus.MachineTranslation

    /**
     * Only `Fail` offers an objection. `MachineTranslation` does not, even though it shares the
     * fail text and color.
     */
    val visibleObjection: Boolean
        get() = status == ArcadeStatus.Fail

    /**
     * Pairs with `denyReason`. Depending on the mapping branch, `denyReason` may be null or an
     * empty string, so the view should handle both.
     */
    val visibleDenyReason: Boolean
        get() = status == ArcadeStatus.ObjectionDeny

    data class Text(
        override val id: Long,
        override val cardType: ArcadeCardTypeEntity,
        override val qcType: ArcadeQcType,
        override var status: ArcadeStatus,
        override val qcResult: ArcadeQcResult,
        override val point: Int,
        override val content: ArcadeCardContentEntity.Text,
        override val denyReason: String?,
        override val isLayoutRtl: Boolean,
    ) : ArcadeHistoryUiModel()

    /**
     * Also built for image content whatever the card type, since the mapper picks this subtype
     * from the content class alone.
     */
    data class Image(
        override val id: Long,
        override val cardType: ArcadeCardTypeEntity,
        override val qcType: ArcadeQcType,
        override var status: ArcadeStatus,
        override val qcResult: ArcadeQcResult,
        override val point: Int,
        override val content: ArcadeCardContentEntity.Image,
        override val denyReason: String?,
        override val isLayoutRtl: Boolean,
    ) : ArcadeHistoryUiModel() {

        val imgUrl: String
            get() = content.imageUrl
    }

    data class ImageCollect(
        override val id: Long,
        override val cardType: ArcadeCardTypeEntity,
        override val qcType: ArcadeQcType,
        override var status: ArcadeStatus,
        override val qcResult: ArcadeQcResult,
        override val point: Int,
        override val content: ArcadeCardContentEntity.ImageCollect,
        override val denyReason: String?,
        override val isLayoutRtl: Boolean,
    ) : ArcadeHistoryUiModel() {

        val imgUrl: String
            get() = content.imageUrl
    }

    /**
     * `playerVideoState` does not come from the entity. Every mapping therefore starts in mini
     * mode, and the state is mutated later in place. It is a constructor property, so it takes
     * part in `equals` and `copy`.
     */
    data class Video(
        override val id: Long,
        override val cardType: ArcadeCardTypeEntity,
        override val qcType: ArcadeQcType,
        override var status: ArcadeStatus,
        override val qcResult: ArcadeQcResult,
        override val point: Int,
        override val content: ArcadeCardContentEntity.Video,
        override val denyReason: String?,
        override val isLayoutRtl: Boolean,
        var playerVideoState: PlayerVideoState = PlayerVideoState(currentMode = VideoMode.MiniMode)
    ) : ArcadeHistoryUiModel()

    /**
     * `qcAdditionalPoints` comes from `point.additional`, which only this subtype keeps.
     * `failReasonLangSet` holds the content's fail-reason key as given.
     */
    data class Chat(
        override val id: Long,
        override val cardType: ArcadeCardTypeEntity,
        override val qcType: ArcadeQcType,
        override var status: ArcadeStatus,
        override val qcResult: ArcadeQcResult,
        override val point: Int,
        override val content: ArcadeCardContentEntity.Chat,
        override val denyReason: String?,
        override val isLayoutRtl: Boolean,
        val qcAdditionalPoints: Int,
        val failReasonLangSet: String?,
    ) : ArcadeHistoryUiModel() {

        /**
         * Needs both a `Chat` card type and a status other than `Pending`, so `ObjectionPending`
         * and every final status still show the QC result.
         */
        val visibleQcResultLayout: Boolean
            get() = cardType is ArcadeCardTypeEntity.Chat && status != ArcadeStatus.Pending
    }

    data class Proofread(
        override val id: Long,
        override val cardType: ArcadeCardTypeEntity,
        override val qcType: ArcadeQcType,
        override var status: ArcadeStatus,
        override val qcResult: ArcadeQcResult,
        override val point: Int,
        override val content: ArcadeCardContentEntity.Text,
        override val denyReason: String?,
        override val isLayoutRtl: Boolean,
    ) : ArcadeHistoryUiModel() {

        /**
         * Same rule as in `Chat`, but keyed on a `QC` card type. `toUiModel` only builds this
         * subtype when that holds, so in practice the check reduces to the status test.
         */
        val visibleQcResultLayout: Boolean
            get() = cardType is ArcadeCardTypeEntity.QC && status != ArcadeStatus.Pending
    }

    /**
     * Keeps the base content type, so none of the content-specific fields are available on this
     * subtype.
     */
    data class Undefined(
        override val id: Long,
        override val cardType: ArcadeCardTypeEntity,
        override val qcType: ArcadeQcType,
        override var status: ArcadeStatus,
        override val qcResult: ArcadeQcResult,
        override val point: Int,
        override val content: ArcadeCardContentEntity,
        override val denyReason: String?,
        override val isLayoutRtl: Boolean,
    ) : ArcadeHistoryUiModel()
}


/**
 * `isLayoutRtl` is passed in rather than read from the entity, and is copied unchanged into every
 * subtype. `point` is flattened to `point.amount` everywhere.
 */
fun ArcadeHistoryEntity.toUiModel(isLayoutRtl: Boolean): ArcadeHistoryUiModel {
    // Binding `content` to a local lets each branch smart-cast it to the matched subclass when
    // passing it on. The `when` is used as the return value, so it must cover every content
    // subclass.
    return when (val content = content) {
        is ArcadeCardContentEntity.Video -> {
            // In this branch and the next two, `denyReason` becomes an empty string when there is
            // no objection, instead of null.
            ArcadeHistoryUiModel.Video(
                id = id,
                cardType = cardType,
                qcType = qcType,
                status = status,
                qcResult = qcResult,
                point = point.amount,
                content = content,
                denyReason = objection?.reason.orEmpty(),
                isLayoutRtl = isLayoutRtl,
            )
        }

        is ArcadeCardContentEntity.Image -> {
            ArcadeHistoryUiModel.Image(
                id = id,
                cardType = cardType,
                qcType = qcType,
                status = status,
                qcResult = qcResult,
                point = point.amount,
                content = content,
                denyReason = objection?.reason.orEmpty(),
                isLayoutRtl = isLayoutRtl,
            )
        }

        is ArcadeCardContentEntity.Chat -> {
            ArcadeHistoryUiModel.Chat(
                id = id,
                cardType = cardType,
                qcType = qcType,
                status = status,
                qcResult = qcResult,
                point = point.amount,
                content = content,
                denyReason = objection?.reason.orEmpty(),
                isLayoutRtl = isLayoutRtl,
                qcAdditionalPoints = point.additional,
                failReasonLangSet = content.failReasonLangSetKey,
            )
        }

        is ArcadeCardContentEntity.Text -> {
            // Text content becomes `Proofread` only when the card type is `QC` and the QC type is
            // `Proofread`. Every other text card, including `QC` with another QC type, becomes
            // `Text`.
            if (cardType is ArcadeCardTypeEntity.QC && qcType is ArcadeQcType.Proofread) {
                ArcadeHistoryUiModel.Proofread(
                    id = id,
                    cardType = cardType,
                    qcType = qcType,
                    status = status,
                    qcResult = qcResult,
                    point = point.amount,
                    content = content,
                    denyReason = objection?.reason,
                    isLayoutRtl = isLayoutRtl,
                )
            } else {
                // Here, as in `Proofread` and `Undefined`, a missing objection leaves `denyReason`
                // null.
                ArcadeHistoryUiModel.Text(
                    id = id,
                    cardType = cardType,
                    qcType = qcType,
                    status = status,
                    qcResult = qcResult,
                    point = point.amount,
                    content = content,
                    denyReason = objection?.reason,
                    isLayoutRtl = isLayoutRtl,
                )
            }
        }

        is ArcadeCardContentEntity.ImageCollect -> {
            // This branch fills `denyReason` from the content's fail-reason key and ignores
            // `objection` entirely.
            ArcadeHistoryUiModel.ImageCollect(
                id = id,
                cardType = cardType,
                qcType = qcType,
                status = status,
                qcResult = qcResult,
                point = point.amount,
                content = content,
                denyReason = content.failReasonLangSetKey,
                isLayoutRtl = isLayoutRtl,
            )
        }

        is ArcadeCardContentEntity.Undefined -> ArcadeHistoryUiModel.Undefined(
            id = id,
            cardType = cardType,
            qcType = qcType,
            status = status,
            qcResult = qcResult,
            point = point.amount,
            content = content,
            denyReason = objection?.reason,
            isLayoutRtl = isLayoutRtl,
        )
    }
}
