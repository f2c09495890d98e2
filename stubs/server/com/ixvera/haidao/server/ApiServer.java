package com.ixvera.haidao.server;

/*
 * Stand-in for the app's outside HTTP API (not part of the app). A small JDK HTTP server that
 * answers the paths the app calls under ".../api/v1/" with the envelope
 * {"code":1,"msg":"...","data":...}, from the in-memory state kept by Store.
 * This file holds the plumbing: binding, routing, request params, auth, the envelope and the
 * few static files (generated placeholder images, uploads, the banner's h5 page).
 */

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class ApiServer {

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** An error answer: code 0 (or 401, -2) with a message. */
    public static class ApiException extends RuntimeException {
        public final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success answer whose msg is not the default "success". */
    public static class Reply {
        final String msg;
        final Object data;

        public Reply(String msg, Object data) {
            this.msg = msg;
            this.data = data;
        }
    }

    public static class Upload {
        public String field;
        public String fileName;
        public byte[] bytes;
    }

    /** One request: params from the query, form, multipart or JSON body, plus the token user. */
    public static class Req {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final List<Upload> files = new ArrayList<>();
        String token;
        Store store;

        public String p(String key) {
            String v = params.get(key);
            return v == null ? "" : v.trim();
        }

        public boolean has(String key) {
            String v = p(key);
            return !v.isEmpty() && !"null".equals(v) && !"undefined".equals(v);
        }

        public int i(String key, int def) {
            try {
                return (int) Double.parseDouble(p(key));
            } catch (Exception e) {
                return def;
            }
        }

        public String need(String key) {
            if (!has(key)) {
                throw new ApiException(0, "参数错误：" + key);
            }
            return p(key);
        }

        /** The logged-in user, or a 401 answer. */
        public JSONObject user() {
            JSONObject u = optUser();
            if (u == null) {
                throw new ApiException(401, "请先登录");
            }
            return u;
        }

        public JSONObject optUser() {
            if (token == null || token.isEmpty()) {
                return null;
            }
            return store.userByToken(token);
        }

        public String uid() {
            return user().getString("id");
        }
    }

    private final HttpServer server;
    private final Store store;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> imageCache = new HashMap<>();
    private String baseUrl;

    private ApiServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    public Store getStore() {
        return store;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    public static ApiServer start(int port) {
        try {
            System.setProperty("java.awt.headless", "true");
            String seedPath = System.getProperty("haidao.seed", "stubs/server/seed.json");
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            String host = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
            Store store = new Store(host, new File(seedPath));
            ApiServer api = new ApiServer(http, store);
            api.baseUrl = host + "haidiao/api/v1/";
            AccountApi.register(api);
            GoodsApi.register(api);
            OrderApi.register(api);
            MineApi.register(api);
            FishApi.register(api);
            http.createContext("/", api::serve);
            // One dispatch thread: every handler runs alone, so the state needs no locks.
            http.setExecutor(null);
            http.start();
            return api;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8099;
        ApiServer api = start(port);
        System.out.println("API " + api.getBaseUrl());
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            int at = path.indexOf("/api/v1/");
            if (at >= 0) {
                serveApi(ex, path.substring(at + "/api/v1/".length()));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", image(path.substring(5)));
            } else if (path.startsWith("/files/")) {
                File f = new File(store.uploadDir, new File(path.substring(7)).getName());
                if (f.isFile()) {
                    send(ex, 200, "application/octet-stream", Files.readAllBytes(f.toPath()));
                } else {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.startsWith("/h5/")) {
                String html = store.page(path.substring(4));
                if (html == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path) throws IOException {
        JSONObject env = new JSONObject(true);
        Handler h = routes.get(path);
        if (h == null) {
            env.put("code", 0);
            env.put("msg", "接口不存在：" + path);
            env.put("data", null);
        } else {
            Req req = new Req();
            req.store = store;
            req.token = ex.getRequestHeaders().getFirst("token");
            readParams(ex, req);
            try {
                Object out = h.handle(req);
                String msg = "success";
                if (out instanceof Reply) {
                    msg = ((Reply) out).msg;
                    out = ((Reply) out).data;
                }
                env.put("code", 1);
                env.put("msg", msg);
                env.put("data", out);
            } catch (ApiException e) {
                env.put("code", e.code);
                env.put("msg", e.getMessage());
                env.put("data", null);
            } catch (Exception e) {
                e.printStackTrace();
                env.put("code", 0);
                env.put("msg", "服务器错误");
                env.put("data", null);
            }
        }
        String text = JSON.toJSONString(env, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect);
        System.out.println(ex.getRequestMethod() + " " + path + " -> " + (text.length() > 300 ? text.substring(0, 300) + "..." : text));
        send(ex, 200, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream os = ex.getResponseBody();
        os.write(body);
        os.close();
    }

    // ---- params ----

    private void readParams(HttpExchange ex, Req req) throws IOException {
        parseUrlEncoded(ex.getRequestURI().getRawQuery(), req.params);
        byte[] body = readAll(ex.getRequestBody());
        if (body.length == 0) {
            return;
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        type = type == null ? "" : type;
        if (type.startsWith("multipart/form-data")) {
            String boundary = type.substring(type.indexOf("boundary=") + 9).split(";")[0].replace("\"", "").trim();
            parseMultipart(body, boundary, req);
        } else if (type.contains("json")) {
            Object parsed = JSON.parse(new String(body, StandardCharsets.UTF_8));
            if (parsed instanceof JSONObject) {
                for (Map.Entry<String, Object> e : ((JSONObject) parsed).entrySet()) {
                    Object v = e.getValue();
                    req.params.put(e.getKey(), v == null ? "" : (v instanceof String ? (String) v : JSON.toJSONString(v)));
                }
            }
        } else {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), req.params);
        }
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                into.put(k, v);
            } catch (Exception ignored) {
            }
        }
    }

    private void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the boundary
            int next = indexOf(body, delim, start);
            if (next < 0) {
                break;
            }
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataStart = headEnd + 4;
            int dataEnd = next - 2; // CRLF before the next boundary
            byte[] data = new byte[Math.max(0, dataEnd - dataStart)];
            System.arraycopy(body, dataStart, data, 0, data.length);
            String name = headerValue(head, "name");
            String fileName = headerValue(head, "filename");
            if (fileName != null) {
                Upload u = new Upload();
                u.field = name;
                u.fileName = fileName;
                u.bytes = data;
                req.files.add(u);
            } else if (name != null) {
                req.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String headerValue(String head, String key) {
        String marker = " " + key + "=\"";
        int at = head.indexOf(marker);
        if (at < 0) {
            marker = ";" + key + "=\"";
            at = head.indexOf(marker);
        }
        if (at < 0) {
            return null;
        }
        int s = at + marker.length();
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ---- placeholder images: one solid colour per name ----

    private byte[] image(String name) throws IOException {
        byte[] cached = imageCache.get(name);
        if (cached != null) {
            return cached;
        }
        int hash = name.hashCode();
        Color c = Color.getHSBColor((hash & 0xff) / 255f, 0.45f, 0.85f);
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, 240, 240);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        imageCache.put(name, out.toByteArray());
        return out.toByteArray();
    }
}
