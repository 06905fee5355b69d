// Stand-in for the accounting server, for runs and tests; not the real server.
// A minimal PDF 1.4 writer for the stand-in's reports: A4 pages of text and lines in the standard
// Type1 fonts Helvetica and Helvetica-Bold (WinAnsiEncoding, nothing embedded), streams left
// uncompressed. Characters the encoding lacks (e.g. Persian letters) are written as '?';
// Persian and Arabic digits become 0-9. The document title keeps its full text (UTF-16).
package stubs;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class Pdf {

    /** A4 in points. */
    static final float WIDTH = 595, HEIGHT = 842;

    private final String title;
    private final List<StringBuilder> pages = new ArrayList<>();

    Pdf(String title) {
        this.title = title == null ? "" : title;
    }

    int pageCount() {
        return pages.size();
    }

    /** Starts a new page; the next text and lines go on it. */
    void newPage() {
        pages.add(new StringBuilder());
    }

    private StringBuilder page() {
        if (pages.isEmpty())
            newPage();
        return pages.get(pages.size() - 1);
    }

    /** Writes the text with its baseline starting at (x, y), in points from the bottom left. */
    void text(float x, float y, float size, boolean bold, String text) {
        page().append("BT /").append(bold ? "F2 " : "F1 ").append(num(size)).append(" Tf ")
                .append(num(x)).append(' ').append(num(y)).append(" Td (")
                .append(escape(winAnsi(text))).append(") Tj ET\n");
    }

    void line(float x1, float y1, float x2, float y2) {
        page().append("0.5 w ").append(num(x1)).append(' ').append(num(y1)).append(" m ")
                .append(num(x2)).append(' ').append(num(y2)).append(" l S\n");
    }

    /** The text cut to what fits the width at the size (Helvetica averages about half an em). */
    static String fit(String text, float width, float size) {
        String s = text == null ? "" : text;
        int max = Math.max(1, (int) (width / (size * 0.55f)));
        return s.length() <= max ? s : s.substring(0, Math.max(0, max - 2)) + "..";
    }

    /** The text as WinAnsi can show it: unknown characters '?', Persian/Arabic digits 0-9. */
    static String winAnsi(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : (text == null ? "" : text).toCharArray()) {
            if (c >= '\u06F0' && c <= '\u06F9')
                sb.append((char) ('0' + c - '\u06F0'));
            else if (c >= '\u0660' && c <= '\u0669')
                sb.append((char) ('0' + c - '\u0660'));
            else if ((c >= 32 && c < 127) || (c >= 160 && c <= 255))
                sb.append(c);
            else if (c == '\n' || c == '\t')
                sb.append(' ');
            else
                sb.append('?');
        }
        return sb.toString();
    }

    private static String escape(String s) {
        return s.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private static String num(float f) {
        return f == (long) f ? String.valueOf((long) f) : String.format(java.util.Locale.ROOT, "%.2f", f);
    }

    /** The whole file: catalog, page tree, two fonts, info, then a page and its content per page. */
    byte[] toBytes() {
        if (pages.isEmpty())
            newPage();
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < pages.size(); i++)
            kids.append(6 + 2 * i).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [ " + kids + "] /Count " + pages.size() + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica-Bold /Encoding /WinAnsiEncoding >>");
        objects.add("<< /Title " + utf16(title) + " /Producer (accounting server stand-in) >>");
        for (int i = 0; i < pages.size(); i++) {
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 " + num(WIDTH) + " " + num(HEIGHT) + "]"
                    + " /Resources << /Font << /F1 3 0 R /F2 4 0 R >> >> /Contents " + (7 + 2 * i) + " 0 R >>");
            String content = pages.get(i).toString();
            objects.add("<< /Length " + content.getBytes(StandardCharsets.ISO_8859_1).length + " >>\nstream\n"
                    + content + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, "%PDF-1.4\n%\u00e2\u00e3\u00cf\u00d3\n");
        long[] offsets = new long[objects.size()];
        for (int i = 0; i < objects.size(); i++) {
            offsets[i] = out.size();
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        long xref = out.size();
        StringBuilder sb = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        for (long offset : offsets)
            sb.append(String.format("%010d 00000 n \n", offset));
        sb.append("trailer\n<< /Size ").append(objects.size() + 1).append(" /Root 1 0 R /Info 5 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        write(out, sb.toString());
        return out.toByteArray();
    }

    private static String utf16(String s) {
        StringBuilder sb = new StringBuilder("<FEFF");
        for (char c : s.toCharArray())
            sb.append(String.format("%04X", (int) c));
        return sb.append('>').toString();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.ISO_8859_1);
        out.write(b, 0, b.length);
    }
}
