/*
 * Creates two document types through the settings screen and reads them back from the sale API. A
 * save with no parent type and no stock account must show field errors and keep the screen open.
 * After the parent, accounts, a detail account and a base type are picked, the saved codes are
 * compared. The second type is a pre-invoice based on the first: picking its parent turns the
 * inventory switch off and leaves the submit switch editable. With submit off, the fixed-price
 * account row is hidden. Names end in the clock modulo 100000, so stored can find each run's rows
 * by name.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.gheyas.cloud.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import app.service.ApiServiceFactory;
import models.ItemModel;
import models.shop.DocumentTypeListReqModel;
import models.shop.DocumentTypeModel;
import support.App;
import view.setting.SettingDocumentsTypeActivity;
import view.setting.SettingGeneralActivity;
import view.setting.SettingMainActivity;

/** Document types with their accounting links, from the general settings: a sale type and a pre-invoice type. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DocumentTypesTest {

    /**
     * Each call opens a new general settings screen and a new document type screen from the given
     * hub.
     */
    private static SettingDocumentsTypeActivity open(SettingMainActivity main) {
        Ui.tap(main, main.getString(R.string.general_setting));
        SettingGeneralActivity general = Ui.next(main, SettingGeneralActivity.class).activity;
        Ui.tap(general, general.getString(R.string.setting_document_types));
        return Ui.next(general, SettingDocumentsTypeActivity.class).activity;
    }

    /** Taps the picker field and the row that shows the text in the list it opens. */
    private static void pick(SettingDocumentsTypeActivity screen, int field, String row) {
        // The row is chosen by its text in the dialog that the field opens.
        Ui.tap(screen.findViewById(field));
        Ui.tap(Ui.dialog(screen), row);
        App.waitUntil(() -> true);
    }

    /**
     * Two levels up from the edit text, which is the TextInputLayout that the callers cast it to;
     * in the Material layout the edit text sits in a frame inside that layout.
     */
    private static View layoutOf(SettingDocumentsTypeActivity screen, int field) {
        return (View) screen.findViewById(field).getParent().getParent();
    }

    private static DocumentTypeModel stored(String name) throws IOException {
        // Scans the lite list for the first item whose name equals the given one, then fetches the
        // full model by that item's code. Returns null if no name matches.
        for (ItemModel item : new ApiServiceFactory().saleApi().getDocumentTypeLiteList(new DocumentTypeListReqModel(1)).execute().body())
            if (name.equals(item.getName())) {
                ItemModel code = new ItemModel();
                code.setCode(item.getCode());
                return new ApiServiceFactory().saleApi().getDocumentType(code).execute().body();
            }
        return null;
    }

    @Test
    public void documentTypesAreSavedWithTheirAccounts() throws IOException {
        App.loginBehindCheck();
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        SettingDocumentsTypeActivity screen = open(main);
        String sale = "فروش عمده " + System.nanoTime() % 100000;
        ((EditText) screen.findViewById(R.id.setting_document_type_name_edt)).setText(sale);

        // without a parent type and a stock account nothing is sent
        Ui.tap(screen.findViewById(R.id.setting_document_type_save_txt));
        // Both errors appear on their enclosing layouts, and the screen stays open.
        assertNotNull(((TextInputLayout) layoutOf(screen, R.id.setting_document_type_parent_edt)).getError());
        assertNotNull(((TextInputLayout) layoutOf(screen, R.id.setting_document_type_moain_inventory_edt)).getError());
        assertFalse(screen.isFinishing());

        pick(screen, R.id.setting_document_type_parent_edt, "فاکتور فروش");
        // Picking this parent makes the fixed-price account row visible.
        assertEquals(View.VISIBLE, layoutOf(screen, R.id.setting_document_type_moain_fixed_price_edt).getVisibility());
        SwitchMaterial submit = screen.findViewById(R.id.setting_document_type_register_document_ability_sw);
        assertTrue("a sale type always makes its accounting document", submit.isChecked() && !submit.isEnabled());
        ((SwitchMaterial) screen.findViewById(R.id.setting_document_type_effective_inventory_sw)).setChecked(true);
        pick(screen, R.id.setting_document_type_moain_inventory_edt, "موجودی کالا");
        pick(screen, R.id.setting_document_type_correspondent_edt, "حساب‌های دریافتنی");
        // The detail account stays disabled until its account has been picked.
        assertFalse(layoutOf(screen, R.id.setting_document_type_dl_fixed_price_edt).isEnabled());
        pick(screen, R.id.setting_document_type_moain_fixed_price_edt, "هزینه‌های عمومی");
        assertTrue("a picked account opens its detail account", layoutOf(screen, R.id.setting_document_type_dl_fixed_price_edt).isEnabled());
        pick(screen, R.id.setting_document_type_dl_fixed_price_edt, "واحد فروش");
        assertEquals("واحد فروش", ((EditText) screen.findViewById(R.id.setting_document_type_dl_fixed_price_edt)).getText().toString());
        pick(screen, R.id.setting_document_type_base_document_type_edt, "فاکتور فروش");
        ((EditText) screen.findViewById(R.id.setting_document_type_summery_edt)).setText("فروش به همکاران");
        Ui.layout(screen, "document-type");
        Ui.tap(screen.findViewById(R.id.setting_document_type_save_txt));
        App.waitUntil(screen::isFinishing);
        assertEquals(screen.getString(R.string.success_save), ShadowToast.getTextOfLatestToast());

        DocumentTypeModel saved = stored(sale);
        assertNotNull(saved);
        // The expected codes belong to the rows picked by text above, as the server stores them.
        assertEquals(1, saved.getParentCode());
        assertEquals(Long.valueOf(1401), saved.getStockMoainCode());
        assertEquals(1301, saved.getCustomerMoainCode());
        assertEquals(Long.valueOf(8101), saved.getFinalPriceMoainCode());
        assertEquals(Long.valueOf(2), saved.getFinalPriceTafsilCode());
        assertEquals(1, saved.getBaseDocumentTypeCode());
        // Both flags must be stored true: inventory was switched on and submit was forced on.
        assertTrue(saved.isEffectInventory() && saved.isCanSubmitDocument());

        // a pre-invoice type: no stock change by default, and its accounting document is optional
        SettingDocumentsTypeActivity second = open(main);
        String pre = "پیش فاکتور همکار " + System.nanoTime() % 100000;
        ((EditText) second.findViewById(R.id.setting_document_type_name_edt)).setText(pre);
        ((SwitchMaterial) second.findViewById(R.id.setting_document_type_effective_inventory_sw)).setChecked(true);
        pick(second, R.id.setting_document_type_parent_edt, "پیش فاکتور");
        assertFalse(((SwitchMaterial) second.findViewById(R.id.setting_document_type_effective_inventory_sw)).isChecked());
        SwitchMaterial submit2 = second.findViewById(R.id.setting_document_type_register_document_ability_sw);
        assertTrue(submit2.isEnabled());
        submit2.setChecked(false);
        // Turning submit off hides the fixed-price account row.
        assertEquals(View.GONE, layoutOf(second, R.id.setting_document_type_moain_fixed_price_edt).getVisibility());
        pick(second, R.id.setting_document_type_moain_inventory_edt, "موجودی کالا");
        // The base type is picked by the first type's name, so its stored code must equal that
        // type's code.
        pick(second, R.id.setting_document_type_base_document_type_edt, sale);
        Ui.tap(second.findViewById(R.id.setting_document_type_save_txt));
        App.waitUntil(second::isFinishing);
        DocumentTypeModel preType = stored(pre);
        assertEquals(5, preType.getParentCode());
        assertFalse(preType.isCanSubmitDocument() || preType.isEffectInventory());
        assertTrue("a pre-invoice is a sale document", preType.isSaleDocument());
        assertEquals(saved.getCode(), preType.getBaseDocumentTypeCode());
    }
}
