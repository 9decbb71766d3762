/*
 * Declares an empty marker interface with no methods, which gives implementing types a common
 * type.
 */
package com.torberex.app.network.model;

public interface PreferenceModel {
}
