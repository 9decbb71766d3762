/*
 * Declares the store contract, all through suspend calls. It covers browsing items, categories and
 * details per system language, and reading, submitting, liking and reporting the translations of a
 * product's cuts. It also covers pricing and buying items at home or overseas, product inquiries,
 * order history and details, and donor rankings. Cut translation calls are addressed by productId
 * and cutId, with translationId added for likes and reports. Purchases take their form fields as a
 * String map, and the overseas purchase also takes mediaryBankInfos.
 */
package com.torberex.domain.repository

import com.torberex.domain.model.store.CutTranslationEntity
import com.torberex.domain.model.store.CutTranslationLikeResultEntity
import com.torberex.domain.model.store.MediaryBankInfoEntity
import com.torberex.domain.model.store.OverseasOrderInfoEntity
import com.torberex.domain.model.store.PurchasePriceEntity
import com.torberex.domain.model.store.ReportResultEntity
import com.torberex.domain.model.store.SimpleStoreItemEntity
import com.torberex.domain.model.store.StoreDonorRankingsEntity
import com.torberex.domain.model.store.StoreInquiryHistoryEntity
import com.torberex.domain.model.store.StoreItemCategoryEntity
import com.torberex.domain.model.store.StoreItemDetailsEntity
import com.torberex.domain.model.store.StoreItemEntity
import com.torberex.domain.model.store.StoreOrderDetailEntity
import com.torberex.domain.model.store.StoreOrderHistoryEntity
import com.torberex.domain.model.store.StorePurchasedItemEntity
import com.torberex.domain.model.store.StorePurchasedOverseasItemEntity

interface StoreRepository {
    /**
     * The caller passes a page number rather than a next key, and categoryId may be null, leaving
     * the category unset.
     */
    suspend fun getItems(
        systemLangId: Int,
        page: Int,
        userCountryId: Int,
        categoryId: Int?
    ): List<StoreItemEntity>

    suspend fun getCategories(
        systemLangId: Int
    ): List<StoreItemCategoryEntity>

    suspend fun getItemDetails(id: Int, systemLangId: Int): StoreItemDetailsEntity

    suspend fun getProductsCutTranslationsWithLangId(
        productId: Int,
        cutId: Int,
        langId: Int
    ): List<CutTranslationEntity>

    /**
     * Returns nothing, so the caller learns only that the call finished.
     */
    suspend fun submitCutTranslation(
        productId: Int,
        cutId: Int,
        langId: Int,
        content: String
    )

    /**
     * Adding and deleting a like both return CutTranslationLikeResultEntity, so the caller gets
     * the resulting like state from either call.
     */
    suspend fun addCutTranslationLike(
        productId: Int,
        cutId: Int,
        translationId: Int
    ): CutTranslationLikeResultEntity

    suspend fun deleteCutTranslationLike(
        productId: Int,
        cutId: Int,
        translationId: Int
    ): CutTranslationLikeResultEntity

    suspend fun reportCutTranslation(
        productId: Int,
        cutId: Int,
        translationId: Int,
        reasonId: Int
    ): ReportResultEntity

    /**
     * countryId is nullable here, unlike userCountryId in getItems, which is required.
     */
    suspend fun getPurchasePrice(
        productId: Int,
        quantity: Int,
        countryId: Int?
    ): PurchasePriceEntity

    /**
     * params carries the purchase fields as string pairs; the interface fixes no key names for
     * them.
     */
    suspend fun purchaseItem(
        productId: Int,
        params: Map<String, String>
    ): StorePurchasedItemEntity

    /**
     * Takes the same productId and params as purchaseItem, plus the list of bank infos, and
     * returns an overseas-specific result.
     */
    suspend fun purchaseOverseasItem(
        productId: Int,
        params: Map<String, String>,
        mediaryBankInfos: List<MediaryBankInfoEntity>,
    ): StorePurchasedOverseasItemEntity

    suspend fun getLatestOverseasOrderInfo(
        productId: Int,
    ): OverseasOrderInfoEntity

    suspend fun sendProductInquiry(
        productId: Int,
        inquiry: String
    )

    suspend fun getSimpleProductList(systemLangId: Int): List<SimpleStoreItemEntity>

    /**
     * Inquiries and order histories both take a nullable nextKey and return a dedicated entity
     * rather than ListResult.PagingList.
     */
    suspend fun getInquiries(nextKey: String?): StoreInquiryHistoryEntity

    suspend fun getStoreOrderHistories(nextKey: String?): StoreOrderHistoryEntity

    suspend fun getStoreOrderDetails(orderId: Long): StoreOrderDetailEntity

    suspend fun getDonorRankings(id: Int): StoreDonorRankingsEntity
}
