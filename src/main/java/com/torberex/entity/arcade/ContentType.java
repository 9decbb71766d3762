/*
 * Enumerates content kinds, each with a one-letter string code returned by getCode; Undefined
 * carries null instead of a code.
 */
package com.torberex.entity.arcade;

import java.io.Serializable;

public enum ContentType implements Serializable {

    Undefined(null),
    Text("T"),
    Video("V"),
    Audio("A"),
    Image("I");

    private final String code;

    ContentType(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
