/*
 * Declares Retrofit endpoints for QR places and their items, each returning an RxJava Observable
 * that errors on a non-2xx reply. A place is addressed either by an Int place_id or by a String
 * temp_id under qr_places/temp, and items are addressed the same way by item_id or temp_item_id.
 * The argument types therefore decide which URL an overload hits. Create and update calls are
 * multipart: the caller wraps each text value in a RequestBody and the image in a
 * MultipartBody.Part. The overloads without a file part change the text parts and send no image.
 */
package com.torberex.app.network.api

import com.torberex.app.network.model.QRPlaceEntity
import com.torberex.app.network.model.QRPlaceItem
import com.torberex.app.network.model.QRPlaceListEntity
import io.reactivex.Observable
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.MultipartBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path

interface QRPlaceAPI {

    @GET("qr_places")
    fun getQrPlaceList(): Observable<QRPlaceListEntity>

    @GET("qr_places/{place_id}")
    fun getQRPlace(
        @Path("place_id") placeId: Int
    ): Observable<QRPlaceEntity>

    /**
     * Temp ids are Strings, so getTempQRPlace("a1") requests qr_places/temp/a1.
     */
    @GET("qr_places/temp/{temp_id}")
    fun getTempQRPlace(
        @Path("temp_id") placeId: String
    ): Observable<QRPlaceEntity>

    /**
     * The three removeQRPlaceItem overloads differ only in argument types. (Int, Int) removes a
     * numbered item of a numbered place, (Int, String) removes a temp item of a numbered place,
     * and (String, String) removes a temp item of a temp place.
     */
    @DELETE("qr_places/{place_id}/items/{item_id}")
    fun removeQRPlaceItem(
        @Path("place_id") placeId: Int,
        @Path("item_id") itemId: Int
    ): Observable<ResponseBody>

    @DELETE("qr_places/{place_id}/items/temp/{temp_item_id}")
    fun removeQRPlaceItem(
        @Path("place_id") placeId: Int,
        @Path("temp_item_id") itemId: String
    ): Observable<ResponseBody>

    @DELETE("qr_places/temp/{temp_id}/items/{temp_item_id}")
    fun removeQRPlaceItem(
        @Path("temp_id") tempId: String,
        @Path("temp_item_id") tempItemId: String
    ): Observable<ResponseBody>

    /**
     * Creates a temp item under a numbered place. The src_lang_id, dst_lang_ids and memo parts are
     * sent exactly as given, so the caller builds their format.
     */
    @Multipart
    @POST("qr_places/{place_id}/items/temp")
    fun generateQRPlaceItemImage(
        @Path("place_id") placeId: Int,
        @Part file: MultipartBody.Part,
        @Part("src_lang_id") langId: RequestBody,
        @Part("dst_lang_ids") dstLang: RequestBody,
        @Part("memo") memo: RequestBody
    ): Observable<QRPlaceItem>

    @Multipart
    @POST("qr_places/temp/{temp_id}/items")
    fun generateTempQRPlaceItemImage(
        @Path("temp_id") placeId: String,
        @Part file: MultipartBody.Part,
        @Part("src_lang_id") langId: RequestBody,
        @Part("dst_lang_ids") dstLang: RequestBody,
        @Part("memo") memo: RequestBody
    ): Observable<QRPlaceItem>


    /**
     * This overload sends a new image with the text parts. The next one, which has the same path,
     * sends only the text parts.
     */
    @Multipart
    @PUT("qr_places/{place_id}/items/temp/{temp_item_id}")
    fun updateQRPlaceItemImage(
        @Path("place_id") placeId: Int,
        @Path("temp_item_id") itemId: String,
        @Part file: MultipartBody.Part,
        @Part("src_lang_id") langId: RequestBody,
        @Part("dst_lang_ids") dstLang: RequestBody,
        @Part("memo") memo: RequestBody
    ): Observable<QRPlaceItem>

    @Multipart
    @PUT("qr_places/{place_id}/items/temp/{temp_item_id}")
    fun updateQRPlaceItemImage(
        @Path("place_id") placeId: Int,
        @Path("temp_item_id") itemId: String,
        @Part("src_lang_id") langId: RequestBody,
        @Part("dst_lang_ids") dstLang: RequestBody,
        @Part("memo") memo: RequestBody
    ): Observable<QRPlaceItem>

    @Multipart
    @PUT("qr_places/temp/{temp_id}/items/{temp_item_id}")
    fun updateTempQRPlaceItemImage(
        @Path("temp_id") placeId: String,
        @Path("temp_item_id") tempItemId: String,
        @Part("src_lang_id") langId: RequestBody,
        @Part("dst_lang_ids") dstLang: RequestBody,
        @Part("memo") memo: RequestBody
    ): Observable<QRPlaceItem>

    @Multipart
    @PUT("qr_places/temp/{temp_id}/items/{temp_item_id}")
    fun updateTempQRPlaceItemImage(
        @Path("temp_id") placeId: String,
        @Path("temp_item_id") tempItemId: String,
        @Part file: MultipartBody.Part,
        @Part("src_lang_id") langId: RequestBody,
        @Part("dst_lang_ids") dstLang: RequestBody,
        @Part("memo") memo: RequestBody
    ): Observable<QRPlaceItem>

    /**
     * Creates a temp place from an image and five text parts. lat and lng are RequestBody like the
     * others, so the caller must write the numbers as text.
     */
    @Multipart
    @POST("qr_places/temp")
    fun generateTempQRPlace(
        @Part file: MultipartBody.Part,
        @Part("lang_id") langId: RequestBody,
        @Part("name") name: RequestBody,
        @Part("address") address: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lng") lng: RequestBody
    ): Observable<QRPlaceEntity>

    /**
     * Same path as the next overload. This one also sends a new image, while the other sends only
     * name, address, lat and lng.
     */
    @Multipart
    @PUT("qr_places/temp/{temp_id}")
    fun updateTempQRPlace(
        @Path("temp_id") placeId: String,
        @Part file: MultipartBody.Part,
        @Part("name") name: RequestBody,
        @Part("address") address: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lng") lng: RequestBody
    ): Observable<QRPlaceEntity>

    @Multipart
    @PUT("qr_places/temp/{temp_id}")
    fun updateTempQRPlace(
        @Path("temp_id") placeId: String,
        @Part("name") name: RequestBody,
        @Part("address") address: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lng") lng: RequestBody
    ): Observable<QRPlaceEntity>

    @Multipart
    @PUT("qr_places/{place_id}")
    fun updateQRPlace(
        @Path("place_id") placeId: Int,
        @Part file: MultipartBody.Part,
        @Part("name") name: RequestBody,
        @Part("address") address: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lng") lng: RequestBody
    ): Observable<QRPlaceEntity>

    @Multipart
    @PUT("qr_places/{place_id}")
    fun updateQRPlace(
        @Path("place_id") placeId: Int,
        @Part("name") name: RequestBody,
        @Part("address") address: RequestBody,
        @Part("lat") lat: RequestBody,
        @Part("lng") lng: RequestBody
    ): Observable<QRPlaceEntity>

    /**
     * Sends no body, so the place id in the path alone names what is requested. The reply is
     * parsed as QRPlaceListEntity.
     */
    @POST("qr_places/{place_id}/requests")
    fun requestQRPlaceItemTranslate(
        @Path("place_id") placeId: Int
    ): Observable<QRPlaceListEntity>

    @POST("qr_places/temp/{temp_id}/requests")
    fun requestTempQRPlaceItemTranslate(
        @Path("temp_id") tempId: String
    ): Observable<QRPlaceListEntity>
}
