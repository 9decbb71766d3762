package com.torberex.design.compose.theme

import androidx.compose.ui.graphics.Color

// Palette: the hues and steps of the design R colours (blue_05 ... gray_60 ...), 05 lightest.
val Blue05 = Color(0xFFEEF4FF)
val Blue20 = Color(0xFFB4CDFF)
val Blue60 = Color(0xFF2F6BEA)
val Blue90 = Color(0xFF0B1F4D)

val Green05 = Color(0xFFEBF9F1)
val Green50 = Color(0xFF2DB36F)
val Green60 = Color(0xFF23935A)

val Grey10 = Color(0xFFEDEDF0)
val Grey20 = Color(0xFFDADADF)
val Grey30 = Color(0xFFC2C2C9)
val Grey40 = Color(0xFFA3A3AC)
val Grey60 = Color(0xFF6B6B75)

val Red05 = Color(0xFFFFF0EF)
val Red40 = Color(0xFFFF6B61)
val Red50 = Color(0xFFF2433A)
val Red60 = Color(0xFFD6302A)

val Orange40 = Color(0xFFFFA340)
