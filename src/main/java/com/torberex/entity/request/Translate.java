/*
 * Lets translation requests of either kind expose their source and target languages in the same
 * way.
 */
package com.torberex.entity.request;

public interface Translate {
    Language getFromLanguage();

    Language getToLanguage();
}
