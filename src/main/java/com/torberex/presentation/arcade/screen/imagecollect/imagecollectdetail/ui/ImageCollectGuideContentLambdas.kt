/*
 * Provides five prebuilt composable lambdas, each taking a LazyItemScope receiver so it can be
 * passed as the content of a lazy list item. Each one is created once through
 * composableLambdaInstance with a fixed key and tracked set to false. Two of them render localized
 * messages, one draws the green "do" section title, and two are fixed-height spacers. None of them
 * reads outside state beyond LangSet and the theme, so the same instance can be reused on every
 * composition.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

// Shared composable lambda instances used by the image collect guide list items.
object `ComposableSingletons$ImageCollectGuideContentKt` {
    /**
     * The upload-concept message is drawn in secondary label colour with 16dp of top padding.
     */
    internal var lambda_1: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = -15389860,
            tracked =
                false,
        ) @Composable { _: LazyItemScope ->
            Text(
                text = LangSet["ac_msg_image_upload_concept"],
                modifier = Modifier.padding(top = 16.dp),
                color = TorberexTheme.colors.label.onBgSecondary,
                style = TorberexTheme.typos.regular.font16,
            )
        } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * The confirmation prompt uses regular font24 in primary label colour and has no padding of
     * its own.
     */
    internal var lambda_2: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = -20267347,
            tracked =
                false,
        ) @Composable { _: LazyItemScope ->
            Text(
                text = LangSet["ac_b_upload_guide_msg_confirm"],
                color = TorberexTheme.colors.label.onBgPrimary,
                style = TorberexTheme.typos.regular.font24,
            )
        } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * This 40dp spacer is taller than the 8dp and 12dp gaps used elsewhere in the guide list.
     */
    internal var lambda_3: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = 913662729,
            tracked =
                false,
        ) @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.height(40.dp))
        } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * The positional true maps to isPassed, so this draws the green "do" title with the default
     * empty modifier and therefore no padding.
     */
    internal var lambda_4: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key =
                1523867904,
            tracked = false,
        ) @Composable { _: LazyItemScope ->
            ImageCollectDetailGuideDescriptionTitleItem(true)
        } as Function3<LazyItemScope, Composer, Int, Unit>

    /**
     * This 8dp spacer matches the spacedBy gap of the guide list.
     */
    internal var lambda_5: Function3<LazyItemScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key =
                -376048575,
            tracked = false,
        ) @Composable { _: LazyItemScope ->
            Spacer(modifier = Modifier.height(8.dp))
        } as Function3<LazyItemScope, Composer, Int, Unit>
}
