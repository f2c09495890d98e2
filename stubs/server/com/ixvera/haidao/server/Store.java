/*
 * Holds every table in one map from name to list of rows, filled from the seed file when the
 * object is constructed, and looks rows up by scanning a whole list and comparing the string form
 * of a field. Login tokens map to a user id that userByToken resolves against the users table.
 * Each SMS code is kept per mobile with its send time and is removed once checkSms accepts it. The
 * static helpers format and parse local times, read amounts as BigDecimal (unparsable values give
 * zero) and cut one page out of a list of rows.
 */
package com.ixvera.haidao.server;

/*
 * Stand-in for the app's outside HTTP API (not part of the app): the in-memory state.
 * Every top-level array of objects in seed.json becomes a table (a list of JSON objects); the
 * handlers add tables of their own (tokens, carts, orders, ...) as they go. Seed rows may carry
 * "daysAgo" (or "minutesAgo"), which is turned into a createTime relative to the start; any
 * "<key>DaysAgo" / "<key>InHours" becomes <key> as a time that far before / after the start; pits
 * carry "dayOffset" + "clock", which become a fishTime.
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.atomic.AtomicLong;

public class Store {

    public final String host;
    public final File uploadDir;
    public final JSONObject seed;
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    /** token -> user id */
    private final Map<String, String> tokens = new HashMap<>();
    /** mobile -> {event, code} of the last SMS sent to it */
    private final Map<String, String[]> smsCodes = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(100000);
    public final Random random = new SecureRandom();

    public Store(String host, File seedFile) throws IOException {
        this.host = host;
        this.uploadDir = Files.createTempDirectory("haidao-upload").toFile();
        this.seed = JSON.parseObject(new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8));
        long start = System.currentTimeMillis();
        for (String key : seed.keySet()) {
            Object v = seed.get(key);
            if (v instanceof JSONArray && (((JSONArray) v).isEmpty() || ((JSONArray) v).get(0) instanceof JSONObject)) {
                List<JSONObject> rows = new ArrayList<>();
                for (Object o : (JSONArray) v) {
                    JSONObject row = (JSONObject) o;
                    if (row.containsKey("daysAgo")) {
                        row.put("createTime", fmt(start - row.getLongValue("daysAgo") * 86400000L));
                    } else if (row.containsKey("minutesAgo")) {
                        row.put("createTime", fmt(start - row.getLongValue("minutesAgo") * 60000L));
                    }
                    for (String k : new ArrayList<>(row.keySet())) {
                        if (k.endsWith("DaysAgo")) {
                            row.put(k.substring(0, k.length() - 7), fmt(start - (long) (row.getDoubleValue(k) * 86400000L)));
                        } else if (k.endsWith("InHours")) {
                            row.put(k.substring(0, k.length() - 7), fmt(start + (long) (row.getDoubleValue(k) * 3600000L)));
                        }
                    }
                    if (row.containsKey("dayOffset")) {
                        // fishing pits: a date relative to today plus a clock time
                        row.put("fishTime", day(start + row.getLongValue("dayOffset") * 86400000L) + " " + row.getString("clock"));
                    }
                    rows.add(row);
                }
                tables.put(key, rows);
            }
        }
    }

    // ---- tables ----

    public List<JSONObject> t(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public JSONObject find(String table, String id) {
        if (id == null) {
            return null;
        }
        for (JSONObject row : t(table)) {
            if (id.equals(row.getString("id"))) {
                return row;
            }
        }
        return null;
    }

    public JSONObject get(String table, String id, String notFound) {
        JSONObject row = find(table, id);
        if (row == null) {
            throw new ApiServer.ApiException(0, notFound);
        }
        return row;
    }

    public List<JSONObject> where(String table, String key, String value) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : t(table)) {
            if (value != null && value.equals(row.getString(key))) {
                out.add(row);
            }
        }
        return out;
    }

    public JSONObject first(String table, String key, String value) {
        List<JSONObject> rows = where(table, key, value);
        return rows.isEmpty() ? null : rows.get(0);
    }

    public String newId() {
        return String.valueOf(ids.incrementAndGet());
    }

    public String newNo(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (1000 + random.nextInt(9000));
    }

    // ---- users, tokens, SMS ----

    public String login(JSONObject user) {
        String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
        tokens.put(token, user.getString("id"));
        return token;
    }

    public JSONObject userByToken(String token) {
        String id = tokens.get(token);
        return id == null ? null : find("users", id);
    }

    public void logoutAll(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** The SMS service is outside: the code is kept here and printed so a user can read it. */
    public void sendSms(String mobile, String event) {
        String code = String.valueOf(100000 + random.nextInt(900000));
        smsCodes.put(mobile, new String[]{event, code, String.valueOf(System.currentTimeMillis())});
        System.out.println("SMS " + mobile + " " + event + " " + code);
    }

    /** Checks and uses up the last code sent to mobile (valid 10 minutes); event "" matches any. */
    public void checkSms(String mobile, String event, String code) {
        String[] sent = smsCodes.get(mobile);
        if (sent == null || !sent[1].equals(code)
                || (!event.isEmpty() && !sent[0].isEmpty() && !event.equals(sent[0]))
                || System.currentTimeMillis() - Long.parseLong(sent[2]) > 600000L) {
            throw new ApiServer.ApiException(0, "验证码错误");
        }
        smsCodes.remove(mobile);
    }

    // ---- values ----

    public String pic(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path == null ? "" : path;
        }
        return host + path;
    }

    /** A comma-separated list of paths, each made absolute. */
    public String pics(String paths) {
        if (paths == null || paths.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String p : paths.split(",")) {
            if (p.trim().isEmpty()) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(pic(p.trim()));
        }
        return sb.toString();
    }

    public static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    public static String now() {
        return fmt(System.currentTimeMillis());
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    public static long parse(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (Exception e) {
            try {
                return new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(time).getTime();
            } catch (Exception e2) {
                try {
                    return new SimpleDateFormat("yyyy-MM-dd").parse(time).getTime();
                } catch (Exception e3) {
                    return 0;
                }
            }
        }
    }

    public static BigDecimal dec(Object v) {
        try {
            return new BigDecimal(String.valueOf(v).trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }

    public static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** One page of rows: {"records":[...],"total":N}; pageNo is 1-based. */
    public static JSONObject page(List<?> rows, ApiServer.Req req) {
        int pageNo = Math.max(1, req.i("pageNo", 1));
        int pageSize = req.i("pageSize", 10);
        if (pageSize <= 0) {
            pageSize = 10;
        }
        int from = Math.min(rows.size(), (pageNo - 1) * pageSize);
        int to = Math.min(rows.size(), from + pageSize);
        JSONObject out = new JSONObject(true);
        out.put("records", new ArrayList<>(rows.subList(from, to)));
        out.put("total", rows.size());
        out.put("current", pageNo);
        out.put("size", pageSize);
        return out;
    }

    /** Seed config text, e.g. rules: seed.rules[name]. */
    public String text(String group, String name) {
        JSONObject g = seed.getJSONObject(group);
        return g == null || g.getString(name) == null ? "" : g.getString(name);
    }

    /** Static HTML pages served under /h5/. */
    public String page(String name) {
        JSONObject pages = seed.getJSONObject("pages");
        try {
            name = java.net.URLDecoder.decode(name, "UTF-8");
        } catch (Exception ignored) {
        }
        return pages == null ? null : pages.getString(name);
    }
}
