/* Local backend stand-in: a response (status, type, body, cookies to set). */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Static factories set the status, content type and body bytes; code() wraps results as JSON
 * {code, msg, data}, and ok() uses code 0. cookie() appends a Set-Cookie line to cookies and
 * redirect() adds a Location pair to headers; every cookie gets Path=/ and a Max-Age of 2592000
 * seconds, or 30 days.
 */
public final class Response {

    final int status;
    final String contentType;
    final byte[] body;
    final List<String> cookies = new ArrayList<>();
    final List<String[]> headers = new ArrayList<>();

    private Response(int status, String contentType, byte[] body) {
        this.status = status;
        this.contentType = contentType;
        this.body = body;
    }

    public static Response json(JsonElement json) {
        return new Response(200, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** {"code": code, "msg": msg} plus, when data is not null, "data": data. */
    public static Response code(int code, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        if (data != null) {
            o.add("data", data);
        }
        return json(o);
    }

    public static Response ok(JsonElement data) {
        return code(0, "ok", data);
    }

    public static Response text(int status, String text) {
        return new Response(status, "text/plain; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    public static Response html(String html) {
        return new Response(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    public static Response bytes(String contentType, byte[] body) {
        return new Response(200, contentType, body);
    }

    /** A small one-colour PNG, its colour taken from the name: the placeholder for any picture. */
    public static Response placeholderPng(String name) {
        int rgb = name.hashCode() & 0xffffff;
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            return text(500, e.toString());
        }
        return bytes("image/png", out.toByteArray());
    }

    public static Response redirect(String location) {
        Response r = new Response(302, "text/plain", new byte[0]);
        r.headers.add(new String[]{"Location", location});
        return r;
    }

    /** Adds a Set-Cookie header, e.g. cookie("b", "42", ".videoapp.example"). */
    public Response cookie(String name, String value, String domain) {
        cookies.add(name + "=" + value + "; Domain=" + domain + "; Path=/; Max-Age=2592000");
        return this;
    }
}
