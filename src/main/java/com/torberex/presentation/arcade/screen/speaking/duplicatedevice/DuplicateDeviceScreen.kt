/*
 * Shows a full-screen notice built from localized LangSet strings: a close icon, a title, an image
 * on a coloured tile, a heading, a message and a bottom close button. DuplicateDeviceScreen reads
 * the image URL and background colour from the Hilt-provided view model's state. It passes them as
 * plain values to the stateless DuplicateDeviceLoaded, which draws the body. The close icon and
 * the bottom button both call onNavPopback, so leaving the screen is entirely up to the caller.
 * The preview renders only the stateless body, so it needs no view model.
 */
package com.torberex.presentation.arcade.screen.speaking.duplicatedevice

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltButtonDefaults
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R as Resource
import com.torberex.presentation.common.langset.LangSet

@Composable
internal fun DuplicateDeviceScreen(
    model: DuplicateDeviceViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
) {
    // Collects only while the lifecycle is at least STARTED, and recomposes whenever the view
    // model emits a new state.
    val uiState by model.state.collectAsStateWithLifecycle()
    FltScaffold(
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                Icon(imageVector = Icons.Default.Close, contentDescription = null)
            }
        },
        title = LangSet.get("ac_speaking_main_ttl"),
        bottomBar = {
            FltFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                size = ButtonSize.L,
                colors = FltButtonDefaults.fltFilledButtonColors(
                    containerColor = TorberexTheme.colors.overlay.thin,
                    contentColor = TorberexTheme.colors.label.onBgPrimary
                ),
                onClick = onNavPopback
            ) {
                Text(text = LangSet.get("sys_close"))
            }
        },
    ) { paddingValues ->
        DuplicateDeviceLoaded(
            modifier = Modifier.padding(paddingValues),
            imageUrl = uiState.imageUrl,
            backgroundColor = uiState.backgroundColor,
        )
    }
}

/**
 * Takes the already-resolved values rather than the view model, so the preview and other callers
 * can render it directly with fixed inputs.
 */
@Composable
fun DuplicateDeviceLoaded(
    modifier: Modifier = Modifier,
    imageUrl: String,
    backgroundColor: String,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Modifier order sets the tile size: the rounded background is drawn around the 22dp
        // padding, which wraps the 120dp image, so the coloured tile is 164dp square (120 + 2 ×
        // 22). The colour string goes straight to parseColor, which accepts "#RRGGBB" or
        // "#AARRGGBB" and throws IllegalArgumentException on anything else. The placeholder
        // drawable shows while the image loads.
        AsyncImage(
            model = imageUrl,
            contentDescription = "Duplicate Device Image",
            modifier = Modifier
                .background(
                    color = Color(android.graphics.Color.parseColor(backgroundColor)),
                    shape = RoundedCornerShape(45.dp),
                )
                .padding(22.dp)
                .size(120.dp),
            placeholder = painterResource(id = Resource.drawable.img_placeholder),
        )
        // fillMaxWidth fixes the width first, so size(24.dp) only sets the height, leaving a 24dp
        // vertical gap between the tile and the heading.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .size(24.dp)
        )
        Text(
            text = LangSet.get("ac_speaking_dupli_device_ttl"),
            color = TorberexTheme.colors.label.onBgPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font24,
        )
        // The secondary label colour, smaller regular font and 10dp top padding set the message
        // apart from the heading above it.
        Text(
            modifier = Modifier.padding(top = 10.dp),
            text = LangSet.get("ac_speaking_dupli_device_msg"),
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font16,
        )
    }
}

@ThemePreview
@Composable
fun DuplicateDeviceLoadedPreview() {
    TorberexTheme {
        // The colour must be a hex string parseColor accepts, since the body parses it during
        // composition.
        DuplicateDeviceLoaded(imageUrl = "", backgroundColor = "#FF0000")
    }
}
