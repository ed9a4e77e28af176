// Stand-in for the servers the app talks to and that cannot be had here: the farmer registry, the
// AgriShopper shop, the banner ad server with its product enquiries, and the image hosts. One
// in-process HTTP server on 127.0.0.1; the JVM settings http.proxyHost and http.proxyPort point
// the app's http:// URLs at it unchanged, and it answers by host and path from stubs/server/data.json.
// The registry takes farmers' details over HTTPS only: https.proxyHost and https.proxyPort lead the
// app's https:// URLs through a CONNECT tunnel to the same handler behind TLS, with a certificate
// for the registry's host that keytool makes at start and that this JVM's HTTPS clients trust.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StandInServer {
    public static final String REGISTRY = "farmer-registry.example";
    public static final String SHOP = "agrishopper.example";
    public static final String ADS = "ads.pegionpea.example";
    public static final String IMAGES = "images.pegionpea.example";

    private static StandInServer running;

    private final JSONObject data;
    /** The data as text, in which image requests look up their URL. */
    private final String dataText;
    private final Map<String, Map<String, String>> farmers = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> orders = new HashMap<>();
    private final List<Map<String, String>> enquiries = new ArrayList<>();
    private int orderCount;
    /** Where this JVM's HTTP and HTTPS requests are to go while this server serves the tests. */
    private int httpPort, tunnelPort;
    private SSLContext tls;

    private StandInServer(JSONObject data) {
        this.data = data;
        this.dataText = data.toString().replace("\\/", "/");
    }

    /**
     * Starts the server once for this class loader, and points the JVM's HTTP and HTTPS proxy
     * settings at it on every call: each Robolectric sandbox has a server of its own.
     */
    public static synchronized StandInServer start() throws IOException, JSONException, GeneralSecurityException, InterruptedException {
        if (running == null) {
            running = new StandInServer(new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)));
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", running::handle);
            server.start();
            running.tls = tlsContext();
            HttpsServer secure = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            secure.setHttpsConfigurator(new HttpsConfigurator(running.tls));
            secure.createContext("/", running::handle);
            secure.start();
            running.httpPort = server.getAddress().getPort();
            running.tunnelPort = tunnel(secure.getAddress().getPort());
        }
        HttpsURLConnection.setDefaultSSLSocketFactory(running.tls.getSocketFactory());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(running.httpPort));
        System.setProperty("http.nonProxyHosts", "");
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", String.valueOf(running.tunnelPort));
        return running;
    }

    /** Keys and trust for the registry's host: a new self-signed certificate that keytool makes. */
    private static SSLContext tlsContext() throws IOException, GeneralSecurityException, InterruptedException {
        Path store = Files.createTempDirectory("standin").resolve("tls.p12");
        char[] password = "standin".toCharArray();
        Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                "-genkeypair", "-keystore", store.toString(), "-storetype", "PKCS12", "-storepass", "standin",
                "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "30",
                "-dname", "CN=" + REGISTRY, "-ext", "SAN=dns:" + REGISTRY).redirectErrorStream(true).start();
        String said = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) {
            throw new IOException("keytool: " + said);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(store)) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS", "SunJSSE");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return tls;
    }

    /** A proxy on 127.0.0.1 that answers each CONNECT by joining the connection to the given port; returns its port. */
    private static int tunnel(int port) throws IOException {
        ServerSocket proxy = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    InputStream in = client.getInputStream();
                    // The CONNECT request and its headers end with an empty line.
                    for (int ends = 0, b; ends < 4 && (b = in.read()) >= 0; ) {
                        ends = b == '\r' || b == '\n' ? ends + 1 : 0;
                    }
                    client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
                    Socket server = new Socket(InetAddress.getLoopbackAddress(), port);
                    pipe(client, server);
                    pipe(server, client);
                } catch (IOException e) {
                    if (proxy.isClosed()) {
                        return;
                    }
                }
            }
        }, "stand-in tunnel");
        accept.setDaemon(true);
        accept.start();
        return proxy.getLocalPort();
    }

    /** Copies one direction of a tunnelled connection; when it ends, both sockets close. */
    private static void pipe(Socket from, Socket to) {
        Thread copy = new Thread(() -> {
            try (from; to) {
                from.getInputStream().transferTo(to.getOutputStream());
            } catch (IOException e) {
                // the other side has closed the connection
            }
        }, "stand-in tunnel pipe");
        copy.setDaemon(true);
        copy.start();
    }

    /** Forgets the farmers, orders and enquiries sent so far. */
    public synchronized void reset() {
        farmers.clear();
        orders.clear();
        enquiries.clear();
    }

    public synchronized Map<String, String> farmer(String number) {
        return farmers.get(number);
    }

    public synchronized List<Map<String, String>> enquiries() {
        return new ArrayList<>(enquiries);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            URI uri = exchange.getRequestURI();
            Map<String, String> params = parse(uri.getRawQuery());
            params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            boolean secure = exchange instanceof HttpsExchange;
            // Over TLS the request names only the path, and the host comes in its Host header.
            String route = (secure ? exchange.getRequestHeaders().getFirst("Host").replaceFirst(":\\d+$", "") : uri.getHost()) + uri.getPath();
            if (route.startsWith(REGISTRY + "/") && !secure) {
                send(exchange, 403, "text/plain", "The registry takes HTTPS only".getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (route.startsWith(IMAGES + "/")) {
                byte[] png = image("http://" + route);
                send(exchange, png == null ? 404 : 200, "image/png", png == null ? new byte[0] : png);
                return;
            }
            Object reply;
            synchronized (this) {
                reply = answer(route, exchange.getRequestMethod(), params);
            }
            send(exchange, reply == null ? 404 : 200, "application/json; charset=utf-8",
                    String.valueOf(reply == null ? "{}" : reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String route, String method, Map<String, String> params) throws JSONException {
        switch (route) {
            case REGISTRY + "/farmerdetails/putdata/updateorinsertuser.php":
                return "POST".equals(method) ? register(params) : status(0, "online");
            case SHOP + "/ecommerce/getCategories.php":
                return categories(params.get("cropName"), params.get("lang"));
            case SHOP + "/ecommerce/getProductsForCategory.php":
                return products(params.get("catId"), params.get("lang"));
            case SHOP + "/ecommerce/getProductsDetails.php":
                return productDetails(params.get("mappingId"));
            case SHOP + "/ecommerce/placeOrder.php":
                return placeOrder(params);
            case SHOP + "/ecommerce/getPreviousOrders.php":
                return new JSONArray(orders.getOrDefault(params.get("mobile"), new ArrayList<>()));
            case ADS + "/getAdvertisements.php":
                return banners(params.get("product"), params.get("slug"));
            case ADS + "/enquiry.php":
                return enquiry(params);
            default:
                return null;
        }
    }

    private JSONObject register(Map<String, String> params) throws JSONException {
        String number = params.getOrDefault("number", "");
        if (params.getOrDefault("name", "").isEmpty() || number.isEmpty()) {
            return status(1, "name and number are required");
        }
        Map<String, String> farmer = farmers.get(number);
        String id = farmer == null ? String.valueOf(farmers.size() + 1) : farmer.get("id");
        farmer = new HashMap<>(params);
        farmer.put("id", id);
        farmers.put(number, farmer);
        return new JSONObject().put("statusCode", 0).put("statusDesc", Integer.parseInt(id));
    }

    private JSONArray categories(String crop, String lang) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray all = data.getJSONArray("categories");
        for (int i = 0; i < all.length(); i++) {
            JSONObject category = all.getJSONObject(i);
            if (category.getString("crop").equals(crop)) {
                result.put(new JSONObject().put("id", category.getString("id"))
                        .put("name", category.getJSONObject("name").getString(language(lang))));
            }
        }
        return result;
    }

    private JSONArray products(String catId, String lang) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray all = data.getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            JSONObject product = all.getJSONObject(i);
            if (!product.getString("catId").equals(catId)) {
                continue;
            }
            JSONArray images = product.getJSONArray("images");
            JSONObject details = new JSONObject().put("id", product.getString("id"))
                    .put("product_name", product.getJSONObject("name").getString(language(lang)))
                    .put("product_price", product.getString("price"))
                    .put("product_brand", product.getString("brand"))
                    .put("product_description", product.getJSONObject("description").getString(language(lang)));
            for (int n = 1; n <= 3; n++) {
                details.put("image" + n, images.optString(n - 1, ""));
            }
            result.put(new JSONObject().put("mappingId", product.getString("mappingId"))
                    .put("discount", product.getInt("discount")).put("productDetails", details));
        }
        return result;
    }

    private JSONObject productDetails(String mappingId) throws JSONException {
        JSONObject product = product(mappingId);
        if (product == null) {
            return null;
        }
        return new JSONObject().put("prdName", product.getJSONObject("name").getString("ENG"))
                .put("prdBrand", product.getString("brand")).put("prdPrice", product.getString("price"))
                .put("prdDesc", product.getJSONObject("description").getString("ENG"))
                .put("discount", product.getInt("discount"));
    }

    private JSONObject placeOrder(Map<String, String> params) throws JSONException {
        String mobile = params.getOrDefault("mobile", "");
        JSONArray items = new JSONArray(params.getOrDefault("products", "[]"));
        if (mobile.isEmpty() || items.length() == 0) {
            return status(1, "mobile and products are required");
        }
        JSONArray productDetails = new JSONArray();
        for (int i = 0; i < items.length(); i++) {
            JSONObject item = items.getJSONObject(i);
            productDetails.put(new JSONObject().put("name", item.getString("name") + " x " + item.getInt("quantity"))
                    .put("image", item.optString("image")));
        }
        String orderNo = "PP" + (1000 + ++orderCount);
        JSONObject order = new JSONObject().put("orderNo", orderNo)
                .put("orderDate", new SimpleDateFormat("dd-MMM-yyyy", Locale.US).format(new Date()))
                .put("status", "Order placed").put("modeOfPayment", params.getOrDefault("modeOfPayment", "Cash on delivery"))
                .put("deliveryCharges", "0").put("deliveryAddress", params.getOrDefault("address", ""))
                .put("totalCost", params.getOrDefault("total", "0")).put("productDetails", productDetails);
        orders.computeIfAbsent(mobile, key -> new ArrayList<>()).add(order);
        return status(0, "order placed").put("orderNo", orderNo);
    }

    private JSONArray banners(String product, String slug) throws JSONException {
        JSONArray result = new JSONArray();
        JSONArray all = data.getJSONArray("banners");
        for (int i = 0; i < all.length(); i++) {
            JSONObject banner = all.getJSONObject(i);
            if (banner.getString("product").equals(product) && banner.getString("slug").equals(slug)) {
                result.put(banner);
            }
        }
        return result;
    }

    private JSONObject enquiry(Map<String, String> params) throws JSONException {
        String productId = params.getOrDefault("product_id", "");
        boolean known = false;
        JSONArray all = data.getJSONArray("banners");
        for (int i = 0; i < all.length(); i++) {
            known |= all.getJSONObject(i).getString("id").equals(productId);
        }
        if (!known || params.getOrDefault("message", "").isEmpty()) {
            return status(1, "Unknown product or empty enquiry").put("message", "Your enquiry could not be taken");
        }
        enquiries.add(params);
        return status(0, "saved").put("message", "Thank you, our team will call you on " + params.get("number"));
    }

    private JSONObject product(String mappingId) throws JSONException {
        JSONArray all = data.getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("mappingId").equals(mappingId)) {
                return all.getJSONObject(i);
            }
        }
        return null;
    }

    /** A small solid PNG for an image URL that the data names, in a colour of its own; null for others. */
    private byte[] image(String url) throws IOException {
        if (!dataText.contains("\"" + url + "\"")) {
            return null;
        }
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((url.hashCode() & 0xff) / 255f, 0.6f, 0.8f);
        for (int x = 0; x < 64; x++) {
            for (int y = 0; y < 64; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        return png.toByteArray();
    }

    private static String language(String lang) {
        return "KAN".equalsIgnoreCase(lang) ? "KAN" : "ENG";
    }

    private static JSONObject status(int code, String description) throws JSONException {
        return new JSONObject().put("statusCode", code).put("statusDesc", description);
    }

    private static Map<String, String> parse(String form) {
        Map<String, String> params = new HashMap<>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
        exchange.close();
    }
}
