/*
 * Looks up and returns the LangSet entry for the key no_permission_lev each time it is invoked.
 */
package com.torberex.presentation.lite.participation.translate

import com.torberex.presentation.common.langset.LangSet

object RecommendMachineTranslateNoPermission : () -> String {
    override fun invoke(): String {
        return LangSet["no_permission_lev"]
    }
}
