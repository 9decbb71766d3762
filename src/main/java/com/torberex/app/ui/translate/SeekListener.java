/*
 * Forwards each position change reported to this listener to the position handler of the
 * TranslateTimeline reached through its provider.
 */
package com.torberex.app.ui.translate;

import com.torberex.app.util.widget.listener.PositionListener;

public final class SeekListener implements PositionListener {

    final SeekListenerProvider provider;

    SeekListener(SeekListenerProvider provider) {
        this.provider = provider;
    }

    @Override
    public void onPositionChanged(int pos) {
        TranslateTimeline.getPositionHandler(this.provider.timeline).handlePosition(pos);
    }
}
