/*
 * Retrofit calls for creating, editing, translating and deleting QR places and their items, each
 * returning an i_2 value rather than suspending. Routes under qr_places/temp address a place by a
 * String temp id. The others take an Int place id, and that place's unsaved items sit under
 * items/temp, keyed by a String temp item id. Text values travel as RequestBody parts and images
 * as a MultipartBody.Part. Many calls come as overloads with and without the file part, so an edit
 * can be sent without an image.
 */
package com.torberex.app.data.remote.api

import com.torberex.app.data.remote.model.QRPlaceEntity
import com.torberex.app.data.remote.model.QRPlaceItem
import com.torberex.app.data.remote.model.QRPlaceListEntity
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import rf.i_2

interface QRPlaceAPI {

    // QR Place 리스트 가져오기
    @GET("qr_places")
    fun getQrPlaceList(): i_2<QRPlaceListEntity>

    // QR Place Info & Item 정보 가져오기
    @GET("qr_places/{place_id}")
    fun getQRPlace(@Path("place_id")placeId: Int): i_2<QRPlaceEntity>

    // QR Place Item 번역 요청
    @POST("qr_places/{place_id}/requests")
    fun requestQRPlaceItemTranslate(@Path("place_id")placeId: Int): i_2<QRPlaceListEntity>

    // QR Place Item 이미지 생성
    @Multipart
    @POST("qr_places/temp/{temp_id}/items")
    fun generateTempQRPlaceItemImage(@Path("temp_id")tempId: String,
                                     @Part file: MultipartBody.Part,
                                     @Part("src_lang_id")srcLangId: RequestBody,
                                     @Part("dst_lang_ids")dstLangIds: RequestBody,
                                     @Part("memo")memo: RequestBody): i_2<QRPlaceItem>

    /**
     * For a saved place, the Int place id goes in the path and the POST targets items/temp. This
     * matches the items/temp/{temp_item_id} routes that later update or delete such items by
     * String id.
     */
    @Multipart
    @POST("qr_places/{place_id}/items/temp")
    fun generateQRPlaceItemImage(@Path("place_id")placeId: Int,
                                 @Part file: MultipartBody.Part,
                                 @Part("src_lang_id")srcLangId: RequestBody,
                                 @Part("dst_lang_ids")dstLangIds: RequestBody,
                                 @Part("memo")memo: RequestBody): i_2<QRPlaceItem>

    // QR Place Item 1개 업데이트
    @Multipart
    @PUT("qr_places/temp/{temp_id}/items/{temp_item_id}")
    fun updateTempQRPlaceItemImage(@Path("temp_id")tempId: String,
                               @Path("temp_item_id")tempItemId: String,
                               @Part file: MultipartBody.Part,
                               @Part("src_lang_id")srcLangId: RequestBody,
                               @Part("dst_lang_ids")dstLangIds: RequestBody,
                               @Part("memo")memo: RequestBody): i_2<QRPlaceItem>

    /**
     * Kotlin picks this overload when no MultipartBody.Part is passed, so only the languages and
     * memo are sent for the temp item.
     */
    @Multipart
    @PUT("qr_places/temp/{temp_id}/items/{temp_item_id}")
    fun updateTempQRPlaceItemImage(@Path("temp_id")tempId: String,
                                   @Path("temp_item_id")tempItemId: String,
                                   @Part("src_lang_id")srcLangId: RequestBody,
                                   @Part("dst_lang_ids")dstLangIds: RequestBody,
                                   @Part("memo")memo: RequestBody): i_2<QRPlaceItem>

    /**
     * This updates an unsaved item of a saved place: Retrofit puts the Int place id and the String
     * temp item id into the path, so (12, "a1") becomes qr_places/12/items/temp/a1.
     */
    @Multipart
    @PUT("qr_places/{place_id}/items/temp/{temp_item_id}")
    fun updateQRPlaceItemImage(@Path("place_id")placeId: Int,
                               @Path("temp_item_id")tempItemId: String,
                               @Part file: MultipartBody.Part,
                               @Part("src_lang_id")srcLangId: RequestBody,
                               @Part("dst_lang_ids")dstLangIds: RequestBody,
                               @Part("memo")memo: RequestBody): i_2<QRPlaceItem>

    /**
     * File-less form of the update above, picked when no file argument is given.
     */
    @Multipart
    @PUT("qr_places/{place_id}/items/temp/{temp_item_id}")
    fun updateQRPlaceItemImage(@Path("place_id")placeId: Int,
                               @Path("temp_item_id")tempItemId: String,
                               @Part("src_lang_id")srcLangId: RequestBody,
                               @Part("dst_lang_ids")dstLangIds: RequestBody,
                               @Part("memo")memo: RequestBody): i_2<QRPlaceItem>

    // QR Place Item 1개 삭제
    @DELETE("qr_places/{place_id}/items/{item_id}")
    fun removeQRPlaceItem(@Path("place_id")placeId: Int,
                          @Path("item_id")itemId: Int): i_2<ResponseBody>

    /**
     * The three removeQRPlaceItem overloads are told apart by parameter types. (Int, Int) deletes
     * a saved item, (String, String) deletes an item of a temp place, and (Int, String) deletes a
     * temp item of a saved place. So removeQRPlaceItem(3, "x") resolves here rather than to the
     * (Int, Int) form.
     */
    @DELETE("qr_places/temp/{temp_id}/items/{temp_item_id}")
    fun removeQRPlaceItem(@Path("temp_id")tempId: String,
                          @Path("temp_item_id")tempItemId: String): i_2<ResponseBody>

    @DELETE("qr_places/{place_id}/items/temp/{temp_item_id}")
    fun removeQRPlaceItem(@Path("place_id")placeId: Int,
                          @Path("temp_item_id")tempItemId: String): i_2<ResponseBody>

    // QR Place 1개 업데이트
    @Multipart
    @PUT("qr_places/temp/{temp_id}")
    fun updateTempQRPlace(@Path("temp_id")tempId: String,
                          @Part("name")name: RequestBody,
                          @Part("address")address: RequestBody,
                          @Part("lat")latitude: RequestBody,
                          @Part("lng")longitude: RequestBody): i_2<QRPlaceEntity>

    /**
     * Kotlin selects this overload whenever a MultipartBody.Part follows the temp id; the name,
     * address and coordinate parts are the same as in the file-less form.
     */
    @Multipart
    @PUT("qr_places/temp/{temp_id}")
    fun updateTempQRPlace(@Path("temp_id")tempId: String,
                          @Part file: MultipartBody.Part,
                          @Part("name")name: RequestBody,
                          @Part("address")address: RequestBody,
                          @Part("lat")latitude: RequestBody,
                          @Part("lng")longitude: RequestBody): i_2<QRPlaceEntity>

    /**
     * The file part here is nullable, and Retrofit skips a null part. Passing null therefore sends
     * the same parts as the overload below.
     */
    @Multipart
    @PUT("qr_places/{place_id}")
    fun updateQRPlace(@Path("place_id")placeId: Int,
                          @Part file: MultipartBody.Part?,
                          @Part("name")name: RequestBody,
                          @Part("address")address: RequestBody,
                          @Part("lat")latitude: RequestBody,
                          @Part("lng")longitude: RequestBody): i_2<QRPlaceEntity>

    @Multipart
    @PUT("qr_places/{place_id}")
    fun updateQRPlace(@Path("place_id")placeId: Int,
                          @Part("name")name: RequestBody,
                          @Part("address")address: RequestBody,
                          @Part("lat")latitude: RequestBody,
                          @Part("lng")longitude: RequestBody): i_2<QRPlaceEntity>

    /**
     * Fetches a temp place by the same String id that the other qr_places/temp routes use.
     */
    @GET("qr_places/temp/{temp_id}")
    fun getTempQRPlace(@Path("temp_id")tempId: String)
            : i_2<QRPlaceEntity>

    /**
     * Creates a temp place. Unlike the update calls, it also sends lang_id, and its file part is
     * not optional.
     */
    @Multipart
    @POST("qr_places/temp")
    fun generateTempQRPlace(@Part file: MultipartBody.Part,
                            @Part("lang_id")langId: RequestBody,
                            @Part("name")name: RequestBody,
                            @Part("address")address: RequestBody,
                            @Part("lat")latitude: RequestBody,
                            @Part("lng")longitude: RequestBody): i_2<QRPlaceEntity>

    /**
     * Counterpart of requestQRPlaceItemTranslate for temp places, keyed by the String temp id
     * instead of an Int place id.
     */
    @POST("qr_places/temp/{temp_id}/requests")
    fun requestTempQRPlaceItemTranslate(@Path("temp_id")tempId: String): i_2<QRPlaceListEntity>
}
