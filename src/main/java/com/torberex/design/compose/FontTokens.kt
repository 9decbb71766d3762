package com.torberex.design.compose

import androidx.compose.ui.unit.TextUnit

// The same sizes under the lower-case names that screens import;
// a file of their own, since beside the upper-case names one file class would hold clashing JVM getters.
val font20: TextUnit = Font20
val font30: TextUnit = Font30
val font40: TextUnit = Font40
val font50: TextUnit = Font50
