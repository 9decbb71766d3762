/*
 * Adapts DiscoveryMain's private newsClicked into a one-argument Kotlin function, used as the
 * click callback given to NewsListAdapter. Its receiver is the fragment passed to the constructor.
 */
package com.torberex.app.ui.discovery;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to DiscoveryMain's newsClicked.
final class NewsClickedReference extends FunctionReference implements Function1<WrappedNews, Unit> {
    @Override
    public Unit invoke(WrappedNews news) {
        clicked(news);
        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "newsClicked";
    }

    NewsClickedReference(DiscoveryMain discoveryMain) {
        super(1, discoveryMain);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DiscoveryMain.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor for one WrappedNews parameter and a void result.
        return "newsClicked(Lcom/torberex/app/ui/discovery/WrappedNews;)V";
    }

    public final void clicked(WrappedNews news) {
        // A null item throws here, before it reaches the fragment; the static accessor is needed
        // because newsClicked is private.
        Intrinsics.checkParameterIsNotNull(news, "p1");
        DiscoveryMain.accessNewsClicked((DiscoveryMain) this.receiver, news);
    }
}
