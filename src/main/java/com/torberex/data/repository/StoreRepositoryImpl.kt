/*
 * Implements the store repository by calling ProductApi for each operation and turning its
 * responses into domain models. Each method makes one suspending request and then maps the result,
 * so nothing is cached and no state is shared between calls except the injected API and the two
 * mapper instances. Paged lists come back as ListResult.PagingList, and the caller passes its
 * nextKey back in to get the next page. Unpaged lists are wrapped in DomainListModel. The
 * cut-translation methods build payloads or small result objects directly. Any exception from the
 * API propagates unchanged, because no call here catches it.
 */
package com.torberex.data.repository

import com.torberex.data.mapper.store.StoreDonorRankingResponseMapper
import com.torberex.data.mapper.store.StoreInquiryResponseMapper
import com.torberex.data.mapper.store.StoreItemCategoryResponseMapper
import com.torberex.data.mapper.store.StoreItemCutResponseMapper
import com.torberex.data.mapper.store.StoreItemDetailResponseMapper
import com.torberex.data.mapper.store.StoreItemResponseMapper
import com.torberex.data.mapper.store.StoreOrderDetailResponseMapper
import com.torberex.data.mapper.store.StorePurchasedItemResponseMapper
import com.torberex.data.mapper.store.StorePurchasedOverseasItemResponseMapper
import com.torberex.data.model.remote.payload.CutTranslationPayload
import com.torberex.data.service.ProductApi
import com.torberex.domain.model.DomainListModel
import com.torberex.domain.model.ListResult
import com.torberex.domain.model.store.CutTranslation
import com.torberex.domain.model.store.CutTranslationLikeResult
import com.torberex.domain.model.store.PurchasePrice
import com.torberex.domain.model.store.ReportResult
import com.torberex.domain.model.store.SimpleStoreItem
import com.torberex.domain.model.store.StoreDonorRankings
import com.torberex.domain.model.store.StoreInquiry
import com.torberex.domain.model.store.StoreItem
import com.torberex.domain.model.store.StoreItemCategory
import com.torberex.domain.model.store.StoreItemCut
import com.torberex.domain.model.store.StoreItemDetails
import com.torberex.domain.model.store.StoreOrderDetail
import com.torberex.domain.model.store.StorePurchasedItem
import com.torberex.domain.model.store.StorePurchasedOverseasItem
import com.torberex.domain.repository.StoreRepository
import javax.inject.Inject

/**
 * Only the detail and cut mappers are injected as instances. The other mappers are called through
 * their type names.
 */
class StoreRepositoryImpl @Inject constructor(
    private val productApi: ProductApi,
    private val storeItemDetailResponseMapper: StoreItemDetailResponseMapper,
    private val storeItemCutResponseMapper: StoreItemCutResponseMapper
) : StoreRepository {

    /**
     * The page number is sent to the API as a string, while countryId and channelId stay integers.
     */
    override suspend fun getItems(
        systemLangId: Int,
        page: Int,
        userCountryId: Int,
        categoryId: Int
    ): ListResult.PagingList<StoreItem> {
        // Int.MAX_VALUE means no category filter
        val items = productApi.getProducts(
            channelId = systemLangId,
            page = page.toString(),
            countryId = userCountryId,
            categoryId = if (categoryId == Int.MAX_VALUE) {
                null
            } else {
                categoryId
            }
        )

        // nextKey is forced to null when the page has no items, even if the response still reports
        // a nextPage. For example, empty items with nextPage 3 ends paging instead of requesting
        // page 3.
        return ListResult.PagingList(
            nextKey = if (items.items.isNotEmpty()) items.nextPage?.toString() else null,
            list = items.items.map { StoreItemResponseMapper.mapDomain(it) }
        )
    }

    /**
     * Categories are mapped one at a time and keep the order the API returned.
     */
    override suspend fun getCategories(systemLangId: Int): DomainListModel<StoreItemCategory> {
        val result = productApi.getCategories(systemLangId)
        return DomainListModel(
            result.map { StoreItemCategoryResponseMapper.mapDomain(it) }
        )
    }

    /**
     * The product is requested in the channel given by systemLangId, and the result is converted
     * by the injected detail mapper.
     */
    override suspend fun getItemDetails(
        id: Int,
        systemLangId: Int
    ): StoreItemDetails {
        return storeItemDetailResponseMapper.mapDomain(
            productApi.getProductDetails(
                productId = id,
                channelId = systemLangId
            )
        )
    }

    override suspend fun getDonorRankings(
        id: Int
    ): StoreDonorRankings {
        return StoreDonorRankingResponseMapper.mapDomain(
            productApi.getDonorRank(id)
        )
    }

    /**
     * Unlike getItems, the server's nextKey is passed through unchanged, so an empty page does not
     * stop paging by itself.
     */
    override suspend fun getStoreOrderHistories(nextKey: String?): ListResult.PagingList<StorePurchasedItem> {
        val response = productApi.getStoreOrderHistories(nextKey)

        return ListResult.PagingList(
            list = response.items.map {
                StorePurchasedItemResponseMapper.mapDomain(it)
            },
            nextKey = response.nextKey
        )
    }

    override suspend fun getStoreOrderDetails(orderId: Long): StoreOrderDetail {
        val response = productApi.getOrderDetail(orderId)
        return StoreOrderDetailResponseMapper.mapDomain(response)
    }

    /**
     * countryId may be null and is forwarded as is. Only totalPrice and shippingCost are kept from
     * the response.
     */
    override suspend fun getPurchasePrice(
        productId: Int,
        quantity: Int,
        countryId: Int?
    ): PurchasePrice {
        return productApi.calculatePrice(productId, quantity, countryId).let {
            PurchasePrice(it.totalPrice, it.shippingCost)
        }
    }

    /**
     * The params map is forwarded untouched. Its keys and values must already match what the order
     * endpoint expects.
     */
    override suspend fun purchaseItem(productId: Int, params: Map<String, String>): StorePurchasedItem {
        val response = productApi.orderProduct(productId, params)
        return StorePurchasedItemResponseMapper.mapDomain(response)
    }

    /**
     * Overseas orders use a separate endpoint and mapper, and return StorePurchasedOverseasItem
     * rather than StorePurchasedItem.
     */
    override suspend fun purchaseOverseasItem(productId: Int, params: Map<String, String>): StorePurchasedOverseasItem {
        val response = productApi.orderOverseasProduct(productId, params)
        return StorePurchasedOverseasItemResponseMapper.mapDomain(response)
    }

    /**
     * The return type is inferred. A missing translatedTitle is replaced with an empty string, so
     * SimpleStoreItem never receives null there.
     */
    override suspend fun getSimpleProductList(systemLangId: Int) =
        productApi.getSimpleProductList(systemLangId).let {
            DomainListModel(
                list = it.list.map { item ->
                    SimpleStoreItem(
                        item.id,
                        item.title,
                        item.translatedTitle ?: ""
                    )
                }
            )
        }

    /**
     * The nextKey works the same way as in getStoreOrderHistories: it comes from the response and
     * is not checked against the item count.
     */
    override suspend fun getInquiries(nextKey: String?): ListResult.PagingList<StoreInquiry> {
        return productApi.getInquires(nextKey).let {
            ListResult.PagingList(
                list = it.items.map { item -> StoreInquiryResponseMapper.mapDomain(item) },
                nextKey = it.nextKey
            )
        }
    }

    /**
     * Nothing is returned. Success means the API call completed without throwing.
     */
    override suspend fun sendProductInquiry(productId: Int, inquiry: String) {
        productApi.sendProductInquiry(productId, inquiry)
    }

    override suspend fun getProductsCutTranslationsWithLangId(
        productId: Int,
        cutId: Int,
        langId: Int
    ): DomainListModel<CutTranslation> {
        return productApi.getProductsCutWithLangId(productId, cutId, langId).let {
            storeItemCutResponseMapper.mapDomain(it)
        }.let {
            // check throws IllegalStateException with this message when the cut is not
            // StoreItemCut.Image. The smart cast that follows is what makes it.translations
            // accessible.
            check(it is StoreItemCut.Image) { "Only image types includes translations" }
            DomainListModel(it.translations)
        }
    }

    override suspend fun submitCutTranslation(
        productId: Int,
        cutId: Int,
        langId: Int,
        content: String
    ) {
        // The user's text goes into crowd, and googleYN is always sent as "N" from this method.
        val payload = CutTranslationPayload(
            langId = langId,
            crowd = content,
            googleYN = "N"
        )

        productApi.submitCutTranslation(productId, cutId, payload)
    }

    override suspend fun addCutTranslationLike(
        productId: Int,
        cutId: Int,
        translationId: Int
    ): CutTranslationLikeResult {
        return productApi.addTranslationLike(productId, cutId, translationId).let {
            // didLike is true only when likeHistory is exactly "like". The comparison is
            // case-sensitive, and any other value, including null, gives false.
            CutTranslationLikeResult(
                likes = it.likes,
                didLike = it.likeHistory.equals("like")
            )
        }
    }

    override suspend fun deleteCutTranslationLike(
        productId: Int,
        cutId: Int,
        translationId: Int
    ): CutTranslationLikeResult {
        // Removal uses the same mapping as addition, so the result reflects the like count and
        // like state the server reports after the delete.
        return productApi.deleteTranslationLike(
            productId,
            cutId,
            translationId
        ).let {
            CutTranslationLikeResult(
                likes = it.likes,
                didLike = it.likeHistory.equals("like")
            )
        }
    }

    override suspend fun reportCutTranslation(
        productId: Int,
        cutId: Int,
        translationId: Int,
        reasonId: Int
    ): ReportResult {
        // Only reportedCount and blinded are copied from the response into ReportResult.
        return productApi.reportCutTranslation(
            productId = productId,
            cutId = cutId,
            translationId = translationId,
            reasonId = reasonId
        ).let {
            ReportResult(
                reportedCount = it.reportedCount,
                blinded = it.blinded
            )
        }
    }
}
