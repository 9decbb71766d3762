/*
 * Stands in for the app's backend (which cannot be had here): the points store. Products, their
 * categories and options are SEED DATA; orders are paid with the user's points (each order takes
 * its price in points, and shipping where the product ships), lower the product's stock, and are
 * listed in the user's order history; donations (products of type "D") add up to the donor ranking
 * of the month; product inquiries are kept and listed (no one answers them here); the banks that a
 * bank transfer can go to are SEED DATA. An item's cuts (the pictures of its story) are SEED DATA too; users
 * translate a cut's text into their languages, and the translations are kept and listed in the language asked for,
 * each with its likes (one a user) and reports (one a user), less those of translators the viewer blocked. No delivery,
 * gift-card or bank transfer service exists here: an order stays "paid", and the bank's account
 * holder inquiry is refused.
 */
package com.torberex.stub.server;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    private record Category(int id, String name) {
    }

    private record Option(int id, String name) {
    }

    /** A picture of an item's story; one without text has nothing to translate. */
    private record Cut(int id, boolean noText) {
    }

    /** A user's translation of a cut's text into one language. */
    private static final class CutTranslation {
        final int id;
        final Cut cut;
        final Accounts.User user;
        final int langId;
        final String content;
        final Instant date = Instant.now();
        final Set<Long> likes = new HashSet<>();
        /** Reporter's user id to the reason id. */
        final Map<Long, Integer> reports = new LinkedHashMap<>();

        CutTranslation(int id, Cut cut, Accounts.User user, int langId, String content) {
            this.id = id;
            this.cut = cut;
            this.user = user;
            this.langId = langId;
            this.content = content;
        }
    }

    private static final class Product {
        final int id;
        final Category category;
        final String type;
        final String title;
        final int point;
        final double price;
        final int stock;
        final int maxPerOrder;
        final boolean shipping;
        final boolean overseas;
        final List<Option> options;
        final List<Cut> cuts;
        int sold;

        Product(int id, Category category, String type, String title, int point, double price, int stock,
                int maxPerOrder, boolean shipping, boolean overseas, List<Option> options, List<Cut> cuts) {
            this.id = id;
            this.category = category;
            this.type = type;
            this.title = title;
            this.point = point;
            this.price = price;
            this.stock = stock;
            this.maxPerOrder = maxPerOrder;
            this.shipping = shipping;
            this.overseas = overseas;
            this.options = options;
            this.cuts = cuts;
        }
    }

    private static final class Order {
        long id;
        Accounts.User user;
        Product product;
        Option option;
        int quantity;
        int points;
        Instant date = Instant.now();
        final Map<String, String> form = new LinkedHashMap<>();
    }

    private record Inquiry(int id, long userId, Product product, String content, Instant date) {
    }

    /** Points that a shipped order pays on top of its price (a setting of this stand-in). */
    private static final int SHIPPING_POINTS = 200;
    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter RANKING_DATE = DateTimeFormatter.ofPattern("yyyy.MM.dd");
    private static final Category GIFT_CARDS = new Category(1, "Gift cards");
    private static final Category GOODS = new Category(2, "Goods");
    private static final Category DONATION = new Category(3, "Donation");
    private static final Category CASH_OUT = new Category(4, "Cash out");
    private static final List<Category> CATEGORIES = List.of(GIFT_CARDS, GOODS, DONATION, CASH_OUT);

    private final List<Product> products = List.of(
            new Product(1, GIFT_CARDS, "G", "Coffee voucher", 300, 3.0, 100, 5, false, false, List.of(), List.of()),
            new Product(2, GOODS, "S", "T-shirt", 1500, 15.0, 20, 2, true, false,
                    List.of(new Option(1, "S"), new Option(2, "M"), new Option(3, "L")), List.of()),
            new Product(3, DONATION, "D", "Literacy fund", 100, 1.0, 1_000_000, 100, false, false, List.of(),
                    List.of(new Cut(1, false), new Cut(2, true))),
            new Product(4, CASH_OUT, "overseas_transfer", "Overseas bank transfer", 1000, 10.0, 1_000_000, 10, false, true,
                    List.of(), List.of()),
            new Product(5, CASH_OUT, "B", "Bank transfer", 1000, 10.0, 1_000_000, 10, false, false, List.of(), List.of()));
    /** The banks that a bank transfer can go to (bank_code_std, name): SEED DATA. */
    private static final String[][] BANKS = {{"004", "KB Kookmin Bank"}, {"011", "NH Bank"}, {"020", "Woori Bank"},
            {"088", "Shinhan Bank"}};
    private final Accounts accounts;
    private final Map<Long, Order> orders = new LinkedHashMap<>();
    private final List<Inquiry> inquiries = new ArrayList<>();
    private final List<CutTranslation> cutTranslations = new ArrayList<>();
    private long nextOrderId = 1;
    private int nextInquiryId = 1;
    private int nextCutTranslationId = 1;

    Store(Accounts accounts) {
        this.accounts = accounts;
    }

    void register(StubServer s) {
        s.route("GET", "1.2/products", c -> {
            if ("Y".equalsIgnoreCase(c.param("basic"))) {
                List<Object> list = new ArrayList<>();
                for (Product p : products) list.add(Json.obj("product_id", p.id, "title", p.title, "title_tr", null));
                return Json.obj("list", list);
            }
            int page = Math.max(1, c.intParam("page", 1));
            int category = c.intParam("category_id", -1);
            List<Product> all = new ArrayList<>();
            for (Product p : products) if (category < 0 || p.category.id() == category) all.add(p);
            List<Object> list = new ArrayList<>();
            for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
                list.add(item(all.get(i)));
            }
            return Json.obj("before_page", page > 1 ? page - 1 : null,
                    "after_page", page * PAGE_SIZE < all.size() ? page + 1 : null, "list", list);
        });
        s.route("GET", "1.2/products/categories", c -> {
            List<Object> list = new ArrayList<>();
            for (Category k : CATEGORIES) list.add(category(k));
            return list;
        });
        s.route("GET", "1.2/products/{productId}", c -> {
            String langId = c.param("lang_id");
            return detail(product(c.pathLong("productId")), langId == null ? null : c.intParam("lang_id", 0),
                    accounts.signedIn(c));
        });
        s.route("GET", "1.2/products/{productId}/{cutId}", c -> {
            Product p = product(c.pathLong("productId"));
            return cut(p, cut(p, c.pathLong("cutId")), c.requireInt("lang_id"), accounts.signedIn(c));
        });
        s.route("POST", "1.2/products/{productId}/{cutId}", c -> {
            Accounts.User u = accounts.me(c);
            Product p = product(c.pathLong("productId"));
            Cut k = cut(p, c.pathLong("cutId"));
            if (k.noText()) throw ApiError.badRequest("This picture has no text to translate");
            int langId = Seed.language(c.requireInt("lang_id")).id();
            cutTranslations.add(new CutTranslation(nextCutTranslationId++, k, u, langId, c.require("tr_content")));
            return null;
        });
        s.route("POST", "1.2/products/{productId}/{cutId}/{trId}/like", c -> like(c, true));
        s.route("DELETE", "1.2/products/{productId}/{cutId}/{trId}/like", c -> like(c, false));
        s.route("POST", "1.2/products/{productId}/{cutId}/{trId}/report", c -> {
            Accounts.User u = accounts.me(c);
            CutTranslation t = cutTranslation(c);
            int reason = c.requireInt("reason_id");
            Translations.keepReport(t.reports, u.id, t.user, u, reason);
            return Json.obj("report_count", t.reports.size(), "blinded", false);
        });
        s.route("GET", "1.2/products/{productId}/calculate", c -> {
            Product p = product(c.pathLong("productId"));
            int quantity = quantity(p, c.requireInt("quantity"));
            // price_goods is the order's whole price (the app shows it as the total and sends it as "points").
            int shipping = p.shipping ? SHIPPING_POINTS : 0;
            return Json.obj("price_goods", p.point * quantity + shipping, "point_shipping_cost", shipping);
        });
        s.route("POST", "1.2/products/{productId}/order", c -> {
            Product p = product(c.pathLong("productId"));
            if (p.overseas) throw ApiError.badRequest("This product is ordered as an overseas order");
            Order o = order(c, p);
            if (!p.options.isEmpty()) {
                int optionId = c.requireInt("option_id");
                o.option = p.options.stream().filter(x -> x.id() == optionId).findFirst()
                        .orElseThrow(() -> ApiError.badRequest("Unknown option " + optionId));
            }
            for (String key : List.of("name", "real_name", "phone", "email", "cashout_id", "input_country", "zip",
                    "address", "memo", "bank_code_std", "account_num", "account_holder_name")) {
                if (c.param(key) != null) o.form.put(key, c.param(key));
            }
            if (p.shipping && (o.form.get("name") == null || o.form.get("address") == null)) {
                throw ApiError.badRequest("A shipped product needs a name and an address");
            }
            return purchased(pay(o));
        });
        s.route("POST", "1.2/products/{productId}/overseas-order", c -> {
            Product p = product(c.pathLong("productId"));
            if (!p.overseas) throw ApiError.badRequest("This product is not an overseas order");
            Order o = order(c, p);
            for (String key : List.of("first_name", "middle_name", "last_name", "phone", "email", "zip", "city",
                    "region", "country_id", "address", "swift_code", "account_num", "account_country_id",
                    "overseas_bank_name", "overseas_bank_address", "invoice_signed_at")) {
                if (c.param(key) != null) o.form.put(key, c.param(key));
            }
            o.form.put("brokerage_overseas_bank_list", c.jsonArray("brokerage_overseas_bank_list").toString());
            if (o.form.get("account_num") == null || o.form.get("swift_code") == null) {
                throw ApiError.badRequest("A bank account and its SWIFT code are required");
            }
            pay(o);
            return Json.obj("order_id", o.id, "status", "paid", "quantity", o.quantity, "points", o.points,
                    "type", p.type, "category", category(p.category), "title_head", "", "title", p.title,
                    "picture", Json.obj("url", "", "width", 0, "height", 0),
                    "thumbnail", Json.obj("url", "", "width", 0, "height", 0));
        });
        s.route("GET", "1.3/products/{productId}/overseas-order/latest", c -> {
            Accounts.User u = accounts.me(c);
            Product p = product(c.pathLong("productId"));
            Order last = null;
            for (Order o : orders.values()) if (o.user.id == u.id && o.product == p) last = o;
            if (last == null) return Json.obj();
            Map<String, String> f = last.form;
            return Json.obj("product_order_id", last.id, "user_id", u.id,
                    "address_country_id", Integer.parseInt(f.getOrDefault("country_id", "-1")),
                    "first_name", f.getOrDefault("first_name", ""), "middle_name", f.getOrDefault("middle_name", ""),
                    "last_name", f.getOrDefault("last_name", ""), "region", f.getOrDefault("region", ""),
                    "city", f.getOrDefault("city", ""), "address", f.getOrDefault("address", ""),
                    "zip", f.getOrDefault("zip", ""),
                    "brokerage_overseas_bank_list", com.google.gson.JsonParser.parseString(
                            f.getOrDefault("brokerage_overseas_bank_list", "[]")),
                    "swift_code", f.getOrDefault("swift_code", ""), "bank_name", f.getOrDefault("overseas_bank_name", ""),
                    "bank_address", f.getOrDefault("overseas_bank_address", ""),
                    "account_number", f.getOrDefault("account_num", ""),
                    "account_country_id", Integer.parseInt(f.getOrDefault("account_country_id", "-1")),
                    "phone", f.getOrDefault("phone", ""), "email", f.getOrDefault("email", ""));
        });
        s.route("GET", "1.2/products/orders", c -> {
            Accounts.User u = accounts.me(c);
            int count = Math.max(1, c.intParam("count", 20));
            String before = c.param("before_id");
            // No cursor: the first page; an empty one (the app's key past the last page): the end.
            long beforeId = before == null ? Long.MAX_VALUE : before.isEmpty() ? 0 : Long.parseLong(before);
            List<Order> mine = new ArrayList<>();
            for (Order o : orders.values()) if (o.user.id == u.id && o.id < beforeId) mine.add(o);
            mine.sort(Comparator.comparingLong((Order o) -> o.id).reversed());
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < Math.min(count, mine.size()); i++) list.add(purchased(mine.get(i)));
            return Json.obj("before_id", mine.size() > count ? String.valueOf(mine.get(count - 1).id) : null,
                    "after_id", null, "list", list);
        });
        s.route("GET", "1.2/products/orders/{orderId}", c -> {
            Accounts.User u = accounts.me(c);
            Order o = orders.get(c.pathLong("orderId"));
            if (o == null || o.user.id != u.id) throw ApiError.notFound();
            Map<String, Object> d = purchased(o);
            Map<String, String> f = o.form;
            String country = f.get("input_country") == null ? ""
                    : Seed.country(Integer.parseInt(f.get("input_country"))).name();
            d.put("payment_date", Json.date(o.date));
            d.put("express_company", "");
            d.put("tracking_num", "");
            d.put("name", f.getOrDefault("name", ""));
            d.put("email", f.getOrDefault("email", ""));
            d.put("cashout_id", f.getOrDefault("cashout_id", ""));
            d.put("phone", f.getOrDefault("phone", ""));
            d.put("country", country);
            d.put("zip", f.getOrDefault("zip", ""));
            d.put("address", f.getOrDefault("address", ""));
            d.put("memo", f.getOrDefault("memo", ""));
            return d;
        });
        s.route("GET", "1.2/products/{productId}/donor_rank", c -> donorRank(product(c.pathLong("productId"))));
        s.route("GET", "1.2/util/list/bank", c -> {
            List<Object> list = new ArrayList<>();
            for (String[] b : BANKS) list.add(Json.obj("bank_code_std", b[0], "bank_name", b[1], "bank_status", "Y"));
            return list;
        });
        s.route("POST", "1.2/users/me/bank_account/inquiry", c -> {
            accounts.me(c);
            c.require("bank_code_std");
            c.require("account_num");
            throw new ApiError(503, 7101, "The bank's account inquiry is not available");
        });
        s.route("POST", "1.2/products/qna", c -> {
            Accounts.User u = accounts.me(c);
            Product p = product(c.requireInt("product_id"));
            inquiries.add(new Inquiry(nextInquiryId++, u.id, p, c.require("content"), Instant.now()));
            return null;
        });
        s.route("GET", "1.2/products/qna", c -> {
            Accounts.User u = accounts.me(c);
            String before = c.param("before_id");
            int beforeId = before == null ? Integer.MAX_VALUE : before.isEmpty() ? 0 : Integer.parseInt(before);
            List<Object> list = new ArrayList<>();
            for (int i = inquiries.size() - 1; i >= 0; i--) {
                Inquiry q = inquiries.get(i);
                if (q.userId() != u.id || q.id() >= beforeId) continue;
                list.add(Json.obj("question_id", q.id(), "category_id", q.product().category.id(),
                        "content", q.content(), "create_date", Json.date(q.date()),
                        "product", Json.obj("product_id", q.product().id, "title", q.product().title, "title_tr", null),
                        "answer", null));
            }
            return Json.obj("before_id", null, "after_id", null, "list", list);
        });
    }

    private Product product(long id) {
        for (Product p : products) if (p.id == id) return p;
        throw ApiError.notFound();
    }

    private static Cut cut(Product p, long id) {
        for (Cut k : p.cuts) if (k.id() == id) return k;
        throw ApiError.notFound();
    }

    /** The translation of the path's product, cut and trId. */
    private CutTranslation cutTranslation(Call c) {
        Cut k = cut(product(c.pathLong("productId")), c.pathLong("cutId"));
        for (CutTranslation t : cutTranslations) if (t.cut == k && t.id == c.pathLong("trId")) return t;
        throw ApiError.notFound();
    }

    /** Likes (a user's like counts once) or unlikes a translation: TranslationLikeResponse. */
    private Object like(Call c, boolean on) {
        Accounts.User u = accounts.me(c);
        CutTranslation t = cutTranslation(c);
        if (on) t.likes.add(u.id);
        else t.likes.remove(u.id);
        return Json.obj("likes", t.likes.size(), "like_history", on ? "like" : null);
    }

    private static int quantity(Product p, int quantity) {
        if (quantity < 1 || quantity > p.maxPerOrder) {
            throw ApiError.badRequest("'quantity' must be between 1 and " + p.maxPerOrder);
        }
        if (p.sold + quantity > p.stock) throw new ApiError(400, 7001, "Sold out");
        return quantity;
    }

    /** A new order of the signed-in user: quantity (1 if absent) and its points, shipping included. */
    private Order order(Call c, Product p) {
        Order o = new Order();
        o.user = accounts.me(c);
        o.product = p;
        o.quantity = quantity(p, c.intParam("quantity", 1));
        o.points = p.point * o.quantity + (p.shipping ? SHIPPING_POINTS : 0);
        String sent = c.param("points");
        if (sent != null && Integer.parseInt(sent) != o.points) {
            throw ApiError.badRequest("The price is " + o.points + " points");
        }
        return o;
    }

    private Order pay(Order o) {
        accounts.spend(o.user, o.points, o.product.title + " x" + o.quantity);
        o.product.sold += o.quantity;
        o.id = nextOrderId++;
        orders.put(o.id, o);
        return o;
    }

    private static Map<String, Object> category(Category k) {
        return Json.obj("category_id", k.id(), "category_name", k.name());
    }

    /** StoreItemResponse (data/model/remote/store/StoreItemResponse.kt). */
    private static Map<String, Object> item(Product p) {
        return Json.obj("product_id", p.id, "title", p.title, "title_head", "", "type", p.type,
                "thumbnail1_url", "", "price", p.price, "point", p.point, "category", category(p.category),
                "stock", p.stock, "sold", p.sold, "shipping", Json.yn(p.shipping),
                "is_overseas_info", Json.yn(p.overseas), "tel", "", "address", "", "email", "", "valid", true);
    }

    /** StoreItemDetailResponse (data/model/remote/store/StoreItemDetailResponse.kt); cuts with translations in langId (all without). */
    private Map<String, Object> detail(Product p, Integer langId, Accounts.User viewer) {
        List<Object> options = new ArrayList<>();
        for (Option o : p.options) options.add(option(o));
        List<Object> cuts = new ArrayList<>();
        for (Cut k : p.cuts) cuts.add(cut(p, k, langId, viewer));
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        return Json.obj("product_id", p.id, "category", category(p.category), "title", p.title, "title_head", "",
                "title_tr", "", "type", p.type, "picture_url", "", "thumbnail1_url", "",
                "shipping", Json.yn(p.shipping), "is_overseas_info", Json.yn(p.overseas),
                "valid_from", Json.date(today.withDayOfYear(1).atStartOfDay().toInstant(ZoneOffset.UTC)),
                "valid_to", Json.date(today.plusYears(1).atStartOfDay().toInstant(ZoneOffset.UTC)),
                "stock", p.stock, "sold", p.sold, "max_per_order", p.maxPerOrder, "max_pay_points", 0,
                "price", p.price, "point", p.point, "cut", cuts, "option", options, "need_memo", "N",
                "checksum", "", "coupon_type", List.of());
    }

    /**
     * ProductCutResponse (data/model/remote/store/ProductCutResponse.kt): the cut with its translations in langId (all
     * when null), the languages it has translations in, and its picture, served as the items' pictures are.
     */
    private Map<String, Object> cut(Product p, Cut k, Integer langId, Accounts.User viewer) {
        List<Object> list = new ArrayList<>();
        Set<Integer> langIds = new LinkedHashSet<>();
        for (CutTranslation t : cutTranslations) {
            if (t.cut != k || viewer != null && viewer.blocked.contains(t.user.id)) continue;
            langIds.add(t.langId);
            if (langId != null && t.langId != langId) continue;
            list.add(Json.obj("cut_tr_id", t.id, "lang_id", t.langId, "language", Seed.language(t.langId).name(),
                    "tr_content", t.content, "tr_date", Json.date(t.date), "likes", t.likes.size(), "dislikes", 0,
                    "like_history", viewer != null && t.likes.contains(viewer.id) ? "like" : null,
                    "user", accounts.simpleUser(t.user), "report_count", t.reports.size(), "blinded", false));
        }
        List<Object> langs = new ArrayList<>();
        for (int id : langIds) langs.add(Seed.languageRef(id));
        return Json.obj("cut_id", k.id(), "product_id", p.id, "no_text", k.noText(), "total_cut_tr", list.size(),
                "cut_tr", list, "is_html", "N", "m_html_url", "", "langs", langs,
                "image", Json.obj("url", "", "width", 0, "height", 0));
    }

    private static Map<String, Object> option(Option o) {
        return Json.obj("option_id", o.id(), "option", o.name(), "valid", "Y");
    }

    /** StorePurchasedItemResponse (data/model/remote/store/StorePurchasedItemResponse.kt). */
    private static Map<String, Object> purchased(Order o) {
        return Json.obj("order_id", o.id, "product_id", o.product.id, "order_code", String.format("S%08d", o.id),
                "status", "paid", "price", String.valueOf(o.product.price * o.quantity), "points", o.points,
                "quantity", o.quantity, "product", item(o.product),
                "option", o.option == null ? null : option(o.option));
    }

    /**
     * StoreDonorRankingWrapperResponse: this month's donors of the product, most points first. The app shows
     * the two dates as they come, joined by "~" (DonationRanking.kt), so they are sent as "2023.06.01".
     */
    private Object donorRank(Product p) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        Instant monthStart = today.withDayOfMonth(1).atStartOfDay().toInstant(ZoneOffset.UTC);
        Map<Long, Integer> byUser = new LinkedHashMap<>();
        Map<Long, Accounts.User> users = new LinkedHashMap<>();
        for (Order o : orders.values()) {
            if (o.product != p || o.date.isBefore(monthStart)) continue;
            byUser.merge(o.user.id, o.points, Integer::sum);
            users.put(o.user.id, o.user);
        }
        List<Map.Entry<Long, Integer>> ranked = new ArrayList<>(byUser.entrySet());
        ranked.sort(Map.Entry.<Long, Integer>comparingByValue().reversed());
        List<Object> donors = new ArrayList<>();
        for (int i = 0; i < ranked.size(); i++) {
            donors.add(Json.obj("type", "U", "rank", i + 1, "points", ranked.get(i).getValue(),
                    "user", accounts.simpleUser(users.get(ranked.get(i).getKey())), "twitter", null,
                    "diff", 0, "state", "same"));
        }
        return Json.obj("product_id", String.valueOf(p.id), "rank", List.of(Json.obj(
                "start_date", today.withDayOfMonth(1).format(RANKING_DATE), "end_date", today.format(RANKING_DATE),
                "users", donors)));
    }
}
