/*
 * Holds fixed composable lambdas for the region select screen: a back arrow icon, the done button
 * label, a header item and a bottom spacer item. Each is a top-level val, so one lambda instance
 * is created once and reused wherever it is passed. The RowScope receiver lets doneButtonText go
 * into a RowScope content slot, and the LazyItemScope receivers let the two items run only inside
 * a lazy list item.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.userregion

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.arcade.screen.userbasicinfo.component.UserBasicInfoHeader
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.TextWithHtml

internal val backIcon: @Composable () -> Unit = @Composable {
    Icon(
        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back), contentDescription = "back"
    )
}

internal val doneButtonText: @Composable RowScope.() -> Unit = @Composable {
    Text(
        text = LangSet.get("done"),
        style = TorberexTheme.typos.bold.font16
    )
}

internal val headerItem: @Composable LazyItemScope.() -> Unit = @Composable {
    // fillMaxWidth comes before size, so the width stays at the full incoming width and
    // size(40.dp) only fixes the height at 40 dp.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(40.dp)
    )
    // The step number is passed as the fixed value 3.
    UserBasicInfoHeader(currentStep = 3)
    // getWithoutReplacingBr fetches the message and fromHtml parses it before TextWithHtml draws
    // it bold at 18 sp.
    TextWithHtml(
        modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
        text = LangSet.getWithoutReplacingBr("ac_basic_info_msg_language").fromHtml(),
        fontSizeSp = 18,
        colorResId = R.color.label_on_bg_primary,
        isBold = true
    )
}

internal val bottomSpacerItem: @Composable LazyItemScope.() -> Unit = @Composable {
    // Same modifier order as the header spacer, so this is a full-width gap 140 dp tall.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .size(140.dp)
    )
}
