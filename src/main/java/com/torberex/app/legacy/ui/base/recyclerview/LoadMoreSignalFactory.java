/*
 * Stateless shared function object whose invoke() returns a new h.b.e0.b.p0() instance;
 * SwipeEndlessRecyclerFragment passes INSTANCE to j_2.b for its load-more field.
 */
package com.torberex.app.legacy.ui.base.recyclerview;

import j.i0.d.l_2;

final class LoadMoreSignalFactory extends l_2<h.b.e0.b<Object>> implements j.i0.c.a<h.b.e0.b<Object>> {
    public static final LoadMoreSignalFactory INSTANCE = new LoadMoreSignalFactory();

    LoadMoreSignalFactory() {
        super(0);
    }

    @Override
    public final h.b.e0.b<Object> invoke() {
        return h.b.e0.b.p0();
    }
}
