/*
 * Draws the close icon from the design resources' ic_close vector, with "close" as its content
 * description. The boxed invoke unwraps the flags and delegates to the int overload. That overload
 * skips the body when Compose reports no changes and the composer can skip. It wraps the drawing
 * in trace events only while tracing is active.
 */
package com.torberex.presentation.arcade.screen.common.banned;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.res.VectorResources_androidKt;
import com.torberex.design.resource.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletonsBannedScreenKt1 extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletonsBannedScreenKt1 INSTANCE = new ComposableSingletonsBannedScreenKt1();

    ComposableSingletonsBannedScreenKt1() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Skipping keeps the previously emitted icon, and skipToGroupEnd must run so the
        // composer's position stays aligned with its stored slots.
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(246715398, i, -1, "com.torberex.presentation.arcade.screen.common.banned.ComposableSingletons$BannedScreenKt.lambda-1.<anonymous> (BannedScreen.kt:92)");
        }
        IconKt.Icon_ww6aTOc(VectorResources_androidKt.vectorResource(ImageVector.Companion, R.drawable.ic_close, composer, 8), "close", null, 0L, composer, 48, 12);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
