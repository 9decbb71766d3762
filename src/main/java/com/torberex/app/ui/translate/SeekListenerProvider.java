/*
 * Creates SeekListener instances bound to one TranslateTimeline; each invoke returns a new
 * listener that reads the timeline through this provider.
 */
package com.torberex.app.ui.translate;

import j.i0.c.a;
import j.i0.d.l_2;

final class SeekListenerProvider extends l_2<SeekListener> implements a<SeekListener> {

    @Override
    public final SeekListener invoke() {
        return new SeekListener(this);
    }

    SeekListenerProvider(TranslateTimeline receiver) {
        super(0);
        this.timeline = receiver;
    }

    final TranslateTimeline timeline;
}
