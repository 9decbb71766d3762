package com.torberex.presentation.arcade.screen.speaking.presentwaiting

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.system.R
import com.torberex.presentation.common.langset.LangSet

@Composable
internal fun PresentWaitingScreen(
    uiState: PresentWaitingState,
    onCloseClick: () -> Unit,
    onPointsClick: () -> Unit,
    onUseRequestPoint: (String) -> Unit,
) {
    TorberexScreen(
        navigationIcon = {
            Icon(
                imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_back),
                contentDescription = "back"
            )
        },
        navigationIconEnabled = true,
        title = "",
        actions = {
            FltFilledButton(onClick = onPointsClick) {
                Text(
                    text = LangSet.get("ac_speaking_random_gift_btn"),
                    style = TorberexTheme.typos.bold.font16
                )
            }
        },
        onNavigationIconClick = onCloseClick,
        isLoading = uiState.isLoading()
    ) {

        // Only the Loaded state has content; Loading renders an empty body while TorberexScreen gets
        // isLoading from the same state.
        when (uiState) {
            is PresentWaitingState.Loaded -> PresentWaitingLoaded(
                keywordId = uiState.keywordId,
                requiredPoint = uiState.requiredPoint,
                inProgress = uiState.useRequestPointInProgress,
                onUseRequestPoint = { onUseRequestPoint(uiState.keywordId) }
            )

            is PresentWaitingState.Loading -> PresentWaitingLoading()
        }
    }
}

@Composable
internal fun PresentWaitingLoaded(
    modifier: Modifier = Modifier,
    keywordId: String,
    requiredPoint: Int,
    inProgress: Boolean,
    onUseRequestPoint: () -> Unit,
) {
    Column(
        modifier = modifier.padding(start = 16.dp, end = 16.dp, bottom = 20.dp),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        giftMessageCard()

        Space(18)
        
        waitingText()

        Space(32)

        TorberexTintButton(
            modifier = Modifier.fillMaxWidth().height(48.dp),
            text = LangSet.get("ac_speaking_point_use", requiredPoint),
            inProgress = inProgress,
            onClick = onUseRequestPoint
        )
    }
}

/**
 * Stored as a composable lambda, so it must be invoked inside composition where TorberexTheme is
 * available.
 */
private val waitingText: @Composable () -> Unit = {
    Text(
        text = LangSet.get("ac_speaking_point_waiting"),
        color = TorberexTheme.colors.label.onBgSecondary,
        style = TorberexTheme.typos.regular.font16
    )
}

private val giftMessageCard: @Composable () -> Unit = {
    Column(
        modifier = Modifier
            .background(
                color = TorberexTheme.colors.system.inverse,
                shape = RoundedCornerShape(10.dp)
            )
            .padding(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = LangSet.get("ac_speaking_random_gift_msg_01"),
            modifier = Modifier.padding(bottom = 4.dp),
            color = TorberexTheme.colors.label.onTintPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.bold.font14
        )
        Text(
            text = LangSet.get("ac_speaking_random_gift_msg_02"),
            color = TorberexTheme.colors.label.onTintPrimary,
            textAlign = TextAlign.Center,
            style = TorberexTheme.typos.regular.font14
        )
    }
}

@Composable
private fun PresentWaitingLoading(

) {

}

@Preview
@Composable
private fun PresentWaitingLoadedPreview() {
    // Wrapped in TorberexTheme because the content reads TorberexTheme colors and typography.
    TorberexTheme {
        PresentWaitingLoaded(
            modifier = Modifier.padding(16.dp),
            keywordId = "",
            requiredPoint = 250,
            inProgress = false,
            onUseRequestPoint = {}
        )
    }
}
