// Stand-in for the vendor's BravoFen server: its state in memory (users, SMS codes, devices,
// records, push settings, chat) and the HTTP API and WebSocket messages computed from it.
package stubs.server;

import com.bravofen.dunmi.proto.BravoFenAPIProtobufError;
import com.bravofen.dunmi.proto.CaptchaRequest;
import com.bravofen.dunmi.proto.Device;
import com.bravofen.dunmi.proto.DeviceBasicInfoGETResponse;
import com.bravofen.dunmi.proto.DeviceBasicInfoPUTRequest;
import com.bravofen.dunmi.proto.DeviceBindRequest;
import com.bravofen.dunmi.proto.DeviceListResponse;
import com.bravofen.dunmi.proto.DeviceStatusResponse;
import com.bravofen.dunmi.proto.GetQRCodeRegexResponse;
import com.bravofen.dunmi.proto.LoginRegisterRequest;
import com.bravofen.dunmi.proto.LoginRegisterResponse;
import com.bravofen.dunmi.proto.PushSettingRequest;
import com.bravofen.dunmi.proto.PushSettingResponse;
import com.bravofen.dunmi.proto.RecordBean;
import com.bravofen.dunmi.proto.RecordDetailsResponse;
import com.bravofen.dunmi.proto.RecordListResponse;
import com.bravofen.dunmi.proto.RecordMedia;
import com.bravofen.dunmi.proto.TUTKConnectRequest;
import com.bravofen.dunmi.proto.TUTKConnectResponse;
import com.bravofen.dunmi.proto.UpdateInfoResponse;
import com.bravofen.dunmi.proto.UserInfoRequest;
import com.bravofen.dunmi.proto.UserInfoResponse;
import com.bravofen.x301.proto.GetWebSocketInfoResponse;
import com.bravofen.x301.proto.WebSocketFrame;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import io.netty.handler.codec.http.HttpHeaders;
import io.netty.handler.codec.http.QueryStringDecoder;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds all server state in memory and computes each reply from it; the constructor reads the data
 * file, builds each device's QR text from its bind fields, and rejects the file unless that text
 * and any given "qr" decode back to those fields. handle matches the raw path segment by segment
 * against ROUTES and requires an HMAC-SHA256 signature keyed by the user's login token on the
 * signed routes. It then dispatches on "METHOD template" in answer and turns a Refusal or
 * unparsable protobuf body into a 400, as JSON for chat and as BravoFenAPIProtobufError otherwise.
 * The flows share state in order: captcha stores a code that login consumes to issue the token,
 * wsinfo issues the ws_token that wsUser checks on the upgrade, bind sets the owner that gates
 * device and record routes, and an accepted tutk_connect_request in onFrame stores the key that
 * sessionKey returns. handle, wsUser, onFrame, camera and sessionKey are synchronized on this
 * object, and baseUrl and wsUrl stay null until start sets them.
 */
final class StubState {

    /** An answer: status, Content-Type and body; a refusal also notes its code for the log. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        String note = "";

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    /** A refused request: becomes a 400 carrying the code and description. */
    private static final class Refusal extends RuntimeException {
        final String code;

        Refusal(String code, String description) {
            super(description);
            this.code = code;
        }
    }

    private static final class User {
        final String id;
        final String phone;
        String nickname;
        String token;
        String wsToken;
        long wsTokenExpiry;
        PushSettingResponse push;
        final List<Map<String, Object>> chat = new ArrayList<>();

        User(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private static final class SmsCode {
        final String code;
        final long sentAt;
        boolean used;

        SmsCode(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    private static final class Dev {
        String id, model, defaultName, tutkUuid, softwareVersion, wifiSignal, alarmStatus, nickname;
        int battery;
        boolean online;
        byte[] tutkKey, signKey, bindId, bindKey, bindNonce, avKey;
        String qr;
        User owner;
    }

    private static final class Rec {
        String id, type, mime;
        long timestamp;
        boolean ready;
        Dev dev;
    }

    private static final String PROTOBUF = "application/x-protobuf";
    private static final String JSON = "application/json";
    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final long CAPTCHA_INTERVAL = 60_000L, CAPTCHA_LIFE = 5 * 60_000L, WS_TOKEN_LIFE = 10 * 60_000L;
    private static final int MAX_NAME = 20;
    /** Routes; '*' is one path segment. The first six and /media/ are not signed. */
    private static final String[] ROUTES = {
            "/v1/app/user/captcha", "/v1/app/user/login", "/v1/app/update", "/v1/devicebind/bindcontent",
            "/v1/instruction/agreement", "/v1/instruction/privacy",
            "/v1/app/user/userinfo", "/v1/app/devices", "/v1/app/monitor/records/*/*/*/*",
            "/v1/app/monitor/record/*", "/v1/app/device/*/detailstatus", "/v1/app/device/*",
            "/v1/devicebind/bind", "/v1/ws/wsinfo", "/v1/push/setting", "/v1/app/chat/messages",
            "/media/records/*", "/media/thumbs/*"};
    private static final int FIRST_SIGNED = 6;

    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new Gson();
    private final StubServer.Log log;
    private final Map<String, SmsCode> codes = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, Dev> devices = new LinkedHashMap<>();
    private final Map<String, Rec> records = new LinkedHashMap<>();
    private final String bindBase, bindRegex, qrTemplate;
    private final UpdateInfoResponse update;
    private final byte[] video, image, agreement, privacy;
    private String baseUrl, wsUrl;

    StubState(File dataFile, StubServer.Log log) {
        this.log = log;
        try {
            JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(dataFile.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            File dir = dataFile.getAbsoluteFile().getParentFile();
            JsonObject bind = data.getAsJsonObject("bind");
            bindBase = str(bind, "base");
            bindRegex = str(bind, "regex");
            qrTemplate = str(bind, "qr_template");
            JsonObject media = data.getAsJsonObject("media");
            video = Files.readAllBytes(new File(dir, str(media, "video")).toPath());
            image = Files.readAllBytes(new File(dir, str(media, "image")).toPath());
            JsonObject u = data.getAsJsonObject("update");
            update = UpdateInfoResponse.newBuilder().setVersion(u.get("version").getAsInt())
                    .setUpdateInfoUrl(str(u, "update_info_url")).setPublishTime(u.get("publish_time").getAsLong())
                    .setDownloadUrl(str(u, "download_url")).build();
            JsonObject pages = data.getAsJsonObject("pages");
            agreement = str(pages, "agreement").getBytes(StandardCharsets.UTF_8);
            privacy = str(pages, "privacy").getBytes(StandardCharsets.UTF_8);
            for (JsonElement e : data.getAsJsonArray("devices")) loadDevice(e.getAsJsonObject());
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("stand-in server: bad data file " + dataFile.getAbsolutePath() + ": " + e, e);
        }
    }

    private void loadDevice(JsonObject o) {
        Dev d = new Dev();
        d.id = str(o, "device_id");
        d.model = str(o, "model");
        d.defaultName = str(o, "nickname");
        d.nickname = d.defaultName;
        d.tutkUuid = str(o, "tutk_uuid");
        d.softwareVersion = str(o, "software_version");
        d.wifiSignal = str(o, "wifi_signal");
        d.alarmStatus = str(o, "alarm_status");
        d.battery = o.get("battery").getAsInt();
        d.online = "1".equals(str(o, "online"));
        d.tutkKey = unhex(str(o, "tutk_key"));
        d.signKey = unhex(str(o, "sign_key"));
        d.bindId = unhex(str(o, "bind_id"));
        d.bindKey = unhex(str(o, "bind_key"));
        d.bindNonce = unhex(str(o, "bind_key_nonce"));
        if (devices.put(d.id, d) != null) throw new IllegalArgumentException("device " + d.id + " twice");
        DeviceBindRequest payload = DeviceBindRequest.newBuilder().setVersion(1).setBindId(ByteString.copyFrom(d.bindId))
                .setBindKey(ByteString.copyFrom(d.bindKey)).setBindKeyNonce(ByteString.copyFrom(d.bindNonce)).build();
        d.qr = String.format(qrTemplate, Base64.getUrlEncoder().withoutPadding().encodeToString(payload.toByteArray()));
        checkQr(d, d.qr);
        if (o.has("qr")) checkQr(d, str(o, "qr"));
        JsonArray recs = o.getAsJsonArray("records");
        for (int i = 0; recs != null && i < recs.size(); i++) {
            JsonObject r = recs.get(i).getAsJsonObject();
            Rec rec = new Rec();
            rec.id = str(r, "id");
            rec.dev = d;
            rec.type = str(r, "type");
            rec.mime = str(r, "mime");
            rec.ready = !r.has("ready") || r.get("ready").getAsBoolean();
            rec.timestamp = LocalDate.now().plusDays(r.get("day").getAsInt()).atTime(LocalTime.parse(str(r, "time")))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            if (records.put(rec.id, rec) != null) throw new IllegalArgumentException("record " + rec.id + " twice");
        }
    }

    /** A QR text must decode, by the app's rule (regex, Base64, DeviceBindRequest), to the device's fields. */
    private void checkQr(Dev d, String qr) {
        Matcher m = Pattern.compile(bindRegex).matcher(qr);
        DeviceBindRequest req = null;
        try {
            if (m.find()) req = DeviceBindRequest.parseFrom(Base64.getUrlDecoder().decode(m.group()));
        } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
            req = null;
        }
        if (req == null || !matches(d, req)) {
            throw new IllegalArgumentException("QR text of " + d.id + " does not decode to its bind fields: " + qr);
        }
    }

    private static boolean matches(Dev d, DeviceBindRequest req) {
        return Arrays.equals(d.bindId, req.getBindId().toByteArray()) && Arrays.equals(d.bindKey, req.getBindKey().toByteArray())
                && Arrays.equals(d.bindNonce, req.getBindKeyNonce().toByteArray());
    }

    synchronized void start(String baseUrl, String wsUrl) {
        this.baseUrl = baseUrl;
        this.wsUrl = wsUrl;
    }

    synchronized String wsUrl() {
        return wsUrl;
    }

    void logQrTexts() {
        for (Dev d : devices.values()) {
            log.line("QR of " + d.id + " (" + d.defaultName + (d.online ? ", online" : ", offline") + "): " + d.qr);
        }
    }

    void logLine(String text) {
        log.line(text);
    }

    // ---- HTTP ----

    /** Answers one HTTP request; rawPath is the encoded path without the query. */
    synchronized Reply handle(String method, String rawPath, HttpHeaders headers, byte[] body) {
        List<String> args = new ArrayList<>();
        int route = route(rawPath, args);
        if (route < 0) return text(404, "No such endpoint: " + rawPath);
        boolean json = ROUTES[route].startsWith("/v1/app/chat/");
        try {
            User user = route >= FIRST_SIGNED && !ROUTES[route].startsWith("/media/")
                    ? authenticate(method, rawPath, headers, body) : null;
            Reply reply = answer(method + " " + ROUTES[route], args, user, body);
            return reply != null ? reply : text(405, "Method " + method + " not allowed on " + rawPath);
        } catch (Refusal r) {
            return refuse(r, json);
        } catch (InvalidProtocolBufferException e) {
            return refuse(new Refusal("11000", "Malformed request body"), json);
        }
    }

    /** 400 with the error as JSON for the JSON endpoints, else as BravoFenAPIProtobufError. */
    private Reply refuse(Refusal r, boolean json) {
        Reply reply;
        if (json) {
            Map<String, String> error = new LinkedHashMap<>();
            error.put("error_code", r.code);
            error.put("error_description", r.getMessage());
            reply = new Reply(400, JSON, gson.toJson(error).getBytes(StandardCharsets.UTF_8));
        } else {
            reply = new Reply(400, PROTOBUF, BravoFenAPIProtobufError.newBuilder().setErrorCode(r.code)
                    .setErrorDescription(r.getMessage()).build().toByteArray());
        }
        reply.note = " " + r.code + " " + r.getMessage();
        return reply;
    }

    private static int route(String rawPath, List<String> args) {
        String[] segs = rawPath.split("/", -1);
        for (int i = 0; i < ROUTES.length; i++) {
            String[] tpl = ROUTES[i].split("/", -1);
            if (tpl.length != segs.length) continue;
            args.clear();
            boolean ok = true;
            for (int s = 0; s < tpl.length && ok; s++) {
                if (tpl[s].equals("*")) {
                    ok = !segs[s].isEmpty();
                    args.add(QueryStringDecoder.decodeComponent(segs[s]));
                } else {
                    ok = tpl[s].equals(segs[s]);
                }
            }
            if (ok) return i;
        }
        return -1;
    }

    private Reply answer(String key, List<String> a, User u, byte[] body) throws InvalidProtocolBufferException {
        switch (key) {
            case "POST /v1/app/user/captcha": return captcha(CaptchaRequest.parseFrom(body));
            case "POST /v1/app/user/login": return login(LoginRegisterRequest.parseFrom(body));
            case "GET /v1/app/update": return proto(update);
            case "GET /v1/devicebind/bindcontent":
                return proto(GetQRCodeRegexResponse.newBuilder().setBase(bindBase).setReplace(bindRegex).build());
            case "GET /v1/instruction/agreement": return new Reply(200, "text/html; charset=utf-8", agreement);
            case "GET /v1/instruction/privacy": return new Reply(200, "text/html; charset=utf-8", privacy);
            case "GET /v1/app/user/userinfo": return proto(userInfo(u));
            case "PUT /v1/app/user/userinfo": {
                String nickname = UserInfoRequest.parseFrom(body).getNickname().trim();
                if (nickname.isEmpty()) throw new Refusal("12002003002", "Nickname is empty");
                u.nickname = nickname;
                return proto(userInfo(u));
            }
            case "GET /v1/app/devices": {
                DeviceListResponse.Builder list = DeviceListResponse.newBuilder();
                for (Dev d : devices.values()) {
                    if (d.owner == u) list.addDevice(Device.newBuilder().setDeviceModel(d.model).setDeviceId(d.id)
                            .setDeviceNickname(d.nickname).setBattery(String.valueOf(d.battery)).setStatus(d.online ? "1" : "0")
                            .setTutkKey(ByteString.copyFrom(d.tutkKey)).setSignKey(ByteString.copyFrom(d.signKey))
                            .setTutkUuid(d.tutkUuid));
                }
                return proto(list.build());
            }
            case "GET /v1/app/monitor/records/*/*/*/*": return records(u, a);
            case "GET /v1/app/monitor/record/*": return recordDetails(u, a.get(0));
            case "GET /v1/app/device/*/detailstatus": {
                Dev d = own(u, a.get(0));
                return proto(DeviceStatusResponse.newBuilder().setBattery(String.valueOf(d.battery))
                        .setWifiSignal(d.wifiSignal).setAlarmStatus(d.alarmStatus).build());
            }
            case "GET /v1/app/device/*": {
                Dev d = own(u, a.get(0));
                return proto(DeviceBasicInfoGETResponse.newBuilder().setDeviceModel(d.model).setDeviceId(d.id)
                        .setDeviceNickname(d.nickname).setBattery(String.valueOf(d.battery)).setStatus(d.online ? "1" : "0")
                        .setTutkKey(ByteString.copyFrom(d.tutkKey)).setSignKey(ByteString.copyFrom(d.signKey))
                        .setTutkUuid(d.tutkUuid).setDeviceSoftwareVersion(d.softwareVersion).build());
            }
            case "PUT /v1/app/device/*": {
                Dev d = own(u, a.get(0));
                String name = DeviceBasicInfoPUTRequest.parseFrom(body).getDeviceNickname().trim();
                if (name.isEmpty()) throw new Refusal("12003003001", "Device name is empty");
                if (name.codePointCount(0, name.length()) > MAX_NAME) {
                    throw new Refusal("12003003002", "Device name is longer than " + MAX_NAME + " characters");
                }
                d.nickname = name;
                return empty();
            }
            case "DELETE /v1/app/device/*": {
                Dev d = own(u, a.get(0));
                d.owner = null;
                d.avKey = null;
                return empty();
            }
            case "PUT /v1/devicebind/bind": return bind(u, DeviceBindRequest.parseFrom(body));
            case "GET /v1/ws/wsinfo": {
                u.wsToken = hex(randomBytes(16));
                u.wsTokenExpiry = now() + WS_TOKEN_LIFE;
                return proto(GetWebSocketInfoResponse.newBuilder().setWsToken(u.wsToken).setTimeout(u.wsTokenExpiry)
                        .setWsUrl(wsUrl).build());
            }
            case "GET /v1/push/setting": return proto(u.push);
            case "PUT /v1/push/setting": {
                PushSettingRequest r = PushSettingRequest.parseFrom(body);
                u.push = PushSettingResponse.newBuilder().setBasicStatusValue(r.getBasicStatusValue())
                        .setDndStatusValue(r.getDndStatusValue()).setDndBeginTime(r.getDndBeginTime())
                        .setDndEndTime(r.getDndEndTime()).setVibrateStatusValue(r.getVibrateStatusValue())
                        .setSoundStatusValue(r.getSoundStatusValue()).build();
                return empty();
            }
            case "GET /v1/app/chat/messages": {
                List<Map<String, Object>> newestFirst = new ArrayList<>();
                for (int i = u.chat.size() - 1; i >= 0; i--) newestFirst.add(u.chat.get(i));
                return new Reply(200, JSON, gson.toJson(newestFirst).getBytes(StandardCharsets.UTF_8));
            }
            case "POST /v1/app/chat/messages": return chat(u, body);
            case "GET /media/records/*": return media(a.get(0), ".mp4", "video/mp4", video);
            case "GET /media/thumbs/*": return media(a.get(0), ".jpg", "image/jpeg", image);
            default: return null;
        }
    }

    private User authenticate(String method, String rawPath, HttpHeaders h, byte[] body) {
        String userId = h.get("User-ID");
        User u = userId == null ? null : usersById.get(userId);
        if (u == null || u.token == null) throw new Refusal("11006", "Unknown user");
        String why = checkSigned(h, method + rawPath, body, u.token);
        if (why != null) throw new Refusal("11006", why);
        return u;
    }

    /** Checks Sign and Request-Timeout of a signed request; null when good, else the reason. */
    private static String checkSigned(HttpHeaders h, String methodAndPath, byte[] body, String key) {
        String sign = h.get("Sign"), timeout = h.get("Request-Timeout"), rnd = h.get("Request-Random");
        String name = h.get("Client-Name"), version = h.get("Client-Version"), userId = h.get("User-ID");
        if (sign == null || timeout == null || rnd == null || name == null || version == null || userId == null) {
            return "Missing signature headers";
        }
        long expiry;
        try {
            expiry = Long.parseLong(timeout);
        } catch (NumberFormatException e) {
            return "Bad Request-Timeout";
        }
        if (expiry < now()) return "Request expired";
        String expected = sign(methodAndPath, name, version, rnd, timeout, userId, body, key);
        if (!MessageDigest.isEqual(expected.getBytes(StandardCharsets.US_ASCII), sign.getBytes(StandardCharsets.UTF_8))) {
            return "Bad signature";
        }
        return null;
    }

    /** HMAC-SHA256 over METHOD+path, the five headers in sorted key order, then the raw body. */
    static String sign(String methodAndPath, String clientName, String clientVersion, String requestRandom,
                       String requestTimeout, String userId, byte[] body, String key) {
        String text = methodAndPath + "Client-Name" + clientName + "Client-Version" + clientVersion
                + "Request-Random" + requestRandom + "Request-Timeout" + requestTimeout + "User-ID" + userId;
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            mac.update(text.getBytes(StandardCharsets.UTF_8));
            if (body != null) mac.update(body);
            return hex(mac.doFinal());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private Reply captcha(CaptchaRequest r) {
        String phone = r.getMobile();
        if (!PHONE.matcher(phone).matches()) throw new Refusal("12002001001", "Invalid phone number");
        long now = now();
        SmsCode last = codes.get(phone);
        if (last != null && now - last.sentAt < CAPTCHA_INTERVAL) {
            throw new Refusal("12002001002", "A code was sent to this phone less than 60 s ago");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new SmsCode(code, now));
        log.line("SMS to " + phone + ": code " + code);
        return empty();
    }

    private Reply login(LoginRegisterRequest r) {
        String phone = r.getMobile();
        SmsCode c = codes.get(phone);
        if (c == null || c.used || now() - c.sentAt > CAPTCHA_LIFE || !c.code.equals(r.getCaptcha())) {
            throw new Refusal("12002002002", "Wrong or expired SMS code");
        }
        c.used = true;
        User u = usersByPhone.get(phone);
        if (u == null) {
            u = new User("u" + (10001 + usersById.size()), phone);
            u.nickname = "User " + phone.substring(phone.length() - 4);
            LocalDate today = LocalDate.now();
            u.push = PushSettingResponse.newBuilder().setBasicStatus(PushSettingResponse.Status.OPEN)
                    .setSoundStatus(PushSettingResponse.Status.OPEN).setVibrateStatus(PushSettingResponse.Status.OPEN)
                    .setDndStatus(PushSettingResponse.Status.CLOSE)
                    .setDndBeginTime(today.atTime(22, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli())
                    .setDndEndTime(today.atTime(7, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()).build();
            usersById.put(u.id, u);
            usersByPhone.put(phone, u);
        }
        u.token = hex(randomBytes(16));
        return proto(LoginRegisterResponse.newBuilder().setAccessToken(u.token).setUserId(u.id).build());
    }

    private static UserInfoResponse userInfo(User u) {
        return UserInfoResponse.newBuilder().setNickname(u.nickname).setMobile(u.phone).build();
    }

    private Dev own(User u, String deviceId) {
        Dev d = devices.get(deviceId);
        if (d == null || d.owner != u) throw new Refusal("12003001001", "No such device among your devices: " + deviceId);
        return d;
    }

    private Reply bind(User u, DeviceBindRequest r) {
        for (Dev d : devices.values()) {
            if (matches(d, r)) {
                if (d.owner != u) d.avKey = null;
                d.owner = u;
                d.nickname = d.defaultName;
                return empty();
            }
        }
        throw new Refusal("12005001001", "Unknown or invalid bind code");
    }

    private Reply records(User u, List<String> a) {
        Dev d = devices.get(a.get(0));
        if (d == null || d.owner != u) throw new Refusal("12004001003", "Device " + a.get(0) + " is not bound to you");
        long start, end;
        int page, size;
        try {
            String[] range = a.get(1).split("-", -1);
            if (range.length != 2) throw new NumberFormatException(a.get(1));
            start = Long.parseLong(range[0]);
            end = Long.parseLong(range[1]);
            page = Integer.parseInt(a.get(2));
            size = Integer.parseInt(a.get(3));
        } catch (NumberFormatException e) {
            throw new Refusal("12004001001", "Bad time range, page or size");
        }
        if (page < 1 || size < 1 || size > 100 || start > end) throw new Refusal("12004001001", "Bad time range, page or size");
        List<Rec> found = new ArrayList<>();
        for (Rec r : records.values()) {
            if (r.dev == d && r.timestamp >= start && r.timestamp <= end) found.add(r);
        }
        found.sort((x, y) -> Long.compare(y.timestamp, x.timestamp));
        int from = (int) Math.min((long) (page - 1) * size, found.size());
        int to = Math.min(from + size, found.size());
        RecordListResponse.Builder list = RecordListResponse.newBuilder().setIsLast(to >= found.size() ? "1" : "0");
        for (Rec r : found.subList(from, to)) {
            list.addRecord(RecordBean.newBuilder().setRecordId(r.id).setTimestamp(String.valueOf(r.timestamp))
                    .setType(r.type).setStatus(r.ready ? "1" : "0").setThumb(r.ready ? thumbUrl(r) : "").setMime(r.mime));
        }
        return proto(list.build());
    }

    private Reply recordDetails(User u, String recordId) {
        Rec r = records.get(recordId);
        if (r == null) throw new Refusal("12004002001", "No such record: " + recordId);
        if (r.dev.owner != u) throw new Refusal("12004002003", "The record's device is not bound to you");
        r.ready = true; // asking for the details completes the record's upload
        RecordDetailsResponse.Builder b = RecordDetailsResponse.newBuilder().setStatus("1")
                .setTimestamp(String.valueOf(r.timestamp)).setThumb(thumbUrl(r));
        if (r.mime.startsWith("video/")) {
            b.addMedia(RecordMedia.newBuilder().setMime(r.mime).setUrl(baseUrl + "media/records/" + r.id + ".mp4"));
        }
        b.addMedia(RecordMedia.newBuilder().setMime("image/jpeg").setUrl(thumbUrl(r)));
        return proto(b.build());
    }

    private String thumbUrl(Rec r) {
        return baseUrl + "media/thumbs/" + r.id + ".jpg";
    }

    private Reply chat(User u, byte[] body) {
        JsonObject o;
        try {
            o = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Refusal("12006001002", "Body is not a JSON object");
        }
        String msg = o.has("msg") && o.get("msg").isJsonPrimitive() ? o.get("msg").getAsString() : "";
        if (msg.trim().isEmpty()) throw new Refusal("12006001001", "Message is empty");
        String from = o.has("fromUUID") && o.get("fromUUID").isJsonPrimitive() ? o.get("fromUUID").getAsString() : "";
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("timestamp", now());
        m.put("fromUUID", from.isEmpty() ? u.id : from);
        m.put("msg", msg);
        u.chat.add(m);
        return new Reply(200, JSON, "{}".getBytes(StandardCharsets.UTF_8));
    }

    private Reply media(String file, String suffix, String type, byte[] bytes) {
        String id = file.endsWith(suffix) ? file.substring(0, file.length() - suffix.length()) : null;
        if (id == null || !records.containsKey(id)) return text(404, "No such media: " + file);
        return new Reply(200, type, bytes);
    }

    // ---- WebSocket ----

    /** The user whose upgrade request is signed with their current ws_token, else null. */
    synchronized String wsUser(HttpHeaders h) {
        String userId = h.get("User-ID");
        User u = userId == null ? null : usersById.get(userId);
        if (u == null || u.wsToken == null || u.wsTokenExpiry < now()) return null;
        return checkSigned(h, "", null, u.wsToken) == null ? u.id : null;
    }

    /** Answers one binary frame from userId's socket; null when there is nothing to answer. */
    synchronized byte[] onFrame(String userId, byte[] bytes) {
        WebSocketFrame f;
        TUTKConnectRequest req;
        try {
            f = WebSocketFrame.parseFrom(bytes);
            if (!"tutk_connect_request".equals(f.getMsgName())) return null;
            req = TUTKConnectRequest.parseFrom(f.getMsgContent());
        } catch (InvalidProtocolBufferException e) {
            return null;
        }
        User u = usersById.get(userId);
        Dev d = devices.get(f.getTarget());
        TUTKConnectResponse.Builder r = TUTKConnectResponse.newBuilder().setVersion(1);
        if (d == null || d.owner != u || !req.getSupportVideoTypeList().contains(TUTKConnectRequest.VideoType.H264)
                || !req.getSupportAudioTypeList().contains(TUTKConnectRequest.AudioType.AAC_LC)
                || !req.getSupportCryptTypeList().contains(TUTKConnectRequest.CryptType.XChaCha20)) {
            r.setResponseStatus(TUTKConnectResponse.ResponseStatus.HANDSHAKE_FAIL);
        } else if (!d.online) {
            r.setResponseStatus(TUTKConnectResponse.ResponseStatus.DEVICE_ERROR);
        } else {
            d.avKey = randomBytes(32);
            r.setResponseStatus(TUTKConnectResponse.ResponseStatus.ACCEPT)
                    .setSelectedVideoType(TUTKConnectResponse.VideoType.H264)
                    .setSelectedAudioType(TUTKConnectResponse.AudioType.AAC_LC)
                    .setSelectedCryptType(TUTKConnectResponse.CryptType.XChaCha20)
                    .setAvEncryptKey(ByteString.copyFrom(d.avKey)).setSupportHeartbeat(req.getSupportHeartbeat() == 1 ? 1 : 0);
        }
        TUTKConnectResponse response = r.build();
        log.line("WS tutk_connect_request " + f.getTarget() + " -> " + response.getResponseStatus());
        return WebSocketFrame.newBuilder().setVersion(1).setClientName("bravofen-server").setClientVersion("1")
                .setDeviceId(f.getTarget()).setUserId(userId).setTarget(userId).setMsgName("tutk_connect_response")
                .setMsgRandom(f.getMsgRandom()).setMsgContent(response.toByteString()).build().toByteArray();
    }

    // ---- for the stand-in camera ----

    synchronized StubServer.Camera camera(String tutkUuid) {
        Dev d = byTutkUuid(tutkUuid);
        return d == null ? null : new StubServer.Camera(d.id, d.tutkUuid, d.model, d.online, d.owner == null ? null : d.owner.id);
    }

    synchronized byte[] sessionKey(String tutkUuid) {
        Dev d = byTutkUuid(tutkUuid);
        return d == null || d.avKey == null ? null : d.avKey.clone();
    }

    private Dev byTutkUuid(String tutkUuid) {
        for (Dev d : devices.values()) if (d.tutkUuid.equals(tutkUuid)) return d;
        return null;
    }

    // ---- helpers ----

    /** Wall-clock time read inside java.time, so it stays real even if Robolectric instruments this package. */
    private static long now() {
        return Instant.now().toEpochMilli();
    }

    private static Reply proto(MessageLite m) {
        return new Reply(200, PROTOBUF, m.toByteArray());
    }

    private static Reply empty() {
        return new Reply(200, PROTOBUF, new byte[0]);
    }

    private static Reply text(int status, String text) {
        return new Reply(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private byte[] randomBytes(int n) {
        byte[] b = new byte[n];
        random.nextBytes(b);
        return b;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) throw new IllegalArgumentException("missing \"" + key + "\" in " + o);
        return e.getAsString();
    }

    static String hex(byte[] b) {
        StringBuilder s = new StringBuilder(b.length * 2);
        for (byte x : b) s.append(Character.forDigit((x >> 4) & 15, 16)).append(Character.forDigit(x & 15, 16));
        return s.toString();
    }

    private static byte[] unhex(String s) {
        if (s.length() % 2 != 0) throw new IllegalArgumentException("odd hex length: " + s);
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
