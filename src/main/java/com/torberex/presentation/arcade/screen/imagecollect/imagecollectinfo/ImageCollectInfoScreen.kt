/*
 * Renders the image-collection guide screen: it collects the view model's state and one-shot
 * effects, and turns taps into intents sent through viewModel.dispatch. The effects are routed to
 * the navigation callbacks passed in by the caller. The state picks the body: a loading screen,
 * the guide content, or a network error page whose retry dispatches OnRefresh. The participate bar
 * appears only while the state is Success. A fragment result listener feeds confirmations from the
 * guide screen back into the view model as an intent.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectinfo

import android.graphics.Color as AndroidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import androidx.compose.runtime.LaunchedEffect

@Composable
fun ImageCollectInfoScreen(
    viewModel: ImageCollectInfoViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToGuide: (url: String, title: String, toNext: Boolean, guideIndex: Int) -> Unit,
    onNavigateToImageCollectDetail: (eventId: Int, isCollectWithNoText: Boolean) -> Unit,
    onNavigateToSelectCaption: (eventId: Int, isCollectWithNoText: Boolean) -> Unit,
) {
    val view = LocalView.current
    // findFragment throws if this composable is not hosted in an ImageCollectInfoFragment's view
    // hierarchy, so the screen must only be shown from that fragment.
    val fragment = view.findFragment<ImageCollectInfoFragment>()
    // uiState is a delegated property, so Kotlin cannot smart-cast it; that is why the Success
    // branches below cast it explicitly with `as`.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    // Each effect maps to exactly one navigation callback. NavigateToGuide always passes toNext =
    // true along with the guide index carried by the effect.
    CollectEffect(viewModel) { effect ->
        when (effect) {
            is ImageCollectInfoEffect.NavigateToGuide -> onNavigateToGuide(effect.url, effect.title, true, effect.index)
            is ImageCollectInfoEffect.NavigateToImageCollectDetail -> onNavigateToImageCollectDetail(effect.eventId, effect.isCollectWithNoText)
            is ImageCollectInfoEffect.NavigateToSelectCaption -> onNavigateToSelectCaption(effect.eventId, effect.isCollectWithNoText)
        }
    }
    // The constant key runs this block once while the screen stays in composition, so the listener
    // is registered once rather than on every recomposition.
    LaunchedEffect(true) {
        // The guide screen is expected to set a result under this key with an Int under "data".
        // getInt yields 0 when "data" is absent, so the view model would receive index 0.
        fragment.setFragmentResultListener("GUIDE_CONFIRMED_KEY") { _, bundle ->
            viewModel.dispatch(ImageCollectInfoIntent.OnClickGuideConfirmed(bundle.getInt("data")))
        }
    }
    FltScaffold(
        backgroundColor = TorberexTheme.colors.background.groupedBase,
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_arrow_back_24dp),
                    contentDescription = null,
                    tint = TorberexTheme.colors.label.onBgPrimary
                )
            }
        },
        title = LangSet.get("ac_imgcol_guide_ttl"),
        bottomBar = {
            if (uiState is ImageCollectInfoState.Success) {
                Card(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(TorberexTheme.colors.background.groupedBase),
                    shape = MaterialTheme.shapes.medium,
                    elevation = CardDefaults.cardElevation(defaultElevation = 24.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .background(TorberexTheme.colors.background.groupedUpperBase)
                            .padding(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = LangSet.get("ac_imgcol_guide_msg"),
                            color = TorberexTheme.colors.system.blue,
                            style = TorberexTheme.typos.regular.font14
                        )

                        Spacer(modifier = Modifier.size(16.dp))
                        FltFilledButton(
                            onClick = { viewModel.dispatch(ImageCollectInfoIntent.OnClickParticipationImageCollect) },
                            size = ButtonSize.M,
                            modifier = Modifier.fillMaxWidth(),
                            enabled = (uiState as ImageCollectInfoState.Success).isParticipateEnable(),
                            shape = RoundedCornerShape(8.dp)
                        ) {
                            Text(text = LangSet.get("participate"))
                        }
                    }
                }
            }
        }
    ) { paddingValues ->
        when (uiState) {
            is ImageCollectInfoState.Loading -> {
                LoadingScreen()
            }
            is ImageCollectInfoState.Success -> {
                // The paddingValues from the scaffold keep the content clear of the top bar and of
                // the participate bar at the bottom.
                LoadedScreen(
                    modifier = Modifier.padding(paddingValues),
                    state = (uiState as ImageCollectInfoState.Success),
                    onClickGuide = {
                        viewModel.dispatch(ImageCollectInfoIntent.OnClickGuide(it))
                    }
                )
            }
            is ImageCollectInfoState.Error -> {
                NetworkErrorScreen(
                    modifier = Modifier.padding(paddingValues),
                    onClick = {
                        viewModel.dispatch(ImageCollectInfoIntent.OnRefresh)
                    }
                )
            }
        }
    }
}

/**
 * Shows the guide header (image, category, description) followed by one GuideType row per entry in
 * guideInfoList. The whole column scrolls vertically, so long lists are never clipped.
 */
@Composable
private fun LoadedScreen(
    modifier: Modifier = Modifier,
    state: ImageCollectInfoState.Success,
    onClickGuide: (currentIndex: Int) -> Unit = {}
) {
    Card(
        modifier = modifier
            .background(TorberexTheme.colors.background.groupedBase),
        shape = RectangleShape,
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(
            modifier = Modifier
                .background(TorberexTheme.colors.background.groupedUpperBase)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(max = 400.dp)
                    .background(color = Color(AndroidColor.parseColor(state.guideInfo.backgroundColor))),
                contentDescription = null,
                model = state.guideInfo.imageUrl,
                placeholder = painterResource(id = R.drawable.img_placeholder),
            )

            Spacer(modifier = Modifier.size(24.dp))
            Text(
                text = state.guideInfo.category,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = TorberexTheme.colors.label.onBgPrimary,
                fontWeight = FontWeight.Bold,
                style = TorberexTheme.typos.regular.font18,
            )

            Spacer(modifier = Modifier.size(8.dp))
            Text(
                text = state.guideInfo.guideDescription,
                modifier = Modifier.padding(horizontal = 16.dp),
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font16,
            )

            Spacer(modifier = Modifier.size(24.dp))
            // getCurrentGuideIndex drives both flags. With current index 2: rows 0 and 1 are
            // checked, row 2 is the current step, and rows 3 and up are neither. A value of -1
            // marks every row as checked and none as current.
            state.guideInfo.guideInfoList.forEachIndexed { index, guideInfo ->
                GuideType(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isCurrentStep = state.getCurrentGuideIndex() == index,
                    isChecked = state.getCurrentGuideIndex() == -1 || state.getCurrentGuideIndex() > index,
                    label = guideInfo.title,
                    onClick = { onClickGuide(index) }
                )
                // Only the last row gets 24dp of space after it, as bottom margin for the list.
                // For a list of 3, rows 0 and 1 get 8dp and row 2 gets 24dp; an empty list adds no
                // rows and no spacers.
                if (index != state.guideInfo.guideInfoList.size - 1) {
                    Spacer(modifier = Modifier.size(8.dp))
                } else {
                    Spacer(modifier = Modifier.size(24.dp))
                }
            }
        }
    }
}

@Composable
fun LoadedScreenPreview() {
    // Seeds LangSet with the title key, so text looked up through LangSet.get resolves in the
    // preview without loading real language data.
    LangSet.set(
        mapOf(
            "ac_imgcol_guide_ttl" to "아케이드 정보"
        )
    )
    TorberexTheme {

    }
}

/**
 * Draws one guide step as a tappable row: check icon, title and trailing arrow. Its fill and
 * border are chosen from the two flags.
 */
@Composable
private fun GuideType(
    modifier: Modifier = Modifier,
    isCurrentStep: Boolean,
    isChecked: Boolean,
    label: String,
    onClick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .background(
                if (isChecked) TorberexTheme.colors.overlay.thinBlue
                else TorberexTheme.colors.background.defaultBase,
                shape = RoundedCornerShape(4.dp)
            )
            .border(
                1.dp,
                when {
                    // The current step is never checked: it needs the index to equal current,
                    // while checked needs it to be below current or current to be -1. So a blue
                    // border marks exactly one row, or none when all steps are done.
                    isCurrentStep -> TorberexTheme.colors.system.blue
                    isChecked -> Color.Transparent
                    else -> TorberexTheme.colors.separator
                },
                shape = RoundedCornerShape(4.dp)
            )
            .clickable(onClick = onClick)
            .fillMaxWidth()
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(
                id = when {
                    isChecked -> R.drawable.ic_btn_check_on_24dp
                    else -> R.drawable.ic_btn_check_off_24dp
                }
            ),
            contentDescription = null,
            tint = Color.Unspecified
        )

        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            style = TorberexTheme.typos.bold.font16,
        )
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_gray_60_16dp),
            contentDescription = null,
            tint = TorberexTheme.colors.label.onBgPrimary
        )
    }
}

@ThemePreview
@Composable
fun GuideTypePreview() {
    TorberexTheme {

    }
}
