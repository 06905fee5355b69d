/*
 * Opens the owner's description from the settings menu, edits the shop name, address and postal
 * code, and checks the description then shows the saved values. A five-digit postal code must be
 * refused with an error on its layout, and the edit screen must stay open. Ten digits are
 * accepted. After edit.deliver(), the edit screen's result code must be RESULT_OK, and the
 * description is awaited until it shows the new name along with the new postal code and address.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.gheyas.cloud.R;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import support.App;
import view.setting.SettingMainActivity;
import view.setting.SettingOwnerDescription;
import view.setting.SettingOwnerDetailEdit;

/** The owner's details: shown, edited (a short postal code is refused first), and shown again from the server. */
@RunWith(RobolectricTestRunner.class)
public class OwnerDetailsTest {

    @Test
    public void editedDetailsAreShownAfterSaving() {
        App.loginBehindCheck();
        Ui.picasso();
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        Ui.tap(main, main.getString(R.string.owner_description));
        SettingOwnerDescription description = Ui.next(main, SettingOwnerDescription.class).activity;
        TextView shown = description.findViewById(R.id.activity_setting_owner_description_store_name_txt);
        // The store name is filled in once the server answers, so the test waits for non-empty
        // text.
        App.waitUntil(() -> shown.getText().length() > 0);

        Ui.tap(description.findViewById(R.id.activity_setting_owner_description_edit_img));
        App.Child<SettingOwnerDetailEdit> edit = Ui.next(description, SettingOwnerDetailEdit.class);
        EditText name = edit.activity.findViewById(R.id.activity_setting_owner_detail_shop_name_edt);
        EditText postal = edit.activity.findViewById(R.id.activity_setting_owner_detail_postal_code_edt);
        EditText address = edit.activity.findViewById(R.id.activity_setting_owner_detail_address_edt);
        // The edit screen is prefilled with the same name the description shows.
        App.waitUntil(() -> shown.getText().toString().contentEquals(name.getText()));

        // The name is unique per run, from nanoTime modulo 100,000. This makes the later wait
        // distinguishable from an earlier value.
        String newName = "فروشگاه " + System.nanoTime() % 100000;
        name.setText(newName);
        address.setText("تهران، خیابان یکم");
        // Five digits are too short; a refusal sets the layout's error and keeps the screen open.
        postal.setText("12345");
        Ui.tap(edit.activity.findViewById(R.id.activity_setting_owner_detail_save_txt));
        TextInputLayout postalLayout = edit.activity.findViewById(R.id.activity_setting_owner_detail_postal_code_lay);
        assertNotNull("a short postal code is refused", postalLayout.getError());
        assertFalse(edit.activity.isFinishing());

        // Only the postal code changes; the new name and address typed above are still in their
        // fields.
        postal.setText("1234567890");
        Ui.tap(edit.activity.findViewById(R.id.activity_setting_owner_detail_save_txt));
        Ui.layout(edit.activity, "owner-edit");
        edit.deliver();
        assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(edit.activity).getResultCode());
        // The description refreshes asynchronously, so the test waits for the new name before
        // reading the other fields.
        App.waitUntil(() -> newName.contentEquals(shown.getText()));
        assertEquals("1234567890", ((TextView) description.findViewById(R.id.activity_setting_owner_description_postal_code_txt)).getText().toString());
        assertEquals("تهران، خیابان یکم", ((TextView) description.findViewById(R.id.activity_setting_owner_description_address_txt)).getText().toString());
        Ui.layout(description, "owner");
    }
}
