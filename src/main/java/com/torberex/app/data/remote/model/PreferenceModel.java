/*
 * Marker interface with no members, so implementing types share a common type.
 */
package com.torberex.app.data.remote.model;

public interface PreferenceModel {
}
