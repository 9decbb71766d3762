/*
 * Zero-argument function whose single INSTANCE returns a new CompositeDisposable on every call,
 * serving as the lazy initializer for AbsFragment's disposables.
 */
package com.torberex.app.legacy.ui.base;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CompositeDisposableFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    @Override
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }

    CompositeDisposableFactory() {
        // Arity 0, matching Function0.
        super(0);
    }
}
