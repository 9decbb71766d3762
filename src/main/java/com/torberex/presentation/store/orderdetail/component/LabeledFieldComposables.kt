/*
 * Holds a composable lambda that renders LabeledField with a LangSet label and fixed text.
 */
package com.torberex.presentation.store.orderdetail.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torberex.design.compose.theme.space16
import com.torberex.presentation.common.langset.LangSet

internal object LabeledFieldComposables {
    val lambda1 = @Composable {
        LabeledField(
            LangSet.get("order_num"),
            "3",
            Modifier
                .padding(space16)
        )
    }
}
