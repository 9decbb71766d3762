/*
 * Holds the state of the point-option screen. Every text, visibility flag and enable flag is a
 * getter computed from the stored fields, chiefly selectedPoint, argument and the point counts.
 * pointDescriptionErrorText drives the others: when it is non-null, both description texts are
 * hidden and Next is disabled. pointUiModel turns the raw pointItem amounts into typed options by
 * comparing each one with recommendPoint.
 */
package com.torberex.presentation.request.point

import com.torberex.core.mvi.ViewState
import com.torberex.domain.model.user.UserTypeEntity
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.toPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.lite.LiteRequestArgument
import com.torberex.presentation.common.lite.Point

data class RequestPointOptionState(
    val argument: LiteRequestArgument = LiteRequestArgument.None,
    val userTypeEntity: UserTypeEntity = UserTypeEntity.COMMON,
    val availablePoint: Int = 0,
    val pointItem: List<Int> = listOf(),
    val selectedPoint: Point = Point(type = Point.Type.FREE, amount = 0),
    val availableFreeCount: Int = 0,
    val recommendPoint: Int = 0,
    val freePoint: Int = 0,
    private val _isSecretRequest: Boolean = false,
    val isPointShortage: Boolean = false,
) : ViewState {
    /**
     * True only for a paid selection the balance cannot cover. For example, availablePoint 50 with
     * a RECOMMEND amount of 100 gives true. A FREE selection never counts as lacking.
     */
    val lackPoint: Boolean
        get() = this.availablePoint < selectedPoint.amount &&
            !isFreeRequest

    val availablePointText: String
        get() = availablePoint.toPoint()

    private val availableFreeRequestText: String
        get() {
            return if(argument is LiteRequestArgument.Proofread) {
                "${LangSet["free_req_counts_pf"]} : $availableFreeCount"
            } else {
                "${LangSet["free_req_counts"]} : $availableFreeCount"
            }
        }

    /**
     * Text and Proofread requests get 2, and every other argument gets 1. The number is
     * substituted into the cr_option_resend_n template.
     */
    private val resendOptionCount: Int
        get() {
            return when(argument) {
                is LiteRequestArgument.Text, is LiteRequestArgument.Proofread -> 2
                else -> 1
            }
        }

    val reRequestCountText: String
        get() = LangSet["cr_option_resend_n"].replaceLangSet(resendOptionCount.toString())

    /**
     * Non-null only when FREE is selected and the argument is a Proofread whose content is longer
     * than 400 characters. A 401-character text returns the limit message, while exactly 400
     * returns null.
     */
    val pointDescriptionErrorText: String?
        get() {
            val message = LangSet["cwd_req_point_free_limit_txt"]

            when(selectedPoint.type) {
                Point.Type.FREE -> {
                    when(argument) {
                        // Free proofread requests allow at most 400 characters
                        is LiteRequestArgument.Proofread -> {
                            if (argument.content.length > 400) {
                                return message
                            }
                        }
                        else -> Unit
                    }
                }
                else -> Unit
            }

            return null
        }

    val visiblePointDescriptionErrorText: Boolean
        get() = pointDescriptionErrorText != null

    /**
     * FREE shows a description only while hasFreeRequest is true. UNDER_RECOMMEND inserts
     * recommendPoint into its template. OVER_RECOMMEND falls through to the empty string.
     */
    val pointDescriptionText: String
        get() {
            return when (selectedPoint.type) {
                Point.Type.FREE -> if (hasFreeRequest) {
                    if(argument is LiteRequestArgument.Proofread) {
                        LangSet["free_req_desc_pf"]
                    } else {
                        LangSet["free_req_desc"]
                    }
                } else {
                    ""
                }
                Point.Type.UNDER_RECOMMEND -> {
                    val description = if(argument is LiteRequestArgument.Proofread) { LangSet["plz_sel_pt_pf"] } else { LangSet["plz_sel_pt"] }
                    description.replaceLangSet(recommendPoint.toString())
                }
                Point.Type.RECOMMEND -> LangSet["rec_point_feedback"]
                else -> ""
            }
        }


    /**
     * Hidden whenever the error text is visible, so the error replaces the description instead of
     * appearing beside it.
     */
    val visiblePointDescriptionText: Boolean
        get() = pointDescriptionText.isNotBlank() && !visiblePointDescriptionErrorText

    /**
     * For FREE, shows the remaining free count if any is left and a "not available" text
     * otherwise. Every paid type shows the same points guide.
     */
    val pointSubDescriptionText: String
        get() {
            return when (selectedPoint.type) {
                Point.Type.FREE -> {
                    if (hasFreeRequest) {
                        availableFreeRequestText
                    } else {
                        if(argument is LiteRequestArgument.Proofread) { LangSet["not_avail_free_req_pf"] } else { LangSet["not_avail_free_req"] }
                    }
                }
                else -> {
                    if (argument is LiteRequestArgument.Proofread) { LangSet["prf_pts_guide"] } else { LangSet["cr_point_desc"] }
                }
            }
        }
    val visiblePointSubDescriptionText: Boolean
        get() = pointSubDescriptionText.isNotBlank() && !visiblePointDescriptionErrorText

    /**
     * Any non-zero count counts as having a free request, not only positive counts.
     */
    private val hasFreeRequest: Boolean
        get() = availableFreeCount != 0

    val isFreeRequest: Boolean get() {
        return selectedPoint.type == Point.Type.FREE
    }

    val isOverPoint: Boolean get() {
        return when (selectedPoint.type) {
            Point.Type.RECOMMEND, Point.Type.OVER_RECOMMEND -> true
            else -> false
        }
    }

    /**
     * The stored flag only takes effect for RECOMMEND or OVER_RECOMMEND. For FREE or
     * UNDER_RECOMMEND the result is false even when the flag is set.
     */
    val isSecretRequest: Boolean get() {
        return _isSecretRequest && isOverPoint
    }

    /**
     * A FREE pick needs a non-zero free count, and a paid pick needs enough points. Any visible
     * error also blocks Next. For example, FREE with availableFreeCount 0 gives false.
     */
    val isNextEnable: Boolean get() {
        val freePointCondition = !isFreeRequest || availableFreeCount != 0
        val pointCondition = isFreeRequest || !lackPoint
        val contentCondition = !visiblePointDescriptionErrorText

        return freePointCondition && pointCondition && contentCondition
    }

    /**
     * With recommendPoint 100 and pointItem [50, 100, 150], the options are typed UNDER_RECOMMEND,
     * RECOMMEND and OVER_RECOMMEND, in list order. For COMMON users a FREE option with amount
     * freePoint comes first.
     */
    val pointUiModel: List<Point>
        get() {
            return buildList {
                if (userTypeEntity == UserTypeEntity.COMMON) {
                    add(Point(type = Point.Type.FREE, amount = freePoint))
                }
                addAll(pointItem.map { point ->
                    Point(
                        type = when {
                            point == recommendPoint -> {
                                Point.Type.RECOMMEND
                            }
                            point < recommendPoint -> {
                                Point.Type.UNDER_RECOMMEND
                            }
                            else -> {
                                Point.Type.OVER_RECOMMEND
                            }
                        },
                        amount = point
                    )
                })
            }
        }
}
