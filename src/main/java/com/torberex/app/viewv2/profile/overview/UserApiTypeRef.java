/*
 * Subclass whose type argument lets Kodein look up the UserAPI binding.
 */
package com.torberex.app.viewv2.profile.overview;

import com.torberex.app.network.api.UserAPI;

import org.kodein.di.TypeReference;

public final class UserApiTypeRef
extends TypeReference<UserAPI> {
}
