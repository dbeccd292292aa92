/*
 * Stand-in for the app's backend, which cannot be had: it answers every endpoint the app calls, inside
 * the app's BaseBean envelope {data, code, msg, errorcode, timestamp} (code 0 is success), computing
 * each answer from the request and its own state. It also answers the third-party calls that reach it
 * through the same setting (WeChat and QQ sign-in user info, the TOS object upload, the static data and
 * images). Its content (app config, features, banners, products, testimonials) comes from
 * backend-data.json. Test scope only: it is never compiled into the app.
 */
package com.brareto.backend;

import com.brareto.architecture.network.ApiClientFactory;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import javax.imageio.ImageIO;

public final class BackendStub {
    private static final int UNAUTHORIZED = 401, BAD_REQUEST = 400;
    private static final long DAY_MS = 24L * 3600 * 1000;
    private static final String BUCKET = "scanner";

    private final HttpServer server;
    private final JsonObject content;
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Account> accountsByLogin = new HashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, JsonObject> tasks = new HashMap<>();
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> wxTokens = new HashMap<>();
    private final List<String> usedWxCodes = new ArrayList<>();
    private int nextId = 10001;

    private static final class Account {
        String id, key, name, avatar, created, password;
        long vipBegin, vipEnd;
        final List<JsonObject> messages = new ArrayList<>();
        final List<JsonObject> agreements = new ArrayList<>();
    }

    private static final class Order {
        String orderNo, payType;
        Account account;
        JsonObject product;
        boolean paid;
    }

    private BackendStub(HttpServer server) throws IOException {
        this.server = server;
        try (InputStreamReader reader = new InputStreamReader(
                BackendStub.class.getResourceAsStream("/backend-data.json"), StandardCharsets.UTF_8)) {
            content = JsonParser.parseReader(reader).getAsJsonObject();
        }
        server.createContext("/", exchange -> {
            try {
                synchronized (this) {
                    handle(exchange);
                }
            } catch (RuntimeException e) {
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                exchange.close();
            }
        });
    }

    /** Starts the stand-in on 127.0.0.1 on a free port and points the app's network layer at it. */
    public static BackendStub start() throws IOException {
        BackendStub stub = new BackendStub(HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0));
        stub.server.start();
        System.setProperty(ApiClientFactory.BACKEND_URL_PROPERTY, stub.url());
        // what the app loads by absolute URL outside its network layer (Glide images, downloads) comes here too
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.server.getAddress().getPort()));
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Stops the stand-in. The setting keeps pointing at its port, so a request still on its way (or
     * a test's failed load) ends on loopback, never at the real host.
     */
    public void stop() {
        server.stop(0);
    }

    /**
     * Marks an order paid, as the payment provider's notice would: only a test's own call does this.
     * The buyer's VIP runs for the product's days from now or from the end of the current VIP, and an
     * Alipay auto-renew product opens a renewal agreement.
     */
    public synchronized void payOrder(String orderNo) {
        Order order = orders.get(orderNo);
        if (order == null || order.paid || !accountsByLogin.containsValue(order.account)) {
            throw new IllegalArgumentException("no unpaid order " + orderNo);
        }
        order.paid = true;
        Account account = order.account;
        long now = System.currentTimeMillis();
        if (account.vipEnd <= now) account.vipBegin = now;
        account.vipEnd = Math.max(now, account.vipEnd) + order.product.get("dayNum").getAsInt() * DAY_MS;
        addMessage(account, "会员开通成功", "您购买的" + str(order.product, "title") + "已生效，有效期至"
                + format(account.vipEnd) + "。");
        if (order.product.get("isAutoSub").getAsBoolean() && "alipay".equals(order.payType)) {
            JsonObject agreement = new JsonObject();
            agreement.addProperty("agreementNo", "AG" + orderNo);
            agreement.addProperty("title", str(order.product, "title"));
            agreement.addProperty("price", String.format("¥%.2f", order.product.get("price").getAsFloat() / 100));
            agreement.addProperty("payTime", format(now));
            agreement.addProperty("startTime", format(account.vipBegin));
            agreement.addProperty("endTime", format(account.vipEnd));
            account.agreements.add(agreement);
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith("/" + BUCKET + "/")) {
            object(exchange, exchange.getRequestMethod(), path);
            return;
        }
        JsonObject params = params(exchange);
        String bearer = exchange.getRequestHeaders().getFirst("Authorization");
        Account account = bearer == null ? null : accountsByToken.get(bearer.replaceFirst("^Bearer ", ""));
        switch (path) {
            case "/config/app": ok(exchange, content.get("app")); return;
            case "/config/features": ok(exchange, content.get("features")); return;
            case "/config/featureAll": ok(exchange, content.get("featureGroups")); return;
            case "/config/banner": {
                JsonArray banners = new JsonArray();
                for (JsonElement banner : content.getAsJsonArray("banners")) {
                    if (str(banner.getAsJsonObject(), "position").equals(str(params, "position"))) banners.add(banner);
                }
                ok(exchange, banners);
                return;
            }
            case "/user/login": login(exchange, params); return;
            case "/v4/aidraw/pay/products": {
                JsonArray products = new JsonArray();
                String type = str(params, "goodType").isEmpty() ? "0" : str(params, "goodType");
                for (JsonElement product : content.getAsJsonArray("products")) {
                    if (str(product.getAsJsonObject(), "type").equals(type)) products.add(product);
                }
                ok(exchange, products);
                return;
            }
            case "/sns/oauth2/access_token": wxAccessToken(exchange, params); return;
            case "/sns/userinfo": wxUserInfo(exchange, params); return;
            case "/user/get_user_info": qqUserInfo(exchange, params); return;
            case "/vipUserDesc.json": {
                JsonObject list = new JsonObject();
                list.add("vipUserDescList", content.get("testimonials"));
                send(exchange, 200, "application/json", gson.toJson(list).getBytes(StandardCharsets.UTF_8));
                return;
            }
            default:
        }
        if (path.matches(".*\\.(png|jpg|jpeg|webp)")) {
            placeholderImage(exchange, path);
            return;
        }
        if (account == null) {
            if (path.startsWith("/user/") || path.startsWith("/task/") || path.startsWith("/v4/")) {
                envelope(exchange, UNAUTHORIZED, "未登录或登录已过期", JsonNull.INSTANCE);
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
            return;
        }
        switch (path) {
            case "/user/mine": ok(exchange, userInfo(account)); return;
            case "/user/close": {
                accountsByLogin.remove(account.key);
                accountsByToken.values().removeIf(a -> a == account);
                ok(exchange, JsonNull.INSTANCE);
                return;
            }
            case "/user/msgCount": {
                JsonObject count = new JsonObject();
                count.addProperty("unread", account.messages.stream().filter(m -> !m.get("read").getAsBoolean()).count());
                count.addProperty("total", account.messages.size());
                ok(exchange, count);
                return;
            }
            case "/user/msgList": {
                JsonArray list = new JsonArray();
                for (JsonObject message : account.messages) list.add(message.deepCopy());
                account.messages.forEach(m -> m.addProperty("read", true));
                ok(exchange, list);
                return;
            }
            case "/v4/aidraw/pay/ali/agreement":
                ok(exchange, account.agreements.isEmpty() ? JsonNull.INSTANCE : account.agreements.get(0));
                return;
            case "/v4/aidraw/pay/ali/agreementDel":
                if (account.agreements.removeIf(a -> str(a, "agreementNo").equals(str(params, "agreementNo")))) {
                    ok(exchange, JsonNull.INSTANCE);
                } else {
                    envelope(exchange, BAD_REQUEST, "签约不存在", JsonNull.INSTANCE);
                }
                return;
            case "/v4/aidraw/pay/order": createOrder(exchange, params, account); return;
            case "/task/hs/uploadToken": {
                JsonObject token = new JsonObject();
                token.addProperty("accessToken", "AK" + account.id);
                token.addProperty("secretKey", UUID.randomUUID().toString());
                token.addProperty("stToken", UUID.randomUUID().toString());
                token.addProperty("bucket", BUCKET);
                token.addProperty("region", "local");
                token.addProperty("endpoint", url());
                token.addProperty("domain", url() + "/" + BUCKET);
                ok(exchange, token);
                return;
            }
            case "/task/submit": submitTask(exchange, params); return;
            case "/task/info": taskInfo(exchange, params); return;
            default: send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    /** Signs in with a third-party account (3 QQ, 4 WeChat: by openId) or by e-mail and password (5). */
    private void login(HttpExchange exchange, JsonObject params) throws IOException {
        String type = str(params, "loginType");
        boolean email = "5".equals(type);
        String id = email ? str(params, "email").trim().toLowerCase() : str(params, "openId");
        if (id.isEmpty() || !(email || "3".equals(type) || "4".equals(type))) {
            envelope(exchange, BAD_REQUEST, "登录信息不完整", JsonNull.INSTANCE);
            return;
        }
        String key = type + ":" + id;
        Account account = accountsByLogin.get(key);
        boolean register = account == null;
        if (register) {
            account = new Account();
            account.id = String.valueOf(nextId++);
            account.key = key;
            account.name = email ? id.replaceFirst("@.*", "") : str(params, "name");
            account.avatar = str(params, "image");
            account.created = format(System.currentTimeMillis());
            account.password = str(params, "password");
            accountsByLogin.put(key, account);
            addMessage(account, "欢迎使用", "欢迎，" + account.name + "！您的账号 ID 是 " + account.id + "。");
        } else if (email && !account.password.equals(str(params, "password"))) {
            envelope(exchange, UNAUTHORIZED, "密码错误", JsonNull.INSTANCE);
            return;
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        accountsByToken.put(token, account);
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("accessToken", token);
        user.addProperty("expiresIn", 30L * 24 * 3600);
        JsonObject umeng = new JsonObject();
        umeng.addProperty("alias", account.id);
        umeng.addProperty("aliasType", "user_id");
        JsonObject info = new JsonObject();
        info.addProperty("register", register);
        info.add("user", user);
        info.add("umeng", umeng);
        ok(exchange, info);
    }

    private JsonObject userInfo(Account account) {
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("avatar", account.avatar);
        user.addProperty("name", account.name);
        user.addProperty("created", account.created);
        JsonObject vip = new JsonObject();
        boolean active = account.vipEnd > System.currentTimeMillis();
        vip.addProperty("begin", account.vipEnd == 0 ? "" : format(account.vipBegin));
        // in milliseconds: the app compares endUnix with System.currentTimeMillis()
        vip.addProperty("beginUnix", account.vipEnd == 0 ? "" : String.valueOf(account.vipBegin));
        vip.addProperty("end", account.vipEnd == 0 ? "" : format(account.vipEnd));
        vip.addProperty("endUnix", account.vipEnd == 0 ? "" : String.valueOf(account.vipEnd));
        vip.addProperty("status", active ? "1" : "0");
        JsonObject info = new JsonObject();
        info.add("user", user);
        info.add("vip", vip);
        return info;
    }

    /** Opens an unpaid order; its data is the order string handed to the payment SDK. */
    private void createOrder(HttpExchange exchange, JsonObject params, Account account) throws IOException {
        JsonObject product = null;
        for (JsonElement candidate : content.getAsJsonArray("products")) {
            if (str(candidate.getAsJsonObject(), "productId").equals(str(params, "productId"))) {
                product = candidate.getAsJsonObject();
            }
        }
        String payType = str(params, "payType");
        if (product == null || !(payType.equals("alipay") || payType.equals("wx"))) {
            envelope(exchange, BAD_REQUEST, "无效的套餐或支付方式", JsonNull.INSTANCE);
            return;
        }
        Order order = new Order();
        order.orderNo = "OR" + System.currentTimeMillis() + orders.size();
        order.payType = payType;
        order.account = account;
        order.product = product;
        orders.put(order.orderNo, order);
        if (payType.equals("wx")) {
            // WeChat's pay fields, as JSON; the prepay id is the order number
            JsonObject fields = new JsonObject();
            fields.addProperty("partnerid", "1900000109");
            fields.addProperty("prepayid", order.orderNo);
            fields.addProperty("noncestr", UUID.randomUUID().toString().replace("-", ""));
            fields.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            fields.addProperty("package", "Sign=WXPay");
            fields.addProperty("sign", Integer.toHexString(fields.toString().hashCode()));
            ok(exchange, new com.google.gson.JsonPrimitive(fields.toString()));
            return;
        }
        // Alipay's real order string is a signed request carrying app_id, method, biz_content,
        // sign and sign_type. This one lists only the order's own fields, with no signature. Its
        // values are not URL-encoded, so a title containing & or = changes how the string splits.
        ok(exchange, new com.google.gson.JsonPrimitive("orderNo=" + order.orderNo + "&productId="
                + str(product, "productId") + "&totalAmount=" + product.get("price").getAsFloat() / 100
                + "&subject=" + str(product, "title") + "&payType=" + payType));
    }

    private void submitTask(HttpExchange exchange, JsonObject params) throws IOException {
        JsonObject task = new JsonObject();
        String taskId = "T" + (tasks.size() + 1);
        task.addProperty("taskId", taskId);
        task.add("request", params);
        tasks.put(taskId, task);
        JsonObject bean = new JsonObject();
        bean.addProperty("taskId", taskId);
        bean.addProperty("taskHandleMessage", "排队中");
        bean.addProperty("taskHandleStatus", 0);
        bean.addProperty("taskHandleTarget", 0);
        bean.addProperty("wait_num", 0);
        bean.addProperty("waitTime", 0);
        ok(exchange, bean);
    }

    /**
     * Runs the task on its first poll from the images it names, which must have been uploaded here:
     * text recognition gives the image's description, a document conversion a .doc or .xls (HTML) file
     * of the images, a photo repair the image itself, a count model the boxes of the image's bright regions.
     */
    private void taskInfo(HttpExchange exchange, JsonObject params) throws IOException {
        JsonObject task = tasks.get(str(params, "taskId"));
        if (task == null) {
            envelope(exchange, BAD_REQUEST, "任务不存在", JsonNull.INSTANCE);
            return;
        }
        JsonObject request = task.getAsJsonObject("request");
        String model = str(request, "modelType");
        List<String> images = new ArrayList<>();
        if (request.has("doc")) request.getAsJsonArray("doc").forEach(e -> images.add(e.getAsString()));
        if (request.has("originUrl")) images.add(str(request, "originUrl"));
        if (request.has("referUrl")) images.add(str(request, "referUrl"));
        String result = null, message = "处理完成";
        for (String image : images) {
            if (!objects.containsKey(objectKey(image))) message = "图片不存在：" + image;
        }
        if (images.isEmpty()) message = "没有图片";
        if (message.equals("处理完成")) {
            switch (model) {
                case "OCR_RECOGNIZE_GENERAL": result = describe(images.get(0)); break;
                case "IMAGE_TO_DOC": result = document(str(task, "taskId"), "excel".equals(str(request, "type")), images); break;
                case "ZIJIE_REPAIR_AI_DRAW": result = images.get(0); break;
                case "": message = "未知的模型"; break;
                default: result = count(images.get(0));
            }
        }
        JsonObject bean = new JsonObject();
        bean.addProperty("taskId", str(task, "taskId"));
        bean.addProperty("modelType", model);
        bean.addProperty("params", str(request, "params"));
        bean.addProperty("result", result == null ? "" : result);
        JsonArray urls = new JsonArray();
        if (result != null) urls.add(result);
        bean.add("successImgUrl", urls);
        bean.add("processInfoList", new JsonArray());
        bean.addProperty("taskHandleStatus", result == null ? -1 : 1);
        bean.addProperty("taskHandleMessage", message);
        bean.addProperty("referSimilarity", 0);
        bean.addProperty("waitTime", 0);
        ok(exchange, bean);
    }

    private String describe(String image) {
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(objects.get(objectKey(image))));
            return picture == null ? "无法识别的图片" : "图片 " + image.substring(image.lastIndexOf('/') + 1)
                    + "，" + picture.getWidth() + "×" + picture.getHeight() + " 像素，未识别到文字。";
        } catch (IOException e) {
            return "无法识别的图片";
        }
    }

    /** Counts the image's bright connected regions (4-neighbours, above 1/1000 of the image): {bbox: [corner points], labels}. */
    private String count(String image) {
        JsonArray boxes = new JsonArray(), labels = new JsonArray();
        try {
            BufferedImage picture = ImageIO.read(new ByteArrayInputStream(objects.get(objectKey(image))));
            int w = picture.getWidth(), h = picture.getHeight();
            boolean[] bright = new boolean[w * h];
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) {
                int rgb = picture.getRGB(x, y);
                bright[y * w + x] = ((rgb >> 16 & 255) * 299 + (rgb >> 8 & 255) * 587 + (rgb & 255) * 114) / 1000 > 160;
            }
            int[] stack = new int[w * h];
            for (int start = 0; start < w * h; start++) {
                if (!bright[start]) continue;
                int top = 0, size = 0, left = w, right = 0, up = h, down = 0;
                stack[top++] = start;
                bright[start] = false;
                while (top > 0) {
                    int at = stack[--top], x = at % w, y = at / w;
                    size++;
                    left = Math.min(left, x); right = Math.max(right, x); up = Math.min(up, y); down = Math.max(down, y);
                    int[] next = {x > 0 ? at - 1 : -1, x < w - 1 ? at + 1 : -1, y > 0 ? at - w : -1, y < h - 1 ? at + w : -1};
                    for (int n : next) if (n >= 0 && bright[n]) { bright[n] = false; stack[top++] = n; }
                }
                if (size * 1000 < w * h) continue;
                JsonArray box = new JsonArray();
                for (int[] corner : new int[][]{{left, up}, {right, up}, {right, down}, {left, down}}) {
                    JsonArray point = new JsonArray();
                    point.add(corner[0]);
                    point.add(corner[1]);
                    box.add(point);
                }
                boxes.add(box);
                labels.add("object");
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        JsonObject result = new JsonObject();
        result.add("bbox", boxes);
        result.add("labels", labels);
        return result.toString();
    }

    private String document(String taskId, boolean excel, List<String> images) {
        StringBuilder html = new StringBuilder("<html><body>").append(excel ? "<table>" : "");
        for (String image : images) {
            html.append(excel ? "<tr><td>" + image + "</td></tr>" : "<p><img src=\"" + image + "\"/></p>");
        }
        html.append(excel ? "</table>" : "").append("</body></html>");
        String key = "/" + BUCKET + "/" + taskId + (excel ? ".xls" : ".doc");
        objects.put(key, html.toString().getBytes(StandardCharsets.UTF_8));
        return url() + key;
    }

    /** TOS object store: PUT (or POST) uploads the body under the path, GET reads it back. */
    private void object(HttpExchange exchange, String method, String path) throws IOException {
        if (method.equals("PUT") || method.equals("POST")) {
            objects.put(path, exchange.getRequestBody().readAllBytes());
            send(exchange, 200, "text/plain", new byte[0]);
        } else if (objects.containsKey(path)) {
            send(exchange, 200, "application/octet-stream", objects.get(path));
        } else {
            send(exchange, 404, "text/plain", new byte[0]);
        }
    }

    private String objectKey(String url) {
        return url.startsWith(url()) ? url.substring(url().length()) : url;
    }

    /** Any image the app shows from the network is a plain solid square, its colour taken from the path. */
    private void placeholderImage(HttpExchange exchange, String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.5f, 0.8f));
        graphics.fillRect(0, 0, 64, 64);
        graphics.dispose();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    /**
     * WeChat's own access_token endpoint also requires the app secret and
     * grant_type=authorization_code. This stub checks only that code and appid are present and
     * that the code was not used before. It sends errcode and expires_in as JSON strings, whereas
     * WeChat sends them as numbers.
     */
    private void wxAccessToken(HttpExchange exchange, JsonObject params) throws IOException {
        JsonObject answer = new JsonObject();
        String code = str(params, "code");
        if (code.isEmpty() || str(params, "appid").isEmpty() || usedWxCodes.contains(code)) {
            answer.addProperty("errcode", "40029");
            answer.addProperty("errmsg", "invalid code");
        } else {
            usedWxCodes.add(code);
            String openId = "o" + Integer.toHexString((str(params, "appid") + code).hashCode());
            String token = UUID.randomUUID().toString().replace("-", "");
            wxTokens.put(token, openId);
            answer.addProperty("access_token", token);
            answer.addProperty("expires_in", "7200");
            answer.addProperty("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            answer.addProperty("openid", openId);
            answer.addProperty("scope", "snsapi_userinfo");
            answer.addProperty("unionid", "u" + openId.substring(1));
        }
        send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * WeChat's userinfo answer carries sex as a number, a country field and a privilege array, and
     * its headimgurl is a real avatar link. This stub returns sex as the string "0", leaves
     * province, city and headimgurl empty, and omits country and privilege. As with the token
     * call, it gives errcode as a string where WeChat gives a number.
     */
    private void wxUserInfo(HttpExchange exchange, JsonObject params) throws IOException {
        JsonObject answer = new JsonObject();
        String openId = wxTokens.get(str(params, "access_token"));
        if (openId == null || !openId.equals(str(params, "openid"))) {
            answer.addProperty("errcode", "40001");
            answer.addProperty("errmsg", "invalid credential");
        } else {
            answer.addProperty("openid", openId);
            answer.addProperty("nickname", "微信用户" + openId.substring(openId.length() - 4));
            answer.addProperty("sex", "0");
            answer.addProperty("province", "");
            answer.addProperty("city", "");
            answer.addProperty("headimgurl", "");
            answer.addProperty("unionid", "u" + openId.substring(1));
        }
        send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * QQ's get_user_info checks the access token against QQ's own records and returns more avatar
     * fields (figureurl, figureurl_1, figureurl_2, figureurl_qq_2). This stub accepts any
     * non-empty openid, access_token and oauth_consumer_key without checking them. Its only avatar
     * field, figureurl_qq_1, is empty, and so is gender.
     */
    private void qqUserInfo(HttpExchange exchange, JsonObject params) throws IOException {
        JsonObject answer = new JsonObject();
        String openId = str(params, "openid");
        if (openId.isEmpty() || str(params, "access_token").isEmpty() || str(params, "oauth_consumer_key").isEmpty()) {
            answer.addProperty("ret", -1);
            answer.addProperty("msg", "client request's parameters are invalid");
        } else {
            answer.addProperty("ret", 0);
            answer.addProperty("msg", "");
            answer.addProperty("nickname", "QQ用户" + openId.substring(Math.max(0, openId.length() - 4)));
            answer.addProperty("gender", "");
            answer.addProperty("figureurl_qq_1", "");
        }
        send(exchange, 200, "application/json", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    private void addMessage(Account account, String title, String text) {
        JsonObject content = new JsonObject();
        content.addProperty("type", "text");
        content.addProperty("text", text);
        JsonObject message = new JsonObject();
        message.addProperty("id", account.messages.size() + 1);
        message.addProperty("read", false);
        message.addProperty("title", title);
        message.addProperty("created", format(System.currentTimeMillis()));
        message.add("content", content);
        account.messages.add(message);
    }

    /** The query string and a form or JSON body, as one object of parameters. */
    private JsonObject params(HttpExchange exchange) throws IOException {
        JsonObject params = new JsonObject();
        String query = exchange.getRequestURI().getRawQuery();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("application/json")) {
            JsonElement body = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (body.isJsonObject()) body.getAsJsonObject().entrySet().forEach(e -> params.add(e.getKey(), e.getValue()));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            query = query == null ? form : query + "&" + form;
        }
        if (query != null) {
            for (String pair : query.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    params.addProperty(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return params;
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }

    private static String format(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    private void ok(HttpExchange exchange, JsonElement data) throws IOException {
        envelope(exchange, 0, "success", data);
    }

    private void envelope(HttpExchange exchange, int code, String msg, JsonElement data) throws IOException {
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.addProperty("code", code);
        body.addProperty("msg", msg);
        body.addProperty("errorcode", code);
        body.addProperty("timestamp", System.currentTimeMillis() / 1000);
        send(exchange, 200, "application/json", gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type + (type.startsWith("image") ? "" : "; charset=utf-8"));
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) exchange.getResponseBody().write(body);
    }
}
