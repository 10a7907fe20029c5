/*
 * Stand-in for the Valmerex backend (stubs/, not the maker's code): the maker's server cannot be had
 * here, so this small server answers every call the app makes (../shared/specs/api.md) on loopback:
 * the REST API, the multipart upload and the APK download over HTTP/1.1 (Netty, which lets the
 * "not rated" answer carry its JSON in the reason phrase as the app reads it), and the status socket
 * of SocketConnectionService over Socket.IO (netty-socketio). The rules are in Backend.java.
 *
 * Settings (system property, else environment variable, else default):
 *   valmerex.host       VALMEREX_HOST        127.0.0.1
 *   valmerex.port       VALMEREX_PORT        8080      app base URL http://host:port/, test URL http://host:port/results/
 *   valmerex.socketPort VALMEREX_SOCKET_PORT 3000      app socket URL http://host:socketPort
 *   valmerex.apiKey     VALMEREX_API_KEY     valmerex-stand-in-key (checks the upload signature)
 *   valmerex.data       VALMEREX_DATA        data.json beside pom.xml
 *   valmerex.uploads    VALMEREX_UPLOADS     <tmp>/valmerex-uploads (uploaded files are kept there)
 */
package com.valmerex.stubs.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOServer;
import io.netty.bootstrap.ServerBootstrap;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpObjectAggregator;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpServerCodec;
import io.netty.handler.codec.http.HttpUtil;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.DefaultHttpDataFactory;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class StandInServer {

    /** Largest request body (recordings are uploaded in one multipart request). */
    private static final int MAX_BODY = 512 * 1024 * 1024;

    public static void main(String[] args) throws InterruptedException {
        try {
            start();
        } catch (IOException | RuntimeException e) {
            // a port in use or a missing data file: stop, or the servers' threads would keep the JVM alive
            e.printStackTrace();
            System.exit(1);
        }
    }

    private static void start() throws IOException, InterruptedException {
        String host = setting("valmerex.host", "127.0.0.1");
        int port = Integer.parseInt(setting("valmerex.port", "8080"));
        int socketPort = Integer.parseInt(setting("valmerex.socketPort", "3000"));
        String baseDir = System.getProperty("valmerex.dir", ".");
        Backend backend = new Backend(
            Path.of(setting("valmerex.data", Path.of(baseDir, "data.json").toString())),
            Path.of(setting("valmerex.uploads", Path.of(System.getProperty("java.io.tmpdir"), "valmerex-uploads").toString())),
            setting("valmerex.apiKey", "valmerex-stand-in-key"),
            "http://" + host + ":" + port + "/");

        Configuration configuration = new Configuration();
        configuration.setHostname(host);
        configuration.setPort(socketPort);
        configuration.getSocketConfig().setReuseAddress(true);
        SocketIOServer socket = new SocketIOServer(configuration);
        for (String event : List.of("keepalive", "set_user_status")) {
            socket.addEventListener(event, Object.class, (client, data, ack) -> backend.socketEvent(event, data));
        }
        socket.start();

        new ServerBootstrap()
            .group(new NioEventLoopGroup(1), new NioEventLoopGroup())
            .channel(NioServerSocketChannel.class)
            .childHandler(new ChannelInitializer<SocketChannel>() {
                @Override
                protected void initChannel(SocketChannel channel) {
                    channel.pipeline().addLast(new HttpServerCodec(), new HttpObjectAggregator(MAX_BODY), new Handler(backend));
                }
            })
            .bind(host, port).sync();
        System.out.println("Valmerex stand-in backend: http://" + host + ":" + port + "/ (socket.io http://" + host + ":" + socketPort + ")");
    }

    /** System property, else the environment variable of the same name in upper snake case, else the default. */
    private static String setting(String property, String fallback) {
        String env = property.replace(".", "_").replaceAll("([a-z])([A-Z])", "$1_$2").toUpperCase(Locale.ROOT);
        String value = System.getProperty(property, System.getenv(env));
        return value == null || value.isBlank() ? fallback : value;
    }

    /** Turns a Netty request into a Backend.Call and its Reply into an HTTP/1.1 response. */
    private static final class Handler extends SimpleChannelInboundHandler<FullHttpRequest> {
        private final Backend backend;

        Handler(Backend backend) {
            this.backend = backend;
        }

        @Override
        protected void channelRead0(ChannelHandlerContext context, FullHttpRequest request) {
            Map<String, String> headers = new HashMap<>();
            request.headers().forEach(header -> headers.put(header.getKey().toLowerCase(Locale.ROOT), header.getValue()));
            Map<String, String> fields = new HashMap<>();
            List<Backend.Part> files = new ArrayList<>();
            String body = "";
            if (HttpPostRequestDecoder.isMultipart(request)) {
                HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(new DefaultHttpDataFactory(false), request);
                try {
                    for (InterfaceHttpData part : decoder.getBodyHttpDatas()) {
                        if (part instanceof FileUpload file) {
                            files.add(new Backend.Part(file.getFilename(), file.get()));
                        } else if (part instanceof Attribute field) {
                            fields.put(field.getName(), field.getValue());
                        }
                    }
                } catch (IOException e) {
                    throw new IllegalStateException(e);
                } finally {
                    decoder.destroy();
                }
            } else {
                body = request.content().toString(StandardCharsets.UTF_8);
            }
            String path = new QueryStringDecoder(request.uri()).path();
            Backend.Reply reply = backend.handle(
                new Backend.Call(request.method().name(), path, headers, body, fields, files));
            System.out.println(request.method() + " " + path + " -> " + reply.code());

            HttpResponseStatus status = reply.reason() == null
                ? HttpResponseStatus.valueOf(reply.code()) : new HttpResponseStatus(reply.code(), reply.reason());
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, status, Unpooled.wrappedBuffer(reply.body()));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, reply.contentType());
            HttpUtil.setContentLength(response, reply.body().length);
            boolean keepAlive = HttpUtil.isKeepAlive(request);
            HttpUtil.setKeepAlive(response, keepAlive);
            var written = context.writeAndFlush(response);
            if (!keepAlive) {
                written.addListener(ChannelFutureListener.CLOSE);
            }
        }

        @Override
        public void exceptionCaught(ChannelHandlerContext context, Throwable cause) {
            System.out.println("closing a connection: " + cause);
            context.close();
        }
    }
}
