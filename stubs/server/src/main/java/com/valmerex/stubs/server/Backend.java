/*
 * Stand-in for the Valmerex backend (stubs/, not the maker's code): the rules and the state of the
 * stand-in server. Every answer is computed from the request, data.json and what happened before
 * while the server runs (issued tokens, results, uploads, the testers' socket statuses).
 * The calls and the JSON the app reads are those of ../shared/specs/api.md.
 */
package com.valmerex.stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HexFormat;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Backend {

    /** One HTTP request: header names in lower case; fields and files only for multipart bodies. */
    record Call(String method, String path, Map<String, String> headers, String body,
                Map<String, String> fields, List<Part> files) {
    }

    record Part(String fileName, byte[] content) {
    }

    /** An answer: reason is the HTTP reason phrase, null for the standard one. */
    record Reply(int code, String reason, String contentType, byte[] body) {
    }

    private record Session(JsonObject user, Integer invitedTestId) {
    }

    /** Ends a call with an error the app can handle: never a 2xx, 401 only for a token the server did not issue. */
    private static final class Refusal extends RuntimeException {
        final int code;
        final int error;
        final String reason;

        Refusal(int code, int error, String message) {
            this(code, error, message, null);
        }

        Refusal(int code, int error, String message, String reason) {
            super(message);
            this.code = code;
            this.error = error;
            this.reason = reason;
        }
    }

    private static final Gson GSON = new Gson();
    private static final String JSON = "application/json; charset=UTF-8";
    private static final String APK = "application/vnd.android.package-archive";
    private static final String VIDEO = "video/mp4";
    private static final List<String> CLOSED = List.of("released", "restored");

    private final JsonObject data;
    private final Path dataDir;
    private final Path uploadDir;
    private final String apiKey;
    private final String baseUrl;
    private final SecureRandom random = new SecureRandom();
    private final AtomicInteger nextResultId;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<Integer, JsonObject> results = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> testerStatuses = new ConcurrentHashMap<>();

    Backend(Path dataFile, Path uploadDir, String apiKey, String baseUrl) throws IOException {
        this.data = JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject();
        this.dataDir = dataFile.toAbsolutePath().getParent();
        this.uploadDir = uploadDir;
        this.apiKey = apiKey;
        this.baseUrl = baseUrl;
        this.nextResultId = new AtomicInteger(data.get("first_result_id").getAsInt());
    }

    synchronized Reply handle(Call call) {
        long start = System.nanoTime();
        try {
            if (call.method().equals("GET") && call.path().startsWith("/downloads/")) {
                return download(call.path().substring("/downloads/".length()));
            }
            JsonObject answer = route(call);
            if (answer.has("status")) {
                answer.addProperty("responded_in", respondedIn(start));
            }
            return new Reply(200, null, JSON, answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Refusal | UnsupportedOperationException | IllegalStateException | ClassCastException e) {
            // a field of the wrong JSON type is a bad request too
            Refusal refusal = e instanceof Refusal known ? known : new Refusal(400, 1010, "bad request: " + e.getMessage());
            JsonObject body = new JsonObject();
            body.addProperty("status", false);
            body.addProperty("responded_in", respondedIn(start));
            body.addProperty("error", refusal.error);
            body.addProperty("errorMessage", refusal.getMessage());
            return new Reply(refusal.code, refusal.reason, JSON, body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The JSON answer of a call. */
    private JsonObject route(Call call) {
        String path = call.path();
        switch (call.method() + " " + path) {
            case "POST /api/login": return login(call);
            case "GET /api/logout": return logout(call);
            case "GET /valmerex_app/android.json": return appVersion();
            case "POST /api/tests": return testCards(call);
            case "POST /api/test/take": return takeTest(call, false);
            case "POST /api/test/preview": return takeTest(call, true);
            case "POST /api/test/screener": return validateScreener(call, false);
            case "POST /api/test/preview/screener": return validateScreener(call, true);
            case "POST /api/result/status": return changeStatus(call);
            case "POST /api/result/release": return release(call);
            case "POST /api/result/restore": return restore(call);
            case "POST /api/result/complete": return complete(call);
            case "POST /api/result/multi-upload": return upload(call);
            default: break;
        }
        if (call.method().equals("GET") && path.startsWith("/results/")) {
            return resultPage(path.substring("/results/".length()));
        }
        throw new Refusal(404, 404, "no such call: " + call.method() + " " + path);
    }

    // ---- E1, E2: login and logout ----

    private JsonObject login(Call call) {
        JsonObject body = json(call);
        String mail = text(body, "mail");
        String token = body.has("token") ? text(body, "token") : "";
        JsonObject user = null;
        for (JsonElement each : data.getAsJsonArray("users")) {
            if (each.getAsJsonObject().get("mail").getAsString().equalsIgnoreCase(mail.trim())) {
                user = each.getAsJsonObject();
            }
        }
        Integer invitedTestId = null;
        if (!token.isEmpty()) {
            JsonObject invites = user == null ? new JsonObject() : user.getAsJsonObject("invites");
            if (!invites.has(token)) {
                throw new Refusal(403, 1002, "the invite token is not valid for this mail");
            }
            invitedTestId = invites.get(token).getAsInt();
        } else if (user == null || !user.get("password").getAsString().equals(text(body, "password"))) {
            throw new Refusal(403, 1001, "wrong mail or password");
        }
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        String bearer = HexFormat.of().formatHex(bytes);
        sessions.put(bearer, new Session(user, invitedTestId));

        JsonObject userData = new JsonObject();
        userData.addProperty("bearer_token", bearer);
        userData.addProperty("uid", user.get("id").getAsInt());
        userData.addProperty("id", user.get("id").getAsInt());
        userData.addProperty("mail", user.get("mail").getAsString());
        userData.addProperty("desktop", "desktop".equals(call.headers().get("device")));
        userData.addProperty("mobile", !"desktop".equals(call.headers().get("device")));
        userData.addProperty("moderator", user.has("moderator") && user.get("moderator").getAsBoolean());
        userData.addProperty("rating", user.get("rating").getAsString());
        userData.addProperty("session_id", "");
        userData.addProperty("session_name", "");
        userData.addProperty("status", user.get("rated").getAsBoolean() ? "active" : "not rated");
        return success(userData);
    }

    /** Always 200 (a 401 here would start the app's forced logout again); an issued token stops being valid. */
    private JsonObject logout(Call call) {
        String bearer = bearer(call);
        if (bearer != null) {
            sessions.remove(bearer);
        }
        return new JsonObject();
    }

    // ---- E3, E4: app version and test cards ----

    private JsonObject appVersion() {
        JsonObject answer = new JsonObject();
        answer.addProperty("force_update_version", data.get("force_update_version").getAsString());
        return answer;
    }

    private JsonObject testCards(Call call) {
        Session session = session(call);
        JsonObject user = session.user();
        if (!user.get("rated").getAsBoolean()) {
            // the app reads the code from the reason phrase (TestsRepositoryImpl.checkTestNotRatedError)
            throw new Refusal(403, 1008, "test has not been rated yet", "{\"error\":1008}");
        }
        boolean showDisabled = "true".equalsIgnoreCase(call.headers().get("show-disabled"));
        String device = call.headers().get("device");
        JsonArray cards = new JsonArray();
        for (JsonElement each : data.getAsJsonArray("tests")) {
            JsonObject test = each.getAsJsonObject();
            int id = test.get("id").getAsInt();
            boolean disabled = test.get("disabled").getAsBoolean()
                || (device != null && !device.equalsIgnoreCase(test.get("device").getAsString()));
            if ((disabled && !showDisabled) || completedBy(user, id)) {
                continue;
            }
            JsonObject card = new JsonObject();
            card.addProperty("id", id);
            card.addProperty("device", test.get("device").getAsString());
            card.addProperty("disabled", disabled);
            for (String key : List.of("title", "payment_amount", "duration", "type", "subject", "language", "language_name", "moderated")) {
                card.add(key, test.get(key));
            }
            card.add("screener", publicScreeners(test));
            card.addProperty("booked", booked(test, user));
            if (Integer.valueOf(id).equals(session.invitedTestId())) {
                cards.asList().add(0, card);
            } else {
                cards.add(card);
            }
        }
        return success(cards);
    }

    // ---- E5, E6: take test and take preview test ----

    private JsonObject takeTest(Call call, boolean preview) {
        JsonObject body = json(call);
        JsonObject user = preview ? null : session(call).user();
        JsonObject test = test(number(body, "id"));
        JsonObject answers = body.has("screener") && body.get("screener").isJsonObject()
            ? body.getAsJsonObject("screener") : new JsonObject();
        if (!preview) {
            if (test.get("disabled").getAsBoolean()) {
                throw new Refusal(403, 1011, "this test is not available");
            }
            if (test.get("moderated").getAsBoolean() && !booked(test, user)) {
                throw new Refusal(403, 1011, "this moderated test has not been booked");
            }
            for (JsonElement screener : test.getAsJsonArray("screener")) {
                JsonObject rule = screener.getAsJsonObject();
                JsonElement answer = answers.get(rule.get("id").getAsString());
                if (answer == null || !accepts(rule, answer.getAsString())) {
                    throw new Refusal(403, 1004, "the tester does not fit screener " + rule.get("id").getAsString());
                }
            }
        }
        String device = body.has("device") ? text(body, "device") : test.get("device").getAsString();
        int resultId = nextResultId.getAndIncrement();
        JsonObject result = new JsonObject();
        result.addProperty("result_id", resultId);
        result.addProperty("test_id", test.get("id").getAsInt());
        result.add("uid", user == null ? null : user.get("id"));
        result.addProperty("preview", preview);
        result.addProperty("device", device);
        result.addProperty("status", "taken");
        result.add("screener", answers);
        results.put(resultId, result);

        JsonObject testData = new JsonObject();
        testData.addProperty("result_id", resultId);
        testData.addProperty("test_id", test.get("id").getAsInt());
        testData.addProperty("device", device);
        testData.addProperty("moderated_test", test.get("moderated").getAsBoolean() ? 1 : 0);
        testData.addProperty("subject", test.get("subject").getAsString());
        testData.addProperty("url", test.has("apk") ? baseUrl + "downloads/" + test.get("apk").getAsString()
            : test.get("url").getAsString());
        for (String key : List.of("scenario", "tasks", "duration", "questions", "language", "language_name", "type")) {
            testData.add(key, test.get(key));
        }
        testData.add("sus_questions", test.get("sus").getAsBoolean() ? data.get("sus_questions") : new JsonArray());
        if (preview) {
            testData.add("screener", publicScreeners(test));
        }
        return success(testData);
    }

    // ---- E7, E8: screener validation ----

    private JsonObject validateScreener(Call call, boolean preview) {
        JsonObject body = json(call);
        if (!preview) {
            session(call);
        }
        JsonObject test = test(number(body, "id"));
        String screenerId = text(body, "screener_id");
        for (JsonElement screener : test.getAsJsonArray("screener")) {
            JsonObject rule = screener.getAsJsonObject();
            if (rule.get("id").getAsString().equals(screenerId)) {
                if (!accepts(rule, text(body, "screener_answer"))) {
                    throw new Refusal(403, 1004, "the tester does not fit screener " + screenerId);
                }
                return success(null);
            }
        }
        throw new Refusal(404, 1003, "test " + test.get("id") + " has no screener " + screenerId);
    }

    // ---- E9 to E12: result status, release, restore, complete ----

    private JsonObject changeStatus(Call call) {
        JsonObject body = json(call);
        JsonObject result = openResult(call, body);
        String status = text(body, "status");
        if (!status.equals("recording") && !status.equals("uploading")) {
            throw new Refusal(400, 1010, "unknown status: " + status);
        }
        if (status.equals("uploading") && !result.get("status").getAsString().equals("recording")) {
            throw new Refusal(409, 1009, "result " + result.get("result_id") + " was never recording");
        }
        result.addProperty("status", status);
        if (body.has("tasks")) {
            result.add("tasks", body.get("tasks"));
        }
        return success(null);
    }

    private JsonObject release(Call call) {
        JsonObject body = json(call);
        JsonObject result = openResult(call, body);
        String reason = text(body, "reason");
        if (reason.isBlank()) {
            throw new Refusal(400, 1010, "a release needs a reason");
        }
        result.addProperty("status", "released");
        result.addProperty("release_reason", reason);
        return success(null);
    }

    private JsonObject restore(Call call) {
        JsonObject body = json(call);
        JsonObject old = openResult(call, body);
        int newId = nextResultId.getAndIncrement();
        JsonObject restored = old.deepCopy();
        restored.addProperty("result_id", newId);
        restored.addProperty("restored_from", old.get("result_id").getAsInt());
        results.put(newId, restored);
        old.addProperty("status", "restored");
        old.addProperty("restored_to", newId);
        JsonObject restoreData = new JsonObject();
        restoreData.addProperty("result_id", newId);
        return success(restoreData);
    }

    private JsonObject complete(Call call) {
        JsonObject body = json(call);
        JsonObject result = openResult(call, body);
        JsonObject test = test(result.get("test_id").getAsInt());
        List<String> questionIds = new ArrayList<>();
        test.getAsJsonArray("questions").forEach(q -> questionIds.add(q.getAsJsonObject().get("id").getAsString()));
        JsonObject questions = body.has("questions") && body.get("questions").isJsonObject()
            ? body.getAsJsonObject("questions") : new JsonObject();
        for (String id : questions.keySet()) {
            if (!questionIds.contains(id)) {
                throw new Refusal(400, 1010, "test " + test.get("id") + " has no question " + id);
            }
        }
        JsonElement sus = body.get("sus");
        if (sus != null && !sus.isJsonNull()) {
            for (JsonElement answer : sus.isJsonArray() ? sus.getAsJsonArray().asList() : List.copyOf(sus.getAsJsonObject().asMap().values())) {
                int value = parseOr(answer.getAsString(), 0);
                if (value < 1 || value > 5) {
                    throw new Refusal(400, 1010, "a SUS answer must be 1 to 5, not " + answer);
                }
            }
        }
        for (String key : List.of("tasks", "questions", "sus", "app_data")) {
            // task results may already have come with the status change to uploading
            if (body.has(key) && !(key.equals("tasks") && body.get(key).toString().equals("{}"))) {
                result.add(key, body.get(key));
            }
        }
        result.addProperty("status", "completed");
        JsonObject summary = new JsonObject();
        summary.addProperty("result_id", result.get("result_id").getAsInt());
        summary.addProperty("answered_questions", questions.size());
        summary.addProperty("questions", questionIds.size());
        return success(summary);
    }

    // ---- E14: multipart upload of the recording files ----

    private JsonObject upload(Call call) {
        JsonObject user = session(call).user();
        String id = call.fields().getOrDefault("id", "");
        if (!hmacSha1Hex("{\"id\":\"" + id + "\"}").equals(call.fields().get("signature"))) {
            throw new Refusal(403, 1007, "bad signature");
        }
        JsonObject result = results.get(parseOr(id, -1));
        if (result == null) {
            throw new Refusal(404, 1005, "unknown result: " + id);
        }
        owner(result, user);
        if (CLOSED.contains(result.get("status").getAsString())) {
            throw new Refusal(409, 1009, "result " + id + " is " + result.get("status").getAsString());
        }
        if (call.files().isEmpty()) {
            throw new Refusal(400, 1010, "no files[] in the upload");
        }
        JsonArray files = result.has("files") ? result.getAsJsonArray("files") : new JsonArray();
        long bytes = 0;
        try {
            Path dir = Files.createDirectories(uploadDir.resolve(id));
            for (Part part : call.files()) {
                String name = Path.of(part.fileName()).getFileName().toString();
                Files.write(dir.resolve(name), part.content());
                JsonObject file = new JsonObject();
                file.addProperty("name", name);
                file.addProperty("size", part.content().length);
                files.add(file);
                bytes += part.content().length;
            }
        } catch (IOException e) {
            throw new Refusal(500, 500, "cannot keep the files: " + e.getMessage());
        }
        result.add("files", files);
        JsonObject stored = new JsonObject();
        stored.addProperty("result_id", result.get("result_id").getAsInt());
        stored.addProperty("files", call.files().size());
        stored.addProperty("bytes", bytes);
        return success(stored);
    }

    // ---- test URL page, APK download and the status socket ----

    /** The page behind the app's test URL (test URL + result id): the result as the server keeps it. */
    private JsonObject resultPage(String id) {
        JsonObject result = results.get(parseOr(id, -1));
        if (result == null) {
            throw new Refusal(404, 1005, "unknown result: " + id);
        }
        JsonObject page = result.deepCopy();
        JsonElement uid = result.get("uid");
        page.add("tester_status", uid == null || uid.isJsonNull() ? null : testerStatuses.get(uid.getAsString()));
        return success(page);
    }

    /** E13: the APK of an app test, or the tips screen's training video (only files data.json names so). */
    private Reply download(String name) {
        String type = name.equals(data.get("training_video").getAsString()) ? VIDEO : null;
        for (JsonElement test : data.getAsJsonArray("tests")) {
            JsonElement apk = test.getAsJsonObject().get("apk");
            if (apk != null && apk.getAsString().equals(name)) {
                type = APK;
            }
        }
        if (type == null) {
            throw new Refusal(404, 404, "no such file: " + name);
        }
        try {
            return new Reply(200, null, type, Files.readAllBytes(dataDir.resolve(name)));
        } catch (IOException e) {
            throw new Refusal(500, 500, "cannot read " + name + ": " + e.getMessage());
        }
    }

    /** Socket.IO events keepalive and set_user_status: the app sends its JSON object as a JSON string. */
    synchronized void socketEvent(String event, Object argument) {
        JsonObject payload = argument instanceof String text
            ? JsonParser.parseString(text).getAsJsonObject() : GSON.toJsonTree(argument).getAsJsonObject();
        String uid = payload.get("uid").getAsString();
        JsonObject status = testerStatuses.computeIfAbsent(uid, key -> new JsonObject());
        status.addProperty("last_seen", java.time.Instant.now().toString());
        if (event.equals("set_user_status")) {
            JsonElement value = payload.get("status");
            // status false: the app closes its connection
            status.addProperty("status", value.getAsJsonPrimitive().isBoolean() ? "disconnected" : value.getAsString());
            status.add("appVersion", payload.get("appVersion"));
            status.add("platform", payload.get("platform"));
        }
        System.out.println("socket " + event + " uid " + uid + ": " + status);
    }

    // ---- helpers ----

    private static String respondedIn(long start) {
        return String.format(Locale.ROOT, "%.3f", (System.nanoTime() - start) / 1e9);
    }

    private static JsonObject success(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", true);
        if (data != null) {
            answer.add("data", data);
        }
        return answer;
    }

    private static JsonObject json(Call call) {
        try {
            return JsonParser.parseString(call.body().isBlank() ? "{}" : call.body()).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal(400, 1010, "the body is not a JSON object");
        }
    }

    private static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        if (value == null || !value.isJsonPrimitive()) {
            throw new Refusal(400, 1010, "missing field: " + key);
        }
        return value.getAsString();
    }

    /** A number sent as a JSON number or a string (the app sends the test id both ways). */
    private static int number(JsonObject body, String key) {
        int value = parseOr(text(body, key), Integer.MIN_VALUE);
        if (value == Integer.MIN_VALUE) {
            throw new Refusal(400, 1010, "not a number: " + key);
        }
        return value;
    }

    private static int parseOr(String text, int fallback) {
        try {
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static String bearer(Call call) {
        String header = call.headers().get("authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()).trim() : null;
    }

    private Session session(Call call) {
        String bearer = bearer(call);
        Session session = bearer == null ? null : sessions.get(bearer);
        if (session == null) {
            throw new Refusal(401, 401, "unknown or missing bearer token");
        }
        return session;
    }

    private JsonObject test(int id) {
        for (JsonElement test : data.getAsJsonArray("tests")) {
            if (test.getAsJsonObject().get("id").getAsInt() == id) {
                return test.getAsJsonObject();
            }
        }
        throw new Refusal(404, 1003, "unknown test: " + id);
    }

    /** The result named by the body's id, if the caller may change it: a preview result needs no token. */
    private JsonObject openResult(Call call, JsonObject body) {
        int id = number(body, "id");
        JsonObject result = results.get(id);
        if (result == null) {
            throw new Refusal(404, 1005, "unknown result: " + id);
        }
        if (!result.get("preview").getAsBoolean()) {
            owner(result, session(call).user());
        }
        if (CLOSED.contains(result.get("status").getAsString())) {
            throw new Refusal(409, 1009, "result " + id + " is " + result.get("status").getAsString());
        }
        return result;
    }

    private static void owner(JsonObject result, JsonObject user) {
        if (!result.get("uid").equals(user.get("id"))) {
            throw new Refusal(403, 1006, "result " + result.get("result_id") + " belongs to another tester");
        }
    }

    private boolean completedBy(JsonObject user, int testId) {
        return results.values().stream().anyMatch(r -> r.get("test_id").getAsInt() == testId
            && r.get("uid").equals(user.get("id")) && r.get("status").getAsString().equals("completed"));
    }

    private static boolean booked(JsonObject test, JsonObject user) {
        return test.has("booked") && test.getAsJsonArray("booked").contains(user.get("id"));
    }

    private static boolean accepts(JsonObject screener, String answer) {
        JsonArray accepted = screener.has("accept") ? screener.getAsJsonArray("accept") : new JsonArray();
        return accepted.asList().stream().anyMatch(value -> value.getAsString().equals(answer.trim()));
    }

    /** Screeners as the app reads them (ModelScreener): without the server's accept rule. */
    private static JsonArray publicScreeners(JsonObject test) {
        JsonArray screeners = test.getAsJsonArray("screener").deepCopy();
        screeners.forEach(screener -> screener.getAsJsonObject().remove("accept"));
        return screeners;
    }

    /** The upload signature: HMAC-SHA1 of the message with the api key, lowercase hex (app: SecurityExtensions). */
    String hmacSha1Hex(String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(apiKey.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return HexFormat.of().formatHex(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
