/*
 * Supplies the localized message stored under no_permission_lev, looked up again on each call.
 */
package com.torberex.presentation.lite.participation.longtrdetail

import com.torberex.presentation.common.langset.LangSet

internal val RecommendMachineTranslateNoPermission: () -> String = {
    LangSet.get("no_permission_lev")
}
