/** Stand-in for the app's servers (not served): a payment order. Created unpaid; only a test's own call pays it. */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public final class Order {
    public final String id, userId, planId, title;
    /** "coin", "vip", "activity". */
    public final String kind;
    public final double money;
    /** Coins the order adds when paid. */
    public final int gold;
    /** VIP months the order adds when paid. */
    public final int vipMonths;
    public final long createdAt = System.currentTimeMillis();
    public boolean paid;
    public long paidAt;

    Order(String id, String userId, String kind, String planId, String title, double money, int gold, int vipMonths) {
        this.id = id;
        this.userId = userId;
        this.kind = kind;
        this.planId = planId;
        this.title = title;
        this.money = money;
        this.gold = gold;
        this.vipMonths = vipMonths;
    }

    /** The WeChat pay parameters the reader's OrderBean reads for this order (trade_no, partnerid, ...). */
    public Map<String, Object> readerPayParams() {
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String timestamp = String.valueOf(createdAt / 1000);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("trade_no", id);
        m.put("partnerid", "1900000109");
        m.put("prepayid", "wx" + id);
        m.put("package", "Sign=WXPay");
        m.put("noncestr", nonce);
        m.put("timestamp", timestamp);
        m.put("sign", Integer.toHexString((id + nonce + timestamp).hashCode()).toUpperCase());
        return m;
    }
}
