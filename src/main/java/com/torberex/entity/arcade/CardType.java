/*
 * Enumerates card kinds, each paired with a short string code returned by getCode; Undefined
 * carries a null code instead.
 */
package com.torberex.entity.arcade;

import java.io.Serializable;

public enum CardType implements Serializable {

    Undefined(null),
    Translate("TR"),
    QualCheck("QC"),
    Dictation("DIC"),
    RecordingCard("REC");

    private final String code;

    CardType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
