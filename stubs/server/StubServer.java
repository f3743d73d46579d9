// Stand-in for the company's PHP API behind promotor/network/ApiService: an HTTPS server on loopback over its own data files.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Every endpoint of ApiService, answering {"status":{"code","message"}, "user", ...} with HTTP 200
 * (the app reads the code from the JSON). Accounts come from a JSON file, vehicles from a CSV file;
 * sessions, notes and logs live in memory. Options: --port N (default: the port of api_base_url in
 * src/main/res/values/config.xml), --users FILE, --vehicles FILE, --dir DIR (certificate and sync
 * files; default target/stub-server).
 */
public class StubServer {

    public static final String STORE_PASSWORD = "stubserver";
    public static final String PREMIUM = "premium";

    /** One account of the users file; outdatedApp and fullUpdate are the server's own marks. */
    public static class Account {
        public int id;
        public String username;
        public String password;
        public String nama;
        public String telepon;
        public String paket;
        public boolean active;
        public String registrationDate;
        public String expiredDate;
        public String topupDate;
        public boolean outdatedApp;
        public boolean fullUpdate;
        public String notifKey;
    }

    /** One vehicle of the vehicles file, in the form the app shows. */
    public static class Vehicle {
        public String nopol;
        public String model;
        public String warna;
        public String nomorRangka;
        public String nomorMesin;
        public String tahun;
        public String leasing;
        public String cabang;
        public String namaPenghutang;
        public double sisaHutang;
        public String addedOn;
        public String updatedOn;
    }

    /** A token issued by login, valid only with the device id it was issued to. */
    public static class Login {
        public final Account account;
        public final String deviceId;

        Login(Account account, String deviceId) {
            this.account = account;
            this.deviceId = deviceId;
        }
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final List<Vehicle> vehicles;
    public final Map<String, Login> logins = new HashMap<>();
    public final Map<String, String> notes = new HashMap<>();
    public final List<Map<String, String>> deletions = new ArrayList<>();
    public final List<Map<String, String>> importActivities = new ArrayList<>();
    public final List<Map<String, String>> failedLogins = new ArrayList<>();
    public final SecureRandom random = new SecureRandom();
    public final String version;
    public final File filesDir;
    public final HttpsServer http;

    public StubServer(int port, File usersFile, File vehiclesFile, File dir) throws Exception {
        try (Reader reader = Files.newBufferedReader(usersFile.toPath(), StandardCharsets.UTF_8)) {
            List<Account> list = gson.fromJson(reader, new TypeToken<List<Account>>() { }.getType());
            for (Account account : list) {
                accounts.put(account.username, account);
            }
        }
        vehicles = readVehicles(vehiclesFile);
        version = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
                .format(LocalDateTime.ofInstant(Instant.ofEpochMilli(vehiclesFile.lastModified()), ZoneOffset.UTC));
        filesDir = new File(dir, "files");
        SyncFile.build(vehicles, new File(filesDir, "kendaraan-" + version));

        http = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(sslContext(dir)));
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newFixedThreadPool(4));
    }

    /** Builds the sync file, makes the certificate if missing, listens, and prints one ready line. */
    public static void main(String[] args) throws Exception {
        Map<String, String> options = optionsOf(args);
        StubServer server = new StubServer(Integer.parseInt(options.get("--port")), new File(options.get("--users")),
                new File(options.get("--vehicles")), new File(options.get("--dir")));
        server.http.start();
        System.out.println("Stub server on https://127.0.0.1:" + server.http.getAddress().getPort() + "/ (data version "
                + server.version + "); clients trust " + new File(options.get("--dir"), "truststore.p12")
                + " (password " + STORE_PASSWORD + ")");
    }

    public static Map<String, String> optionsOf(String[] args) throws IOException {
        Map<String, String> options = new HashMap<>();
        options.put("--users", "stubs/server/users.json");
        options.put("--vehicles", "stubs/server/vehicles.csv");
        options.put("--dir", "target/stub-server");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (!args[i].startsWith("--")) {
                throw new IllegalArgumentException("unknown argument " + args[i]);
            }
            options.put(args[i], args[i + 1]);
        }
        if (!options.containsKey("--port")) {
            options.put("--port", String.valueOf(configuredPort(new File("src/main/res/values/config.xml"))));
        }
        return options;
    }

    /** The port of the app's base-URL setting (string resource api_base_url). */
    public static int configuredPort(File configXml) throws IOException {
        String xml = new String(Files.readAllBytes(configXml.toPath()), StandardCharsets.UTF_8);
        Matcher m = Pattern.compile("name=\"api_base_url\"[^>]*>([^<]+)<").matcher(xml);
        if (!m.find()) {
            throw new IOException("no api_base_url in " + configXml);
        }
        return URI.create(m.group(1).trim()).getPort();
    }

    /** CSV with a header line; columns by name, no commas inside values; empty means null. */
    public static List<Vehicle> readVehicles(File file) throws IOException {
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        List<String> header = new ArrayList<>();
        Collections.addAll(header, lines.get(0).split(",", -1));
        List<Vehicle> list = new ArrayList<>();
        for (String line : lines.subList(1, lines.size())) {
            if (line.trim().isEmpty()) {
                continue;
            }
            String[] cells = line.split(",", -1);
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < header.size() && i < cells.length; i++) {
                row.put(header.get(i).trim(), cells[i].trim().isEmpty() ? null : cells[i].trim());
            }
            Vehicle v = new Vehicle();
            v.nopol = row.get("nopol");
            v.model = row.get("model");
            v.warna = row.get("warna");
            v.nomorRangka = row.get("nomor_rangka");
            v.nomorMesin = row.get("nomor_mesin");
            v.tahun = row.get("tahun");
            v.leasing = row.get("leasing");
            v.cabang = row.get("cabang");
            v.namaPenghutang = row.get("nama_penghutang");
            v.sisaHutang = row.get("sisa_hutang") == null ? 0 : Double.parseDouble(row.get("sisa_hutang"));
            v.addedOn = row.get("added_on");
            v.updatedOn = row.get("updated_on");
            list.add(v);
        }
        return list;
    }

    /**
     * A self-signed certificate for localhost and 127.0.0.1, made with keytool into dir/server.p12
     * the first time; dir/truststore.p12 holds it for the clients.
     */
    public static SSLContext sslContext(File dir) throws Exception {
        File keyStore = new File(dir, "server.p12");
        File trustStore = new File(dir, "truststore.p12");
        if (!keyStore.exists() || !trustStore.exists()) {
            dir.mkdirs();
            Files.deleteIfExists(keyStore.toPath());
            Files.deleteIfExists(trustStore.toPath());
            File cert = new File(dir, "server.crt");
            keytool("-genkeypair", "-alias", "stub-server", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1",
                    "-keystore", keyStore.getPath(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
            keytool("-exportcert", "-rfc", "-alias", "stub-server", "-keystore", keyStore.getPath(),
                    "-storepass", STORE_PASSWORD, "-file", cert.getPath());
            keytool("-importcert", "-noprompt", "-alias", "stub-server", "-file", cert.getPath(),
                    "-keystore", trustStore.getPath(), "-storetype", "PKCS12", "-storepass", STORE_PASSWORD);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, STORE_PASSWORD.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, STORE_PASSWORD.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    public static void keytool(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>();
        command.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        Collections.addAll(command, args);
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + output);
        }
    }

    // ---------------------------------------------------------------- HTTP

    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = paramsOf(exchange);
            if (path.startsWith("/files/")) {
                serveFile(exchange, path.substring("/files/".length()));
                return;
            }
            Map<String, Object> reply;
            synchronized (this) {
                reply = answer(path, params, "https://" + exchange.getRequestHeaders().getFirst("Host") + "/");
            }
            System.out.println("stub-server: " + exchange.getRequestMethod() + " " + path + " -> "
                    + (reply == null ? 404 : ((Map<?, ?>) reply.get("status")).get("code")));
            if (reply == null) {
                send(exchange, 404, "application/json; charset=utf-8",
                        gson.toJson(status(404, "Tidak ditemukan: " + path)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(exchange, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    gson.toJson(status(500, "Kesalahan server")).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    public static Map<String, String> paramsOf(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        addParams(params, exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            addParams(params, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        }
        return params;
    }

    public static void addParams(Map<String, String> params, String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            params.put(name, value);
        }
    }

    public void serveFile(HttpExchange exchange, String name) throws IOException {
        File file = new File(filesDir, name);
        if (!name.equals("kendaraan-" + version) && !name.equals("kendaraan-" + version + ".zip")) {
            System.out.println("stub-server: GET /files/" + name + " -> HTTP 404");
            send(exchange, 404, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        System.out.println("stub-server: GET /files/" + name + " -> HTTP 200, " + file.length() + " bytes");
        exchange.getResponseHeaders().set("Content-Type", name.endsWith(".zip") ? "application/zip" : "application/octet-stream");
        exchange.sendResponseHeaders(200, file.length());
        try (OutputStream out = exchange.getResponseBody()) {
            Files.copy(file.toPath(), out);
        }
    }

    public static void send(HttpExchange exchange, int httpCode, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(httpCode, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- endpoints

    /** The JSON reply of one endpoint, or null for an unknown path. */
    public Map<String, Object> answer(String path, Map<String, String> p, String baseUrl) {
        switch (path) {
            case "/login.php":
                return login(p.get("username"), p.get("password"), p.get("dvcId"));
            case "/logFailedLogin.php":
                failedLogins.add(p);
                return status(200, "Tercatat");
            default:
                break;
        }
        Login login = p.get("token") == null ? null : logins.get(p.get("token"));
        if (login == null || !login.deviceId.equals(p.get("dvcId"))) {
            if (!isKnownPath(path)) {
                return null;
            }
            return status(401, "Sesi tidak berlaku. Silakan login kembali.");
        }
        Account account = login.account;
        Map<String, Object> reply;
        switch (path) {
            case "/check_auth.php":
                if (account.outdatedApp) {
                    reply = status(205, "Versi aplikasi sudah tidak didukung. Silakan perbarui aplikasi.");
                } else if (!isPremium(account)) {
                    reply = status(403, "Fitur ini hanya untuk pengguna paket premium.");
                } else {
                    reply = status(200, "OK");
                }
                break;
            case "/check_paket.php":
                reply = isPremium(account) ? status(200, "Paket premium")
                        : status(403, "Fitur ini hanya untuk pengguna paket premium.");
                break;
            case "/cek_new_data.php":
                reply = !isActive(account) ? inactive()
                        : isNewer(version, p.get("lastVersionCode")) ? status(200, "Ada data baru")
                        : status(304, "Data sudah terbaru");
                break;
            case "/sync_database.php":
                reply = sync(account, p.get("lastVersionCode"), baseUrl);
                break;
            case "/detail_unit.php":
                reply = detail(account, p.get("nopol"));
                break;
            case "/leasing_cabang_count.php":
                reply = isActive(account) ? leasingCabangCounts() : inactive();
                break;
            case "/catat_penghapusan.php":
                if (isBlank(p.get("nopol"))) {
                    reply = status(400, "Nopol kosong");
                } else {
                    deletions.add(record(account, p));
                    reply = status(200, "1".equals(p.get("batalHapus")) ? "Pembatalan penghapusan dicatat" : "Penghapusan dicatat");
                }
                break;
            case "/simpanNote.php":
                if (isBlank(p.get("nopol"))) {
                    reply = status(400, "Nopol kosong");
                } else {
                    notes.put(account.id + "/" + p.get("nopol"), p.get("note"));
                    reply = status(200, "Catatan disimpan");
                }
                break;
            case "/import_activity.php":
                importActivities.add(record(account, p));
                reply = status(200, "Tercatat");
                break;
            case "/register_notifkey.php":
                if (isBlank(p.get("newToken"))) {
                    reply = status(400, "Token notifikasi kosong");
                } else {
                    account.notifKey = p.get("newToken");
                    reply = status(200, "Token notifikasi disimpan");
                }
                break;
            default:
                return null;
        }
        reply.put("user", userJson(account, p.get("token")));
        return reply;
    }

    public static boolean isKnownPath(String path) {
        return path.matches("/(check_auth|check_paket|cek_new_data|sync_database|detail_unit|leasing_cabang_count"
                + "|catat_penghapusan|simpanNote|import_activity|register_notifkey)\\.php");
    }

    /** A wrong password or unknown user is refused with 401; a new login ends the account's earlier session. */
    public Map<String, Object> login(String username, String password, String deviceId) {
        if (isBlank(username) || isBlank(password)) {
            return status(400, "Username dan password harus diisi.");
        }
        Account account = accounts.get(username);
        if (account == null || !account.password.equals(password)) {
            return status(401, "Username atau password salah.");
        }
        if (isBlank(deviceId)) {
            return status(400, "ID perangkat tidak terbaca.");
        }
        logins.values().removeIf(login -> login.account == account);
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        logins.put(token.toString(), new Login(account, deviceId));
        Map<String, Object> reply = status(200, "Login berhasil");
        reply.put("user", userJson(account, token.toString()));
        return reply;
    }

    /** 202 when the account is marked for a full update and asked for changes only. */
    public Map<String, Object> sync(Account account, String lastVersionCode, String baseUrl) {
        if (!isActive(account)) {
            return inactive();
        }
        if (account.fullUpdate && !isBlank(lastVersionCode)) {
            return status(202, "Data perlu diperbarui seluruhnya. Tekan tombol untuk mengunduh ulang.");
        }
        Map<String, Object> reply = status(200, "OK");
        reply.put("fileUrl", baseUrl + "files/kendaraan-" + version + ".zip");
        reply.put("versionCode", version);
        return reply;
    }

    public Map<String, Object> detail(Account account, String nopol) {
        if (!isActive(account)) {
            return inactive();
        }
        String plate = nopol == null ? "" : nopol.replace(" ", "").toUpperCase();
        for (Vehicle v : vehicles) {
            if (v.nopol.equals(plate)) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("nopol", v.nopol);
                data.put("model", v.model);
                data.put("warna", v.warna);
                data.put("company", v.leasing);
                data.put("cabang", v.cabang);
                data.put("namaPenghutang", v.namaPenghutang);
                data.put("nomorRangka", v.nomorRangka);
                data.put("nomorMesin", v.nomorMesin);
                data.put("sisaHutang", v.sisaHutang);
                data.put("year", v.tahun);
                data.put("addedOn", v.addedOn);
                data.put("updatedOn", v.updatedOn);
                Map<String, Object> reply = status(200, "OK");
                reply.put("data", data);
                return reply;
            }
        }
        return status(404, "Unit " + plate + " tidak ditemukan.");
    }

    public Map<String, Object> leasingCabangCounts() {
        Map<String, Map<String, Integer>> groups = new TreeMap<>();
        for (Vehicle v : vehicles) {
            groups.computeIfAbsent(String.valueOf(v.leasing), k -> new TreeMap<>())
                    .merge(String.valueOf(v.cabang), 1, Integer::sum);
        }
        List<Map<String, Object>> data = new ArrayList<>();
        groups.forEach((leasing, branches) -> branches.forEach((cabang, jumlah) -> {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("leasing", leasing);
            row.put("cabang", cabang);
            row.put("jumlah", jumlah);
            data.add(row);
        }));
        Map<String, Object> reply = status(200, "OK");
        reply.put("data", data);
        return reply;
    }

    /** The user as the app stores it: the record, the session's token, active only while paid up. */
    public Map<String, Object> userJson(Account account, String token) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", account.id);
        user.put("username", account.username);
        user.put("token", token);
        user.put("loggedIn", true);
        user.put("active", isActive(account));
        user.put("nama", account.nama);
        user.put("telepon", account.telepon);
        user.put("paket", account.paket);
        user.put("registrationDate", account.registrationDate);
        user.put("expiredDate", account.expiredDate);
        user.put("topupDate", account.topupDate);
        return user;
    }

    /** Active as the record says, until the day after expiredDate ("yyyy-MM-dd", time optional). */
    public static boolean isActive(Account account) {
        if (!account.active) {
            return false;
        }
        return isBlank(account.expiredDate) || !LocalDate.now().isAfter(LocalDate.parse(account.expiredDate.substring(0, 10)));
    }

    public static boolean isPremium(Account account) {
        return PREMIUM.equalsIgnoreCase(account.paket) && isActive(account);
    }

    public static Map<String, Object> inactive() {
        return status(403, "Akun tidak aktif. Silakan perpanjang masa aktif.");
    }

    /** Newer when the client has no marker or an older one (markers are versions this server gave). */
    public static boolean isNewer(String current, String marker) {
        return isBlank(marker) || Long.parseLong(current) > Long.parseLong(marker);
    }

    public static Map<String, String> record(Account account, Map<String, String> params) {
        Map<String, String> entry = new LinkedHashMap<>(params);
        entry.remove("token");
        entry.put("userId", String.valueOf(account.id));
        entry.put("receivedAt", LocalDateTime.now().toString());
        return entry;
    }

    public static Map<String, Object> status(int code, String message) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("code", code);
        status.put("message", message);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        return reply;
    }

    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
