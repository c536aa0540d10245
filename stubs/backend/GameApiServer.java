// Stand-in for the app's backend (http://game-api.example/api/), which can't be had here: a small
// working server on 127.0.0.1 with its state in memory, answering the endpoints of app/api/* in the
// Result / LResult shapes that the beans read. Run it alone with
//   mvn -q compile exec:java -Dexec.mainClass=backend.GameApiServer -Dexec.args=8080
// and point the app at it with -Dapi.base.url=http://127.0.0.1:8080/api/
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class GameApiServer {
    public static final int REWARD_COIN = 500;
    public static final int COIN_PER_YUAN = 10000;
    public static final int LOGIN_EXPIRED = 1001;
    public static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** What config/get answers; a test may change it. */
    public final Map<String, Object> config = new LinkedHashMap<>();
    /** The withdraw amounts (yuan) and how many times a new user may take each. */
    public final Map<String, Integer> withdrawItems = new LinkedHashMap<>();

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, User> usersByCode = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Set<String> transIds = new HashSet<>();
    private int nextUserId = 1000;
    private int nextWithdrawId = 1;

    public static class User {
        public int id;
        public String token;
        public int coin;
        public final Map<String, Integer> timesLeft = new LinkedHashMap<>();
        public final List<Map<String, Object>> balanceRecords = new ArrayList<>();
        public final List<Map<String, Object>> withdrawRecords = new ArrayList<>();
    }

    public GameApiServer(int port) throws IOException {
        config.put("qq_num", "100000");
        config.put("qq_desc", "加入QQ群 100000，领取更多福利");
        config.put("qq_group_num", "100000");
        config.put("ad_throttle_before", 3);
        config.put("ad_throttle_after", 5);
        config.put("notice_on", "1");
        config.put("notice_text", "欢迎来到看图猜成语");
        withdrawItems.put("0.3", 1);
        withdrawItems.put("1", 3);
        withdrawItems.put("5", 5);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        GameApiServer server = new GameApiServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("backend stand-in at " + server.baseUrl());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        Object body;
        if ("auth/login".equals(path)) {
            body = login(query.get("code"));
        } else {
            String token = exchange.getRequestHeaders().getFirst("token");
            User user = token == null ? null : usersByToken.get(token);
            if (token == null || token.isEmpty()) {
                body = fail("请先登录");
            } else if (user == null) {
                Map<String, Object> expired = fail("登录已过期，请重新登录");
                expired.put("bizCode", LOGIN_EXPIRED);
                body = expired;
            } else {
                body = answer(path, query, user);
            }
        }
        byte[] bytes = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(String path, Map<String, String> query, User user) {
        switch (path) {
            case "auth/info":
                return ok(userData(user));
            case "config/get":
                Map<String, Object> configs = new LinkedHashMap<>();
                configs.put("configs", config);
                return ok(configs);
            case "ad/precheck":
                return ok(new LinkedHashMap<>());
            case "ad/check":
                return check(user, query.get("trans_id"));
            case "withdraw/info":
                return ok(withdrawInfo(user));
            case "withdraw/order":
                return withdraw(user, query.get("money"));
            case "balance/records":
                return page(user.balanceRecords, query);
            case "withdraw/records":
                return page(user.withdrawRecords, query);
            default:
                return null;
        }
    }

    private Map<String, Object> login(String code) {
        if (code == null || code.isEmpty()) {
            return fail("登录失败，缺少授权码");
        }
        User user = usersByCode.get(code);
        if (user == null) {
            user = new User();
            user.id = nextUserId++;
            user.token = UUID.randomUUID().toString();
            user.timesLeft.putAll(withdrawItems);
            usersByCode.put(code, user);
            usersByToken.put(user.token, user);
        }
        return ok(userData(user));
    }

    private Map<String, Object> userData(User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("id", user.id);
        data.put("token", user.token);
        data.put("nickname", "玩家" + user.id);
        data.put("avatar", "");
        data.put("is_real", 0);
        return data;
    }

    private Map<String, Object> check(User user, String transId) {
        if (transId == null || transId.isEmpty() || !transIds.add(transId)) {
            return fail("奖励已领取或无效");
        }
        user.coin += REWARD_COIN;
        addBalanceRecord(user, REWARD_COIN, 1, "观看视频奖励");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coin", REWARD_COIN);
        return ok(data);
    }

    private Map<String, Object> withdrawInfo(User user) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map.Entry<String, Integer> item : user.timesLeft.entrySet()) {
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("amount", item.getKey());
            dto.put("times", String.valueOf(item.getValue()));
            items.add(dto);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("coin", user.coin);
        // the coins' worth in fen
        data.put("money", user.coin * 100 / COIN_PER_YUAN);
        data.put("withdraw_items", items);
        return data;
    }

    private Map<String, Object> withdraw(User user, String money) {
        BigDecimal yuan;
        try {
            yuan = new BigDecimal(money);
        } catch (RuntimeException e) {
            return fail("提现金额无效");
        }
        String amount = null;
        for (String item : user.timesLeft.keySet()) {
            if (new BigDecimal(item).compareTo(yuan) == 0) {
                amount = item;
            }
        }
        if (amount == null) {
            return fail("提现金额无效");
        }
        if (user.timesLeft.get(amount) <= 0) {
            return fail("该档位提现次数已用完");
        }
        int coin = yuan.multiply(BigDecimal.valueOf(COIN_PER_YUAN)).intValue();
        if (user.coin < coin) {
            return fail("金币不足");
        }
        user.coin -= coin;
        user.timesLeft.put(amount, user.timesLeft.get(amount) - 1);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("id", nextWithdrawId++);
        record.put("amount", yuan.multiply(BigDecimal.valueOf(100)).intValue());
        record.put("coin", coin);
        record.put("state", 0);
        record.put("created_at", TIME.format(LocalDateTime.now()));
        record.put("state_desc", "审核中");
        record.put("desc", "提现" + amount + "元");
        user.withdrawRecords.add(0, record);
        addBalanceRecord(user, -coin, 2, "提现" + amount + "元");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("show_alert", true);
        data.put("alert", "提现申请已提交，请等待审核");
        return ok(data);
    }

    private void addBalanceRecord(User user, int amount, int bizType, String desc) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("amount", amount);
        record.put("after", user.coin);
        record.put("biz_type", bizType);
        record.put("created_at", TIME.format(LocalDateTime.now()));
        record.put("biz_desc", desc);
        user.balanceRecords.add(0, record);
    }

    private Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> query) {
        int page = Math.max(1, parseInt(query.get("page"), 1));
        int size = Math.max(1, parseInt(query.get("size"), 10));
        int from = Math.min(all.size(), (page - 1) * size);
        Map<String, Object> records = new LinkedHashMap<>();
        records.put("total", all.size());
        records.put("per_page", size);
        records.put("current_page", page);
        records.put("last_page", Math.max(1, (all.size() + size - 1) / size));
        records.put("data", new ArrayList<>(all.subList(from, Math.min(all.size(), from + size))));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("records", records);
        return ok(data);
    }

    private static int parseInt(String text, int otherwise) {
        try {
            return Integer.parseInt(text);
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> result = envelope(0, "success");
        result.put("data", data);
        return result;
    }

    private static Map<String, Object> fail(String msg) {
        return envelope(-1, msg);
    }

    private static Map<String, Object> envelope(int code, String msg) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("code", code);
        result.put("msg", msg);
        result.put("time", TIME.format(LocalDateTime.now()));
        return result;
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return query;
    }
}
