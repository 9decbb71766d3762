/*
 * Lays out a two-column language picker: a header row with "from" and "to" titles, and two wheel
 * pickers placed over a rail-shaped focus highlight. The picker size and row count default to
 * values computed from the screen configuration. The highlight's height is pickerSize.height /
 * rowCount, so it is exactly one wheel row tall. When a wheel stops scrolling, its index is mapped
 * back to a LanguageInfoEntity, and pressing an item reports which side was tapped. The caller
 * keeps the selection and focus state and passes focusPosition back in to move the highlight.
 */
package com.torberex.presentation.translate.languagepicker

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.compose.theme.radius100
import com.torberex.design.resource.R
import com.torberex.domain.model.language.LanguageInfoEntity
import com.torberex.presentation.common.Focus
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.ext.pxToDp

/**
 * The default arguments are computed during composition from LocalConfiguration, so they follow
 * screen changes. rowCount must not be zero because the row height is pickerSize.height divided by
 * it.
 */
@Composable
fun LanguagePicker(
    fromLanguages: List<LanguageInfoEntity>,
    toLanguages: List<LanguageInfoEntity>,
    modifier: Modifier = Modifier,
    selectedFromPosition: Int = 0,
    selectedToPosition: Int = 0,
    pickerSize: DpSize = calculatePickerSize(),
    onToSnapped: (LanguageInfoEntity) -> Unit = {},
    onFromSnapped: (LanguageInfoEntity) -> Unit = {},
    focusPosition: FocusPosition = FocusPosition.Start,
    focusChanged: (Focus) -> Unit = {},
    rowCount: Int = calculateRowCount()
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
        ) {
            // Each title gets the same width as a wheel, and the weighted Spacer pushes the two
            // titles to opposite edges, so each sits over its wheel.
            Title(LangSet.get("from"), Modifier.width(pickerSize.width))
            Spacer(modifier = Modifier.weight(1f))
            Title(LangSet.get("to"), Modifier.width(pickerSize.width))
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // AnimatedFocus is declared before the wheels, so it is drawn underneath them. The Box
            // centres both children, so the highlight sits across the middle of the wheel area.
            AnimatedFocus(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(pickerSize.height / rowCount),
                position = focusPosition,
                focusSize = DpSize(pickerSize.width, pickerSize.height / rowCount)
            )
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.fillMaxWidth(),
            ) {
                // The scroll-finished index is clamped before the list lookup; for example, index
                // 5 on a three-item list selects index 2. The empty check must come first:
                // lastIndex is -1 on an empty list, and coerceIn(0, -1) throws.
                WheelTextPicker(
                    texts = fromLanguages.map { it.origin },
                    selectedItemPosition = selectedFromPosition,
                    rowCount = rowCount,
                    size = pickerSize,
                    color = TorberexTheme.colors.label.onBgPrimary,
                    onScrollFinished = {
                        if (fromLanguages.isEmpty()) return@WheelTextPicker
                        onFromSnapped.invoke(fromLanguages[it.coerceIn(0, fromLanguages.lastIndex)])
                    },
                    onItemPress = remember(focusChanged) { { focusChanged(Focus.From) } }
                )

                Spacer(modifier = Modifier.weight(1f))

                // Mirrors the from wheel, but reads toLanguages and reports through onToSnapped
                // and Focus.To.
                WheelTextPicker(
                    texts = toLanguages.map { it.origin },
                    selectedItemPosition = selectedToPosition,
                    rowCount = rowCount,
                    size = pickerSize,
                    color = TorberexTheme.colors.label.onBgPrimary,
                    onScrollFinished = {
                        if (toLanguages.isEmpty()) return@WheelTextPicker
                        onToSnapped.invoke(toLanguages[it.coerceIn(0, toLanguages.lastIndex)])
                    },
                    onItemPress = remember(focusChanged) { { focusChanged(Focus.To) } }
                )
            }
        }
    }
}

/**
 * Draws a grey rail with a focus box inside it. The box's x offset is 0 for Start, otherwise rail
 * width minus focus width; for a 360dp rail and a 144dp box, that is 216dp. Changes of position
 * animate.
 */
@Composable
private fun AnimatedFocus(
    modifier: Modifier = Modifier,
    position: FocusPosition = FocusPosition.Start,
    focusModifier: Modifier = Modifier,
    focusSize: DpSize = DpSize(150.dp, 50.dp)
) {
    // Holds the rail's measured size, which is zero until the first layout pass reports it.
    // Because onGloballyPositioned comes after padding(2.dp), the size it reports excludes that
    // padding.
    var railSize by remember { mutableStateOf(IntSize.Zero) }
    val railWidth = railSize.width.pxToDp()

    // In RTL layouts the absolute offset has to move the focus the other way
    val offset = if (position == FocusPosition.Start) 0.dp
    else (railWidth - focusSize.width) * (if (LocalLayoutDirection.current == LayoutDirection.Rtl) -1 else 1)
    // animateDpAsState eases from the current offset to each new target whenever position changes.
    val animatedOffset by animateDpAsState(targetValue = offset, label = "")

    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = TorberexTheme.colors.system.grey4,
                shape = RoundedCornerShape(radius100)
            )
            .padding(2.dp)
            .onGloballyPositioned { railSize = it.size },
        contentAlignment = Alignment.TopStart
    ) {
        // absoluteOffset ignores layout direction, which is why the offset's sign is flipped for
        // RTL above.
        Box(
            modifier = focusModifier
                .absoluteOffset(x = animatedOffset)
                .size(focusSize)
                .background(
                    color = TorberexTheme.colors.background.defaultElevated,
                    shape = RoundedCornerShape(radius100)
                )
        )

        // The arrow stays centred in the rail whatever the focus position, and Color.Unspecified
        // keeps the drawable's own colours.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_right_label_on_bg_primary_16dp),
            contentDescription = "",
            tint = Color.Unspecified,
            modifier = Modifier.align(Alignment.Center)
        )
    }
}

@Composable
private fun Title(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = TorberexTheme.colors.label.onBgPrimary,
        textAlign = TextAlign.Center,
        style = TorberexTheme.typos.bold.font14
    )
}

/**
 * Screens shorter than 640dp show 5 wheel rows; others show 7.
 */
@Composable
private fun calculateRowCount() = if (isSmallScreen()) 5 else 7

@Composable
private fun isSmallScreen(): Boolean {
    val configuration = LocalConfiguration.current
    return configuration.screenHeightDp < 640
}

/**
 * Width is 40% of the screen width. Height is the screen height times a scale factor. On a
 * 360x800dp screen (not small), the factor is 0.4, which gives a 144dp by 320dp picker.
 */
@Composable
fun calculatePickerSize(): DpSize {
    val configuration = LocalConfiguration.current

    val scaleFactor = calculateScaleFactor(
        configuration.screenHeightDp.toFloat(),
        isSmallScreen()
    )
    return DpSize(
        width = (configuration.screenWidthDp * 0.4).dp,
        height = (configuration.screenHeightDp * scaleFactor).dp
    )
}

// Linear interpolation of the scale factor between screen heights of 800dp and 1200dp
private fun calculateScaleFactor(height: Float, isSmallScreen: Boolean): Float {

    // The small-screen line runs through (800, 0.32) and (1200, 0.18). Small screens are under
    // 640dp, so they always fall outside that range and are extrapolated: 600dp gives 0.6 -
    // 0.00035 * 600 = 0.39.
    val smallScaleSlope = (0.32f - 0.18f) / (800f - 1200f)
    val smallScaleIntercept = 0.18f - smallScaleSlope * 1200f

    // The large-screen line runs through (800, 0.4) and (1200, 0.3); the slope is -0.00025 and the
    // intercept is 0.6.
    val largeScaleSlope = (0.4f - 0.3f) / (800f - 1200f)
    val largeScaleIntercept = 0.3f - largeScaleSlope * 1200f

    // The result is not clamped, so heights outside 800–1200dp extend the straight line.
    return if (isSmallScreen) {
        smallScaleSlope * height + smallScaleIntercept
    } else {
        largeScaleSlope * height + largeScaleIntercept
    }
}
