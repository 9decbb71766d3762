@file:JvmName("ConstKt")

package com.torberex.presentation.common

import com.torberex.presentation.common.lite.Point

val appName: String = "Polyglot"

val FreePoint = Point(type = Point.Type.FREE, amount = 0)

/**
 * FreePoint is always index 0, followed by each listed value as RECOMMEND in order, 16 entries in
 * all.
 */
val LiteRequestPointList: List<Point> = buildList<Point> {
    add(FreePoint)

    addAll(
        Const.LITE_REQUEST_POINT_LIST.map { point ->
            Point(
                type = Point.Type.RECOMMEND,
                amount = point
            )
        }
    )
}

val HELP_EMAIL = "help@support.example"
