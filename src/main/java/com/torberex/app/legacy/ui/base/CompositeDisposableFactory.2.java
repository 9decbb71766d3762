package com.torberex.app.legacy.ui.base;

// creates the fragment's disposable container on first use
final class CompositeDisposableFactory extends j.i0.d.l<h.b.v.a> implements j.i0.c.a<h.b.v.a> {
    /**
     * The single shared instance is used only as the factory.
     */
    public static final CompositeDisposableFactory INSTANCE = new CompositeDisposableFactory();

    CompositeDisposableFactory() {
        super(0);
    }

    @Override
    public final h.b.v.a invoke() {
        return new h.b.v.a();
    }
}
