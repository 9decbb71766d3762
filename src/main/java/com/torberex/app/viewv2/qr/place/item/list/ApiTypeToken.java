/*
 * Empty subclass binding f0 to QRPlaceAPI; createBasePresenter passes a new instance.
 */
package com.torberex.app.viewv2.qr.place.item.list;

import com.torberex.app.network.api.QRPlaceAPI;

import n.a.a.f0;

public final class ApiTypeToken extends f0<QRPlaceAPI> {
}
