// Stand-in for the session service (users, tokens, ids, events, remote config, geo-IP, socket.io):
// a loopback server doing that work in memory for runs and tests where the real service cannot be
// reached. REST and socket.io share one port: netty-socketio's pipeline, with RestHandler in place
// of its wrong-URL handler.
package stubs.server;

import com.corundumstudio.socketio.AuthorizationResult;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.messages.PacketsMessage;
import com.corundumstudio.socketio.protocol.EngineIOVersion;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.codec.http.FullHttpRequest;
import java.net.InetSocketAddress;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SessionServer {
    private static final Gson GSON = new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create();
    /** The socket.io path after the service prefix: the app connects to "/{env}/session/service/socket.io/". */
    private static final String SOCKET_IO = "/socket.io/";

    private final SessionStore store = new SessionStore();
    /** new_session events waiting for their client's namespace connect, by engine.io session id. */
    private final Map<UUID, Runnable> pending = new ConcurrentHashMap<>();
    private final int requestedPort;
    private final Path remoteConfig;
    private SocketIOServer server;
    private int port;

    /** port 0 takes any free port; remoteConfig is the data file served at /api/v1/remotes/view/. */
    public SessionServer(int port, Path remoteConfig) {
        this.requestedPort = port;
        this.remoteConfig = remoteConfig;
    }

    /** A server on any free port serving stubs/server/remote-config.json (relative to the working directory). */
    public SessionServer() {
        this(0, Path.of("stubs/server/remote-config.json"));
    }

    public synchronized SessionServer start() {
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(requestedPort);
        config.setContext(SOCKET_IO.substring(0, SOCKET_IO.length() - 1));
        config.setAllowCustomRequests(true); // requests outside socket.io go on to RestHandler
        config.setAuthorizationListener(data -> store.userOf(data.getHttpHeaders().get("User-Authorization")) != null
                ? AuthorizationResult.SUCCESSFUL_AUTHORIZATION : AuthorizationResult.FAILED_AUTHORIZATION);
        server = new SocketIOServer(config);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void initChannel(Channel ch) throws Exception {
                super.initChannel(ch);
                ch.pipeline().addBefore(PACKET_HANDLER, "servicePath", new ServicePath(pending));
                ch.pipeline().replace(WRONG_URL_HANDLER, "rest", new RestHandler(store, remoteConfig));
            }
        });
        server.addConnectListener(this::newSession);
        server.addDisconnectListener(client -> pending.remove(client.getSessionId()));
        // startAsync returns the bind future, whose channel knows the port actually taken
        ChannelFuture bound = (ChannelFuture) server.startAsync().syncUninterruptibly();
        port = ((InetSocketAddress) bound.channel().localAddress()).getPort();
        return this;
    }

    public synchronized void stop() {
        if (server != null) server.stop();
        server = null;
    }

    public int port() {
        return port;
    }

    /** The value for AppEnvironment.SERVICE_URL (system property sollalor.service.url). */
    public String url() {
        return "http://127.0.0.1:" + port + "/";
    }

    public SessionStore store() {
        return store;
    }

    /** The registered users, as stored. */
    public List<Map<String, Object>> users() {
        return records("users");
    }

    /** The session events posted so far, each with the user_id of the poster. */
    public List<Map<String, Object>> events() {
        return records("session_events");
    }

    public List<Map<String, Object>> records(String collection) {
        return GSON.fromJson(GSON.toJsonTree(store.reads(collection)), new TypeToken<List<Map<String, Object>>>() { }.getType());
    }

    /**
     * A client with a valid token joined: its Session-Profile header (a UserSessionMapper) becomes a
     * user_sessions record for its user and this session, and the client gets it as new_session.
     */
    private void newSession(SocketIOClient client) {
        var headers = client.getHandshakeData().getHttpHeaders();
        Long userId = store.userOf(headers.get("User-Authorization"));
        if (userId == null) return;
        JsonObject session;
        try {
            session = JsonParser.parseString(headers.get("Session-Profile")).getAsJsonObject();
        } catch (RuntimeException e) { // no or unreadable profile
            session = new JsonObject();
        }
        session.addProperty("_id", 0);
        session.addProperty("user_id", userId);
        session.addProperty("session_id", client.getSessionId().toString());
        Map<?, ?> stored = GSON.fromJson(store.create("user_sessions", session, userId), Map.class);
        // netty-socketio joins the default namespace at the handshake; a socket.io v4 client has not
        // sent its connect yet then, so the event waits for it (see ServicePath)
        Runnable emit = () -> client.sendEvent("new_session", stored);
        if (client.getEngineIOVersion() == EngineIOVersion.V4) pending.put(client.getSessionId(), emit); else emit.run();
    }

    /**
     * Cuts the service prefix off socket.io requests ("/main/session/service/socket.io/..." to
     * "/socket.io/..."; a prefix with an empty segment is no path of the service), and sends a
     * client's waiting new_session once the packets it sent (its namespace connect among them) have
     * been handled and answered.
     */
    private static class ServicePath extends ChannelInboundHandlerAdapter {
        private final Map<UUID, Runnable> pending;

        ServicePath(Map<UUID, Runnable> pending) {
            this.pending = pending;
        }

        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
            if (msg instanceof FullHttpRequest req) {
                int at = req.uri().indexOf(SOCKET_IO);
                int query = req.uri().indexOf('?');
                if (at > 0 && (query < 0 || at < query) && !req.uri().substring(0, at + 1).contains("//")) req.setUri(req.uri().substring(at));
            }
            UUID packetsOf = msg instanceof PacketsMessage packets ? packets.getClient().getSessionId() : null;
            super.channelRead(ctx, msg);
            Runnable emit = packetsOf == null ? null : pending.remove(packetsOf);
            if (emit != null) emit.run();
        }
    }

    /** Starts a server (port from the first argument, else any free one) and prints its URL. */
    public static void main(String[] args) throws InterruptedException {
        SessionServer server = new SessionServer(args.length > 0 ? Integer.parseInt(args[0]) : 0,
                Path.of(args.length > 1 ? args[1] : "stubs/server/remote-config.json")).start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.url());
        System.out.flush();
        Thread.currentThread().join();
    }
}
