/*
 * Stand-in for the app's servers (ZPhone .ashx handlers, OA, the Java services on :8085/:9085/:9002,
 * PMS and HiWork), not the real backend: those servers cannot be had, so this small in-memory server
 * answers the app's requests from records loaded from stubs/backend/seed.json.
 */
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.backend.Backend.ZPHONE;

/**
 * The Hi-coin shop, ZPhone/OnlineStoreHandler.ashx: goods (table goods), the caller's bills
 * (table bills, one row per order with the goods id), placing, cancelling and confirming an order.
 * The caller is Request.Header.MachineID (no hiToken). Bill states as the app labels them: 0 已下单,
 * 1 已发货, 2 已完成, 3 已取消 (4 in a query means all).
 */
final class ShopApi {

    static final String SHOP = "/ZPhone/OnlineStoreHandler.ashx";

    private ShopApi() {
    }

    static void register(Backend b) {
        b.open(ZPHONE, SHOP + "#GetGoods", ShopApi::getGoods);
        b.open(ZPHONE, SHOP + "#PlaceOrder", ShopApi::placeOrder);
        b.open(ZPHONE, SHOP + "#GetMyBills", ShopApi::getMyBills);
        b.open(ZPHONE, SHOP + "#CancelOrder", ShopApi::cancelOrder);
        b.open(ZPHONE, SHOP + "#ConfirmOrder", ShopApi::confirmOrder);
    }

    /**
     * {State (GoodsState; 3 = every state), Sort (0 none, 1 price up, 2 price down), PageNum, PageSize,
     * SearchKeyWord (in name or description)} → ShopBean {Goods: [...]}.
     */
    static Object getGoods(Call c) {
        int state = c.integer("State", 3);
        String key = c.str("SearchKeyWord", "").trim();
        List<JsonObject> goods = c.store().select("goods", g ->
                (state == 3 || g.get("GoodsState").getAsInt() == state)
                        && (key.isEmpty() || Store.str(g, "GoodsName").contains(key) || Store.str(g, "GoodsDesc").contains(key)));
        int sort = c.integer("Sort", 0);
        if (sort == 1) goods.sort(Comparator.comparingInt(g -> g.get("GoodsHiCoin").getAsInt()));
        if (sort == 2) goods.sort(Comparator.comparingInt((JsonObject g) -> g.get("GoodsHiCoin").getAsInt()).reversed());
        JsonObject out = new JsonObject();
        out.add("Goods", page(goods, c));
        return out;
    }

    /**
     * {Recipient, Phone, ShipAddr, GoodsID, Quantity, Amount} → a new bill in state 0; the goods'
     * stock and the caller's Hi-coins go down by the order.
     */
    static Object placeOrder(Call c) throws ApiError {
        JsonObject user = c.requireUser();
        String recipient = c.required("Recipient");
        String phone = c.required("Phone");
        String addr = c.required("ShipAddr");
        String goodsId = c.required("GoodsID");
        int quantity = c.integer("Quantity", 0);
        int amount = c.integer("Amount", -1);
        synchronized (c.store()) {
            JsonObject goods = c.store().find("goods", "GoodsID", goodsId);
            if (goods == null) throw ApiError.objectNotExist("商品 " + goodsId);
            if (quantity <= 0) throw ApiError.of("QUANTITY_ERROR", "购买数量必须大于0");
            if (goods.get("GoodsStock").getAsInt() < quantity) throw ApiError.of("STOCK_NOT_ENOUGH", "商品库存不足");
            if (amount != quantity * goods.get("GoodsHiCoin").getAsInt()) throw ApiError.of("AMOUNT_ERROR", "订单金额与商品价格不符");
            JsonObject personal = People.personal(user);
            int coins = personal.has("hiCoin") ? personal.get("hiCoin").getAsInt() : 0;
            if (coins < amount) throw ApiError.of("HICOIN_NOT_ENOUGH", "Hi币不足");
            personal.addProperty("hiCoin", coins - amount);
            goods.addProperty("GoodsStock", goods.get("GoodsStock").getAsInt() - quantity);
            JsonObject bill = new JsonObject();
            bill.addProperty("BillID", Integer.parseInt(c.store().nextId("bills", "BillID")));
            bill.addProperty("userId", Store.str(user, "userId"));
            bill.addProperty("GoodsID", goods.get("GoodsID").getAsInt());
            bill.addProperty("Quantity", quantity);
            bill.addProperty("Amount", amount);
            bill.addProperty("State", 0);
            bill.addProperty("Recipient", recipient);
            bill.addProperty("Phone", phone);
            bill.addProperty("ShipAddr", addr);
            bill.addProperty("OrderDttm", Store.now());
            bill.addProperty("ShipDttm", "");
            bill.addProperty("FinishDttm", "");
            c.store().insert("bills", bill);
        }
        return null;
    }

    /**
     * {PageNum, PageSize, State (0–3, 4 = all), TimeRange (months back from now by order time;
     * 0 = any time)} → MyOderBean {Bills: [... with Goods]} of the caller, newest first.
     */
    static Object getMyBills(Call c) throws ApiError {
        String userId = Store.str(c.requireUser(), "userId");
        int state = c.integer("State", 4);
        int months = c.integer("TimeRange", 0);
        String since = months <= 0 ? "" : LocalDateTime.now().minusMonths(months).format(Store.TIME);
        List<JsonObject> bills = new ArrayList<>(c.store().select("bills", b ->
                userId.equals(Store.str(b, "userId"))
                        && (state == 4 || b.get("State").getAsInt() == state)
                        && Store.str(b, "OrderDttm").compareTo(since) >= 0));
        bills.sort(Comparator.comparing((JsonObject b) -> Store.str(b, "OrderDttm"))
                .thenComparingInt(b -> b.get("BillID").getAsInt()).reversed());
        JsonArray rows = new JsonArray();
        for (com.google.gson.JsonElement e : page(bills, c)) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.add("Goods", c.store().find("goods", "GoodsID", Store.str(row, "GoodsID")).deepCopy());
            rows.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("Bills", rows);
        return out;
    }

    /** {BillID} → a bill of the caller still in state 0 becomes 3; the Hi-coins and stock come back. */
    static Object cancelOrder(Call c) throws ApiError {
        synchronized (c.store()) {
            JsonObject bill = ownBill(c);
            if (bill.get("State").getAsInt() != 0) throw ApiError.known("STATE_NOT_ALLOWED", "只有已下单的订单可以取消");
            bill.addProperty("State", 3);
            JsonObject personal = People.personal(c.requireUser());
            personal.addProperty("hiCoin", (personal.has("hiCoin") ? personal.get("hiCoin").getAsInt() : 0) + bill.get("Amount").getAsInt());
            JsonObject goods = c.store().find("goods", "GoodsID", Store.str(bill, "GoodsID"));
            if (goods != null) goods.addProperty("GoodsStock", goods.get("GoodsStock").getAsInt() + bill.get("Quantity").getAsInt());
        }
        return null;
    }

    /** {BillID} → a shipped bill (state 1) of the caller is received: state 2 with its finish time. */
    static Object confirmOrder(Call c) throws ApiError {
        synchronized (c.store()) {
            JsonObject bill = ownBill(c);
            if (bill.get("State").getAsInt() != 1) throw ApiError.known("STATE_NOT_ALLOWED", "只有已发货的订单可以确认收货");
            bill.addProperty("State", 2);
            bill.addProperty("FinishDttm", Store.now());
        }
        return null;
    }

    private static JsonObject ownBill(Call c) throws ApiError {
        String id = c.required("BillID");
        JsonObject bill = c.store().find("bills", "BillID", id);
        if (bill == null || !Store.str(bill, "userId").equals(Store.str(c.requireUser(), "userId"))) {
            throw ApiError.objectNotExist("订单 " + id);
        }
        return bill;
    }

    /** The PageNum'th page (from 1) of PageSize rows. */
    static JsonArray page(List<JsonObject> rows, Call c) {
        int size = Math.max(1, c.integer("PageSize", 30));
        int from = (Math.max(1, c.integer("PageNum", 1)) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) out.add(rows.get(i));
        return out;
    }
}
