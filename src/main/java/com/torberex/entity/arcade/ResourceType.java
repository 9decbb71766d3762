/*
 * Defines four stateless singleton resource kinds that carry no code or other data, so callers
 * tell them apart by identity or instanceof checks against the INSTANCE fields. Unlike QcType, it
 * declares no getCode and is not Serializable.
 */
package com.torberex.entity.arcade;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ResourceType {

    private ResourceType() {}

    /**
     * Subclasses pass null as the marker, and the call only runs the private no-argument
     * constructor.
     */
    public ResourceType(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Undefined extends ResourceType {
        public static final ResourceType.Undefined INSTANCE = new ResourceType.Undefined();

        private Undefined() {
            super(null);
        }
    }

    public static final class Event extends ResourceType {
        public static final ResourceType.Event INSTANCE = new ResourceType.Event();

        private Event() {
            super(null);
        }
    }

    public static final class VideoTranslation extends ResourceType {
        public static final ResourceType.VideoTranslation INSTANCE = new ResourceType.VideoTranslation();

        private VideoTranslation() {
            super(null);
        }
    }

    public static final class VideoDictation extends ResourceType {
        public static final ResourceType.VideoDictation INSTANCE = new ResourceType.VideoDictation();

        private VideoDictation() {
            super(null);
        }
    }
}
