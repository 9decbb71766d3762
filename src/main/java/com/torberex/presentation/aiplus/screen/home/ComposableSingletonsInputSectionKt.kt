/*
 * Keeps nine composable lambdas as static fields of one object, so each is built once and reused
 * instead of being created on every composition. Each field wraps a block object's INSTANCE with
 * composableLambdaInstance. Seven take (Composer, Int), and lambda_6 and lambda_8 also take a
 * RowScope receiver. The fields are mutable vars, so any code that can see this internal object
 * may replace them.
 */
package com.torberex.presentation.aiplus.screen.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.ComposeCompilerApi
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Compose lambda singletons of InputSection
@OptIn(ComposeCompilerApi::class)
internal object `ComposableSingletons$InputSectionKt` {
    /**
     * The first argument is the group key, and false marks the lambda as untracked. The cast only
     * narrows the returned lambda to the plain function type.
     */
    @JvmField
    internal var lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(1915178271, false, `ComposableSingletons$InputSectionKt$1`.INSTANCE) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_2: Function2<Composer, Int, Unit> = composableLambdaInstance(1042767709, false, `ComposableSingletons$InputSectionKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_3: Function2<Composer, Int, Unit> = composableLambdaInstance(-1538563207, false, `ComposableSingletons$InputSectionKt$3`.INSTANCE) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(-745884104, false, `ComposableSingletons$InputSectionKt$4`.INSTANCE) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_5: Function2<Composer, Int, Unit> = composableLambdaInstance(-1948933297, false, `ComposableSingletons$InputSectionKt$5`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * The RowScope receiver means this content can only run inside a Row-style scope.
     */
    @JvmField
    internal var lambda_6: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(515427949, false, `ComposableSingletons$InputSectionKt$6`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    internal var lambda_7: Function2<Composer, Int, Unit> = composableLambdaInstance(2136736065, false, `ComposableSingletons$InputSectionKt$7`.INSTANCE) as Function2<Composer, Int, Unit>

    @JvmField
    internal var lambda_8: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(690962342, false, `ComposableSingletons$InputSectionKt$8`.INSTANCE) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    internal var lambda_9: Function2<Composer, Int, Unit> = composableLambdaInstance(-766720012, false, `ComposableSingletons$InputSectionKt$9`.INSTANCE) as Function2<Composer, Int, Unit>
}
