/*
 * Stands in for the app's backend (which cannot be had here): point packages and their orders.
 * Billing (Google Play, Alipay, WeChat Pay) is not rebuilt: an order stays unpaid, so confirming it
 * (POST 1.3/points/orders/{order_id}) is refused, unless a test's own call
 * (StubServer.payOrder) marked it paid; then its points are credited once.
 * The point packages are SEED DATA.
 */
package com.torberex.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Billing {
    private record Product(long id, String name, int points, double price) {
    }

    private static final class Order {
        long id;
        Accounts.User user;
        Product product;
        String billing;
        String status = "ready";
    }

    private static final List<Product> PRODUCTS = List.of(
            new Product(1, "100 points", 100, 0.99),
            new Product(2, "500 points", 500, 4.99),
            new Product(3, "1000 points", 1000, 9.99));

    private final Accounts accounts;
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private long nextOrderId = 1;

    Billing(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(StubServer s) {
        s.route("GET", "1.3/points/buy", c -> {
            List<Object> list = new ArrayList<>();
            for (Product p : PRODUCTS) list.add(product(p));
            return list;
        });
        s.route("POST", "1.3/points/buy/{point_id}", c -> {
            Accounts.User u = accounts.me(c);
            long id = c.pathLong("point_id");
            Product p = PRODUCTS.stream().filter(x -> x.id() == id).findFirst().orElseThrow(ApiError::notFound);
            Order o = new Order();
            o.id = nextOrderId++;
            o.user = u;
            o.product = p;
            o.billing = c.require("billing");
            orders.put(o.id, o);
            return order(o);
        });
        s.route("POST", "1.3/points/orders/{order_id}", c -> {
            Accounts.User u = accounts.me(c);
            Order o = orders.get(c.pathLong("order_id"));
            if (o == null || o.user.id != u.id) throw ApiError.notFound();
            if ("done".equals(o.status)) throw new ApiError(409, 2102, "This order is already confirmed");
            if (!"paid".equals(o.status)) throw new ApiError(402, 2101, "The payment is not confirmed");
            o.status = "done";
            accounts.credit(u, o.product.points(), "charge", o.product.name());
            return null;
        });
        s.route("POST", "1.3/points/buy/iap/play", c -> {
            accounts.me(c);
            throw new ApiError(402, 2101, "The payment is not confirmed");
        });
    }

    /** Test-side: marks an order paid, as a real billing service would after a purchase. */
    void markPaid(long orderId) {
        Order o = orders.get(orderId);
        if (o == null) throw new IllegalArgumentException("No order " + orderId);
        if ("ready".equals(o.status)) o.status = "paid";
    }

    /** PointProductResponse (data/model/remote/point/PointProductResponse.kt). */
    private static Map<String, Object> product(Product p) {
        return Json.obj("product_name", p.name(), "point_id", p.id(), "points", p.points(), "price", p.price(),
                "currency_id", 1, "currency_sign", "$", "currency_code", "USD");
    }

    /** PointOrderResponse (data/model/remote/point/PointOrderResponse.kt). */
    private static Map<String, Object> order(Order o) {
        return Json.obj("order_id", o.id, "user_id", o.user.id, "amount", o.product.price(),
                "points", o.product.points(), "currency_code", "USD", "status", o.status, "billing", o.billing,
                "point", product(o.product));
    }
}
