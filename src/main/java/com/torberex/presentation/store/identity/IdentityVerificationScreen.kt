/*
 * Shows the identity verification screen and links its view model to the hosting fragment and an
 * app-wide event bus. The view model's state picks a loading, network error or loaded layout, and
 * taps in the loaded layout go back to it as intents. One-off effects from the model either show
 * an email verification alert or ask the caller to open the NICE check for a given purpose. The
 * NICE check's outcome comes back as a fragment result, and a success is passed up as a fragment
 * result of this screen before it pops itself. A Verified user event from the bus triggers a
 * refresh.
 */
package com.torberex.presentation.store.identity

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.design.system.build
import com.torberex.design.system.ext.showAlert
import com.torberex.presentation.common.eventbus.Event
import com.torberex.presentation.common.eventbus.EventBusEntryPoint
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.IconText
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.store.niceId.NiceCheckPurpose
import com.torberex.presentation.store.niceId.NiceCheckResult

@Composable
fun IdentityVerificationScreen(
    model: IdentityVerificationViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToNiceCheck: (NiceCheckPurpose) -> Unit
) {
    // findFragment looks up the fragment that owns this compose view, so the screen must be hosted
    // inside an IdentityVerificationFragment; the alerts and the fragment result calls below all
    // go through this reference.
    val fragment = LocalView.current.findFragment<IdentityVerificationFragment>()
    val context = LocalContext.current
    val state by model.state.collectAsStateWithLifecycle()

    // Effects are one-shot, so an alert or a navigation runs once per emission and is not replayed
    // the way the state is on recomposition.
    CollectEffect(model) { effect ->
        when (effect) {
            is IdentityVerificationEffect.EmailVerificationAlert -> {
                fragment.showAlert(spec = build {
                    message = LangSet.get("flt_store_verify_mdl")
                    positiveText = LangSet.get("ok")
                })
            }

            is IdentityVerificationEffect.NavigateToNiceCheck -> {
                // The purpose chosen by the view model goes to the caller unchanged; this screen
                // does no navigation of its own.
                onNavigateToNiceCheck(effect.value)
            }
        }
    }

    // The constant key runs this block once while the screen stays in composition. The listener
    // must be registered before the event bus collect starts, because collect suspends for the
    // life of the effect and nothing after it would run.
    LaunchedEffect(key1 = true) {
        // The result is read as an int code under "result" and matched against the NiceCheckResult
        // codes; a code that matches none of the three branches, including the 0 that getInt
        // returns when the key is missing, is ignored.
        fragment.setFragmentResultListener("NICE_CHECK_RESULT") { requestKey, bundle ->
            when (requestKey) {
                "NICE_CHECK_RESULT" -> {
                    val result = bundle.getInt("result")
                    when (result) {
                        NiceCheckResult.OK.code -> {
                            // Only a successful check publishes result 1 under
                            // IDENTITY_VERIFICATION_RESULT, and it is set before onNavPopback so
                            // it already exists when this screen leaves the back stack.
                            fragment.setFragmentResult(
                                "IDENTITY_VERIFICATION_RESULT",
                                bundleOf("result" to 1)
                            )
                            onNavPopback()
                        }

                        // A failed check or an age-limit result leaves the user on this screen
                        // with an alert, so they can start the check again.
                        NiceCheckResult.Fail.code -> {
                            fragment.showAlert(spec = build {
                                message = LangSet.get("verification_fail")
                                positiveText = LangSet.get("ok")
                            })
                        }
                        NiceCheckResult.AgeLimit.code -> {
                            fragment.showAlert(spec = build {
                                message = LangSet.get("verification_under_age_14")
                                positiveText = LangSet.get("ok")
                            })
                        }
                    }
                }
            }
        }
        // Only Event.UserInfo.Verified matters here: it asks the model to reload, so a
        // verification finished elsewhere updates the email banner state. Every other event is
        // dropped.
        EventBusEntryPoint.resolve(context).getEventBus().collect { event ->
            when (event) {
                is Event.UserInfo.Verified -> {
                    model.dispatch(IdentityVerificationIntent.OnRefresh)
                }

                else -> {}
            }
        }
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TorberexTopAppBar(
            titleString = LangSet.get("verify_email"),
            navigationIcon = {
                IconButton(onClick = onNavPopback) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_arrow_left_24dp),
                        contentDescription = "back",
                    )
                }
            }
        )

        // The state is copied to a local val so the smart cast to Loaded can reach
        // isRequestSendEmailEnabled.
        when (val idState = state) {
            is IdentityVerificationState.Loading -> LoadingScreen()
            is IdentityVerificationState.Error -> {
                // Retry sends the same OnRefresh intent as the Verified event, so the model has a
                // single reload path.
                NetworkErrorScreen(
                    onClick = { model.dispatch(IdentityVerificationIntent.OnRefresh) }
                )
            }

            is IdentityVerificationState.Loaded -> {
                // Only the isRequestSendEmailEnabled flag reaches the loaded layout, where it
                // controls whether the email banner is shown.
                IdentityVerificationLoaded(
                    modifier = Modifier,
                    state = idState.isRequestSendEmailEnabled,
                    onEmailClick = { model.dispatch(IdentityVerificationIntent.SendEmailClicked) },
                    onVerificationButtonClick = { model.dispatch(IdentityVerificationIntent.VerificationButtonClicked) }
                )
            }
        }
    }

}

/**
 * Stateless layout of the loaded screen: an optional email banner above a warning card with the
 * verify button. It only forwards clicks through the two lambdas, and their empty defaults let the
 * preview render it without a view model.
 */
@Composable
private fun IdentityVerificationLoaded(
    modifier: Modifier = Modifier,
    state: Boolean,
    onEmailClick: () -> Unit = {},
    onVerificationButtonClick: () -> Unit = {}
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(TorberexTheme.colors.background.groupedBase),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // When state is true the whole red banner is clickable and sends SendEmailClicked; when
        // false the banner is not composed and the warning card moves to the top of the column.
        if (state) {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onEmailClick() },
                color = TorberexTheme.colors.system.red,
                shadowElevation = 1.dp,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(R.drawable.ic_info_16dp),
                        contentDescription = "close_icon",
                        tint = TorberexTheme.colors.label.onTintPrimary
                    )
                    Text(
                        text = LangSet.get("mail_req_auth"),
                        color = TorberexTheme.colors.label.onTintPrimary,
                        style = TorberexTheme.typos.regular.font12
                    )
                }
            }
        }

        Surface(
            modifier = Modifier
                .fillMaxWidth(),
            shadowElevation = 1.dp,
        ) {
            Column(
                modifier = Modifier
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The small top padding lines the icon up with the text in IconText.
                IconText(
                    text = LangSet.get("flt_store_warning_txt"),
                    imageVector = ImageVector.vectorResource(R.drawable.ic_info_16dp),
                    modifier = Modifier
                        .padding(top = 2.dp)
                )
                Spacer(modifier = Modifier.height(24.dp))
                // The button sends only VerificationButtonClicked; whether that leads to the email
                // alert or to the NICE check is decided by the view model's effect.
                FltFilledButton(
                    onClick = { onVerificationButtonClick() },
                    size = ButtonSize.L,
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Text(text = LangSet.get("store_go_verify"))
                }
            }
        }
    }
}

/**
 * IdentityVerificationStateProvider supplies the Boolean values, so one preview renders for each
 * value.
 */
@Preview(showBackground = true)
@Composable
private fun IdentityVerificationLoadedPreview(
    @PreviewParameter(IdentityVerificationStateProvider::class) state: Boolean
) {
    // LangSet is seeded before rendering so the keys used in the layout resolve to text in the
    // preview.
    LangSet.set(
        mapOf(
            "mail_req_auth" to "이메일을 인증해주세요.",
            "flt_store_verify_txt" to "스토어를 이용하기 위해서는 이메일 인증을 받아야 합니다.",
            "store_go_verify" to "실명 인증하기",
            "flt_store_warning_txt" to "플리토 스토어는 국내법상 만 14세 이상만 이용 가능한 서비스입니다. 실명인증 후 이용하실 수 있습니다."
        )
    )
    TorberexTheme {
        IdentityVerificationLoaded(
            modifier = Modifier,
            state = state,
        )
    }
}
