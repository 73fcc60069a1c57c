/*
 * Stand-in for the cloud server, written from the app's callers: the REST API of
 * app/cloudsync/ApiClient and the download services under db/extdatabase/beverapi, and the older
 * sync server of app/sync/LicenseSyncClient and db/extdatabase/eosconnected/DownloadIntentService.
 * It keeps accounts, files and device records in memory. Licence requests are always refused.
 *
 * It listens on 127.0.0.1 with a free port and speaks HTTPS, because the app opens its download
 * connections as HttpsURLConnection. The certificate is made once per class loader with the JDK's
 * keytool for IP 127.0.0.1, and start() makes this JVM's HttpsURLConnection trust it. start() also
 * sets the system properties eosmanager.api_url, eosmanager.server_url and eosmanager.sync_url to
 * this server; stop() clears them.
 */
package cloud;

import app.cloudsync.AesDecryptor;
import app.device.UserLevel;
import app.sync.CipherUtil;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CloudServer {

    public static final String API_PATH = "/api/v1/";
    public static final String SYNC_PATH = "/sync/";
    public static final String WEB_PATH = "/web/";
    private static final long ACCESS_MS = 60L * 60 * 1000;
    private static final long REFRESH_MS = 30L * 24 * 60 * 60 * 1000;
    private static final String REFUSED = "Licence requests are refused by this server";
    private static final Pattern FILTER = Pattern.compile("\\((\\w+):=:([^)]*)\\)");
    private static final SecureRandom random = new SecureRandom();
    private static SSLContext tls;

    /** An account. The fields may be changed by a test; the server reads them on each request. */
    public static final class Account {
        public String email, password, firstName = "", middleName = "", lastName = "";
        public UserLevel level;
        public Date validUntil;            // null: never expires
        public boolean migrated;           // known to the new API only once migrated
        public boolean migrationRefused;   // the new API does not allow this account's migration
        public boolean firmwareRights;     // device_firmwares.download permission
        public final Map<String, Date> grants = new LinkedHashMap<>(); // further permission keys, sent first; null: never expires
        public long eosId;
        public int[] encryptionKey = new int[4];
        public int authenticationKey;
        public String customerId = UUID.randomUUID().toString(), customerName = "";
        public String address = "", zipCode = "", city = "", countryCode = "NL", timezone = "Europe/Amsterdam";
        public final Map<String, DeviceRecord> devices = new LinkedHashMap<>();
        public final List<JSONObject> readouts = new ArrayList<>();
        final String id = UUID.randomUUID().toString();
    }

    /** A file handed out. category is maps, documents or firmware (older server: image, document, dfu). */
    public static final class StoredFile {
        public final String id, category, name, mimeType, sha1, md5;
        public final byte[] content;
        public final UserLevel minLevel;

        StoredFile(String category, String name, String mimeType, byte[] content, UserLevel minLevel) {
            this.category = category;
            this.name = name;
            this.mimeType = mimeType;
            this.content = content;
            this.minLevel = minLevel;
            this.id = hex("MD5", (category + "/" + name).getBytes(StandardCharsets.UTF_8));
            this.sha1 = hex("SHA-1", content);
            this.md5 = hex("MD5", content);
        }

        String syncType() {
            return category.equals("maps") ? "image" : category.equals("documents") ? "document" : "dfu";
        }
    }

    /** A device reported through device-reporting/devices. */
    public static final class DeviceRecord {
        public String id, serialNumber, name, softwareVersion;
        public int manufacturerId, productId;
        public boolean authorized;
    }

    private static final class Session {
        final Account account;
        final long expires;

        Session(Account account, long expires) {
            this.account = account;
            this.expires = expires;
        }
    }

    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final List<StoredFile> files = new ArrayList<>();
    private final Map<String, Session> accessTokens = new HashMap<>();
    private final Map<String, Session> refreshTokens = new HashMap<>();
    private final Map<String, Account> reporters = new HashMap<>();
    private final Map<String, String> reporterIds = new HashMap<>();
    private long nextEosId = 1000;
    private ServerSocket socket;

    private CloudServer() {
        addFile("documents", "manual.pdf", "application/pdf", pdf("Installation manual"), UserLevel.NOT_REGISTERED);
        addFile("maps", "sitemap.png", "image/png", png(16, 16), UserLevel.REGISTERED);
        addFile("firmware", "firmware.zip", "application/zip", dfuZip(), UserLevel.EXPERT);
    }

    /** Starts a server with three default files and no accounts. */
    public static CloudServer start() throws IOException {
        CloudServer server = new CloudServer();
        SSLContext context = tlsContext();
        HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
        server.socket = context.getServerSocketFactory().createServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(server::acceptLoop, "cloud-stand-in");
        acceptor.setDaemon(true);
        acceptor.start();
        System.setProperty("eosmanager.api_url", server.apiUrl());
        System.setProperty("eosmanager.server_url", server.serverUrl());
        System.setProperty("eosmanager.sync_url", server.syncUrl());
        return server;
    }

    public void stop() throws IOException {
        socket.close();
        System.clearProperty("eosmanager.api_url");
        System.clearProperty("eosmanager.server_url");
        System.clearProperty("eosmanager.sync_url");
    }

    public String baseUrl() {
        return "https://127.0.0.1:" + socket.getLocalPort();
    }

    public String apiUrl() {
        return baseUrl() + API_PATH;
    }

    public String syncUrl() {
        return baseUrl() + SYNC_PATH;
    }

    public String serverUrl() {
        return baseUrl() + WEB_PATH;
    }

    /** Adds (or replaces) an account with fresh EOS id and keys, valid for a year, not migrated. */
    public synchronized Account addAccount(String email, String password, UserLevel level) {
        Account account = new Account();
        account.email = email;
        account.password = password;
        account.level = level;
        account.firstName = email.substring(0, Math.max(1, email.indexOf('@')));
        account.customerName = account.firstName + " company";
        Calendar c = Calendar.getInstance();
        c.add(Calendar.YEAR, 1);
        account.validUntil = c.getTime();
        account.eosId = nextEosId++;
        for (int i = 0; i < 4; i++) {
            account.encryptionKey[i] = random.nextInt() & 0x7FFFFFFF;
        }
        account.authenticationKey = random.nextInt() & 0x7FFFFFFF;
        accounts.put(email.toLowerCase(Locale.ROOT), account);
        return account;
    }

    public synchronized Account account(String email) {
        return email == null ? null : accounts.get(email.toLowerCase(Locale.ROOT));
    }

    /** Adds a file; the zip of a download names it "<id>_<name>". */
    public synchronized StoredFile addFile(String category, String name, String mimeType, byte[] content, UserLevel minLevel) {
        StoredFile file = new StoredFile(category, name, mimeType, content, minLevel);
        files.removeIf(f -> f.id.equals(file.id));
        files.add(file);
        return file;
    }

    public synchronized List<StoredFile> files() {
        return new ArrayList<>(files);
    }

    // ---- transport ----

    private void acceptLoop() {
        while (!socket.isClosed()) {
            try {
                Socket s = socket.accept();
                Thread t = new Thread(() -> serve(s), "cloud-stand-in-conn");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private static final class Request {
        String method, path;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> headers = new HashMap<>();
        byte[] body;

        Map<String, String> form() {
            return parseForm(new String(body, StandardCharsets.UTF_8));
        }

        JSONObject json() throws Exception {
            return new JSONObject(new String(body, StandardCharsets.UTF_8));
        }
    }

    private static final class Reply {
        final int code;
        final String type;
        final byte[] body;

        Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }
    }

    private void serve(Socket s) {
        try (s) {
            InputStream in = new BufferedInputStream(s.getInputStream());
            String line = readLine(in);
            if (line == null || line.isEmpty()) {
                return;
            }
            // The app sends its filter text unencoded, spaces included, so the target is all
            // between the first and the last space.
            Request r = new Request();
            int a = line.indexOf(' ');
            int b = line.lastIndexOf(' ');
            r.method = line.substring(0, a);
            String target = line.substring(a + 1, b);
            int q = target.indexOf('?');
            r.path = q < 0 ? target : target.substring(0, q);
            if (q >= 0) {
                r.query.putAll(parseForm(target.substring(q + 1)));
            }
            for (String h = readLine(in); h != null && !h.isEmpty(); h = readLine(in)) {
                int c = h.indexOf(':');
                r.headers.put(h.substring(0, c).trim().toLowerCase(Locale.ROOT), h.substring(c + 1).trim());
            }
            r.body = in.readNBytes(Integer.parseInt(r.headers.getOrDefault("content-length", "0")));
            Reply reply;
            try {
                reply = route(r);
            } catch (Exception e) {
                reply = new Reply(400, "application/json; charset=UTF-8", "{}".getBytes(StandardCharsets.UTF_8));
            }
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + reply.code + " X\r\nContent-Type: " + reply.type + "\r\nContent-Length: "
                    + reply.body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(reply.body);
            out.flush();
        } catch (IOException | RuntimeException e) {
            // The client went away; nothing to answer.
        }
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c == -1) {
                return line.size() == 0 ? null : line.toString(StandardCharsets.ISO_8859_1);
            }
            if (c != '\r') {
                line.write(c);
            }
        }
        return line.toString(StandardCharsets.ISO_8859_1);
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new HashMap<>();
        for (String pair : text.split("&")) {
            int e = pair.indexOf('=');
            if (e > 0) {
                map.put(URLDecoder.decode(pair.substring(0, e), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(e + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    private static Reply http(int code) {
        return new Reply(code, "application/json; charset=UTF-8", "{}".getBytes(StandardCharsets.UTF_8));
    }

    private static Reply bytes(byte[] content, String type) {
        return new Reply(200, type, content);
    }

    private static Reply json(Object body) {
        return new Reply(200, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply ok(JSONObject data) throws Exception {
        return json(new JSONObject().put("status", 200).put("data", data));
    }

    /** The error shape the app parses: HTTP 200 whose body carries the status and message. */
    private static Reply fail(int status, String error) throws Exception {
        return json(new JSONObject().put("status", status).put("error", error));
    }

    private synchronized Reply route(Request r) throws Exception {
        if (r.path.startsWith(API_PATH)) {
            return api(r, r.path.substring(API_PATH.length()));
        }
        if (r.path.startsWith(SYNC_PATH)) {
            return sync(r, r.path.substring(SYNC_PATH.length()));
        }
        return http(404);
    }

    // ---- REST API ----

    private Reply api(Request r, String p) throws Exception {
        switch (p) {
            case "authentication/basic/login": {
                Map<String, String> form = r.form();
                Account a = checked(form.get("email"), form.get("password"));
                return a == null || !a.migrated ? http(401) : tokens(a);
            }
            case "authentication/basic/refresh": {
                Session s = refreshTokens.remove(r.form().get("refresh_token"));
                return s == null || s.expires < System.currentTimeMillis() ? http(401) : tokens(s.account);
            }
            case "migrations/check":
                return migrationCheck(r.form());
            case "migrations/migrate":
                return migrate(r.json());
            default:
                break;
        }
        String auth = r.headers.getOrDefault("authorization", "");
        Session s = accessTokens.get(auth.startsWith("Bearer ") ? auth.substring(7) : "");
        if (s == null || s.expires < System.currentTimeMillis()) {
            return http(401);
        }
        Account a = s.account;
        if (p.equals("licenses") || p.startsWith("licenses/") || p.startsWith("license")) {
            return fail(403, REFUSED);
        }
        switch (p) {
            case "users/own/eos-properties":
                return ok(new JSONObject().put("eos_properties", new JSONArray()
                        .put(new JSONObject().put("key", "eos_id").put("value", a.eosId))));
            case "eos/authentication":
                return eosAuthentication(a);
            case "users/own":
                return ownUser(a);
            case "uploads":
                return listFiles(r, a, false);
            case "device-firmwares":
                return a.firmwareRights ? listFiles(r, a, true) : fail(403, "No firmware permission");
            case "uploads/zip":
                return zip(a, new JSONArray(new String(r.body, StandardCharsets.UTF_8)));
            case "device-reporting/reporter":
                return reporter(a, r.form());
            case "device-reporting/devices":
                return reportDevices(a, r.json());
            case "device-reporting/device-readouts":
                return reportReadouts(a, r.json());
            case "devices":
                return devices(a, r);
            default:
                break;
        }
        Matcher m = Pattern.compile("device-firmwares/(\\w+)/download").matcher(p);
        if (m.matches() && a.firmwareRights) {
            for (StoredFile f : files) {
                if (f.id.equals(m.group(1)) && f.category.equals("firmware") && allowed(a, f)) {
                    return bytes(f.content, f.mimeType);
                }
            }
        }
        return http(404);
    }

    private Account checked(String email, String password) {
        Account a = account(email);
        return a != null && a.password.equals(password) ? a : null;
    }

    private static boolean allowed(Account a, StoredFile f) {
        return a.level.ordinal() >= f.minLevel.ordinal();
    }

    private Reply tokens(Account a) throws Exception {
        long now = System.currentTimeMillis();
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new Session(a, now + ACCESS_MS));
        refreshTokens.put(refresh, new Session(a, now + REFRESH_MS));
        return ok(new JSONObject().put("type", "bearer").put("token", access)
                .put("expires_at", apiDate(new Date(now + ACCESS_MS))).put("refresh_token", refresh)
                .put("refresh_token_expires_at", apiDate(new Date(now + REFRESH_MS))));
    }

    private static String apiDate(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'000Z'", Locale.ROOT);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    /** The keys go encrypted the way app/cloudsync/AesDecryptor decrypts them, under its key. */
    private Reply eosAuthentication(Account a) throws Exception {
        JSONArray key = new JSONArray();
        for (int k : a.encryptionKey) {
            key.put(k);
        }
        String plain = new JSONObject().put("eos_encryption_key", key).put("eos_authentication_key", a.authenticationKey).toString();
        Field field = AesDecryptor.class.getDeclaredField("key");
        field.setAccessible(true);
        byte[] aesKey = (byte[]) field.get(null);
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
        String ivText = Base64.getEncoder().encodeToString(iv);
        String value = Base64.getEncoder().encodeToString(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(aesKey, "HmacSHA256"));
        String macHex = hex(mac.doFinal((ivText + value).getBytes(StandardCharsets.UTF_8)));
        return ok(new JSONObject().put("iv", ivText).put("value", value).put("mac", macHex));
    }

    private Reply ownUser(Account a) throws Exception {
        JSONArray permissions = new JSONArray();
        for (Map.Entry<String, Date> grant : a.grants.entrySet()) {
            permissions.put(new JSONObject().put("key", grant.getKey()).put("expires_at", grant.getValue() == null ? JSONObject.NULL : apiDate(grant.getValue())));
        }
        String level = a.level.ordinal() >= UserLevel.OBSERVER.ordinal() ? "eos_manager." + a.level.name().toLowerCase(Locale.ROOT) : null;
        if (level != null) {
            permissions.put(new JSONObject().put("key", level).put("expires_at", a.validUntil == null ? JSONObject.NULL : apiDate(a.validUntil)));
        }
        if (a.firmwareRights) {
            permissions.put(new JSONObject().put("key", "device_firmwares.download").put("expires_at", JSONObject.NULL));
        }
        JSONObject user = new JSONObject().put("id", a.id).put("email", a.email).put("first_name", a.firstName)
                .put("middle_name", a.middleName).put("last_name", a.lastName).put("customer_id", a.customerId);
        JSONObject customers = new JSONObject().put(a.customerId, new JSONObject().put("id", a.customerId).put("name", a.customerName));
        return ok(new JSONObject().put("user", user).put("permissions", permissions).put("customers", customers));
    }

    /** Terms (field:=:value) of a filters parameter; an item matches when any term does. */
    private static Map<String, List<String>> filters(Request r) {
        Map<String, List<String>> terms = new HashMap<>();
        Matcher m = FILTER.matcher(r.query.getOrDefault("filters", ""));
        while (m.find()) {
            terms.computeIfAbsent(m.group(1), k -> new ArrayList<>()).add(m.group(2));
        }
        return terms;
    }

    private static boolean matches(Map<String, List<String>> terms, Map<String, String> values) {
        if (terms.isEmpty()) {
            return true;
        }
        for (Map.Entry<String, List<String>> t : terms.entrySet()) {
            if (t.getValue().contains(values.get(t.getKey()))) {
                return true;
            }
        }
        return false;
    }

    /** One page of items under key, with the pagination block the app reads. */
    private static Reply page(Request r, String key, List<JSONObject> items, JSONObject data) throws Exception {
        int size = Math.max(1, Integer.parseInt(r.query.getOrDefault("page_size", "100")));
        int page = Math.max(1, Integer.parseInt(r.query.getOrDefault("page", "1")));
        int total = Math.max(1, (items.size() + size - 1) / size);
        JSONArray list = new JSONArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            list.put(items.get(i));
        }
        JSONObject pagination = new JSONObject().put("current_page", page).put("total_pages", total)
                .put("per_page", size).put("total", items.size());
        return json(new JSONObject().put("status", 200).put("data", data.put(key, list))
                .put("meta", new JSONObject().put("pagination", pagination)));
    }

    private Reply listFiles(Request r, Account a, boolean firmware) throws Exception {
        Map<String, List<String>> terms = filters(r);
        List<JSONObject> items = new ArrayList<>();
        for (StoredFile f : files) {
            if (firmware != f.category.equals("firmware") || !allowed(a, f)) {
                continue;
            }
            Map<String, String> values = new HashMap<>();
            values.put("category", f.category);
            values.put("is_downloadable", "true");
            values.put("is_uploaded", "true");
            if (!matches(terms, values)) {
                continue;
            }
            items.add(firmware
                    ? new JSONObject().put("id", f.id).put("filename", f.name).put("checksum_sha1", f.sha1)
                            .put("is_downloadable", true).put("is_uploaded", true)
                    : new JSONObject().put("id", f.id).put("category", f.category).put("original_filename", f.name)
                            .put("mime_type", f.mimeType).put("sha1_checksum", f.sha1).put("upload_finished", true));
        }
        return page(r, firmware ? "device_firmwares" : "uploads", items, new JSONObject());
    }

    /** Entries are named id_filename; the app strips the part up to the underscore. */
    private Reply zip(Account a, JSONArray ids) throws Exception {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        int count = 0;
        try (ZipOutputStream zip = new ZipOutputStream(buffer)) {
            for (int i = 0; i < ids.length(); i++) {
                for (StoredFile f : files) {
                    if (f.id.equals(ids.getString(i)) && !f.category.equals("firmware") && allowed(a, f)) {
                        zip.putNextEntry(new ZipEntry(f.id + "_" + f.name));
                        zip.write(f.content);
                        zip.closeEntry();
                        count++;
                    }
                }
            }
        }
        return count == 0 ? http(404) : bytes(buffer.toByteArray(), "application/zip");
    }

    private Reply reporter(Account a, Map<String, String> form) throws Exception {
        String serial = form.get("serial_number");
        if (serial == null || serial.isEmpty()) {
            return fail(422, "serial_number is required");
        }
        String id = reporterIds.computeIfAbsent(a.id + "/" + serial, k -> UUID.randomUUID().toString());
        reporters.put(id, a);
        return ok(new JSONObject().put("reporter_id", id).put("device_type", form.getOrDefault("device_type", ""))
                .put("label", form.getOrDefault("label", "")));
    }

    private Reply reportDevices(Account a, JSONObject request) throws Exception {
        if (reporters.get(request.optString("reporter_id")) != a) {
            return fail(403, "Unknown reporter");
        }
        JSONArray items = request.getJSONArray("devices");
        JSONArray success = new JSONArray();
        int failed = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            String serial = item.optString("serial_number");
            if (serial.isEmpty()) {
                failed++;
                continue;
            }
            DeviceRecord d = a.devices.computeIfAbsent(serial, k -> new DeviceRecord());
            if (d.id == null) {
                d.id = UUID.randomUUID().toString();
                d.serialNumber = serial;
            }
            d.manufacturerId = item.optInt("manufacturer_id");
            d.productId = item.optInt("product_id");
            d.name = item.optString("name");
            d.softwareVersion = item.optString("software_version");
            d.authorized = item.optBoolean("authorized");
            success.put(new JSONObject().put("device", new JSONObject().put("id", d.id).put("serial_number", d.serialNumber)
                    .put("name", d.name)));
        }
        return ok(new JSONObject().put("total_success", success.length()).put("total_failed", failed).put("success", success));
    }

    private Reply reportReadouts(Account a, JSONObject request) throws Exception {
        if (reporters.get(request.optString("reporter_id")) != a) {
            return fail(403, "Unknown reporter");
        }
        JSONArray items = request.getJSONArray("readouts");
        int stored = 0;
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            if (item.has("serial_number") && item.has("timestamp") && item.has("property_type") && item.has("value")) {
                a.readouts.add(item);
                stored++;
            }
        }
        return ok(new JSONObject().put("total_success", stored).put("total_failed", items.length() - stored));
    }

    /** Devices of the account; no licence is ever assigned here, so the sideloads are empty. */
    private Reply devices(Account a, Request r) throws Exception {
        Map<String, List<String>> terms = filters(r);
        List<JSONObject> items = new ArrayList<>();
        for (DeviceRecord d : a.devices.values()) {
            if (matches(terms, Map.of("device_unique_identifier", d.serialNumber))) {
                items.add(new JSONObject().put("id", d.id).put("device_unique_identifier", d.serialNumber).put("name", d.name));
            }
        }
        return page(r, "devices", items, new JSONObject().put("license_assignments", new JSONObject()).put("licenses", new JSONObject()));
    }

    private Reply migrationCheck(Map<String, String> form) throws Exception {
        Account a = account(form.get("email"));
        JSONObject data = new JSONObject();
        if (a == null) {
            return ok(data.put("user_exists", false).put("user_migrated", false).put("customer_migrated", false)
                    .put("migration_allowed", false).put("fields", new JSONArray()).put("error", "Unknown account"));
        }
        if (!a.password.equals(form.get("password"))) {
            return fail(401, "Wrong credentials");
        }
        JSONObject zones = new JSONObject();
        for (String z : new String[]{"Europe/Amsterdam", "Europe/Brussels", "Europe/Berlin", "Europe/London", "UTC"}) {
            zones.put(z, z);
        }
        JSONObject countries = new JSONObject().put("NL", "Netherlands").put("BE", "Belgium").put("DE", "Germany")
                .put("GB", "United Kingdom").put("US", "United States");
        JSONArray fields = new JSONArray()
                .put(field("name", "Company name", a.customerName, null))
                .put(field("address", "Address", a.address, null))
                .put(field("zip_code", "Zip code", a.zipCode, null))
                .put(field("city", "City", a.city, null))
                .put(field("timezone", "Time zone", a.timezone, zones))
                .put(field("country_code", "Country", a.countryCode, countries));
        return ok(data.put("user_exists", a.migrated).put("user_migrated", a.migrated).put("customer_migrated", a.migrated)
                .put("migration_allowed", !a.migrated && !a.migrationRefused).put("fields", fields));
    }

    private static JSONObject field(String name, String placeholder, String value, JSONObject options) throws Exception {
        JSONObject f = new JSONObject().put("name", name).put("type", options == null ? "text" : "select")
                .put("placeholder", placeholder).put("required", true).put("readonly", false).put("value", value);
        return options == null ? f : f.put("values", options);
    }

    private Reply migrate(JSONObject request) throws Exception {
        Account a = checked(request.optString("email"), request.optString("password"));
        if (a == null) {
            return fail(401, "Wrong credentials");
        }
        if (a.migrated) {
            return fail(409, "Account already migrated");
        }
        JSONObject f = request.getJSONObject("fields");
        for (String key : new String[]{"name", "address", "zip_code", "city", "country_code", "timezone"}) {
            if (f.optString(key).trim().isEmpty()) {
                return fail(422, "The field " + key + " is required");
            }
        }
        a.customerName = f.getString("name");
        a.address = f.getString("address");
        a.zipCode = f.getString("zip_code");
        a.city = f.getString("city");
        a.countryCode = f.getString("country_code");
        a.timezone = f.getString("timezone");
        a.migrated = true;
        return ok(new JSONObject());
    }

    // ---- older sync server: every field is a CipherUtil field ----

    private Reply sync(Request r, String p) throws Exception {
        Map<String, String> form = r.form();
        if (p.equals("download_files.php")) {
            for (StoredFile f : files) {
                if (f.id.equals(form.get("file")) && f.syncType().equals(form.get("type"))) {
                    return bytes(f.content, f.mimeType);
                }
            }
            return http(404);
        }
        if (!p.isEmpty()) {
            return http(404);
        }
        String tag = form.getOrDefault("tag", "");
        if (tag.equals("7")) {
            return syncError(REFUSED);
        }
        if (!tag.equals("1")) {
            return syncError("Unknown request");
        }
        Account a;
        try {
            // The login form: 0 e-mail, 1 password, then device id, model, SDK, build, location, capability.
            a = checked(CipherUtil.decrypt(form.get("0")), CipherUtil.decrypt(form.get("1")));
        } catch (Exception e) {
            return syncError("Bad request");
        }
        if (a == null) {
            return syncError("Wrong e-mail or password");
        }
        Calendar far = Calendar.getInstance();
        far.add(Calendar.YEAR, 100);
        Date valid = a.validUntil == null ? far.getTime() : a.validUntil;
        JSONArray user = new JSONArray();
        // User fields as AuthCallback.onDeviceChanged takes them: name, e-mail, company, level, ...
        for (String v : new String[]{a.firstName, a.email, a.customerName, Integer.toString(a.level.ordinal()),
                Long.toString(a.eosId), Integer.toString(a.authenticationKey),
                new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(valid),
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()),
                "0", a.firmwareRights ? "1" : "0", a.customerName}) {
            user.put(CipherUtil.encrypt(v));
        }
        JSONArray list = new JSONArray().put(CipherUtil.encrypt(Integer.toString(files.size())));
        for (StoredFile f : files) {
            list.put(new JSONObject().put("1", CipherUtil.encrypt(f.id)).put("2", CipherUtil.encrypt(f.md5))
                    .put("3", CipherUtil.encrypt(Integer.toString(f.minLevel.ordinal())))
                    .put("4", CipherUtil.encrypt(f.syncType())).put("5", CipherUtil.encrypt(f.name)));
        }
        JSONArray numbers = new JSONArray();
        for (int k : a.encryptionKey) {
            numbers.put(CipherUtil.encrypt(Integer.toString(k)));
        }
        numbers.put(CipherUtil.encrypt("4951"));
        return json(new JSONArray().put(CipherUtil.encrypt("0")).put(user).put(list).put(numbers));
    }

    private static Reply syncError(String message) throws Exception {
        return json(new JSONArray().put(CipherUtil.encrypt("1")).put(CipherUtil.encrypt(message)));
    }

    // ---- generated content and helpers ----

    private static String hex(String algorithm, byte[] data) {
        try {
            return hex(MessageDigest.getInstance(algorithm).digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }

    /** A one-page PDF showing text. */
    public static byte[] pdf(String text) {
        String stream = "BT /F1 14 Tf 20 100 Td (" + text + ") Tj ET";
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 144] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder sb = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = sb.length();
            sb.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = sb.length();
        sb.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int o : offsets) {
            sb.append(String.format("%010d 00000 n \n", o));
        }
        sb.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return sb.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** An RGB PNG of the given size with a colour gradient. */
    public static byte[] png(int width, int height) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < height; y++) {
                raw.write(0);
                for (int x = 0; x < width; x++) {
                    raw.write(x * 255 / width);
                    raw.write(y * 255 / height);
                    raw.write(128);
                }
            }
            ByteArrayOutputStream idat = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
                z.write(raw.toByteArray());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put((byte) 8).put((byte) 2).array());
            chunk(out, "IDAT", idat.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        d.writeInt(data.length);
        d.write(t);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    /** A DFU package: manifest.json naming an application image and its init packet. */
    public static byte[] dfuZip() {
        try {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] image = new byte[256];
            for (int i = 0; i < image.length; i++) {
                image[i] = (byte) i;
            }
            try (ZipOutputStream zip = new ZipOutputStream(buffer)) {
                zip.putNextEntry(new ZipEntry("manifest.json"));
                zip.write(("{\"manifest\":{\"application\":{\"bin_file\":\"app.bin\",\"dat_file\":\"app.dat\"}}}")
                        .getBytes(StandardCharsets.UTF_8));
                zip.putNextEntry(new ZipEntry("app.bin"));
                zip.write(image);
                zip.putNextEntry(new ZipEntry("app.dat"));
                zip.write(MessageDigest.getInstance("SHA-256").digest(image));
                zip.closeEntry();
            }
            return buffer.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A self-signed certificate for IP 127.0.0.1, made by the JDK's keytool, trusted by this JVM. */
    private static synchronized SSLContext tlsContext() throws IOException {
        if (tls != null) {
            return tls;
        }
        File store = File.createTempFile("cloud-stand-in", ".p12");
        store.delete();
        store.deleteOnExit();
        char[] password = UUID.randomUUID().toString().toCharArray();
        String keytool = new File(new File(System.getProperty("java.home"), "bin"), "keytool").getPath();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "cloud", "-keyalg", "EC", "-groupname", "secp256r1",
                "-validity", "2", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", new String(password), "-keypass", new String(password))
                .redirectErrorStream(true).start();
        try {
            process.getInputStream().readAllBytes();
            if (process.waitFor() != 0) {
                throw new IOException("keytool failed");
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (FileInputStream in = new FileInputStream(store)) {
                keys.load(in, password);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keys, password);
            TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX", "SunJSSE");
            tmf.init(keys);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), random);
            tls = context;
            return context;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }
}
