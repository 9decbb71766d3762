/*
 * Converts a Long by dividing by 1000 in double precision, so 1500 gives 1.5f.
 */
package com.torberex.presentation.common.ext

fun Long.toFloatSec() = (this / 1000.0).toFloat()
