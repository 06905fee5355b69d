// Stand-in for the accounting server, for runs and tests; not the real server.
// The endpoints of the report jobs, on the paths of the service that each job calls (e.g.
// GeneralEndpoints.API + "GetX", SaleEndpoints.API + ..., TreasuryEndpoints.API + ...).
// The online reports (generalApi/GetReportList, GetReportParams, GetExportedReport): the
// categories and forms of the start data (ReportCategories, ReportForms). Each report type of a
// form names a table of the store, the filters its parameters set and the columns it prints; the
// export filters the stored rows (products as GetProduct sends them, with their group and unit
// names) and returns them as a PDF (see Pdf) in Base64. A form or type
// that these tables don't hold goes to the handler another area put on the path before (e.g.
// DefinitionEndpoints' customer list, FormTarafhasab).
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubs.StubServer.Access;
import stubs.StubServer.Handler;
import stubs.StubServer.Req;

import static stubs.StubServer.bad;
import static stubs.StubServer.forbidden;

final class ReportEndpoints {

    static final String CATEGORIES = "ReportCategories";
    static final String FORMS = "ReportForms";

    private ReportEndpoints() {
    }

    static void register(StubServer s) {
        // -> List<ReportModel> {Id, Name, ReportGroups: [{Name, ReportChildren: [{GroupName, Icon, Name}]}]}
        s.post(GeneralEndpoints.API + "GetReportList", Access.SESSION, ReportEndpoints::getReportList);
        Handler paramsBefore = s.handler(GeneralEndpoints.API + "GetReportParams");
        Handler exportBefore = s.handler(GeneralEndpoints.API + "GetExportedReport");
        // ReportParamReqModel {ReportGroupName} -> ReportParamModel {Parameters, ReportTypes}
        s.post(GeneralEndpoints.API + "GetReportParams", Access.SESSION, r -> getReportParams(r, paramsBefore));
        // ExportReportReqModel {reportId, parameters: [{Name, Value, CtrlType}]} -> the PDF in Base64
        s.post(GeneralEndpoints.API + "GetExportedReport", Access.SESSION, r -> getExportedReport(r, exportBefore));
    }

    /** The GhIds of the menus the session's user may open. */
    private static Set<String> granted(Req r) {
        Set<String> out = new LinkedHashSet<>();
        for (JsonElement m : GeneralEndpoints.menusOf(r.store(), GeneralEndpoints.sessionUser(r)))
            out.add(Store.str(m.getAsJsonObject(), "GhId"));
        return out;
    }

    /** The categories of reports the user may open, with only the forms that some handler serves. */
    private static Object getReportList(Req r) {
        Set<String> granted = granted(r);
        JsonArray out = new JsonArray();
        for (JsonObject category : r.store().table(CATEGORIES))
            if (granted.contains(Store.str(category, "GhId")))
                out.add(Store.without(category, "GhId"));
        return out;
    }

    /** Whether a category the user may open lists the form. */
    private static boolean mayOpen(Req r, String groupName) {
        Set<String> granted = granted(r);
        for (JsonObject category : r.store().table(CATEGORIES)) {
            if (!granted.contains(Store.str(category, "GhId")))
                continue;
            for (JsonElement g : category.getAsJsonArray("ReportGroups"))
                for (JsonElement child : g.getAsJsonObject().getAsJsonArray("ReportChildren"))
                    if (groupName.equals(Store.str(child.getAsJsonObject(), "GroupName")))
                        return true;
        }
        return false;
    }

    private static Object getReportParams(Req r, Handler before) {
        String name = r.str("ReportGroupName");
        JsonObject form = name == null ? null : r.store().find(FORMS, "GroupName", name);
        if (form == null) {
            if (before != null)
                return before.handle(r);
            throw bad("No report group " + name);
        }
        if (!mayOpen(r, name))
            throw forbidden("You may not open this report");
        JsonArray params = new JsonArray();
        for (JsonElement e : form.getAsJsonArray("Parameters")) {
            JsonObject p = Store.without(e.getAsJsonObject(), "ComboSource");
            p.addProperty("IsEnabled", true);
            JsonObject source = Store.obj(e.getAsJsonObject(), "ComboSource");
            if (source != null)
                p.add("ComboValues", comboValues(r.store(), source));
            params.add(p);
        }
        JsonArray types = new JsonArray();
        for (JsonElement e : form.getAsJsonArray("ReportTypes")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("Id", Store.str(t, "Id"));
            o.addProperty("Code", Store.str(t, "Id"));
            o.addProperty("Name", Store.str(t, "Name"));
            o.addProperty("IsSystemic", 1);
            types.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("Parameters", params);
        out.add("ReportTypes", types);
        return out;
    }

    /** ComboValuesModel {Code, Name} of the source table's rows, after an "all" entry (-1) when named. */
    private static JsonArray comboValues(Store store, JsonObject source) {
        JsonArray out = new JsonArray();
        if (Store.str(source, "All") != null)
            out.add(combo("-1", Store.str(source, "All")));
        for (JsonObject row : store.table(Store.str(source, "Table")))
            out.add(combo(Store.str(row, Store.str(source, "Code")), Store.str(row, Store.str(source, "Name"))));
        return out;
    }

    private static JsonObject combo(String code, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("Code", code);
        o.addProperty("Name", name);
        return o;
    }

    private static Object getExportedReport(Req r, Handler before) {
        String id = r.str("reportId");
        JsonObject form = null, type = null;
        for (JsonObject f : r.store().table(FORMS))
            for (JsonElement t : f.getAsJsonArray("ReportTypes"))
                if (id != null && id.equals(Store.str(t.getAsJsonObject(), "Id"))) {
                    form = f;
                    type = t.getAsJsonObject();
                }
        if (type == null) {
            if (before != null && id != null && !id.isEmpty())
                return before.handle(r);
            throw bad(id == null || id.isEmpty() ? "Choose the report type" : "No report type " + id);
        }
        if (!mayOpen(r, Store.str(form, "GroupName")))
            throw forbidden("You may not open this report");

        Map<String, String> values = new HashMap<>();
        JsonElement sent = r.body.get("parameters");
        if (sent != null && sent.isJsonArray())
            for (JsonElement p : sent.getAsJsonArray())
                if (p.isJsonObject())
                    values.put(Store.str(p.getAsJsonObject(), "Name"), Store.str(p.getAsJsonObject(), "Value"));

        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : r.store().table(Store.str(type, "Table")))
            rows.add("Products".equals(Store.str(type, "Table")) ? StoreEndpoints.productOut(r.store(), row) : row);
        List<String> used = new ArrayList<>();
        for (JsonElement e : type.getAsJsonArray("Filters")) {
            JsonObject filter = e.getAsJsonObject();
            String param = Store.str(filter, "Param");
            String value = digits(values.get(param));
            if (value == null || value.trim().isEmpty() || value.equals("-1") || value.equals("false"))
                continue;
            String v = value.trim();
            String caption = caption(form, param);
            used.add(param + " = " + v);
            rows.removeIf(row -> !matches(row, Store.str(filter, "Field"), Store.str(filter, "Op"), v, caption));
        }
        String sortBy = Store.str(type, "SortBy");
        if (sortBy != null)
            rows.sort(Comparator.comparing((JsonObject row) -> sortKey(Store.str(row, sortBy))));
        byte[] pdf = render(r, form, type, rows, used);
        return Base64.getEncoder().encodeToString(pdf);
    }

    private static String caption(JsonObject form, String param) {
        for (JsonElement e : form.getAsJsonArray("Parameters"))
            if (param.equals(Store.str(e.getAsJsonObject(), "Name")))
                return Store.str(e.getAsJsonObject(), "Caption");
        return param;
    }

    /** Whether the row passes: contains (text), eq, true (flag set), min/max (numbers), from/to (dates 1405/01/01). */
    private static boolean matches(JsonObject row, String field, String op, String value, String caption) {
        String have = digits(Store.str(row, field));
        switch (op) {
            case "contains":
                return have != null && have.toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
            case "eq":
                if (have != null && (have.equals("true") || have.equals("false")))
                    return Store.bool(row, field) == (value.equals("1") || value.equalsIgnoreCase("true"));
                return Store.same(row.get(field), value);
            case "true":
                return Store.bool(row, field);
            case "min":
            case "max": {
                BigDecimal limit = number(value, caption);
                BigDecimal n = have == null || have.isEmpty() ? BigDecimal.ZERO : number(have, field);
                return op.equals("min") ? n.compareTo(limit) >= 0 : n.compareTo(limit) <= 0;
            }
            case "from":
            case "to":
                if (!value.matches("\\d{4}/\\d{2}/\\d{2}"))
                    throw bad(caption + ": write the date as 1405/01/01");
                return have != null && (op.equals("from") ? have.compareTo(value) >= 0 : have.compareTo(value) <= 0);
            default:
                throw new IllegalStateException("unknown filter " + op);
        }
    }

    private static BigDecimal number(String text, String caption) {
        try {
            return new BigDecimal(text.replace(",", "").trim());
        } catch (NumberFormatException e) {
            throw bad(caption + ": a number is needed, not " + text);
        }
    }

    /** Numbers sort by value, before any text. */
    private static String sortKey(String s) {
        if (s == null)
            return "";
        if (s.matches("-?\\d+"))
            return String.format("0%020d", Long.parseLong(s));
        return "1" + s;
    }

    /** Persian and Arabic digits as 0-9. */
    private static String digits(String s) {
        if (s == null)
            return null;
        StringBuilder sb = new StringBuilder();
        for (char c : s.toCharArray())
            sb.append(Character.isDigit(c) ? (char) ('0' + Character.digit(c, 10)) : c);
        return sb.toString();
    }

    // ---- the PDF ----------------------------------------------------------------------------------

    private static final float MARGIN = 40, ROW = 13, SIZE = 9;

    private static byte[] render(Req r, JsonObject form, JsonObject type, List<JsonObject> rows, List<String> used) {
        Pdf pdf = new Pdf(Store.str(type, "Name"));
        JsonArray columns = type.getAsJsonArray("Columns");
        String stamp = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"));
        String head = Store.str(GeneralEndpoints.database(r.store()), "DbName") + "  -  "
                + Store.str(form, "GroupName") + " / " + Store.str(type, "Id") + "  -  " + stamp + "  -  "
                + Store.str(r.session(), "UserName");
        String filters = "Filters: " + (used.isEmpty() ? "none" : String.join("; ", used));
        float y = header(pdf, Store.str(type, "Title"), head, filters, columns);
        BigDecimal[] sums = new BigDecimal[columns.size()];
        for (JsonObject row : rows) {
            if (y < MARGIN + 2 * ROW)
                y = header(pdf, Store.str(type, "Title") + " (continued)", head, filters, columns);
            float x = MARGIN;
            for (int i = 0; i < columns.size(); i++) {
                JsonObject c = columns.get(i).getAsJsonObject();
                String v = Store.str(row, Store.str(c, "Field"));
                if (Store.bool(c, "Sum")) {
                    BigDecimal n = v == null || v.isEmpty() ? BigDecimal.ZERO : number(digits(v), Store.str(c, "Field"));
                    sums[i] = sums[i] == null ? n : sums[i].add(n);
                    v = money(n);
                } else if ("true".equals(v) || "false".equals(v)) {
                    v = v.equals("true") ? "yes" : "no";
                }
                float w = (float) Store.lng(c, "Width", 60);
                pdf.text(x, y, SIZE, false, Pdf.fit(v == null ? "" : v, w - 4, SIZE));
                x += w;
            }
            y -= ROW;
        }
        pdf.line(MARGIN, y + ROW - 3, Pdf.WIDTH - MARGIN, y + ROW - 3);
        float x = MARGIN;
        for (int i = 0; i < columns.size(); i++) {
            float w = (float) Store.lng(columns.get(i).getAsJsonObject(), "Width", 60);
            if (i == 0)
                pdf.text(x, y - 2, SIZE, true, "Total");
            else if (sums[i] != null)
                pdf.text(x, y - 2, SIZE, true, Pdf.fit(money(sums[i]), w - 4, SIZE));
            x += w;
        }
        pdf.text(MARGIN, y - 2 - 2 * ROW, SIZE, false, rows.size() + (rows.size() == 1 ? " row" : " rows"));
        return pdf.toBytes();
    }

    /** A new page with the title, the run's line, the filters and the column captions; returns the first row's y. */
    private static float header(Pdf pdf, String title, String head, String filters, JsonArray columns) {
        pdf.newPage();
        float y = Pdf.HEIGHT - 50;
        pdf.text(MARGIN, y, 14, true, title);
        pdf.text(Pdf.WIDTH - MARGIN - 40, 30, 8, false, "Page " + pdf.pageCount());
        y -= 18;
        pdf.text(MARGIN, y, 8, false, head);
        y -= 12;
        pdf.text(MARGIN, y, 8, false, Pdf.fit(filters, Pdf.WIDTH - 2 * MARGIN, 8));
        y -= 20;
        float x = MARGIN;
        for (JsonElement e : columns) {
            JsonObject c = e.getAsJsonObject();
            float w = (float) Store.lng(c, "Width", 60);
            pdf.text(x, y, SIZE, true, Pdf.fit(Store.str(c, "Caption"), w - 4, SIZE));
            x += w;
        }
        pdf.line(MARGIN, y - 4, Pdf.WIDTH - MARGIN, y - 4);
        return y - ROW - 2;
    }

    private static String money(BigDecimal n) {
        return new DecimalFormat("#,##0.##").format(n);
    }
}
