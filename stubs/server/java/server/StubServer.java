/*
 * Stand-in for the app's own backend (the HTTP API under api/, m/ and h5/ that the com.sdk managers call),
 * which can't be had. JDK HttpServer on 127.0.0.1, fastjson for JSON, state in memory.
 *
 * Every JSON reply is the envelope {success, error, data, timeStamp}; money in cents, times in ms. A request
 * is routed on its path plus the first bare query key (api/mine.do?contacts); the key=value selector of
 * api/hot_product.do?_eventName=qiang routes on its value. Params come from the query and from a form or JSON
 * body. The user is the one whose token (from login) comes in header "token", cookie "tanker_app_token" or
 * param "token"; user endpoints answer HTTP 401 without one. Also served: /img/* (a tiny generated PNG),
 * /video/* (a tiny MP4 file), /sug (the search-suggest reply), and the H5 pages under m/ and h5/ as plain HTML.
 *
 * Test-facing methods beyond start/port/stop/verifyCode/main, for state that no endpoint sets:
 * credit(mobile, cents) adds to a user's balance; addOrder(...) adds an order for a user, or an unclaimed one
 * (mobile null) that api/mine.do?findOrder can claim; outage(true) makes every request answer HTTP 503 until
 * outage(false), for the app's failure paths.
 *
 * It also stands in for WeChat's sign-in service (sns/oauth2/access_token, sns/userinfo; the app's setting
 * wechat.url points at it): see weChat(...).
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class StubServer {

    /** A failed call: the envelope gets success=false and this message; http is the HTTP status. */
    static final class Fail extends RuntimeException {
        final int http;
        Fail(String msg) { this(msg, 200); }
        Fail(String msg, int http) { super(msg); this.http = http; }
    }

    /** One request: its params, headers and the user its token names (or null). */
    static final class Req {
        final Map<String, String> p;
        final com.sun.net.httpserver.Headers h;
        final User user;
        /** Text for the envelope's error field on a success (api/tb_auth.do?checkFailMsg). */
        String note;
        Req(Map<String, String> p, com.sun.net.httpserver.Headers h, User user) { this.p = p; this.h = h; this.user = user; }
        /** The param, or "" when absent or sent as the text "null". */
        String s(String k) { String v = p.get(k); return v == null || v.equals("null") ? "" : v.trim(); }
        long l(String k, long def) { try { return Long.parseLong(s(k)); } catch (NumberFormatException e) { return def; } }
        int i(String k, int def) { return (int) l(k, def); }
        User need() { if (user == null) throw new Fail("请先登录", 401); return user; }
    }

    static final class User {
        long id, parentId, balance, tbSpecialId, createOn, videoAward = -1;
        int sex, age;
        String mobile = "", openId = "", token, nickName, headImage = "", inviteCode, weixin = "", realname = "",
                alipayAccount = "", categories = "", tbFailMsg;
        final List<JSONObject> withdrawals = new ArrayList<>(), log = new ArrayList<>(), tracks = new ArrayList<>();
    }

    static final class Order {
        Long owner;
        final JSONObject j;
        Order(Long owner, JSONObject j) { this.owner = owner; this.j = j; }
    }

    private final HttpServer http;
    final Catalogue cat;
    final String base;
    final SecureRandom rnd = new SecureRandom();
    private final Map<String, String> codes = new HashMap<>(), sent = new HashMap<>();
    final Map<Long, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> weChatTokens = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Set<Long>> likes = new HashMap<>();
    long seq = 1000;
    private volatile boolean outage;

    private StubServer(int port) throws IOException {
        System.setProperty("sun.net.httpserver.nodelay", "true"); // no 40 ms Nagle/delayed-ACK stall per reply
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        cat = new Catalogue(this);
        JSONObject root = cat.d.getJSONObject("root");
        User u = newUser(root.getString("mobile"));
        u.nickName = root.getString("nickName");
        u.inviteCode = root.getString("inviteCode");
        u.openId = root.getString("openId");
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); }

    public synchronized String verifyCode(String mobile) { return sent.get(mobile); }

    /** Test set-up: while on, every request answers HTTP 503 (a server that is down). */
    public void outage(boolean on) { outage = on; }

    /** Test set-up: adds cents to the balance of the user with that mobile (and an account-log line). */
    public synchronized void credit(String mobile, long cents) {
        User u = byMobile(mobile);
        if (u == null) throw new IllegalArgumentException("no user " + mobile);
        account(u, cents, "佣金入账");
    }

    /**
     * Test set-up: adds an order for the user with that mobile, or an unclaimed one when mobile is null.
     * sourceLevel 0/1 = own purchase, 2/3 = a team member's; status is an OrderStatus id. Returns its id.
     */
    public synchronized long addOrder(String mobile, String orderNo, String title, long price, long commission,
                                      int status, int sourceLevel, String buyMemberName) {
        User u = mobile == null ? null : byMobile(mobile);
        if (mobile != null && u == null) throw new IllegalArgumentException("no user " + mobile);
        long now = System.currentTimeMillis(), id = ++seq;
        JSONObject o = obj("id", id, "orderNo", orderNo, "title", title, "img", img("order" + id), "goodsId", "", "goodsNum", 1,
                "mallId", 1, "shopId", "", "price", price, "originPrice", price, "commission", commission, "payOn", now, "settleOn", 0L,
                "expectWithdraw", "", "expectWithdrawOn", now + 30L * 86400000, "status", status, "sourceLevel", sourceLevel,
                "buyMemberName", buyMemberName == null ? "" : buyMemberName, "hasBuy", false);
        orders.add(new Order(u == null ? null : u.id, o));
        return id;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in API server on " + s.base);
    }

    String img(String name) { return base + "/img/" + name + ".png"; }

    // ---- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        if (outage) {
            send(ex, 503, "text/plain", "down".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        String rawQ = ex.getRequestURI().getRawQuery();
        Map<String, String> p = new HashMap<>();
        String sel = form(rawQ, p);
        if (sel.equals("_eventName")) sel = p.get("_eventName");
        byte[] body = ex.getRequestBody().readAllBytes();
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (!ct.startsWith("multipart")) {
            String b = new String(body, StandardCharsets.UTF_8).trim();
            if (b.startsWith("{")) JSON.parseObject(b).forEach((k, v) -> p.put(k, v == null ? null : String.valueOf(v)));
            else form(b, p);
        }
        if (path.startsWith("img/")) {
            send(ex, 200, "image/png", png(path));
            return;
        }
        if (path.startsWith("video/")) {
            send(ex, 200, "video/mp4", mp4(path));
            return;
        }
        if (path.equals("sug")) {
            String q;
            synchronized (this) { q = JSON.toJSONString(cat.suggest(p.getOrDefault("q", ""))); }
            send(ex, 200, "application/json;charset=utf-8", q.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (path.startsWith("sns/")) {
            String w;
            synchronized (this) { w = JSON.toJSONString(weChat(path, p)); }
            send(ex, 200, "application/json;charset=utf-8", w.getBytes(StandardCharsets.UTF_8));
            return;
        }
        String key = sel.isEmpty() ? path : path + "?" + sel;
        String page = page(path, sel);
        if (page != null) {
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page + "</title></head>"
                    + "<body><h1>" + page + "</h1><p>" + key + "</p></body></html>";
            send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        JSONObject env = new JSONObject(true);
        int status = 200;
        synchronized (this) {
            String tok = ex.getRequestHeaders().getFirst("token");
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if ((tok == null || tok.isEmpty()) && cookie != null)
                for (String c : cookie.split(";\\s*")) if (c.startsWith("tanker_app_token=")) tok = c.substring(17);
            if (tok == null || tok.isEmpty()) tok = p.get("token");
            Req r = new Req(p, ex.getRequestHeaders(), tok == null ? null : tokens.get(tok));
            try {
                Object data = route(key, r);
                env.put("success", true);
                env.put("error", r.note);
                env.put("data", data);
            } catch (RuntimeException e) {
                if (!(e instanceof Fail)) e.printStackTrace();
                Fail f = e instanceof Fail ? (Fail) e : new Fail(String.valueOf(e), 500);
                status = f.http;
                env.put("success", false);
                env.put("error", f.getMessage());
                if (f.http != 200) env.put("code", f.http);
            }
            env.put("timeStamp", System.currentTimeMillis());
        }
        send(ex, status, "application/json;charset=utf-8", JSON.toJSONString(env, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8));
    }

    /** Reads a query or form string into p; returns its first key when that key has no value, else "". */
    private static String form(String s, Map<String, String> p) {
        String sel = "";
        if (s == null || s.isEmpty()) return sel;
        boolean first = true;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = dec(eq < 0 ? kv : kv.substring(0, eq)), v = eq < 0 ? "" : dec(kv.substring(eq + 1));
            if (first && (v.isEmpty() || k.equals("_eventName"))) sel = k;
            else p.put(k, v);
            first = false;
            if (k.equals("_eventName")) p.put(k, v);
        }
        return sel;
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** The title of an H5 page the app opens in a WebView, or null when path+sel is a JSON endpoint. */
    private static String page(String path, String sel) {
        if (!path.startsWith("m/") && !path.startsWith("h5/")) return null;
        switch (path + "?" + sel) {
            case "m/app/share.do?posterList": case "m/app/about.do?ruleWithdrawal":
            case "m/material.do?shareInfo": case "h5/college.do?isOpen":
                return null;
            case "m/app/agreement.do?": return "隐私政策";
            case "m/app/agreement.do?serve": return "服务协议";
            case "m/app/agreement.do?sdk": return "第三方 SDK 信息收集规则";
            case "m/app/agreement.do?information": return "个人信息收集与处理授权书";
            case "m/app/agreement.do?delete": return "注销账号";
            case "m/app/faq.do?": return "常见问题";
            case "m/app/share.do?equityShare": return "分享权益";
            case "m/app/about.do?ruleEarnings": return "佣金规则";
            case "m/app/about.do?": return "联系我们";
            case "h5/advantage.do?": return "平台优势";
            case "h5/course.do?": return "主播课程";
            case "h5/course.do?strategy": return "选品策略";
            case "h5/college.do?": case "h5/college.do?collegeForm": return "商学院";
            default: return path + (sel.isEmpty() ? "" : "?" + sel);
        }
    }

    /** A 1x1-per-cell 16x16 PNG in a colour taken from the name. */
    private static byte[] png(String name) throws IOException {
        java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int c = name.hashCode() | 0x404040;
        for (int x = 0; x < 16; x++) for (int y = 0; y < 16; y++) im.setRGB(x, y, c);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(im, "png", b);
        return b.toByteArray();
    }

    /** A small MP4 file: its ftyp box and a free box holding the name. */
    private static byte[] mp4(String name) {
        byte[] n = name.getBytes(StandardCharsets.UTF_8);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(32 + n.length);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200).put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8 + n.length).put("free".getBytes(StandardCharsets.US_ASCII)).put(n);
        return b.array();
    }

    // ---- routing

    private Object route(String key, Req r) {
        switch (key) {
            // login and binding
            case "api/send_verify_code.do": {
                String m = mobile(r);
                String code = String.format("%04d", rnd.nextInt(10000)); // SmsLoginActivity takes 4 characters
                codes.put(m, code);
                sent.put(m, code);
                System.out.println("[stub-server] verify code for " + m + ": " + code);
                return null;
            }
            case "api/login.do": {
                String m = mobile(r);
                checkCode(m, r.s("code"));
                User u = byMobile(m);
                return login(u == null ? newUser(m) : u);
            }
            case "api/login.do?byWeixin": {
                String open = r.s("openId");
                if (open.isEmpty()) throw new Fail("微信授权失败");
                User u = users.values().stream().filter(x -> open.equals(x.openId)).findFirst().orElse(null);
                if (u == null) {
                    u = newUser("");
                    wx(u, r);
                }
                return login(u);
            }
            case "api/logout.do":
                if (r.user != null) tokens.remove(r.user.token);
                return null;
            case "api/bind.do": {
                User me = r.need();
                String m = mobile(r);
                checkCode(m, r.s("code"));
                User o = byMobile(m);
                if (o != null && o != me) throw new Fail("该手机号已绑定其他账号");
                me.mobile = m;
                return null;
            }
            case "api/bind.do?bindWeixin": {
                User me = r.need();
                String open = r.s("openId");
                if (open.isEmpty()) throw new Fail("微信授权失败");
                if (users.values().stream().anyMatch(x -> x != me && open.equals(x.openId))) throw new Fail("该微信已绑定其他账号");
                wx(me, r);
                return null;
            }
            case "api/bind.do?bindInviteCode": {
                User me = r.need();
                String code = r.s("inviteCode");
                User o = users.values().stream().filter(x -> x.inviteCode.equalsIgnoreCase(code)).findFirst().orElse(null);
                if (o == null) throw new Fail("邀请码不存在");
                if (me.parentId > 0) throw new Fail("已绑定邀请人");
                for (User a = o; a != null; a = users.get(a.parentId)) if (a == me) throw new Fail("不能绑定自己或下级的邀请码");
                me.parentId = o.id;
                return null;
            }
            case "api/bind.do?check": {
                User me = r.need();
                return obj("openId", me.openId, "mobile", me.mobile, "parentId", me.parentId);
            }
            case "api/bind.do?addAliPay": {
                User me = r.need();
                if (r.s("realname").isEmpty() || r.s("alipayAccount").isEmpty()) throw new Fail("请填写姓名和支付宝账号");
                me.realname = r.s("realname");
                me.alipayAccount = r.s("alipayAccount");
                return null;
            }
            case "api/tb_auth.do?checkFailMsg":
                r.note = r.need().tbFailMsg;
                return null;
            case "api/tb_auth.do?clearSpecialId":
                r.need().tbSpecialId = 0;
                return null;
            case "api/tb_auth.do?uploadErrorLog":
                if (r.user != null) r.user.tbFailMsg = r.s("msg");
                return null;
            case "api/tb_auth.do": {
                // Taobao's OAuth redirect lands here with state=<token>: the user is authorized again.
                User u = tokens.get(r.s("state"));
                if (u == null) throw new Fail("授权失败");
                u.tbSpecialId = 100000 + u.id;
                return null;
            }
            // user
            case "api/mine.do":
                return member(r.need());
            case "api/mine.do?contacts": {
                User me = r.need(), pa = users.get(me.parentId);
                JSONArray teachers = new JSONArray();
                for (User a = pa == null ? null : users.get(pa.parentId); a != null; a = users.get(a.parentId))
                    teachers.add(obj("nickname", a.nickName, "headImage", a.headImage, "levelCn", levelName(a), "weixin", a.weixin));
                JSONObject c = obj("nickname", me.nickName, "headImage", me.headImage, "level", level(me), "weixin", me.weixin,
                        "teachers", teachers);
                if (pa != null) c.put("parent", obj("nickname", pa.nickName, "headImage", pa.headImage, "level", level(pa), "weixin", pa.weixin));
                return c;
            }
            case "api/mine.do?updateWeixin":
                if (r.s("weixin").isEmpty()) throw new Fail("请输入微信号");
                r.need().weixin = r.s("weixin");
                return null;
            case "api/mine.do?sonMember": case "api/mine.do?grandSonMember": {
                User me = r.need();
                List<User> l = key.endsWith("?sonMember") ? sons(me) : sons(me).stream().flatMap(s -> sons(s).stream()).toList();
                return elements(Catalogue.page(l, r.i("curPage", 1), 20).stream().map(u -> fellow(me, u)).toList());
            }
            case "api/mine.do?recentlyCommission":
                return mine(r.need(), o -> o.getIntValue("sourceLevel") >= 2).stream().limit(10)
                        .map(o -> obj("buyMemberName", o.getString("buyMemberName"), "commission", o.getLongValue("commission")))
                        .toList();
            case "api/mine.do?queryAccessHistory": {
                long since = r.l("sinceId", 0);
                return r.need().tracks.stream().filter(t -> since <= 0 || t.getLongValue("id") < since).limit(20).toList();
            }
            case "api/mine.do?updateExtendOptions": {
                User me = r.need();
                if (r.s("skip").equals("1")) return null;
                me.sex = r.i("sex", 0);
                me.age = r.i("age", 0);
                me.categories = r.s("categories");
                return null;
            }
            case "api/mine.do?queryExtendOptions": {
                User me = r.need();
                return obj("sex", me.sex, "age", me.age, "categories", me.categories);
            }
            case "api/mine.do?resetMemberFigure": {
                User me = r.need();
                me.sex = me.age = 0;
                me.categories = "";
                return null;
            }
            case "api/mine.do?findOrder": {
                User me = r.need();
                String no = r.s("orderNo");
                if (no.isEmpty()) throw new Fail("请输入订单号");
                Order o = orders.stream().filter(x -> no.equals(x.j.getString("orderNo"))).findFirst().orElse(null);
                if (o == null || (o.owner != null && o.owner != me.id)) throw new Fail("未找到该订单");
                o.owner = me.id;
                return null;
            }
            case "api/mine.do?queryAccountLog": {
                User me = r.need();
                return elements(Catalogue.page(me.log, r.i("curPage", 1), r.i("pageSize", 10)));
            }
            case "api/member_level.do":
                return cat.d.getJSONArray("levels");
            case "m/app/share.do?posterList": {
                User me = r.need();
                JSONArray a = new JSONArray();
                for (int i = 1; i <= cat.d.getIntValue("posters"); i++)
                    a.add(obj("pic", img("poster" + i) + "?inviteCode=" + me.inviteCode));
                return a;
            }
            case "h5/college.do?isOpen":
                return obj("isNewOpen", true);
            // wallet and withdrawals
            case "api/wallet.do": {
                User me = r.need();
                long award = Math.max(0, me.videoAward);
                return obj("balance", me.balance, "bntTxt", "提现",
                        "newerVideoAward", obj("amount", award, "txt", award > 0 ? "新人视频奖励 " + yuan(award) + " 元" : ""));
            }
            case "api/withdraw.do": {
                User me = r.need();
                long amount = r.l("amount", 0);
                if (amount <= 0) throw new Fail("提现金额有误");
                if (amount > me.balance) throw new Fail("余额不足，可提现 " + yuan(me.balance) + " 元");
                if (me.alipayAccount.isEmpty()) throw new Fail("请先绑定支付宝");
                long id = ++seq, now = System.currentTimeMillis();
                me.withdrawals.add(0, obj("id", id, "wrNo", "W" + now, "amount", amount, "auditStatus", 0, "payStatus", 0,
                        "createOn", now, "realname", me.realname, "alipayAccount", me.alipayAccount, "error", ""));
                account(me, -amount, "提现");
                return null;
            }
            case "api/withdraw.do?detail": {
                long id = r.l("withdrawId", -1);
                return r.need().withdrawals.stream().filter(w -> w.getLongValue("id") == id).findFirst()
                        .orElseThrow(() -> new Fail("提现记录不存在"));
            }
            case "api/withdraw.do?list": {
                User me = r.need();
                return elements(Catalogue.page(me.withdrawals, r.i("curPage", 1), r.i("pageSize", 10)));
            }
            case "api/withdraw.do?withdrawNewerVideo": {
                User me = r.need();
                if (me.videoAward <= 0) throw new Fail("没有可领取的视频奖励");
                account(me, me.videoAward, "新人视频奖励");
                me.videoAward = 0;
                return null;
            }
            case "api/banner.do?finishViewNewerVideo": {
                User me = r.need();
                if (me.videoAward >= 0) throw new Fail("新人视频奖励已领取过");
                me.videoAward = 100;
                return null;
            }
            case "api/banner.do?updateViewNewerVideoTime":
                return null;
            case "m/app/about.do?ruleWithdrawal":
                return obj("minAmount", 100, "content", "单次提现不少于 1 元，一般一到三天到账。");
            // orders
            case "api/order.do": {
                int type = r.i("type", 0), status = r.i("status", 0);
                long since = r.l("sinceId", 0);
                return mine(r.need(), o -> (type != 1 || o.getIntValue("sourceLevel") <= 1) && (type != 2 || o.getIntValue("sourceLevel") >= 2)
                        && (status <= 0 || o.getIntValue("status") == status) && (since <= 0 || o.getLongValue("id") < since))
                        .stream().limit(10).toList();
            }
            case "api/counter": {
                User me = r.need();
                long lo = r.l("last_order_time", 0), lf = r.l("last_feed_time", 0);
                return obj("feed_count", cat.goods.stream().filter(g -> cat.createOn(g) > lf).count(),
                        "order_count", mine(me, o -> o.getLongValue("payOn") > lo).size(), "activity_count", 0, "group_order_count", 0);
            }
            // system
            case "api/upgrade.do":
                if (!r.s("userid").isEmpty() || r.h.containsKey("platform")) return true;
                JSONObject up = (JSONObject) cat.d.getJSONObject("upgrade").clone();
                up.put("downloadUrl", base + "/download/app.apk");
                return up;
            case "api/user_device.do": case "api/device_info.do": case "api/fileupload.do":
                return null;
            case "api/get_upload_token.do":
                return obj("uploadToken", Long.toHexString(rnd.nextLong()), "imgHost", base + "/img/");
            case "api/dy.do?like": case "api/dy.do?unLike": {
                User me = r.need();
                String v = r.s("videoUrl");
                if (v.isEmpty()) throw new Fail("视频不存在");
                Set<Long> s = likes.computeIfAbsent(v, k -> new HashSet<>());
                if (key.endsWith("?like")) s.add(me.id); else s.remove(me.id);
                return null;
            }
            case "api/dy.do?isLike":
                return r.user != null && likes.getOrDefault(r.s("videoUrl"), Set.of()).contains(r.user.id);
            default:
                return cat.route(key, r);
        }
    }

    // ---- users

    User byMobile(String m) {
        return m == null || m.isEmpty() ? null : users.values().stream().filter(u -> m.equals(u.mobile)).findFirst().orElse(null);
    }

    private User newUser(String mobile) {
        User u = new User();
        u.id = ++seq;
        u.mobile = mobile;
        u.createOn = System.currentTimeMillis();
        u.nickName = mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + u.id;
        u.tbSpecialId = 100000 + u.id;
        do {
            StringBuilder b = new StringBuilder();
            for (int i = 0; i < 6; i++) b.append("ABCDEFGHJKLMNPQRSTUVWXYZ23456789".charAt(rnd.nextInt(32)));
            u.inviteCode = b.toString();
        } while (users.values().stream().anyMatch(x -> x.inviteCode.equals(u.inviteCode)));
        users.put(u.id, u);
        return u;
    }

    private JSONObject login(User u) {
        if (u.token != null) tokens.remove(u.token);
        u.token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        tokens.put(u.token, u);
        return obj("userId", u.id, "token", u.token);
    }

    private static String mobile(Req r) {
        String m = r.s("mobile");
        if (!m.matches("1\\d{10}")) throw new Fail("请输入正确的手机号");
        return m;
    }

    private void checkCode(String mobile, String code) {
        if (code.isEmpty() || !code.equals(codes.get(mobile))) throw new Fail("手机号或验证码错误");
        codes.remove(mobile);
    }

    /**
     * WeChat's sign-in service: a code gives an access token and the openid of the WeChat user made
     * from that code (the same code, the same user); a token it gave gives that user's info.
     */
    private JSONObject weChat(String path, Map<String, String> p) {
        // Unlike WeChat's real service, the appid and secret params are never checked here. The
        // openid param of sns/userinfo is also ignored: the user comes only from the access token.
        String code = path.equals("sns/oauth2/access_token") ? p.getOrDefault("code", "") : weChatTokens.get(p.get("access_token"));
        if (code == null) return obj("errcode", 40001, "errmsg", "invalid access_token");
        if (code.isEmpty()) return obj("errcode", 40029, "errmsg", "invalid code");
        // WeChat grants a code only once and only for a few minutes. Here any non-empty code can
        // be exchanged again and again, and each exchange gives the same openid.
        if (path.equals("sns/oauth2/access_token")) {
            String token = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
            weChatTokens.put(token, code);
            // The real access_token reply also carries a refresh_token, which is left out here.
            // Although expires_in says 7200 seconds, the tokens in weChatTokens never expire.
            return obj("access_token", token, "expires_in", 7200, "openid", "o-" + code, "scope", "snsapi_userinfo", "unionid", "u-" + code);
        }
        // The real sns/userinfo reply also has a privilege array, and its wording follows the lang
        // param. Here privilege is left out and lang is ignored.
        return obj("openid", "o-" + code, "nickname", "微信用户" + code.substring(Math.max(0, code.length() - 4)),
                "sex", 1 + Math.floorMod(code.hashCode(), 2), "province", "", "city", "", "country", "",
                "headimgurl", img("wx-" + code), "unionid", "u-" + code);
    }

    private static void wx(User u, Req r) {
        u.openId = r.s("openId");
        if (!r.s("nickname").isEmpty()) u.nickName = r.s("nickname");
        if (!r.s("headImage").isEmpty()) u.headImage = r.s("headImage");
        u.sex = r.i("sex", u.sex);
    }

    private void account(User u, long cents, String remark) {
        u.balance += cents;
        u.log.add(0, obj("id", ++seq, "amount", cents, "balance", u.balance, "remark", remark, "createOn", System.currentTimeMillis()));
    }

    List<User> sons(User me) { return users.values().stream().filter(u -> u.parentId == me.id).toList(); }

    /** The user's orders, newest first, that pass the filter. */
    List<JSONObject> mine(User me, Predicate<JSONObject> f) {
        List<JSONObject> l = orders.stream().filter(o -> o.owner != null && o.owner == me.id).map(o -> o.j).filter(f)
                .collect(Collectors.toList());
        l.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("id")).reversed());
        return l;
    }

    private int level(User u) {
        int n = sons(u).size();
        return n >= 10 ? 3 : n >= 3 ? 2 : 1;
    }

    private String levelName(User u) {
        return cat.d.getJSONArray("levels").getJSONObject(level(u)).getString("name");
    }

    private JSONObject member(User me) {
        User pa = users.get(me.parentId);
        List<User> sons = sons(me);
        long now = System.currentTimeMillis();
        ZoneId z = ZoneId.systemDefault();
        long today = LocalDate.now(z).atStartOfDay(z).toInstant().toEpochMilli();
        long month = LocalDate.now(z).withDayOfMonth(1).atStartOfDay(z).toInstant().toEpochMilli();
        long lastMonth = LocalDate.now(z).withDayOfMonth(1).minusMonths(1).atStartOfDay(z).toInstant().toEpochMilli();
        List<JSONObject> mine = mine(me, o -> true);
        int lv = level(me), n = sons.size();
        JSONObject m = obj("nickName", me.nickName, "headImage", me.headImage, "mobile", me.mobile, "sex", me.sex,
                "level", lv, "inviteCode", me.inviteCode, "inviteTime", me.createOn, "appQrcode", img("qrcode") + "?inviteCode=" + me.inviteCode,
                "parentName", pa == null ? "" : pa.nickName, "parentMobile", pa == null ? "" : pa.mobile,
                "parentHeadImage", pa == null ? "" : pa.headImage, "realname", me.realname, "alipayAccount", me.alipayAccount,
                "bindAlipay", !me.alipayAccount.isEmpty(), "tbSpecialId", me.tbSpecialId, "firstLevelNum", n,
                "secondLevelNum", sons.stream().mapToInt(s -> sons(s).size()).sum(),
                "todayIncome", sum(mine, "payOn", today, now + 1), "thisMonthIncome", sum(mine, "payOn", month, now + 1),
                "lastMonthIncome", sum(mine, "payOn", lastMonth, month), "lastMonthSettle", sum(mine, "settleOn", lastMonth, month),
                "totalIncome", sum(mine, "payOn", 0, Long.MAX_VALUE), "withdrawBalance", me.balance,
                "canUpgrade", lv < 3, "upgradeTip", lv < 3 ? "再邀请 " + ((lv == 1 ? 3 : 10) - n) + " 位好友即可升级" : "",
                "todaySelfBuyOrdersNum", mine.stream().filter(o -> o.getLongValue("payOn") >= today && o.getIntValue("sourceLevel") <= 1).count(),
                "todayPromotionOrdersNum", mine.stream().filter(o -> o.getLongValue("payOn") >= today && o.getIntValue("sourceLevel") >= 2).count(),
                "serviceWx", cat.d.getString("serviceWx"), "serviceQrcodeUrl", img("service"));
        return m;
    }

    private static long sum(List<JSONObject> l, String k, long from, long to) {
        return l.stream().filter(o -> o.getLongValue(k) >= from && o.getLongValue(k) < to).mapToLong(o -> o.getLongValue("commission")).sum();
    }

    private JSONObject fellow(User me, User u) {
        List<JSONObject> theirs = mine(u, o -> true);
        return obj("nickName", u.nickName, "headImage", u.headImage, "mobile", u.mobile, "levelCn", levelName(u),
                "createOn", u.createOn, "loginTime", u.createOn, "lastOrderTime", theirs.isEmpty() ? 0L : theirs.get(0).getLongValue("payOn"),
                "orderCount", theirs.size(), "sonMemberCnt", sons(u).size(),
                "contributeCommission", mine(me, o -> o.getIntValue("sourceLevel") >= 2 && u.nickName.equals(o.getString("buyMemberName")))
                        .stream().mapToLong(o -> o.getLongValue("commission")).sum(),
                "freeOrder", 0, "validStatus", theirs.isEmpty() ? 0 : 1, "withdrawStatus", u.withdrawals.isEmpty() ? 0 : 1);
    }

    /** Records a product view for the history list. */
    void track(User u, JSONObject g) {
        if (u == null) return;
        String target = String.valueOf(g.getLongValue("id"));
        u.tracks.removeIf(t -> target.equals(t.getString("targetId")));
        u.tracks.add(0, obj("id", ++seq, "targetId", target, "mallId", g.getIntValue("mall"), "prodName", g.getString("name"),
                "prodImage", img("g" + g.getLongValue("id")), "prodPrice", g.getLongValue("price") - g.getLongValue("coupon"),
                "priceText", "券后", "userType", g.getIntValue("user"), "createOn", System.currentTimeMillis(), "showSimilarBtn", true));
    }

    // ---- JSON helpers

    static JSONObject obj(Object... kv) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    static JSONObject elements(List<?> l) { return obj("elements", l); }

    static String yuan(long cents) { return String.format("%d.%02d", cents / 100, Math.abs(cents % 100)); }
}
