/*
 * Stand-in for the catalogue side of the app's own backend (goods, categories, banners and ads, flash sales,
 * Douyin items, college, materials, links and shares), which can't be had. Answers from the data file
 * /server/catalogue.json on the class path (stubs/server/data), paged, sorted and filtered by the request's
 * params. Each goods item is sent as the union of the fields of the bean flavours the app reads.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import server.StubServer.Fail;
import server.StubServer.Req;
import server.StubServer.User;

import static server.StubServer.elements;
import static server.StubServer.obj;
import static server.StubServer.yuan;

final class Catalogue {

    private static final int[] HOURS = {8, 10, 12, 15, 20};
    /** The app's mall id of Taobao (Mall.TAOBAO). */
    private static final int TAOBAO = 1;
    /** Ids of the product library's items: LIB + goods id, apart from the materials' own ids. */
    private static final long LIB = 100000;
    final JSONObject d;
    final List<JSONObject> goods;
    private final StubServer s;
    private final long t0 = System.currentTimeMillis();
    private final Map<Long, Integer> shares = new HashMap<>();

    Catalogue(StubServer s) {
        this.s = s;
        try (InputStream in = Catalogue.class.getResourceAsStream("/server/catalogue.json")) {
            d = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        goods = d.getJSONArray("goods").toJavaList(JSONObject.class);
    }

    Object route(String key, Req r) {
        switch (key) {
            case "api/pricelive.do?cates_hdk": case "api/pricelive.do?cates": case "api/hot_product.do?category":
            case "api/hot_product.do?nineCate": case "api/hot_product.do?topCategory":
                return d.getJSONArray("categories");
            case "api/college.do?getClassifies":
                return d.getJSONArray("collegeCategories");
            case "api/dy.do?cate":
                return d.getJSONArray("categories").stream().skip(1).toList();
            case "api/hot_product.do?hourType":
                return Stream.of(0, 1, 2, 3, 4).map(i -> obj("id", HOURS[i], "name", String.format("%02d:00", HOURS[i])))
                        .toList();
            case "api/pricelive.do?list_hdk": {
                // the home feed, the category lists and 猜你喜欢 open their goods as Taobao ones
                List<JSONObject> l = find(r.l("cid", 0), TAOBAO, "");
                int sort = r.i("sort", 0);
                String k = sort == 1 || sort == 2 ? "real" : sort == 3 || sort == 4 ? "volume" : sort == 5 || sort == 6 ? "commission" : null;
                if (k != null) sortBy(l, k, sort % 2 == 0);
                return pg(l, r, 10, this::goods);
            }
            case "api/pricelive.do?list": case "api/pricelive.do?search": {
                if (key.endsWith("search") && r.s("q").isEmpty()) throw new Fail("请输入搜索内容");
                List<JSONObject> l = find(r.l("cid", 0), 0, r.s("q"));
                sortBy(l, "id", true);
                long last = r.l("last", 0);
                return l.stream().filter(g -> last <= 0 || id(g) < last).limit(10).map(this::goods).toList();
            }
            case "api/pricelive.do?check": {
                long last = r.l("last", 0);
                return goods.stream().filter(g -> id(g) > last).count();
            }
            case "api/pricelive.do?guess": {
                List<JSONObject> l = find(0, TAOBAO, "");
                sortBy(l, "volume", true);
                return elements(pg(l, r, 10, this::hot));
            }
            case "api/pricelive.do?queryHotProduct": case "api/hot_product.do": {
                List<JSONObject> l = key.endsWith("Product") ? find(0, r.i("mallId", 0), "") : find(r.l("materialId", 0), 0, "");
                sortBy(l, "volume", true);
                List<JSONObject> v = pg(l, r, 10, this::hot);
                return key.endsWith("Product") ? v : elements(v);
            }
            case "api/hot_product.do?top": {
                List<JSONObject> l = find(r.l("saleType", 0), 0, "");
                sortBy(l, "volume", true);
                return elements(view(l.subList(0, Math.min(20, l.size())), this::hot));
            }
            case "api/hot_product.do?nine": case "api/hot_product.do?qiang": case "api/dy.do": {
                boolean qiang = key.endsWith("qiang");
                int hour = qiang ? Arrays.stream(HOURS).boxed().toList().indexOf(r.i("hourType", 0)) : -1;
                if (qiang && hour < 0) throw new Fail("场次不存在");
                long min = r.l("minId", 0);
                List<JSONObject> l = find(qiang ? 0 : r.l(key.endsWith("dy.do") ? "catId" : "cid", 0), 0, "").stream()
                        .filter(g -> (hour < 0 || id(g) % 5 == hour) && id(g) > min).limit(10).toList();
                long next = l.isEmpty() ? min : id(l.get(l.size() - 1));
                if (key.endsWith("dy.do")) return obj("minId", next, "dyProductList", view(l, g -> douyin(g, r.user)));
                return obj("minId", next, "searchProductList", view(l, g -> qiang(hot(g), hour)));
            }
            case "api/pricelive.do?sk": {
                JSONArray a = new JSONArray();
                long now = System.currentTimeMillis();
                int sel = 0;
                for (int i = 0; i < HOURS.length; i++) if (start(i) <= now) sel = i;
                // the home block has three session buttons: the session on now and its neighbours
                int from = Math.max(0, Math.min(sel - 1, HOURS.length - 3));
                for (int i = from; i < from + 3; i++) {
                    final int h = i;
                    a.add(obj("time", String.format("%02d:00", HOURS[i]), "statusName", start(i) <= now ? "已开抢" : "即将开抢",
                            "selected", i == sel, "startTime", start(i), "serverTime", now, "skProductList",
                            goods.stream().filter(g -> id(g) % 5 == h).limit(3).map(g -> obj("name", g.getString("name"),
                                    "imageUrl", s.img("g" + id(g)), "price", String.valueOf(real(g)), "originPrice", String.valueOf(g.getLongValue("price"))))
                                    .toList()));
                }
                return a;
            }
            case "api/pricelive.do?search_hot":
                return d.getJSONArray("hotWords");
            case "api/dy.do?caption":
                return d.getJSONArray("captions");
            case "api/search.do": {
                String q = r.s("query");
                List<JSONObject> l = find(0, r.i("mallId", 0), q);
                if (r.s("quan").equals("true")) l.removeIf(g -> g.getLongValue("coupon") <= 0);
                if (r.i("userType", 0) == 1) l.removeIf(g -> g.getIntValue("user") != 1);
                int ob = r.i("orderBy", 1);
                if (ob == 2) l.sort(Comparator.comparingLong((JSONObject g) -> g.getLongValue("commission") * 1000 / Math.max(1, real(g))).reversed());
                else if (ob >= 3 && ob <= 6) sortBy(l, ob == 3 ? "commission" : ob == 4 ? "volume" : "real", ob != 6);
                return elements(pg(l, r, 20, this::hot));
            }
            case "api/clipboard.do": {
                String q = r.s("query");
                JSONObject g = goods.stream().filter(x -> !q.isEmpty() && (q.contains(x.getString("name")) || x.getString("name").contains(q)
                                || q.matches("(?s).*(?<!\\d)" + itemId(x) + "(?!\\d).*")))
                        .findFirst().orElse(null);
                if (g == null) return obj("type", 2, "goodsName", q, "mallId", 1);
                return obj("type", 1, "goodsName", g.getString("name"), "mallId", g.getIntValue("mall"), "prooduct", hot(g));
            }
            case "api/pricelive.do?detail": {
                JSONObject g = need(r.l("id", -1));
                s.track(r.user, g);
                return goods(g);
            }
            case "api/pricelive.do?detail3rd": {
                long hid = r.l("hid", 0);
                JSONObject g = hid > 0 ? need(hid) : byItemId(r.s("goodsId"));
                s.track(r.user, g);
                return goods(g);
            }
            case "api/pricelive.do?similar_list": {
                JSONObject g = need(r.l("id", -1));
                return view(similar(g), this::goods);
            }
            case "api/pricelive.do?relatedProduct":
                return view(similar(byItemId(r.s("itemId"))), this::hot);
            case "api/pricelive.do?getTbDescImages": {
                JSONObject g = byItemId(r.s("itemId"));
                return Stream.of(1, 2, 3).map(i -> s.img("g" + id(g) + "_desc" + i)).toList();
            }
            case "api/listing.do?zeroGoodsInfo": {
                JSONObject g = need(r.l("goodsId", -1));
                return obj("shopId", g.getIntValue("mall"), "url", url(g), "appUrl", "");
            }
            case "api/listing.do?getMyGoodsAndComment": {
                JSONObject g = goods.stream().filter(x -> String.valueOf(id(x)).equals(r.s("targetId")) || itemId(x).equals(r.s("goodsIdStr")))
                        .findFirst().orElseThrow(() -> new Fail("商品不存在"));
                return share(g.getString("name"), "券后 ¥" + yuan(real(g)), s.img("g" + id(g)), url(g));
            }
            case "api/listing.do?shareGoods":
                shares.merge(id(need(r.l("goodsId", -1))), 1, Integer::sum);
                return null;
            case "api/material.do?share": {
                long id = r.l("materialId", -1);
                material(id);
                shares.merge(-id, 1, Integer::sum);
                return null;
            }
            case "api/union_link.do": {
                JSONObject g = need(r.l("product_id", -1));
                return link(url(g) + "?pid=" + pid(r) + (r.s("share").equals("true") ? "&share=1" : ""), pid(r), itemId(g));
            }
            case "api/union_link.do?byUrl": {
                String link = r.s("link");
                if (link.isEmpty()) throw new Fail("链接无效");
                JSONObject g = goods.stream().filter(x -> link.startsWith(url(x))).findFirst().orElse(null);
                JSONObject o = obj("unionLink", link(link + (link.contains("?") ? "&" : "?") + "pid=" + pid(r), pid(r), g == null ? "" : itemId(g)));
                if (g != null) o.put("promotionInfo", obj("goodsId", itemId(g), "goodsName", g.getString("name"), "picUrl", s.img("g" + id(g)),
                        "mallId", g.getIntValue("mall"), "sellerNick", g.getString("shop"), "userType", g.getIntValue("user"),
                        "volume", g.getLongValue("volume"), "couponAmount", g.getLongValue("coupon"), "reservePrice", g.getLongValue("price"),
                        "zkFinalPrice", g.getLongValue("price"), "qhFinalPrice", real(g)));
                return o;
            }
            case "api/union_link.do?byActivity": {
                String act = r.s("activityId");
                if (act.isEmpty()) throw new Fail("活动不存在");
                return link(s.base + "/act/" + act + "?mallId=" + r.i("mallId", 0) + "&pid=" + pid(r), pid(r), "");
            }
            case "api/qrcode.do":
                return "qr" + r.s("pid").replaceAll("\\W", "");
            case "api/material.do": {
                int type = r.i("materialType", 0);
                List<JSONObject> l = d.getJSONArray("materials").toJavaList(JSONObject.class).stream()
                        .filter(m -> m.getIntValue("type") == type).toList();
                return elements(pg(l, r, 10, this::material));
            }
            case "api/material.do?getConvertInfo": {
                JSONObject m = material(r.l("materialId", -1));
                JSONObject g = need(m.getLongValue("goods"));
                return obj("tkl", "￥" + itemId(g) + "￥", "comment", m.getString("content"), "buyUrl", url(g) + "?pid=" + pid(r));
            }
            case "api/optimization.do": {
                List<JSONObject> l = find(r.l("cid", 0), 0, r.s("title"));
                int cp = r.i("commissionPercent", 0), qp = r.i("couponPercent", 0), sort = r.i("sort", 0);
                l.removeIf(g -> g.getLongValue("commission") * 100 < cp * real(g) || g.getLongValue("coupon") * 100 < qp * g.getLongValue("price"));
                if (sort == 7) l.sort(Comparator.comparingLong((JSONObject g) -> g.getLongValue("coupon") * 1000 / g.getLongValue("price")).reversed());
                else if (sort >= 5) sortBy(l, sort == 5 ? "volume" : "coupon", true);
                // the screen's own tabs: 1 price high to low, 2 low to high, 3 commission high to low
                else if (sort >= 1) sortBy(l, sort == 3 ? "commission" : "real", sort != 2);
                return elements(pg(l, r, 20, g -> material(material(LIB + id(g)))));
            }
            case "m/material.do?shareInfo":
                return share("好物素材库", "每天更新的推广素材", s.img("material"), s.base + "/m/material.do");
            case "api/college.do": {
                long cid = r.l("classifyId", 0);
                List<JSONObject> l = d.getJSONArray("college").toJavaList(JSONObject.class).stream()
                        .filter(c -> cid <= 0 || c.getLongValue("cid") == cid)
                        .sorted(Comparator.comparingInt((JSONObject c) -> -c.getIntValue("top"))).toList();
                return elements(pg(l, r, 10, c -> obj("title", c.getString("title"),
                        "intro", c.getString("intro"), "cover", s.img("college" + c.getLongValue("id")), "link", s.base + "/h5/college.do?id=" + c.getLongValue("id"),
                        "media", c.getIntValue("type") == 2 ? s.base + "/video/college" + c.getLongValue("id") + ".mp4" : "",
                        "mediaPoster", s.img("college" + c.getLongValue("id")), "type", c.getIntValue("type"), "top", c.getIntValue("top"),
                        "view", 100 + c.getIntValue("id") * 37)));
            }
            case "api/banner.do":
                return banners("banners");
            case "api/banner.do?advertising":
                return obj("banner", banners("banners"), "home_popup", banners("homePopup"), "home_right_bottom", banners("homeRightBottom"),
                        "mine_bottom", new JSONArray(), "home_ad_activity", new JSONArray(), "appIcon", d.getJSONArray("appIcons").toJavaList(JSONObject.class)
                                .stream().map(c -> obj("name", c.getString("name"), "iconUrl", s.img("icon" + c.getIntValue("type")), "optType", c.getIntValue("optType"),
                                        "type", c.getIntValue("type"), "url", c.containsKey("url") ? s.base + "/" + c.getString("url") : "")).toList(),
                        "memberFigure", obj("ageList", d.getJSONArray("ages"), "categoryList", d.getJSONArray("categories").stream().skip(1).toList()));
            case "api/banner.do?bottomTip": {
                JSONObject t = (JSONObject) d.getJSONObject("bottomTip").clone();
                // the app's scheme link that opens the reward video (GoodsUtil.mxdScheme, host video)
                String video = URLEncoder.encode(s.base + "/video/" + t.remove("video") + ".mp4", StandardCharsets.UTF_8);
                t.put("bntUrl", "maixiaodao://video?url=" + video + "&time=" + t.remove("seconds"));
                t.put("time", t0 + t.getIntValue("hours") * 3600000L);
                return t;
            }
            default:
                throw new Fail("接口不存在: " + key, 404);
        }
    }

    /** The search-suggest reply: {result: [[text, count], ...]} for names and hot words containing q. */
    JSONObject suggest(String q) {
        List<List<String>> l = Stream.concat(goods.stream().map(g -> g.getString("name")), d.getJSONArray("hotWords").stream().map(String::valueOf))
                .filter(n -> !q.isEmpty() && n.toLowerCase().contains(q.toLowerCase())).distinct().limit(10)
                .map(n -> List.of(n, String.valueOf(n.length() * 1000))).toList();
        return obj("result", l);
    }

    // ---- look-ups

    static long id(JSONObject g) { return g.getLongValue("id"); }

    static long real(JSONObject g) { return g.getLongValue("price") - g.getLongValue("coupon"); }

    static String itemId(JSONObject g) { return String.valueOf(600000 + id(g)); }

    String url(JSONObject g) { return s.base + "/item/" + itemId(g); }

    long createOn(JSONObject g) { return t0 - (goods.size() - id(g)) * 600000L; }

    private JSONObject need(long id) {
        return goods.stream().filter(g -> id(g) == id).findFirst().orElseThrow(() -> new Fail("商品不存在"));
    }

    private JSONObject byItemId(String itemId) {
        return goods.stream().filter(g -> itemId(g).equals(itemId)).findFirst().orElseThrow(() -> new Fail("商品不存在"));
    }

    /** A material of the data file, or (id LIB + goods id) the library item of that goods. */
    private JSONObject material(long id) {
        if (id > LIB) {
            JSONObject g = need(id - LIB);
            return obj("id", id, "goods", id(g), "author", g.getString("shop"), "content", g.getString("name"), "type", 3);
        }
        return d.getJSONArray("materials").toJavaList(JSONObject.class).stream().filter(m -> id(m) == id).findFirst()
                .orElseThrow(() -> new Fail("素材不存在"));
    }

    /** Goods of category cid (0 = all), mall (0 = all) whose name, shop or tags contain q. A new list. */
    private List<JSONObject> find(long cid, int mall, String q) {
        Predicate<JSONObject> f = g -> (cid <= 0 || g.getLongValue("cid") == cid) && (mall <= 0 || g.getIntValue("mall") == mall)
                && (q.isEmpty() || (g.getString("name") + g.getString("shop") + g.getJSONArray("tags")).toLowerCase().contains(q.toLowerCase()));
        return goods.stream().filter(f).collect(Collectors.toCollection(ArrayList::new));
    }

    private List<JSONObject> similar(JSONObject g) {
        return goods.stream().filter(x -> x != g && x.getLongValue("cid") == g.getLongValue("cid")).limit(6).toList();
    }

    private static void sortBy(List<JSONObject> l, String k, boolean desc) {
        Comparator<JSONObject> c = Comparator.comparingLong(g -> k.equals("real") ? real(g) : g.getLongValue(k));
        l.sort(desc ? c.reversed() : c);
    }

    /** Page cur (1-based) of size n. */
    static <T> List<T> page(List<T> l, int cur, int n) {
        n = Math.max(1, Math.min(n, 100));
        int from = Math.max(0, (cur - 1) * n);
        return from >= l.size() ? List.of() : l.subList(from, Math.min(l.size(), from + n));
    }

    /** The page of l that params curPage and pageSize ask for, mapped through f. */
    private static List<JSONObject> pg(List<JSONObject> l, Req r, int n, Function<JSONObject, JSONObject> f) {
        return view(page(l, r.i("curPage", 1), r.i("pageSize", n)), f);
    }

    private static List<JSONObject> view(List<JSONObject> l, Function<JSONObject, JSONObject> f) {
        return l.stream().map(f).toList();
    }

    private long start(int i) {
        ZoneId z = ZoneId.systemDefault();
        return LocalDate.now(z).atTime(HOURS[i], 0).atZone(z).toInstant().toEpochMilli();
    }

    private String pid(Req r) { return r.user == null ? "" : "mm_" + r.user.id; }

    // ---- views

    /** Goods in all its flavours (H list_hdk, M list/search, D detail, T detail3rd). */
    private JSONObject goods(JSONObject g) {
        long id = id(g), com = g.getLongValue("commission");
        JSONArray tags = g.getJSONArray("tags");
        SimpleDateFormat df = new SimpleDateFormat("yyyy.MM.dd");
        return obj("id", id, "prod_name", g.getString("name"), "prod_pic", s.img("g" + id), "shop_id", g.getIntValue("mall"),
                "userType", g.getIntValue("user"), "own_commission", com, "coupon_amount", g.getLongValue("coupon"),
                "prod_price", g.getLongValue("price"), "sellerNick", g.getString("shop"), "merchant_name", g.getString("shop"),
                "goods_id", itemId(g), "discounted_price", real(g), "volume", g.getLongValue("volume"), "pv", g.getLongValue("volume") / 3,
                "cusTagList", tags.stream().map(t -> obj("text", t, "textColor", "#ff5000", "borderColor", "#ff5000")).toList(),
                "tag", obj("url", s.img("tag"), "width", 32, "height", 16),
                "prod_price_txt", "¥" + yuan(real(g)), "tags", tags.stream().limit(2).toList(),
                "update_time_dis", Math.max(1, (System.currentTimeMillis() - createOn(g)) / 60000) + "分钟前", "expired", 0,
                "description", "<p>" + g.getString("name") + "</p><img src=\"" + s.img("g" + id + "_desc1") + "\"/>",
                "multi_image", Stream.of("", "_2", "_3").map(x -> s.img("g" + id + x)).toList(),
                "prod_url", url(g), "up_commission", com * 12 / 10,
                "links", List.of(obj("title", "领券 " + yuan(g.getLongValue("coupon")) + " 元", "link", url(g) + "?coupon=1", "type", 2)),
                "guideArticle", g.getString("name") + "，券后仅需 " + yuan(real(g)) + " 元", "freeGoods", 0,
                "coupon_expiry_begin", df.format(new Date(t0)), "coupon_expiry_end", df.format(new Date(t0 + 7 * 86400000L)),
                "shopScope", obj("desc_score", 4.8, "post_score", 4.7, "serv_score", 4.9));
    }

    /** HotItem / Goods3d / GoodsStore / Nine item fields. */
    private JSONObject hot(JSONObject g) {
        long id = id(g), com = g.getLongValue("commission");
        int mall = g.getIntValue("mall");
        long sec = t0 / 1000;
        return obj("itemId", itemId(g), "shopId", String.valueOf(mall * 100 + g.getLongValue("cid")), "mallId", mall,
                "mallName", mall == 1 ? "淘宝" : mall == 2 ? "京东" : mall == 3 ? "拼多多" : "商城", "mallType", mall == 1 ? 0 : mall,
                "title", g.getString("name"), "img", s.img("g" + id), "link", url(g), "couponLink", url(g) + "?coupon=1",
                "sellerNick", g.getString("shop"), "realPrice", real(g), "oriPrice", g.getLongValue("price"), "couponAmount", g.getLongValue("coupon"),
                "commission", com, "commissionRate", (int) (com * 100 / Math.max(1, real(g))), "volumn", g.getLongValue("volume"),
                "userType", g.getIntValue("user"), "qiangType", 0, "couponStartTime", sec, "couponEndTime", sec + 7 * 86400,
                "unionName", "dordaria");
    }

    private JSONObject qiang(JSONObject h, int hour) {
        if (hour < 0) return h;
        long st = start(hour);
        h.put("qiangStartTime", st);
        h.put("qiangEndTime", st + 2 * 3600000L);
        h.put("qiangType", System.currentTimeMillis() < st ? 1 : 0);
        return h;
    }

    private JSONObject douyin(JSONObject g, User u) {
        String video = s.base + "/video/" + id(g) + ".mp4";
        Set<Long> l = s.likes.getOrDefault(video, Set.of());
        return obj("productInfo", hot(g), "videoInfo", obj("videoUrl", video, "videoTitle", g.getString("name") + " 开箱",
                "firstFrame", s.img("v" + id(g)), "dynamicImage", s.img("v" + id(g)), "guideArticle", g.getString("name"),
                "shareUrl", url(g), "videoLikeCount", g.getLongValue("volume") / 100 + l.size(), "videoShareCount", shares.getOrDefault(id(g), 0),
                "like", u != null && l.contains(u.id)));
    }

    /** MaterialItem and LibItem fields (api/material.do serves both readers). */
    private JSONObject material(JSONObject m) {
        JSONObject g = need(m.getLongValue("goods"));
        long id = id(m), gid = id(g);
        return obj("id", id, "author", m.getString("author"), "avatar", s.img("avatar_" + m.getString("author").hashCode()),
                "content", m.getString("content"), "model", g.getString("name"), "createOn", t0 - id * 3600000L,
                "imageList", List.of(s.img("g" + gid), s.img("g" + gid + "_2")), "medias", "", "mediaPoster", s.img("g" + gid),
                "shareNum", shares.getOrDefault(-id, 0), "name", g.getString("name"), "productId", gid, "productName", g.getString("name"), "mallId", g.getIntValue("mall"),
                "coverImg", s.img("g" + gid), "originalPrice", g.getLongValue("price"), "qhPrice", real(g), "couponPrice", g.getLongValue("coupon"),
                "promotion", g.getLongValue("commission"), "recommendTxt", m.getString("content"), "h5Url", url(g), "hotTime", t0 - id * 3600000L,
                "expired", 0);
    }

    private JSONObject share(String title, String sub, String img, String url) {
        return obj("title", title, "subtitle", sub, "imgUrl", img, "shareH5Url", url, "hdImage", img, "miniAppId", "", "miniHhId", "", "miniPageUrl", "");
    }

    private JSONObject link(String url, String pid, String goodsId) {
        return obj("url", url, "appUrl", "", "shortUrl", url, "tbpwd", "￥" + Long.toHexString(url.hashCode() & 0xffffffffL) + "￥",
                "positionId", pid, "goodsId", goodsId, "miniAppId", "", "miniAppPagePath", "");
    }

    /** The banners or ads under that key of the data file. */
    private List<JSONObject> banners(String key) {
        return d.getJSONArray(key).toJavaList(JSONObject.class).stream().map(b -> {
            JSONObject g = b.containsKey("goods") ? need(b.getLongValue("goods")) : null;
            return obj("bannerImage", s.img("banner" + id(b)), "targetObjType", b.getIntValue("type"), "targetObjId", g == null ? 0L : id(g),
                    "targetObjUrl", g == null ? s.base + "/" + b.getString("url") : url(g), "mallId", g == null ? 0 : g.getIntValue("mall"),
                    "transform", 1, "activityName", b.getString("name"), "show", true);
        }).toList();
    }
}
