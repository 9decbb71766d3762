/*
 * Empty f0 subclass binding PointsAPI as type argument; PurchasePointActivity passes one to j0.b.
 */
package com.torberex.app.legacy.ui.payment;

import com.torberex.app.network.api.PointsAPI;

import n.a.a.f0;

public final class PointsApiTypeToken extends f0<PointsAPI> {

}
