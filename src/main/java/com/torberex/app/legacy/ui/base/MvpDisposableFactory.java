/*
 * Zero-argument function whose INSTANCE returns a fresh CompositeDisposable on each call, serving
 * as the lazy initializer for MVPFragment's disposables.
 */
package com.torberex.app.legacy.ui.base;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class MvpDisposableFactory extends Lambda<CompositeDisposable> implements Function0<CompositeDisposable> {
    public static final MvpDisposableFactory INSTANCE = new MvpDisposableFactory();

    @Override
    public final CompositeDisposable invoke() {
        return new CompositeDisposable();
    }

    MvpDisposableFactory() {
        super(0);
    }
}
