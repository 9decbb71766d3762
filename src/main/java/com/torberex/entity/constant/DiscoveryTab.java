/*
 * Models the three discovery tabs as singleton subclasses and maps them to and from tab positions.
 * Companion.get turns an index into a tab, and getPosition, from Tab, turns a tab back into its
 * index. Both directions use the same order: Social 0, Contents 1, Video 2.
 */
package com.torberex.entity.constant;

import com.torberex.core.data.remote.model.constant.Tab;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DiscoveryTab implements Tab {

    public static final Companion Companion = new Companion(null);

    private DiscoveryTab() {}

    public DiscoveryTab(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Social extends DiscoveryTab {
        public static final DiscoveryTab.Social INSTANCE = new DiscoveryTab.Social();

        private Social() {
            super(null);
        }
    }

    public static final class Contents extends DiscoveryTab {
        public static final DiscoveryTab.Contents INSTANCE = new DiscoveryTab.Contents();

        private Contents() {
            super(null);
        }
    }

    public static final class Video extends DiscoveryTab {
        public static final DiscoveryTab.Video INSTANCE = new DiscoveryTab.Video();

        private Video() {
            super(null);
        }
    }


    public static final class Companion {

        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Any position other than 0 or 1 yields Video, including negative or out-of-range values.
         * For example, get(7) returns Video.INSTANCE, whose getPosition is 2, so the round trip
         * does not give back 7.
         */
        public final DiscoveryTab get(int position) {
            switch (position) {
                case 0:
                    return Social.INSTANCE;
                case 1:
                    return Contents.INSTANCE;
                default:
                    return Video.INSTANCE;
            }
        }
    }

    @Override
    public int getPosition() {
        // Checks equals against each singleton in turn; anything that is neither Social nor
        // Contents reports 2.
        if (equals(Social.INSTANCE)) {
            return 0;
        }
        if (equals(Contents.INSTANCE)) {
            return 1;
        }
        return 2;
    }
}
