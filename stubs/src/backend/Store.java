/*
 * Local backend stand-in: the data the endpoints work on. Each stubs/data/<name>.json file is one
 * collection (its top level object or array), read afresh on reset(); the endpoints change it in
 * memory. stubs/data is found from the working folder or the -Dbackend.data setting.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class Store {

    private final Map<String, JsonElement> collections = new HashMap<>();

    public static File dataDir() {
        String dir = System.getProperty("backend.data");
        if (dir != null) {
            return new File(dir);
        }
        File f = new File("stubs/data").getAbsoluteFile();
        return f.isDirectory() ? f : new File("../stubs/data").getAbsoluteFile();
    }

    public synchronized void reset() {
        collections.clear();
        File[] files = dataDir().listFiles((d, n) -> n.endsWith(".json"));
        if (files == null) {
            return;
        }
        for (File f : files) {
            try {
                String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
                collections.put(f.getName().replace(".json", ""), JsonParser.parseString(text));
            } catch (IOException e) {
                throw new IllegalStateException("cannot read " + f, e);
            }
        }
    }

    /** The named collection as an object (an empty one is made if absent). */
    public synchronized JsonObject object(String name) {
        JsonElement e = collections.get(name);
        if (e == null) {
            e = new JsonObject();
            collections.put(name, e);
        }
        return e.getAsJsonObject();
    }

    /** The named collection as an array (an empty one is made if absent). */
    public synchronized JsonArray array(String name) {
        JsonElement e = collections.get(name);
        if (e == null) {
            e = new JsonArray();
            collections.put(name, e);
        }
        return e.getAsJsonArray();
    }

    /** The first object of the array whose field equals value (compared as strings), or null. */
    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement e : array) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** Items [page * size, page * size + size) of the array; pages count from the given first page. */
    public static JsonArray page(JsonArray array, int page, int size, int firstPage) {
        JsonArray out = new JsonArray();
        int from = (page - firstPage) * size;
        for (int i = Math.max(0, from); i < Math.min(array.size(), from + size); i++) {
            out.add(array.get(i));
        }
        return out;
    }
}
