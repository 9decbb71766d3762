/*
 * Kotlin function reference bound to a fragment, used as the callback for view model events. The
 * reflective metadata names ArcadeIntroFragment.handleEvents, while invoke forwards through the
 * public dispatchEvents bridge, because handleEvents is private.
 */
package com.torberex.app.ui.arcade.intro;

import com.torberex.app.ui.arcade.intro.viewmodels.ArcadeIntroViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class HandleEventsReference extends FunctionReference implements Function1 {
    HandleEventsReference(ArcadeIntroFragment arcadeIntroFragment) {
        // Arity 1, with the fragment stored as the bound receiver that invoke later casts back.
        super(1, arcadeIntroFragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ArcadeIntroFragment.class);
    }

    @Override
    public final String getName() {
        return "handleEvents";
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the target: one ArcadeIntroViewModel.Events parameter and a void
        // return. It must track handleEvents if that method's name or parameter changes.
        return "handleEvents(Lcom/torberex/app/ui/arcade/intro/viewmodels/ArcadeIntroViewModel$Events;)V";
    }

    @Override
    public Object invoke(Object p1) {
        // The generic entry point casts the argument to Events and returns Unit, as Function1
        // requires a result.
        invoke((ArcadeIntroViewModel.Events) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(ArcadeIntroViewModel.Events p1) {
        ArcadeIntroFragment.dispatchEvents((ArcadeIntroFragment) this.receiver, p1);
    }
}
