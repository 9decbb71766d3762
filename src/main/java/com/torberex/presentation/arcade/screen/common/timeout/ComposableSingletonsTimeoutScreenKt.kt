/*
 * Defines four reusable composable lambdas for the timeout screen: a close icon, a confirm label
 * for a row, a centered scrollable body with an image and two localized messages, and a
 * TimeoutScreen call with an empty callback. Each is a top-level JvmField value, so it is built
 * once and read as a plain static field.
 */
package com.torberex.presentation.arcade.screen.common.timeout

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet

/**
 * A tint of Color.Unspecified draws the vector in its own colors rather than the default content
 * tint. The content description is a fixed English string, not a LangSet key.
 */
@kotlin.jvm.JvmField
internal val lambda1: @Composable () -> Unit = { 
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_close), 
        contentDescription = "close", 
        tint = Color.Unspecified
    )
}

/**
 * The RowScope receiver means this lambda fits only slots that supply a Row scope. Its label is
 * looked up in LangSet each time it composes.
 */
@kotlin.jvm.JvmField
internal val lambda2: @Composable RowScope.() -> Unit = { 
    Text(
        text = LangSet.get(key = "confirm"), 
        style = TorberexTheme.typos.bold.font16
    )
}

/**
 * The caller's padding is applied before verticalScroll, so the scrolling area stays inside the
 * given insets. Scrolling keeps the 160 dp image and both texts reachable when the screen is too
 * short for Arrangement.Center to fit them.
 */
@kotlin.jvm.JvmField
internal val lambda3: @Composable (PaddingValues) -> Unit = { padding ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = R.drawable.img_time_out),
            contentDescription = "timeout",
            modifier = Modifier.size(160.dp)
        )
        Text(
            modifier = Modifier.padding(top = 24.dp),
            text = LangSet.get(key = "ac_sttqc_timeout_msg_01"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font24,
            textAlign = TextAlign.Center
        )
        // The secondary label color and the regular 16 style set this subtitle below the bold 24
        // title.
        Text(
            modifier = Modifier.padding(top = 10.dp),
            text = LangSet.get(key = "ac_speaking_timeout_msg_02"),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font16,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Calls TimeoutScreen with an empty trailing lambda, whereas TimeoutFragment passes navPopBack as
 * that callback.
 */
@kotlin.jvm.JvmField
internal val lambda4: @Composable () -> Unit = { 
    TimeoutScreen {  }
}
