/** Stand-in for the app's servers (not served): the novel reader's book store and category endpoints (BookStoreApi, BookCategoryApi). */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Store channels are the tabs' "sex" (book_channel): 1 boys, 2 girls; a channel no category belongs
 * to (publishing, stories, featured...) shows every book. Each channel page is built from the data
 * set's books: carousel, middle navigation (one entry per category), editor's picks ("more" list),
 * a swap-batch module over all books (the app swaps locally), hot categories and new books. Lists
 * are paged by page_index (search by page). Shapes are those of the store and category beans.
 */
final class ReaderStoreRoutes {
    /** Page sizes. */
    static final int MORE_PAGE = 10, GUESS_PAGE = 4, SEARCH_PAGE = 20, CATEGORY_PAGE = 10;
    /** Hot search words answered. */
    static final int HOT_WORDS = 6;

    /** "more" lists (style_id). */
    static final String STYLE_REC = "rec", STYLE_NEW = "new", STYLE_HOT = "hot", STYLE_CATE = "cate", STYLE_NAV = "nav";

    private final BackendServer server;
    private final DataSet data;

    private ReaderStoreRoutes(BackendServer server) {
        this.server = server;
        this.data = server.data();
    }

    static void register(BackendServer server) {
        ReaderStoreRoutes r = new ReaderStoreRoutes(server);
        server.group("/api", ReaderRoutes.READER)
                .route("/bookstore/config", r::config)
                .route("/bookstore/guess_like", r::guessLike)
                .route("/bookstore/more", r::more)
                .route("/bookstore/cate_more", r::cateMore)
                .route("/bookstore/navi_books", r::naviBooks)
                .route("/bookstore/search", r::search)
                .route("/bookstore/search_hot", r::searchHot)
                .route("/category/filter", r::filter)
                .route("/category/search", r::categorySearch)
                .route("/category/tags", r::tags)
                .route("/category/tag_books", r::tagBooks);
    }

    // ---- store ----

    /** The channel page's modules (List<BookStoreConfigBean>). */
    private Object config(Request req) {
        int channel = req.intParam("book_channel", 0);
        List<DataSet.Book> books = channelBooks(data, channel);
        String m = "m" + channel + "_";
        List<Map<String, Object>> modules = new ArrayList<>();

        List<Object> banners = new ArrayList<>();
        for (DataSet.Book b : books) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("book_id", b.id);
            item.put("title", b.title);
            item.put("img_url", media(req, "banner_" + b.id));
            item.put("listen", "0");
            item.put("cover_thumb_corner", "");
            banners.add(item);
        }
        modules.add(module(m + "banner", "", "lun_bo_tu", "", "0", books.size(), banners));

        List<Object> navs = new ArrayList<>();
        for (DataSet.BookCategory c : data.bookCategories) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("id", c.id);
            item.put("sub_title", c.name);
            item.put("img_url", media(req, "nav_" + c.id));
            item.put("style_id", STYLE_NAV);
            navs.add(item);
        }
        modules.add(module(m + "nav", "", "zhong_bu_dao_hang", STYLE_NAV, "0", navs.size(), navs));

        modules.add(module(m + "rec", "主编力荐", "yi_dai_si_tu", STYLE_REC, "1", 4,
                storeItems(req, firstN(books, 4))));

        // every book; the app shows style_book_limit of them and swaps batches itself
        modules.add(module(m + "swap", "大家都在看", "zuo_tu_you_wen", STYLE_HOT, "2", 2,
                storeItems(req, byPopularity(data.books))));

        List<Object> cates = new ArrayList<>();
        for (DataSet.BookCategory c : data.bookCategories) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("home_cate_id", c.id);
            item.put("home_cate_name", c.name);
            item.put("home_cate_icon", c.sex == channel ? "1" : "0");
            item.put("style_id", STYLE_CATE);
            cates.add(item);
        }
        modules.add(module(m + "cate", "热门分类", "fen_lei", STYLE_CATE, "1", cates.size(), cates));

        modules.add(module(m + "new", "新书速递", "shang_tu_xia_wen", STYLE_NEW, "1", 4,
                storeItems(req, firstN(newestFirst(books), 4))));
        return modules;
    }

    private static Map<String, Object> module(String id, String name, String alias, String styleId, String moreType,
                                              int limit, List<Object> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("name", name);
        m.put("alias", alias);
        m.put("types", "banner");
        m.put("style_id", styleId);
        m.put("more_type", moreType);
        m.put("style_book_limit", String.valueOf(limit));
        m.put("list", list);
        return m;
    }

    /** "Guess you like": books the user has neither on the shelf nor read come first; paged by page_index. */
    private Object guessLike(Request req) {
        User u = req.user();
        List<DataSet.Book> fresh = new ArrayList<>(), known = new ArrayList<>();
        for (DataSet.Book b : byPopularity(channelBooks(data, req.intParam("book_channel", 0)))) {
            boolean seen = u.shelf.contains(b.id) || u.listenShelf.contains(b.id) || u.readHistory.containsKey(b.id);
            (seen ? known : fresh).add(b);
        }
        fresh.addAll(known);
        return listOf(storeItems(req, page(fresh, pageIndex(req), GUESS_PAGE)));
    }

    /** A module's "more" list: style_id rec / new / hot (BookMoreListBean). */
    private Object more(Request req) {
        String style = req.param("style_id", STYLE_REC);
        List<DataSet.Book> books;
        switch (style) {
            case STYLE_HOT:
                books = byPopularity(data.books);
                break;
            case STYLE_NEW:
                books = newestFirst(channelBooks(data, req.intParam("book_channel", 0)));
                break;
            case STYLE_REC:
                books = channelBooks(data, req.intParam("book_channel", 0));
                break;
            default:
                throw new ApiException("模块不存在");
        }
        return listOf(moreItems(req, page(books, pageIndex(req), MORE_PAGE)));
    }

    /** A hot category's books (home_cate_id). */
    private Object cateMore(Request req) {
        DataSet.BookCategory c = category(data, req.required("home_cate_id"));
        if (c == null) throw new ApiException("分类不存在");
        return listOf(moreItems(req, page(booksOf(c), pageIndex(req), MORE_PAGE)));
    }

    /** A middle-navigation entry's books (style_info_id is the entry's id, a category). */
    private Object naviBooks(Request req) {
        DataSet.BookCategory c = category(data, req.required("style_info_id"));
        if (c == null) throw new ApiException("导航不存在");
        return listOf(moreItems(req, page(booksOf(c), pageIndex(req), MORE_PAGE)));
    }

    /** Books whose title or author contains search_key (any case); paged by page. */
    private Object search(Request req) {
        String key = req.param("search_key", "").trim().toLowerCase(Locale.ROOT);
        if (key.isEmpty()) throw new ApiException("请输入搜索内容");
        List<DataSet.Book> found = new ArrayList<>();
        for (DataSet.Book b : data.books) {
            if (b.title.toLowerCase(Locale.ROOT).contains(key) || b.author.toLowerCase(Locale.ROOT).contains(key)) found.add(b);
        }
        List<Object> list = new ArrayList<>();
        for (DataSet.Book b : page(found, req.page(), SEARCH_PAGE)) list.add(searchItem(req, b));
        return listOf(list);
    }

    /** Hot words: the titles of the books most users have on the shelf or read. */
    private Object searchHot(Request req) {
        List<Object> keys = new ArrayList<>();
        for (DataSet.Book b : firstN(byPopularity(data.books), HOT_WORDS)) {
            Map<String, Object> k = new LinkedHashMap<>();
            k.put("bid", b.id);
            k.put("name", b.title);
            keys.add(k);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("keys", keys);
        return m;
    }

    // ---- category ----

    /** Filter groups (List<List<FilterBean>>): the channel's categories, serial state, order. */
    private Object filter(Request req) {
        int channel = req.intParam("book_channel", 0);
        List<List<Map<String, Object>>> groups = new ArrayList<>();
        List<Map<String, Object>> cates = new ArrayList<>();
        for (DataSet.BookCategory c : channelCategories(data, channel)) cates.add(filterItem("category_id", c.name, c.id));
        groups.add(cates);
        List<Map<String, Object>> state = new ArrayList<>();
        state.add(filterItem("is_end", "完结", "1"));
        state.add(filterItem("is_end", "连载", "0"));
        groups.add(state);
        List<Map<String, Object>> order = new ArrayList<>();
        order.add(filterItem("order", "最热", STYLE_HOT));
        order.add(filterItem("order", "最新", STYLE_NEW));
        groups.add(order);
        return groups;
    }

    private static Map<String, Object> filterItem(String key, String name, String value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        m.put("name", name);
        m.put("value", value);
        return m;
    }

    /** The channel's books filtered by category_id and is_end (empty = any), ordered, paged by page_index. */
    private Object categorySearch(Request req) {
        String cate = req.param("category_id", "");
        String end = req.param("is_end", "");
        List<DataSet.Book> books = channelBooks(data, req.intParam("book_channel", 0));
        books = STYLE_NEW.equals(req.param("order", "")) ? newestFirst(books) : byPopularity(books);
        List<DataSet.Book> found = new ArrayList<>();
        for (DataSet.Book b : books) {
            if (!cate.isEmpty() && !cate.equals(b.categoryId)) continue;
            if (!end.isEmpty() && !end.equals(isEnd(b))) continue;
            found.add(b);
        }
        return categoryPage(req, found);
    }

    /** The category names as tags (BookCategoryTagBean). */
    private Object tags(Request req) {
        List<Object> list = new ArrayList<>();
        for (DataSet.BookCategory c : data.bookCategories) {
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("tag_name", c.name);
            list.add(t);
        }
        return listOf(list);
    }

    /** Books of the tag (tag_str a category name, or tag_id a category id), or all; paged by page_index. */
    private Object tagBooks(Request req) {
        String name = req.param("tag_str", "");
        String id = req.param("tag_id", "");
        List<DataSet.Book> found = new ArrayList<>();
        for (DataSet.Book b : data.books) {
            DataSet.BookCategory c = category(data, b.categoryId);
            if (!name.isEmpty() && !name.equals(c.name)) continue;
            if (name.isEmpty() && !id.isEmpty() && !id.equals(c.id)) continue;
            found.add(b);
        }
        return categoryPage(req, found);
    }

    /** BookCategoryBookBean: {total_page, list}. */
    private Object categoryPage(Request req, List<DataSet.Book> found) {
        List<Object> list = new ArrayList<>();
        for (DataSet.Book b : page(found, pageIndex(req), CATEGORY_PAGE)) list.add(searchItem(req, b));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("total_page", (found.size() + CATEGORY_PAGE - 1) / CATEGORY_PAGE);
        m.put("list", list);
        return m;
    }

    // ---- books ----

    /** BookStoreConfigBean.ListDTO of a book. */
    private List<Object> storeItems(Request req, List<DataSet.Book> books) {
        List<Object> list = new ArrayList<>();
        for (DataSet.Book b : books) {
            Map<String, Object> m = moreItem(req, b);
            m.put("book_desc", b.intro);
            list.add(m);
        }
        return list;
    }

    private List<Object> moreItems(Request req, List<DataSet.Book> books) {
        List<Object> list = new ArrayList<>();
        for (DataSet.Book b : books) list.add(moreItem(req, b));
        return list;
    }

    /** BookMoreListBean.ListDTO of a book. */
    private Map<String, Object> moreItem(Request req, DataSet.Book b) {
        String cate = category(data, b.categoryId).name;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("book_id", b.id);
        m.put("name", b.title);
        m.put("title", b.intro);
        m.put("author", b.author);
        m.put("thumb", cover(req, b));
        m.put("cover_thumb_corner", "");
        m.put("fnum", words(b));
        m.put("end", isEnd(b));
        m.put("label", cate + "," + (b.status == 2 ? "完结" : "连载"));
        m.put("type", cate);
        m.put("listen", "0");
        return m;
    }

    /** BookSearchResultBean.ListDTO / BookCategoryBookBean.ListDTO of a book. */
    private Map<String, Object> searchItem(Request req, DataSet.Book b) {
        String cate = category(data, b.categoryId).name;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("book_id", b.id);
        m.put("book_name", b.title);
        m.put("cover_thumb", cover(req, b));
        m.put("intro", b.intro);
        m.put("author", b.author);
        m.put("font_num_str", words(b));
        m.put("is_end", isEnd(b));
        m.put("tags", cate);
        m.put("category_str", cate);
        return m;
    }

    private List<DataSet.Book> booksOf(DataSet.BookCategory c) {
        List<DataSet.Book> list = new ArrayList<>();
        for (DataSet.Book b : data.books) if (b.categoryId.equals(c.id)) list.add(b);
        return list;
    }

    /** Books ordered by how many users have them on the shelf or in the reading history (data set order on ties). */
    private List<DataSet.Book> byPopularity(List<DataSet.Book> books) {
        Map<String, Integer> count = new LinkedHashMap<>();
        for (User u : server.store().users()) {
            for (DataSet.Book b : books) {
                if (u.shelf.contains(b.id) || u.listenShelf.contains(b.id) || u.readHistory.containsKey(b.id)) {
                    count.merge(b.id, 1, Integer::sum);
                }
            }
        }
        List<DataSet.Book> list = new ArrayList<>(books);
        list.sort(Comparator.comparing((DataSet.Book b) -> -count.getOrDefault(b.id, 0)));
        return list;
    }

    /** The books, the data set's last (newest) first. */
    private List<DataSet.Book> newestFirst(List<DataSet.Book> books) {
        List<DataSet.Book> list = new ArrayList<>(books);
        list.sort(Comparator.comparing((DataSet.Book b) -> -data.books.indexOf(b)));
        return list;
    }

    // ---- shared with the shelf routes ----

    /** The channel's books: those of its categories, or every book when no category is in that channel. */
    static List<DataSet.Book> channelBooks(DataSet data, int channel) {
        List<DataSet.Book> list = new ArrayList<>();
        for (DataSet.Book b : data.books) if (category(data, b.categoryId).sex == channel) list.add(b);
        return list.isEmpty() ? new ArrayList<>(data.books) : list;
    }

    static List<DataSet.BookCategory> channelCategories(DataSet data, int channel) {
        List<DataSet.BookCategory> list = new ArrayList<>();
        for (DataSet.BookCategory c : data.bookCategories) if (c.sex == channel) list.add(c);
        return list.isEmpty() ? new ArrayList<>(data.bookCategories) : list;
    }

    static DataSet.BookCategory category(DataSet data, String id) {
        for (DataSet.BookCategory c : data.bookCategories) if (c.id.equals(id)) return c;
        return null;
    }

    static String cover(Request req, DataSet.Book b) {
        return media(req, "book_" + b.id);
    }

    static String media(Request req, String name) {
        return req.baseUrl() + "media/" + name + ".png";
    }

    /** "1" finished, "0" running. */
    static String isEnd(DataSet.Book b) {
        return b.status == 2 ? "1" : "0";
    }

    /** The book's length, e.g. "356字" or "1.2万字". */
    static String words(DataSet.Book b) {
        int n = 0;
        for (DataSet.Chapter c : b.chapters) n += c.content.length();
        return n < 10000 ? n + "字" : String.format(Locale.ROOT, "%.1f万字", n / 10000.0);
    }

    /** page_index (1-based, default 1). */
    static int pageIndex(Request req) {
        return Math.max(1, req.intParam("page_index", 1));
    }

    static <T> List<T> page(List<T> all, int page, int size) {
        int from = (page - 1) * size;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    static <T> List<T> firstN(List<T> all, int n) {
        return new ArrayList<>(all.subList(0, Math.min(n, all.size())));
    }

    static Map<String, Object> listOf(List<?> list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }
}
