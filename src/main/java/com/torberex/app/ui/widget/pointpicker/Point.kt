/*
 * Tags an integer point amount with one of five categories.
 */
package com.torberex.app.ui.widget.pointpicker

data class Point(val type: Type, val amount: Int) {
    enum class Type {
        FREE, UNDER_RECOMMEND, RECOMMEND, OVER_RECOMMEND, RESEND
    }
}
