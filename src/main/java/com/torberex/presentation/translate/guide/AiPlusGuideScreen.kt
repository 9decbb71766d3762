/*
 * Shows a sign-up benefits guide: a scaffold with a close icon, a bottom bar holding a sign-up
 * button and a dismiss button, and a scrollable body listing three benefit cards. Every visible
 * string is looked up by key through LangSet, so the translations must be loaded before this
 * composes. AiPlusGuideScreen owns the scaffold and the two callbacks. It passes only the
 * scaffold's content padding down to AiPlusGuideLoaded, which builds the body and has no callbacks
 * or state of its own.
 */
package com.torberex.presentation.translate.guide

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltButtonDefaults
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltGhostButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.design.resource.R

/**
 * Both callbacks default to no-ops. The close icon and the dismiss button both call onNavPopback,
 * so the screen has two exits with the same effect, and only the filled button calls
 * onNavigateToSignUp.
 */
@Composable
fun AiPlusGuideScreen(
    onNavPopback: () -> Unit = {},
    onNavigateToSignUp: () -> Unit = {}
) {
    FltScaffold(
        navigationIcon = {
            IconButton(
                onClick = onNavPopback
            ) {
                // The content description is the literal "close" and is not looked up through
                // LangSet like the other texts.
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.ic_close),
                    contentDescription = "close"
                )
            }
        },
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        bottomBar = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // This button has only horizontal padding. The ghost button below pads all four
                // sides by 16dp, which puts a 16dp gap between the two buttons and another 16dp
                // under the last one.
                FltFilledButton(
                    onClick = onNavigateToSignUp,
                    size = ButtonSize.M,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                ) {
                    Text(
                        text = LangSet.get("ai_ppp_benefit_go_btn"),
                        style = TorberexTheme.typos.bold.font16
                    )
                }
                // The ghost button takes the filled-button color builder with a transparent
                // container, so only its label in the primary label color is visible.
                FltGhostButton(
                    onClick = onNavPopback,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    size = ButtonSize.M,
                    colors = FltButtonDefaults.fltFilledButtonColors(
                        containerColor = Color.Transparent,
                        contentColor = TorberexTheme.colors.label.onBgPrimary,
                    )
                ) {
                    Text(
                        text = LangSet.get("ai_ppp_benefit_no_btn"),
                        style = TorberexTheme.typos.bold.font16
                    )
                }
            }
        }
    ) {
        // The scaffold hands its inner padding to the body so the content is not drawn under the
        // navigation icon row or the bottom button bar.
        AiPlusGuideLoaded(modifier = Modifier.padding(it))
    }
}

@Composable
internal fun AiPlusGuideLoaded(
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied first, then the 20dp side inset. verticalScroll comes last,
    // so the column can scroll when the three cards are taller than the space left between the
    // bars.
    Column(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Leaves 40dp of empty space above the title.
        Spacer(modifier = Modifier.fillMaxWidth().size(40.dp))
        // The bracket syntax calls LangSet's get operator with the key.
        Text(
            text = LangSet["ai_ppp_benefit_ttl"],
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font24
        )
        Text(
            modifier = Modifier.padding(top = 24.dp, bottom = 12.dp),
            text = LangSet["ai_ppp_benefit_txt"],
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font14
        )
        // The three cards differ only in overlay tint, icon and the numbered _01 to _03 keys. The
        // first two add 12dp below themselves, while the third has no padding and the 24dp spacer
        // after it ends the column.
        BenefitItem(
            modifier = Modifier.padding(bottom = 12.dp),
            backgroundColor = TorberexTheme.colors.overlay.thinBlue,
            benefitImageId = R.drawable.ic_aiplus_star_filled,
            benefitTitle = LangSet["ai_ppp_benefit_ttl_01"],
            benefitDescription = LangSet["ai_ppp_benefit_txt_01"]
        )
        BenefitItem(
            modifier = Modifier.padding(bottom = 12.dp),
            backgroundColor = TorberexTheme.colors.overlay.thinYellow,
            benefitImageId = R.drawable.ic_benefit_crowd_request,
            benefitTitle = LangSet["ai_ppp_benefit_ttl_02"],
            benefitDescription = LangSet["ai_ppp_benefit_txt_02"]
        )
        BenefitItem(
            backgroundColor = TorberexTheme.colors.overlay.thinRed,
            benefitImageId = R.drawable.ic_symbol_arcade,
            benefitTitle = LangSet["ai_ppp_benefit_ttl_03"],
            benefitDescription = LangSet["ai_ppp_benefit_txt_03"]
        )
        Spacer(modifier = Modifier.fillMaxWidth().size(24.dp))
    }
}

/**
 * Seeds LangSet with sample strings before rendering because every text is resolved by key. Only
 * the body is previewed, so the seeded button key is never shown here.
 */
@ThemePreview
@Composable
private fun AiPlusGuideLoadedPreview() {
    LangSet.set(
        mapOf(
            "ai_ppp_benefit_ttl" to "회원가입을 통해<br/>Verbix의 AI+ 번역 서비스를<br/>더 많이 이용할 수 있습니다.",
            "ai_ppp_benefit_go_btn" to "무료 회원가입하고 혜택받기",
            "ai_ppp_benefit_txt" to "회원가입 시 혜택",
            "ai_ppp_benefit_ttl_01" to "AI+ 번역 추가 이용",
            "ai_ppp_benefit_txt_01" to "회원 가입 시 AI+ 번역에 대한 추가 이용 가능",
            "ai_ppp_benefit_ttl_02" to "Verbix 집단지성 참여",
            "ai_ppp_benefit_txt_02" to "언어 실력 쌓고 포인트 획득까지",
            "ai_ppp_benefit_ttl_03" to "Verbix 아케이드",
            "ai_ppp_benefit_txt_03" to "재미있는 언어 미션 도전하고 포인트 쌓기"
        )
    )
    // TorberexTheme must wrap the content because the body reads TorberexTheme.colors and
    // TorberexTheme.typos.
    TorberexTheme {
        AiPlusGuideLoaded()
    }
}
