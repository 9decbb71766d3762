/*
 * Shows a fixed sign-up guide inside a Hilt-injected MVI fragment. The fragment hosts
 * AiPlusGuideScreen, which finds that fragment from the current view and turns the two buttons and
 * the close icon into navigation calls. AiPlusGuideLoaded draws the layout without holding any
 * state, so previews can render it with no-op callbacks, and BenefitItem draws one icon-and-text
 * row of it. The ViewModel's state is never read and no effects or intents exist, so the screen
 * looks the same on every composition, with all its text fetched from LangSet by key.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.torberex.presentation.aiplus.screen.guide

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.torberex.presentation.common_compose.ComposableMviFragment
import dagger.hilt.android.AndroidEntryPoint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.icon70
import com.torberex.design.compose.theme.radius8
import com.torberex.design.compose.theme.space13
import com.torberex.design.compose.theme.space16
import com.torberex.design.compose.theme.space8
import com.torberex.design.resource.R
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.moveInOutOption
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.langset.LangSet

/**
 * The Hilt_ base named by this annotation extends ComposableMviFragment, which is where viewModel,
 * RootContent and processEffect are required.
 */
@AndroidEntryPoint(ComposableMviFragment::class)
class AiPlusGuideFragment : Hilt_AiPlusGuideFragment<AiPlusGuideIntent, AiPlusGuideState, AiPlusGuideEffect>() {

    override val viewModel: AiPlusGuideViewModel by viewModels()

    /**
     * Renders the same screen whatever the ViewModel holds, since the only state is Loaded and it
     * carries no data.
     */
    @Composable
    override fun RootContent() {
        AiPlusGuideScreen()
    }

    /**
     * Must be overridden for the base class, but there is nothing to switch on because
     * AiPlusGuideEffect declares no subtypes.
     */
    override fun processEffect(effect: AiPlusGuideEffect) {
        // This screen has no effects to handle.
    }
}

/**
 * Wires navigation for the real screen. findFragment throws if this view is not inside an
 * AiPlusGuideFragment, so this only works when that fragment composes it; previews call
 * AiPlusGuideLoaded instead.
 */
@Composable
internal fun AiPlusGuideScreen() {
    val view = LocalView.current
    val fragment = view.findFragment<AiPlusGuideFragment>()

    // The go button first pops this guide and only then opens the auth deep link with
    // moveInOutOption, while dismiss and the close icon both only pop back.
    AiPlusGuideLoaded(
        onNavigateToAuthClicked = {
            fragment.navPopBack()
            fragment.deepLink(DeepLink.Auth.uri, moveInOutOption)
        },
        onDismissClicked = { fragment.navPopBack() },
        onClickNavigateIcon = { fragment.navPopBack() }
    )
}

/**
 * Stateless layout: every callback defaults to an empty lambda, so the previews and
 * AiPlusGuideLoadedContent can compose it with no arguments. The given modifier is applied to the
 * content column, the inner text column and both buttons, not to the outer Column.
 */
@Composable
internal fun AiPlusGuideLoaded(
    modifier: Modifier = Modifier,
    onNavigateToAuthClicked: () -> Unit = {},
    onDismissClicked: () -> Unit = {},
    onClickNavigateIcon: () -> Unit = {}
) {
    // Stacks the top bar above the scrolling content.
    Column {
        // The title slot is left empty by AiPlusGuideEmptyContent, and the navigation slot holds
        // the close icon, which calls onClickNavigateIcon.
        TorberexTopAppBar(
            title = { AiPlusGuideEmptyContent() },
            navigationIcon = {
                IconButton(onClick = { onClickNavigateIcon() }) {
                    AiPlusGuideCloseIcon()
                }
            }
        )

        // Content fills the space below the bar with space16 padding and scrolls vertically when
        // the benefits and buttons do not fit.
        Column(
            modifier = modifier
                .fillMaxSize()
                .padding(space16)
                .verticalScroll(rememberScrollState()),
        ) {
            // Keeps the two headings and three benefit rows 24 dp apart; each benefit uses its
            // numbered _ttl and _txt LangSet keys and the img_benefit drawable with the same
            // number.
            Column(
                modifier = modifier
                    .padding(space8),
                verticalArrangement = Arrangement.spacedBy(24.dp),
            ) {
                // Header Section
                Text(
                    text = LangSet.get("ai_ppp_join_ttl"),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.bold.font24,
                )

                Text(
                    text = LangSet.get("ai_ppp_join_benefit_ttl"),
                    color = TorberexTheme.colors.label.onBgPrimary,
                    style = TorberexTheme.typos.bold.font16,
                )

                // Benefit 1
                BenefitItem(
                    drawableId = R.drawable.img_benefit_1,
                    title = LangSet.get("ai_ppp_join_benefit_1_ttl"),
                    subTitle = LangSet.get("ai_ppp_join_benefit_1_txt")
                )

                // Benefit 2
                BenefitItem(
                    drawableId = R.drawable.img_benefit_2,
                    title = LangSet.get("ai_ppp_join_benefit_2_ttl"),
                    subTitle = LangSet.get("ai_ppp_join_benefit_2_txt")
                )

                // Benefit 3
                BenefitItem(
                    drawableId = R.drawable.img_benefit_3,
                    title = LangSet.get("ai_ppp_join_benefit_3_ttl"),
                    subTitle = LangSet.get("ai_ppp_join_benefit_3_txt")
                )
            }

            // Buttons
            Spacer(modifier = Modifier.weight(1f))

            // Go button: clickable comes before background and padding in the chain, so taps and
            // the ripple cover the full width including the space13 vertical padding.
            Text(
                text = LangSet.get("ai_ppp_join_go_btn"),
                modifier = modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .clickable(onClick = { onNavigateToAuthClicked() })
                    .background(
                        color = TorberexTheme.colors.system.blue,
                        shape = RoundedCornerShape(radius8)
                    )
                    .padding(vertical = space13),
                color = TorberexTheme.colors.system.white,
                style = TorberexTheme.typos.bold.font16,
                textAlign = TextAlign.Center
            )

            // Fixed space16 gap between the two buttons.
            Spacer(modifier = Modifier.size(space16))

            // Dismiss button keeps the go button's shape and padding but uses the thin overlay
            // color and the primary label text color.
            Text(
                text = LangSet.get("ai_ppp_join_no_btn"),
                modifier = modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .clickable(onClick = { onDismissClicked() })
                    .background(
                        color = TorberexTheme.colors.overlay.thin,
                        shape = RoundedCornerShape(radius8)
                    )
                    .padding(vertical = space13),
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font16,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Fills LangSet with the benefit and button strings before composing, so those LangSet.get calls
 * return preview text. AiPlusGuideLoaded keeps its no-op callbacks because there is no fragment to
 * navigate with.
 */
@Preview
@Composable
fun AiPlusGuideLoadedPreview() {
    LangSet.set(
        mapOf(
            "ai_ppp_join_benefit_1_ttl" to "혜택 1",
            "ai_ppp_join_benefit_1_txt" to "더 많은 플리토 AI+ 베타 서비스 이용",
            "ai_ppp_join_benefit_2_ttl" to "혜택 2",
            "ai_ppp_join_benefit_2_txt" to "집단지성 무료 쿠폰 월 2회 사용",
            "ai_ppp_join_benefit_3_ttl" to "혜택 3",
            "ai_ppp_join_benefit_3_txt" to "포인트 팡팡! 각종 이벤트 수시 참여",
            "ai_ppp_join_go_btn" to "로그인하고 혜택받기 (회원가입 무료)",
            "ai_ppp_join_no_btn" to "다음에 이용하기"
        )
    )
    TorberexTheme {
        AiPlusGuideLoaded()
    }
}

/**
 * One benefit row: an icon70 square image beside a bold title and a regular subtitle, both in 14
 * type. Color.Unspecified draws the drawable in its own colors instead of Icon's default
 * content-color tint. The passed modifier goes to the icon and the text column, not the Row.
 */
@Composable
internal fun BenefitItem(
    @DrawableRes drawableId: Int,
    title: String,
    subTitle: String,
    modifier: Modifier = Modifier
) {
    Row(modifier = Modifier.wrapContentHeight(), verticalAlignment = Alignment.CenterVertically) {
        Icon(
            painter = painterResource(drawableId),
            contentDescription = "benefit icon1",
            modifier = modifier
                .width(icon70)
                .height(icon70),
            tint = Color.Unspecified
        )
        // The text column takes the rest of the row width after space16 start padding and centers
        // its two lines vertically.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .padding(start = space16),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = title,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.bold.font14
            )
            Text(
                text = subTitle,
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.regular.font14
            )
        }
    }
}

/**
 * Passes literal strings, so unlike AiPlusGuideLoadedPreview it needs no LangSet setup.
 */
@Preview
@Composable
fun BenefitItemPreview() {
    TorberexTheme {
        BenefitItem(
            drawableId = R.drawable.img_benefit_1,
            title = "혜택 1",
            subTitle = "더 많은 플리토 AI+ 베타 서비스 이용"
        )
    }
}
