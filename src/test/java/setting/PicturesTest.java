/*
 * Sets and deletes pictures through the app's chooser. The user's picture and signature live on
 * the change-password screen; the owner's logo and stamp live on the owner edit screen. choose
 * drives the chooser dialog, writes a solid-colour PNG and returns it as the picker's result.
 * confirm accepts the latest showing AlertDialog. me reads the logged-in user from the server.
 * openMine goes from the menu through the profile to the change-password screen. Each step is
 * checked on screen first, then on the server through the user's isHasPicThumb and isHasSign flags
 * or the company's getFileImage and getStamp64.
 */
package setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.gheyas.cloud.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.service.ApiServiceFactory;
import constants.StaticManagerCloud;
import models.ItemModel;
import models.accounting.LUsersModel;
import models.general.CompanyInfoModel;
import support.App;
import view.setting.SettingChangePasswordActivity;
import view.setting.SettingMainActivity;
import view.setting.SettingOwnerDescription;
import view.setting.SettingOwnerDetailEdit;
import view.setting.SettingUserDetailActivity;

/** Pictures through the app's picture chooser: my picture and signature, the owner's logo and stamp. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PicturesTest {

    /** Taps the view, picks "choose picture" in the chooser's dialog and hands back a PNG, as Android's picker would. */
    private static void choose(Activity screen, int view, int color) throws IOException {
        // The tapped view opens the chooser dialog. Its first list item, position 0, is the one
        // clicked.
        Ui.tap(screen.findViewById(view));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 0, 0);
        // The intent is taken from getNextStartedActivityForResult so that receiveResult can match
        // it to the request code the screen used.
        Intent picker = shadowOf(screen).getNextStartedActivityForResult().intent;
        File png = File.createTempFile("picture", ".png");
        // The picture is a 60 by 40 bitmap of one colour. Each call gets its own colour, so the
        // images differ. PNG is lossless, so the quality value 100 does not change the output.
        Bitmap bitmap = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The result carries a file: URI to the PNG, as a picker returning a chosen image would.
        shadowOf(screen).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        App.waitUntil(() -> true);
    }

    /**
     * Waits for a showing AlertDialog, then clicks its positive button.
     */
    private static void confirm() {
        App.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /**
     * Looks up the logged-in user by the user code in the current login info, so the flags reflect
     * the server, not the screen.
     */
    private static LUsersModel me() throws IOException {
        ItemModel code = new ItemModel();
        code.setCode(Long.valueOf(StaticManagerCloud.loginInfoModel.getUserCode()));
        return new ApiServiceFactory().generalApi().getUser(code).execute().body();
    }

    /**
     * Each call starts again from the main menu, so a second call opens a fresh screen that loads
     * its pictures from the server.
     */
    private static SettingChangePasswordActivity openMine(SettingMainActivity main) {
        Ui.tap(main, main.getString(R.string.user_detail));
        SettingUserDetailActivity detail = Ui.next(main, SettingUserDetailActivity.class).activity;
        Ui.tap(detail.findViewById(R.id.img_edit));
        SettingChangePasswordActivity change = Ui.next(detail, SettingChangePasswordActivity.class).activity;
        App.waitUntil(() -> true);
        return change;
    }

    @Test
    public void myPictureAndSignatureAreSetAndDeleted() throws IOException {
        App.loginBehindCheck();
        Ui.picasso();
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        SettingChangePasswordActivity change = openMine(main);

        // The chosen picture is previewed in user_picture_lin before anything is saved.
        choose(change, R.id.add_profile_picture_lin, Color.BLUE);
        assertTrue(change.findViewById(R.id.user_picture_lin).isShown());
        // Saving uploads the picture. The delete icon appearing and the success toast show the
        // upload finished.
        Ui.tap(change.findViewById(R.id.activity_setting_add_profile_picture_save_txt));
        App.waitUntil(() -> change.findViewById(R.id.activity_setting_delete_user_picture_img).isShown());
        assertEquals(change.getString(R.string.user_profile_picture_changed_successfully), ShadowToast.getTextOfLatestToast());
        choose(change, R.id.activity_setting_add_signature_picture_lin, Color.BLACK);
        Ui.tap(change.findViewById(R.id.activity_setting_add_signature_save_txt));
        App.waitUntil(() -> change.findViewById(R.id.activity_setting_delete_signature_img).isShown());
        // Both flags are read from the server. me() is called twice, so this makes two requests.
        assertTrue(me().isHasPicThumb() && me().isHasSign());
        Ui.layout(change, "pictures");

        // Deleting asks for confirmation. The add view reappears once the picture is gone, and the
        // server flag turns false.
        Ui.tap(change.findViewById(R.id.activity_setting_delete_user_picture_img));
        confirm();
        App.waitUntil(() -> change.findViewById(R.id.add_profile_picture_lin).isShown());
        assertFalse(me().isHasPicThumb());

        // shown again: the signature is kept, the picture can be added
        SettingChangePasswordActivity again = openMine(main);
        // The signature's delete icon shows on the fresh screen, so the signature survived the
        // picture's deletion.
        App.waitUntil(() -> again.findViewById(R.id.activity_setting_delete_signature_img).isShown());
        assertTrue(again.findViewById(R.id.add_profile_picture_lin).isShown());
    }

    @Test
    public void ownersLogoAndStampAreSetAndTheStampDeleted() throws IOException {
        App.loginBehindCheck();
        Ui.picasso();
        SettingMainActivity main = Robolectric.buildActivity(SettingMainActivity.class).setup().get();
        Ui.tap(main, main.getString(R.string.owner_description));
        SettingOwnerDescription description = Ui.next(main, SettingOwnerDescription.class).activity;
        App.waitUntil(() -> true);
        // The no-stamp title must show at the start, so the test needs a company with no stamp on
        // the server.
        assertTrue(description.findViewById(R.id.activity_setting_owner_description_no_stamp_title).isShown());

        Ui.tap(description.findViewById(R.id.activity_setting_owner_description_edit_img));
        App.Child<SettingOwnerDetailEdit> edit = Ui.next(description, SettingOwnerDetailEdit.class);
        App.waitUntil(() -> true);
        // Two pictures are chosen before a single save: one through the owner image view and one
        // through the add-logo view.
        choose(edit.activity, R.id.activity_setting_owner_detail_owner_img, Color.RED);
        choose(edit.activity, R.id.activity_setting_owner_detail_add_logo_lin, Color.GREEN);
        assertTrue(edit.activity.findViewById(R.id.activity_setting_owner_detail_logo_lin).isShown());
        // The result is handed back to the description screen, which hides its no-stamp title once
        // it shows the saved stamp.
        Ui.tap(edit.activity.findViewById(R.id.activity_setting_owner_detail_save_txt));
        edit.deliver();
        App.waitUntil(() -> !description.findViewById(R.id.activity_setting_owner_description_no_stamp_title).isShown());
        CompanyInfoModel company = new ApiServiceFactory().generalApi().getCompanyInfo().execute().body();
        // Both company pictures are stored on the server after the save.
        assertNotNull(company.getFileImage());
        assertNotNull(company.getStamp64());
        Ui.layout(description, "owner-pictures");

        Ui.tap(description.findViewById(R.id.activity_setting_owner_description_edit_img));
        SettingOwnerDetailEdit second = Ui.next(description, SettingOwnerDetailEdit.class).activity;
        // Deleting through this view clears getStamp64 and brings back add_logo_lin, while
        // getFileImage stays set. The code ties add_logo_lin to the stamp.
        View delete = second.findViewById(R.id.activity_setting_owner_detail_delete_stamp_img);
        App.waitUntil(delete::isShown);
        Ui.tap(delete);
        confirm();
        App.waitUntil(() -> second.findViewById(R.id.activity_setting_owner_detail_add_logo_lin).isShown());
        company = new ApiServiceFactory().generalApi().getCompanyInfo().execute().body();
        assertNull("the stamp is deleted", company.getStamp64());
        assertNotNull("the logo stays", company.getFileImage());
        // Deleting the stamp leaves isReal still true.
        assertTrue("and so does the person type", company.isReal());
    }
}
