/*
 * Shows the thank-you screen that follows a donation purchase, with a button that opens the store
 * order history. DonationThanksScreen pulls the user name, product name and donated points from
 * the hosting fragment's navigation arguments and passes them to DonationThanksLoaded.
 * DonationThanksLoaded uses only plain values and a callback, so the preview can render it without
 * a fragment. Every label comes from the global LangSet table, so that table must be filled before
 * these composables run.
 */
package com.torberex.presentation.store.donationthanks

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.navigation.fragment.navArgs
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.deeplink.DeepLink
import com.torberex.presentation.common.ext.deepLink
import com.torberex.presentation.common.ext.navPopBack
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.ext.toDecimal
import com.torberex.presentation.common.langset.LangSet
import androidx.compose.ui.platform.LocalView

@Composable
fun DonationThanksScreen() {
    // findFragment walks up from the current view and throws if the view does not belong to a
    // DonationThanksFragment, which is why this composable cannot be previewed on its own.
    val fragment = LocalView.current.findFragment<DonationThanksFragment>()
    // The navArgs delegate reads the fragment's argument bundle when args is first accessed and
    // throws if the fragment has no arguments.
    val args: DonationThanksFragmentArgs by fragment.navArgs()

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TorberexTopAppBar(
            titleString = LangSet.get("pay_info"),
            navigationIcon = {
                IconButton(onClick = { fragment.navPopBack() }) {
                    Icon(painterResource(R.drawable.arrow), null)
                }
            })
        DonationThanksLoaded(
            userName = args.userName,
            productName = args.productName,
            donatedPoint = args.donatedPoint,
            navigateToStoreHistory = {
                fragment.deepLink(DeepLink.StoreHistory) {
                    // Pops back to the store destination before the history opens, so pressing
                    // back from the history does not return to this thanks screen.
                    popUpTo(com.torberex.presentation.store.R.id.store)
                }
            }
        )
    }
}

/**
 * Stateless body of the screen; navigateToStoreHistory defaults to a no-op so the preview can call
 * it without navigation.
 */
@Composable
fun DonationThanksLoaded(
    userName: String,
    productName: String,
    donatedPoint: Int,
    modifier: Modifier = Modifier,
    navigateToStoreHistory: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null contentDescription marks the image as decorative, so accessibility services
        // skip it.
        Image(
            modifier = Modifier
                .size(130.dp, 110.dp),
            painter = painterResource(id = R.drawable.do_image),
            contentDescription = null
        )
        Spacer(modifier = Modifier.height(16.dp))
        Text(
            text = LangSet.get("thankyou"),
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font32
        )
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            text = productName,
            color = TorberexTheme.colors.label.onBgPrimary,
            style = TorberexTheme.typos.bold.font32
        )
        Spacer(modifier = Modifier.height(12.dp))
        // The user name goes in first and the formatted point count second; the preview's template
        // places them at its %%1 and %%2 markers.
        Text(
            text = LangSet.get("donate_to").replaceLangSet(userName, donatedPoint.toDecimal()),
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font18
        )

        // The 30.dp padding sits outside the button and separates it from the text above and the
        // notice row below.
        FltFilledButton(
            modifier = Modifier.padding(30.dp),
            onClick = { navigateToStoreHistory() },
            size = ButtonSize.M,
            content = {
                Text(LangSet.get("go_to_my_orders"))
            }
        )

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Color.Unspecified stops Icon from tinting the drawable with the content color, so
            // the certificate keeps its own colors.
            Icon(
                painterResource(R.drawable.icon_certificate),
                null,
                tint = Color.Unspecified
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(
                text = LangSet.get("donate_notice"),
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font14
            )
        }
    }
}

@ThemePreview
@Composable
private fun DonationThanksLoadedPreview() {
    // Fills the global LangSet with sample strings for each key that DonationThanksLoaded reads,
    // because a preview has no loaded translations. The values stay in the shared table after the
    // preview has run.
    LangSet.set(
        mapOf(
            "thankyou" to "감사합니다.",
            "donate_to" to "%%1의 이름으로 %%2P를 기부하였습니다.",
            "donate_notice" to "기부 증명서는 신청 시 이메일로 보내 드립니다. (자세한 내용은 스토어 상품 설명 참고)",
            "go_to_my_orders" to "내 주문 목록으로 가기"
        )
    )
    TorberexTheme(false) {
        DonationThanksLoaded(
            userName = "홍길동",
            productName = "세이브더칠드런",
            donatedPoint = 2000
        )
    }
}
