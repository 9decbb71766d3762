/*
 * Maps order status strings to constants by case-insensitive comparison: fromString("PAID") gives
 * PAID and "order" gives ORDERED, while null or unknown text gives UNDEFINED.
 */
package com.torberex.app.network.model;

public enum ProductOrderStatus {
    ORDERED("order"), PAID("paid"), DONE("done"), CANCELED("canceled"),
    UNTREATED("untreated"), SHIPPING("shipping"),
    UNDEFINED("");

    public String status;

    ProductOrderStatus(String status) {
        this.status = status;
    }

    public static ProductOrderStatus fromString(String status){
        for(ProductOrderStatus type : ProductOrderStatus.values()){
            if(type.equals(status)){
                return type;
            }
        }
        return ProductOrderStatus.UNDEFINED;
    }

    /**
     * Overloads rather than overrides equals, so it is chosen only for a String argument.
     */
    public boolean equals(String status){
        return this.status.equalsIgnoreCase(status);
    }

}
