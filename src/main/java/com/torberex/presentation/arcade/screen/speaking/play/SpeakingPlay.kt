/*
 * Renders the speaking-mission play screen as a padded, scrollable, centered column. The column
 * shows the category and maximum points, an HTML instruction, the situation, and the main keyword
 * joined to the first sub keyword. Over that content it composes whichever permission dialog,
 * re-record dialog or guide bottom sheet the caller flags as visible. The screen keeps no state of
 * its own: visibility arrives as parameters and every user choice leaves through a callback, so
 * the caller has to clear a flag in its callback for that overlay to disappear. All text is looked
 * up in LangSet by key, so LangSet must be filled before composition, as the preview does.
 */
package com.torberex.presentation.arcade.screen.speaking.play

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.FltComposeDialog
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.screen.speaking.model.SpeakingCardInfo
import com.torberex.presentation.arcade.screen.speaking.play.component.SpeakingCategory
import com.torberex.presentation.arcade.screen.speaking.play.component.SpeakingGuideBottomSheet
import com.torberex.presentation.arcade.screen.speaking.play.component.SpeakingMainKeyword
import com.torberex.presentation.arcade.screen.speaking.play.component.SpeakingMaxPoint
import com.torberex.presentation.common.ext.fromHtml
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.TextWithHtml

/**
 * The three visibility flags are checked independently, so more than one overlay is composed at
 * once if the caller sets several of them to true; packageName is used only to build the
 * app-settings URI for the permission dialog.
 */
@Composable
fun SpeakingPlay(
    modifier: Modifier = Modifier,
    cardInfo: SpeakingCardInfo,
    onDismissDialog: () -> Unit,
    isPermissionDeniedDialogVisible: Boolean,
    isGuideBottomSheetVisible: Boolean,
    isRerecordDialogVisible: Boolean,
    packageName: String,
    onCloseGuideBottomSheet: () -> Unit = { },
    onClickRerecordConfirmed: () -> Unit = { },
    onClickRerecordCancel: () -> Unit = { }
) {
    // The context is read here during composition because the Settings click handler runs later as
    // a plain lambda, where the composition local can no longer be read.
    val context = LocalContext.current

    // Padding is applied before verticalScroll, so the 16dp inset stays fixed around the viewport
    // while the content scrolls inside it.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp)
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SpeakingCategory(
                keyword = cardInfo.categoryText,
            )

            // The weighted spacer takes all leftover row width, pushing the point badge to the
            // right edge and leaving the category at the left.
            Spacer(Modifier.weight(1f))

            SpeakingMaxPoint(
                point = cardInfo.expectedPoints
            )
        }

        // Gives a fixed 24dp vertical gap between sections; the same spacer is repeated below.
        Spacer(Modifier
            .fillMaxWidth()
            .size(24.dp))

        // The localized string carries HTML markup, such as the bold tags and line break seen in
        // the preview text, and fromHtml turns that markup into styled text before it is shown.
        TextWithHtml(
            text = LangSet.getWithoutReplacingBr("ac_speaking_instruction").fromHtml(),
            textSize = 18,
            textColorRes = com.torberex.design.system.R.color.label_on_bg_primary,
            isBold = true,
        )

        Spacer(Modifier
            .fillMaxWidth()
            .size(24.dp))

        Text(
            text = LangSet.get("ac_speaking_situation"),
            style = TorberexTheme.typos.bold.font14,
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            modifier = Modifier.padding(bottom = 8.dp)
        )

        SpeakingMainKeyword(
            keyword = cardInfo.situation,
            contentColor = TorberexTheme.colors.label.onBgPrimary,
            containerColor = TorberexTheme.colors.overlay.thin,
            maxLine = 5
        )

        Spacer(Modifier
            .fillMaxWidth()
            .size(24.dp))

        Text(
            text = LangSet.get("ac_speaking_keyword"),
            style = TorberexTheme.typos.bold.font14,
            color = TorberexTheme.colors.label.onBgSecondary,
            textAlign = TextAlign.Center,
            maxLines = 2,
            modifier = Modifier.padding(bottom = 8.dp)
        )

        SpeakingMainKeyword(
            keyword = cardInfo.mainKeyword
        )
        // The plus icon sits between the main keyword and the sub keyword, so the pair reads as
        // keyword plus keyword.
        Icon(
            painter = painterResource(id = com.torberex.design.resource.R.drawable.ic_plus),
            contentDescription = "plus",
            modifier = Modifier
                .padding(vertical = 10.dp)
                .size(24.dp),
            tint = TorberexTheme.colors.label.onBgSecondary
        )
        // Only the first sub keyword is shown; with an empty list, firstOrNull gives null and the
        // chip falls back to an empty string instead of throwing.
        SpeakingMainKeyword(
            keyword = cardInfo.subKeywords.firstOrNull() ?: ""
        )

        if (isPermissionDeniedDialogVisible) {
            // isCancelable is false, so leaving the dialog goes only through onClickCanceled or the
            // Settings button.
            FltComposeDialog(
                title = LangSet.get("req_permission_ttl"),
                message = LangSet.get("mic_permission_txt"),
                confirmText = LangSet.get("settings"),
                cancelText = LangSet.get("cancel"),
                isCancelable = false,
                onClickCanceled = onDismissDialog,
                onClickConfirmed = {
                    val settingIntent = Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.parse("package:$packageName")
                    ).apply {
                        // The URI names this app's package, so the settings screen opens on its
                        // details page, where the user can grant microphone access.
                        addCategory(Intent.CATEGORY_DEFAULT)
                        // NEW_TASK is set because the Context from LocalContext need not be an
                        // Activity, and starting an activity from a non-Activity context requires
                        // this flag.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    ContextCompat.startActivity(context, settingIntent, null)
                },
            )
        }

        if (isRerecordDialogVisible) {
            // Unlike the permission dialog, this one leaves isCancelable at the dialog's default.
            FltComposeDialog(
                message = LangSet.get("event_re_record_alert"),
                confirmText = LangSet.get("confirm"),
                cancelText = LangSet.get("cancel"),
                onClickCanceled = onClickRerecordCancel,
                onClickConfirmed = onClickRerecordConfirmed,
            )
        }

        if (isGuideBottomSheetVisible) {
            SpeakingGuideBottomSheet(onCloseBottomSheet = onCloseGuideBottomSheet)
        }
    }
}

/**
 * The preview fills LangSet with a small key map first, because SpeakingPlay resolves every label
 * through LangSet while it composes.
 */
@ThemePreview
@Composable
private fun SpeakingPlayPreview() {
    LangSet.set(
        mapOf(
            "confirm" to "확인",
            "ac_speaking_modal_beta_ttl" to "스피킹 미션 베타 버전 오픈 안내",
            "ac_speaking_modal_beta_msg" to "해당 미션은 베타 버전으로, 1세트(5문장)만 선참여가 가능합니다. 정식 출시될 스피킹 미션을 미리 경험해 보세요!",
            "ac_imgcol_max_point" to "최대 %%1P",
            "ac_speaking_situation" to "상황",
            "ac_speaking_keyword" to "키워드",
            "ac_speaking_instruction" to "주어진 <b>상황</b>을 상상하고,<br/><b>키워드</b>가 포함된 문장을 만들어주세요.",
        )
    )
    // SpeakingPlay reads TorberexTheme colors and typography, so it has to be composed inside the
    // theme.
    TorberexTheme {
        // All overlay flags are false here, so the preview shows only the base layout with the
        // sample card.
        SpeakingPlay(
            modifier = Modifier,
            cardInfo = SpeakingCardInfo(
                mainKeyword = "커피",
                situation = "오렌지 주스와 커피 중 하나를 선택해서 친구에게 추천",
                expectedPoints = 150,
                subKeywords = listOf("나는", "선호한다", "이유"),
                categoryText = LangSet.get("ac_speaking_level1"),
            ),
            onDismissDialog = {},
            isPermissionDeniedDialogVisible = false,
            isGuideBottomSheetVisible = false,
            isRerecordDialogVisible = false,
            packageName = "",
            onCloseGuideBottomSheet = {},
            onClickRerecordConfirmed = {},
            onClickRerecordCancel = {}
        )
    }
}
