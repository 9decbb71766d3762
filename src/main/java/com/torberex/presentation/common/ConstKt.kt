@file:JvmName("ConstKt")

package com.torberex.presentation.common

import com.torberex.presentation.common.lite.Point

val appName: String = "Polyglot"

val freePoint = Point(type = Point.Type.FREE, amount = 0)

/**
 * freePoint is always index 0, followed by each listed value as RECOMMEND in order, 16 entries in
 * all.
 */
val liteRequestPointList: List<Point> = buildList<Point> {
    add(freePoint)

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
