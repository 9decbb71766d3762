package com.torberex.design.compose.theme

// The same tokens under the lower-case names that the components and screens import;
// a file of their own, since beside the upper-case names one file class would hold clashing JVM getters.
val defaultElevation = DefaultElevation

val space2 = Space2
val space4 = Space4
val space5 = Space5
val space8 = Space8
val space9 = Space9
val space12 = Space12
val space13 = Space13
val space16 = Space16
val space17 = Space17
val space24 = Space24

val icon16 = Icon16
val icon24 = Icon24
val icon32 = Icon32
val icon50 = Icon50
val icon70 = Icon70

val radius4 = Radius4
val radius8 = Radius8
val radius100 = Radius100

val minWidthButtonXS = MinWidthButtonXS
val minWidthButtonS = MinWidthButtonS
val minWidthButtonM = MinWidthButtonM
val minWidthButtonL = MinWidthButtonL

val maxWidthButtonXS = MaxWidthButtonXS
val maxWidthButtonS = MaxWidthButtonS
val maxWidthButtonM = MaxWidthButtonM
val maxWidthButtonL = MaxWidthButtonL

val maxHeightInputField = MaxHeightInputField

val outLinedButtonStroke = OutLinedButtonStroke
