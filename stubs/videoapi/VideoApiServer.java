// Stand-in for the app's video API server (videos, categories, search, reports, view events,
// uploads and the /public/ media files), used by the start command and by the tests.
// Plain JDK com.sun.net.httpserver + Gson; the catalogue is loaded from <dataDir>/videos.json and
// media files are served from <dataDir>/public/.
package videoapi;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public final class VideoApiServer {
    static final int PAGE_SIZE = 10;
    private static final Gson GSON = new Gson();
    private static final Map<String, String> MEDIA_TYPES = Map.of("png", "image/png", "jpg", "image/jpeg",
            "jpeg", "image/jpeg", "gif", "image/gif", "webp", "image/webp", "mp4", "video/mp4");

    // ---- data model (field names match videos.json) ----
    static final class Category { int id; String name; String image; }
    static final class Language { int id; String name; }
    static final class Video { int id; String title; int category_id; int language_id; long views; String date, thumbnail, path; long size; }
    static final class Data { List<Category> categories = new ArrayList<>(); List<Language> languages = new ArrayList<>(); List<Video> videos = new ArrayList<>(); }

    /** One recorded upload: the parsed upload_data JSON and the stored video_file / img_file parts. */
    public record Upload(JsonObject data,
                         String videoFileName, Path videoFile, long videoFileSize,   // name as sent, stored path, bytes
                         String imgFileName, Path imgFile, long imgFileSize) {}

    /** An error answered with a non-200 status (400 bad request, 404 unknown path, 405 wrong method). */
    private static final class HttpError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;
        HttpError(int status, String message) { super(message); this.status = status; }
    }

    private record Part(String filename, byte[] content) {}
    private record Row(Video v, long views) {}

    private final HttpServer server;
    private final ExecutorService executor;
    private final Path publicDir, uploadDir;
    private final Map<Integer, Category> categories = new LinkedHashMap<>();
    private final Map<Integer, Language> languages = new LinkedHashMap<>();
    private final Map<Integer, Video> videos = new LinkedHashMap<>();
    private final Map<Integer, AtomicLong> views = new ConcurrentHashMap<>();
    private final List<JsonObject> registrations = new CopyOnWriteArrayList<>();
    private final List<JsonObject> reports = new CopyOnWriteArrayList<>();
    private final List<Upload> uploads = new CopyOnWriteArrayList<>();
    private final Map<String, Function<JsonObject, JsonObject>> jsonHandlers = new HashMap<>();

    private VideoApiServer(int port, File dataDir) throws IOException {
        Data data = GSON.fromJson(Files.readString(dataDir.toPath().resolve("videos.json")), Data.class);
        data.categories.forEach(c -> categories.put(c.id, c));
        data.languages.forEach(l -> languages.put(l.id, l));
        data.videos.forEach(v -> { videos.put(v.id, v); views.put(v.id, new AtomicLong(v.views)); });
        publicDir = dataDir.toPath().resolve("public").toAbsolutePath().normalize();
        uploadDir = Files.createTempDirectory("videoapi-uploads");

        jsonHandlers.put("/api/register", this::register);
        jsonHandlers.put("/api/videos", this::videoList);
        jsonHandlers.put("/api/popular", b -> page(rows(null, null), Comparator.comparingLong(Row::views).reversed(), getInt(b, "page")));
        jsonHandlers.put("/api/search", this::search);
        jsonHandlers.put("/api/video_details", this::details);
        jsonHandlers.put("/api/report", this::report);
        jsonHandlers.put("/api/video_event", this::videoEvent);

        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(8, r -> { Thread t = new Thread(r, "videoapi"); t.setDaemon(true); return t; });
        server.setExecutor(executor);
        // Contexts match on the path only, so absolute-form request lines (proxied requests) work too.
        for (String ctx : List.of("/api/", "/public/", "/")) server.createContext(ctx, this::handle);
        server.start();
    }

    public static VideoApiServer start(int port, File dataDir) {
        try { return new VideoApiServer(port, dataDir); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public int port() { return server.getAddress().getPort(); }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
        try (Stream<Path> s = Files.walk(uploadDir)) {
            s.sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        } catch (IOException ignored) { }
    }

    public List<JsonObject> registrations() { return copies(registrations); }
    public List<JsonObject> reports() { return copies(reports); }
    public List<Upload> uploads() { return List.copyOf(uploads); }
    /** Current view count of a video, or -1 if the id is unknown. */
    public int views(int videoId) { AtomicLong n = views.get(videoId); return n == null ? -1 : (int) n.get(); }

    private static List<JsonObject> copies(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<>();
        list.forEach(o -> out.add(o.deepCopy()));
        return Collections.unmodifiableList(out);
    }

    // ---- dispatch ----
    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/public/")) { servePublic(ex, path.substring("/public/".length())); return; }
            JsonObject out;
            if (path.equals("/api/categories")) { requireMethod(ex, "GET"); out = categoriesAnswer(); }
            else if (path.equals("/api/upload")) { requireMethod(ex, "POST"); out = upload(ex); }
            else {
                Function<JsonObject, JsonObject> h = jsonHandlers.get(path);
                if (h == null) throw new HttpError(404, "Unknown path " + path);
                requireMethod(ex, "POST");
                out = h.apply(readJson(ex));
            }
            send(ex, 200, out);
        } catch (HttpError e) {
            send(ex, e.status, answer(false, e.getMessage()));
        } catch (RuntimeException e) {
            send(ex, 500, answer(false, "Internal error: " + e));
        } finally {
            ex.close();
        }
    }

    private static void requireMethod(HttpExchange ex, String method) {
        if (!ex.getRequestMethod().equalsIgnoreCase(method)) throw new HttpError(405, "Use " + method);
    }

    private static JsonObject readJson(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        try {
            JsonElement e = new JsonParser().parse(text);
            if (!e.isJsonObject()) throw new HttpError(400, "Request body must be a JSON object");
            return e.getAsJsonObject();
        } catch (JsonParseException e) {
            throw new HttpError(400, "Bad JSON: " + e.getMessage());
        }
    }

    private static int getInt(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return 0;
        try { return e.getAsJsonPrimitive().isNumber() ? e.getAsInt() : Integer.parseInt(e.getAsString().trim()); }
        catch (RuntimeException x) { throw new HttpError(400, key + " must be an integer"); }
    }

    private static String getString(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) throw new HttpError(400, key + " must be a string");
        return e.getAsString().trim();
    }

    private static JsonObject answer(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    private static void send(HttpExchange ex, int status, JsonObject body) throws IOException {
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    // ---- endpoints ----
    private JsonObject register(JsonObject b) {
        if (getString(b, "register_id").isEmpty()) return answer(false, "register_id is required");
        if (getString(b, "device_id").isEmpty()) return answer(false, "device_id is required");
        registrations.add(b.deepCopy());
        return answer(true, "Device registered");
    }

    private JsonObject videoList(JsonObject b) {
        int cat = getInt(b, "category_id"), lang = getInt(b, "language_id");
        if (cat != -1 && !categories.containsKey(cat)) return answer(false, "Unknown category");
        if (lang != -1 && !languages.containsKey(lang)) return answer(false, "Unknown language");
        getInt(b, "video_type"); getInt(b, "quality");   // accepted (validated as ints), otherwise ignored
        Comparator<Row> newest = Comparator.comparing((Row r) -> r.v().date).thenComparingInt(r -> r.v().id);
        Comparator<Row> order = switch (getInt(b, "sort_order")) {
            case 2 -> newest;
            case 3 -> Comparator.comparingLong(Row::views).reversed().thenComparingInt(r -> r.v().id);
            case 4 -> Comparator.comparingLong(Row::views).thenComparingInt(r -> r.v().id);
            default -> newest.reversed();
        };
        return page(rows(cat == -1 ? null : cat, lang == -1 ? null : lang), order, getInt(b, "page"));
    }

    private JsonObject search(JsonObject b) {
        String query = getString(b, "query").toLowerCase(Locale.ROOT);
        if (query.isEmpty()) return answer(false, "Query required");
        int cat = getInt(b, "category_id");
        if (cat != -1 && !categories.containsKey(cat)) return answer(false, "Unknown category");
        Stream<Row> hits = rows(cat == -1 ? null : cat, null).filter(r -> r.v().title.toLowerCase(Locale.ROOT).contains(query));
        return page(hits, newestFirst(), getInt(b, "page"));
    }

    private JsonObject details(JsonObject b) {
        Video v = videos.get(getInt(b, "video_id"));
        if (v == null) return answer(false, "Video not found");
        return page(rows(v.category_id, null).filter(r -> r.v().id != v.id), newestFirst(), 0);
    }

    private JsonObject report(JsonObject b) {
        if (!videos.containsKey(getInt(b, "video_id"))) return answer(false, "Video not found");
        if (getString(b, "type").isEmpty()) return answer(false, "Report type is required");
        if (getString(b, "message").isEmpty()) return answer(false, "Report message is required");
        reports.add(b.deepCopy());
        return answer(true, "Thank you, your report has been submitted");
    }

    private JsonObject videoEvent(JsonObject b) {
        AtomicLong n = views.get(getInt(b, "video_id"));
        if (n == null) return answer(false, "Video not found");
        if (!getString(b, "type").equals("view")) return answer(false, "Unknown event type");
        n.incrementAndGet();
        return answer(true, "View counted");
    }

    private JsonObject categoriesAnswer() {
        JsonObject o = answer(true, "Categories found");
        o.add("categories", GSON.toJsonTree(categories.values()));   // [{"id","name","image"}]
        o.add("languages", GSON.toJsonTree(languages.values()));     // [{"id","name"}]
        return o;
    }

    // ---- video listing helpers ----
    private static Comparator<Row> newestFirst() {
        return Comparator.comparing((Row r) -> r.v().date).thenComparingInt(r -> r.v().id).reversed();
    }

    /** Videos (with a snapshot of their current views) filtered by category / language; null = all. */
    private Stream<Row> rows(Integer cat, Integer lang) {
        return videos.values().stream()
                .filter(v -> (cat == null || v.category_id == cat) && (lang == null || v.language_id == lang))
                .map(v -> new Row(v, views.get(v.id).get()));
    }

    private JsonObject page(Stream<Row> rows, Comparator<Row> order, int page) {
        if (page < 0) return answer(false, "Invalid page");
        JsonArray arr = new JsonArray();
        rows.sorted(order).skip((long) page * PAGE_SIZE).limit(PAGE_SIZE).forEach(r -> arr.add(item(r)));
        JsonObject o = answer(true, arr.size() == 0 ? "No videos found" : "Videos found");
        o.add("videos", arr);
        return o;
    }

    private JsonObject item(Row r) {
        Video v = r.v();
        Category c = categories.get(v.category_id);
        Language l = languages.get(v.language_id);
        JsonObject o = new JsonObject();
        o.addProperty("id", v.id);
        o.addProperty("title", v.title);
        o.addProperty("category", c == null ? "" : c.name);
        o.addProperty("category_id", v.category_id);
        o.addProperty("language", l == null ? "" : l.name);
        o.addProperty("language_id", v.language_id);
        o.addProperty("views", String.valueOf(r.views()));
        o.addProperty("thumbnail", v.thumbnail);
        o.addProperty("path", v.path);
        o.addProperty("size", v.size);
        o.addProperty("video_of_day", 0);
        o.addProperty("date", v.date);
        return o;
    }

    // ---- upload (multipart/form-data, parsed by hand) ----
    private JsonObject upload(HttpExchange ex) throws IOException {
        String type = Optional.ofNullable(ex.getRequestHeaders().getFirst("Content-Type")).orElse("");
        Matcher m = Pattern.compile("(?i)boundary=(\"?)([^\";]+)\\1").matcher(type);
        if (!type.toLowerCase(Locale.ROOT).startsWith("multipart/form-data") || !m.find())
            throw new HttpError(400, "Expected multipart/form-data with a boundary");
        Map<String, Part> parts = parseMultipart(ex.getRequestBody().readAllBytes(), m.group(2));
        for (String name : List.of("video_file", "upload_data", "img_file"))
            if (!parts.containsKey(name)) return answer(false, "Missing part: " + name);
        JsonObject data;
        try {
            data = new JsonParser().parse(new String(parts.get("upload_data").content(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new HttpError(400, "upload_data is not a JSON object");
        }
        int n = uploads.size() + 1;
        Part video = parts.get("video_file"), img = parts.get("img_file");
        Path vPath = store(n, "video", video), iPath = store(n, "img", img);
        uploads.add(new Upload(data, video.filename(), vPath, video.content().length, img.filename(), iPath, img.content().length));
        return answer(true, "Video uploaded successfully");
    }

    private synchronized Path store(int n, String kind, Part p) throws IOException {
        String safe = p.filename() == null ? kind : p.filename().replaceAll("[^A-Za-z0-9._-]", "_");
        Path target = uploadDir.resolve(n + "_" + kind + "_" + safe);
        for (int i = 2; Files.exists(target); i++) target = uploadDir.resolve(n + "_" + i + "_" + kind + "_" + safe);
        return Files.write(target, p.content());
    }

    private static Map<String, Part> parseMultipart(byte[] body, String boundary) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] delim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Map<String, Part> parts = new LinkedHashMap<>();
        int pos = indexOf(body, first, 0);
        if (pos < 0) throw new HttpError(400, "Malformed multipart body");
        pos += first.length;
        while (pos + 1 < body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {  // "--" ends the body
            int hEnd = indexOf(body, headEnd, pos);
            int next = hEnd < 0 ? -1 : indexOf(body, delim, hEnd + 4);
            if (next < 0) throw new HttpError(400, "Malformed multipart body");
            String headers = new String(body, pos, hEnd - pos, StandardCharsets.UTF_8);
            Matcher name = Pattern.compile("(?i)(?:^|;)\\s*name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("(?i);\\s*filename=\"([^\"]*)\"").matcher(headers);
            if (name.find())
                parts.put(name.group(1), new Part(file.find() ? file.group(1) : null, Arrays.copyOfRange(body, hEnd + 4, next)));
            pos = next + delim.length;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- media ----
    private void servePublic(HttpExchange ex, String name) throws IOException {
        if (!ex.getRequestMethod().equalsIgnoreCase("GET") && !ex.getRequestMethod().equalsIgnoreCase("HEAD"))
            throw new HttpError(405, "Use GET");
        Path file = publicDir.resolve(name).normalize();
        if (name.isEmpty() || !file.startsWith(publicDir) || !Files.isRegularFile(file))
            throw new HttpError(404, "No such file: " + name);
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String type = MEDIA_TYPES.getOrDefault(ext, "application/octet-stream");
        long size = Files.size(file);
        ex.getResponseHeaders().set("Content-Type", type);
        if (ex.getRequestMethod().equalsIgnoreCase("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(size));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, size);   // fixed length => Content-Length header
        try (OutputStream os = ex.getResponseBody()) { Files.copy(file, os); }
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        VideoApiServer s = start(port, new File("stubs/videoapi"));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("http://127.0.0.1:" + s.port() + "/");
    }
}
