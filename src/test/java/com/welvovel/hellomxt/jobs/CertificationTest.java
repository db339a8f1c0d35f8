/*
 * Drives the asset-certification screens through the signed-in app and the backend reached by
 * call(). A list opened from the user's page shows each item with its completion, amount and
 * solve/see markers. Tapping an item opens CertificationIncrementSaveActivity with a "type" extra,
 * where an option chip and a picture are chosen and submitted. After a save finishes, the test
 * checks that the list reloads and that the server record holds the chosen option and an uploaded
 * picture URL. A separate bank screen is checked for input filtering and its clear button.
 */
package com.welvovel.hellomxt.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.makeramen.roundedimageview.RoundedDrawable;
import com.welvovel.hellomxt.JobTest;
import com.welvovel.hellomxt.Main.Main.Activity.CertificationIncrementSaveActivity;
import com.welvovel.hellomxt.Main.Main.Activity.CertificationIncrementSaveBankActivity;
import com.welvovel.hellomxt.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CertificationTest extends JobTest {

    /** The save screen for one item, as the list opens it, once its info has come. */
    private static Activity save(String type) {
        // The save screen loads its item's info after it opens, so the screen is handed back only
        // once the title is filled; reading fields earlier would see an empty form.
        Activity save = open(new Intent(app(), CertificationIncrementSaveActivity.class).putExtra("type", type));
        waitUntil(() -> !text(save, R.id.certification_increment_save_title_text).isEmpty());
        return save;
    }

    private static void submit(Activity save) {
        // Recorded toasts are cleared first so lastToast() reports only what this submission
        // raised, not a toast left by an earlier step.
        ShadowToast.reset();
        tap(save.findViewById(R.id.certification_increment_save_bottom_next));
    }

    @Test
    public void anItemSavedWithItsPictureRaisesTheAmountAndCompletion() throws Exception {
        Activity list = myPage("13544440001", R.id.my_certification_increment_layout);
        // A new user starts at 0% with amount "0", the baseline that the later 33% and "20000" are
        // compared against.
        waitUntil(() -> text(list, R.id.certification_increment_progress_text).equals("已完成0%"));
        assertEquals("0", text(list, R.id.certification_increment_price));
        View vehicle = item(list.findViewById(R.id.certification_increment_recyclerView), 0);
        assertEquals("车辆信息", text(vehicle, R.id.item_item_certification_increment_name));
        assertEquals(View.VISIBLE, vehicle.findViewById(R.id.item_item_certification_increment_solve_text).getVisibility());
        vehicle.performClick();
        Activity save = next(list);
        assertEquals("vehicle", save.getIntent().getStringExtra("type"));
        waitUntil(() -> text(save, R.id.certification_increment_save_title_text).equals("更新车辆信息"));
        assertEquals("上传车辆信息截图", text(save, R.id.certification_increment_save_img_title_text));
        assertEquals(View.VISIBLE, save.findViewById(R.id.certification_increment_save_img_tip).getVisibility());
        RecyclerView options = save.findViewById(R.id.certification_increment_save_recyclerView);
        // The picked chip turns 0xFF8533; an unpicked chip shows 0xAEB5C2, as the second test
        // checks.
        item(options, 1).performClick();
        assertEquals(0xFF8533, chip(options, 1));

        save.findViewById(R.id.certification_increment_save_img_layout).performClick();
        // The picked image is 30 by 20, so reading a width of 30 back from the RoundedDrawable
        // proves the shown picture is the one just picked.
        picked(save, "car.png", 30, 20);
        ImageView shown = save.findViewById(R.id.certification_increment_save_img);
        waitUntil(() -> shown.getDrawable() instanceof RoundedDrawable);
        assertEquals(30, ((RoundedDrawable) shown.getDrawable()).getSourceBitmap().getWidth());
        submit(save);
        // A finished save screen means the upload and save went through; a refused submission
        // keeps the screen open, as the next test shows.
        waitUntil(save::isFinishing);

        // the refresh event reloads the list
        waitUntil(() -> text(list, R.id.certification_increment_progress_text).equals("已完成33%"));
        assertEquals(33, ((ProgressBar) list.findViewById(R.id.certification_increment_progress_bar)).getProgress());
        assertEquals("20000", text(list, R.id.certification_increment_price));
        View done = item(list.findViewById(R.id.certification_increment_recyclerView), 0);
        assertEquals(View.GONE, done.findViewById(R.id.item_item_certification_increment_solve_text).getVisibility());
        assertEquals(View.VISIBLE, done.findViewById(R.id.item_item_certification_increment_see_layout).getVisibility());
        // The stored record must hold the second option's text with choosed "1" and a URL under
        // the backend's files path named after the type, so the picture was uploaded rather than
        // linked.
        assertTrue(call("userasset/getUserAssetPicInfo/vehicle", null)
                .matches(".*\\{\"content\":\"按揭车\",\"choosed\":\"1\".*\"url\":\"" + backend.url() + "files/vehicle-.*"));
    }

    @Test
    public void anItemNeedsAPictureUnlessOneIsSavedAndAnUnknownOneIsRefused() throws Exception {
        signIn("13544440002", "0");
        Activity property = save("property");
        // Unlike the vehicle item, the property item shows no picture tip.
        assertEquals(View.GONE, property.findViewById(R.id.certification_increment_save_img_tip).getVisibility());
        submit(property);
        // With no picture picked and none stored, submitting is refused with a toast naming the
        // missing screenshot, and the screen stays open.
        assertEquals("请上传房产信息截图", lastToast());
        assertFalse(property.isFinishing());

        // A picture record with choosed "2" is stored on the server first, so the next save screen
        // starts from it: the second chip is highlighted and no new picture is required.
        call("userasset/updateUserAssetPicInfo", "{\"choosed\":\"2\",\"paramValue\":\"property\",\"url\":\"" + backend.url() + "img/placeholder.png\"}");
        Activity saved = save("property");
        RecyclerView options = saved.findViewById(R.id.certification_increment_save_recyclerView);
        assertEquals(0xAEB5C2, chip(options, 0));
        assertEquals(0xFF8533, chip(options, 1));
        item(options, 0).performClick();
        submit(saved);
        waitUntil(saved::isFinishing);
        // Picking the first chip and submitting overwrites the record with that option's text.
        assertTrue(call("userasset/getUserAssetPicInfo/property", null).contains("{\"content\":\"全款房\",\"choosed\":\"1\""));

        // A type the server does not know gets a toast and a hidden form instead of an empty one.
        Activity unknown = open(new Intent(app(), CertificationIncrementSaveActivity.class).putExtra("type", "yacht"));
        waitUntil(() -> "没有这项认证".equals(lastToast()));
        assertEquals(View.GONE, unknown.findViewById(R.id.certification_increment_save_layout).getVisibility());
    }

    @Test
    public void theBankCardFieldTakesNoSpacesAndClears() {
        Activity bank = open(new Intent(app(), CertificationIncrementSaveBankActivity.class));
        EditText number = bank.findViewById(R.id.certification_increment_save_bank_edit_num);
        View clear = bank.findViewById(R.id.certification_increment_save_bank_edit_num_del);
        // The space appended between the two digit groups is dropped, so the field holds only the
        // eight digits.
        number.getText().append("6222").append(" ").append("0202");
        assertEquals("62220202", number.getText().toString());
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", number.getText().toString());
        // Emptying the field hides the clear button with INVISIBLE rather than GONE, so it keeps
        // its space in the row.
        assertEquals(View.INVISIBLE, clear.getVisibility());
        bank.findViewById(R.id.icon_certification_increment_save_bank_back).performClick();
        assertTrue(bank.isFinishing());
    }
}
