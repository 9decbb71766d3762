/*
 * Kotlin function reference bound to a fragment, used as the observer callback for suggested
 * languages. Its metadata names showSuggestUsingLanguage, and invoke forwards the string through
 * that public static bridge to showSuggestSheet.
 */
package com.torberex.app.ui.arcade.intro;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class SuggestLanguageReference extends FunctionReference implements Function1 {
    SuggestLanguageReference(ArcadeIntroFragment arcadeIntroFragment) {
        super(1, arcadeIntroFragment);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(ArcadeIntroFragment.class);
    }

    @Override
    public final String getName() {
        return "showSuggestUsingLanguage";
    }

    @Override
    public final String getSignature() {
        // JVM descriptor: one String parameter and a void return, matching the bridge method.
        return "showSuggestUsingLanguage(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(Object p1) {
        // Casts the observed value to String and returns Unit, as Function1 requires a result.
        invoke((String) p1);
        return Unit.INSTANCE;
    }

    public final void invoke(String p1) {
        ArcadeIntroFragment.showSuggestUsingLanguage((ArcadeIntroFragment) this.receiver, p1);
    }
}
