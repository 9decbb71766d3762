/*
 * Lists three arcade web tabs, each with a fixed page position from 0 to 2.
 */
package com.torberex.app.ui.arcade;

public enum ArcadeWebTab {
    GUIDE {
        @Override
        public int getPosition() {
            return 0;
        }
    },
    PRECAUTION {
        @Override
        public int getPosition() {
            return 1;
        }
    },
    EVALUATION {
        @Override
        public int getPosition() {
            return 2;
        }
    };

    /**
     * Positions are hard-coded per constant rather than taken from ordinal, so reordering the
     * constants does not move their tabs.
     */
    public abstract int getPosition();
}
