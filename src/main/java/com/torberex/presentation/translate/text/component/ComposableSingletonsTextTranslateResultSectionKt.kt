/*
 * One composable body is created once on first access of the object and renders
 * TextTranslateResultSection with fixed sample values and 16dp padding.
 */
package com.torberex.presentation.translate.text.component

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// Cached composable lambda used by the TextTranslateResultSection preview.
@java.lang.SuppressWarnings("all")
internal object `ComposableSingletons$TextTranslateResultSectionKt` {
  internal var lambda_1: Function2<Composer, Int, Unit> =
      composableLambdaInstance(
      -662126100,
      false,
      @Composable {
        // A Korean translation is paired with a romanized string that repeats its sentence twice.
        // The romanize flag is off and the keyboard is hidden, so this sample covers only that
        // combination of states.
        TextTranslateResultSection(
          modifier = Modifier.Companion.padding(16.dp),
          translation = "문화는 인류 발전의 중요한 축이기도 합니다.",
          translateResultRomanize = "munhwa munhwa inlyuneunneun-ui jung-yo jung-yo han chughabnidahabnida.munhwa munhwa inlyuneunneun-ui jung-yo jung-yo han chughabnidahabnida.",
          isRomanizeClicked = false,
          isKeyboardVisible = false,
        )
      },
    ) as Function2<Composer, Int, Unit>
}
