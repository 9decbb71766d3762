/*
 * Returns the localized no-self-report text, looked up anew on each call.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.common.langset.LangSet

object ShowBlockTypeSelectorNoSelfReport : () -> String { override fun invoke(): String = LangSet.get("no_self_report") }
