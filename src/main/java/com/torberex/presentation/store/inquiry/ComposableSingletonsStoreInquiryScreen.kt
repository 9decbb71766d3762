/*
 * Holds four composable lambdas as fields of one object, so each is built once when the object
 * initializes and the same instance can be passed wherever that content is needed. Three draw
 * icons and one, with a RowScope receiver, draws a localized label.
 */
package com.torberex.presentation.store.inquiry

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.design.resource.R as ResourceR
import com.torberex.presentation.common.langset.LangSet

internal object `ComposableSingletons$StoreInquiryScreenKt` {
    internal var lambda_1: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(R.drawable.ic_arrow_back), "back")
    }

    internal var lambda_2: @Composable () -> Unit = {
        Icon(ImageVector.vectorResource(ResourceR.drawable.ic_list_check_24dp), "list")
    }

    /**
     * The null content description means accessibility services do not announce this dropdown
     * arrow, unlike the two icons above.
     */
    internal var lambda_3: @Composable () -> Unit = {
        Icon(Icons.Filled.ArrowDropDown, null)
    }

    /**
     * The RowScope receiver lets this lambda run only inside a row-scoped slot, and its text comes
     * from LangSet under the "send" key.
     */
    internal var lambda_4: @Composable RowScope.() -> Unit = {
        Text(LangSet.get("send"), style = TorberexTheme.typos.bold.font16)
    }
}
