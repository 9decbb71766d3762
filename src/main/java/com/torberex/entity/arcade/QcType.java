/*
 * Models a closed set of QC kinds as singletons, each exposing a string code through getCode.
 * Undefined returns null, while Translate and Dictation return the same codes as the matching
 * CardType constants. Each nested subclass is final with a private constructor, so its INSTANCE
 * field is its one object.
 */
package com.torberex.entity.arcade;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.Serializable;

public abstract class QcType implements Serializable {

    private QcType() {}

    /**
     * The nested subclasses call this with null as the marker; it only delegates to the private
     * no-argument constructor.
     */
    public QcType(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Undefined extends QcType {

        private static final String code = null;
        public static final QcType.Undefined INSTANCE = new QcType.Undefined();

        private Undefined() {
            super(null);
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    public static final class Translate extends QcType {

        public static final QcType.Translate INSTANCE = new QcType.Translate();
        /**
         * getCode reads this field on each call, so it returns "TR" once class initialization
         * finishes, even though INSTANCE is created before the field is assigned.
         */
        private static String code = "TR";

        private Translate() {
            super(null);
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    public static final class Dictation extends QcType {

        public static final QcType.Dictation INSTANCE = new QcType.Dictation();
        private static String code = "DIC";

        private Dictation() {
            super(null);
        }

        @Override
        public String getCode() {
            return code;
        }
    }

    public abstract String getCode();
}
