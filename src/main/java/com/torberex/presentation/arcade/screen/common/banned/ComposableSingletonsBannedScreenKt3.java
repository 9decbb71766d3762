/*
 * Renders BannedParticipate with fixed arguments: null first, then 24 and an empty string. The int
 * overload skips when nothing changed and the composer allows skipping; otherwise it draws inside
 * optional trace events. The boxed overload only unboxes the flags.
 */
package com.torberex.presentation.arcade.screen.common.banned;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletonsBannedScreenKt3 extends Lambda implements Function2<Composer, Integer, Unit> {
    public static final ComposableSingletonsBannedScreenKt3 INSTANCE = new ComposableSingletonsBannedScreenKt3();

    ComposableSingletonsBannedScreenKt3() {
        super(2);
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        if ((i & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(605062328, i, -1, "com.torberex.presentation.arcade.screen.common.banned.ComposableSingletons$BannedScreenKt.lambda-3.<anonymous> (BannedScreen.kt:223)");
        }
        // Every argument is a constant, so each run of this lambda draws the same content
        // regardless of any ViewModel state.
        BannedScreenKt.BannedParticipate(null, 24, "", composer, 432, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
