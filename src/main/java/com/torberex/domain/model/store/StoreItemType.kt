package com.torberex.domain.model.store

/**
 * The kind of a store item, keyed by the code the server sends in the item's type field. Codes not
 * listed map to Undefined.
 */
enum class StoreItemType(val code: String) {
    Shipping("S"),
    Ticket("T"),
    CultureLand("C"),
    GiftiShow("G"),
    HappyMoney("H"),
    Event("E"),
    Donation("D"),
    Paypal("P"),
    OtoCoupon("O"),
    NumberCoupon("N"),
    Alipay("A"),
    KoreanBank("B"),
    SentBiz("sentbiz"),
    OverseasTransfer("overseas_transfer"),
    Breeze("breeze"),
    Travelwallet("travelwallet"),
    Garena("garena"),
    Ycbombing("ycbombing"),
    Beetalk("beetalk"),
    Undefined("");

    /**
     * Items paid out abroad by bank transfer, whose orders carry the overseas remittance details.
     */
    fun isOverseasWithdrawItem(): Boolean = this == SentBiz || this == OverseasTransfer
}
