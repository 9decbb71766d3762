package com.torberex.data.repository.store.remote

import com.torberex.data.mapper.store.StoreItemCutResponseMapper
import com.torberex.data.mapper.store.StoreItemDetailResponseMapper
import com.torberex.data.model.remote.payload.CutTranslationPayload
import com.torberex.data.model.remote.payload.OrderInfoPayload
import com.torberex.data.model.remote.payload.toPayload
import com.torberex.data.model.remote.store.toDomain
import com.torberex.data.repository.store.StoreRemoteDataSource
import com.torberex.data.service.ProductApi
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
import com.torberex.domain.model.store.StoreItemCutEntity
import com.torberex.domain.model.store.StoreItemDetailsEntity
import com.torberex.domain.model.store.StoreItemEntity
import com.torberex.domain.model.store.StoreOrderDetailEntity
import com.torberex.domain.model.store.StoreOrderHistoryEntity
import com.torberex.domain.model.store.StorePurchasedItemEntity
import com.torberex.domain.model.store.StorePurchasedOverseasItemEntity

import javax.inject.Inject

internal class StoreRemoteDataSourceImpl @Inject constructor(
    private val productApi: ProductApi,
    private val storeItemDetailResponseMapper: StoreItemDetailResponseMapper,
    private val storeItemCutResponseMapper: StoreItemCutResponseMapper
) : StoreRemoteDataSource {

    override suspend fun getItems(
        systemLangId: Int,
        page: Int,
        userCountryId: Int,
        categoryId: Int?
    ): List<StoreItemEntity> {
        // Only the response's items list is mapped, in server order. categoryId may be null and is
        // forwarded unchanged, so filtering on null is left to the API.
        return productApi.getProducts(
            langId = systemLangId,
            page = page,
            countryId = userCountryId,
            categoryId = categoryId
        ).items.map {
            it.toDomain()
        }
    }

    override suspend fun getCategories(systemLangId: Int): List<StoreItemCategoryEntity> {
        return productApi.getCategories(systemLangId).map {
            it.toDomain()
        }
    }

    override suspend fun getItemDetails(id: Int, systemLangId: Int): StoreItemDetailsEntity {
        val response = productApi.getProductDetails(
            productId = id,
            langId = systemLangId
        )

        // Details go through the injected mapper rather than an extension, so changes to how
        // details are built belong in StoreItemDetailResponseMapper.
        return storeItemDetailResponseMapper.mapDomain(response)
    }

    override suspend fun getDonorRankings(id: Int): StoreDonorRankingsEntity {
        return productApi.getDonorRank(id).toDomain()
    }

    /**
     * nextKey is forwarded as given, null included, and the whole page response is converted into
     * one history entity rather than a bare list.
     */
    override suspend fun getStoreOrderHistories(nextKey: String?): StoreOrderHistoryEntity {
        return productApi.getStoreOrderHistories(nextKey).toDomain()
    }

    override suspend fun getStoreOrderDetails(orderId: Long): StoreOrderDetailEntity {
        return productApi.getOrderDetail(orderId).toDomain()
    }

    override suspend fun getPurchasePrice(
        productId: Int,
        quantity: Int,
        countryId: Int?,
    ): PurchasePriceEntity {
        // Arguments are passed by position, so their order must match calculatePrice's parameters;
        // swapping productId and quantity would still compile because both are Int.
        return productApi.calculatePrice(
            productId,
            quantity,
            countryId
        ).toDomain()
    }

    override suspend fun purchaseItem(
        productId: Int,
        params: Map<String, String>
    ): StorePurchasedItemEntity {
        // The params map is sent untouched, unlike purchaseOverseasItem, which parses the same
        // kind of map into a typed payload.
        return productApi.orderProduct(
            productId = productId,
            params = params
        ).toDomain()
    }

    /**
     * The intermediary bank entries are converted one by one in list order, and an empty list
     * yields an empty payload list rather than null.
     */
    override suspend fun purchaseOverseasItem(
        productId: Int,
        params: Map<String, String>,
        mediaryBankInfos: List<MediaryBankInfoEntity>,
    ): StorePurchasedOverseasItemEntity {
        // Each key is read independently, and a missing key leaves that payload field null. The
        // keys follow the payload's serial names, so renaming either side must keep the map in
        // sync. Numeric fields use
        // toInt(), so a present but non-numeric value such as "12a" throws NumberFormatException
        // before any request is sent.
        return productApi.orderOverseasProduct(
            productId,
            OrderInfoPayload(
                points = params["points"]?.toInt(),
                firstName = params["first_name"],
                phone = params["phone"],
                zip = params["zip"],
                city = params["city"],
                region = params["region"],
                countryId = params["country_id"]?.toInt(),
                quantity = params["quantity"]?.toInt(),
                swiftCode = params["swift_code"],
                accountNum = params["account_num"],
                accountCountryId = params["account_country_id"]?.toInt(),
                address = params["address"],
                overseasBankName = params["overseas_bank_name"],
                overseasBankAddress = params["overseas_bank_address"],
                invoiceSignedAt = params["invoice_signed_at"],
                middleName = params["middle_name"],
                lastName = params["last_name"],
                email = params["email"],
                mediaryBankInfos = mediaryBankInfos.map { it.toPayload() }
            )
        ).toDomain()
    }

    override suspend fun getSimpleProductList(systemLangId: Int): List<SimpleStoreItemEntity> {
        // Only the response's list property is mapped; the element order is kept.
        return productApi.getSimpleProductList(systemLangId).list.map {
            it.toDomain()
        }
    }

    override suspend fun getInquiries(nextKey: String?): StoreInquiryHistoryEntity {
        return productApi.getInquires(nextKey).toDomain()
    }

    /**
     * The call's result is discarded, so a normal return means only that the API call did not
     * throw.
     */
    override suspend fun sendProductInquiry(productId: Int, inquiry: String) {
        productApi.sendProductInquiry(productId, inquiry)
    }

    override suspend fun getProductsCutTranslationsWithLangId(
        productId: Int,
        cutId: Int,
        langId: Int
    ): List<CutTranslationEntity> {
        val response = productApi.getProductsCutWithLangId(
            productId = productId,
            cutId = cutId,
            langId = langId
        )

        // The mapped cut must be an Image, because only that variant carries translations. Any
        // other variant makes error() throw IllegalStateException, so a cut id that resolves to a
        // non-image fails here instead of returning an empty list.
        return when (val donationItem = storeItemCutResponseMapper.mapDomain(response)) {
            is StoreItemCutEntity.Image -> donationItem.translations
            else -> error("Only image types includes translations")
        }
    }

    override suspend fun submitCutTranslation(
        productId: Int,
        cutId: Int,
        payload: CutTranslationPayload
    ) {
        // The payload is passed through as built by the caller; this layer adds no fields and
        // returns nothing.
        productApi.submitCutTranslation(
            productId = productId,
            cutId = cutId,
            translatePayload = payload
        )
    }

    override suspend fun addCutTranslationLike(
        productId: Int,
        cutId: Int,
        translationId: Int
    ): CutTranslationLikeResultEntity {
        // The API names its path arguments id, subId and tredId; they receive productId, cutId and
        // translationId in that order, and the same mapping is repeated in the delete and report
        // calls below.
        return productApi.addTranslationLike(
            id = productId,
            subId = cutId,
            tredId = translationId
        ).toDomain()
    }

    override suspend fun deleteCutTranslationLike(
        productId: Int,
        cutId: Int,
        translationId: Int
    ): CutTranslationLikeResultEntity {
        // Mirrors addCutTranslationLike with the delete endpoint and returns the same result type,
        // so callers can treat both toggles alike.
        return productApi.deleteTranslationLike(
            id = productId,
            subId = cutId,
            tredId = translationId
        ).toDomain()
    }

    override suspend fun reportCutTranslation(
        productId: Int,
        cutId: Int,
        translationId: Int,
        reasonId: Int
    ): ReportResultEntity {
        // reasonId is forwarded without any check against known reasons.
        return productApi.reportCutTranslation(
            id = productId,
            subId = cutId,
            tredId = translationId,
            reasonId = reasonId
        ).toDomain()
    }

    override suspend fun getLatestOverseasProductInfo(productId: Int): OverseasOrderInfoEntity {
        return productApi.getLatestOverseasProductInfo(productId).toDomain()
    }

}
