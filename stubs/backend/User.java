/** Stand-in for the app's servers (not served): one user's state kept by the backend stand-in, in memory. */
package backend;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Everything the server remembers about a user. Maps keyed by id keep the order of the last change
 * (the last changed entry is at the end). Fields are public so route code (the theater's here, the
 * reader's later) reads and changes them directly, under the server's lock.
 */
public final class User {
    public final String id;
    public String token;
    public String nickName;
    public String headImg = "";
    public String mobile;
    /** "guest", "mobile", "wechat", "qq". */
    public String loginType = "guest";
    public final long createdAt = System.currentTimeMillis();

    public int gold;
    /** 0 = never VIP. */
    public long vipEndMillis;
    /** The VIP end the reader was last told had passed (the prompt comes once per expiry). */
    long vipExpireTold;

    // reader
    /** Book ids on the shelf, oldest first. */
    public final LinkedHashSet<String> shelf = new LinkedHashSet<>();
    /** Book id -> last read chapter (1-based), last read at the end. */
    public final LinkedHashMap<String, Integer> readHistory = new LinkedHashMap<>();
    /** "bookId#chapter" bought or unlocked. */
    public final Set<String> chapterUnlocks = new HashSet<>();
    /** Device id given at guest registration ("" when the user was not made that way). */
    public String deviceUid = "";
    /** Device identifiers sent at guest registration ("android_id=...", "oaid=..."), to know the device again. */
    public final Set<String> deviceKeys = new HashSet<>();
    /** Open id of a WeChat or QQ login. */
    public String openId;
    /** Paid chapters are bought without asking while the balance allows. */
    public boolean autoBuy;
    /** Privacy switches by type ("1", "2"); a type never set is on. */
    public final Map<String, Boolean> privacy = new LinkedHashMap<>();
    /** Free book id -> read mode: "0" ad mode (reward videos), "1" pay mode (coins). */
    public final Map<String, String> readModes = new HashMap<>();
    /** "bookId#chapter" offered by the retention dialog (opens once by a reward video). */
    public final Set<String> stayOffers = new HashSet<>();
    /** Book ids on the shelf as audio books (added from the audio cover), oldest first. */
    public final LinkedHashSet<String> listenShelf = new LinkedHashSet<>();
    /** Book id -> when it was last read (millis); set with readHistory. */
    public final Map<String, Long> readAt = new HashMap<>();
    /** Days signed in (reader daily sign-in) -> coins that sign-in gave. */
    public final TreeMap<LocalDate, Integer> readerSignIns = new TreeMap<>();
    /** Days the reader sign-in reward was doubled after a reward video. */
    public final TreeSet<LocalDate> readerDoubled = new TreeSet<>();

    // theater
    /** Drama vid -> time added to the pursue ("追剧") list. */
    public final LinkedHashMap<String, Long> pursue = new LinkedHashMap<>();
    /** Drama vid -> last watched episode, last watched at the end. */
    public final LinkedHashMap<String, Integer> watchHistory = new LinkedHashMap<>();
    /** Talent ids followed, in follow order. */
    public final LinkedHashSet<String> follows = new LinkedHashSet<>();
    /** "vid#episode" liked, in like order. */
    public final LinkedHashSet<String> likes = new LinkedHashSet<>();
    /** "vid#episode" bought or unlocked by reward video. */
    public final Set<String> episodeUnlocks = new HashSet<>();
    /** Days signed in (theater daily sign-in). */
    public final TreeSet<LocalDate> signIns = new TreeSet<>();
    /** Day the sign-in reward was doubled by a reward video. */
    public LocalDate doubledOn;
    /** Coins spent (buying episodes or chapters), oldest first. */
    public final List<Map<String, Object>> costRecords = new ArrayList<>();
    public boolean notifyOpened;
    public String pushRegister, pushChannel, pushAlias;

    User(String id, String token) {
        this.id = id;
        this.token = token;
        this.nickName = "游客" + id;
    }

    public boolean isVip() {
        return vipEndMillis > System.currentTimeMillis();
    }

    /** 0 never VIP, 1 VIP, 2 VIP expired. */
    public int vipStatus() {
        if (vipEndMillis == 0) return 0;
        return isVip() ? 1 : 2;
    }

    /** Moves key to the end of an ordered map (a "last changed" order). */
    static <K, V> void touch(LinkedHashMap<K, V> map, K key, V value) {
        map.remove(key);
        map.put(key, value);
    }
}
