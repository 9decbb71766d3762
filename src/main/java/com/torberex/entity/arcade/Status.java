/*
 * Enumerates review states with string codes. None has a null code, and each objection sub-state
 * puts "O" before the pending, pass or fail code, e.g. "OY" beside "Y".
 */
package com.torberex.entity.arcade;

import java.io.Serializable;

public enum Status implements Serializable {

    None(null),
    Pending("P"),
    Pass("Y"),
    Fail("N"),
    Objection("O"),
    ObjectionPending("OP"),
    ObjectionAccept("OY"),
    ObjectionDeny("ON");

    private final String code;

    Status(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
