/*
 * Kodein type token that looks up the QR place API.
 */
package com.torberex.app.viewv2.qr.place.list;

import com.torberex.app.network.api.QRPlaceAPI;

import org.kodein.di.TypeReference;

public final class ApiTypeToken extends TypeReference<QRPlaceAPI> {
}
