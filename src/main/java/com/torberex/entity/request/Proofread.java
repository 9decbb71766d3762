/*
 * Lets proofreading requests of either kind expose their language through one getLanguage call.
 */
package com.torberex.entity.request;

public interface Proofread {
    Language getLanguage();
}
