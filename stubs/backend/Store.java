/** Stand-in for the app's servers (not served): the backend stand-in's in-memory state. */
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Users (by id and token), orders and SMS codes. Not thread-safe on its own: the server runs every
 * route under its lock, and its public methods that touch the store do the same.
 */
public final class Store {
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<String, User> usersById = new LinkedHashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 10001;
    private int nextOrderId = 1;

    /** A new guest with a fresh token. */
    public User newGuest() {
        return newUser(UUID.randomUUID().toString().replace("-", ""));
    }

    private User newUser(String token) {
        User u = new User(String.valueOf(nextUserId++), token);
        usersById.put(u.id, u);
        usersByToken.put(token, u);
        return u;
    }

    /** See {@link Request#user()}. */
    public User userFor(String token, String userId) {
        if (token != null) {
            User u = usersByToken.get(token);
            return u != null ? u : newUser(token);
        }
        if (userId != null) {
            User u = usersById.get(userId);
            if (u != null) return u;
        }
        return newGuest();
    }

    /** The guest of a device that sends no token or user id (the theater's deviceId header). */
    public User userForDevice(String deviceId) {
        return usersByDevice.computeIfAbsent(deviceId, d -> newGuest());
    }

    public User userByToken(String token) {
        return usersByToken.get(token);
    }

    public User userById(String id) {
        return usersById.get(id);
    }

    public User userByMobile(String mobile) {
        for (User u : usersById.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    public Collection<User> users() {
        return usersById.values();
    }

    /** Gives the user a new token (e.g. after a login); the old one stops working. */
    public String renewToken(User u) {
        usersByToken.remove(u.token);
        u.token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(u.token, u);
        return u.token;
    }

    /** A new unpaid order. */
    public Order createOrder(User u, String kind, String planId, String title, double money, int gold, int vipMonths) {
        String id = String.format("BS%08d%04d", nextOrderId++, random.nextInt(10000));
        Order o = new Order(id, u.id, kind, planId, title, money, gold, vipMonths);
        orders.put(id, o);
        return o;
    }

    public Order order(String id) {
        return id == null ? null : orders.get(id);
    }

    /** The user's orders, oldest first. */
    public List<Order> orders(User u) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId.equals(u.id)) list.add(o);
        return list;
    }

    /**
     * Pays an unpaid order and credits its user (coins, VIP months of 30 days from now or from the
     * current VIP end). False if there is no such order or it is paid already.
     */
    public boolean markOrderPaid(String orderId) {
        Order o = orders.get(orderId);
        if (o == null || o.paid) return false;
        o.paid = true;
        o.paidAt = System.currentTimeMillis();
        User u = usersById.get(o.userId);
        u.gold += o.gold;
        if (o.vipMonths > 0) {
            long from = Math.max(u.vipEndMillis, o.paidAt);
            u.vipEndMillis = from + o.vipMonths * 30L * 24 * 3600 * 1000;
        }
        return true;
    }

    /** Makes and keeps a new random 4-digit code for the mobile number; returns it. */
    public String requestCode(String mobile) {
        String code = String.format("%04d", random.nextInt(10000));
        smsCodes.put(mobile, code);
        return code;
    }

    /** The code last made for the mobile number, or null. */
    public String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    /** True if code is the one kept for mobile; a matching code is used up. */
    public boolean checkCode(String mobile, String code) {
        String kept = smsCodes.get(mobile);
        if (kept == null || !kept.equals(code)) return false;
        smsCodes.remove(mobile);
        return true;
    }

    public SecureRandom random() {
        return random;
    }
}
