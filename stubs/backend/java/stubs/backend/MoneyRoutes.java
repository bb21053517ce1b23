package stubs.backend;

// Stand-in for the money side of the app's REST backend (app/api/PaymentApi.kt and UserApi credits):
// booster credits, fees, the wallet (transactions, withdraw, connected account). Every payment and
// purchase endpoint answers unpaid (402): no payment is taken, and no premium or paid access is granted.

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class MoneyRoutes {

    private MoneyRoutes() {
    }

    /** Booster credits and how long each one boosts an event. */
    private static final Map<String, Long> BOOSTERS = Map.of(
            "app.sytazo.product.booster.30mins", 30 * 60_000L,
            "app.sytazo.product.booster.1hour", 60 * 60_000L,
            "app.sytazo.product.booster.2hours", 120 * 60_000L);

    static void register(Router r) {
        r.get("me/credits", q -> {
            Store.User u = q.store.user(q.me());
            JsonObject o = new JsonObject();
            for (String k : BOOSTERS.keySet()) o.addProperty(k, u.credits.getOrDefault(k, 0));
            return o;
        });
        r.post("me/credits/{purchaseId}", q -> {
            Store.User u = q.store.user(q.me());
            String credit = q.p("purchaseId");
            Long duration = BOOSTERS.get(credit);
            if (duration == null) throw Req.fail(404, "Unknown credit " + credit);
            if (u.credits.getOrDefault(credit, 0) <= 0) throw Req.fail(402, "No credit left for " + credit);
            String activityId = Json.str(q.obj(), "activityId");
            Store.Event e = q.store.event(activityId == null ? "" : activityId);
            if (!u.id.equals(e.creatorId)) throw Req.fail(403, "Only the host can boost");
            if (!"active".equals(e.status) || Store.isPast(e)) throw Req.fail(409, "This activity cannot be boosted");
            u.credits.merge(credit, -1, Integer::sum);
            Date from = Json.date(e.data, "boosted");
            long base = from != null && from.after(new Date()) ? from.getTime() : System.currentTimeMillis();
            e.data.add("boosted", Json.dateEl(new Date(base + duration)));
            return null;
        });

        r.get("activities/fees", q -> {
            q.me();
            String price = q.q("price", null);
            if (price == null) throw Req.fail(400, "price is required");
            return fees(q.store, "activity", Integer.parseInt(price), q.q("priceCurrency", "EUR"), true);
        });
        r.get("activities/{id}/fees", q -> {
            q.me();
            Store.Event e = q.store.event(q.p("id"));
            return fees(q.store, "activity", Json.integer(e.data, "price", 0), Json.str(e.data, "priceCurrency", "EUR"), true);
        });
        r.get("me/balance/withdraw/fees", q -> {
            Store.User u = q.store.user(q.me());
            return fees(q.store, "withdraw", u.balance, u.currency, false);
        });
        r.post("me/balance/withdraw", q -> {
            Store.User u = q.store.user(q.me());
            if (!u.connectedAccount) throw Req.fail(403, "Link a bank account first");
            if (u.balance <= 0) throw Req.fail(409, "Nothing to withdraw");
            JsonObject f = fees(q.store, "withdraw", u.balance, u.currency, false);
            int fee = Json.integer(f, "feesAmount", 0);
            if (u.balance <= fee) throw Req.fail(409, "The balance does not cover the withdraw fees");
            // No money leaves for any bank here: the balance only moves into pendingBalance, and a
            // pending transaction is recorded. A real withdrawal would send a payout to the linked
            // account.
            JsonObject t = transaction(q.store, u.id, null, u.balance, fee, "withdraw", "pending");
            u.balance = 0;
            u.pendingBalance += Json.integer(t, "amount", 0) - fee;
            q.store.publishBalance(u);
            return null;
        });
        r.get("me/connected-account/link", q -> {
            Store.User u = q.store.user(q.me());
            JsonObject o = new JsonObject();
            o.addProperty("url", q.base + "connected-account/onboarding/" + u.id);
            return o;
        });
        r.get("connected-account/onboarding/{uid}", q -> {
            Store.User u = q.store.user(q.p("uid"));
            // Opening this page is all the linking there is: the account is marked linked without
            // any bank details being asked for or checked, whereas a real payment provider's
            // onboarding collects and verifies them before payouts are allowed.
            u.connectedAccount = true;
            q.store.publishBalance(u);
            String page = "<!doctype html><html><body><h1>Account linked</h1><p>Withdrawals can now be made to this account.</p></body></html>";
            return new BackendServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
        r.get("transactions/{transactionId}", q -> {
            String me = q.me();
            JsonObject t = q.store.transactions.get(q.p("transactionId"));
            if (t == null || !(me.equals(Json.str(t, "senderId")) || me.equals(Json.str(t, "recieverId")))) throw Req.fail(404, "No transaction " + q.p("transactionId"));
            return view(q.store, t, me);
        });
        r.post("me/transactions", q -> {
            String me = q.me();
            JsonObject param = q.obj();
            Date at = Json.date(param, "at");
            int count = Json.count(param, 20);
            List<JsonObject> mine = new ArrayList<>();
            for (JsonObject t : q.store.transactions.values()) {
                if (!(me.equals(Json.str(t, "senderId")) || me.equals(Json.str(t, "recieverId")))) continue;
                if (Json.notAfter(Json.date(t, "created"), at)) mine.add(t);
            }
            mine.sort(Comparator.comparing((JsonObject t) -> Json.date(t, "created")).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject t : mine) if (out.size() < count) out.add(view(q.store, t, me));
            return out;
        });

        // payments and purchases: never paid here
        for (String path : new String[]{"activities/{id}/pay/stripe", "activities/{id}/pay/sytazo",
                "activities/{id}/tip/stripe", "activities/{id}/tip/sytazo", "me/in-app-purchases/play-store",
                "me/subscriptions/play-store", "me/supporter"}) {
            r.post(path, q -> {
                q.me();
                throw Req.fail(402, "Payments are not available: nothing was charged");
            });
        }
        r.post("me/requests/in-app-payment", q -> {
            String me = q.me();
            JsonObject req = q.obj().deepCopy();
            req.addProperty("kind", "in-app-payment-request");
            req.addProperty("reporterId", me);
            req.add("created", Json.dateEl(new Date()));
            q.store.reports.add(req);
            return null;
        });
        r.get("me/subscriptions/latest", q -> {
            q.me();
            throw Req.fail(404, "No subscription");
        });
        r.get("me/customer-portal", q -> {
            q.me();
            throw Req.fail(404, "No payment customer for this account");
        });
        r.get("me/customer-table-pricing", q -> {
            Store.User u = q.store.user(q.me());
            JsonObject o = new JsonObject();
            o.addProperty("url", q.base + "pricing-table/" + u.id);
            return o;
        });
        // the payment provider's page of plans: nothing can be bought through the stand-in
        r.get("pricing-table/{uid}", q -> {
            q.store.user(q.p("uid"));
            String page = "<!doctype html><html><body><h1>Premium plans</h1><p>Payments are not available here: nothing can be bought.</p></body></html>";
            return new BackendServer.Raw("text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        });
    }

    /** A tip of {@code amount} from sender to receiver that Stripe settled: a succeeded transaction, credited to the receiver. */
    static String settle(Store store, String sender, String receiver, int amount) {
        Store.User u = store.user(receiver);
        JsonObject t = transaction(store, sender, receiver, amount, 0, "tip", "succeeded");
        u.balance += amount;
        store.publishBalance(u);
        return Json.str(t, "id");
    }

    /** Fees {currency, feesAmount, oneTimeFee, percent, percentAmount, price, priceWithFees} from the seed's rates. */
    static JsonObject fees(Store store, String kind, int price, String currency, boolean added) {
        JsonObject rates = Json.obj(store.fees, kind);
        int oneTime = Json.integer(rates, "oneTimeFee", 0);
        double percent = Json.dbl(rates, "percent") == null ? 0 : Json.dbl(rates, "percent");
        int percentAmount = (int) Math.round(price * percent / 100.0);
        int fees = price <= 0 ? 0 : oneTime + percentAmount;
        JsonObject o = new JsonObject();
        o.addProperty("currency", currency);
        o.addProperty("feesAmount", fees);
        o.addProperty("oneTimeFee", oneTime);
        o.addProperty("percent", (percent == Math.floor(percent) ? String.valueOf((int) percent) : String.valueOf(percent)) + "%");
        o.addProperty("percentAmount", price <= 0 ? 0 : percentAmount);
        o.addProperty("price", price);
        o.addProperty("priceWithFees", added ? price + fees : Math.max(0, price - fees));
        return o;
    }

    private static JsonObject transaction(Store store, String sender, String receiver, int amount, int fee, String type, String status) {
        JsonObject t = new JsonObject();
        Date now = new Date();
        t.addProperty("id", store.newId("t"));
        t.addProperty("amount", amount);
        t.add("created", Json.dateEl(now));
        t.addProperty("currency", "EUR");
        t.addProperty("plateformFeeAmount", fee);
        t.addProperty("recieverId", receiver == null ? "" : receiver);
        t.addProperty("senderId", sender);
        t.addProperty("operationId", store.newId("op"));
        t.add("updated", Json.dateEl(now));
        t.addProperty("provider", "sytazo");
        t.addProperty("status", status);
        t.addProperty("operationType", type);
        t.addProperty("refundId", "");
        t.addProperty("refunded", false);
        t.addProperty("refundedAmount", 0);
        t.add("refundedAt", Json.dateEl(now));
        store.transactions.put(Json.str(t, "id"), t);
        return t;
    }

    /** Transaction with metadata {reciever, sender, activityId, activity}. */
    private static JsonObject view(Store store, JsonObject t, String viewer) {
        JsonObject o = t.deepCopy();
        JsonObject meta = new JsonObject();
        String receiver = Json.str(t, "recieverId"), sender = Json.str(t, "senderId");
        if (receiver != null && store.users.containsKey(receiver)) meta.add("reciever", store.userView(receiver, viewer, false));
        if (sender != null && store.users.containsKey(sender)) meta.add("sender", store.userView(sender, viewer, false));
        String activityId = Json.str(t, "activityId");
        if (activityId != null && store.events.containsKey(activityId)) {
            meta.addProperty("activityId", activityId);
            meta.add("activity", store.eventView(store.events.get(activityId), viewer));
        }
        o.add("metadata", meta);
        return o;
    }
}
