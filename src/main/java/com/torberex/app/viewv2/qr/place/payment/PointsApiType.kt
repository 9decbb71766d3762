/*
 * Fixes f0's type argument to PointsAPI; the payment fragment passes one to j0.b.
 */
package com.torberex.app.viewv2.qr.place.payment

import com.torberex.app.network.api.PointsAPI

import n.a.a.f0

class PointsApiType : f0<PointsAPI>() {}
