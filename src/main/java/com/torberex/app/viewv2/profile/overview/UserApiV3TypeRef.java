/*
 * Same pattern, keyed by the v3 UserAPI type instead.
 */
package com.torberex.app.viewv2.profile.overview;

import com.torberex.app.network.api.v3.UserAPI;

import org.kodein.di.TypeReference;

public final class UserApiV3TypeRef
extends TypeReference<UserAPI> {
}
