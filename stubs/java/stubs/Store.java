// Stand-in for the accounting server, for runs and tests; not the real server.
// The in-memory store: named tables of JSON objects, filled from stubs/data.json at start.
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {

    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();

    /** Every top-level array of the data object becomes a table of (copied) rows. */
    Store(JsonObject data) {
        for (Map.Entry<String, JsonElement> e : data.entrySet()) {
            if (!e.getValue().isJsonArray())
                continue;
            List<JsonObject> rows = table(e.getKey());
            for (JsonElement row : e.getValue().getAsJsonArray())
                rows.add(row.getAsJsonObject().deepCopy());
        }
    }

    /**
     * The start data: the file named by the system property "stub.data", else stubs/data.json
     * found from the working directory or from where these classes were loaded, going up.
     */
    static JsonObject loadData() {
        Path file = findDataFile();
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + file, e);
        }
    }

    private static Path findDataFile() {
        String named = System.getProperty("stub.data");
        if (named != null)
            return Paths.get(named);
        List<Path> starts = new ArrayList<>();
        starts.add(Paths.get("").toAbsolutePath());
        try {
            starts.add(Paths.get(Store.class.getProtectionDomain().getCodeSource().getLocation().toURI()));
        } catch (URISyntaxException | SecurityException | NullPointerException ignored) {
            // only the working directory is searched
        }
        for (Path start : starts) {
            for (Path dir = start; dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve("stubs").resolve("data.json");
                if (Files.isRegularFile(candidate))
                    return candidate;
            }
        }
        throw new IllegalStateException("stubs/data.json not found (set -Dstub.data=PATH)");
    }

    // ---- tables -------------------------------------------------------------------------------

    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String table, Predicate<JsonObject> test) {
        return table(table).stream().filter(test).collect(Collectors.toList());
    }

    /** The first row whose field equals the value (numbers compare by value, "1" == 1), or null. */
    public synchronized JsonObject find(String table, String field, Object value) {
        for (JsonObject row : table(table))
            if (same(row.get(field), value))
                return row;
        return null;
    }

    /** The table's only row; the data file must hold exactly one. */
    public synchronized JsonObject single(String table) {
        List<JsonObject> rows = table(table);
        if (rows.size() != 1)
            throw new IllegalStateException("table " + table + " must hold exactly one row, has " + rows.size());
        return rows.get(0);
    }

    /** One more than the largest numeric value of the field in the table (1 for an empty table). */
    public synchronized long nextCode(String table, String field) {
        long max = 0;
        for (JsonObject row : table(table))
            max = Math.max(max, lng(row, field, 0));
        return max + 1;
    }

    /** Adds the row; when codeField is given, the row gets the next code in it. */
    public synchronized JsonObject insert(String table, JsonObject row, String codeField) {
        if (codeField != null)
            row.addProperty(codeField, nextCode(table, codeField));
        table(table).add(row);
        return row;
    }

    public synchronized boolean delete(String table, String field, Object value) {
        return table(table).removeIf(row -> same(row.get(field), value));
    }

    // ---- field helpers ------------------------------------------------------------------------

    public static boolean same(JsonElement element, Object value) {
        if (element == null || element.isJsonNull() || value == null)
            return false;
        if (!element.isJsonPrimitive())
            return false;
        String a = element.getAsString();
        String b = value instanceof JsonPrimitive ? ((JsonPrimitive) value).getAsString() : String.valueOf(value);
        if (a.equals(b))
            return true;
        try {
            return new BigDecimal(a.trim()).compareTo(new BigDecimal(b.trim())) == 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static String str(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    /** The field as trimmed text, "" when absent. */
    public static String text(JsonObject o, String field) {
        String v = str(o, field);
        return v == null ? "" : v.trim();
    }

    /** "Name", "Code desc", ...: numbers compare as numbers, text as text. */
    public static Comparator<JsonObject> sorter(String sort, String fallback) {
        String[] parts = (sort.isEmpty() ? fallback : sort).split("\\s+");
        String field = parts[0];
        Comparator<JsonObject> c = (a, b) -> {
            String x = text(a, field), y = text(b, field);
            try {
                return Double.compare(Double.parseDouble(x), Double.parseDouble(y));
            } catch (NumberFormatException e) {
                return x.compareTo(y);
            }
        };
        return parts.length > 1 && parts[1].equalsIgnoreCase("desc") ? c.reversed() : c;
    }

    public static long lng(JsonObject o, String field, long fallback) {
        String s = str(o, field);
        if (s == null || s.trim().isEmpty())
            return fallback;
        try {
            return new BigDecimal(s.trim()).longValue();
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public static boolean bool(JsonObject o, String field) {
        String s = str(o, field);
        return s != null && (s.equalsIgnoreCase("true") || s.equals("1"));
    }

    public static JsonObject obj(JsonObject o, String field) {
        JsonElement e = o == null ? null : o.get(field);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    public static List<String> strings(JsonObject o, String field) {
        List<String> out = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(field);
        if (e != null && e.isJsonArray())
            for (JsonElement item : (JsonArray) e)
                if (item.isJsonPrimitive())
                    out.add(item.getAsString());
        return out;
    }

    /** A copy of the row without the named fields. */
    public static JsonObject without(JsonObject row, String... fields) {
        JsonObject copy = row.deepCopy();
        for (String f : fields)
            copy.remove(f);
        return copy;
    }

    // ---- dates ----------------------------------------------------------------------------------

    /** The Persian (solar hijri) date as the app writes it, e.g. 2025-03-21 gives "1404/01/01". */
    public static String persian(LocalDate date) {
        int gy = date.getYear(), gm = date.getMonthValue(), gd = date.getDayOfMonth();
        int[] before = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + before[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        long jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        long jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d/%02d/%02d", jy, jm, jd);
    }
}
