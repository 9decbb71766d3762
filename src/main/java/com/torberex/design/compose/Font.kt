/*
 * Defines a fixed ladder of text sizes in sp, growing from 11sp at Font05 to 48sp at Font90.
 */
package com.torberex.design.compose

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

val Font05: TextUnit = 11.sp
val Font10: TextUnit = 12.sp
val Font20: TextUnit = 14.sp
val Font30: TextUnit = 16.sp
val Font40: TextUnit = 18.sp
val Font50: TextUnit = 24.sp
val Font60: TextUnit = 28.sp
val Font70: TextUnit = 32.sp
val Font80: TextUnit = 36.sp
val Font90: TextUnit = 48.sp
