/*
 * Builds encrypted backups of the older shop database in the test, feeds them through the restore
 * screens (help, chooser, progress, result), and checks what reached the server. backup creates an
 * SQLite file from SQL statements and encrypts the whole file with AES under the given key. shop
 * supplies data that includes rows the import must refuse or trim. pick answers the chooser's
 * GET_CONTENT request with the file. counts reads one result row as "success/failure". The first
 * test checks the per-table counts and the stored records, switching the current year to read each
 * document. The finally block restores the login info and year. The second test covers a wrong key
 * and an import that fails.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.database.Bll;
import app.service.ApiServiceFactory;
import app.service.GeneralApi;
import app.service.ShopService;
import constants.StaticManagerCloud;
import models.general.CodeModel;
import models.general.CustomerModel;
import models.general.CustomerReq;
import models.general.FilterModel;
import models.general.LoginInfoModel;
import models.general.YearModel;
import models.shop.GetSaleFactorReqModel;
import models.shop.ProductModel;
import models.shop.SaleDocumentDetailModel;
import models.shop.UnitModel;
import support.App;
import view.setting.SettingMainActivity;
import view.setting.SettingRestoreChooseActivity;
import view.setting.SettingRestoreHelpActivity;
import view.setting.SettingRestoreInfoActivity;
import view.setting.SettingResetFactory;
import view.setting.SettingRestoreProgressActivity;

/** Importing a backup of the older local shop database from the settings screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RestoreBackupTest {

    /** The tables the import reads: the tables and columns of its app/database selects and the models they fill. */
    private static final String[] SCHEMA = {
            "CREATE TABLE HS_SalMali(Code INTEGER)",
            "CREATE TABLE Kala_Unit(Code INTEGER, Name TEXT, Tozihat TEXT, Type INTEGER)",
            "CREATE TABLE Kala_Grp(Code INTEGER, ID TEXT, Name TEXT)",
            "CREATE TABLE Kala(Code INTEGER, Name TEXT, Code_grp INTEGER, Unit INTEGER, No_Fany TEXT, Model TEXT,"
                    + " BuyPrice REAL, EshopPrice REAL, Mashmol_Maleyat INTEGER, PicThumb BLOB)",
            "CREATE TABLE tarafh(Code INTEGER, Name TEXT, MobileNo TEXT, Hesab_No INTEGER, CodePosti TEXT,"
                    + " Customer INTEGER, Supplier INTEGER)",
            "CREATE TABLE factor(Code INTEGER, SeriFactor INTEGER, SalMali INTEGER, Code_Tarafh INTEGER, DateF TEXT,"
                    + " InsertTime TEXT, State INTEGER, Tozihat TEXT)",
            "CREATE TABLE RizFactor(Code INTEGER, Factor_No INTEGER, SalMali INTEGER, Code_kala INTEGER, Code_Unit INTEGER,"
                    + " Qty REAL, SumMablagh REAL, Takhfif_Riz REAL, MablaghMaliyat REAL, MablaghAvarez REAL)"};

    /** A backup file: an SQLite database with the statements run, encrypted with the key. */
    private static File backup(String key, String... sql) throws Exception {
        // The empty temp file is deleted so openOrCreateDatabase creates a fresh database at that
        // path.
        File db = File.createTempFile("shop", ".db");
        db.delete();
        SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(db, null);
        for (String s : sql)
            d.execSQL(s);
        d.close();
        // A bare "AES" resolves in the JDK to ECB mode with PKCS5 padding. The key's getBytes
        // length must be 16, 24 or 32 bytes, or init throws InvalidKeyException.
        Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"));
        File out = File.createTempFile("shop", ".bak");
        // The whole database file is encrypted in one doFinal call and written as the backup.
        Files.write(out.toPath(), c.doFinal(Files.readAllBytes(db.toPath())));
        return out;
    }

    /**
     * Uses all seven SCHEMA tables. Product 103 names group 9, which no Kala_Grp row has. Customer
     * 13's mobile is five digits. Both sit in factor number 1 but in different years. The 1402
     * factor has one line with zero quantity.
     */
    private static String[] shop() {
        return new String[]{SCHEMA[0], SCHEMA[1], SCHEMA[2], SCHEMA[3], SCHEMA[4], SCHEMA[5], SCHEMA[6],
                "INSERT INTO HS_SalMali VALUES (1401), (1402)",
                "INSERT INTO Kala_Unit VALUES (1, 'Piece', '', 0), (2, 'Kilogram', 'weighed', 2)",
                "INSERT INTO Kala_Grp VALUES (1, 'G1', 'Drinks'), (2, 'G2', 'Grains')",
                "INSERT INTO Kala VALUES (101, 'Tea', NULL, 1, '626101', 'M1', 9000, 12000, 1, NULL),"
                        + " (102, 'Rice', 2, 2, '626102', NULL, 30000, 45000, 0, NULL), (103, 'No group', 9, 1, NULL, NULL, 0, 0, 0, NULL)",
                "INSERT INTO tarafh VALUES (11, 'Sara', '09121234567', 5011, '1234567890', 1, 0),"
                        + " (12, 'Milad', NULL, 5012, '123', 0, 1), (13, 'Wrong mobile', '12345', 5013, NULL, 1, 0)",
                "INSERT INTO factor VALUES (1, 1, 1401, 11, '1401/05/10', '10:30', 1, 'sale'),"
                        + " (1, 2, 1402, 12, '1402/02/03', NULL, 2, 'buy')",
                "INSERT INTO RizFactor VALUES (1, 1, 1401, 101, 1, 3, 36000, 1000, 3150, 0), (2, 1, 1401, 102, 2, 2, 90000, 0, 0, 0),"
                        + " (3, 1, 1402, 101, 1, 10, 90000, 0, 0, 0), (4, 1, 1402, 102, 2, 0, 0, 0, 0, 0)"};
    }

    /** Hands the file to the chooser that the screen opened, as Android returns a picked file. */
    private static void pick(Activity chooser, File file) {
        // The screen must have asked for content with ACTION_GET_CONTENT. The file comes back as a
        // file: URI.
        Intent picker = shadowOf(chooser).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        shadowOf(chooser).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        App.waitUntil(() -> true);
    }

    /**
     * Accepts the latest showing AlertDialog, then waits once more.
     */
    private static void confirm() {
        App.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        App.waitUntil(() -> true);
    }

    /**
     * Goes from the main menu through the help screen's continue button to the chooser.
     */
    private static App.Child<SettingRestoreChooseActivity> openChooser() {
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        Ui.tap(main, main.getString(R.string.import_gheyas_shop_line_one));
        App.Child<SettingRestoreHelpActivity> help = Ui.next(main, SettingRestoreHelpActivity.class);
        Ui.tap(help.activity.findViewById(R.id.restore_gheyas_continue_btn));
        return Ui.next(help.activity, SettingRestoreChooseActivity.class);
    }

    /** The success and failure counts of the result row. */
    private static String counts(Activity info, int row) {
        View r = info.findViewById(row);
        return ((TextView) r.findViewById(R.id.restore_info_item_success_txt)).getText() + "/"
                + ((TextView) r.findViewById(R.id.restore_info_item_failure_txt)).getText();
    }

    @Test
    public void aBackupIsImportedPartByPart() throws Exception {
        LoginInfoModel login = App.loginBehindCheck();
        GeneralApi general = new ApiServiceFactory().generalApi();
        ShopService sale = new ApiServiceFactory().saleApi();
        try {
            App.Child<SettingRestoreChooseActivity> choose = openChooser();
            pick(choose.activity, backup(Bll.passwordFile, shop()));
            // The count comes from the backup before import, so product 103 is included: "(3)".
            assertEquals(choose.activity.getString(R.string.products) + "(3)",
                    ((TextView) choose.activity.findViewById(R.id.gheyas_shop_choose_products_chk)).getText().toString());
            Ui.tap(choose.activity.findViewById(R.id.restore_gheyas_choose_continue_btn));
            confirm();
            App.Child<SettingRestoreProgressActivity> progress = Ui.next(choose.activity, SettingRestoreProgressActivity.class);
            App.Child<SettingRestoreInfoActivity> info = Ui.next(progress.activity, SettingRestoreInfoActivity.class);
            Ui.layout(info.activity, "restore-info");
            assertEquals("2/0", counts(info.activity, R.id.setting_restore_unit_lay));
            assertEquals("2/0", counts(info.activity, R.id.setting_restore_grp_lay));
            // 103's group code 9 matches no group and is refused, while Tea's NULL group is
            // accepted. That leaves 2 stored and 1 refused.
            assertEquals("the product of no group fails", "2/1", counts(info.activity, R.id.setting_restore_product_lay));
            // Customer 13, with the five-digit mobile, is refused; 11 and 12 are stored.
            assertEquals("the customer with a wrong mobile fails", "2/1", counts(info.activity, R.id.setting_restore_customer_lay));
            assertEquals("2/0", counts(info.activity, R.id.setting_restore_factor_lay));

            Map<Long, String> units = new HashMap<>();
            for (UnitModel u : sale.getUnitList(new FilterModel()).execute().body())
                units.put(u.getCode(), u.getName() + "/" + u.getDecimalCount());
            // Unit codes are kept. The Type 0 row gets DecimalCount 0 and the Type 2 row gets 8.
            assertEquals("Piece/0", units.get(1L));
            assertEquals("Kilogram/8", units.get(2L));
            List<ProductModel> products = sale.getProductList(new FilterModel()).execute().body();
            assertEquals(2, products.size());
            // The server order is not relied on, so Rice is found by its id "102", which is its
            // old Code.
            ProductModel rice = products.get(0).getId().equals("102") ? products.get(0) : products.get(1);
            assertEquals("Rice", rice.getName());
            assertEquals("Grains", rice.getNameGroup());
            assertEquals(2, rice.getUnitCode());
            assertEquals(45000L, (long) rice.getSalePrice());
            assertEquals("626102", rice.getBarcodes().get(0).getBarcode());
            ProductModel tea = products.get(0) == rice ? products.get(1) : products.get(0);
            // Tea had a NULL group and lands in Drinks, the group with the lowest code.
            assertEquals("a product of no group goes to the first group", "Drinks", tea.getNameGroup());
            Map<Long, CustomerModel> customers = new HashMap<>();
            for (CustomerModel c : general.getCustomerList(new CustomerReq()).execute().body())
                customers.put(c.getCode(), c);
            assertEquals("Sara", customers.get(11L).getName());
            // Milad's three-digit postal code is not kept; the postal code is null.
            assertEquals(null, customers.get(12L).getPostalCode());
            assertFalse(customers.containsKey(13L));
            // Only the two backup years are counted, so years already on the server don't affect
            // the count.
            int years = 0;
            for (YearModel y : general.getYearList(new FilterModel()).execute().body())
                if (y.getCode() == 1401 || y.getCode() == 1402)
                    years++;
            assertEquals(2, years);

            // each document went to its own year, the buy's line of no quantity left out
            SaleDocumentDetailModel buy = documents(sale).get(0);
            assertEquals(1402, StaticManagerCloud.loginInfoModel.getCurrentYear());
            assertEquals(90000, buy.getSumNetPrice());
            assertEquals(12, buy.getCustomerCode());
            assertEquals(2, (int) buy.getDocumentTypeCode());
            // Switches to 1401 to read the sale. Its net sum is 36000 - 1000 + 3150 + 90000 =
            // 128150.
            general.changeYear(new CodeModel(1401L)).execute();
            SaleDocumentDetailModel first = documents(sale).get(0);
            assertEquals(36000 - 1000 + 3150 + 90000, first.getSumNetPrice());
            assertEquals("1401/05/10", first.getFactorDatePersian());
            assertEquals(1, (int) first.getStoreCode());

            // Leaving the result screen and handing its result back finishes the progress screen.
            info.activity.onBackPressed();
            info.deliver();
            assertTrue(progress.activity.isFinishing());
        } finally {
            // Restores the login info and the year it started with, even when an assertion fails.
            StaticManagerCloud.loginInfoModel = login;
            general.changeYear(new CodeModel(login.getCurrentYear())).execute();
        }
    }

    /** A file of another key is refused; a backup of one group and unit whose year the server holds under another code stops at its documents. */
    @Test
    public void anImportThatCannotBeDoneSaysSo() throws Exception {
        App.loginBehindCheck();
        App.Child<SettingRestoreChooseActivity> choose = openChooser();
        // A backup encrypted under a different key is refused: after the dialog is accepted, the
        // chooser closes.
        pick(choose.activity, backup("0123456789abcdef", shop()));
        confirm();
        assertTrue(choose.activity.isFinishing());

        choose = openChooser();
        // One year, unit 3, group 5 and product 104 with no group or unit, plus a factor whose
        // line names product 101, which this backup does not hold.
        pick(choose.activity, backup(Bll.passwordFile, SCHEMA[0], SCHEMA[1], SCHEMA[2], SCHEMA[3], SCHEMA[4], SCHEMA[5], SCHEMA[6],
                "INSERT INTO HS_SalMali VALUES (1405)", "INSERT INTO Kala_Unit VALUES (3, 'Box', '', 0)",
                "INSERT INTO Kala_Grp VALUES (5, 'G5', 'Only')", "INSERT INTO Kala VALUES (104, 'Loose', NULL, NULL, NULL, NULL, 0, 0, 0, NULL)",
                "INSERT INTO factor VALUES (7, 7, 1405, 0, '1405/03/01', NULL, 1, NULL)",
                "INSERT INTO RizFactor VALUES (1, 7, 1405, 101, 1, 1, 5000, 0, 0, 0)"));
        Ui.tap(choose.activity.findViewById(R.id.restore_gheyas_choose_continue_btn));
        confirm();
        App.Child<SettingRestoreProgressActivity> progress = Ui.next(choose.activity, SettingRestoreProgressActivity.class);
        // The progress screen shows a failure dialog. Once it is accepted and the result handed
        // back, the chooser goes on to SettingResetFactory.
        Ui.layout(progress.activity, "restore-failed");
        confirm();
        progress.deliver();
        assertEquals(SettingResetFactory.class.getName(), Ui.started(choose.activity).getComponent().getClassName());
        // Takes the first product in the list, so the check relies on the loose product being
        // listed first.
        ProductModel loose = new ApiServiceFactory().saleApi().getProductList(new FilterModel()).execute().body().get(0);
        // With one group and one unit in the backup, the product with neither gets both: "Only/3".
        assertEquals("a product of no group or unit in the one group and unit", "Only/3", loose.getNameGroup() + "/" + loose.getUnitCode());
    }

    /**
     * Reads page 1 of the sale documents for the current year and requires exactly one.
     */
    private static List<SaleDocumentDetailModel> documents(ShopService sale) throws IOException {
        GetSaleFactorReqModel req = new GetSaleFactorReqModel();
        req.setPageNo(1);
        List<SaleDocumentDetailModel> docs = sale.getSaleFactorList(req).execute().body();
        assertEquals(1, docs.size());
        return docs;
    }
}
