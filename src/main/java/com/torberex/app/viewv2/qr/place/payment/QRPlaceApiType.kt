/*
 * Fixes f0's type argument to QRPlaceAPI; the payment fragment passes one to j0.b.
 */
package com.torberex.app.viewv2.qr.place.payment

import com.torberex.app.network.api.QRPlaceAPI

import n.a.a.f0

class QRPlaceApiType : f0<QRPlaceAPI>() {}
