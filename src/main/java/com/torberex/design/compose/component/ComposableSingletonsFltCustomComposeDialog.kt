/*
 * Holds two fixed composable lambdas for a help dialog about voice feedback. The first lays out
 * the dialog body as a column of styled Text rows. The second passes that body as the content of
 * FltCustomComposeDialog, along with a title, confirm and cancel labels, and callbacks that do
 * nothing. The second reads the first only when it runs, so both share the same stored body
 * lambda.
 */
package com.torberex.design.compose.component

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.theme.TorberexTheme

internal object ComposableSingletonsFltCustomComposeDialog {
    /**
     * The body is one intro line and a bold heading, then three pairs: a cause row in the primary
     * label colour followed by an advice row in system blue.
     */
    @Suppress("ktlint:standard:function-naming")
    @SuppressLint("ComposableNaming")
    val `lambda-1`: @Composable () -> Unit = {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The intro says learning only happens from results that many feedbacks agree on. Its
            // 24dp bottom gap is the widest in the column, setting it apart from the list below.
            Text(
                text = "스피토의 학습은 다수의 피드백에 의해 일치된 결과를 통해서만 이루어져요!",
                modifier =
                    Modifier.padding(
                        bottom = 24.dp,
                    ),
                style = TorberexTheme.typos.regular.font14,
                color = TorberexTheme.colors.label.onBgPrimary,
            )

            // This bold heading asks what to do if the recording was judged wrong, and it takes
            // 8dp before the first cause.
            Text(
                text = "잘못된 음성으로 평가되었다면?",
                style = TorberexTheme.typos.bold.font14,
                modifier =
                    Modifier.padding(
                        bottom = 8.dp,
                    ),
                color = TorberexTheme.colors.label.onBgPrimary,
            )

            // Each cause row takes only 4dp below it, so it sits close to its advice. Each advice
            // row takes 8dp, which separates one pair from the next.
            Text(
                text = "음성 파일에 잡음이 섞여 있거나 소리가 명확하지 않아서 평가가 어려운 경우",
                modifier =
                    Modifier.padding(
                        bottom = 4.dp,
                    ),
                style = TorberexTheme.typos.regular.font14,
                color = TorberexTheme.colors.label.onBgPrimary,
            )

            // Advice rows use system blue, while cause rows use the primary label colour.
            Text(
                text = "→ 조용한 곳에서 명확하게 녹음해보세요!",
                modifier =
                    Modifier.padding(
                        bottom = 8.dp,
                    ),
                style = TorberexTheme.typos.regular.font14,
                color = TorberexTheme.colors.system.blue,
            )

            Text(
                text = "학습에 적합하지 않은 문장인 경우",
                modifier =
                    Modifier.padding(
                        bottom = 4.dp,
                    ),
                style = TorberexTheme.typos.regular.font14,
                color = TorberexTheme.colors.label.onBgPrimary,
            )

            Text(
                text = "→ 키워드를 모두 포함한 다양한 문장을 만들어주세요!",
                modifier =
                    Modifier.padding(
                        bottom = 8.dp,
                    ),
                style = TorberexTheme.typos.regular.font14,
                color = TorberexTheme.colors.system.blue,
            )

            Text(
                text = "개인정보나 폭력적인 단어가 포함되어 있는 경우",
                style = TorberexTheme.typos.regular.font14,
                modifier =
                    Modifier.padding(
                        bottom = 4.dp,
                    ),
                color = TorberexTheme.colors.label.onBgPrimary,
            )

            // The last advice row has no bottom padding, so the column ends right at its text.
            Text(
                text = "→ 이름, 전화번호 혹은 욕설, 비속어 등을 포함하지 말아주세요!",
                style = TorberexTheme.typos.regular.font14,
                color = TorberexTheme.colors.system.blue,
            )
        }
    }

    /**
     * Both callbacks are empty lambdas, so confirming or dismissing runs no action from here.
     */
    @Suppress("ktlint:standard:function-naming")
    @SuppressLint("ComposableNaming")
    val `lambda-2`: @Composable () -> Unit = {
        FltCustomComposeDialog(
            title = "스피토는 왜 잘못된 음성으로 평가했을까요?",
            content = `lambda-1`,
            confirmText = "확인",
            cancelText = "취소",
            onClickConfirmed = {},
            onDismiss = {},
        )
    }
}
