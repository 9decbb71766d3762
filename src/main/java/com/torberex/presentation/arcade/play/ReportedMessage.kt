/*
 * Returns the localized text stored under the "reported" key in LangSet each time it is invoked.
 */
package com.torberex.presentation.arcade.play

import com.torberex.presentation.common.langset.LangSet

object ReportedMessage : () -> String {
    override fun invoke(): String = LangSet.get("reported")
}
