/*
 * Describes one chat row. Implementers supply the text, colours, gravity and direction, and the
 * default getters work out alignment, margins and talker gravity from layoutGravity and
 * isLayoutRtl.
 */
package com.torberex.presentation.arcade.model.chat

import android.view.Gravity
import com.torberex.design.system.ext.toPx

interface ArcadeChatUiModel {
    val message: String
    val talker: String
    val backgroundRes: Int
    val textColorRes: Int
    val talkerTextColor: Int
    val layoutGravity: Int
    val isLayoutRtl: Boolean

    val messageLayout get() = if (isLayoutRtl) 4 else 3

    /**
     * Every gravity other than START, including END, gives an alignment of 1.
     */
    val layoutAlign: Float
        get() = if (layoutGravity == Gravity.START) 0f else 1f

    /**
     * Only the side away from the bubble gets the 56 offset. For example, START gives start 0 and
     * end 56.
     */
    val layoutMarginStart: Int
        get() = (if (layoutGravity == Gravity.START) 0 else 56).toPx()

    val layoutMarginEnd: Int
        get() = (if (layoutGravity == Gravity.START) 56 else 0).toPx()

    // In RTL layouts the talker label is placed on the side opposite to the layout gravity.
    val talkerGravity: Int
        get() = if (isLayoutRtl) {
            if (layoutGravity == Gravity.START) {
                Gravity.END
            } else if (layoutGravity == Gravity.END) {
                Gravity.START
            } else {
                // Gravities other than START and END, such as CENTER, pass through unchanged.
                layoutGravity
            }
        } else {
            layoutGravity
        }
}
