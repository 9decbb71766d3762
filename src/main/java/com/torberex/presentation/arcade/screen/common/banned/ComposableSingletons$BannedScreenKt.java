/*
 * Holds three composable lambdas as static singletons, so each is created once when the class
 * loads and is reused on every recomposition instead of being reallocated. Each field wraps the
 * matching singleton function object in composableLambdaInstance with its own fixed key and
 * tracking turned off. lambda_2 takes a RowScope receiver for row content, while the other two
 * take only the composer and the change flags. The getters return these same static instances.
 */
package com.torberex.presentation.arcade.screen.common.banned;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons$BannedScreenKt {
    public static final ComposableSingletons$BannedScreenKt INSTANCE = new ComposableSingletons$BannedScreenKt();

    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2) ComposableLambdaKt.composableLambdaInstance(246715398, false, ComposableSingletonsBannedScreenKt1.INSTANCE);

    public static Function3<RowScope, Composer, Integer, Unit> lambda_2 = (Function3) ComposableLambdaKt.composableLambdaInstance(840270391, false, ComposableSingletonsBannedScreenKt2.INSTANCE);

    public static Function2<Composer, Integer, Unit> lambda_3 = (Function2) ComposableLambdaKt.composableLambdaInstance(605062328, false, ComposableSingletonsBannedScreenKt3.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$arcade_release() {
        return lambda_1;
    }

    public final Function3<RowScope, Composer, Integer, Unit> getLambda_2$arcade_release() {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$arcade_release() {
        return lambda_3;
    }
}
