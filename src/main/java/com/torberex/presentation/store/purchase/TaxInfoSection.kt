/*
 * Shows a tax withholding section: a name field, a social security number split into two
 * equal-width fields around a dash, and a guide line below. Each field shows only the matching
 * TaxInfoState value and passes an empty change callback, so it changes only when a new state is
 * passed in. The second number field is masked. All labels come from LangSet keys.
 */
package com.torberex.presentation.store.purchase

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp

import com.torberex.design.compose.component.FltTextField
import com.torberex.design.compose.font20
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet
import com.torberex.presentation.common_compose.component.Section

@Composable
fun TaxInfoSection(
    state: TaxInfoState,
    modifier: Modifier = Modifier,
) {
    Section(
        modifier = modifier,
        title = LangSet.get("withhold_info")
    ) {
        FltTextField(
            value = state.name,
            onValueChange = {},
            modifier = Modifier.fillMaxWidth(),
            placeholder = {
                Text(text = LangSet.get("name"))
            },
        )

        // Both number fields take weight 1f, so after the dash and the two 16 dp gaps they split
        // the remaining width evenly.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            FltTextField(
                value = state.firstSocialSecurityNumber,
                onValueChange = {},
                modifier = Modifier.weight(1f),
                placeholder = {
                    Text(text = LangSet.get("social_security_number"))
                },
            )

            // The dash sits between the two halves of the number and is not part of either value.
            Text(text = "—")

            // Second half of the number is masked and entered with a numeric password keyboard
            FltTextField(
                value = state.lastSocialSecurityNumber,
                onValueChange = {},
                modifier = Modifier.weight(1f),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.NumberPassword,
                ),
                visualTransformation = PasswordVisualTransformation(),
            )
        }

        // The secondary label colour and font20 size show the guide text as a hint rather than as
        // input.
        Text(
            text = LangSet.get("withhold_guide_1"),
            color = TorberexTheme.colors.label.onBgSecondary,
            fontSize = font20,
        )
    }
}

@Composable
fun SocialSecurityNumberGuide(
    modifier: Modifier = Modifier,
) {
    // The caller's modifier comes first, and fillMaxWidth is then applied to it.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shadowElevation = 1.dp,
    ) {

    }
}
