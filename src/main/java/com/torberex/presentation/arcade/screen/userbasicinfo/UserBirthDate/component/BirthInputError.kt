/*
 * Shows a red caution icon followed by a localized error message in one row. It is used when the
 * entered birth year is rejected. The message text comes from LangSet under a fixed key. The
 * current year is passed to replaceLangSet, so the value shown follows the clock, just as the
 * range check in the view model does. A themed preview fills LangSet with a sample entry before
 * rendering.
 */
package com.torberex.presentation.arcade.screen.userbasicinfo.UserBirthDate.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.ThemePreview
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.design.resource.R
import com.torberex.presentation.common.ext.replaceLangSet
import com.torberex.presentation.common.langset.LangSet
import java.time.LocalDateTime

@Composable
fun BirthInputError(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Padding comes before size in the modifier chain, so the 2dp sits outside the 20dp icon
        // and the icon takes 24dp of the row.
        Icon(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_caution_16dp),
            contentDescription = "birthDate input error icon",
            modifier = Modifier
                .padding(2.dp)
                .size(20.dp),
            tint = TorberexTheme.colors.system.red_0d7
        )
        // The year is read on every recomposition, so it stays current without being passed in.
        Text(
            text = LangSet["ac_basic_info_error_msg"].replaceLangSet(
                LocalDateTime.now().year.toString()
            ),
            color = TorberexTheme.colors.system.red_0d7,
            style = TorberexTheme.typos.regular.font14
        )
    }
}

@ThemePreview
@Composable
private fun BirthInputErrorPreview() {
    // Puts the one key that BirthInputError reads into LangSet, so the preview has message text to
    // render.
    LangSet.set(mapOf("ac_basic_info_error_msg" to "1900~%%1까지만 입력 가능합니다."))
    TorberexTheme {
        BirthInputError()
    }
}
