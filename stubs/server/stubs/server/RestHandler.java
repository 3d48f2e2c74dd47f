// Stand-in for the session service's HTTP API, served by the loopback SessionServer on the same port
// as its socket.io endpoint: the last handler of netty-socketio's pipeline, it answers every request
// that is not socket.io. Routes are taken from the part after "/api/v1/", whatever comes before it.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.util.ReferenceCountUtil;
import java.net.Inet4Address;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RestHandler extends ChannelInboundHandlerAdapter {
    private static final Gson GSON = new Gson();

    private final SessionStore store;
    private final Path remoteConfig;

    public RestHandler(SessionStore store, Path remoteConfig) {
        this.store = store;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) {
        if (!(msg instanceof FullHttpRequest)) {
            ReferenceCountUtil.release(msg);
            return;
        }
        FullHttpRequest req = (FullHttpRequest) msg;
        try {
            Reply reply;
            try {
                reply = route(ctx, req);
            } catch (RuntimeException e) { // a body that is not the JSON expected
                reply = error(HttpResponseStatus.BAD_REQUEST, String.valueOf(e.getMessage()));
            }
            FullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, reply.status,
                    Unpooled.copiedBuffer(reply.body == null ? "" : reply.body.toString(), StandardCharsets.UTF_8));
            if (reply.body != null) res.headers().set(HttpHeaderNames.CONTENT_TYPE, "application/json; charset=utf-8");
            HttpUtil.setContentLength(res, res.content().readableBytes());
            boolean keepAlive = HttpUtil.isKeepAlive(req);
            if (keepAlive) res.headers().set(HttpHeaderNames.CONNECTION, HttpHeaderValues.KEEP_ALIVE);
            var future = ctx.writeAndFlush(res);
            if (!keepAlive) future.addListener(ChannelFutureListener.CLOSE);
        } finally {
            req.release();
        }
    }

    private record Reply(HttpResponseStatus status, JsonElement body) { }

    private Reply route(ChannelHandlerContext ctx, FullHttpRequest req) throws RuntimeException {
        String path = new QueryStringDecoder(req.uri()).path();
        HttpMethod method = req.method();
        String body = req.content().toString(StandardCharsets.UTF_8);
        // empty segments are dropped, so ".../ids//bulk/2" is ids, bulk, 2
        List<String> segments = new ArrayList<>(Arrays.asList(path.split("/")));
        segments.removeIf(String::isEmpty);

        if (path.equals("/__store") && method.equals(HttpMethod.GET)) return new Reply(HttpResponseStatus.OK, store.toJson());
        if (!segments.isEmpty() && segments.get(0).equals("geoip") && method.equals(HttpMethod.GET)) return geoIp(ctx);
        int api = path.indexOf("/api/v1/");
        if (api < 0) return error(HttpResponseStatus.NOT_FOUND, "no route " + path);
        List<String> route = new ArrayList<>(Arrays.asList(path.substring(api + 8).split("/")));
        route.removeIf(String::isEmpty);
        String first = route.isEmpty() ? "" : route.get(0);

        if (first.equals("users") && route.size() == 2 && method.equals(HttpMethod.POST)) {
            if (route.get(1).equals("register")) {
                JsonObject user = store.register(JsonParser.parseString(body).getAsJsonObject());
                return user == null ? error(HttpResponseStatus.CONFLICT, "username missing or taken")
                        : new Reply(HttpResponseStatus.CREATED, user);
            }
            if (route.get(1).equals("login")) {
                JsonObject credentials = JsonParser.parseString(body).getAsJsonObject();
                JsonObject user = store.login(SessionStore.text(credentials, "username"), SessionStore.text(credentials, "password"));
                return user == null ? error(HttpResponseStatus.UNAUTHORIZED, "wrong username or password")
                        : new Reply(HttpResponseStatus.OK, user);
            }
        }
        if (first.equals("ids") && route.size() == 3 && route.get(1).equals("bulk") && method.equals(HttpMethod.GET)) {
            int n = Integer.parseInt(route.get(2));
            if (n < 0 || n > 1000) return error(HttpResponseStatus.BAD_REQUEST, "n must be 0..1000");
            JsonArray ids = new JsonArray();
            for (int i = 0; i < n; i++) ids.add(store.newId());
            return new Reply(HttpResponseStatus.OK, ids);
        }
        if (first.equals("remotes") && route.size() == 2 && route.get(1).equals("view") && method.equals(HttpMethod.POST)) {
            return remoteView(JsonParser.parseString(body).getAsJsonObject());
        }
        if (SessionStore.COLLECTIONS.contains(first) && route.size() <= 2) {
            Long userId = store.userOf(req.headers().get("User-Authorization"));
            if (userId == null) return error(HttpResponseStatus.UNAUTHORIZED, "missing or unknown access token");
            return crud(first, route.size() == 2 ? Long.parseLong(route.get(1)) : null, method, body, userId);
        }
        return error(HttpResponseStatus.NOT_FOUND, "no route " + path);
    }

    private Reply crud(String collection, Long id, HttpMethod method, String body, long userId) {
        if (id == null) {
            if (method.equals(HttpMethod.POST)) {
                JsonObject created = store.create(collection, JsonParser.parseString(body).getAsJsonObject(), userId);
                return created == null ? error(HttpResponseStatus.CONFLICT, "_id already exists")
                        : new Reply(HttpResponseStatus.CREATED, created);
            }
            if (method.equals(HttpMethod.GET)) return new Reply(HttpResponseStatus.OK, GSON.toJsonTree(store.reads(collection)));
        } else {
            if (method.equals(HttpMethod.GET)) {
                JsonObject found = store.read(collection, id);
                return found == null ? error(HttpResponseStatus.NOT_FOUND, "not found") : new Reply(HttpResponseStatus.OK, found);
            }
            if (method.equals(HttpMethod.PUT)) {
                JsonObject updated = store.update(collection, id, JsonParser.parseString(body).getAsJsonObject());
                return updated == null ? error(HttpResponseStatus.NOT_FOUND, "not found") : new Reply(HttpResponseStatus.OK, updated);
            }
            if (method.equals(HttpMethod.DELETE)) {
                return store.delete(collection, id) ? new Reply(HttpResponseStatus.NO_CONTENT, null)
                        : error(HttpResponseStatus.NOT_FOUND, "not found");
            }
        }
        return error(HttpResponseStatus.METHOD_NOT_ALLOWED, method + " not allowed here");
    }

    /**
     * The caller's address as the lookup sees it. No location data is held here, so every other field
     * stays "-" (unknown), as the client's GeoIP defaults do.
     */
    private Reply geoIp(ChannelHandlerContext ctx) {
        JsonObject geo = new JsonObject();
        for (String key : List.of("country_code", "country_name", "city", "postal", "latitude", "longitude", "IPv4", "state")) {
            geo.addProperty(key, "-");
        }
        if (ctx.channel().remoteAddress() instanceof InetSocketAddress peer && peer.getAddress() instanceof Inet4Address ip) {
            geo.addProperty("IPv4", ip.getHostAddress());
        }
        return new Reply(HttpResponseStatus.OK, geo);
    }

    /** The entries of the requested type whose country_code is absent or the request's; the file is read on every call. */
    private Reply remoteView(JsonObject request) {
        String type = SessionStore.text(request, "type");
        String country = SessionStore.text(request, "country_code");
        JsonArray result = new JsonArray();
        try {
            JsonElement entries = JsonParser.parseString(Files.readString(remoteConfig)).getAsJsonObject().get(type);
            if (entries != null && entries.isJsonArray()) {
                for (JsonElement entry : entries.getAsJsonArray()) {
                    JsonElement code = entry.isJsonObject() ? entry.getAsJsonObject().get("country_code") : null;
                    if (code == null || code.isJsonNull() || code.getAsString().equalsIgnoreCase(country)) result.add(entry);
                }
            }
        } catch (java.io.IOException e) {
            return error(HttpResponseStatus.INTERNAL_SERVER_ERROR, "cannot read " + remoteConfig + ": " + e.getMessage());
        }
        return new Reply(HttpResponseStatus.OK, result);
    }

    private static Reply error(HttpResponseStatus status, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        return new Reply(status, body);
    }
}
