/*
 * Provides four prebuilt composable lambdas as fields of one object, each created once through
 * composableLambdaInstance with a fixed key and tracked set to false. Three of them draw a
 * one-line localized label for the camera, album and submit actions. The submit label takes a
 * RowScope receiver so it fits a row-scoped content slot, while the other two take no receiver.
 * The fourth renders ImageCollectDetailBottom at full width with both enable flags turned off.
 */
package com.torberex.presentation.arcade.screen.imagecollect.imagecollectdetail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import com.torberex.design.compose.theme.TorberexTheme
import com.torberex.presentation.common.langset.LangSet

// Shared composable lambda instances used by the image collect bottom content.
object `ComposableSingletons$ImageCollectBottomContentKt` {
    /**
     * The cast exposes the lambda as a plain function of a Composer and an Int. The label uses
     * primary label colour and bold font18, and it is cut to one line with an ellipsis.
     */
    internal var lambda_1: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -288115581,
            tracked =
                false,
        ) @Composable {
            Text(
                text = LangSet["ac_imgcol_camera_btn"],
                color = TorberexTheme.colors.label.onBgPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TorberexTheme.typos.bold.font18,
            )
        } as Function2<Composer, Int, Unit>

    /**
     * The album label is built the same way as the camera label; only the LangSet key differs.
     */
    internal var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key = -587305222,
            tracked =
                false,
        ) @Composable {
            Text(
                text = LangSet["ac_imgcol_album_btn"],
                color = TorberexTheme.colors.label.onBgPrimary,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                style = TorberexTheme.typos.bold.font18,
            )
        } as Function2<Composer, Int, Unit>

    /**
     * Unlike the other two labels, this one sets neither a colour nor a line limit, so a long
     * translation can wrap.
     */
    internal var lambda_3: Function3<RowScope, Composer, Int, Unit> =
        composableLambdaInstance(
            key = -929289803,
            tracked =
                false,
        ) @Composable { _: RowScope ->
            Text(
                text = LangSet["ac_imgcol_submit_btn"],
                style = TorberexTheme.typos.bold.font18,
            )
        } as Function3<RowScope, Composer, Int, Unit>

    /**
     * The key is fixed so the lambda keeps the same identity each time it is used.
     */
    internal var lambda_4: Function2<Composer, Int, Unit> =
        composableLambdaInstance(
            key =
                -1418753397,
            tracked = false,
        ) @Composable {
            // The positional arguments map to modifier, isSubmitEnable and isImageUploadEnable, so
            // all three buttons draw disabled and the click callbacks keep their empty defaults.
            ImageCollectDetailBottom(Modifier.fillMaxWidth(), false, false)
        } as Function2<Composer, Int, Unit>
}
