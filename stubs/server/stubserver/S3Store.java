// Stand-in for the shop's server (not to be had here): the path-style S3 store (PUT/GET/HEAD/DELETE /<bucket>/<key>) the AWS SDK's TransferUtility uploads to and downloads from.
package stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Objects by "bucket/key" with the headers the SDK checks (ETag = quoted MD5 hex, Content-Length,
 * Content-Type, Last-Modified, 206 for a Range). Uploads signed with aws-chunked encoding are
 * decoded. A key missing from the store may be made by the maker (the shop state's invoices).
 */
public class S3Store {

    static class Obj {
        final byte[] data;
        final String type, etag;
        final long modified = System.currentTimeMillis();

        Obj(byte[] data, String type) {
            this.data = data;
            this.type = type == null ? "application/octet-stream" : type;
            this.etag = md5Hex(data);
        }
    }

    final Map<String, Obj> objects = new ConcurrentHashMap<>();
    BiFunction<String, String, byte[]> maker;

    void clear() {
        objects.clear();
    }

    /** True when the key was uploaded to the bucket (to any bucket when bucket is null). */
    boolean exists(String bucket, String key) {
        if (key == null || key.isEmpty()) return false;
        for (String k : objects.keySet()) if (bucket == null ? k.endsWith("/" + key) : k.equals(bucket + "/" + key)) return true;
        return false;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath().replace("+", "%2B"), "UTF-8").substring(1), method = ex.getRequestMethod();
        // Only path-style requests are served. S3 also takes virtual-hosted-style ones, with the
        // bucket in the host name, and those get 400 here.
        if (path.indexOf('/') <= 0 || path.endsWith("/")) {
            error(ex, 400, "InvalidRequest", "Path-style /bucket/key expected");
            return;
        }
        String bucket = path.substring(0, path.indexOf('/')), key = path.substring(bucket.length() + 1);
        // No signature is checked and any bucket name is accepted, where S3 answers 403 or
        // NoSuchBucket.
        if (method.equals("PUT") || method.equals("DELETE")) {
            if (method.equals("DELETE")) {
                objects.remove(path);
                ex.sendResponseHeaders(204, -1);
                return;
            }
            byte[] body = read(ex.getRequestBody());
            String sha = ex.getRequestHeaders().getFirst("x-amz-content-sha256"), enc = ex.getRequestHeaders().getFirst("Content-Encoding");
            if ((sha != null && sha.startsWith("STREAMING-")) || (enc != null && enc.contains("aws-chunked"))) body = unchunk(body);
            Obj o = new Obj(body, ex.getRequestHeaders().getFirst("Content-Type"));
            objects.put(path, o);
            ex.getResponseHeaders().set("ETag", "\"" + o.etag + "\"");
            ex.sendResponseHeaders(200, -1);
            return;
        }
        // Any method but PUT or DELETE reads the object, so a POST, which S3 uses for multipart
        // uploads, is answered as a GET.
        Obj o = objects.get(path);
        // An unstored key may still be answered by the maker with a new PDF object, with a fresh
        // Last-Modified on each request, where S3 gives NoSuchKey.
        byte[] made = o == null && maker != null ? maker.apply(bucket, key) : null;
        if (made != null) o = new Obj(made, "application/pdf");
        if (o == null) {
            error(ex, 404, "NoSuchKey", "The specified key does not exist.");
            return;
        }
        int from = 0, to = o.data.length - 1, code = 200;
        Matcher range = Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        if (range.matches() && o.data.length > 0) {
            from = range.group(1).isEmpty() ? Math.max(0, o.data.length - Integer.parseInt(range.group(2))) : Integer.parseInt(range.group(1));
            if (!range.group(1).isEmpty() && !range.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(range.group(2)));
            if (from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + o.data.length);
                error(ex, 416, "InvalidRange", "The requested range is not satisfiable");
                return;
            }
            code = 206;
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + o.data.length);
        }
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        ex.getResponseHeaders().set("Content-Type", o.type);
        ex.getResponseHeaders().set("ETag", "\"" + o.etag + "\"");
        ex.getResponseHeaders().set("Last-Modified", http.format(o.modified));
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        send(ex, code, o.data, from, to - from + 1);
    }

    void error(HttpExchange ex, int code, String s3Code, String message) throws IOException {
        // RequestId is always stub, not a unique id as S3 gives.
        byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + s3Code + "</Code><Message>" + message
                + "</Message><RequestId>stub</RequestId></Error>").getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/xml");
        send(ex, code, xml, 0, xml.length);
    }

    /** Sends part of the bytes; a HEAD request gets the headers only (with the Content-Length of the body). */
    static void send(HttpExchange ex, int code, byte[] data, int offset, int length) throws IOException {
        if (ex.getRequestMethod().equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(length));
            ex.sendResponseHeaders(code, -1);
            return;
        }
        ex.sendResponseHeaders(code, length == 0 ? -1 : length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data, offset, length);
        }
    }

    /** Undoes the SDK's aws-chunked signing: "hexsize;chunk-signature=...\r\n" + data + "\r\n", ending with a 0-size chunk. */
    static byte[] unchunk(byte[] in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int i = 0;
        while (i < in.length) {
            int eol = i;
            while (eol + 1 < in.length && !(in[eol] == '\r' && in[eol + 1] == '\n')) eol++;
            int size = Integer.parseInt(new String(in, i, eol - i, StandardCharsets.US_ASCII).split(";")[0].trim(), 16);
            if (size == 0) break;
            out.write(in, eol + 2, size);
            i = eol + 2 + size + 2;
        }
        return out.toByteArray();
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static String md5Hex(byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
