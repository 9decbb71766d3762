/*
 * View model factory that passes two type tokens and the requested class's canonical name to
 * scope.d().e, then applies any function it returns to the stored arguments. When no function is
 * found, or the function yields null, creation falls back to the superclass a.
 */
package com.torberex.app.ui.auth;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.b0;
import androidx.lifecycle.d0;

import n.a.a.j0;

/**
 * Looks up a view model factory bound for the given arguments, falling back to the default factory.
 */
public final class SignUpViewModelFactory extends d0.d_2 {

    final n.a.a.i_2 scope;
    final Object argumentsLookup;

    public SignUpViewModelFactory(n.a.a.i_2 scope, Object argumentsLookup) {
        this.scope = scope;
        this.argumentsLookup = argumentsLookup;
    }

    @Override
    public @NonNull <T extends b0> T a(@NonNull Class<T> modelClass) {
        j.i0.d.k_2.c(modelClass, "modelClass");
        j.i0.c.l_2 factory;
        factory = scope.d().e(
                j0.b(new AuthSignUpArgumentsTypeToken()),
                j0.b(new ViewModelTypeToken()),
                modelClass.getCanonicalName());

        @Nullable b0 obj = null;
        if (factory != null) {
            // The result is cast without a check, so the return relies on the registered function
            // producing an instance of modelClass.
            obj = (b0) factory.f(argumentsLookup);
        }

        if (obj != null) {
            return (T) obj;
        } else {
            return super.a(modelClass);
        }
    }
}
