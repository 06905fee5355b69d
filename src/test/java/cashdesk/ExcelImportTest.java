/*
 * Imports products from spreadsheets through the import screen and checks the server afterwards.
 * workbook writes the file with Apache POI, and pickFile answers the screen's GET_CONTENT request
 * with that file's Uri, as a chooser would. stored then scans the server's product list for an id.
 * The test first feeds a sheet that the server refuses, then a valid one that the screen imports
 * before finishing.
 */
package cashdesk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.gheyas.cloud.R;
import com.google.gson.JsonElement;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import support.App;
import view.shop.ShopImportProductsFromExcel;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExcelImportTest {

    /** A workbook (.xls when xls, else .xlsx) whose first sheet holds the rows; numbers as numbers. */
    static File workbook(boolean xls, String[]... rows) throws IOException {
        // Creates a temp file with the matching extension. POI's HSSF classes write the old .xls
        // format and the XSSF classes write .xlsx.
        File f = File.createTempFile("products", xls ? ".xls" : ".xlsx");
        try (Workbook book = xls ? new HSSFWorkbook() : new XSSFWorkbook(); FileOutputStream out = new FileOutputStream(f)) {
            Sheet sheet = book.createSheet();
            for (int r = 0; r < rows.length; r++) {
                Row row = sheet.createRow(r);
                // Only strings made entirely of digits become numeric cells, so 120000 is stored
                // as a number. An empty string, or text such as a name, is stored as text.
                for (int c = 0; c < rows[r].length; c++)
                    if (rows[r][c].matches("\\d+"))
                        row.createCell(c).setCellValue(Double.parseDouble(rows[r][c]));
                    else
                        row.createCell(c).setCellValue(rows[r][c]);
            }
            book.write(out);
        }
        return f;
    }

    static void pickFile(ShopImportProductsFromExcel screen, File file) {
        screen.findViewById(R.id.import_excel_add_excel_file).performClick();
        // The click must have started a GET_CONTENT picker. Its intent is answered at once with
        // RESULT_OK and the file's Uri.
        Intent picker = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    static boolean stored(String id) {
        // Scans every product in the GetProductList reply for the id.
        for (JsonElement e : Behind.api("SaleApi/GetProductList", "{\"PageNo\":-1}").getAsJsonArray())
            if (id.equals(e.getAsJsonObject().get("Id").getAsString()))
                return true;
        return false;
    }

    /** A workbook of two products picked and imported; an .xls sheet without the Id column is refused. */
    @Test
    public void importsTheProductsOfAWorkbook() throws IOException {
        Behind.check();
        // Fresh ids keep this run's products apart from others already on the same server.
        String a = Behind.unique("X"), b = Behind.unique("X");
        ShopImportProductsFromExcel screen = Robolectric.buildActivity(ShopImportProductsFromExcel.class).setup().get();
        Behind.layout(screen, "import");

        // the harmless mistake: no Id column; the server's message is shown and nothing is stored
        pickFile(screen, workbook(true, new String[]{"Name", "SalePrice"}, new String[]{"Tea " + a, "1000"}));
        // The refusal shows up as a toast that names the missing Id column, and the screen does
        // not finish.
        App.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("Id"));
        assertFalse(screen.isFinishing());

        // An .xlsx sheet with Id, Name, Group, Unit and both prices, where the prices become
        // numeric cells.
        pickFile(screen, workbook(false, new String[]{"Id", "Name", "Group", "Unit", "SalePrice", "BuyPrice"},
                new String[]{a, "Tea " + a, "Drinks", "Box", "120000", "90000"},
                new String[]{b, "Coffee " + b, "Drinks", "Box", "300000", "210000"}));
        // The screen finishing marks the end of the import.
        App.waitUntil(screen::isFinishing);
        assertTrue(stored(a));
        assertTrue(stored(b));
        // The sheet's SalePrice of 120000 appears as Price0 in the product's price list.
        assertEquals(120000, PriceListTest.prices(a).get("Price0").getAsLong());
    }
}
