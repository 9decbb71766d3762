package com.torberex.design.compose.theme

// The same palette under the lower-case names that most screens import;
// a file of their own, since beside the upper-case names one file class would hold clashing JVM getters.
val blue05 = Blue05
val blue60 = Blue60
val blue90 = Blue90
val green05 = Green05
val green50 = Green50
val green60 = Green60
val grey10 = Grey10
val grey20 = Grey20
val grey30 = Grey30
val grey40 = Grey40
val grey60 = Grey60
val red05 = Red05
val red40 = Red40
val red50 = Red50
val red60 = Red60
val orange40 = Orange40
