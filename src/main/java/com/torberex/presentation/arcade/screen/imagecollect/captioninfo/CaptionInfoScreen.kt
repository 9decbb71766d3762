/*
 * Shows one collected image's caption details in Compose and connects a view model's state and
 * one-shot effects to fragment results. CaptionInfoScreen collects the view model state, turns
 * taps into intents and turns effects into navigation. One effect returns the updated info to the
 * previous screen under "MODIFY_CAPTION_INFO_DONE_KEY" and then pops back. The other opens the
 * caption editor, whose reply arrives under "MODIFY_CAPTION_DONE_KEY" and is dispatched back into
 * the view model. CaptionInfoLoaded is stateless: it draws the state as a scrolling column and
 * reports interactions only through the intent callback.
 */
package com.torberex.presentation.arcade.screen.imagecollect.captioninfo

import android.net.Uri
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import coil.compose.AsyncImage
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltDivider
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltScaffold
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.arcade.R
import com.torberex.presentation.arcade.screen.imagecollect.captioninfo.component.CategoryInfo
import com.torberex.presentation.arcade.screen.imagecollect.captioninfo.component.EditCaption
import com.torberex.presentation.arcade.screen.imagecollect.captioninfo.component.PrivacyTerms
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common.model.ImageCaptionInfo
import com.torberex.presentation.common_compose.CollectEffect
import androidx.compose.runtime.LaunchedEffect

@Composable
internal fun CaptionInfoScreen(
    viewModel: CaptionInfoViewModel = hiltViewModel(),
    onNavPopback: () -> Unit = {},
    onNavigateToEditCaption: (ImageCaptionInfo) -> Unit = {},
) {
    // findFragment walks up from the hosting view, so this screen can only run inside a
    // CaptionInfoFragment; elsewhere the lookup or cast throws.
    val fragment = LocalView.current.findFragment<CaptionInfoFragment>()

    val uiState by viewModel.state.collectAsStateWithLifecycle()
    // Remembering the bound reference keeps one lambda instance across recompositions, so the
    // remember(action) and remember(uiAction) callbacks below are not rebuilt each time.
    val action = remember { viewModel::dispatch }

    CollectEffect(viewModel) { effect ->
        when (effect) {
            is CaptionInfoEffect.NavigateBackToImageCollectDetail -> {
                // The result is set before popping back so it is already stored when the previous
                // screen's listener becomes active; the receiver must use this same key and read
                // the parcelable under "data".
                fragment.setFragmentResult(
                    "MODIFY_CAPTION_INFO_DONE_KEY",
                    bundleOf(
                        "data" to effect.imageCaptionInfo,
                    ),
                )
                onNavPopback()
            }

            is CaptionInfoEffect.NavigateToEditCaption -> {
                onNavigateToEditCaption(effect.imageCaptionInfo)
            }
        }
    }

    // Receives the edited caption returned from the edit caption screen
    LaunchedEffect(true) {
        // LaunchedEffect(true) runs once per entry into composition, and registering again under
        // the same key replaces the earlier listener rather than adding a second one.
        fragment.setFragmentResultListener("MODIFY_CAPTION_DONE_KEY") { _, bundle ->
            val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed overload checks the class itself; older releases only
                // offer the untyped call.
                bundle.getParcelable(
                    "data",
                    ImageCaptionInfo::class.java,
                )
            } else {
                // The safe cast turns a value of another type into null instead of throwing.
                @Suppress("DEPRECATION")
                bundle.getParcelable("data") as? ImageCaptionInfo
            }

            // A missing or mistyped payload is dropped silently, leaving the current caption
            // unchanged.
            result?.let {
                viewModel.dispatch(CaptionInfoIntent.OnChangeCaption(it))
            }
        }
    }

    FltScaffold(
        navigationIcon = {
            IconButton(onClick = onNavPopback) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_back),
                    tint = Color.Unspecified,
                    contentDescription = "Back",
                )
            }
        },
        title = LangSet["ac_ttl_image_info"],
        backgroundColor = TorberexTheme.colors.background.groupedUpperBase,
        bottomBar = {
            FltFilledButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                onClick = remember(action) { { action(CaptionInfoIntent.OnClickDone) } },
                size = ButtonSize.M,
            ) {
                Text(text = "Done")
            }
        },
    ) { paddingValues ->
        CaptionInfoLoaded(
            modifier = Modifier
                .padding(paddingValues),
            state = uiState,
            uiAction = action,
        )
    }
}

/**
 * Takes all data from state and sends every user action as a CaptionInfoIntent, so it holds no
 * state of its own and can be previewed with a default state.
 */
@Composable
private fun CaptionInfoLoaded(
    modifier: Modifier = Modifier,
    state: CaptionInfoState,
    uiAction: (CaptionInfoIntent) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The fixed 240dp height and grey background keep the layout steady while the image loads
        // or when it cannot be shown.
        AsyncImage(
            model = Uri.parse(state.imageCaptionInfo.imageUrl),
            contentDescription = "image url",
            modifier = Modifier
                .fillMaxWidth()
                .height(240.dp)
                .background(TorberexTheme.colors.system.grey5),
        )

        CategoryInfo(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                ),
            item = state.currentCategoryItem,
        )

        FltDivider()

        EditCaption(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            caption = state.imageCaptionInfo.caption,
            onClickEditCaption = remember(uiAction) { { uiAction(CaptionInfoIntent.OnClickEditCaption) } },
        )

        // The terms block appears only when the state asks for it; the checkbox shows
        // isTermsChecked, and each toggle just sends OnToggleTerms, so the view model computes the
        // new value.
        if (state.isPrivacyTermsVisible) {
            PrivacyTerms(
                modifier = Modifier.padding(16.dp),
                isChecked = state.isTermsChecked,
                onChangedTermsAgree = remember(uiAction) {
                    { uiAction(CaptionInfoIntent.OnToggleTerms) }
                },
            )
        }
    }
}

@ThemePreview
@Composable
private fun CaptionInfoLoadedPreview() {
    // Seeds LangSet with sample strings so the child components have text to show in the preview,
    // where no real language set is loaded.
    LangSet.set(
        mapOf(
            "ac_ttl_add_concept" to "캡션 추가",
            "ac_imgcol_personal_info" to "개인정보",
            "ac_imgcol_included_face" to "이미지에 나의 얼굴이 포함되어 있음",
            "ac_imgcol_included_face_msg" to "이미지에 타인의 얼굴이 포함된 경우, 포인트가 지급되지 않습니다. 반드시 본인의 얼굴만 포함된 이미지를 제출해주세요.",
        ),
    )
    TorberexTheme {
        // Uses a default CaptionInfoState, so the preview shows whatever empty or initial values
        // that state carries.
        CaptionInfoLoaded(
            state = CaptionInfoState(),
        )
    }
}
