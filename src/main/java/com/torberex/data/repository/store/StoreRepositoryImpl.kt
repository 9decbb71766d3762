/*
 * Implements StoreRepository over one StoreRemoteDataSource: each method passes its arguments to
 * the data-source method with the matching role and returns that result as is. No caching, retry
 * or error handling sits here, so exceptions thrown by the data source reach the caller unchanged.
 * Only submitCutTranslation changes the shape of its input. getLatestOverseasOrderInfo forwards to
 * a data-source method with a different name.
 */
package com.torberex.data.repository.store

import com.torberex.data.model.remote.payload.CutTranslationPayload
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
import com.torberex.domain.repository.StoreRepository
import javax.inject.Inject

/**
 * The data source is the single injected dependency, and the class keeps no other fields, so
 * results depend only on what it returns.
 */
class StoreRepositoryImpl @Inject constructor(
    private val storeRemoteDataSource: StoreRemoteDataSource
) : StoreRepository {
    override suspend fun getItems(
        systemLangId: Int,
        page: Int,
        userCountryId: Int,
        categoryId: Int?
    ): List<StoreItemEntity> {
        // Named arguments keep systemLangId, page, userCountryId and categoryId from being
        // swapped, since all four are Int or Int?.
        return storeRemoteDataSource.getItems(
            systemLangId = systemLangId,
            page = page,
            userCountryId = userCountryId,
            categoryId = categoryId
        )
    }

    override suspend fun getCategories(systemLangId: Int): List<StoreItemCategoryEntity> {
        return storeRemoteDataSource.getCategories(systemLangId = systemLangId)
    }

    override suspend fun getItemDetails(id: Int, systemLangId: Int): StoreItemDetailsEntity {
        // The arguments are written in a different order than the parameters, which works because
        // they are named. Passing them by position would silently swap id and systemLangId, since
        // both are Int.
        return storeRemoteDataSource.getItemDetails(
            systemLangId = systemLangId,
            id = id
        )
    }

    override suspend fun getDonorRankings(id: Int): StoreDonorRankingsEntity {
        return storeRemoteDataSource.getDonorRankings(id)
    }

    override suspend fun getStoreOrderHistories(nextKey: String?): StoreOrderHistoryEntity {
        // A null nextKey is passed through as null and is not replaced with a default.
        return storeRemoteDataSource.getStoreOrderHistories(nextKey)
    }

    override suspend fun getStoreOrderDetails(orderId: Long): StoreOrderDetailEntity {
        return storeRemoteDataSource.getStoreOrderDetails(orderId)
    }

    override suspend fun getPurchasePrice(
        productId: Int,
        quantity: Int,
        countryId: Int?
    ): PurchasePriceEntity {
        // countryId may be null and is forwarded unchanged; no fallback country is filled in here.
        return storeRemoteDataSource.getPurchasePrice(
            productId = productId,
            quantity = quantity,
            countryId = countryId
        )
    }

    override suspend fun purchaseItem(
        productId: Int,
        params: Map<String, String>
    ): StorePurchasedItemEntity {
        // The params map is handed over as is: no keys are added, checked or removed here.
        return storeRemoteDataSource.purchaseItem(
            productId = productId,
            params = params
        )
    }

    override suspend fun purchaseOverseasItem(
        productId: Int,
        params: Map<String, String>,
        mediaryBankInfos: List<MediaryBankInfoEntity>
    ): StorePurchasedOverseasItemEntity {
        // mediaryBankInfos is forwarded untouched alongside params, and an empty list is passed on
        // as empty.
        return storeRemoteDataSource.purchaseOverseasItem(
            productId = productId,
            params = params,
            mediaryBankInfos = mediaryBankInfos
        )
    }

    override suspend fun getSimpleProductList(
        systemLangId: Int
    ): List<SimpleStoreItemEntity> {
        return storeRemoteDataSource.getSimpleProductList(
            systemLangId = systemLangId
        )
    }

    override suspend fun getInquiries(
        nextKey: String?
    ): StoreInquiryHistoryEntity {
        return storeRemoteDataSource.getInquiries(nextKey = nextKey)
    }

    override suspend fun sendProductInquiry(
        productId: Int,
        inquiry: String
    ) {
        // Returns nothing, so the only sign of failure a caller gets is an exception from the data
        // source.
        storeRemoteDataSource.sendProductInquiry(
            productId = productId,
            inquiry = inquiry
        )
    }

    override suspend fun getProductsCutTranslationsWithLangId(
        productId: Int,
        cutId: Int,
        langId: Int
    ): List<CutTranslationEntity> {
        return storeRemoteDataSource.getProductsCutTranslationsWithLangId(
            productId = productId,
            cutId = cutId,
            langId = langId
        )
    }

    /**
     * This is the only method that builds a request rather than forwarding one. validateSimilarity
     * is always "N", so callers cannot ask for the similarity check.
     */
    override suspend fun submitCutTranslation(
        productId: Int,
        cutId: Int,
        langId: Int,
        content: String
    ) {
        // langId does not travel as its own argument; it is packed into the payload next to
        // content, while productId and cutId stay separate arguments.
        storeRemoteDataSource.submitCutTranslation(
            productId = productId,
            cutId = cutId,
            payload = CutTranslationPayload(
                validateSimilarity = "N",
                content = content,
                langId = langId
            )
        )
    }

    override suspend fun addCutTranslationLike(
        productId: Int,
        cutId: Int,
        translationId: Int
    ): CutTranslationLikeResultEntity {
        // Adding and deleting a like forward identical id triples and differ only in which
        // data-source method they call.
        return storeRemoteDataSource.addCutTranslationLike(
            productId = productId,
            cutId = cutId,
            translationId = translationId
        )
    }

    override suspend fun deleteCutTranslationLike(
        productId: Int,
        cutId: Int,
        translationId: Int
    ): CutTranslationLikeResultEntity {
        return storeRemoteDataSource.deleteCutTranslationLike(
            productId = productId,
            cutId = cutId,
            translationId = translationId
        )
    }

    override suspend fun reportCutTranslation(
        productId: Int,
        cutId: Int,
        translationId: Int,
        reasonId: Int
    ): ReportResultEntity {
        // reasonId is forwarded as a bare Int, and nothing here checks that it names a known
        // reason.
        return storeRemoteDataSource.reportCutTranslation(
            productId = productId,
            cutId = cutId,
            translationId = translationId,
            reasonId = reasonId
        )
    }

    /**
     * The repository method says OrderInfo while the data-source method says ProductInfo. Both
     * take the same productId and return OverseasOrderInfoEntity, so a search for one name will
     * not find the other.
     */
    override suspend fun getLatestOverseasOrderInfo(productId: Int): OverseasOrderInfoEntity {
        return storeRemoteDataSource.getLatestOverseasProductInfo(
            productId = productId
        )
    }

}
