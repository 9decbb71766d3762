/*
 * Concrete subclass fixing f0's type argument to QRPlaceAPI for type-carrying instances.
 */
package com.torberex.app.viewv2.qr.place.item.edit

import com.torberex.app.network.api.QRPlaceAPI

import n.a.a.f0

class QRPlaceApiType : f0<QRPlaceAPI>() {}
