/*
 * Renders a row-scoped button label: the confirm text looked up by key from LangSet, styled with
 * the theme's bold 16 font. The boxed invoke converts the Integer flags and delegates to the int
 * overload. That overload rejects a null row receiver and skips when nothing changed and skipping
 * is allowed. It emits trace events only while tracing is on.
 */
package com.torberex.presentation.arcade.screen.common.banned;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import com.torberex.design.compose.theme.TorberexTheme;
import com.torberex.presentation.common.langset.LangSet;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletonsBannedScreenKt2 extends Lambda implements Function3<RowScope, Composer, Integer, Unit> {
    public static final ComposableSingletonsBannedScreenKt2 INSTANCE = new ComposableSingletonsBannedScreenKt2();

    ComposableSingletonsBannedScreenKt2() {
        super(3);
    }

    @Override
    public Unit invoke(RowScope rowScope, Composer composer, Integer num) {
        invoke(rowScope, composer, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope TorberexButton, Composer composer, int i) {
        // Throws a NullPointerException naming the receiver if the RowScope is null, before any
        // composition work starts.
        Intrinsics.checkNotNullParameter(TorberexButton, "$this$FltFilledButton");
        if ((i & 81) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(840270391, i, -1, "com.torberex.presentation.arcade.screen.common.banned.ComposableSingletons$BannedScreenKt.lambda-2.<anonymous> (BannedScreen.kt:109)");
        }
        TextKt.Text__4IGK_g(LangSet.INSTANCE.get("ac_sttqc_goldenset_confirm"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, TorberexTheme.INSTANCE.getTypos(composer, TorberexTheme.$stable).getBold().getFont16(), composer, 0, 0, 65534);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
