/*
 * Renders the arcade intro screen as a scaffold with an info action, a bottom participate button
 * and a body that cycles through three onboarding pages. Both buttons send intents to the view
 * model. Effects coming back from the view model become the caller's navigation callbacks, except
 * email verification, which is kept in local dialog state. The body runs by itself: a boolean
 * visibility state feeds a transition, and an effect that watches the transition fades each page
 * in, fades it out, then moves the pager on, so the pages rotate with no user input. The preview
 * fills the language table and then draws only the body.
 */
package com.torberex.presentation.arcade.screen.intro

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltComposeDialog
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.addHttpsIfNotExist
import com.torberex.presentation.common.ext.createEmailPlatformAddressForChina
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.DialogEvent
import com.torberex.presentation.common_compose.CollectEffect

@Composable
fun ArcadeIntroScreen(
    viewModel: ArcadeIntroViewModel = hiltViewModel(),
    onNavigateToArcadeBasicInfo: (Boolean) -> Unit = {},
    onNavigateToLogin: () -> Unit = {},
    onNavigateToWebview: (String) -> Unit = {},
    onNavigateToArcadeGuide: (url: String, title: String) -> Unit = { _, _ -> },
) {
    // Remembering the method reference keeps one lambda instance across recompositions, so the
    // click handlers below don't get a new reference each time.
    val action = remember { viewModel::dispatch }
    // Only VERIFY_EMAIL makes a dialog appear; NONE draws nothing. Because this uses remember
    // rather than saved state, it is lost when the composition is left.
    var dialogEvent by remember { mutableStateOf<DialogEvent>(DialogEvent.NONE) }

    // Each effect from the view model maps to one branch. Every branch except the email one just
    // calls a callback from the caller, and those callbacks do nothing by default.
    CollectEffect(viewModel) {
        when (it) {
            is ArcadeIntroEffect.NavigateToArcadeBasicInfo -> {
                onNavigateToArcadeBasicInfo(it.needsRegionInfo)
            }

            is ArcadeIntroEffect.ShowVerifyEmailDialog -> {
                dialogEvent = DialogEvent.VERIFY_EMAIL(it.email)
            }

            is ArcadeIntroEffect.NavigateToArcadeGuide -> {
                onNavigateToArcadeGuide(it.url, it.title)
            }

            is ArcadeIntroEffect.NavigateToLogin -> {
                onNavigateToLogin()
            }
        }
    }
    // The dialog is drawn after the body inside the scaffold content, and only while dialogEvent
    // holds VERIFY_EMAIL; dismissing it sets the state back to NONE. On confirm,
    // createEmailPlatformAddressForChina turns the email into a host. If that returns null,
    // nothing opens. Otherwise the host goes through addHttpsIfNotExist and then to the webview
    // callback.
    FltScaffold(
        containerColor = TorberexTheme.colors.background.groupedUpperBase,
        title = LangSet["arcade"],
        actions = {
            IconButton(
                onClick = {
                    action.invoke(ArcadeIntroIntent.OnClickArcadeInfo)
                },
                content = {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_alert_outline_mini_24px),
                        contentDescription = "contentDescription",
                    )
                }
            )
        },
        bottomBar = {
            FltFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                size = ButtonSize.L,
                text = {
                    Text(text = LangSet["arcade_m0029_n04"])
                },
                onClick = {
                    action.invoke(ArcadeIntroIntent.OnClickArcadeParticipator)
                }
            )
        },
    ) { innerPadding ->
        ArcadeIntroLoaded(
            modifier = Modifier.padding(innerPadding),
        )
        (dialogEvent as? DialogEvent.VERIFY_EMAIL)?.let { event ->
            FltComposeDialog(
                title = LangSet["req_email_val"],
                confirmText = LangSet["open"],
                cancelText = LangSet["cancel"],
                onDismiss = {
                    dialogEvent = DialogEvent.NONE
                },
                onClickConfirmed = {
                    val host = event.email.createEmailPlatformAddressForChina()
                    host?.addHttpsIfNotExist()?.let { onNavigateToWebview(it) }
                }
            )
        }
    }
}

/**
 * Takes no data and reads all its text from LangSet. It keeps running the page rotation for as
 * long as it stays in the composition.
 */
@Composable
private fun ArcadeIntroLoaded(
    modifier: Modifier = Modifier
) {
    // Three pages match the three images, the three description keys and the three dots below, so
    // changing one count means changing all of them.
    val tabPagerState = rememberPagerState(pageCount = { 3 })
    // Starts false so the effect's first pass sees both transition states false and begins with a
    // fade-in.
    var isVisible by remember { mutableStateOf(false) }

    val transition = updateTransition(targetState = isVisible, label = "visibilityTransition")
    // Starts on the last page so the first advance wraps around, (2 + 1) % 3 = 0, to the first
    // page.
    LaunchedEffect(Unit) {
        tabPagerState.scrollToPage(2)
    }

    // Restarts whenever either transition state changes, and acts only when the transition has
    // settled. Trace: false/false sets isVisible true and moves the page while nothing is shown;
    // false/true matches no branch while the 2000 ms fade-in runs; true/true sets isVisible false;
    // true/false matches nothing during the 500 ms fade-out; then false/false comes round again.
    // Nothing holds the page between the two fades.
    LaunchedEffect(transition.currentState, transition.targetState) {
        when {
            transition.currentState && transition.targetState -> {
                isVisible = false
            }

            !transition.currentState && !transition.targetState -> {
                isVisible = true
                val pageCount = tabPagerState.pageCount
                // The modulo keeps the index in range, so page 2 goes back to 0.
                val targetPage = (tabPagerState.currentPage + 1) % pageCount
                tabPagerState.scrollToPage(targetPage)
            }
        }
    }

    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(horizontal = 16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Together with the matching spacer at the end, this takes up the leftover height so the
        // pager and dots sit between two equal gaps.
        Spacer(Modifier.weight(1f))

        HorizontalPager(
            state = tabPagerState,
        ) { page ->
            val image = when (page) {
                // Any page index other than 0 or 1 gets the third image, and the text choice below
                // does the same.
                0 -> R.drawable.illust_arcade_intro_01
                1 -> R.drawable.illust_arcade_intro_02
                else -> R.drawable.illust_arcade_intro_03
            }

            val text = when (page) {
                0 -> LangSet["ac_onboarding_des01_app"]
                1 -> LangSet["ac_onboarding_des02_app"]
                else -> LangSet["ac_onboarding_des03_app"]
            }

            // All pages share the one transition, so they fade together, and the jump to the next
            // page happens while the content is invisible.
            transition.AnimatedVisibility(
                visible = { it },
                enter = fadeIn(animationSpec = tween(2000, easing = LinearOutSlowInEasing)),
                exit = fadeOut(animationSpec = tween(500, easing = LinearOutSlowInEasing)),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = image),
                        contentDescription = "intro image",
                        modifier = Modifier.size(width = 320.dp, height = 264.dp),
                    )

                    Text(
                        modifier = Modifier
                            .padding(top = 40.dp)
                            .height(100.dp),
                        text = text,
                        textAlign = TextAlign.Center,
                        style = TorberexTheme.typos.bold.font24,
                        color = TorberexTheme.colors.label.onBgPrimary,
                    )
                }
            }

            // Invisible placeholder keeping the page height while the content is faded out
            if (!isVisible) {
                // The 264 dp spacer matches the image height, and the text keeps the same padding
                // and height, so the page measures the same as its visible content.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(264.dp))

                    Text(
                        modifier = Modifier
                            .padding(top = 40.dp)
                            .height(100.dp),
                        text = text,
                        textAlign = TextAlign.Center,
                        style = TorberexTheme.typos.bold.font24,
                        color = Color.Transparent,
                    )
                }
            }
        }

        Row(
            modifier = Modifier.padding(top = 32.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The dot count is fixed at 3 rather than read from the pager. The dot whose index
            // equals currentPage is drawn blue, and the rest use the tertiary label color.
            repeat(3) {
                val color = if (it == tabPagerState.currentPage) {
                    TorberexTheme.colors.system.blue
                } else {
                    TorberexTheme.colors.label.onBgTertiary
                }
                Box(
                    modifier = Modifier
                        .background(color, CircleShape)
                        .size(8.dp)
                )
            }
        }

        Spacer(Modifier.weight(1f))
    }
}

@ThemePreview
@Composable
fun ArcadeIntroLoadedPreview() {
    // Fills in only the three description keys the body reads, so the pager text has values in the
    // preview.
    LangSet.set(
        mapOf(
            "ac_onboarding_des01_app" to "다양한 미션에 참여하고<br/>포인트를 획득할 수 있어요!",
            "ac_onboarding_des02_app" to "포인트를 현금이나<br/>기프티콘으로 바꿔보세요!",
            "ac_onboarding_des03_app" to "자투리 시간에 언제 어디서나<br/>자유롭게 참여해보세요!",
        )
    )
    TorberexTheme {
        ArcadeIntroLoaded()
    }
}
