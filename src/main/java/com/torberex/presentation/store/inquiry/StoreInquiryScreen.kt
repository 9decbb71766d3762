/*
 * Shows a store inquiry form where the user picks a product, types a question of up to
 * MaxInputLength characters and sends it. The screen collects the view model's state and renders a
 * loading, error or loaded layout under a fixed top bar. User actions go back to the view model as
 * StoreInquiryIntent values. The view model answers through StoreInquiryState updates and one-off
 * StoreInquiryEffect events. The product picker is a bottom sheet whose open flag lives here, not
 * in the view model, and closing it on a pick happens before the selection intent is dispatched.
 */
package com.torberex.presentation.store.inquiry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torberex.core.ext.getActivity
import com.torberex.core.ext.isLayoutRtl
import com.torberex.core.ext.toastS
import com.torberex.design.compose.component.ButtonSize
import com.torberex.design.compose.component.FltFilledButton
import com.torberex.design.compose.component.FltOutlinedTextField
import com.torberex.design.compose.component.TorberexTopAppBar
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.CollectEffect
import com.torberex.presentation.common_compose.component.LoadingScreen
import com.torberex.presentation.common_compose.component.NetworkErrorScreen
import com.torberex.presentation.common_compose.dialog.SelectableText
import com.torberex.presentation.common_compose.dialog.TextSelectionBottomSheet
import com.torberex.presentation.store.R
import com.torberex.presentation.store.component.CategoryButton
import com.torberex.presentation.store.model.SimpleStoreItem

/**
 * Character cap on the question text, used both to truncate input and as the denominator of the
 * visible counter.
 */
private const val MaxInputLength = 100

/**
 * Stateful entry point: it reads the view model and owns sheet visibility, while
 * StoreInquiryLoaded only reports clicks through its lambdas.
 */
@Composable
fun StoreInquiryScreen(
    viewModel: StoreInquiryViewModel = hiltViewModel(),
    onNavPopback: () -> Unit,
    onNavigateToInquiryList: () -> Unit
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Passing true skips the partially expanded state, so the sheet opens straight to full height.
    val sheetState = rememberModalBottomSheetState(true)
    // Held in rememberSaveable so an open picker stays open after a configuration change; the
    // sheet is composed only while this flag is true.
    var isSheetOpen by rememberSaveable {
        mutableStateOf(sheetState.isVisible)
    }

    // On SubmitCompleted the toast is shown first and the screen then pops itself, so a successful
    // send always leaves this screen.
    com.torberex.presentation.common_compose.CollectEffect(viewModel) { effect ->
        when (effect) {
            StoreInquiryEffect.SubmitCompleted -> {
                context.toastS(LangSet["submit_success"])
                onNavPopback()
            }
        }
    }

    Column(modifier = Modifier.background(TorberexTheme.colors.background.defaultBase)) {
        TorberexTopAppBar(
            titleString = LangSet["ask_question"],
            navigationIcon = {
                IconButton(onClick = onNavPopback) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_arrow_left),
                        contentDescription = null
                    )
                }
            },
            actions = {
                IconButton(onClick = onNavigateToInquiryList) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_list),
                        contentDescription = null
                    )
                }
            }
        )

        // Any state other than the three handled below renders nothing beneath the top bar.
        when (state) {
            is StoreInquiryState.Loading -> {
                LoadingScreen()
            }
            is StoreInquiryState.Error -> {
                // Retrying from the error screen sends OnRefresh, leaving it to the view model to
                // move back through Loading.
                NetworkErrorScreen(onClick = { viewModel.dispatch(StoreInquiryIntent.OnRefresh) })
            }
            is StoreInquiryState.Loaded -> {
                // The explicit cast is needed because state is a delegated property, which Kotlin
                // will not smart-cast after the is check.
                val loadedState = state as StoreInquiryState.Loaded
                StoreInquiryLoaded(
                    loaded = loadedState,
                    isRtl = context.getActivity()?.isLayoutRtl() ?: false,
                    onSendButtonClick = { inquiry ->
                        viewModel.dispatch(StoreInquiryIntent.Send(inquiry))
                    },
                    onClickCategory = {
                        isSheetOpen = true
                    }
                )
                // Rebuilt only when the selected product changes, so the selected flag moves with
                // it. The order follows productList, which lets the sheet's index map straight
                // back into that list.
                val list = remember(loadedState.inquiryProduct) {
                    loadedState.productList.map {
                        SelectableText(
                            content = it.title,
                            selected = loadedState.inquiryProduct.id == it.id
                        )
                    }
                }
                // For example, tapping the third row gives index 2, which selects productList[2]
                // and closes the sheet in the same click.
                if (isSheetOpen) {
                    TextSelectionBottomSheet(
                        title = LangSet["list"],
                        items = list,
                        isRtl = context.getActivity()?.isLayoutRtl() ?: false,
                        onItemClick = {
                            isSheetOpen = false
                            viewModel.dispatch(
                                StoreInquiryIntent.ProductSelected(
                                    loadedState.productList[it]
                                )
                            )
                        },
                        onDismissRequest = { isSheetOpen = false },
                        sheetState = sheetState
                    )
                }
            }
            else -> {}
        }
    }
}

/**
 * Stateless form body: the selected product comes from loaded, while the typed text is local to
 * this composable and is never sent upward until Send is pressed.
 */
@Composable
private fun StoreInquiryLoaded(
    modifier: Modifier = Modifier,
    loaded: StoreInquiryState.Loaded,
    isRtl: Boolean,
    onSendButtonClick: (String) -> Unit = {},
    onClickCategory: () -> Unit = {}
) {
    // Saveable, so a half-typed question survives rotation; it resets to empty after each send.
    var inputInquiry by rememberSaveable { mutableStateOf("") }
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(
            text = LangSet["product_name"],
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14
        )

        CategoryButton(
            title = loaded.inquiryProduct.title,
            modifier = Modifier.fillMaxWidth(),
            onClick = onClickCategory
        )

        Spacer(modifier = Modifier.height(16.dp))

        Text(
            text = LangSet["input_question_ttl"],
            color = TorberexTheme.colors.label.onBgSecondary,
            style = TorberexTheme.typos.regular.font14
        )

        // Input is cut with take, so pasting 150 characters keeps only the first 100 and the
        // counter never exceeds the cap. The counter uses Start under RTL and End otherwise, which
        // places it on the right-hand edge in both directions when the layout direction matches
        // the activity's.
        FltOutlinedTextField(
            value = inputInquiry,
            onValueChange = { inputInquiry = it.take(MaxInputLength) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = { Text(text = LangSet["input_question"]) },
            minLines = 4,
            maxLines = 4,
            supportingText = {
                Text(
                    text = buildAnnotatedString {
                        // Only the current count gets the primary label color, so the display
                        // reads like "37 / 100" with 37 emphasised.
                        withStyle(style = SpanStyle(color = TorberexTheme.colors.label.onBgPrimary)) {
                            append(inputInquiry.length.toString())
                        }
                        append(" / $MaxInputLength")
                    },
                    color = TorberexTheme.colors.label.onBgSecondary,
                    style = TorberexTheme.typos.regular.font12,
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = if (isRtl) TextAlign.Start else TextAlign.End
                )
            },
            textStyle = TorberexTheme.typos.regular.font16
        )

        // The weighted spacer takes the remaining height inside fillMaxSize, pinning the send
        // button to the bottom.
        Spacer(modifier = Modifier.weight(1f))

        // Disabled while the text is empty or only whitespace. On click the text is handed off and
        // cleared at once, without waiting for the submit result.
        FltFilledButton(
            modifier = Modifier.fillMaxWidth(),
            onClick = {
                onSendButtonClick(inputInquiry)
                inputInquiry = ""
            },
            enabled = inputInquiry.isNotBlank(),
            size = ButtonSize.L
        ) {
            Text(text = LangSet["send"])
        }
    }
}

/**
 * Design-time preview of the loaded form only, with no view model, sheet or effects.
 */
@Preview(showBackground = true)
@Composable
fun StoreInquiryLoadedPreview() {
    // Seeds LangSet with a few sample keys, because the form reads every label through LangSet.
    LangSet.set(
        mapOf(
            "input_question" to "문의 내용을 입력해주세요.",
            "send" to "보내기",
            "answered" to "답변 완료",
            "filter_waiting" to "대기중",
            "torberex" to "플리토"
        )
    )
    // The selected product is not in productList here, which shows the form renders whatever
    // inquiryProduct holds, independent of the list.
    StoreInquiryLoaded(
        modifier = Modifier,
        loaded = StoreInquiryState.Loaded(
            inquiryProduct = SimpleStoreItem(
                id = 1,
                title = "상품1",
                translatedTitle = "Tr 상품4"
            ),
            productList = listOf(
                SimpleStoreItem(
                    id = 2,
                    title = "상품2",
                    translatedTitle = "Tr 상품2"
                ),
                SimpleStoreItem(
                    id = 3,
                    title = "상품3",
                    translatedTitle = "Tr 상품3"
                )
            )
        ),
        isRtl = false
    )
}
