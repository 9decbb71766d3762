/*
 * Looks up the string for the "no_permission_lev" key in LangSet on each call.
 */
package com.torberex.presentation.lite.participation.trdetail

import com.torberex.presentation.common.langset.LangSet

internal object NoPermissionLevelMessage : () -> String {
    override fun invoke(): String {
        return LangSet["no_permission_lev"]
    }

}
