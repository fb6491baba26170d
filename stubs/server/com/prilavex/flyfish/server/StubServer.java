/*
 * Stand-in for the app's server (the backend behind inter/ApiService): a small working replacement with in-memory state,
 * seeded from stubs/server/seed.json, listening on a loopback port. Billing answers unpaid: only a test's own call to
 * markPaid/markShipped moves an order on. The WeChat identity the app sends is taken as authorised (checking it is the
 * sign-in service's part); Alipay authorisation can't be checked here and is refused. SMS codes are logged, not sent.
 */
package com.prilavex.flyfish.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public class StubServer {
    private static final DateTimeFormatter TF = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    private final HttpServer http;
    private final long t0 = System.currentTimeMillis();
    private final Random rnd = new Random();
    private int seq = 1000;
    private final JSONObject seed, cfg;
    private final List<JSONObject> honors, tasks, cats, brands, blocks, ads, actives, spots, races;
    private final Map<Integer, JSONObject> products = new LinkedHashMap<>(), skus = new HashMap<>(), users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>(), counters = new HashMap<>();
    private final Map<String, String> sms = new HashMap<>(), sent = new HashMap<>(), wxNames = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> praises = new HashSet<>(), follows = new LinkedHashSet<>(), claimed = new HashSet<>();
    private final List<JSONObject> tickets = new ArrayList<>(), carts = new ArrayList<>(), favors = new ArrayList<>(),
            desires = new ArrayList<>(), addresses = new ArrayList<>(), coupons = new ArrayList<>(), orders = new ArrayList<>(),
            aorders = new ArrayList<>(), groups = new ArrayList<>(), posts = new ArrayList<>(), comments = new ArrayList<>(),
            notes = new ArrayList<>(), moneyLog = new ArrayList<>(), beanLog = new ArrayList<>(), reports = new ArrayList<>();
    // the request being answered (requests are served one at a time)
    private Map<String, String> p = new HashMap<>();
    private Map<String, Object[]> up = new HashMap<>();
    private JSONObject reward;

    private StubServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        seed = JSON.parseObject(new String(Files.readAllBytes(seedPath()), StandardCharsets.UTF_8));
        cfg = seed.getJSONObject("config");
        honors = list(seed, "honors"); tasks = list(seed, "tasks"); cats = list(seed, "categories"); brands = list(seed, "brands");
        blocks = list(seed, "blocks"); ads = list(seed, "ads"); actives = list(seed, "actives"); spots = list(seed, "spots"); races = list(seed, "races");
        for (JSONObject pr : list(seed, "products")) {
            products.put(id(pr), pr);
            pr.put("limit_time", pr.containsKey("limit_hours") ? time(t0 + pr.getIntValue("limit_hours") * 3600_000L) : "");
            for (JSONObject s : list(pr, "skus")) { s.put("product_id", id(pr)); skus.put(id(s), s); }
        }
        for (JSONObject u : list(seed, "users")) { fillUser(u); users.put(id(u), u); }
        for (Object f : seed.getJSONArray("follows")) follows.add(((JSONArray) f).getIntValue(0) + ":" + ((JSONArray) f).getIntValue(1));
        for (JSONObject t : list(seed, "tickets")) {
            t.put("ticket_no", orderNo()); t.put("is_commit", 0); t.put("refund_status", 0); tickets.add(t);
        }
        for (JSONObject b : list(seed, "posts")) {
            b.put("add_time", time(t0 + b.getIntValue("days") * 86400_000L - 3600_000L)); fillPost(b); posts.add(b);
        }
        for (JSONObject c : list(seed, "comments")) { c.put("id", ++seq); c.put("add_time", now()); fillComment(c); comments.add(c); }
        // Bound to the loopback address, unlike a public server, so only clients on the same
        // machine can connect, such as the Robolectric run in AppStart.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", ex -> {
            try { serve(ex); } catch (Throwable e) {
                e.printStackTrace();
                reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            }
        });
        http.start();
    }

    // ---------------------------------------------------------------- public API

    public static StubServer start(int port) throws IOException { return new StubServer(port); }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://localhost:" + port() + "/"; }

    public void stop() { http.stop(0); }

    public synchronized String lastSmsCode(String mobile) { return sent.get(mobile); }

    /** Marks a shop order, activity order or ticket paid, as the payment service would; for tests only. */
    public synchronized boolean markPaid(String orderId) {
        JSONObject o = find(orders, "orderId", orderId);
        if (o != null && o.getIntValue("status") == 1 && o.getIntValue("del") == 0) { paid(o); return true; }
        JSONObject a = find(aorders, "orderId", orderId);
        if (a != null && a.getIntValue("status") == 1) { a.put("status", 2); return true; }
        JSONObject t = find(tickets, "ticket_no", orderId);
        if (t != null && t.getIntValue("paid") == 0) { t.put("paid", 1); return true; }
        return false;
    }

    /** Ships a paid shop order, as the seller would; for tests only. */
    public synchronized boolean markShipped(String orderId) {
        JSONObject o = find(orders, "orderId", orderId);
        if (o == null || o.getIntValue("status") != 2) return false;
        // The courier and tracking code are invented here: a fixed prefix plus the order number's
        // last ten characters, not a number issued by a carrier.
        o.put("status", 3); o.put("express_company", "顺丰速运"); o.put("freecode", "SF" + orderId.substring(orderId.length() - 10));
        notify(o.getIntValue("uid"), 6, 0, "订单已发货", "订单" + orderId + "已由顺丰速运发出", o("target_type", 0));
        return true;
    }

    /** Accepts a shipped order's return request, as the seller would; for tests only. */
    public synchronized boolean markReturnAccepted(String orderId) {
        JSONObject o = find(orders, "orderId", orderId);
        if (o == null || o.getIntValue("tuihuo_status") != 1) return false;
        o.put("tuihuo_status", 3);
        return true;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("StubServer port " + s.port());
        System.out.println("StubServer base URL " + s.baseUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private static Path seedPath() {
        Path dir = Paths.get(System.getProperty("flyfish.root", "")).toAbsolutePath();
        for (Path d = dir; d != null; d = d.getParent()) {
            Path f = d.resolve("stubs/server/seed.json");
            if (Files.exists(f)) return f;
        }
        return dir.resolve("stubs/server/seed.json");
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.startsWith("/files/")) {
            String name = URLDecoder.decode(path.substring(7), "UTF-8");
            byte[] data;
            synchronized (this) { data = files.get(name); }
            String type = URLConnection.guessContentTypeFromName(name);
            // Pictures are drawn rather than stored. An image path with no upload behind it, and
            // any path whose type can't be guessed, gets a generated 64x64 PNG in one flat colour.
            // Its hue comes from the name's hash, so the same path always looks the same. A known
            // non-image type with no upload gets 404.
            if (data == null && (type == null || type.startsWith("image/"))) { data = png(name); type = "image/png"; }
            if (data == null) reply(ex, 404, "text/plain", "not found".getBytes());
            else reply(ex, 200, type == null ? "application/octet-stream" : type, data);
            return;
        }
        Map<String, String> q = new HashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), q);
        String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (path.startsWith("/web/")) {
            String html;
            synchronized (this) { p = q; up = new HashMap<>(); html = page(path.substring(5).replace(".html", ""), q); }
            reply(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (!path.equals("/index.php")) { reply(ex, 404, "text/plain", "not found".getBytes()); return; }
        String out;
        synchronized (this) {
            p = new HashMap<>(); up = new HashMap<>(); reward = null;
            if (ct.startsWith("multipart/")) parseMultipart(body, ct);
            else parseForm(new String(body, StandardCharsets.UTF_8), p);
            p.putAll(q);
            String c = p("controller"), a = p("action");
            JSONObject env = o("code", "10000", "message", "ok");
            try {
                env.put("resultCode", dispatch(c, a));
                env.put("task_reward", reward);
            } catch (Fail f) {
                env.put("code", f.code); env.put("message", f.getMessage()); env.put("resultCode", "");
            }
            out = JSON.toJSONString(env, SerializerFeature.DisableCircularReferenceDetect);
        }
        reply(ex, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
    }

    private static void reply(HttpExchange ex, int status, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(data); }
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            try {
                into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            } catch (Exception ignored) { }
        }
    }

    private void parseMultipart(byte[] b, String ct) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(ct);
        if (!bm.find()) return;
        byte[] sep = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int i = indexOf(b, sep, 0);
        while (i >= 0) {
            int start = i + sep.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            int next = indexOf(b, sep, start), he = indexOf(b, "\r\n\r\n".getBytes(), start);
            if (next < 0 || he < 0 || he > next) break;
            String head = new String(b, start, he - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(b, he + 4, Math.max(he + 4, next - 2));
            String name = attr(head, "name"), fn = attr(head, "filename");
            if (name != null) {
                if (fn == null) p.put(name, new String(data, StandardCharsets.UTF_8));
                else up.put(name, new Object[]{fn, data});
            }
            i = next;
        }
    }

    private static String attr(String head, String k) {
        Matcher m = Pattern.compile("[; ]" + k + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] b, byte[] s, int from) {
        outer:
        for (int i = from; i <= b.length - s.length; i++) {
            for (int j = 0; j < s.length; j++) if (b[i + j] != s[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] png(String name) throws IOException {
        BufferedImage im = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = im.createGraphics();
        g.setColor(new Color(Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.45f, 0.85f)));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        ImageIO.write(im, "png", os);
        return os.toByteArray();
    }

    /** Stores the uploaded parts named like the prefix (pics[1], pics[2]…) and returns their paths, comma-joined. */
    private String store(String prefix) {
        List<String> names = new ArrayList<>(up.keySet());
        names.sort(Comparator.comparingInt(n -> toInt(n.replaceAll("\\D", ""))));
        List<String> out = new ArrayList<>();
        for (String n : names) {
            if (!n.startsWith(prefix)) continue;
            Object[] f = up.get(n);
            String fn = (String) f[0], ext = fn.contains(".") ? fn.substring(fn.lastIndexOf('.')).toLowerCase() : "";
            String stored = "u" + (++seq) + ext.replaceAll("[^.a-z0-9]", "");
            // Uploads are held only in this in-memory map, under names such as u1001.jpg built
            // from seq and the cleaned extension, so they are gone when the server stops, unlike a
            // real file store.
            files.put(stored, (byte[]) f[1]);
            out.add("files/" + stored);
        }
        return String.join(",", out);
    }

    // ---------------------------------------------------------------- dispatch

    private Object dispatch(String c, String a) {
        switch (c + "/" + a) {
            case "login/": return passwordLogin();
            case "register/": return register();
            case "logout/": tokens.remove(p("token")); return "已退出登录";
            case "code/send": return sendCode();
            case "sso/verifa_mobile": case "sso/change_mobile": case "sso/app_wx_login": case "sso/app_bind_mobile":
            case "alipay/auth_info": case "alipay/auth_user": return sso(a);
            case "system/config": return config();
            case "system/tags": return o("syscontent", tags(pi("type")));
            case "system/ptype": return o("typelist", pi("pid") == 0 ? top().stream().map(x -> catView(x)).collect(Collectors.toList())
                    : children(pi("pid")).stream().map(x -> catView(x)).collect(Collectors.toList()));
            case "system/report": case "report/city": case "task/report": case "easemob/register": return report(c + "/" + a);
            case "mall/pop": return o("adver", adView(ads.get(0)));
            case "mall/homev2": return home();
            case "reward/total": { JSONObject v = viewer(); return o("totalReward", v == null ? 0 : claimable(v, null)); }
            case "discover/list": return o("activeList", page(actives).stream().map(this::activeView).collect(Collectors.toList()));
            case "active/detail": return o("active_detail", activeView(must(find(actives, "id", pi("id")), "活动不存在")));
            case "aorder/add": return activeOrder();
            case "web/config": return webConfig();
            default:
        }
        switch (c) {
            case "member": return member(a);
            case "user": case "follow": return social(c, a);
            case "product": case "recommend": case "brands": return goods(c, a);
            case "shopping_cart": return cart(a);
            case "order": case "group": case "wechatpay": case "alipay": case "ordershare": return order(c, a);
            case "address": return address(a);
            case "bbs": return bbs(a);
            case "fishing": return fishing(a);
            case "notify": case "message": return notices(c, a);
            case "task": case "wallet": return tasksAndWallet(c, a);
            default: throw new Fail("40004", "接口不存在: " + c + "/" + a);
        }
    }

    // ---------------------------------------------------------------- accounts

    private Object sendCode() {
        String m = p("mobile");
        int type = pi("type");
        if (!m.matches("1\\d{10}")) throw fail("手机号格式不正确");
        if (type == 1 && byMobile(m) != null) throw fail("该手机号已注册");
        if (type == 2 && byMobile(m) == null) throw fail("该手机号未注册");
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(m, code);
        // sent keeps each mobile's latest code even after checkCode has consumed the sms entry, so
        // lastSmsCode can still hand it to a test, where a real gateway would only deliver it to
        // the phone.
        sent.put(m, code);
        System.out.println("StubServer SMS code for " + m + ": " + code);
        return "验证码已发送";
    }

    private void checkCode(String mobile, String code, boolean use) {
        if (code.isEmpty() || !code.equals(sms.get(mobile))) throw fail("验证码错误");
        if (use) sms.remove(mobile);
    }

    private Object register() {
        String m = p("mobile"), pw = p("passwd"), rc = p("user_recommend_code");
        if (byMobile(m) != null) throw fail("该手机号已注册");
        if (pw.length() < 6) throw fail("密码至少6位");
        JSONObject rec = rc.isEmpty() ? null : must(find(users.values(), "my_recommend_code", rc), "推荐码不存在");
        checkCode(m, p("code"), true);
        JSONObject u = newUser(m, pw);
        if (rec != null) u.put("recommender_id", id(rec));
        return loginView(u);
    }

    private Object passwordLogin() {
        JSONObject u = byMobile(p("uname"));
        if (u == null || p("passwd").isEmpty() || !p("passwd").equals(u.getString("passwd"))) throw new Fail("20001", "账号或密码错误");
        return loginView(u);
    }

    private Object sso(String a) {
        switch (a) {
            case "verifa_mobile": {
                JSONObject u = me();
                if (!p("mobile_old").equals(u.getString("mobile"))) throw fail("原手机号不正确");
                checkCode(p("mobile_old"), p("code_old"), false);
                return "验证成功";
            }
            case "change_mobile": {
                JSONObject u = me();
                String nm = p("mobile_new");
                if (!p("mobile_old").equals(u.getString("mobile"))) throw fail("原手机号不正确");
                checkCode(p("mobile_old"), p("code_old"), false);
                if (!nm.matches("1\\d{10}")) throw fail("手机号格式不正确");
                if (byMobile(nm) != null) throw fail("该手机号已被使用");
                checkCode(nm, p("code_new"), true);
                sms.remove(p("mobile_old"));
                u.put("mobile", nm);
                return "手机号已修改";
            }
            // The WeChat identity the app sends was authorised by WeChat on the phone: it is taken as it comes.
            case "app_wx_login": {
                JSONObject u = find(users.values(), "unionid", unionid());
                if (u != null) return loginView(u);
                wxNames.put(unionid(), p("nickname"));
                throw new Fail("20010", "请绑定手机号");
            }
            case "app_bind_mobile": {
                String m = p("mobile"), union = unionid();
                if (find(users.values(), "unionid", union) != null) throw fail("该微信已绑定其他账号");
                checkCode(m, p("code"), true);
                JSONObject u = byMobile(m);
                if (u == null) u = newUser(m, "");
                u.put("unionid", union); u.put("wechat_bind", 1); u.put("wechat_name", wxNames.getOrDefault(union, ""));
                return loginView(u);
            }
            case "auth_info": {
                // Only the shape of Alipay's auth string is kept: app_id and pid are placeholders,
                // and sign is an MD5 of the new order number although sign_type names RSA2, so
                // Alipay's own check would not accept it.
                String no = orderNo();
                return "apiname=com.alipay.account.auth&app_id=stand-in-app&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
                        + "&method=alipay.open.auth.sdk.code.get&pid=stand-in-" + no + "&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2"
                        + "&target_id=" + no + "&sign=" + md5("auth" + no);
            }
            default: me(); throw fail("支付宝授权失败"); // auth_user: Alipay can't be asked here
        }
    }

    private JSONObject newUser(String mobile, String passwd) {
        JSONObject u = o("id", ++seq, "mobile", mobile, "passwd", passwd, "nickname", "渔友" + tail(mobile));
        fillUser(u);
        users.put(id(u), u);
        notify(id(u), 1, 0, "欢迎加入飞鱼", "注册成功，去福利中心领取新人礼包吧", o("target_type", 0));
        return u;
    }

    private void fillUser(JSONObject u) {
        int id = id(u);
        Object[] d = {"sex", 1, "pic", "files/avatar" + id + ".png", "reg_time", time(t0 - 86400_000L * (id < 1000 ? 100 : 0)),
                "my_recommend_code", "FY" + (100000 + id), "money", 0.0, "fish_ball", 0, "red_package", 0.0, "honor_value", 0,
                "personal_remark", "", "birthdate", "", "province", "", "city", "", "fish_tag", "", "fish_time", 0, "muted", 0,
                "wechat_bind", 0, "alipay_bind", 0, "wechat_name", "", "alipay_name", "", "sign_date", "", "recommender_id", 0};
        for (int i = 0; i < d.length; i += 2) u.putIfAbsent((String) d[i], d[i + 1]);
    }

    private JSONObject loginView(JSONObject u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, id(u));
        return o("token", t, "mobile", u.getString("mobile"), "id", id(u), "name", u.getString("nickname"), "sex", u.getIntValue("sex"),
                "email", "", "pic", url(u.getString("pic")), "experience", u.getIntValue("honor_value"),
                "my_recommend_code", u.getString("my_recommend_code"));
    }

    private JSONObject profile(JSONObject u) {
        int id = id(u), r = rank(u);
        JSONObject rec = users.get(u.getIntValue("recommender_id"));
        boolean old = orders.stream().anyMatch(o -> o.getIntValue("uid") == id && o.getIntValue("status") >= 2);
        return o("id", id, "mobile", u.getString("mobile"), "nickname", u.getString("nickname"), "sex", u.getIntValue("sex"),
                "pic", url(u.getString("pic")), "grade", r, "my_recommend_code", u.getString("my_recommend_code"),
                "user_recommend_code", rec == null ? "" : rec.getString("my_recommend_code"), "recommonder", rec == null ? "" : rec.getString("nickname"),
                "fish_ball", u.getIntValue("fish_ball"), "money", r2(u.getDoubleValue("money")), "is_signed", signed(u) ? 1 : 0,
                "fansNumber", fansOf(id).size(), "postsNumber", posts.stream().filter(b -> b.getIntValue("uid") == id && b.getIntValue("deleted") == 0).count(),
                "honor_title", honor(r).getString("title"), "honor_rank", r, "is_old_user", old ? 1 : 0,
                "coupon_num", myCoupons(u, 1).size(), "redPackage", fmt(u.getDoubleValue("red_package")), "vip_str", r >= 3 ? "VIP" + (r - 2) : "",
                "rewardNum", rewardNum(u), "personal_remark", u.getString("personal_remark"), "birthdate", u.getString("birthdate"),
                "province", u.getString("province"), "city", u.getString("city"), "fish_tag", u.getString("fish_tag"),
                "fish_time", u.getIntValue("fish_time"), "wechat_bind", u.getIntValue("wechat_bind"), "alipay_bind", u.getIntValue("alipay_bind"),
                "wechat_name", u.getString("wechat_name"), "alipay_name", u.getString("alipay_name"),
                "is_new_user", u.getIntValue("coupon_got") + u.getIntValue("silver_got") + u.getIntValue("gold_got") < 3 ? 1 : 0);
    }

    private JSONObject userView(JSONObject u) {
        int r = rank(u);
        String remark = u.getString("personal_remark");
        return o("id", id(u), "pic", url(u.getString("pic")), "nickname", u.getString("nickname"),
                "str_info", remark.isEmpty() ? "粉丝 " + fansOf(id(u)).size() : remark, "honor_rank", r,
                "honor_title", honor(r).getString("title"), "is_followed", followed(id(u)) ? 1 : 0);
    }

    // ---------------------------------------------------------------- member

    private Object member(String a) {
        switch (a) {
            case "login": {
                String m = p("mobile");
                checkCode(m, p("code"), true);
                JSONObject u = byMobile(m);
                return loginView(u == null ? newUser(m, "") : u);
            }
            case "resetpwd": {
                JSONObject u = must(byMobile(p("mobile")), "该手机号未注册");
                if (p("password").length() < 6) throw fail("密码至少6位");
                checkCode(p("mobile"), p("code"), true);
                u.put("passwd", p("password"));
                return "密码已重置";
            }
            case "unionlogin": throw fail("微信授权不可用");
            default:
        }
        JSONObject u = me();
        int uid = id(u);
        switch (a) {
            case "info": case "set": return profile(u);
            case "update": {
                if (up.containsKey("pic")) {
                    u.put("pic", store("pic"));
                    return o("id", uid, "pic", url(u.getString("pic")));
                }
                for (String k : new String[]{"nickname", "sex", "birthdate", "personal_remark", "fish_tag", "fish_time", "province", "city"}) {
                    if (!p.containsKey(k)) continue;
                    if (k.equals("nickname") && p(k).isEmpty()) throw fail("昵称不能为空");
                    if (k.equals("sex") || k.equals("fish_time")) u.put(k, pi(k)); else u.put(k, p(k));
                }
                return "修改成功";
            }
            case "unionupdate": {
                JSONObject other = find(users.values(), "unionid", unionid());
                if (other != null && other != u) throw fail("该微信已绑定其他账号");
                u.put("unionid", unionid()); u.put("wechat_bind", 1); u.put("wechat_name", p("nickname"));
                return "绑定成功";
            }
            case "addrecommend": {
                if (u.getIntValue("recommender_id") > 0) throw fail("已设置过推荐人");
                JSONObject rec = must(find(users.values(), "my_recommend_code", p("user_recommend_code")), "推荐码不存在");
                if (rec == u) throw fail("不能填写自己的推荐码");
                u.put("recommender_id", id(rec));
                notify(id(rec), 1, uid, "新的推荐", u.getString("nickname") + " 填写了你的推荐码", o("target_type", 0));
                return "设置成功";
            }
            case "fans": return o("fansList", page(users.values().stream().filter(x -> x.getIntValue("recommender_id") == uid)
                    .collect(Collectors.toList())).stream().map(this::userView).collect(Collectors.toList()));
            case "cash": return o("myCash", r2(u.getDoubleValue("money")), "moneyLog", page(mine(moneyLog, uid)));
            case "fishbean": return o("myBean", u.getIntValue("fish_ball"), "beanyLog", page(mine(beanLog, uid)));
            case "coupon": return o("myCoupon", page(myCoupons(u, Math.max(1, pi("type")))).stream().map(this::couponView).collect(Collectors.toList()),
                    "remark", "优惠券下单时自动抵扣，过期作废");
            case "takepre": case "takeapp": {
                if (u.getIntValue("wechat_bind") == 0) throw new Fail("20009", "请先绑定微信");
                double m = r2(u.getDoubleValue("money"));
                if (m <= 0) throw fail("没有可提现的金豆");
                if (a.equals("takepre")) return o("wechat_name", u.getString("wechat_name"), "money", m);
                // No payout reaches the user's WeChat wallet as a real withdrawal would: the whole
                // balance is only debited through addMoney, which also logs and notifies it.
                addMoney(u, -m, "提现到微信");
                return "提现申请已提交";
            }
            case "signin": {
                if (signed(u)) throw fail("今天已经签到过了");
                int beans = cfg.getIntValue("sign_beans");
                u.put("sign_date", LocalDate.now().toString());
                addBeans(u, beans, "每日签到");
                bump(u, "sign");
                return o("signresult", "签到成功", "sign_value", "+" + beans + "银豆");
            }
            case "new": return o("coupon_got", u.getIntValue("coupon_got"), "silver_got", u.getIntValue("silver_got"),
                    "gold_got", u.getIntValue("gold_got"), "result_msg", "新人礼包", "result_value", "");
            case "newget": {
                int type = pi("type");
                String key = type == 1 ? "coupon_got" : type == 2 ? "gold_got" : type == 3 ? "silver_got" : null;
                if (key == null) throw fail("礼包类型不正确");
                if (u.getIntValue(key) > 0) throw fail("已经领取过了");
                String msg = gift(u, type);
                return o("coupon_got", u.getIntValue("coupon_got"), "silver_got", u.getIntValue("silver_got"),
                        "gold_got", u.getIntValue("gold_got"), "result_msg", msg, "result_value", msg);
            }
            case "takereward": {
                JSONObject t = must(find(tasks, "reward_id", pi("rid")), "任务不存在");
                if (taskStatus(u, t) != 1) throw fail("奖励暂不可领取");
                claimed.add(claimKey(uid, t));
                return credit(u, t);
            }
            case "article": return o("articleList", page(mine(posts, uid)).stream().map(this::postView).collect(Collectors.toList()));
            case "favor": {
                boolean prod = pi("type") == 1;
                return o("favorList", page(favorsOf(uid, prod ? 0 : 1)).stream().map(f -> prod
                        ? productView(products.get(f.getIntValue("target_id"))) : postView(post(f.getIntValue("target_id")))).collect(Collectors.toList()));
            }
            case "tofavor": case "tocancelfavor": case "delfavor": {
                int type = pi("type") == 1 ? 1 : 0, tid = pi("id");
                if (type == 0) must(products.get(tid), "商品不存在"); else must(post(tid), "帖子不存在");
                JSONObject f = favors.stream().filter(x -> x.getIntValue("uid") == uid && x.getIntValue("type") == type
                        && x.getIntValue("target_id") == tid).findFirst().orElse(null);
                if (a.equals("tofavor") && pi("action_type") == 0) {
                    if (f == null) favors.add(0, o("uid", uid, "type", type, "target_id", tid, "add_time", now()));
                    return "收藏成功";
                }
                favors.remove(f);
                return "已取消收藏";
            }
            case "share": bump(u, "share"); return "分享成功";
            default: throw new Fail("40004", "接口不存在: member/" + a);
        }
    }

    private String gift(JSONObject u, int type) {
        if (type == 1) {
            JSONObject nc = cfg.getJSONObject("new_coupon");
            addCoupon(u, nc.getString("name"), nc.getString("intro"), nc.getDoubleValue("value"), nc.getDoubleValue("threshold"), nc.getIntValue("days"));
            u.put("coupon_got", 1);
            return "获得" + fmt(nc.getDoubleValue("value")) + "元优惠券";
        }
        if (type == 2) {
            addMoney(u, cfg.getIntValue("new_gold"), "新人礼包");
            u.put("gold_got", 1);
            return "获得" + cfg.getIntValue("new_gold") + "金豆";
        }
        addBeans(u, cfg.getIntValue("new_silver"), "新人礼包");
        u.put("silver_got", 1);
        return "获得" + cfg.getIntValue("new_silver") + "银豆";
    }

    private Object tasksAndWallet(String c, String a) {
        JSONObject u = me();
        switch (c + "/" + a) {
            case "task/home": return o("is_finish", signed(u) ? 1 : 0, "honor", u.getIntValue("honor_value"),
                    "money", r2(u.getDoubleValue("money")), "ball_count", u.getIntValue("fish_ball"));
            case "task/center": return taskCenter(u);
            case "wallet/home": return profile(u);
            case "wallet/newget": {
                String silver = u.getIntValue("silver_got") == 0 ? gift(u, 3).replaceAll("\\D", "") : "0";
                String gold = u.getIntValue("gold_got") == 0 ? gift(u, 2).replaceAll("\\D", "") : "0";
                return o("silver_bean", silver, "gold_bean", gold);
            }
            default: throw new Fail("40004", "接口不存在: " + c + "/" + a);
        }
    }

    // ---------------------------------------------------------------- tasks, honour, money

    private int rank(JSONObject u) {
        int r = 1;
        for (JSONObject h : honors) if (u.getIntValue("honor_value") >= h.getIntValue("value")) r = h.getIntValue("rank");
        return r;
    }

    private JSONObject honor(int rank) { return find(honors, "rank", rank); }

    private boolean signed(JSONObject u) { return LocalDate.now().toString().equals(u.getString("sign_date")); }

    private boolean daily(JSONObject t) { return "daily".equals(t.getString("group")); }

    private int taskCount(int uid, JSONObject t) {
        return counters.getOrDefault(uid + "|" + t.getString("counter") + (daily(t) ? "|" + LocalDate.now() : ""), 0);
    }

    private String claimKey(int uid, JSONObject t) { return uid + "|" + t.getIntValue("reward_id") + (daily(t) ? "|" + LocalDate.now() : ""); }

    private int taskStatus(JSONObject u, JSONObject t) {
        return claimed.contains(claimKey(id(u), t)) ? 2 : taskCount(id(u), t) >= t.getIntValue("action_num") ? 1 : 0;
    }

    /** Counts an action; a daily task it completes is credited at once and reported in task_reward, others become claimable. */
    private void bump(JSONObject u, String counter) {
        int uid = id(u);
        for (String k : new String[]{uid + "|" + counter, uid + "|" + counter + "|" + LocalDate.now()}) counters.merge(k, 1, Integer::sum);
        for (JSONObject t : tasks) {
            if (!counter.equals(t.getString("counter")) || !daily(t) || taskStatus(u, t) != 1) continue;
            claimed.add(claimKey(uid, t));
            reward = credit(u, t);
        }
    }

    private JSONObject credit(JSONObject u, JSONObject t) {
        int type = t.getIntValue("reward_type"), v = t.getIntValue("reward_value");
        String title = t.getString("title");
        if (type == 1) addBeans(u, v, title);
        else if (type == 2) addMoney(u, v, title);
        else if (type == 3) addCoupon(u, title + "奖励券", "满" + v * 5 + "元可用", v, v * 5, 30);
        else u.put("honor_value", u.getIntValue("honor_value") + v);
        return o("task_name", title, "reward_type", type, "reward_value", rewardText(t), "reward_beans", type == 1 ? v : 0,
                "coupon_value", type == 3 ? v : 0, "honor_value", type == 4 ? v : 0);
    }

    private static String rewardText(JSONObject t) {
        int v = t.getIntValue("reward_value");
        switch (t.getIntValue("reward_type")) {
            case 1: return "+" + v + "银豆";
            case 2: return "+" + v + "金豆";
            case 3: return v + "元优惠券";
            default: return "+" + v + "荣誉值";
        }
    }

    private int claimable(JSONObject u, Boolean honorType) {
        int n = 0;
        for (JSONObject t : tasks)
            if (taskStatus(u, t) == 1 && (honorType == null || honorType == (t.getIntValue("reward_type") == 4))) n++;
        return n;
    }

    private JSONObject rewardNum(JSONObject u) {
        return o("totalReward", claimable(u, null), "taskReward", claimable(u, false), "honorReward", claimable(u, true), "subHonorReward", 0);
    }

    private JSONObject taskItem(JSONObject u, JSONObject t) {
        int need = t.getIntValue("action_num"), have = Math.min(need, taskCount(id(u), t)), st = taskStatus(u, t);
        int rid = t.getIntValue("reward_id");
        return o("id", rid, "reward_id", rid, "title", t.getString("title"), "intro", rewardText(t), "tips", rewardText(t), "remark", "",
                "pic", url("files/task" + rid + ".png"), "icon", url("files/task" + rid + ".png"), "task_status", st, "status", st,
                "task_type", daily(t) ? 1 : 2, "task_cycle", daily(t) ? 1 : 0, "reward_type", t.getIntValue("reward_type"),
                "reward_value", t.getIntValue("reward_value"), "action_num", need, "threshold", need, "fished_num", have,
                "is_fished", have >= need ? 1 : 0, "action_text", st == 1 ? "领取" : st == 2 ? "已领取" : "去完成", "action_type", 0,
                "action_url", "", "currentValue", String.valueOf(have), "nextThreshold", String.valueOf(need), "nextText", have + "/" + need,
                "level", 0, "honor_value", t.getIntValue("reward_type") == 4 ? t.getIntValue("reward_value") : 0, "sub_type", 0);
    }

    private Object taskCenter(JSONObject u) {
        Map<String, List<JSONObject>> g = new HashMap<>();
        for (JSONObject t : tasks) g.computeIfAbsent(t.getString("group"), k -> new ArrayList<>()).add(taskItem(u, t));
        int r = rank(u);
        JSONObject next = honor(Math.min(r + 1, honors.size()));
        List<JSONObject> cards = honors.stream().map(h -> o("id", h.getIntValue("rank"), "reward_id", 50000 + h.getIntValue("rank"),
                "title", h.getString("title"), "pic", url("files/honor-" + h.getIntValue("rank") + ".png"), "level", h.getIntValue("rank"),
                "honor_value", h.getIntValue("value"), "task_status", h.getIntValue("rank") <= r ? 2 : 0)).collect(Collectors.toList());
        return o("rewardNum", rewardNum(u),
                "memberInfo", o("id", id(u), "nickname", u.getString("nickname"), "honor_rank", r, "honor_value", String.valueOf(u.getIntValue("honor_value")),
                        "honor_title", honor(r).getString("title"), "next_honor_title", next.getString("title"),
                        "next_honor_value", String.valueOf(next.getIntValue("value")), "next_honor_pic", url("files/honor-" + next.getIntValue("rank") + ".png"),
                        "honor_ball", u.getIntValue("fish_ball"), "honor_money", r2(u.getDoubleValue("money")), "honor_fans", fansOf(id(u)).size()),
                "honorList", cards,
                "dailyTask", o("reward_id", 10000, "task_status", signed(u) ? 2 : 1, "dailyTask", g.getOrDefault("daily", new ArrayList<>())),
                "awardTask", g.getOrDefault("award", new ArrayList<>()), "subTrailList", g.getOrDefault("trail", new ArrayList<>()),
                "subWealthList", g.getOrDefault("wealth", new ArrayList<>()), "subContactList", g.getOrDefault("contact", new ArrayList<>()),
                "subArticleList", g.getOrDefault("article", new ArrayList<>()));
    }

    private void addMoney(JSONObject u, double amount, String remark) {
        u.put("money", r2(u.getDoubleValue("money") + amount));
        moneyLog.add(0, o("id", ++seq, "uid", id(u), "changed_money", r2(amount), "add_time", now(), "remark", remark));
        notify(id(u), 6, 0, amount >= 0 ? "金豆到账" : "金豆支出", remark + (amount >= 0 ? " +" : " ") + fmt(amount) + "金豆", o("target_type", 0));
    }

    private void addBeans(JSONObject u, int n, String remark) {
        u.put("fish_ball", u.getIntValue("fish_ball") + n);
        beanLog.add(0, o("id", ++seq, "uid", id(u), "changed_count", n, "current_count", u.getIntValue("fish_ball"), "add_time", now(), "remark", remark));
    }

    private void addCoupon(JSONObject u, String name, String intro, double value, double threshold, int days) {
        coupons.add(0, o("id", ++seq, "uid", id(u), "name", name, "intro", intro, "value", value, "threshold", threshold,
                "create_dt", now(), "overdue_dt", time(System.currentTimeMillis() + days * 86400_000L), "status", 1));
    }

    /** type 1 unused, 2 used, 3 expired. */
    private List<JSONObject> myCoupons(JSONObject u, int type) {
        long nowMs = System.currentTimeMillis();
        return coupons.stream().filter(c -> c.getIntValue("uid") == id(u)).filter(c -> {
            boolean used = c.getIntValue("status") == 2, expired = !used && ms(c.getString("overdue_dt")) < nowMs;
            return type == 2 ? used : type == 3 ? expired : !used && !expired;
        }).collect(Collectors.toList());
    }

    private JSONObject couponView(JSONObject c) {
        boolean used = c.getIntValue("status") == 2, exp = !used && ms(c.getString("overdue_dt")) < System.currentTimeMillis();
        JSONObject v = copy(c, "id", "name", "intro", "value", "threshold", "create_dt", "overdue_dt");
        v.put("status", used ? 2 : exp ? 3 : 1); v.put("enable", used || exp ? 0 : 1); v.put("disabled", used || exp ? 1 : 0); v.put("is_expire", exp ? 1 : 0);
        return v;
    }

    // ---------------------------------------------------------------- social

    private Object social(String c, String a) {
        JSONObject v = viewer();
        int uid = p("uid").isEmpty() && v != null ? id(v) : pi("uid");
        switch (c + "/" + a) {
            case "user/mainpage": {
                JSONObject u = must(users.get(uid), "用户不存在");
                boolean self = v != null && id(v) == uid;
                int praised = posts.stream().filter(b -> b.getIntValue("uid") == uid).mapToInt(b -> b.getIntValue("prase") + favorCount(id(b))).sum();
                long days = (System.currentTimeMillis() - ms(u.getString("reg_time"))) / 86400_000L + 1;
                return o("uid", uid, "pic", url(u.getString("pic")), "nickname", u.getString("nickname"), "sex", u.getIntValue("sex"),
                        "str_sex", u.getIntValue("sex") == 1 ? "男" : "女", "personal_remark", u.getString("personal_remark"), "reg_days", days,
                        "fish_tag", u.getString("fish_tag"), "honor_rank", rank(u), "honor_title", honor(rank(u)).getString("title"),
                        "follow_num", followsOf(uid).size(), "fans_num", fansOf(uid).size(), "praise_favor", praised,
                        "image_text_num", userPosts(uid, 1).size(), "fish_place_num", userPosts(uid, 2).size(), "video_num", userPosts(uid, 3).size(),
                        "product_num", favorsOf(uid, 0).size(), "bbs_num", favorsOf(uid, 1).size(), "is_self", self ? 1 : 0,
                        "is_followed", followed(uid) ? 1 : 0, "recommendUsers", recommendUsers(v));
            }
            case "user/bbs": return o("image_text_num", userPosts(uid, 1).size(), "fish_place_num", userPosts(uid, 2).size(),
                    "video_num", userPosts(uid, 3).size(), "bbsList", page(userPosts(uid, Math.max(1, pi("type")))).stream().map(this::postView).collect(Collectors.toList()));
            case "user/favor": {
                boolean prod = pi("type") == 1;
                return o("bbs_num", favorsOf(uid, 1).size(), "product_num", favorsOf(uid, 0).size(),
                        "favorList", page(favorsOf(uid, prod ? 0 : 1)).stream().map(f -> prod ? productView(products.get(f.getIntValue("target_id")))
                                : postView(post(f.getIntValue("target_id")))).collect(Collectors.toList()));
            }
            case "user/follow": return o("followList", page(followsOf(uid)).stream().map(i -> userView(users.get(i))).collect(Collectors.toList()),
                    "recommendUsers", recommendUsers(v));
            case "user/fans": return o("fansList", page(fansOf(uid)).stream().map(i -> userView(users.get(i))).collect(Collectors.toList()));
            case "user/list": {
                List<JSONObject> found = users.values().stream().filter(u -> u.getString("nickname").contains(p("keywords"))).collect(Collectors.toList());
                return o("userList", page(found).stream().map(this::userView).collect(Collectors.toList()), "user_num", found.size(), "totalNumber", found.size());
            }
            case "follow/add": case "follow/cancel": {
                JSONObject u = me();
                JSONObject f = must(users.get(pi("fid")), "用户不存在");
                if (f == u) throw fail("不能关注自己");
                String key = id(u) + ":" + id(f);
                if (a.equals("cancel")) { follows.remove(key); return "已取消关注"; }
                if (follows.add(key)) {
                    notify(id(f), 5, id(u), "新的粉丝", u.getString("nickname") + " 关注了你", o("target_type", 0));
                    bump(u, "follow");
                }
                return "关注成功";
            }
            default: throw new Fail("40004", "接口不存在: " + c + "/" + a);
        }
    }

    private List<JSONObject> recommendUsers(JSONObject v) {
        return users.values().stream().filter(u -> v == null || (u != v && !followed(id(u))))
                .sorted(Comparator.comparingInt(u -> -fansOf(id(u)).size())).limit(5).map(this::userView).collect(Collectors.toList());
    }

    private boolean followed(int uid) { JSONObject v = viewer(); return v != null && follows.contains(id(v) + ":" + uid); }

    private List<Integer> followsOf(int uid) { return edges(uid, 0); }

    private List<Integer> fansOf(int uid) { return edges(uid, 1); }

    private List<Integer> edges(int uid, int side) {
        List<Integer> l = new ArrayList<>();
        for (String f : follows) {
            String[] ab = f.split(":");
            if (toInt(ab[side]) == uid) l.add(0, toInt(ab[1 - side]));
        }
        return l;
    }

    private List<JSONObject> favorsOf(int uid, int type) {
        return favors.stream().filter(f -> f.getIntValue("uid") == uid && f.getIntValue("type") == type
                && (type == 0 ? products.containsKey(f.getIntValue("target_id")) : post(f.getIntValue("target_id")) != null)).collect(Collectors.toList());
    }

    private int favorCount(int postId) { return (int) favors.stream().filter(f -> f.getIntValue("type") == 1 && f.getIntValue("target_id") == postId).count(); }

    private boolean favored(int type, int tid) {
        JSONObject v = viewer();
        return v != null && favors.stream().anyMatch(f -> f.getIntValue("uid") == id(v) && f.getIntValue("type") == type && f.getIntValue("target_id") == tid);
    }

    // ---------------------------------------------------------------- system, mall home

    private Object config() {
        JSONObject c = new JSONObject(true);
        c.putAll(cfg);
        c.remove("new_coupon");
        c.put("resources_path", baseUrl() + "files/");
        for (int i = 1; i <= 6; i++) c.put("link" + i + "_url", baseUrl() + "web/link" + i + ".html");
        for (int i = 1; i <= 3; i++) c.put("mall_top_service_" + i, url("files/service" + i + ".png"));
        c.put("default_article_image", url("files/article.png"));
        c.put("default_main_page_bg", url("files/mainbg.png"));
        return c;
    }

    private List<JSONObject> tags(int type) {
        JSONArray a = seed.getJSONObject("tags").getJSONArray(String.valueOf(type));
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) l.add(o("id", type * 100 + i + 1, "config_value", a.getString(i)));
        return l;
    }

    private Object report(String what) {
        JSONObject v = viewer();
        reports.add(o("what", what, "uid", v == null ? 0 : id(v), "params", new JSONObject(new HashMap<String, Object>(p)), "add_time", now()));
        if (what.equals("report/city") && v != null && !p("city").isEmpty()) v.put("city", p("city"));
        return "ok";
    }

    private Object home() {
        JSONObject v = viewer();
        return o("shop_ad", ads.stream().map(this::adView).collect(Collectors.toList()),
                "ptyep", top().stream().map(this::catView).collect(Collectors.toList()),
                "fixBlock", blocks.stream().filter(b -> "fix".equals(b.getString("kind"))).map(this::blockView).collect(Collectors.toList()),
                "unfixBlock", blocks.stream().filter(b -> "unfix".equals(b.getString("kind"))).map(this::blockView).collect(Collectors.toList()),
                "categorys", top().stream().map(this::catView).collect(Collectors.toList()),
                "blockList", brands.stream().map(this::brandView).collect(Collectors.toList()),
                "brandList", brands.stream().map(this::brandItem).collect(Collectors.toList()),
                "totalReward", v == null ? 0 : claimable(v, null));
    }

    private JSONObject adView(JSONObject a) {
        return o("id", id(a), "title", a.getString("title"), "description", a.getString("description"), "pic", url(a.getString("pic")),
                "pic_big", url(a.getString("pic")), "pic_bg_color", "#3A7BD5", "target_type", a.getIntValue("target_type"),
                "target_id", a.getIntValue("target_id"), "target_url", baseUrl() + "web/ad.html?app_action=" + (a.getIntValue("target_type") == 1 ? 92 : 94)
                        + "&target_id=" + a.getIntValue("target_id"), "share_type", 0, "add_time", time(t0));
    }

    private List<JSONObject> top() { return children(0); }

    private List<JSONObject> children(int pid) { return cats.stream().filter(c -> c.getIntValue("pid") == pid).collect(Collectors.toList()); }

    private JSONObject catView(JSONObject c) {
        return o("id", id(c), "pid", c.getIntValue("pid"), "name", c.getString("name"), "title", c.getString("name"), "pic", url(c.getString("pic")),
                "description", c.getString("description") == null ? "" : c.getString("description"),
                "subtype", children(id(c)).stream().map(s -> o("id", id(s), "pid", id(c), "name", s.getString("name"), "pic", url(s.getString("pic"))))
                        .collect(Collectors.toList()));
    }

    private JSONObject brandItem(JSONObject b) {
        return o("id", id(b), "pid", 0, "title", b.getString("name"), "name", b.getString("name"), "pic", url(b.getString("pic")),
                "description", b.getString("intro"), "subtype", new ArrayList<>());
    }

    private JSONObject brandView(JSONObject b) {
        List<JSONObject> prods = products.values().stream().filter(x -> x.getIntValue("brand") == id(b)).collect(Collectors.toList());
        Set<Integer> catIds = prods.stream().map(x -> parentOf(x.getIntValue("category"))).collect(Collectors.toCollection(LinkedHashSet::new));
        return o("id", id(b), "title", b.getString("name"), "brandName", b.getString("name"), "pic", url(b.getString("pic")),
                "intro_pic", url(b.getString("pic")), "description", b.getString("intro"), "brandIntro", b.getString("intro"), "limit_time", "",
                "product_top", 0, "seconds", 0, "display_type", 1, "brand_type", 1, "target_type", 2, "target_url", "", "is_new", 0,
                "share_title", b.getString("name") + "品牌专场", "share_content", b.getString("intro"),
                "categorys", catIds.stream().map(i -> catView(find(cats, "id", i))).collect(Collectors.toList()),
                "productList", prods.stream().map(this::productView).collect(Collectors.toList()));
    }

    private JSONObject blockView(JSONObject b) {
        List<JSONObject> prods = new ArrayList<>();
        for (Object i : b.getJSONArray("products")) prods.add(productView(products.get(((Number) i).intValue())));
        long end = t0 + b.getIntValue("hours") * 3600_000L;
        int secs = b.getIntValue("hours") > 0 ? (int) Math.max(0, (end - System.currentTimeMillis()) / 1000) : 0;
        return o("id", id(b), "title", b.getString("title"), "description", b.getString("description"), "brandName", "", "brandIntro", b.getString("description"),
                "pic", prods.isEmpty() ? "" : prods.get(0).getString("pic").split(",")[0], "intro_pic", "", "limit_time", secs > 0 ? time(end) : "",
                "seconds", secs, "is_new", b.getIntValue("is_new"), "product_top", 0, "display_type", Math.max(1, b.getIntValue("display_type")),
                "brand_type", 0, "target_type", 5, "target_url", prods.isEmpty() ? "" : baseUrl() + "web/block.html?app_action=92&target_id=" + prods.get(0).getIntValue("id"),
                "share_title", b.getString("title"), "share_content", b.getString("description"), "categorys", new ArrayList<>(), "productList", prods);
    }

    private JSONObject activeView(JSONObject a) {
        long start = day0() + a.getIntValue("start_days") * 86400_000L;
        return o("id", id(a), "title", a.getString("title"), "intro", a.getString("intro"), "pics", urls(a.getString("pics")), "pic", url(a.getString("pic")),
                "vedio_url", "", "tag", a.getString("tag"), "active_type", a.getIntValue("active_type"), "start_time", time(start + 9 * 3600_000L),
                "end_time", time(day0() + a.getIntValue("end_days") * 86400_000L + 17 * 3600_000L), "add_time", time(t0), "apply_time", time(start),
                "price", a.getDoubleValue("price"), "share_url", baseUrl() + "web/active.html?target_id=" + id(a));
    }

    private Object activeOrder() {
        JSONObject u = me(), a = must(find(actives, "id", pi("active_id")), "活动不存在");
        int n = Math.max(1, pi("number"));
        JSONObject o = o("orderId", orderNo(), "uid", id(u), "active_id", id(a), "number", n, "amount", r2(a.getDoubleValue("price") * n), "status", 1, "add_time", now());
        aorders.add(o);
        return o("orderid", o.getString("orderId"), "is_payed", 0);
    }

    // ---------------------------------------------------------------- products, brands, groups

    private int parentOf(int cat) { JSONObject c = find(cats, "id", cat); return c == null || c.getIntValue("pid") == 0 ? cat : c.getIntValue("pid"); }

    private boolean limitOn(JSONObject pr) { String lt = pr.getString("limit_time"); return !lt.isEmpty() && ms(lt) > System.currentTimeMillis(); }

    /** Unit price: group price for group buys, the limit price while the product's limit runs, else the sale price. */
    private double unit(JSONObject s, int type) {
        JSONObject pr = products.get(s.getIntValue("product_id"));
        if (type > 0 && s.getDoubleValue("group_price") > 0) return s.getDoubleValue("group_price");
        if (limitOn(pr) && s.getDoubleValue("limit_price") > 0) return s.getDoubleValue("limit_price");
        return s.getDoubleValue("buy_price");
    }

    private List<JSONObject> skusOf(JSONObject pr) { return list(pr, "skus"); }

    private JSONObject productView(JSONObject pr) {
        List<JSONObject> ss = skusOf(pr);
        int id = id(pr), sales = pr.getIntValue("sales");
        double minBuy = ss.stream().mapToDouble(s -> unit(s, 0)).min().orElse(0), maxOld = ss.stream().mapToDouble(s -> s.getDoubleValue("price")).max().orElse(0);
        JSONObject brand = find(brands, "id", pr.getIntValue("brand"));
        double freight = pr.getDoubleValue("freight");
        String cover = url(pr.getString("pic").split(",")[0]);
        return o("id", id, "pid", id, "title", pr.getString("title"), "hotRate", sales > 0 ? "已售" + sales + "件" : "", "strHotRate", sales > 0 ? "已售" + sales + "件" : "",
                "content", pr.getString("content"), "pic", urls(pr.getString("pic")), "pics", urls(pr.getString("pics")), "vedio_url", "",
                "brands", brand == null ? "" : brand.getString("name"), "price", r2(minBuy), "min_disc_Price", r2(minBuy), "max_old_Price", r2(maxOld),
                "sales_number", sales, "cash_return", ss.stream().mapToDouble(s -> s.getDoubleValue("cash_return")).max().orElse(0),
                "lijian", ss.stream().mapToDouble(s -> s.getDoubleValue("lijian")).max().orElse(0), "freight", freight,
                "str_freight", freight > 0 ? "运费" + fmt(freight) + "元，满" + cfg.getIntValue("free_freight_over") + "包邮" : "包邮",
                "is_group", pr.getIntValue("is_group"), "group_date", pr.getIntValue("group_hours"), "group_num", pr.getIntValue("group_num"),
                "group_count", groups.stream().filter(g -> g.getIntValue("product_id") == id && groupStatus(g) == 1 && members(g).size() > 0).count(),
                "group_limit_count", pr.getIntValue("group_limit_count"), "limit_time", pr.getString("limit_time"), "limit_count", pr.getIntValue("limit_count"),
                "is_sell_out", ss.stream().allMatch(s -> s.getIntValue("repertory") <= 0) ? 1 : 0, "is_pre", pr.getIntValue("is_pre"),
                "categoryId", pr.getIntValue("category"), "is_second", 0, "second_start", "", "second_end", "",
                "sheare_title", pr.getString("title"), "sheare_info", pr.getString("content"), "recommend", pr.getIntValue("recommend"),
                "is_favored", favored(0, id) ? 1 : 0, "no_discount", pr.getIntValue("no_discount"), "display_level", 0, "other_display_level", 0,
                "is_vip", 0, "givefishball", ss.stream().mapToInt(s -> s.getIntValue("give_fish_ball")).max().orElse(0),
                "tags", pr.getJSONArray("tags"), "product_class", ss.stream().map(s -> o("id", id(s), "product_id", id, "a_title", s.getString("a_title"),
                        "pic", cover, "price", s.getDoubleValue("price"), "buy_price", s.getDoubleValue("buy_price"), "group_price", s.getDoubleValue("group_price"),
                        "limit_price", s.getDoubleValue("limit_price"), "cash_return", s.getDoubleValue("cash_return"), "lijian", s.getDoubleValue("lijian"),
                        "red_package", 0, "discount", r2(s.getDoubleValue("price") - unit(s, 0)), "repertory", s.getIntValue("repertory"), "num", 1,
                        "give_fish_ball", s.getIntValue("give_fish_ball"),
                        "str_gold", s.getDoubleValue("cash_return") > 0 ? "确认收货返" + fmt(s.getDoubleValue("cash_return")) + "金豆" : "",
                        "str_redpackage", "", "str_vip_cut", "")).collect(Collectors.toList()));
    }

    private List<JSONObject> findProducts(boolean recommendFirst) {
        int cat = pi("categoryId"), brand = pi("brands_id"), ob = pi("orderby");
        String kw = p("keywords"), where = p("where");
        Set<Integer> exclude = new HashSet<>();
        if (where.startsWith("order:")) {
            JSONObject o = find(orders, "orderId", where.substring(6));
            if (o != null) for (JSONObject i : list(o, "items")) exclude.add(i.getIntValue("product_id"));
        }
        List<JSONObject> l = products.values().stream().filter(pr -> {
            int c = pr.getIntValue("category");
            JSONObject b = find(brands, "id", pr.getIntValue("brand")), cc = find(cats, "id", c);
            return (cat == 0 || c == cat || parentOf(c) == cat) && (brand == 0 || pr.getIntValue("brand") == brand) && !exclude.contains(id(pr))
                    && (kw.isEmpty() || pr.getString("title").contains(kw) || (b != null && b.getString("name").contains(kw))
                    || (cc != null && cc.getString("name").contains(kw)));
        }).collect(Collectors.toList());
        Comparator<JSONObject> byRec = Comparator.comparingInt(pr -> -pr.getIntValue("recommend"));
        Comparator<JSONObject> bySales = Comparator.comparingInt(pr -> -pr.getIntValue("sales"));
        Comparator<JSONObject> byPrice = Comparator.comparingDouble(pr -> skusOf(pr).stream().mapToDouble(s -> unit(s, 0)).min().orElse(0));
        if (ob == 2) l.sort(bySales);
        else if (ob == 3) l.sort(byPrice);
        else if (ob == 4) l.sort(byPrice.reversed());
        else if (ob == 1 || recommendFirst) l.sort(byRec.thenComparing(bySales));
        return l;
    }

    private Object goods(String c, String a) {
        switch (c + "/" + a) {
            case "recommend/bbslist": {
                Set<String> tags = new HashSet<>(Arrays.asList(p("tag").split(",")));
                List<JSONObject> l = posts.stream().filter(x -> x.getIntValue("deleted") == 0 && x.getIntValue("target_type") != 1
                        && (p("tag").isEmpty() || Arrays.stream(x.getString("tag").split(",")).anyMatch(tags::contains)))
                        .sorted(Comparator.comparingInt(x -> -heat(x))).collect(Collectors.toList());
                return o("bbs", page(l).stream().map(this::postView).collect(Collectors.toList()), "totalNumber", l.size());
            }
            case "product/list": case "recommend/prolist": {
                List<JSONObject> l = findProducts(c.equals("recommend"));
                return o("productList", page(l).stream().map(this::productView).collect(Collectors.toList()), "totalNumber", l.size());
            }
            case "product/detail": {
                JSONObject pr = must(products.get(toInt(any("id", "product_id", "pid"))), "商品不存在或已下架");
                List<JSONObject> rev = reviews(id(pr));
                return o("product_detail", productView(pr), "product_comments", rev.stream().limit(2).map(this::postView).collect(Collectors.toList()),
                        "comment_num", rev.size(), "is_vip", 0, "shareData", share(pr.getString("title"), pr.getString("content"),
                                baseUrl() + "web/product.html?app_action=92&target_id=" + id(pr), url(pr.getString("pic").split(",")[0])));
            }
            case "product/comments": {
                List<JSONObject> rev = reviews(toInt(any("id", "product_id", "pid")));
                return o("bbs", page(rev).stream().map(this::postView).collect(Collectors.toList()), "totalNumber", rev.size());
            }
            case "product/desire": {
                JSONObject u = me(), pr = must(products.get(pi("product_id")), "商品不存在");
                desires.add(o("uid", id(u), "product_id", id(pr), "attr_id", pi("attr_id"), "add_time", now()));
                return "提交成功";
            }
            case "brands/list": return o("brandList", page(brands).stream().map(this::brandItem).collect(Collectors.toList()), "totalNumber", brands.size());
            case "brands/detail": return o("brands", brandView(must(find(brands, "id", pi("id")), "品牌不存在")));
            default: throw new Fail("40004", "接口不存在: " + c + "/" + a);
        }
    }

    private List<JSONObject> reviews(int productId) {
        return posts.stream().filter(b -> b.getIntValue("target_type") == 1 && b.getIntValue("target_id") == productId)
                .sorted(Comparator.comparingInt(b -> -id(b))).collect(Collectors.toList());
    }

    private JSONObject share(String title, String content, String url, String icon) {
        return o("title", title, "url", url, "go_destory", 0, "back_reload", 0, "refreshable", 0, "share_type", 1, "share_url", url,
                "share_mp_url", "", "share_title", title, "share_content", content, "share_icon", icon, "action_title", "SHARE", "action_url", "");
    }

    private List<Integer> members(JSONObject g) {
        List<Integer> l = new ArrayList<>();
        for (JSONObject o : orders)
            if (o.getIntValue("group_id") == id(g) && o.getIntValue("status") >= 2) l.add(o.getIntValue("uid"));
        return l;
    }

    /** 1 open, 2 done, 3 failed; a group past its deadline without enough members fails and its paid orders are refunded. */
    private int groupStatus(JSONObject g) {
        if (g.getIntValue("status") == 1 && members(g).size() >= g.getIntValue("num")) g.put("status", 2);
        if (g.getIntValue("status") == 1 && ms(g.getString("end_dt")) < System.currentTimeMillis()) {
            g.put("status", 3);
            // Refunding here only flags the order, setting tuikuan_status 4 and a message; no
            // money goes back, since no real payment was ever taken.
            for (JSONObject o : orders)
                if (o.getIntValue("group_id") == id(g) && o.getIntValue("status") == 2) { o.put("tuikuan_status", 4); o.put("closemsg", "拼团未成功，已退款"); }
        }
        return g.getIntValue("status");
    }

    private JSONObject groupView(JSONObject g) {
        JSONObject leader = users.get(g.getIntValue("uid")), pr = products.get(g.getIntValue("product_id")), s = skus.get(g.getIntValue("sku_id"));
        int st = groupStatus(g);
        return o("id", id(g), "uid", id(leader), "nickname", leader.getString("nickname"), "m_pic", url(leader.getString("pic")), "pic", url(leader.getString("pic")),
                "pid", id(pr), "title", pr.getString("title"), "p_pic", urls(pr.getString("pic")), "group_price", fmt(s.getDoubleValue("group_price")),
                "max_price", fmt(s.getDoubleValue("price")), "min_price", fmt(s.getDoubleValue("group_price")), "num", g.getIntValue("num"),
                "current_num", members(g).size(), "end_dt", g.getString("end_dt"), "disabled", st == 1 ? 0 : 1, "status", st);
    }

    // ---------------------------------------------------------------- cart

    private Object cart(String a) {
        JSONObject u = me();
        int uid = id(u);
        List<JSONObject> mine = mine(carts, uid);
        switch (a) {
            case "add": {
                JSONObject s = must(skus.get(pi("attributeclass_id")), "请选择商品规格");
                if (s.getIntValue("product_id") != pi("product_id") && pi("product_id") > 0) throw fail("商品规格不存在");
                JSONObject line = mine.stream().filter(l -> l.getIntValue("sku_id") == id(s)).findFirst().orElse(null);
                int n = Math.max(1, pi("p_count")) + (line == null ? 0 : line.getIntValue("p_count"));
                checkQty(s, n);
                if (line == null) carts.add(0, o("id", ++seq, "uid", uid, "sku_id", id(s), "p_count", n, "is_selected", 1));
                else line.put("p_count", n);
                return "已加入购物车";
            }
            case "addmul": {
                JSONObject o = myOrder(u, p("orderId"));
                for (JSONObject i : list(o, "items")) {
                    JSONObject line = mine.stream().filter(l -> l.getIntValue("sku_id") == i.getIntValue("attributeclass_id")).findFirst().orElse(null);
                    if (line == null) carts.add(0, o("id", ++seq, "uid", uid, "sku_id", i.getIntValue("attributeclass_id"), "p_count", i.getIntValue("quantity"), "is_selected", 1));
                    else line.put("p_count", line.getIntValue("p_count") + i.getIntValue("quantity"));
                }
                return "已加入购物车";
            }
            case "list": return o("PList", mine.stream().map(l -> cartLine(skus.get(l.getIntValue("sku_id")), l.getIntValue("p_count"), 0, l)).collect(Collectors.toList()));
            case "count": return o("totalNumber", mine.stream().mapToInt(l -> l.getIntValue("p_count")).sum());
            case "update": {
                JSONObject line = must(find(mine, "id", pi("shopping_cart_id")), "购物车商品不存在");
                if (pi("attributeclass_id") > 0) line.put("sku_id", must(skus.get(pi("attributeclass_id")), "商品规格不存在").getIntValue("id"));
                int n = Math.max(1, pi("p_count"));
                checkQty(skus.get(line.getIntValue("sku_id")), n);
                line.put("p_count", n);
                return "修改成功";
            }
            case "select": {
                JSONObject line = must(find(mine, "id", toInt(any("sid", "shopping_cart_id"))), "购物车商品不存在");
                line.put("is_selected", pi("type") == 1 ? 1 : 0);
                return "ok";
            }
            case "del": {
                Set<Integer> ids = new HashSet<>();
                for (String s : any("shopping_cart_id", "sid", "id", "ids").split(",")) ids.add(toInt(s));
                if (!carts.removeIf(l -> l.getIntValue("uid") == uid && ids.contains(id(l)))) throw fail("购物车商品不存在");
                return "删除成功";
            }
            default: throw new Fail("40004", "接口不存在: shopping_cart/" + a);
        }
    }

    private void checkQty(JSONObject s, int n) {
        JSONObject pr = products.get(s.getIntValue("product_id"));
        if (n > s.getIntValue("repertory")) throw fail(pr.getString("title") + " 库存不足");
        if (pr.getIntValue("limit_count") > 0 && n > pr.getIntValue("limit_count")) throw fail("该商品限购" + pr.getIntValue("limit_count") + "件");
    }

    private JSONObject cartLine(JSONObject s, int qty, int type, JSONObject line) {
        JSONObject pr = products.get(s.getIntValue("product_id"));
        String pic = url(pr.getString("pic").split(",")[0]);
        return o("shopping_cart_id", line == null ? 0 : id(line), "product_id", id(pr), "a_id", id(s), "product_title", pr.getString("title"),
                "title", pr.getString("title"), "a_title", s.getString("a_title"), "pic", pic, "apic", pic, "p_count", qty, "buy_count", qty,
                "price", s.getDoubleValue("price"), "buy_price", s.getDoubleValue("buy_price"), "limit_price", s.getDoubleValue("limit_price"),
                "limit_time", pr.getString("limit_time"), "group_price", s.getDoubleValue("group_price"), "type", type,
                "is_selected", line == null ? 1 : line.getIntValue("is_selected"), "disable", s.getIntValue("repertory") <= 0 ? 1 : 0,
                "is_favored", favored(0, id(pr)) ? 1 : 0, "repertory", s.getIntValue("repertory"), "limit_count", pr.getIntValue("limit_count"),
                "tags", pr.getJSONArray("tags"), "cash_return", s.getDoubleValue("cash_return"), "give_fish_ball", s.getIntValue("give_fish_ball"),
                "freight", pr.getDoubleValue("freight"), "group_limit_count", pr.getIntValue("group_limit_count"), "lijian", s.getDoubleValue("lijian"),
                "discount", r2(s.getDoubleValue("price") - unit(s, type)), "content", pr.getString("content"));
    }

    // ---------------------------------------------------------------- orders, groups, payment

    /** Prices a basket: attrIds "sku|qty,sku|qty"; couponId 0 picks the best coupon, below 0 none. */
    private JSONObject quote(JSONObject u, String attrIds, int type, int couponId, double useBean, double usePack) {
        List<JSONObject> items = new ArrayList<>();
        for (String part : attrIds.split(",")) {
            if (part.trim().isEmpty()) continue;
            String[] kv = part.split("\\|");
            JSONObject s = must(skus.get(toInt(kv[0])), "商品规格不存在");
            items.add(o("sku", s, "qty", Math.max(1, kv.length > 1 ? toInt(kv[1]) : 1), "unit", unit(s, type)));
        }
        if (items.isEmpty()) throw fail("请选择商品");
        double goods = 0, lijian = 0, disc = 0, freight = 0, back = 0;
        int balls = 0, n = 0;
        for (JSONObject i : items) {
            JSONObject s = i.getJSONObject("sku"), pr = products.get(s.getIntValue("product_id"));
            int q = i.getIntValue("qty");
            double sum = i.getDoubleValue("unit") * q, off = s.getDoubleValue("lijian") * q;
            goods += sum; lijian += off; n += q; back += s.getDoubleValue("cash_return") * q; balls += s.getIntValue("give_fish_ball") * q;
            if (pr.getIntValue("no_discount") == 0) disc += sum - off;
            freight = Math.max(freight, pr.getDoubleValue("freight"));
        }
        if (goods >= cfg.getDoubleValue("free_freight_over")) freight = 0;
        final double base = disc;
        List<JSONObject> usable = myCoupons(u, 1).stream().filter(c -> c.getDoubleValue("threshold") <= base && base > 0).collect(Collectors.toList());
        JSONObject coupon = couponId > 0 ? must(find(usable, "id", couponId), "优惠券不可用")
                : couponId == 0 ? usable.stream().max(Comparator.comparingDouble(c -> c.getDoubleValue("value"))).orElse(null) : null;
        double couponValue = coupon == null ? 0 : Math.min(coupon.getDoubleValue("value"), disc);
        int rate = cfg.getIntValue("bean_rate");
        int maxBeans = (int) Math.max(0, Math.min(u.getIntValue("fish_ball"), Math.floor((disc - couponValue) * 0.2 * rate)));
        int beans = (int) Math.min(Math.max(0, useBean), maxBeans);
        double rest = goods - lijian - couponValue - (double) beans / rate;
        double maxPack = r2(Math.max(0, Math.min(u.getDoubleValue("red_package"), rest))), pack = Math.min(Math.max(0, usePack), maxPack);
        return o("items", items, "n", n, "goods", r2(goods), "lijian", r2(lijian), "coupon", coupon, "coupon_value", r2(couponValue), "coupons", usable,
                "max_beans", maxBeans, "beans", beans, "bean_value", r2((double) beans / rate), "max_pack", maxPack, "pack", r2(pack),
                "freight", freight, "pay", r2(Math.max(0, rest - pack + freight)), "cash_return", r2(back), "fishball_return", balls);
    }

    private List<JSONObject> priceRows(JSONObject q) {
        List<JSONObject> rows = new ArrayList<>();
        Object[] spec = {"商品金额", "goods", "+", "立减", "lijian", "-", "优惠券", "coupon_value", "-", "银豆抵扣", "bean_value", "-",
                "红包", "pack", "-", "运费", "freight", "+"};
        for (int i = 0; i < spec.length; i += 3) {
            double v = q.getDoubleValue((String) spec[i + 1]);
            if (v == 0 && i > 0 && i < 15) continue;
            rows.add(o("title", spec[i], "content", (spec[i + 2].equals("-") ? "-￥" : "￥") + fmt(v), "color", spec[i + 2].equals("-") ? 1 : 0, "value", v, "text", ""));
        }
        return rows;
    }

    private JSONObject preBlock(JSONObject q, int type, boolean discount) {
        List<JSONObject> lines = new ArrayList<>();
        int count = 0;
        double sub = 0;
        for (JSONObject i : list(q, "items")) {
            JSONObject s = i.getJSONObject("sku");
            if ((products.get(s.getIntValue("product_id")).getIntValue("no_discount") == 0) != discount) continue;
            lines.add(cartLine(s, i.getIntValue("qty"), type, null));
            count += i.getIntValue("qty");
            sub += i.getDoubleValue("unit") * i.getIntValue("qty");
        }
        boolean hasCoupon = q.getJSONObject("coupon") != null;
        return o("sub_count", count, "pList", lines, "subtotal", r2(sub), "title", discount ? "可用优惠" : "不参与优惠", "tag", discount ? "" : "特价",
                "tips", discount ? "" : "以下商品不参与优惠券和银豆抵扣", "coupon_text", !discount ? "" : hasCoupon ? "已减" + fmt(q.getDoubleValue("coupon_value")) + "元"
                        : q.getJSONArray("coupons").isEmpty() ? "暂无可用优惠券" : "不使用优惠券", "jump_type", hasCoupon ? 1 : 2,
                "jump_text", hasCoupon ? "再逛逛" : "去领券", "is_show_title", discount);
    }

    private Object order(String c, String a) {
        if (c.equals("group") && !a.equals("add")) return groupInfo(a);
        JSONObject u = me();
        int uid = id(u);
        switch (c + "/" + a) {
            case "order/preadd2": {
                int type = pi("type");
                JSONObject q = quote(u, p("attrIds"), type, pi("coupon_id"), pd("use_bean"), pd("use_package"));
                int rate = cfg.getIntValue("bean_rate"), maxBeans = q.getIntValue("max_beans");
                double maxPack = q.getDoubleValue("max_pack");
                return o("blockTotal", o("payTotal", q.getDoubleValue("pay"), "pNum", q.getIntValue("n")),
                        "blockReturn", q.getDoubleValue("cash_return") > 0 ? o("title", "确认收货后返金豆", "value", q.getDoubleValue("cash_return"),
                                "content", fmt(q.getDoubleValue("cash_return")), "text", "", "color", 1) : null,
                        "blockCalculate", priceRows(q), "blockShouldDiscount", preBlock(q, type, true), "blockNoDiscount", preBlock(q, type, false),
                        "blockDiscount", o("beansArray", o("value", maxBeans, "text", maxBeans > 0 ? "可用" + maxBeans + "银豆抵扣" + fmt((double) maxBeans / rate) + "元" : "银豆不足，不可抵扣", "title", "银豆"),
                                "redPackArray", o("value", maxPack, "text", maxPack > 0 ? "可用红包" + fmt(maxPack) + "元" : "暂无可用红包", "title", "红包")),
                        "couponList", list(q, "coupons").stream().map(this::couponView).collect(Collectors.toList()),
                        "coupon_id", q.getJSONObject("coupon") == null ? 0 : id(q.getJSONObject("coupon")), "freeprice", q.getDoubleValue("freight"),
                        "is_weifahuo", mine(orders, uid).stream().filter(o -> o.getIntValue("status") == 2).count(),
                        "is_weizhifu", mine(orders, uid).stream().filter(o -> { expire(o); return o.getIntValue("status") == 1 && o.getIntValue("del") == 0; }).count());
            }
            case "order/add2": {
                JSONObject addr = must(find(mine(addresses, uid), "id", pi("address_id")), "请选择收货地址");
                String attrIds = p("attrIds").isEmpty() ? p("product_json") : p("attrIds");
                JSONObject q = quote(u, attrIds, 0, pi("coupon_id"), pd("use_bean"), pd("use_package"));
                JSONObject o = makeOrder(u, q, 0, addr.getString("name"), addr.getString("mobile"), addr.getString("address"), 0);
                Set<Integer> bought = list(q, "items").stream().map(i -> id(i.getJSONObject("sku"))).collect(Collectors.toSet());
                carts.removeIf(l -> l.getIntValue("uid") == uid && bought.contains(l.getIntValue("sku_id")));
                return o("orderid", o.getString("orderId"), "is_payed", o.getIntValue("status") >= 2 ? 1 : 0);
            }
            case "group/add": {
                int type = pi("type"), num = Math.max(1, pi("num"));
                JSONObject pr = must(products.get(pi("product_id")), "商品不存在"), s = must(skus.get(pi("attr_id")), "请选择商品规格");
                if (pr.getIntValue("is_group") == 0 || s.getIntValue("product_id") != id(pr)) throw fail("该商品不支持拼团");
                if (pr.getIntValue("group_limit_count") > 0 && num > pr.getIntValue("group_limit_count")) throw fail("拼团限购" + pr.getIntValue("group_limit_count") + "件");
                if (p("address").isEmpty()) throw fail("请选择收货地址");
                JSONObject g;
                if (type == 2) {
                    g = must(find(groups, "id", pi("group_id")), "拼团不存在");
                    if (groupStatus(g) != 1) throw fail("该团已结束");
                    if (members(g).contains(uid)) throw fail("您已参加该团");
                } else {
                    g = o("id", ++seq, "product_id", id(pr), "sku_id", id(s), "uid", uid, "num", Math.max(2, pr.getIntValue("group_num")),
                            "end_dt", time(System.currentTimeMillis() + pr.getIntValue("group_hours") * 3600_000L), "status", 1);
                    groups.add(0, g);
                }
                JSONObject q = quote(u, id(s) + "|" + num, Math.max(1, type), pi("coupon_id"), pd("cost_totall_ball"), 0);
                JSONObject o = makeOrder(u, q, Math.max(1, type), p("address_name"), p("address_mobile"), p("address"), id(g));
                return o("orderid", o.getString("orderId"), "group_id", id(g), "is_payed", o.getIntValue("status") >= 2 ? 1 : 0);
            }
            case "order/count": {
                List<JSONObject> l = mine(orders, uid).stream().filter(o -> { expire(o); return o.getIntValue("del") == 0; }).collect(Collectors.toList());
                return o("weifukuan", tab(l, 10, 0).size(), "daichengtuan", tab(l, 1, 0).size(), "yifukuan", tab(l, 2, 1).size(),
                        "daishouhuo", tab(l, 2, 2).size(), "daipingjia", tab(l, 3, 0).size(), "yiwancheng", l.stream().filter(o -> o.getIntValue("status") == 4).count());
            }
            case "order/list": {
                List<JSONObject> l = mine(orders, uid).stream().filter(o -> { expire(o); return o.getIntValue("del") < 2; }).collect(Collectors.toList());
                return o("orderList", page(tab(l, pi("status"), pi("type"))).stream().map(this::orderView).collect(Collectors.toList()));
            }
            case "order/detail": {
                JSONObject o = myOrder(u, p("orderId"));
                JSONObject v = orderView(o);
                List<JSONObject> rows = priceRows(o);
                rows.add(o("title", "实付款", "content", "￥" + fmt(o.getDoubleValue("pay")), "color", 1));
                rows.add(o("title", "订单编号", "content", o.getString("orderId"), "color", 0));
                rows.add(o("title", "下单时间", "content", o.getString("add_time"), "color", 0));
                JSONObject g = find(groups, "id", o.getIntValue("group_id"));
                return o("order", v, "plist", v.get("order_detail"), "json_list", rows, "userList", g == null ? new ArrayList<>() : memberList(g));
            }
            case "order/payed": {
                JSONObject o = myOrder(u, p("orderId"));
                return o("order", orderView(o), "where", "order:" + o.getString("orderId"),
                        "shareData", share(cfg.getString("share_order_redpack_title"), cfg.getString("share_order_redpack_content"),
                                baseUrl() + "web/order_share.html?target_id=" + o.getString("orderId"), url("files/redpack.png")));
            }
            case "order/del": {
                JSONObject o = myOrder(u, p("orderId"));
                expire(o);
                if (o.getIntValue("status") == 1 && o.getIntValue("del") == 0) { cancel(o, "用户取消"); return "订单已取消"; }
                if (o.getIntValue("del") == 1 || o.getIntValue("status") == 4) { o.put("del", 2); return "订单已删除"; }
                throw fail("当前订单不能删除");
            }
            case "order/update": {
                JSONObject o = myOrder(u, p("orderId"));
                if (o.getIntValue("status") != 3) throw fail("订单未发货");
                o.put("status", 4); o.put("support_time", now());
                if (o.getDoubleValue("cash_return") > 0) addMoney(u, o.getDoubleValue("cash_return"), "订单" + o.getString("orderId") + "返现");
                if (o.getIntValue("fishball_return") > 0) addBeans(u, o.getIntValue("fishball_return"), "订单" + o.getString("orderId") + "赠送");
                return "已确认收货";
            }
            case "order/tuikuan": {
                JSONObject o = myOrder(u, p("orderId"));
                if (o.getIntValue("status") != 2 || o.getIntValue("tuikuan_status") > 0) throw fail("当前订单不能申请退款");
                o.put("tuikuan_status", 1); o.put("closemsg", p("closemsg"));
                return "退款申请已提交";
            }
            case "order/tuihuo": {
                JSONObject o = myOrder(u, p("orderId"));
                int ts = o.getIntValue("tuihuo_status");
                if (pi("status") == 2) {
                    if (ts != 1 && ts != 3) throw fail("当前订单不能寄回商品");
                    if (p("tuihuo_freecode").isEmpty()) throw fail("请填写快递单号");
                    o.put("tuihuo_status", 4); o.put("tuihuo_express_company", p("tuihuo_express_company")); o.put("tuihuo_freecode", p("tuihuo_freecode"));
                    return "已提交退货物流";
                }
                if (o.getIntValue("status") < 3 || ts > 0) throw fail("当前订单不能申请退货");
                o.put("tuihuo_status", 1); o.put("closemsg", p("closemsg"));
                return "退货申请已提交";
            }
            case "ordershare/getredpacket": {
                JSONObject o = myOrder(u, p("orderId"));
                if (o.getIntValue("status") < 2) throw fail("订单未支付");
                if (o.getIntValue("is_redpack") > 0) throw fail("红包已领取");
                double amount = r2(Math.max(0.01, o.getDoubleValue("pay") * 0.05));
                o.put("is_redpack", 1);
                u.put("red_package", r2(u.getDoubleValue("red_package") + amount));
                notify(uid, 6, 0, "获得红包", "订单" + o.getString("orderId") + "分享红包" + fmt(amount) + "元", o("target_type", 0));
                return "获得红包" + fmt(amount) + "元";
            }
            case "wechatpay/app": case "alipay/app": {
                String no = p("order_id");
                int type = pi("type");
                JSONObject o = type == 1 ? find(aorders, "orderId", no) : type == 3 ? find(tickets, "ticket_no", no) : find(orders, "orderId", no);
                if (o == null || o.getIntValue("uid") != uid) throw fail("订单不存在");
                boolean paid = type == 3 ? o.getIntValue("paid") > 0 : o.getIntValue("status") >= 2;
                if (paid) throw new Fail("40001", "订单已支付");
                if (type == 2) { expire(o); if (o.getIntValue("del") > 0) throw fail("订单已取消"); }
                double amount = type == 1 ? o.getDoubleValue("amount") : type == 3 ? find(races, "id", o.getIntValue("race_id")).getDoubleValue("race_price") : o.getDoubleValue("pay");
                // No prepay order is opened with WeChat Pay or Alipay. The nonce, timestamp and
                // sign are made here from local values with MD5, not the payment service's
                // signature, so an order only counts as paid through markPaid. total_fee is in
                // fen: 12.5 yuan gives 1250.
                String nonce = md5(no + System.nanoTime()).substring(0, 16), ts = String.valueOf(System.currentTimeMillis() / 1000);
                if (c.equals("wechatpay"))
                    return o("appid", "wx0000000000000000", "partnerid", "stand-in" + no, "prepayid", "wx" + no, "noncestr", nonce, "timestamp", ts,
                            "package", "Sign=WXPay", "paySign", md5(no + nonce + ts + amount).toUpperCase(), "total_fee", Math.round(amount * 100));
                String biz = o("out_trade_no", no, "total_amount", fmt2(amount), "subject", "飞鱼订单" + no, "product_code", "QUICK_MSECURITY_PAY").toJSONString();
                return "app_id=stand-in-" + no + "&biz_content=" + enc(biz) + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                        + enc(now()) + "&version=1.0&sign=" + md5(no + biz);
            }
            default: throw new Fail("40004", "接口不存在: " + c + "/" + a);
        }
    }

    private Object groupInfo(String a) {
        switch (a) {
            case "list": {
                int pid = toInt(any("pid", "product_id", "id"));
                List<JSONObject> open = groups.stream().filter(g -> g.getIntValue("product_id") == pid && groupStatus(g) == 1 && members(g).size() > 0).collect(Collectors.toList());
                return o("groupList", page(open).stream().map(this::groupView).collect(Collectors.toList()), "totalNumber", open.size(),
                        "succeed_num", groups.stream().filter(g -> g.getIntValue("product_id") == pid && groupStatus(g) == 2).count());
            }
            case "detail": {
                JSONObject g = must(find(groups, "id", toInt(any("id", "group_id"))), "拼团不存在");
                return o("groupDetail", groupView(g), "memberList", memberList(g));
            }
            default: throw new Fail("40004", "接口不存在: group/" + a);
        }
    }

    private List<JSONObject> memberList(JSONObject g) {
        return members(g).stream().map(i -> o("nickname", users.get(i).getString("nickname"), "pic", url(users.get(i).getString("pic")))).collect(Collectors.toList());
    }

    /** The order list tabs: 10 unpaid, 1 group pending, 2/1 to ship, 2/2 shipped, 3 to review, 4/1 after-sales, 4/2 (and others) all. */
    private List<JSONObject> tab(List<JSONObject> l, int status, int type) {
        Predicate<JSONObject> f;
        Predicate<JSONObject> pending = o -> o.getIntValue("status") == 2 && o.getIntValue("group_id") > 0 && groupStatus(find(groups, "id", o.getIntValue("group_id"))) == 1;
        if (status == 10) f = o -> o.getIntValue("status") == 1 && o.getIntValue("del") == 0;
        else if (status == 1) f = pending;
        else if (status == 2 && type == 1) f = o -> o.getIntValue("status") == 2 && o.getIntValue("del") == 0 && !pending.test(o) && o.getIntValue("tuikuan_status") == 0;
        else if (status == 2 && type == 2) f = o -> o.getIntValue("status") == 3;
        else if (status == 3) f = o -> o.getIntValue("status") == 4 && o.getIntValue("is_comment") == 0;
        else if (status == 4 && type == 1) f = o -> o.getIntValue("tuikuan_status") > 0 || o.getIntValue("tuihuo_status") > 0;
        else f = o -> true;
        return l.stream().filter(f).collect(Collectors.toList());
    }

    private JSONObject makeOrder(JSONObject u, JSONObject q, int type, String name, String mobile, String address, int groupId) {
        for (JSONObject i : list(q, "items")) checkQty(i.getJSONObject("sku"), i.getIntValue("qty"));
        String no = orderNo();
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject i : list(q, "items")) {
            JSONObject s = i.getJSONObject("sku"), pr = products.get(s.getIntValue("product_id"));
            s.put("repertory", s.getIntValue("repertory") - i.getIntValue("qty"));
            items.add(o("order_detail_id", ++seq, "orderId", no, "product_id", id(pr), "attributeclass_id", id(s), "img", pr.getString("pic").split(",")[0],
                    "title", pr.getString("title"), "a_title", s.getString("a_title"), "price", s.getDoubleValue("price"),
                    "discountprice", i.getDoubleValue("unit"), "quantity", i.getIntValue("qty"), "is_comment", 0, "content", ""));
        }
        JSONObject coupon = q.getJSONObject("coupon");
        if (coupon != null) coupon.put("status", 2);
        if (q.getIntValue("beans") > 0) addBeans(u, -q.getIntValue("beans"), "订单" + no + "抵扣");
        u.put("red_package", r2(u.getDoubleValue("red_package") - q.getDoubleValue("pack")));
        JSONObject o = o("id", ++seq, "orderId", no, "uid", id(u), "type", type, "status", 1, "del", 0, "group_id", groupId,
                "address_name", name, "buyer_mobile", mobile, "address", address, "note", p("note"), "add_time", now(), "items", items,
                "coupon_id", coupon == null ? 0 : id(coupon), "express_company", "", "freecode", "", "support_time", "", "closemsg", "",
                "is_comment", 0, "is_redpack", 0, "tuikuan_status", 0, "tuihuo_status", 0);
        for (String k : new String[]{"goods", "lijian", "coupon_value", "beans", "bean_value", "pack", "freight", "pay", "cash_return", "fishball_return"}) o.put(k, q.get(k));
        orders.add(0, o);
        return o;
    }

    private void paid(JSONObject o) {
        JSONObject u = users.get(o.getIntValue("uid"));
        o.put("status", 2); o.put("pay_time", now());
        for (JSONObject i : list(o, "items")) {
            JSONObject pr = products.get(i.getIntValue("product_id"));
            pr.put("sales", pr.getIntValue("sales") + i.getIntValue("quantity"));
        }
        JSONObject g = find(groups, "id", o.getIntValue("group_id"));
        if (g != null) groupStatus(g);
        bump(u, "order");
        notify(id(u), 6, 0, "支付成功", "订单" + o.getString("orderId") + "已支付￥" + fmt(o.getDoubleValue("pay")), o("target_type", 0));
    }

    private void expire(JSONObject o) {
        if (o.getIntValue("status") == 1 && o.getIntValue("del") == 0
                && ms(o.getString("add_time")) + cfg.getIntValue("pay_expire_time") * 60_000L < System.currentTimeMillis()) cancel(o, "超时未支付，订单已关闭");
    }

    private void cancel(JSONObject o, String why) {
        JSONObject u = users.get(o.getIntValue("uid"));
        o.put("del", 1); o.put("closemsg", why);
        for (JSONObject i : list(o, "items")) {
            JSONObject s = skus.get(i.getIntValue("attributeclass_id"));
            s.put("repertory", s.getIntValue("repertory") + i.getIntValue("quantity"));
        }
        JSONObject c = find(coupons, "id", o.getIntValue("coupon_id"));
        if (c != null) c.put("status", 1);
        if (o.getIntValue("beans") > 0) addBeans(u, o.getIntValue("beans"), "订单" + o.getString("orderId") + "取消退回");
        u.put("red_package", r2(u.getDoubleValue("red_package") + o.getDoubleValue("pack")));
    }

    private JSONObject myOrder(JSONObject u, String no) {
        JSONObject o = find(orders, "orderId", no);
        if (o == null || o.getIntValue("uid") != id(u) || o.getIntValue("del") > 1) throw fail("订单不存在");
        return o;
    }

    private JSONObject orderView(JSONObject o) {
        expire(o);
        JSONObject g = find(groups, "id", o.getIntValue("group_id"));
        List<JSONObject> items = list(o, "items").stream().map(i -> { JSONObject v = new JSONObject(true); v.putAll(i); v.put("img", url(i.getString("img"))); return v; })
                .collect(Collectors.toList());
        int qty = items.stream().mapToInt(i -> i.getIntValue("quantity")).sum();
        JSONObject v = copy(o, "id", "orderId", "status", "del", "group_id", "address_name", "buyer_mobile", "address", "note", "express_company", "freecode",
                "add_time", "cash_return", "fishball_return", "is_comment", "is_redpack", "tuikuan_status", "tuihuo_status", "closemsg", "support_time");
        v.putAll(o("group_status", g == null ? 0 : groupStatus(g), "num", g == null ? qty : g.getIntValue("num"), "current_num", g == null ? 0 : members(g).size(),
                "end_dt", g == null ? "" : g.getString("end_dt"), "totalNum", qty, "userName", o.getString("address_name"),
                "order_sumPrice", o.getDoubleValue("pay"), "freeprice", o.getDoubleValue("freight"), "cash_payed", o.getDoubleValue("pay"),
                "cash_lijian", o.getDoubleValue("lijian"), "order_lijian", o.getDoubleValue("lijian"), "coupon_value", o.getDoubleValue("coupon_value"),
                "fish_ball_payed", o.getIntValue("beans"), "return_gold", o.getDoubleValue("cash_return"), "return_silver", o.getIntValue("fishball_return"),
                "recovery_current", 0, "recovery_total", 0, "min_price", fmt(items.stream().mapToDouble(i -> i.getDoubleValue("discountprice")).min().orElse(0)),
                "order_detail", items, "combinedList", new ArrayList<>()));
        return v;
    }

    // ---------------------------------------------------------------- addresses

    private Object address(String a) {
        JSONObject u = me();
        int uid = id(u);
        List<JSONObject> mine = mine(addresses, uid);
        switch (a) {
            case "list": return o("addressList", mine);
            case "add": case "update": {
                if (p("name").isEmpty() || p("address").isEmpty()) throw fail("请填写收货人和地址");
                if (!p("mobile").matches("1\\d{10}")) throw fail("手机号格式不正确");
                JSONObject ad = a.equals("add") ? o("id", ++seq, "uid", uid) : must(find(mine, "id", pi("id")), "地址不存在");
                ad.put("name", p("name")); ad.put("mobile", p("mobile")); ad.put("address", p("address"));
                boolean def = pi("isdefault") > 0 || mine.isEmpty() || (mine.size() == 1 && mine.get(0) == ad);
                if (def) mine.forEach(x -> x.put("isdefault", 0));
                ad.put("isdefault", def ? 1 : ad.getIntValue("isdefault"));
                if (a.equals("add")) { addresses.add(ad); return o("address", ad); }
                return "修改成功";
            }
            case "del": {
                JSONObject ad = must(find(mine, "id", pi("id")), "地址不存在");
                addresses.remove(ad);
                mine.remove(ad);
                if (ad.getIntValue("isdefault") > 0 && !mine.isEmpty()) mine.get(0).put("isdefault", 1);
                return "删除成功";
            }
            default: throw new Fail("40004", "接口不存在: address/" + a);
        }
    }

    // ---------------------------------------------------------------- community

    private JSONObject post(int id) {
        JSONObject b = find(posts, "id", id);
        return b == null || b.getIntValue("deleted") > 0 ? null : b;
    }

    private void fillPost(JSONObject b) {
        Object[] d = {"title", "", "content", "", "tag", "", "pics", "", "is_vedio", 0, "vedio", "", "address", "", "latitude", "", "longitude", "",
                "prase", 0, "hits", 0, "top", 0, "choiceness", 0, "reward_level", 0, "cash_reward", 0.0, "target_type", 0, "target_id", 0,
                "target_pic", "", "target_attr", "", "target_price", "", "orderId", "", "place_intro", "", "place_tool", "", "place_line", "",
                "place_food", "", "deleted", 0};
        for (int i = 0; i < d.length; i += 2) b.putIfAbsent((String) d[i], d[i + 1]);
    }

    private void fillComment(JSONObject c) {
        for (String k : new String[]{"fid", "fb_id"}) c.putIfAbsent(k, 0);
        c.putIfAbsent("pics", "");
    }

    private JSONObject postView(JSONObject b) {
        JSONObject v = viewer(), a = users.get(b.getIntValue("uid"));
        int id = id(b);
        boolean self = v != null && id(v) == id(a);
        JSONObject pv = copy(b, "id", "uid", "title", "content", "tag", "is_vedio", "add_time", "address", "latitude", "longitude", "prase", "hits",
                "top", "choiceness", "reward_level", "cash_reward", "target_type", "target_id", "target_attr", "target_price", "orderId",
                "place_intro", "place_tool", "place_line", "place_food");
        pv.putAll(o("bbs_id", id, "nickname", a.getString("nickname"), "pic", url(a.getString("pic")), "member_pic", url(a.getString("pic")),
                "honor_rank", rank(a), "pics", urls(b.getString("pics")), "vedio", url(b.getString("vedio")),
                "target_pic", url(b.getString("target_pic")), "is_praise", v != null && praises.contains(id(v) + ":" + id) ? 1 : 0,
                "reply", comments.stream().filter(c -> c.getIntValue("bbs_id") == id).count(), "favor_num", favorCount(id),
                "is_favor", favored(1, id) ? 1 : 0, "deleteable", self ? 1 : 0, "is_self", self ? 1 : 0, "is_followed", followed(id(a)) ? 1 : 0));
        return pv;
    }

    private JSONObject commentView(JSONObject c) {
        JSONObject a = users.get(c.getIntValue("uid")), to = users.get(c.getIntValue("fid")), pre = find(comments, "id", c.getIntValue("fb_id"));
        JSONObject v = copy(c, "id", "bbs_id", "uid", "content", "add_time", "fid");
        v.putAll(o("nickname", a.getString("nickname"), "member_pic", url(a.getString("pic")), "honor_rank", rank(a), "pics", urls(c.getString("pics")),
                "pre_content", pre == null ? "" : pre.getString("content"), "mc_name", to == null ? "" : to.getString("nickname")));
        return v;
    }

    /** type 1 image/text posts, 2 spot posts, 3 video posts; product reviews are left out. */
    private List<JSONObject> userPosts(int uid, int type) {
        return posts.stream().filter(b -> b.getIntValue("uid") == uid && b.getIntValue("deleted") == 0 && b.getIntValue("target_type") != 1
                && (type == 2 ? b.getIntValue("target_type") == 3 : b.getIntValue("target_type") != 3 && b.getIntValue("is_vedio") == (type == 3 ? 1 : 0)))
                .sorted(Comparator.comparingInt(b -> -id(b))).collect(Collectors.toList());
    }

    private int heat(JSONObject b) {
        return b.getIntValue("hits") + 5 * b.getIntValue("prase") + 10 * (int) comments.stream().filter(c -> c.getIntValue("bbs_id") == id(b)).count();
    }

    private Object bbs(String a) {
        JSONObject v = viewer();
        List<JSONObject> live = posts.stream().filter(b -> b.getIntValue("deleted") == 0 && b.getIntValue("target_type") != 1)
                .sorted(Comparator.comparingInt(b -> -id(b))).collect(Collectors.toList());
        switch (a) {
            case "list": {
                String tag = p("tag"), kw = p("keywords");
                List<JSONObject> l = live.stream().filter(b -> (pi("followed") == 0 || (v != null && follows.contains(id(v) + ":" + b.getIntValue("uid"))))
                        && (pi("choiceness") == 0 || b.getIntValue("choiceness") > 0) && (tag.isEmpty() || Arrays.asList(b.getString("tag").split(",")).contains(tag))
                        && (kw.isEmpty() || b.getString("title").contains(kw) || b.getString("content").contains(kw))).collect(Collectors.toList());
                int ob = pi("orderby");
                if (ob == 3) l.sort(Comparator.comparingInt(b -> -heat(b)));
                else if (ob != 2) l.sort(Comparator.comparingInt(b -> -b.getIntValue("top")));
                return o("bbs", page(l).stream().map(this::postView).collect(Collectors.toList()), "totalNumber", l.size());
            }
            case "detail": case "info": {
                JSONObject b = must(post(pi("id")), "帖子不存在或已删除");
                if (a.equals("detail")) b.put("hits", b.getIntValue("hits") + 1);
                JSONObject mineC = v == null ? null : comments.stream().filter(c -> c.getIntValue("bbs_id") == id(b) && c.getIntValue("uid") == id(v))
                        .max(Comparator.comparingInt(this::id)).orElse(null);
                return o("bbs_detail", postView(b), "my_new_comment", mineC == null ? null : commentView(mineC));
            }
            case "comlist": {
                int bid = toInt(any("bbsid", "bbs_id", "id"));
                return o("bbsComments", page(comments.stream().filter(c -> c.getIntValue("bbs_id") == bid).sorted(Comparator.comparingInt(c -> -id(c)))
                        .collect(Collectors.toList())).stream().map(this::commentView).collect(Collectors.toList()));
            }
            default:
        }
        JSONObject u = me();
        int uid = id(u);
        switch (a) {
            case "praise": {
                JSONObject b = must(post(pi("id")), "帖子不存在或已删除");
                if (praises.add(uid + ":" + id(b))) {
                    b.put("prase", b.getIntValue("prase") + 1);
                    JSONObject author = users.get(b.getIntValue("uid"));
                    if (author != u) author.put("honor_value", author.getIntValue("honor_value") + 1);
                    notify(b.getIntValue("uid"), 3, uid, "收到点赞", u.getString("nickname") + " 赞了你的帖子", postExtra(b));
                    bump(u, "praise");
                }
                return "点赞成功";
            }
            case "del": {
                JSONObject b = must(post(pi("id")), "帖子不存在或已删除");
                if (b.getIntValue("uid") != uid) throw fail("只能删除自己的帖子");
                b.put("deleted", 1);
                return "删除成功";
            }
            case "preadd": mute(u); return "ok";
            case "comment": {
                mute(u);
                JSONObject b = must(post(pi("bbs_id")), "帖子不存在或已删除");
                String pics = store("pics[");
                if (p("content").trim().isEmpty() && pics.isEmpty()) throw fail("评论内容不能为空");
                JSONObject pre = find(comments, "id", pi("fb_id"));
                JSONObject c = o("id", ++seq, "bbs_id", id(b), "uid", uid, "content", p("content"), "pics", pics, "add_time", now(),
                        "fid", users.containsKey(pi("fid")) ? pi("fid") : 0, "fb_id", pre == null ? 0 : id(pre));
                comments.add(c);
                JSONObject ex = postExtra(b);
                ex.put("comment_content", c.getString("content"));
                ex.put("pre_comment", pre == null ? b.getString("title") : pre.getString("content"));
                notify(b.getIntValue("uid"), 4, uid, "收到评论", u.getString("nickname") + " 评论了你的帖子", ex);
                if (c.getIntValue("fid") != b.getIntValue("uid")) notify(c.getIntValue("fid"), 4, uid, "收到回复", u.getString("nickname") + " 回复了你", ex);
                bump(u, "comment");
                return "评论成功";
            }
            case "add": case "addplace": {
                mute(u);
                if (p("content").trim().isEmpty()) throw fail("内容不能为空");
                int tt = a.equals("addplace") ? 3 : pi("target_type");
                String media = store("pics[");
                boolean video = pi("is_vedio") == 1;
                JSONObject b = o("id", ++seq, "uid", uid, "title", p("title"), "content", p("content"), "tag", a.equals("addplace") ? "钓点" : p("tag"),
                        "pics", video ? "" : media, "is_vedio", video ? 1 : 0, "vedio", video ? media.split(",")[0] : "", "add_time", now(),
                        "target_type", tt, "target_id", a.equals("addplace") ? 0 : pi("target_id"), "target_pic", p("target_pic"), "orderId", p("orderId"),
                        "address", p("address"), "latitude", p("latitude"), "longitude", p("longitude"));
                for (String k : new String[]{"place_intro", "place_tool", "place_line", "place_food"}) b.put(k, p(k));
                if (tt == 1) review(u, b);
                if (tt == 3 && !p("orderId").isEmpty()) {
                    JSONObject t = find(tickets, "ticket_no", p("orderId"));
                    if (t == null || t.getIntValue("uid") != uid) throw fail("钓票不存在");
                    if (t.getIntValue("is_commit") > 0) throw fail("已经评价过了");
                    t.put("is_commit", 1);
                }
                fillPost(b);
                posts.add(b);
                u.put("honor_value", u.getIntValue("honor_value") + 5);
                bump(u, "post");
                return "发布成功";
            }
            default: throw new Fail("40004", "接口不存在: bbs/" + a);
        }
    }

    private void review(JSONObject u, JSONObject b) {
        JSONObject o = myOrder(u, p("orderId"));
        if (o.getIntValue("status") != 4) throw fail("确认收货后才能评价");
        JSONObject item = list(o, "items").stream().filter(i -> i.getIntValue("product_id") == b.getIntValue("target_id") && i.getIntValue("is_comment") == 0)
                .findFirst().orElseThrow(() -> fail("该商品已评价"));
        item.put("is_comment", 1);
        b.put("target_attr", item.getString("a_title"));
        b.put("target_price", fmt(item.getDoubleValue("discountprice")));
        if (b.getString("target_pic").isEmpty()) b.put("target_pic", item.getString("img"));
        if (list(o, "items").stream().allMatch(i -> i.getIntValue("is_comment") > 0)) o.put("is_comment", 1);
    }

    private void mute(JSONObject u) { if (u.getIntValue("muted") > 0) throw new Fail("30009", "很抱歉，您已被禁言"); }

    private JSONObject postExtra(JSONObject b) {
        return o("bbs_id", id(b), "bbs_pics", urls(b.getString("pics")), "is_vedio", b.getIntValue("is_vedio"), "vedio", url(b.getString("vedio")),
                "target_type", 3, "target_id", String.valueOf(id(b)), "pic", url(b.getString("pics").split(",")[0]), "source_id", id(b));
    }

    // ---------------------------------------------------------------- fishing

    private long raceStart(JSONObject r) { return day0() + r.getIntValue("start_days") * 86400_000L + r.getIntValue("start_hour") * 3600_000L; }

    /** 0 signing up, 1 running, 2 ended. */
    private int raceStatus(JSONObject r) {
        long now = System.currentTimeMillis(), s = raceStart(r);
        return now < s ? 0 : now < s + r.getIntValue("race_hour") * 3600_000L ? 1 : 2;
    }

    private JSONObject spotView(JSONObject s) {
        int reviews = (int) posts.stream().filter(b -> b.getIntValue("target_type") == 3 && b.getIntValue("target_id") == id(s)).count();
        return o("id", String.valueOf(id(s)), "place_name", s.getString("place_name"), "intro", s.getString("intro"),
                "popularity", String.valueOf(s.getIntValue("popularity") + reviews * 10), "area", s.getString("area"), "city", s.getString("city"),
                "address", s.getString("address"), "price", s.getString("price"), "distance", distance(s), "longitude", s.getDoubleValue("longitude"),
                "latitude", s.getDoubleValue("latitude"), "pic_overall", url(s.getString("pic")), "pic_route", url(s.getString("pic")),
                "pics", Collections.singletonList(url(s.getString("pic"))), "tags", s.getJSONArray("tags"), "mobile", s.getString("mobile"));
    }

    private int distance(JSONObject s) {
        double lat = pd("latitude"), lng = pd("longitude");
        if (lat == 0 && lng == 0) return 0;
        double dLat = Math.toRadians(s.getDoubleValue("latitude") - lat), dLng = Math.toRadians(s.getDoubleValue("longitude") - lng);
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(s.getDoubleValue("latitude"))) * Math.pow(Math.sin(dLng / 2), 2);
        return (int) (2 * 6371000 * Math.asin(Math.sqrt(h)));
    }

    private JSONObject raceView(JSONObject r) {
        JSONObject s = find(spots, "id", r.getIntValue("place_id"));
        int st = raceStatus(r);
        long sold = tickets.stream().filter(t -> t.getIntValue("race_id") == id(r)).count();
        return o("id", String.valueOf(id(r)), "race_name", r.getString("race_name"), "place_id", String.valueOf(id(s)), "place_name", s.getString("place_name"),
                "area", s.getString("area"), "city", s.getString("city"), "start_dt", time(raceStart(r)), "race_hour", r.getIntValue("race_hour"),
                "rank_num", r.getIntValue("rank_num"), "pic_overall", url(s.getString("pic")), "race_price", r.getString("race_price"), "m_status", st,
                "status", st, "fish_type_str", r.getString("fish_type_str"), "seat_assignment_str", r.getString("seat_assignment_str"),
                "view_num", r.getIntValue("view_num"), "book_complete", sold >= r.getIntValue("seats") ? 1 : 0, "distance", distance(s),
                "is_commit", 0, "ticket_no", "", "refund_status", 0, "fish_weight", 0);
    }

    /** A ticket is a race seen by its holder: m_status 0 unpaid, 1 upcoming, 2 running, 3 finished; its id is the ticket number. */
    private JSONObject ticketView(JSONObject t) {
        JSONObject r = find(races, "id", t.getIntValue("race_id")), v = raceView(r);
        v.putAll(o("id", t.getString("ticket_no"), "ticket_no", t.getString("ticket_no"), "m_status", t.getIntValue("paid") == 0 ? 0 : 1 + raceStatus(r),
                "is_commit", t.getIntValue("is_commit"), "refund_status", t.getIntValue("refund_status"), "fish_weight", t.getIntValue("fish_weight")));
        return v;
    }

    private Object fishing(String a) {
        JSONObject v = viewer();
        switch (a) {
            case "place_list": {
                String city = p("city").replace("市", ""), kw = p("keywords");
                List<JSONObject> l = spots.stream().filter(s -> (city.isEmpty() || s.getString("city").replace("市", "").equals(city))
                        && (pi("isRecommend") == 0 || s.getIntValue("recommend") > 0)
                        && (kw.isEmpty() || s.getString("place_name").contains(kw) || s.getString("intro").contains(kw) || s.getString("address").contains(kw)))
                        .map(this::spotView).collect(Collectors.toList());
                if (pi("order") == 0) l.sort(Comparator.comparingInt(s -> -toInt(s.getString("popularity"))));
                else if (pi("order") == 1) l.sort(Comparator.comparingInt(s -> s.getIntValue("distance")));
                return o("fishplace", pi("isRecommend") > 0 ? l : page(l), "totalNumber", l.size());
            }
            case "place_citys": {
                List<JSONObject> all = list(seed, "cities");
                return o("cityList", all.stream().map(c -> copy(c, "city", "city_letters", "start_letter"))
                                .sorted(Comparator.comparing(c -> c.getString("city_letters"))).collect(Collectors.toList()),
                        "hotCitys", all.stream().filter(c -> c.getIntValue("hot") > 0).map(c -> copy(c, "city", "city_letters", "start_letter")).collect(Collectors.toList()));
            }
            case "weather": {
                String city = p("city").isEmpty() ? (v == null ? "杭州" : v.getString("city")) : p("city");
                // No weather service is asked: the figures come from the hash of the city name
                // plus today's date, so a city keeps one forecast all day. A hash of 40 gives a
                // low of 15, a high of 15 + 4 + 5 = 24 and sky index 2.
                int h = Math.abs((city + LocalDate.now()).hashCode());
                String[] sky = {"晴", "多云", "阴", "小雨"};
                int lo = 5 + h % 15, k = (h / 15) % 4;
                return o("tempture", lo + "~" + (lo + 4 + h % 7) + "℃", "remark1", city + " " + sky[k], "remark2", k == 3 ? "有雨，注意安全" : "气压平稳，适宜垂钓");
            }
            case "race_page_header": {
                List<JSONObject> days = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    LocalDate d = LocalDate.now().plusDays(i);
                    days.add(o("date", d.toString(), "week", i == 0 ? "今天" : WEEK[d.getDayOfWeek().getValue() - 1], "day", d.getDayOfMonth()));
                }
                return days;
            }
            case "race_page_list": {
                String date = p("date").isEmpty() ? LocalDate.now().toString() : p("date");
                List<JSONObject> l = races.stream().map(this::raceView).filter(r -> r.getString("start_dt").startsWith(date))
                        .sorted(Comparator.comparingInt(r -> r.getIntValue("distance"))).collect(Collectors.toList());
                return o("raceList", page(l), "totalNumber", l.size());
            }
            case "ticket_statistics": {
                if (v == null) return o("num", -1, "ticket", null);
                List<JSONObject> l = mine(tickets, id(v)).stream().map(this::ticketView).filter(t -> t.getIntValue("m_status") == 1 || t.getIntValue("m_status") == 2)
                        .sorted(Comparator.comparing(t -> t.getString("start_dt"))).collect(Collectors.toList());
                return o("num", l.size(), "ticket", l.isEmpty() ? null : l.get(0));
            }
            case "ticket_list": {
                int uid = id(me());
                return o("ticketList", page(mine(tickets, uid)).stream().map(this::ticketView).collect(Collectors.toList()));
            }
            case "race_list": {
                int uid = id(me());
                return o("raceList", page(races.stream().filter(r -> r.getIntValue("owner") == uid).map(this::raceView)
                        .collect(Collectors.toList())));
            }
            default: throw new Fail("40004", "接口不存在: fishing/" + a);
        }
    }

    private JSONObject buyTicket(JSONObject u, int raceId) {
        JSONObject r = must(find(races, "id", raceId), "比赛不存在");
        JSONObject t = tickets.stream().filter(x -> x.getIntValue("uid") == id(u) && x.getIntValue("race_id") == raceId).findFirst().orElse(null);
        if (t != null) return t;
        if (raceStatus(r) != 0) throw fail("报名已截止");
        if (raceView(r).getIntValue("book_complete") > 0) throw fail("名额已满");
        t = o("uid", id(u), "race_id", raceId, "ticket_no", orderNo(), "paid", 0, "is_commit", 0, "refund_status", 0, "fish_weight", 0);
        tickets.add(0, t);
        return t;
    }

    // ---------------------------------------------------------------- notifications

    private void notify(int to, int type, int from, String title, String content, JSONObject extra) {
        if (!users.containsKey(to) || (from != 0 && to == from)) return;
        JSONObject n = o("id", ++seq, "uid", to, "type", type, "fid", from, "is_read", 0, "title", title, "content", content, "add_time", now(),
                "comment_content", "", "pre_comment", "", "target_type", 0, "target_id", "", "target_url", "", "bbs_id", 0, "bbs_pics", "",
                "is_vedio", 0, "vedio", "", "pic", "", "source_id", 0);
        if (extra != null) n.putAll(extra);
        notes.add(0, n);
    }

    private Object notices(String c, String a) {
        JSONObject u = me();
        List<JSONObject> mine = mine(notes, id(u));
        switch (c + "/" + a) {
            case "notify/center": case "notify/total": {
                int[] n = new int[7];
                for (JSONObject x : mine) if (x.getIntValue("is_read") == 0) n[x.getIntValue("type")]++;
                return o("praise_num", n[3], "comment_num", n[4], "follow_num", n[5], "account_num", n[6], "system_num", n[1],
                        "total_num", n[1] + n[3] + n[4] + n[5] + n[6], "latest_notify", mine.isEmpty() ? null : noteView(mine.get(0)));
            }
            case "notify/list": return o("notifyList", page(mine.stream().filter(x -> x.getIntValue("type") == pi("type")).collect(Collectors.toList()))
                    .stream().map(this::noteView).collect(Collectors.toList()));
            case "notify/update": {
                mine.stream().filter(x -> p("type").isEmpty() || x.getIntValue("type") == pi("type")).forEach(x -> x.put("is_read", 1));
                return "ok";
            }
            case "message/new": {
                String[] max = new String[7];
                for (int t : new int[]{1, 3, 6}) max[t] = String.valueOf(mine.stream().filter(x -> x.getIntValue("type") == t).mapToInt(this::id).max().orElse(0));
                return o("maxAccountId", max[6], "maxInformId", max[1], "maxPraiseId", max[3], "maxTotallId", String.valueOf(mine.stream().mapToInt(this::id).max().orElse(0)),
                        "totalNumber", mine.stream().filter(x -> x.getIntValue("is_read") == 0).count());
            }
            default: throw new Fail("40004", "接口不存在: " + c + "/" + a);
        }
    }

    private JSONObject noteView(JSONObject n) {
        JSONObject v = new JSONObject(true), actor = users.get(n.getIntValue("fid"));
        v.putAll(n);
        v.put("user_pic", actor == null ? url("files/logo.png") : url(actor.getString("pic")));
        v.put("is_followed", followed(n.getIntValue("fid")) ? 1 : 0);
        return v;
    }

    // ---------------------------------------------------------------- web pages

    private Object webConfig() {
        String t = p("url_type"), title = seed.getJSONObject("web").getString(t);
        if (title == null) throw fail("页面不存在");
        String url = baseUrl() + "web/" + t + ".html" + (p("target_id").isEmpty() ? "" : "?target_id=" + enc(p("target_id")));
        boolean share = t.equals("invite_friend") || t.equals("fishing_race_detail") || t.equals("fishing_place_detail");
        return o("title", title, "url", url, "go_destory", 0, "back_reload", t.startsWith("fishing_") ? 1 : 0, "refreshable", 1,
                "share_type", share ? 1 : 0, "share_url", url, "share_mp_url", "", "share_title", title, "share_content", cfg.getString("invit_description"),
                "share_icon", url("files/logo.png"), "action_title", share ? "SHARE" : "", "action_url", share ? baseUrl() + "web/" + t + ".html?app_action=69" : "");
    }

    private String link(String text, String query) { return "<p><a href=\"" + baseUrl() + "web/go.html?" + query + "\">" + text + "</a></p>"; }

    private static String esc(String s) { return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }

    /** A small page per url_type, computed from state; its links carry app_action codes the app's WebViews intercept. */
    private String page(String type, Map<String, String> q) {
        Integer uidObj = tokens.get(q.getOrDefault("token", ""));
        JSONObject u = uidObj == null ? null : users.get(uidObj);
        String tid = q.getOrDefault("target_id", ""), tok = q.getOrDefault("token", "");
        String title = seed.getJSONObject("web").getString(type);
        StringBuilder b = new StringBuilder();
        try {
            switch (type) {
                case "ticket_buy": {
                    if (u == null) { b.append(link("请先登录", "app_action=99")); break; }
                    JSONObject t = buyTicket(u, toInt(q.get("race_id")));
                    return page("fishing_paying", Map.of("token", tok, "target_id", t.getString("ticket_no")));
                }
                case "coupon_center": case "my_coupon":
                    if (u != null) for (JSONObject c : myCoupons(u, 1))
                        b.append("<p>").append(esc(c.getString("name"))).append(" ￥").append(fmt(c.getDoubleValue("value"))).append(" 满").append(fmt(c.getDoubleValue("threshold")))
                                .append("可用，").append(c.getString("overdue_dt")).append("到期</p>");
                    b.append(link("去逛逛", "app_action=95"));
                    break;
                case "my_red_package": case "red_package_intro":
                    b.append("<p>红包余额：￥").append(u == null ? "0" : fmt(u.getDoubleValue("red_package"))).append("</p>").append(link("去购物", "app_action=95"));
                    break;
                case "user_welf_center": case "vip_growth":
                    if (u != null) b.append("<p>").append(esc(honor(rank(u)).getString("title"))).append("，荣誉值").append(u.getIntValue("honor_value"))
                            .append("，银豆").append(u.getIntValue("fish_ball")).append("，金豆").append(fmt(u.getDoubleValue("money"))).append("</p>");
                    b.append(link("我的银豆", "app_action=80")).append(link("我的金豆", "app_action=81"));
                    break;
                case "invite_friend":
                    b.append("<p>我的推荐码：").append(u == null ? "登录后可见" : u.getString("my_recommend_code")).append("</p>").append(link("分享给好友", "app_action=69"));
                    break;
                case "order_recovery": {
                    JSONObject o = u == null ? null : find(orders, "orderId", tid);
                    if (o != null && o.getIntValue("uid") == id(u))
                        b.append("<p>订单").append(tid).append(" 实付￥").append(fmt(o.getDoubleValue("pay"))).append("</p>").append(link("查看订单", "app_action=107&item_id=" + tid));
                    break;
                }
                case "fishing_place_detail": {
                    JSONObject s = find(spots, "id", toInt(tid));
                    if (s != null) {
                        JSONObject sv = spotView(s);
                        b.append("<p>").append(esc(s.getString("place_name"))).append("：").append(esc(s.getString("intro"))).append("，").append(esc(s.getString("price")))
                                .append("，人气").append(sv.getString("popularity")).append("</p>");
                        for (JSONObject r : races) if (r.getIntValue("place_id") == id(s))
                            b.append(link(esc(r.getString("race_name")), "app_action=101&url_type=fishing_race_detail&item_id=" + id(r)));
                    }
                    b.append(link("发布钓点", "app_action=85"));
                    break;
                }
                case "fishing_race_detail": case "fishing_owner_race_detail": {
                    JSONObject r = find(races, "id", toInt(tid));
                    if (r != null) {
                        JSONObject rv = raceView(r);
                        b.append("<p>").append(esc(rv.getString("race_name"))).append(" @ ").append(esc(rv.getString("place_name"))).append("，").append(rv.getString("start_dt"))
                                .append("，报名费￥").append(rv.getString("race_price")).append("</p>");
                        if (raceStatus(r) == 0 && u != null)
                            b.append("<p><a href=\"").append(baseUrl()).append("web/ticket_buy.html?race_id=").append(id(r)).append("&token=").append(enc(tok)).append("\">报名</a></p>");
                    }
                    break;
                }
                case "fishing_ticket_list": case "fishing_ticket_detail": case "fishing_paying": case "fishing_ticket_payed": {
                    if (u == null) { b.append(link("请先登录", "app_action=99")); break; }
                    for (JSONObject t : mine(tickets, id(u))) {
                        if (!type.equals("fishing_ticket_list") && !t.getString("ticket_no").equals(tid) && !String.valueOf(t.getIntValue("race_id")).equals(tid)) continue;
                        JSONObject tv = ticketView(t);
                        String no = t.getString("ticket_no");
                        b.append("<p>").append(esc(tv.getString("race_name"))).append(" 票号").append(no).append(" 状态").append(tv.getIntValue("m_status")).append("</p>");
                        if (type.equals("fishing_ticket_list")) b.append(link("查看", "app_action=101&url_type=fishing_ticket_detail&item_id=" + no));
                        else if (tv.getIntValue("m_status") == 0)
                            b.append(link("微信支付￥" + tv.getString("race_price"), "app_action=111&payment=2&type=3&orderId=" + no))
                                    .append(link("支付宝支付", "app_action=111&payment=1&type=3&orderId=" + no));
                        else if (type.equals("fishing_paying")) b.append(link("支付完成", "app_action=101&url_type=fishing_ticket_payed&item_id=" + no));
                        else if (tv.getIntValue("m_status") == 3 && t.getIntValue("is_commit") == 0)
                            b.append(link("评价钓场", "app_action=102&rid=" + tv.getString("place_id") + "&pic=" + enc(tv.getString("pic_overall"))
                                    + "&title=" + enc(tv.getString("race_name")) + "&orderId=" + no));
                    }
                    break;
                }
                case "fishing_owner_place": case "fishing_owner_races": case "fishing_race_publish":
                    if (u != null) for (JSONObject r : races) if (r.getIntValue("owner") == id(u))
                        b.append(link(esc(r.getString("race_name")), "app_action=101&url_type=fishing_owner_race_detail&item_id=" + id(r)));
                    break;
                case "fishing_weather": {
                    Map<String, String> keep = p;
                    p = new HashMap<>(Map.of("city", !tid.isEmpty() ? tid : u == null ? "" : u.getString("city")));
                    JSONObject w = (JSONObject) fishing("weather");
                    p = keep;
                    b.append("<p>").append(esc(w.getString("remark1"))).append(" ").append(w.getString("tempture")).append("，").append(esc(w.getString("remark2"))).append("</p>");
                    break;
                }
                default:
                    if (type.startsWith("link")) title = cfg.getString(type + "_title");
            }
        } catch (Fail f) {
            b.append("<p>").append(esc(f.getMessage())).append("</p>");
        }
        JSONObject first = findProducts(true).get(0);
        b.append(link("推荐：" + esc(first.getString("title")), "app_action=92&target_id=" + id(first))).append(link("搜索", "app_action=93"));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title == null ? "飞鱼" : title) + "</title></head><body><h3>"
                + esc(title == null ? "飞鱼" : title) + "</h3>" + b + "</body></html>";
    }

    // ---------------------------------------------------------------- helpers

    private static List<JSONObject> list(JSONObject o, String k) {
        JSONArray a = o.getJSONArray(k);
        List<JSONObject> l = new ArrayList<>();
        for (int i = 0; a != null && i < a.size(); i++) l.add(a.getJSONObject(i));
        return l;
    }

    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) j.put((String) kv[i], kv[i + 1]);
        return j;
    }

    private static JSONObject copy(JSONObject from, String... keys) {
        JSONObject j = new JSONObject(true);
        for (String k : keys) j.put(k, from.get(k));
        return j;
    }

    private int id(JSONObject o) { return o.getIntValue("id"); }

    private static JSONObject find(Iterable<JSONObject> l, String k, Object v) {
        for (JSONObject o : l) if (String.valueOf(o.get(k)).equals(String.valueOf(v))) return o;
        return null;
    }

    private List<JSONObject> mine(List<JSONObject> l, int uid) { return l.stream().filter(x -> x.getIntValue("uid") == uid).collect(Collectors.toList()); }

    private String unionid() { if (p("unionid").isEmpty()) throw fail("微信授权失败"); return p("unionid"); }

    private JSONObject byMobile(String m) { return m.isEmpty() ? null : find(users.values(), "mobile", m); }

    private static <T> T must(T v, String msg) { if (v == null) throw fail(msg); return v; }

    private static Fail fail(String msg) { return new Fail("40000", msg); }

    private JSONObject viewer() { Integer id = tokens.get(p("token")); return id == null ? null : users.get(id); }

    private JSONObject me() { JSONObject u = viewer(); if (u == null) throw new Fail("20008", "请先登录"); return u; }

    private String p(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }

    private String any(String... ks) { for (String k : ks) if (!p(k).isEmpty()) return p(k); return ""; }

    private int pi(String k) { return toInt(p(k)); }

    private double pd(String k) { try { return Double.parseDouble(p(k)); } catch (Exception e) { return 0; } }

    private static int toInt(String s) { try { return (int) Double.parseDouble(s.trim()); } catch (Exception e) { return 0; } }

    private <T> List<T> page(List<T> l) {
        int n = Math.max(1, pi("pageNumber")), size = pi("pageSize") > 0 ? pi("pageSize") : 10, from = Math.min(l.size(), (n - 1) * size);
        return new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
    }

    private String url(String rel) { return rel == null || rel.isEmpty() || rel.startsWith("http") ? (rel == null ? "" : rel) : baseUrl() + rel; }

    private String urls(String csv) {
        return csv == null || csv.isEmpty() ? "" : Arrays.stream(csv.split(",")).filter(s -> !s.isEmpty()).map(this::url).collect(Collectors.joining(","));
    }

    private static String time(long ms) { return LocalDateTime.ofInstant(Instant.ofEpochMilli(ms), ZoneId.systemDefault()).format(TF); }

    private static String now() { return time(System.currentTimeMillis()); }

    private static long ms(String t) {
        try { return LocalDateTime.parse(t, TF).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(); } catch (Exception e) { return 0; }
    }

    private long day0() {
        return Instant.ofEpochMilli(t0).atZone(ZoneId.systemDefault()).toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    private String orderNo() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++seq % 10000); }

    private static double r2(double v) { return Math.round(v * 100) / 100.0; }

    private static String fmt(double v) { return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(r2(v)); }

    private static String fmt2(double v) { return String.format("%.2f", v); }

    private static String tail(String s) { return s.length() <= 4 ? s : s.substring(s.length() - 4); }

    private static String enc(String s) {
        try { return URLEncoder.encode(s, "UTF-8"); } catch (Exception e) { return s; }
    }

    private static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) { throw new IllegalStateException(e); }
    }
}
