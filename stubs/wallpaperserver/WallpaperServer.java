// Stand-in for the wallpaper server (it can't be had): a small HTTP server on this machine's
// loopback that computes every reply from wallpapers.json beside it.
package wallpaperserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class WallpaperServer {
    private final HttpServer server;
    private final JSONArray categories;
    private final JSONArray records;
    private int updateCount;
    private String lastRequest;

    private WallpaperServer() throws IOException {
        try (InputStream in = WallpaperServer.class.getResourceAsStream("wallpapers.json")) {
            JSONObject data = JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            categories = data.getJSONArray("categories");
            records = data.getJSONArray("records");
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    /** Starts a server on a free port of this machine. */
    public static WallpaperServer start() throws IOException {
        WallpaperServer s = new WallpaperServer();
        s.server.start();
        return s;
    }

    public String getUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** The path and query of the last request served. */
    public synchronized String lastRequest() {
        return lastRequest;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
        int status = 200;
        String body;
        try {
            body = reply(exchange.getRequestURI().getPath(), q);
            if (body == null) {
                status = 404;
                body = "not found";
            }
        } catch (RuntimeException e) {
            status = 400;
            body = "bad request: " + e.getMessage();
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String reply(String path, Map<String, String> q) {
        lastRequest = path + "?" + q;
        switch (path) {
            case "/categories": {
                int type = Integer.parseInt(q.get("type"));
                List<Object> list = categories.stream()
                        .filter(c -> ((JSONObject) c).getIntValue("type") == type)
                        .collect(Collectors.toList());
                return JSON.toJSONString(list);
            }
            case "/wallpapers": {
                int categoryId = Integer.parseInt(q.get("categoryId"));
                List<Object> list = records.stream()
                        .filter(r -> ((JSONObject) r).getIntValue("categoryId") == categoryId)
                        .collect(Collectors.toList());
                return page(list, Integer.parseInt(q.get("pageNum")), Integer.parseInt(q.get("pageSize")));
            }
            case "/wallpaper": {
                for (Object r : records) {
                    if (((JSONObject) r).getString("id").equals(q.get("id"))) {
                        return Base64.getEncoder().encodeToString(JSON.toJSONString(r).getBytes(StandardCharsets.UTF_8));
                    }
                }
                return null;
            }
            case "/count/update":
                updateCount++;
                // fall through: an update answers with the new counts
            case "/count": {
                JSONObject count = new JSONObject();
                count.put("wallpaperCount", records.size());
                count.put("categoryCount", categories.size());
                count.put("updateCount", updateCount);
                return count.toJSONString();
            }
            case "/handpick": {
                Long.parseLong(q.get("startTime"));
                List<Object> list = records.stream()
                        .filter(r -> ((JSONObject) r).getBooleanValue("handpick"))
                        .collect(Collectors.toList());
                return page(list, Integer.parseInt(q.get("pageNum")), Integer.parseInt(q.get("count")));
            }
            default:
                return null;
        }
    }

    // One page (numbered from 1) of the list, with the number of pages.
    private static String page(List<Object> list, int pageNum, int pageSize) {
        if (pageNum < 1 || pageSize < 1) {
            throw new IllegalArgumentException("pageNum and pageSize start at 1");
        }
        int from = Math.min(list.size(), (pageNum - 1) * pageSize);
        JSONObject page = new JSONObject();
        page.put("pages", (list.size() + pageSize - 1) / pageSize);
        page.put("records", list.subList(from, Math.min(list.size(), from + pageSize)));
        return page.toJSONString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    map.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return map;
    }
}
