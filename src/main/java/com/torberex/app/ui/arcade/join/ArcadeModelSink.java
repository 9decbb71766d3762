/*
 * Receives each ArcadeModel emitted to ArcadeJoinFragment and discards it after a non-null check.
 */
package com.torberex.app.ui.arcade.join;

import com.torberex.app.network.model.arcade.ArcadeModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ArcadeModelSink extends Lambda implements Function1<ArcadeModel, Unit> {
    /**
     * One shared instance, wrapped in a LambdaObserver by the fragment.
     */
    public static final ArcadeModelSink instance = new ArcadeModelSink();

    ArcadeModelSink() {
        super(1);
    }

    public final void onModelReceived(ArcadeModel model) {
        // Throws on a null model; otherwise it has no effect.
        Intrinsics.checkParameterIsNotNull(model, "<anonymous parameter 0>");
    }

    @Override
    public Unit invoke(ArcadeModel arcadeModel) {
        onModelReceived(arcadeModel);
        return Unit.INSTANCE;
    }
}
