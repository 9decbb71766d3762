/*
 * Same shape as LoadMoreSignalFactory: invoke() returns a new h.b.e0.b.p0() instance, and
 * SwipeEndlessRecyclerFragment passes INSTANCE to j_2.b for its refresh field.
 */
package com.torberex.app.legacy.ui.base.recyclerview;

import j.i0.d.l_2;

final class RefreshSignalFactory extends l_2<h.b.e0.b<Object>> implements j.i0.c.a<h.b.e0.b<Object>> {
    public static final RefreshSignalFactory INSTANCE = new RefreshSignalFactory();

    RefreshSignalFactory() {
        super(0);
    }

    @Override
    public final h.b.e0.b<Object> invoke() {
        return h.b.e0.b.p0();
    }
}
