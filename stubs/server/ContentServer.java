// Stand-in: the app's content server, rebuilt as a small working server on the JDK's
// com.sun.net.httpserver (server.md). It listens on 127.0.0.1 only, reads its catalogue from
// stubs/server/catalogue.json and computes every answer from the request and that data.
// Start: mvn -o -q compile && java -cp target/classes server.ContentServer [port]
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.wb.jnilibrary.FooTools;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ContentServer {
    public static final String DEFAULT_DATA = "stubs/server/catalogue.json";
    private static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    private static final Pattern API = Pattern.compile("^/(ctaid|genuine)/user/([A-Za-z_]+)(?:/([^/]+))?\\.do$");
    private static final Pattern MEDIA = Pattern.compile("^/media/(\\d+)/(\\d+)/(index\\.m3u8|seg(\\d+)\\.ts)$");
    private static final Pattern IMAGE = Pattern.compile("^/img/(\\d+)\\.png$");

    private final HttpServer http;
    private final Map<String, Object> data;
    private final long tokenSeconds;
    private final PrivateKey privateKey;
    private final PublicKey publicKey;
    private final SecureRandom random = new SecureRandom();
    /** token -> expiry (ms) of every token issued by login.do */
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    /** device id -> its feedback thread */
    private final Map<String, List<Map<String, Object>>> feedbacks = new ConcurrentHashMap<>();
    /** system notice id -> the device ids that reported showing it (tests read it) */
    public final Map<String, Set<String>> noticesShown = new ConcurrentHashMap<>();
    /** path of every request, in order of arrival (tests read it) */
    public final List<String> paths = new java.util.concurrent.CopyOnWriteArrayList<>();

    private ContentServer(int port, Path dataFile, long tokenSeconds) throws Exception {
        this.data = asMap(Json.parse(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8)));
        this.tokenSeconds = tokenSeconds > 0 ? tokenSeconds : num(data.get("tokenSeconds"), 86400);
        KeyFactory kf = KeyFactory.getInstance("RSA");
        // The stand-in FooTools holds one pair: method01 public, method02 private.
        this.privateKey = kf.generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(FooTools.method02())));
        this.publicKey = kf.generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(FooTools.method01())));
        this.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        this.http.createContext("/", this::handle);
        this.http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Starts a server on 127.0.0.1; port 0 takes a free one, tokenSeconds 0 the data file's. */
    public static ContentServer start(int port, Path dataFile, long tokenSeconds) throws Exception {
        ContentServer server = new ContentServer(port, dataFile, tokenSeconds);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("xmys.server.port", 0);
        Path file = Paths.get(System.getProperty("xmys.server.data", DEFAULT_DATA));
        long seconds = Long.getLong("xmys.server.tokenSeconds", 0L);
        ContentServer server = start(port, file, seconds);
        System.out.println("Content server on " + server.baseUrl() + "  (run the app with -Dxmys.baseUrl=" + server.baseUrl() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            paths.add(path);
            Matcher m;
            if ((m = API.matcher(path)).matches() && "POST".equals(ex.getRequestMethod())) {
                api(ex, m.group(1).equals("genuine"), m.group(2), m.group(3));
            } else if (m.matches() && m.group(2).equals("detail") && "GET".equals(ex.getRequestMethod())) {
                json(ex, plainDetail(num(m.group(3), 0), m.group(1).equals("genuine"), query(ex.getRequestURI())));
            } else if (path.equals("/flvcd/parse")) {
                json(ex, flvcd(query(ex.getRequestURI()).get("url")));
            } else if (path.equals("/feedbackInfo") || path.equals("/feedbackInfo/")) {
                json(ex, feedbackInfo(query(ex.getRequestURI())));
            } else if (path.equals("/feedbacks/") || path.equals("/feedbacks")) {
                // the app sends it as a GET query; a form POST is read the same way
                Map<String, String> q = query(ex.getRequestURI());
                String form = "POST".equals(ex.getRequestMethod()) ? read(ex) : "{}";
                if (!form.equals("{}")) {
                    q.putAll(query(URI.create("?" + form)));
                }
                json(ex, postFeedback(q));
            } else if ((m = MEDIA.matcher(path)).matches() && video(Long.parseLong(m.group(1))) != null) {
                if (m.group(4) == null) {
                    send(ex, 200, "application/vnd.apple.mpegurl", Media.playlist().getBytes(StandardCharsets.UTF_8));
                } else if (Integer.parseInt(m.group(4)) < Media.SEGMENTS) {
                    send(ex, 200, "video/mp2t", Media.segment(Integer.parseInt(m.group(4))));
                } else {
                    send(ex, 404, "text/plain", "no such segment".getBytes(StandardCharsets.UTF_8));
                }
            } else if ((m = IMAGE.matcher(path)).matches()) {
                send(ex, 200, "image/png", Media.picture(Integer.parseInt(m.group(1))));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, error("server error: " + e));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, boolean genuine, String name, String arg) throws Exception {
        Map<String, Object> envelope = asMap(Json.parse(read(ex)));
        if (name.equals("login")) {
            json(ex, seal(login(envelope)));
            return;
        }
        String token = openTicket(str(envelope.get("ticket")));
        Long expiry = token == null ? null : tokens.get(token);
        if (expiry == null || expiry < System.currentTimeMillis()) {
            Map<String, Object> expired = new LinkedHashMap<>();
            expired.put("code", 444);
            expired.put("success", "false");
            expired.put("msg", "token expired");
            json(ex, expired);
            return;
        }
        Map<String, Object> req;
        try {
            req = asMap(Json.parse(aes(Cipher.DECRYPT_MODE, token, str(envelope.get("body")))));
        } catch (Exception e) {
            json(ex, seal(error("bad body")));
            return;
        }
        json(ex, seal(answer(ex, genuine, name, arg, req)));
    }

    private Map<String, Object> answer(HttpExchange ex, boolean genuine, String name, String arg, Map<String, Object> req) {
        switch (name) {
            case "doApiVersion":
                return obj("apiVersion", num(asMap(data.get("apiVersions")).get(str(req.get("apiType"))), -1));
            case "getNewAd":
                return asMap(data.get("ads"));
            case "limit":
                return asMap(data.get("limit"));
            case "upgrade":
                return upgrade(ex.getRequestHeaders().getFirst("version"));
            case "genres":
                return genres(req);
            case "index":
                return index((int) num(arg, 1));
            case "category":
                return categoryTags((int) num(arg, 0));
            case "albums_page":
                return albumsPage((int) num(arg, 0), req, genuine);
            case "viewAll":
                return viewAll((int) num(arg, 0));
            case "hots":
                return obj("data", data.get("hots"));
            case "search_page":
                return search(req, genuine);
            case "detail":
                return detail(num(arg, 0), genuine);
            case "doUpdateVodVersion":
                return vodVersion(req);
            case "related":
                return related((int) num(arg, 0));
            case "doUnlockNav":
                return obj("data", data.get("unlock"));
            default:
                return error("unknown call " + name);
        }
    }

    // ---------------------------------------------------------------- login and envelope

    private Map<String, Object> login(Map<String, Object> req) throws Exception {
        String appId = str(req.get("appId"));
        String timestamp = String.valueOf(req.get("timestamp"));
        String expected = md5(FooTools.method05() + appId + FooTools.method04() + timestamp + FooTools.method06());
        if (!FooTools.method03().equals(appId) || !expected.equals(req.get("sign"))) {
            return error("app check failed");
        }
        String token = randomKey();
        tokens.put(token, System.currentTimeMillis() + tokenSeconds * 1000);
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("data", token);
        res.put("duration", tokenSeconds);
        res.put("ap", true);
        return res;
    }

    /** RSA-decrypts the request ticket to the token, or null. */
    private String openTicket(String ticket) {
        if (ticket == null || ticket.isEmpty()) {
            return null;
        }
        try {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, privateKey);
            String token = new String(rsa.doFinal(Base64.getDecoder().decode(ticket)), StandardCharsets.UTF_8);
            return token.length() == 32 ? token : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** Encrypts an answer under a fresh 32-character key that travels RSA-encrypted as the ticket. */
    private Map<String, Object> seal(Map<String, Object> answer) throws Exception {
        String key = randomKey();
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.ENCRYPT_MODE, publicKey);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("code", 200);
        out.put("success", "true");
        out.put("body", aes(Cipher.ENCRYPT_MODE, key, Json.write(answer)));
        out.put("ticket", Base64.getEncoder().encodeToString(rsa.doFinal(key.getBytes(StandardCharsets.UTF_8))));
        return out;
    }

    /** AES/CBC with key = key32[0,16) and IV = key32[16,32); Base64 text on the wire. */
    private static String aes(int mode, String key32, String text) throws Exception {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(mode, new SecretKeySpec(key32.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(key32.substring(16, 32).getBytes(StandardCharsets.UTF_8)));
        if (mode == Cipher.ENCRYPT_MODE) {
            return Base64.getEncoder().encodeToString(aes.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        }
        return new String(aes.doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
    }

    private String randomKey() {
        StringBuilder b = new StringBuilder(32);
        for (int i = 0; i < 32; i++) {
            b.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- catalogue answers

    private Map<String, Object> upgrade(String clientVersion) {
        Map<String, Object> entry = asMap(data.get("upgrade"));
        long installed = num(clientVersion, 0);
        Map<String, Object> res = new LinkedHashMap<>();
        if (num(entry.get("version_number"), 0) > installed) {
            Map<String, Object> copy = new LinkedHashMap<>(entry);
            copy.put("file", url(str(entry.get("file"))));
            res.put("data", copy);
        } else {
            res.put("data", null);
        }
        return res;
    }

    private Map<String, Object> genres(Map<String, Object> req) {
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("genres", data.get("genres"));
        res.put("analysis", analysis());
        res.put("isOpenCheckIn", 0);
        res.put("shareUrl", url(str(data.get("shareUrl"))));
        res.put("aoe", req.get("aoe") == null ? "common" : req.get("aoe"));
        return res;
    }

    private Map<String, Object> index(int page) {
        List<Object> rows = new ArrayList<>();
        for (Object a : list(data.get("albums"))) {
            Map<String, Object> album = asMap(a);
            if (num(album.get("page"), 0) == page) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[]{"template", "id", "version", "name", "sub_name", "more", "refresh"}) {
                    row.put(k, album.get(k));
                }
                row.put("data", albumItems(album));
                rows.add(row);
            }
        }
        Map<String, Object> res = new LinkedHashMap<>();
        List<Object> carousel = new ArrayList<>();
        if (page == 1) {
            for (Object id : list(data.get("carousel"))) {
                Map<String, Object> v = video(num(id, 0));
                if (v != null) {
                    Map<String, Object> c = new LinkedHashMap<>();
                    c.put("id", v.get("id"));
                    c.put("name", v.get("name"));
                    c.put("pic", pic(v));
                    c.put("url", "");
                    carousel.add(c);
                }
            }
        }
        res.put("carousel", carousel);
        res.put("notice", page == 1 ? data.get("notice") : null);
        res.put("version", homeVersion());
        res.put("data", rows);
        return res;
    }

    private long homeVersion() {
        for (Object o : list(asMap(data.get("limit")).get("av"))) {
            Map<String, Object> av = asMap(o);
            if (num(av.get("apiType"), 0) == 1000400002L) {
                return num(av.get("version"), 1);
            }
        }
        return 1;
    }

    private List<Object> albumItems(Map<String, Object> album) {
        List<Object> items = new ArrayList<>();
        for (Object id : list(album.get("videos"))) {
            Map<String, Object> v = video(num(id, 0));
            if (v != null) {
                items.add(common(v));
            }
        }
        return items;
    }

    private Map<String, Object> viewAll(int id) {
        for (Object a : list(data.get("albums"))) {
            Map<String, Object> album = asMap(a);
            if (num(album.get("id"), 0) == id) {
                Map<String, Object> res = new LinkedHashMap<>();
                res.put("id", id);
                res.put("version", album.get("version"));
                res.put("data", albumItems(album));
                return res;
            }
        }
        return error("no album " + id);
    }

    private Map<String, Object> categoryTags(int genreId) {
        List<Object> features = list(asMap(data.get("features")).get(String.valueOf(genreId)));
        Set<Long> years = new LinkedHashSet<>();
        List<Long> sorted = new ArrayList<>();
        for (Object o : list(data.get("videos"))) {
            Map<String, Object> v = asMap(o);
            if (num(v.get("genre_id"), 0) == genreId && years.add(num(v.get("year"), 0))) {
                sorted.add(num(v.get("year"), 0));
            }
        }
        if (features.isEmpty() && sorted.isEmpty()) {
            return error("no genre " + genreId);
        }
        sorted.sort(Collections.reverseOrder());
        List<Object> yearTags = new ArrayList<>();
        for (Long y : sorted) {
            yearTags.add(obj("id", y, "name", String.valueOf(y)));
        }
        List<Object> groups = new ArrayList<>();
        groups.add(obj("id", 1, "name", "类型", "classes", 1, "data", features));
        groups.add(obj("id", 2, "name", "年份", "classes", 2, "data", yearTags));
        return obj("data", groups);
    }

    private Map<String, Object> albumsPage(int genreId, Map<String, Object> req, boolean genuine) {
        long feature = num(req.get("feature"), 0);
        long year = num(req.get("year"), 0);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Object o : list(data.get("videos"))) {
            Map<String, Object> v = asMap(o);
            if (num(v.get("genre_id"), 0) == genreId
                    && (feature == 0 || num(v.get("feature"), 0) == feature)
                    && (year == 0 || num(v.get("year"), 0) == year)) {
                hits.add(v);
            }
        }
        return obj("album", page(hits, req, 12, "albums_page/" + genreId, genuine, false));
    }

    private Map<String, Object> search(Map<String, Object> req, boolean genuine) {
        String keyword = str(req.get("keyword")) == null ? "" : str(req.get("keyword")).trim().toLowerCase(Locale.ROOT);
        long genreId = num(req.get("genreId"), 0);
        List<Map<String, Object>> hits = new ArrayList<>();
        for (Object o : list(data.get("videos"))) {
            Map<String, Object> v = asMap(o);
            String text = (v.get("name") + " " + v.get("actor") + " " + v.get("director")).toLowerCase(Locale.ROOT);
            if (!keyword.isEmpty() && text.contains(keyword)
                    && (genreId == 0 || num(v.get("genre_id"), 0) == genreId)) {
                hits.add(v);
            }
        }
        return page(hits, req, 10, "search_page", genuine, true);
    }

    /** {count, next, previous, results} for the request's page and pageSize. */
    private Map<String, Object> page(List<Map<String, Object>> hits, Map<String, Object> req, int defaultSize,
                                     String call, boolean genuine, boolean detailRows) {
        int page = (int) Math.max(1, num(req.get("page"), 1));
        int size = (int) Math.max(1, num(req.get("pageSize"), defaultSize));
        int from = Math.min(hits.size(), (page - 1) * size);
        int to = Math.min(hits.size(), from + size);
        List<Object> results = new ArrayList<>();
        for (Map<String, Object> v : hits.subList(from, to)) {
            results.add(detailRows ? detailModel(v, genuine) : common(v));
        }
        String base = url((genuine ? "genuine" : "ctaid") + "/user/" + call + ".do?page=");
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("count", hits.size());
        res.put("next", to < hits.size() ? base + (page + 1) : "");
        res.put("previous", page > 1 ? base + (page - 1) : "");
        res.put("results", results);
        return res;
    }

    private Map<String, Object> detail(long id, boolean genuine) {
        Map<String, Object> v = video(id);
        return v == null ? error("no video " + id) : detailModel(v, genuine);
    }

    /**
     * The detail screen's plain GET form of detail/{id}.do (VideoDetailViewModel through
     * RetrofitClient): with a version query the detail itself (getPlay), otherwise the detail
     * wrapped in data (getDetailList).
     */
    private Map<String, Object> plainDetail(long id, boolean genuine, Map<String, String> q) {
        Map<String, Object> d = detail(id, genuine);
        return q.containsKey("version") || d.containsKey("success") ? d : obj("code", 200, "data", d);
    }

    private Map<String, Object> vodVersion(Map<String, Object> req) {
        Map<String, Object> v = video(num(req.get("id"), 0));
        if (v == null) {
            return error("no video " + req.get("id"));
        }
        Map<String, Object> res = new LinkedHashMap<>();
        boolean same = String.valueOf(v.get("version")).equals(String.valueOf(num(req.get("version"), -1)));
        res.put("errCode", same ? -1 : 0);
        res.put("vodVersion", String.valueOf(v.get("version")));
        Map<String, Object> part = new LinkedHashMap<>();
        part.put("playInfo", Json.write(playInfo(v)));
        part.put("eps", v.get("eps"));
        part.put("update_progress", progress(v));
        part.put("lockEps", v.get("lockEps"));
        res.put("data", same ? null : part);
        return res;
    }

    private Map<String, Object> related(int typeId) {
        List<Object> items = new ArrayList<>();
        for (Object o : list(data.get("videos"))) {
            Map<String, Object> v = asMap(o);
            if (num(v.get("genre_id"), 0) == typeId) {
                items.add(common(v));
            }
        }
        if (items.isEmpty()) {
            return error("no videos of type " + typeId);
        }
        return obj("genreId", typeId, "data", items);
    }

    // ---------------------------------------------------------------- parse sources

    /**
     * The data file's optional "analysis" list (none: []), each parse address on this server:
     * [{"sourceId": play_info id, "analysisUrl": [{"id", "url": path the episode address is
     * appended to, "sourceName", "retry"}]}]. Source id 3 is parsed by FlvcdParser.
     */
    private List<Object> analysis() {
        List<Object> out = new ArrayList<>();
        for (Object o : list(data.get("analysis"))) {
            Map<String, Object> entry = new LinkedHashMap<>(asMap(o));
            List<Object> sources = new ArrayList<>();
            for (Object a : list(entry.get("analysisUrl"))) {
                Map<String, Object> source = new LinkedHashMap<>(asMap(a));
                source.put("url", url(str(source.get("url"))));
                sources.add(source);
            }
            entry.put("analysisUrl", sources);
            out.add(entry);
        }
        return out;
    }

    /**
     * GET /flvcd/parse?url=<episode address>, in the FLVCD form: an episode of this server's own
     * catalogue comes back as its direct address (TYPE other than CUSTOM, V[0].U); anything else
     * is error "1". The site-specific CUSTOM chains are not served.
     */
    private Map<String, Object> flvcd(String episode) {
        String prefix = baseUrl().substring(0, baseUrl().length() - 1);
        Matcher m = episode == null || !episode.startsWith(prefix) ? null : MEDIA.matcher(episode.substring(prefix.length()));
        if (m == null || !m.matches() || m.group(4) != null || video(Long.parseLong(m.group(1))) == null) {
            return obj("error", "1");
        }
        return obj("error", "0", "TYPE", "DIRECT", "source", "flvcd", "V", List.of(obj("U", episode)));
    }

    // ---------------------------------------------------------------- beans

    private Map<String, Object> video(long id) {
        for (Object o : list(data.get("videos"))) {
            Map<String, Object> v = asMap(o);
            if (num(v.get("id"), -1) == id) {
                return v;
            }
        }
        return null;
    }

    private String pic(Map<String, Object> v) {
        return url("img/" + v.get("id") + ".png");
    }

    private static String progress(Map<String, Object> v) {
        long eps = num(v.get("eps"), 1);
        long updated = num(v.get("updated"), eps);
        if (num(v.get("category"), 0) == 1) {
            return "HD";
        }
        String unit = num(v.get("category"), 0) == 3 ? "期" : "集";
        return updated < eps ? "更新至" + updated + unit : "全" + eps + unit;
    }

    private Map<String, Object> common(Map<String, Object> v) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", v.get("id"));
        c.put("name", v.get("name"));
        c.put("pic", pic(v));
        c.put("score", String.valueOf(v.get("score")));
        c.put("update_progress", progress(v));
        c.put("subtitle", v.get("subtitle"));
        c.put("description", v.get("description"));
        c.put("attributes", v.get("attributes"));
        c.put("categoryId", v.get("category"));
        c.put("url", "");
        return c;
    }

    private List<Object> playInfo(Map<String, Object> v) {
        long updated = num(v.get("updated"), num(v.get("eps"), 1));
        String unit = num(v.get("category"), 0) == 3 ? "期" : "集";
        List<Object> episodes = new ArrayList<>();
        for (int e = 1; e <= updated; e++) {
            String title = updated == 1 ? "正片" : "第" + e + unit;
            episodes.add(obj("title", title, "url", url("media/" + v.get("id") + "/" + e + "/index.m3u8")));
        }
        List<Object> sources = new ArrayList<>();
        sources.add(obj("id", 1, "down", 1, "episodes", episodes));
        return sources;
    }

    private Map<String, Object> detailModel(Map<String, Object> v, boolean genuine) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("id", v.get("id"));
        d.put("type_id", v.get("genre_id"));
        d.put("name", v.get("name"));
        d.put("pic", pic(v));
        d.put("director", v.get("director"));
        d.put("actor", v.get("actor"));
        d.put("category", v.get("category"));
        d.put("update_progress", progress(v));
        d.put("eps", v.get("eps"));
        d.put("lockEps", v.get("lockEps"));
        d.put("score", v.get("score"));
        d.put("share_links", url("share/" + v.get("id")));
        d.put("version", String.valueOf(v.get("version")));
        d.put("description", v.get("description"));
        d.put("attributes", v.get("attributes"));
        d.put("subtitle", v.get("subtitle"));
        List<Object> info = playInfo(v);
        d.put("play_info", info);
        // Restricted mode plays playInfo as a player video id (no real id is known here)
        d.put("playInfo", genuine ? (v.get("tube") != null ? str(v.get("tube")) : "local-" + v.get("id")) : Json.write(info));
        return d;
    }

    // ---------------------------------------------------------------- feedback (plain JSON GETs)

    private Map<String, Object> feedbackInfo(Map<String, String> q) {
        String device = q.getOrDefault("device_id", "");
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("success", "true");
        res.put("msg", "");
        res.put("feedbacks", new ArrayList<>(feedbacks.getOrDefault(device, Collections.emptyList())));
        res.put("sysmsg", data.get("sysmsg"));
        return res;
    }

    private Map<String, Object> postFeedback(Map<String, String> q) {
        String device = q.getOrDefault("device_id", "");
        String msg = q.getOrDefault("msg", "").trim();
        if (msg.isEmpty()) {
            return error("empty message");
        }
        Map<String, Object> res = new LinkedHashMap<>();
        res.put("success", "true");
        res.put("msg", "ok");
        if (q.containsKey("news_id")) {
            // the app's report that it showed this notice: kept against the notice, not in the thread
            noticesShown.computeIfAbsent(q.get("news_id"), k -> ConcurrentHashMap.newKeySet()).add(device);
            res.put("feedbacks", new ArrayList<>(feedbacks.getOrDefault(device, Collections.emptyList())));
            return res;
        }
        long now = System.currentTimeMillis() / 1000;
        long sent = q.containsKey("action_date") ? num(q.get("action_date"), now * 1000) / 1000 : now;
        List<Map<String, Object>> thread = feedbacks.computeIfAbsent(device, k -> Collections.synchronizedList(new ArrayList<>()));
        thread.add(obj("actionDate", sent, "msg", msg, "roleId", 1));
        thread.add(obj("actionDate", now, "msg", String.format(str(data.get("reply")), msg), "roleId", 2));
        res.put("feedbacks", new ArrayList<>(thread));
        return res;
    }

    // ---------------------------------------------------------------- helpers

    private String url(String path) {
        if (path == null) {
            return "";
        }
        return baseUrl() + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static Map<String, Object> error(String msg) {
        return obj("success", "false", "msg", msg);
    }

    private static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o instanceof List ? (List<Object>) o : new ArrayList<>();
    }

    private static String str(Object o) {
        return o == null ? null : o.toString();
    }

    private static long num(Object o, long fallback) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return o == null ? fallback : (long) Double.parseDouble(o.toString().trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String md5(String text) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            b.append(String.format("%02x", x & 0xFF));
        }
        return b.toString();
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> q = new LinkedHashMap<>();
        String raw = uri.getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private static String read(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            String s = out.toString(StandardCharsets.UTF_8);
            return s.isEmpty() ? "{}" : s;
        }
    }

    private static void json(HttpExchange ex, Map<String, Object> body) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
