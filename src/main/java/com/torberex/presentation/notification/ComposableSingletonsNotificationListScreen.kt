/*
 * Holds the notification list screen's fixed pieces as top-level composable lambdas: a back-arrow
 * icon and a centered info line. Both are internal vars, so code in this module can reassign them.
 * Neither takes parameters; text comes from LangSet, and colors and typography come from
 * TorberexTheme.
 */
package com.torberex.presentation.notification

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet

/**
 * Back arrow icon of the notification list top bar.
 * @see [R.drawable.ic_arrow_back]
 */
internal var backIcon: @Composable () -> Unit =
    @Composable {
        // The content description is a fixed English string, not a LangSet lookup.
        Icon(
            imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
            contentDescription = "back",
        )
    }

/**
 * Centered information text shown below the notification list.
 */
internal var noticeInfoText: @Composable () -> Unit =
    @Composable {
        // Text direction is forced to left-to-right even under a right-to-left locale, and the
        // full-width modifier lets TextAlign.Center center the line across the row.
        Text(
            text = LangSet.get("noti_info")
                .replaceLangSet("200", "7"),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 32.dp),
            color = TorberexTheme.colors.label.onBgTertiary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font14.copy(
                textDirection = TextDirection.Ltr
            ),
        )
    }
