/** Stand-in for the app's servers (not served): a payment order. Created unpaid; only a test's own call pays it. */
package backend;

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
}
