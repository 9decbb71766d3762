/*
 * Translates each message key through LangSet and joins the results with spaces.
 */
package com.torberex.presentation.common

import com.torberex.presentation.common.langset.LangSet

fun Warnings.parseWarningText(): String =
    message.joinToString(separator = " ") { string -> LangSet.get(string) }
