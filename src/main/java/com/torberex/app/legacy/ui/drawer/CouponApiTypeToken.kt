/*
 * Singleton typed on UserAPI that SubmitCouponClickListener passes to j0.b when fetching its
 * UserAPI.
 */
package com.torberex.app.legacy.ui.drawer

import com.torberex.app.network.api.UserAPI
import n.a.a.f0

internal object CouponApiTypeToken : f0<UserAPI>() {}
