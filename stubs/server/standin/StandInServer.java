/*
 * Stand-in for the app's servers: auth, remote config, the AI gateway, the chat stream, static files
 * and the ticketing web app, in one small local HTTP server (com.sun.net.httpserver) on a free
 * loopback port. It keeps its state in memory and computes every answer from the request (see
 * Media). It is not the app's real backend and reproduces none of its hidden addresses or keys.
 *
 * Use: StandInServer server = StandInServer.start(); ... server.close();
 * start() sets the system properties vira.baseUrl and vira.stub.port, which the stand-in native
 * library (stubs/vira) returns to the app. From a shell: java standin.StandInServer [port].
 */
package standin;

import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.Closeable;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static standin.Http.obj;

public final class StandInServer implements Closeable {
    /** The app's own version number (the one its config mapper compares against). */
    public static final int APP_VERSION = 30107000;

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "stand-in-server");
        thread.setDaemon(true);
        return thread;
    });
    private final SecureRandom random = new SecureRandom();

    // auth
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private volatile boolean requireToken = true;
    // config
    private final Map<String, Map<String, Object>> tiles = Collections.synchronizedMap(new LinkedHashMap<>());
    private final Map<String, Long> lastUpdate = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> versions = new CopyOnWriteArrayList<>(); // oldest first
    // jobs, files, feedback, chat, ticketing
    private final Map<String, Job> jobs = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, List<String>> feedback = new ConcurrentHashMap<>();
    private final Map<String, Conversation> conversations = new ConcurrentHashMap<>();
    private final Map<String, String> ticketingTokens = new ConcurrentHashMap<>();
    private final Set<String> blockedWords = ConcurrentHashMap.newKeySet();
    private volatile long jobDelayMillis;
    private volatile boolean refusing;
    private volatile long streamDelayMillis = 20;
    private volatile boolean printSms;
    // melririx content check: an HTTP status it fails with (0: it works), and the config's fail-on-error flag
    private volatile int contentShieldFailure;
    private volatile boolean contentShieldFailOnError;
    // text to image: how many pictures a user may order (-1: no limit), and how many each has ordered
    private volatile int pictureLimit = -1;
    private final Map<String, Integer> picturesOrdered = new ConcurrentHashMap<>();

    /** An asynchronous job: ready at readyAt; its result files and the parts of its answer. */
    private static final class Job {
        final String id;
        final long readyAt;
        final List<String> fileNames = new ArrayList<>();
        final Map<String, Object> result = new LinkedHashMap<>();

        Job(String id, long readyAt) {
            this.id = id;
            this.readyAt = readyAt;
        }

        boolean ready() {
            return System.currentTimeMillis() >= readyAt;
        }
    }

    private static final class Conversation {
        final String id;
        final String title;
        final String mobile;
        final List<String> messages = new CopyOnWriteArrayList<>();
        volatile String lastVoiceJob;

        Conversation(String id, String title, String mobile) {
            this.id = id;
            this.title = title;
            this.mobile = mobile;
        }
    }

    private interface Route {
        void handle(Http request, Matcher match) throws IOException;
    }

    private final List<Object[]> routes = new ArrayList<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        http.createContext("/", exchange -> {
            try {
                dispatch(new Http(exchange));
            } catch (Throwable t) {
                try {
                    byte[] text = String.valueOf(t).getBytes(StandardCharsets.UTF_8);
                    exchange.sendResponseHeaders(500, text.length);
                    exchange.getResponseBody().write(text);
                } catch (IOException ignored) {
                    // the answer was already under way
                }
                exchange.close();
            }
        });
        long now = System.currentTimeMillis();
        for (String section : new String[] {"versions", "tiles", "melririx", "palette", "banners"}) lastUpdate.put(section, now);
        for (String tile : new String[] {"quanomex", "talravio", "cyraro", "melririx", "meltevex", "voice2voice", "palette"}) {
            setTile(tile, true, "", null);
        }
        setLatestVersion(APP_VERSION, "3.1.7", false, List.of());
        publishVersionFromSetting();
        System.setProperty("java.awt.headless", "true");
        addRoutes();
        http.start();
    }

    // ============================================================ API for tests and the start command

    /** Starts a server on a free loopback port and points the native stand-in at it. */
    public static StandInServer start() throws IOException {
        return start(0);
    }

    /** Starts a server on the port (0: a free one) and sets vira.baseUrl and vira.stub.port. */
    public static StandInServer start(int port) throws IOException {
        StandInServer server = new StandInServer(port);
        System.setProperty("vira.baseUrl", server.baseUrl());
        System.setProperty("vira.stub.port", String.valueOf(server.port()));
        return server;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        server.printSms = true; // the "SMS" with the code goes to the console
        System.out.println("stand-in server at " + server.baseUrl());
        Thread.currentThread().join();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:port/api/ (a path under the root, so a path the app starts with '/' gives "/api//x", not "//x") */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/api/";
    }

    /** The code last sent to the mobile number by sendOtp (null if none is pending). */
    public String otpFor(String mobile) {
        return otps.get(mobile);
    }

    /** A valid gateway token for the mobile number, as verifyOtp would give. */
    public String issueToken(String mobile) {
        String token = "tk-" + UUID.randomUUID();
        tokens.put(token, mobile);
        return token;
    }

    /** Ends a token: the next call with it gets HTTP 401. */
    public void revokeToken(String token) {
        tokens.remove(token);
    }

    /** Whether gateway calls need a valid gateway-token (default true; false lets any call through). */
    public void requireToken(boolean required) {
        requireToken = required;
    }

    /** How long asynchronous jobs stay "pending" (default 0: ready at the first track). */
    public void setJobDelayMillis(long millis) {
        jobDelayMillis = millis;
    }

    /** Whether every call is answered HTTP 503, as by a server that is down (default false). */
    public void refuse(boolean refuse) {
        refusing = refuse;
    }

    /** The pause between the words of a streamed chat answer (default 20 ms). */
    public void setStreamDelayMillis(long millis) {
        streamDelayMillis = millis;
    }

    /** Sets a service tile of the remote config (and its lastUpdate time). */
    public void setTile(String name, boolean enabled, String message, Integer minVersion) {
        tiles.put(name, obj("message", message == null ? "" : message, "status", enabled, "minVersion", minVersion,
                "rateLimit", obj("status", false, "duration", 24L, "count", 100)));
        lastUpdate.put("tiles", System.currentTimeMillis());
    }

    /** Publishes a new newest version: the config lists every published version, oldest first. */
    public void setLatestVersion(int number, String name, boolean force, List<String> notes) {
        List<Object> releaseNotes = new ArrayList<>();
        for (String note : notes) releaseNotes.add(obj("type", 1, "title", note));
        versions.removeIf(v -> v.get("versionNumber").equals(number));
        versions.add(obj("isForce", force ? 1 : 0, "osType", "android", "releaseNote", releaseNotes,
                "versionName", name, "versionNumber", number));
        lastUpdate.put("versions", System.currentTimeMillis());
    }

    /**
     * Publishes the version that the setting standin.latestVersion (system property) or STANDIN_LATEST_VERSION
     * (environment) names, as "number,name,force,note|note" (e.g. "30200000,3.2.0,false,Faster uploads|A new
     * speaker"), so a run can offer an update; without the setting nothing is published.
     */
    public void publishVersionFromSetting() {
        String setting = System.getProperty("standin.latestVersion", System.getenv("STANDIN_LATEST_VERSION"));
        if (setting == null || setting.isBlank()) return;
        String[] parts = setting.split(",", 4);
        setLatestVersion(Integer.parseInt(parts[0].trim()), parts.length > 1 ? parts[1].trim() : parts[0].trim(),
                parts.length > 2 && Boolean.parseBoolean(parts[2].trim()),
                parts.length > 3 ? List.of(parts[3].split("\\|")) : List.of());
    }

    /** A word that makes texts, prompts and transcripts unsafe for the content checks. */
    public void blockWord(String word) {
        blockedWords.add(word.toLowerCase(Locale.ROOT));
    }

    /** Makes the melririx content check fail with that HTTP status (0: it works again). */
    public void failContentShield(int httpStatus) {
        contentShieldFailure = httpStatus;
    }

    /** What the config tells the app to do with a file when the content check fails: refuse it (true) or let it pass. */
    public void setContentShieldFailOnError(boolean fail) {
        contentShieldFailOnError = fail;
        lastUpdate.put("melririx", System.currentTimeMillis());
    }

    /** How many pictures each user may order from now on (-1: no limit); over it the order is answered HTTP 429. */
    public void limitPictures(int limit) {
        pictureLimit = limit;
        picturesOrdered.clear();
    }

    /** The feedback tags given to a result id, in order. */
    public List<String> feedback(String id) {
        return feedback.getOrDefault(id, List.of());
    }

    /** The mobile number of a conversation's owner and its messages so far (user and answer, in turn). */
    public List<String> conversation(String id) {
        Conversation conversation = conversations.get(id);
        return conversation == null ? List.of() : List.copyOf(conversation.messages);
    }

    /** A recording for tests, as a microphone would give it: a WAV with one tone burst a word of the text. */
    public static byte[] recording(String text) {
        return Media.speech(text, "", 1.0);
    }

    /** A photo for tests: a PNG of that size drawn from the text. */
    public static byte[] picture(String text, int width, int height) {
        return Media.encode(Media.drawn(text, width, height), "png");
    }

    @Override
    public void close() {
        http.stop(0);
        executor.shutdownNow();
        if (baseUrl().equals(System.getProperty("vira.baseUrl"))) {
            System.clearProperty("vira.baseUrl");
            System.clearProperty("vira.stub.port");
        }
    }

    // ============================================================ routing

    private void route(String method, String regex, Route handler) {
        routes.add(new Object[] {method, Pattern.compile(regex), handler});
    }

    private void dispatch(Http request) throws IOException {
        if (refusing) {
            request.error(503, "unavailable");
            return;
        }
        for (Object[] route : routes) {
            Matcher match = ((Pattern) route[1]).matcher(request.path);
            if (route[0].equals(request.method) && match.matches()) {
                ((Route) route[2]).handle(request, match);
                if (!request.answered()) request.error(500, "noAnswer");
                return;
            }
        }
        request.error(404, "notFound");
    }

    /** The mobile number of the request's gateway token; answers 401 (and returns null) when it is not valid. */
    /** The job of that id, or null after answering 404. */
    private Job job(Http request, String id) throws IOException {
        Job job = jobs.get(id);
        if (job == null) request.error(404, "jobNotFound");
        return job;
    }

    private String user(Http request) throws IOException {
        String token = request.header("gateway-token");
        String mobile = token == null ? null : tokens.get(token);
        if (mobile != null) return mobile;
        if (!requireToken) return "anonymous";
        request.error(401, "invalidToken");
        return null;
    }

    private boolean unsafe(String text) {
        String lower = String.valueOf(text).toLowerCase(Locale.ROOT);
        for (String word : blockedWords) if (lower.contains(word)) return true;
        return false;
    }

    private Job newJob() {
        Job job = new Job(UUID.randomUUID().toString().replace("-", ""), System.currentTimeMillis() + jobDelayMillis);
        jobs.put(job.id, job);
        return job;
    }

    private String addFile(Job job, String extension, byte[] data) {
        String name = job.id + (job.fileNames.isEmpty() ? "" : "-" + job.fileNames.size()) + extension;
        files.put(name, data);
        job.fileNames.add(name);
        return name;
    }

    private int estimation() {
        return (int) Math.ceil(jobDelayMillis / 1000.0);
    }

    /** {"status":"success"|"pending","data":...}: the envelope of the AI results. */
    private static Map<String, Object> envelope(boolean ready, Object data) {
        return obj("status", ready ? "success" : "pending", "data", data);
    }

    private void addFeedback(Http request, String id) throws IOException {
        if (user(request) == null) return;
        Object tags = request.json().get("tags");
        List<String> list = feedback.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>());
        if (tags instanceof List) for (Object tag : (List<?>) tags) list.add(String.valueOf(tag));
        request.json(200, obj("status", "success", "data", obj()));
    }

    private BufferedImage image(Http request, String... names) throws IOException {
        Http.Part part = request.file(names);
        BufferedImage image = part == null ? null : Media.read(part.data);
        if (image == null) request.error(400, "invalidImage");
        return image;
    }

    private static int intField(Http request, String name, int def) {
        try {
            return (int) Double.parseDouble(request.field(name, String.valueOf(def)));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private void addRoutes() {
        // ---------------------------------------------------------------- auth (native lbu() = <base>auth/)
        route("POST", "/auth/sendOtp", (request, m) -> {
            String mobile = String.valueOf(request.json().get("mobile"));
            if (!mobile.matches("09\\d{9}")) {
                request.error(400, "invalidMobileError");
                return;
            }
            String otp = String.format(Locale.ROOT, "%05d", random.nextInt(100000));
            otps.put(mobile, otp);
            if (printSms) System.out.println("SMS to " + mobile + ": your code is " + otp);
            request.json(200, obj("data", obj(), "status", "success"));
        });
        route("POST", "/auth/verifyOtp", (request, m) -> {
            Map<String, Object> body = request.json();
            String mobile = String.valueOf(body.get("mobile"));
            String otp = String.valueOf(body.get("otp"));
            if (!otp.equals(otps.get(mobile))) {
                request.error(400, "invalidOtpError");
                return;
            }
            otps.remove(mobile);
            request.json(200, obj("data", obj("token", issueToken(mobile)), "status", "success"));
        });
        route("GET", "/auth/logout", (request, m) -> {
            if (user(request) == null) return;
            String token = request.header("gateway-token");
            if (token != null) tokens.remove(token);
            request.json(200, obj("data", obj(), "status", "success"));
        });

        // ---------------------------------------------------------------- config (native cap() + this path)
        route("GET", "/service/barjavand@3/data/vira/2\\.0\\.0", (request, m) -> {
            String section = request.query.get("subSchema");
            Map<String, Object> config = config();
            if (section == null) {
                request.json(200, obj("data", config, "status", "success"));
            } else if (config.containsKey(section)) {
                request.json(200, obj("data", config.get(section), "status", "success"));
            } else {
                request.error(400, "unknownSubSchema");
            }
        });

        // ---------------------------------------------------------------- static files (native fsu() = <base>files/)
        route("GET", "/files/(.+)", (request, m) -> sendFile(request, m.group(1)));

        // ---------------------------------------------------------------- downloads of every feature
        // (no token needed: the ids are random, and the app's downloaders may use a plain client)
        route("GET", "/.*/download/?([^/]+)(?:/(\\d+))?", (request, m) -> {
            String key = m.group(1);
            Conversation conversation = conversations.get(key);
            // a conversation's id stands for its latest spoken answer (voice2voice)
            Job job = jobs.get(conversation != null && conversation.lastVoiceJob != null
                    ? conversation.lastVoiceJob : key.replaceAll("\\.[a-z0-9]+$", ""));
            if (job != null && !job.fileNames.isEmpty() && !files.containsKey(key)) {
                int index = m.group(2) == null ? 0 : Integer.parseInt(m.group(2));
                if (index >= job.fileNames.size()) index = job.fileNames.size() - 1; // counted from 1
                key = job.fileNames.get(index);
            }
            if (!files.containsKey(key)) {
                request.error(404, "fileNotFound");
                return;
            }
            sendFile(request, key);
        });

        // ---------------------------------------------------------------- quanomex: speech to text
        route("POST", "/v2/quanomex/short/request", (request, m) -> {
            if (user(request) == null) return;
            Http.Part file = request.file("file");
            if (file == null) {
                request.error(400, "fileMissing");
                return;
            }
            Job job = newJob();
            String text = Media.transcript(file.data, file.fileName);
            job.result.put("text", text);
            request.json(200, envelope(true, obj("id", job.id, "aiResponse", obj("status", 2000, "result", obj("text", text)))));
        });
        route("POST", "/v2/quanomex/large/request", (request, m) -> {
            if (user(request) == null) return;
            Http.Part file = request.file("file");
            if (file == null) {
                request.error(400, "fileMissing");
                return;
            }
            Job job = newJob();
            job.result.put("text", Media.transcript(file.data, file.fileName));
            request.json(200, envelope(true, obj("id", job.id, "estimationTime", estimation())));
        });
        route("GET", "/v2/quanomex/large/track/([^/]+)", (request, m) -> {
            if (user(request) == null) return;
            Job job = job(request, m.group(1));
            if (job == null) return;
            request.json(200, envelope(job.ready(), obj("id", job.id, "aiResponse",
                    job.ready() ? obj("status", 2000, "result", obj("text", job.result.get("text"))) : null)));
        });
        route("PUT", "/v2/(?:quanomex|talravio)/(?:short|large)/feedback/([^/]+)", (request, m) -> addFeedback(request, m.group(1)));
        route("PUT", "/v2/cyraro/feedback/([^/]+)", (request, m) -> addFeedback(request, m.group(1)));

        // ---------------------------------------------------------------- talravio: text to speech
        route("POST", "/v2/talravio/(short|large)/request", (request, m) -> {
            if (user(request) == null) return;
            Map<String, Object> body = request.json();
            String text = String.valueOf(body.getOrDefault("text", ""));
            double speed = body.get("speed") instanceof Number ? ((Number) body.get("speed")).doubleValue() : 1.0;
            Job job = newJob();
            addFile(job, ".wav", Media.speech(text, String.valueOf(body.get("speaker")), speed));
            boolean small = m.group(1).equals("short");
            request.json(200, envelope(true, small
                    ? obj("id", job.id, "aiResponse", obj("status", 2000))
                    : obj("id", job.id, "estimationTime", estimation())));
        });
        route("GET", "/v2/talravio/large/track/([^/]+)", (request, m) -> {
            if (user(request) == null) return;
            Job job = job(request, m.group(1));
            if (job == null) return;
            request.json(200, envelope(job.ready(), obj("id", job.id, "aiResponse", job.ready() ? obj("status", 2000) : null)));
        });
        route("POST", "/loghman", (request, m) -> {
            if (user(request) == null) return;
            // message = true: the text is inappropriate (the app then refuses it)
            String text = String.valueOf(request.json().getOrDefault("data", ""));
            request.json(200, obj("data", obj("message", unsafe(text)), "status", "success"));
        });

        // ---------------------------------------------------------------- melririx: voice conversion
        route("POST", "/v2/melririx/request", (request, m) -> {
            if (user(request) == null) return;
            Http.Part file = request.file("file", "data");
            if (file == null) {
                request.error(400, "fileMissing");
                return;
            }
            Job job = newJob();
            addFile(job, ".wav", Media.convertVoice(file.data, request.field("speaker", "")));
            request.json(200, envelope(true, obj("estimationTime", estimation(), "id", job.id)));
        });
        route("GET", "/v2/melririx/track/([^/]+)", (request, m) -> {
            if (user(request) == null) return;
            Job job = job(request, m.group(1));
            if (job == null) return;
            request.json(200, envelope(job.ready(), obj("id", job.id, "aiResponse", job.ready() ? obj("status", 2000) : null)));
        });
        route("POST", "/contentShield", (request, m) -> {
            if (user(request) == null) return;
            if (contentShieldFailure != 0) {
                request.error(contentShieldFailure, "contentShieldUnavailable");
                return;
            }
            request.json(200, obj("isSafe", !unsafe(String.valueOf(request.json().getOrDefault("content", "")))));
        });

        // ---------------------------------------------------------------- meltevex: chat (native msu() = <base>meltevex/chat)
        route("POST", "/meltevex/chat", (request, m) -> {
            String mobile = user(request);
            if (mobile == null) return;
            Map<String, Object> body = request.json();
            String content = String.valueOf(body.getOrDefault("content", ""));
            Conversation conversation = conversation(body.get("conversationId"), content, mobile);
            conversation.messages.add(content);
            String answer = Media.answer(content, conversation.messages.size());
            conversation.messages.add(answer);
            String humanMessageId = UUID.randomUUID().toString(), messageId = UUID.randomUUID().toString();
            OutputStream out = request.startEvents();
            try (out) {
                String[] words = answer.split(" ");
                for (int i = 0; i < words.length; i++) {
                    boolean last = i == words.length - 1;
                    Http.event(out, "message", Http.toJson(obj("conversationId", conversation.id, "humanMessageId", humanMessageId,
                            "messageId", messageId, "content", (i == 0 ? "" : " ") + words[i], "finishReason", last ? "stop" : null)));
                    if (!last && streamDelayMillis > 0) Thread.sleep(streamDelayMillis);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            } catch (IOException e) {
                // the app cancelled the stream
            }
            request.exchange.close();
        });
        route("GET", "/meltevex/conversation/([^/]+)", (request, m) -> {
            if (user(request) == null) return;
            Conversation conversation = conversations.get(m.group(1));
            if (conversation == null) {
                request.error(404, "conversationNotFound");
                return;
            }
            request.json(200, obj("id", conversation.id, "title", conversation.title));
        });
        route("PUT", "/meltevex/message/([^/]+)", (request, m) -> addFeedback(request, m.group(1)));
        route("POST", "/voice2voice/upload", (request, m) -> {
            String mobile = user(request);
            if (mobile == null) return;
            Http.Part file = request.file("file");
            if (file == null) {
                request.error(400, "fileMissing");
                return;
            }
            String transcript = Media.transcript(file.data, file.fileName);
            Conversation conversation = conversation(request.field("conversationId", null), transcript, mobile);
            conversation.messages.add(transcript);
            String answer = Media.answer(transcript, conversation.messages.size());
            conversation.messages.add(answer);
            Job job = newJob();
            addFile(job, ".wav", Media.speech(answer, request.field("speaker", ""), 1.0));
            conversation.lastVoiceJob = job.id;
            request.json(200, obj("talravioId", job.id, "quanomexOutput", obj("text", transcript),
                    "daniarOutput", answer, "conversationId", conversation.id));
        });

        // ---------------------------------------------------------------- cyraro: text to image
        route("POST", "/v2/nsfw/request", (request, m) -> {
            if (user(request) == null) return;
            String prompt = request.field("prompt", ""), negative = request.field("negativePrompt", ""), style = request.field("style", "");
            Job job = newJob();
            job.result.putAll(obj("englishNegativePrompt", negative, "englishPrompt", prompt,
                    "enhancedNegativePrompt", negative, "enhancedPrompt", style.isEmpty() ? prompt : prompt + ", " + style + " style",
                    "farsiPrompt", prompt, "negativeFarsiPrompt", negative, "sfw", unsafe(prompt) ? 0 : 1, "style", style));
            request.json(200, nsfw(job));
        });
        route("GET", "/v2/nsfw/track/([^/]+)", (request, m) -> {
            if (user(request) == null) return;
            Job job = job(request, m.group(1));
            if (job != null) request.json(200, nsfw(job));
        });
        route("POST", "/v2/vqa/request", (request, m) -> {
            if (user(request) == null) return;
            Http.Part file = request.file("file");
            BufferedImage picture = file == null ? null : Media.read(file.data);
            Job job = newJob();
            // vqa: the file is a picture; nsfw: more than half of it is in skin tones
            job.result.putAll(obj("nsfw", picture != null && Media.skinShare(picture) > 0.5, "vqa", picture != null));
            request.json(200, vqa(job));
        });
        route("GET", "/v2/vqa/track/([^/]+)", (request, m) -> {
            if (user(request) == null) return;
            Job job = job(request, m.group(1));
            if (job != null) request.json(200, vqa(job));
        });
        route("POST", "/v2/cyraro/request", (request, m) -> {
            String mobile = user(request);
            if (mobile == null) return;
            if (pictureLimit >= 0 && picturesOrdered.getOrDefault(mobile, 0) >= pictureLimit) {
                request.error(429, "tooManyRequests");
                return;
            }
            picturesOrdered.merge(mobile, 1, Integer::sum);
            String prompt = request.field("prompt", ""), style = request.field("style", "");
            int[] size = resolution(request.field("resolutionType", ""));
            Http.Part reference = request.file("file");
            BufferedImage base = reference == null ? null : Media.read(reference.data);
            BufferedImage picture = base == null ? Media.drawn(prompt + " " + style, size[0], size[1])
                    : Media.tinted(Media.scaled(base, size[0], size[1]), Media.colorOf(prompt + " " + style, 1));
            Job job = newJob();
            addFile(job, ".png", Media.encode(picture, "png"));
            request.json(200, obj("data", obj("id", job.id, "estimationTime", estimation()), "status", "success"));
        });
        route("GET", "/v2/cyraro/track/([^/]+)", (request, m) -> {
            if (user(request) == null) return;
            Job job = job(request, m.group(1));
            if (job == null) return;
            request.json(200, envelope(job.ready(), obj("aiResponse", job.ready()
                    ? obj("status", 2000, "message", "", "result", obj("textToImage", true)) : null)));
        });

        // ---------------------------------------------------------------- palette: photo edits
        route("POST", "/palette/enhancement/request", (request, m) -> {
            if (user(request) == null) return;
            BufferedImage picture = image(request, "file", "image");
            if (picture == null) return;
            int scale = Math.max(1, Math.min(4, intField(request, "outScale", 2)));
            Job job = newJob();
            String name = addFile(job, ".png", Media.encode(Media.scaled(picture, picture.getWidth() * scale, picture.getHeight() * scale), "png"));
            job.result.putAll(obj("imagePath", "/" + name, "scale", String.valueOf(scale)));
            request.json(200, obj("data", obj("estimationTime", estimation(), "token", job.id), "status", "success"));
        });
        route("GET", "/palette/enhancement/track/([^/]+)", (request, m) -> {
            if (user(request) == null) return;
            Job job = job(request, m.group(1));
            if (job == null) return;
            request.json(200, envelope(job.ready(), obj("imagePath", job.ready() ? job.result.get("imagePath") : null,
                    "scale", job.result.get("scale"), "status", job.ready() ? "2000" : null)));
        });
        route("POST", "/palette/faceStylization/request", (request, m) -> {
            if (user(request) == null) return;
            BufferedImage picture = image(request, "file", "image", "imageForm");
            if (picture == null) return;
            Job job = newJob();
            addFile(job, ".png", Media.encode(Media.stylized(picture, request.field("style", "")), "png"));
            request.json(200, obj("data", obj("estimationTime", estimation(), "id", job.id), "status", "success"));
        });
        route("GET", "/palette/faceStylization/track/([^/]+)", (request, m) -> {
            if (user(request) == null) return;
            Job job = job(request, m.group(1));
            // outer status "success" on every poll; aiResponse null while running, status "2000" when done
            if (job != null) request.json(200, envelope(true, obj("id", job.id, "aiResponse", job.ready() ? obj("status", "2000") : null)));
        });
        route("POST", "/palette/objectRemoval/request/(start|modify|finalize)", (request, m) -> {
            if (user(request) == null) return;
            BufferedImage picture = image(request, "image", "file");
            if (picture == null) return;
            Http.Part maskPart = request.part("mask");
            BufferedImage mask = maskPart == null ? null : Media.read(maskPart.data);
            int w = intField(request, "targetW", 0), h = intField(request, "targetH", 0);
            boolean justUpsample = Boolean.parseBoolean(request.field("justUpsample", "false"));
            BufferedImage out = justUpsample ? picture : Media.objectRemoved(picture, mask);
            if (w > 0 && h > 0) out = Media.scaled(out, w, h);
            Job job = newJob();
            addFile(job, ".png", Media.encode(out, "png"));
            job.result.putAll(obj("targetH", out.getHeight(), "targetW", out.getWidth()));
            request.json(200, obj("data", obj("estimationTime", estimation(), "id", job.id), "status", "success"));
        });
        route("GET", "/palette/objectRemoval/track/([^/]+)", (request, m) -> {
            if (user(request) == null) return;
            Job job = job(request, m.group(1));
            if (job != null) request.json(200, envelope(job.ready(), obj("aiResponse", job.ready() ? obj("result", obj("inpaintedImage", job.fileNames,
                    "targetH", job.result.get("targetH"), "targetW", job.result.get("targetW")), "status", 2000) : null)));
        });
        route("POST", "/palette/backgroundRemoval/request", (request, m) -> {
            if (user(request) == null) return;
            BufferedImage picture = image(request, "image");
            if (picture == null) return;
            Http.Part brush = request.part("mask");
            Job job = newJob();
            addFile(job, ".png", Media.encode(Media.subjectMask(picture, brush == null ? null : Media.read(brush.data)), "png"));
            request.json(200, obj("data", obj("id", job.id, "estimationTime", estimation()), "status", "success"));
        });
        route("GET", "/palette/backgroundRemoval/track/([^/]+)", (request, m) -> {
            if (user(request) == null) return;
            Job job = job(request, m.group(1));
            if (job != null) request.json(200, envelope(job.ready(), obj("id", job.id, "aiResponse", job.ready()
                    ? obj("status", 2000, "result", obj("maskPath", job.fileNames.get(0))) : null)));
        });
        route("POST", "/palette/backgroundReplacer/request", (request, m) -> {
            if (user(request) == null) return;
            BufferedImage picture = image(request, "imgPath", "image");
            if (picture == null) return;
            Http.Part brushPart = request.part("brushPath") != null ? request.part("brushPath") : request.part("brush");
            BufferedImage brush = brushPart == null ? null : Media.read(brushPart.data);
            BufferedImage subject = brush != null ? brush : Media.subjectMask(picture, null);
            Http.Part custom = request.part("customBg") != null ? request.part("customBg") : request.part("customImage");
            BufferedImage customImage = custom == null ? null : Media.read(custom.data);
            String color = request.field("bgColor", null), prompt = request.field("prompt", null);
            int w = picture.getWidth(), h = picture.getHeight();
            BufferedImage background = customImage != null ? customImage
                    : color != null ? Media.filled(Media.parseColor(color), w, h)
                    : Media.drawn(prompt == null ? request.field("mode", "") : prompt, w, h);
            Job job = newJob();
            // the new background as given; a prompt gives a second option, the same tinted by the mode's
            // colour (a colour or an image is applied as it is: one result)
            addFile(job, ".png", Media.encode(Media.backgroundChanged(picture, subject, background), "png"));
            if (prompt != null) addFile(job, ".png", Media.encode(Media.backgroundChanged(picture, subject,
                    Media.tinted(background, Media.colorOf(request.field("mode", ""), 5))), "png"));
            request.json(200, obj("data", obj("id", job.id, "estimationTime", estimation()), "status", "success"));
        });
        route("GET", "/palette/backgroundReplacer/track/([^/]+)", (request, m) -> {
            if (user(request) == null) return;
            Job job = job(request, m.group(1));
            if (job != null) request.json(200, envelope(job.ready(), obj("id", job.id, "aiResponse", job.ready()
                    ? obj("result", obj("filePaths", job.fileNames), "status", 2000) : null)));
        });

        // ---------------------------------------------------------------- ticketing (native tu() = <base>ticketing/web/)
        route("POST", "/ticketing/token", (request, m) -> {
            String mobile = user(request);
            if (mobile == null) return;
            String token = "tt-" + UUID.randomUUID();
            ticketingTokens.put(token, mobile);
            request.json(200, obj("data", obj("token", token), "status", "success"));
        });
        route("GET", "/ticketing/web/?.*", (request, m) -> {
            String token = request.query.get("token");
            String cookie = request.header("Cookie");
            if (token == null && cookie != null) {
                Matcher c = Pattern.compile("(?:^|;\\s*)[^=;]*token=([^;]+)").matcher(cookie);
                if (c.find()) token = c.group(1);
            }
            String mobile = token == null ? null : ticketingTokens.get(token);
            String body = mobile == null
                    ? "<html><body><h1>Support</h1><p>Sign in again to see your tickets.</p></body></html>"
                    : "<html><body><h1>Support</h1><p>Tickets of " + mobile + ": none yet.</p></body></html>";
            request.send(mobile == null ? 401 : 200, "text/html; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
        });
    }

    private Conversation conversation(Object id, String firstMessage, String mobile) {
        String key = id == null ? "" : String.valueOf(id);
        Conversation conversation = key.isBlank() || "null".equals(key) ? null : conversations.get(key);
        if (conversation == null) {
            conversation = new Conversation(key.isBlank() || "null".equals(key) ? UUID.randomUUID().toString() : key,
                    Media.title(firstMessage), mobile);
            conversations.put(conversation.id, conversation);
        }
        return conversation;
    }

    private Map<String, Object> nsfw(Job job) {
        return envelope(job.ready(), obj("id", job.id, "estimationTime", estimation(),
                "aiResponse", job.ready() ? obj("result", job.result, "status", 2000) : null));
    }

    private Map<String, Object> vqa(Job job) {
        return envelope(job.ready(), obj("id", job.id, "estimationTime", estimation(),
                "aiResponse", job.ready() ? obj("result", job.result, "status", 2000) : null));
    }

    /** Width and height from a resolution type: "WxH", or a word naming portrait/landscape/square (512 a side). */
    private static int[] resolution(String type) {
        Matcher numbers = Pattern.compile("(\\d{2,4})\\s*[x*:]\\s*(\\d{2,4})").matcher(type);
        if (numbers.find()) {
            int a = Integer.parseInt(numbers.group(1)), b = Integer.parseInt(numbers.group(2));
            if (a <= 32 && b <= 32) return new int[] {512 * a / Math.max(a, b), 512 * b / Math.max(a, b)}; // a ratio
            return new int[] {Math.min(a, 2048), Math.min(b, 2048)};
        }
        String lower = type.toLowerCase(Locale.ROOT);
        if (lower.contains("port") || lower.contains("vertical") || lower.contains("story")) return new int[] {384, 512};
        if (lower.contains("land") || lower.contains("horizontal") || lower.contains("wide")) return new int[] {512, 384};
        return new int[] {512, 512};
    }

    /**
     * The remote config document: tiles, versions and lastUpdate from the server's state; melririx
     * speakers; palette rate limits, banners and background gallery; home banners (files under files/).
     */
    private Map<String, Object> config() {
        List<Object> tileList = new ArrayList<>();
        synchronized (tiles) {
            tiles.forEach((name, value) -> tileList.add(obj("name", name, "value", value)));
        }
        List<Object> versionList = new ArrayList<>();
        for (Map<String, Object> version : versions) versionList.add(obj("name", "android", "value", version));
        List<Object> updates = new ArrayList<>();
        lastUpdate.forEach((name, time) -> updates.add(obj("name", name, "value", time)));
        long paletteTime = lastUpdate.get("palette");
        List<Object> speakers = new ArrayList<>();
        for (String speaker : new String[] {"Sara", "Shahhzad", "Nourai", "Dara", "Pune"}) speakers.add(obj("name", speaker, "value", obj("status", true)));
        List<Object> rateLimits = new ArrayList<>(), banners = new ArrayList<>(), gallery = new ArrayList<>();
        for (String feature : new String[] {"enhancement", "faceStylization", "objectRemoval", "backgroundReplacer"}) {
            rateLimits.add(obj("name", feature, "value", obj("status", false, "duration", 24L, "count", 100)));
        }
        for (String banner : new String[] {"remove_objects", "change_background", "enhancement", "stylization"}) {
            banners.add(obj("name", "palette_banner_" + banner + ".gif", "value", obj("lastChanged", paletteTime)));
        }
        for (String group : new String[] {"colors", "nature"}) {
            List<Object> items = new ArrayList<>();
            for (int i = 1; i <= 3; i++) {
                items.add(obj("small", "gallery_" + group + "_" + i + "_small.jpg", "large", "gallery_" + group + "_" + i + ".jpg", "lastUpdated", paletteTime));
            }
            gallery.add(obj("name", group, "value", obj("lastUpdated", paletteTime, "items", items)));
        }
        List<Object> homeBanners = List.of(obj("name", "support", "value", obj("enable", true, "action", "link",
                "actionData", baseUrl() + "ticketing/web/", "event", null, "imageUrl", baseUrl() + "files/home_banner_support.png",
                "lastUpdated", lastUpdate.get("banners"))));
        return obj(
                "versions", versionList,
                "lastUpdate", updates,
                "tiles", tileList,
                "melririx", obj("speakers", speakers,
                        "contentShieldTimeout", List.of(obj("name", "default", "value", obj("enable", true, "value", 10L))),
                        "contentShieldError", List.of(obj("name", "default", "value", obj("enable", true, "shouldFail", contentShieldFailOnError)))),
                "palette", obj("rateLimits", rateLimits, "banners", banners, "changeBackgroundGallery", gallery),
                "banners", homeBanners);
    }

    /** A stored file, or a picture drawn from the name (banners, gallery samples, tutorials) for any other picture name. */
    private void sendFile(Http request, String name) throws IOException {
        byte[] data = files.get(name);
        String lower = name.toLowerCase(Locale.ROOT);
        if (data == null && lower.matches(".*\\.(png|gif|jpe?g|webp)")) {
            boolean small = lower.contains("small");
            data = Media.encode(Media.drawn(name.replaceAll("[_.-]", " "), small ? 160 : 480, small ? 120 : 360), name);
        }
        if (data == null) {
            request.error(404, "fileNotFound");
            return;
        }
        String type = lower.endsWith(".wav") ? "audio/wav" : lower.endsWith(".gif") ? "image/gif"
                : lower.matches(".*\\.jpe?g") ? "image/jpeg" : lower.endsWith(".png") ? "image/png" : "application/octet-stream";
        request.send(200, type, data);
    }
}
