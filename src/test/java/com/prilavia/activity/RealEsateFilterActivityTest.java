/*
 * Tests the real estate filter screen against a per-test NewsServer. pick drives one field's
 * picker dialog: it scrolls through the picker's list until the row with the label is laid out,
 * taps that row and closes the dialog. The first test opens the filter from Home's real estate
 * screen and sets every field. It then hands the filter's result back to Home by hand and checks
 * the for-sale and for-rent lists Home shows. The second test checks that a filter matching
 * nothing keeps the filter open and toasts the server's message.
 */
package com.prilavia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilavia.AppDriver;
import com.prilavia.R;
import com.prilavia.fragment.RealEstateListFragmentTest;
import com.prilavia.server.NewsServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RealEsateFilterActivityTest {
    NewsServer server;

    @Before
    public void setUp() throws Exception {
        server = AppDriver.startServer(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens a field's picker, scrolls to the label, taps it and closes the picker. */
    static void pick(Activity filter, int field, String label) {
        filter.findViewById(field).performClick();
        // Idling the main looper lets the click finish showing its dialog before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView list = dialog.findViewById(R.id.mRecyclerView);
        // RecyclerView only creates holders for rows inside its bounds. Each position is therefore
        // scrolled to, then measured and laid out at the current size, before
        // findViewHolderForAdapterPosition. Without that layout pass, a row not yet shown gives
        // null and the lookup fails.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            TextView row = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.countryname);
            if (row.getText().toString().equals(label)) {
                row.performClick();
                // The row tap is what fills the field; cancel only closes the picker, as the later
                // max price check shows the tapped value kept.
                dialog.findViewById(R.id.cancel).performClick();
                return;
            }
        }
        // Reaching the end of the list without a match fails the test and names the missing label.
        throw new AssertionError("no choice " + label);
    }

    @Test
    public void realEstateScreenShowsOnlyTheFilteredHomes() throws Exception {
        HomeActivity home = AppDriver.launch(HomeActivity.class);
        RealEstateListFragmentTest.openScreen(home, R.string.Real_Estate);
        home.findViewById(R.id.tvFilter).performClick();
        Activity filter = AppDriver.follow(home);

        pick(filter, R.id.etMinPrice, "150,000");
        pick(filter, R.id.etMaxPrice, "350,000");
        // Picking max price a second time must replace the first choice, so the field reads "1
        // Million", not "350,000".
        pick(filter, R.id.etMaxPrice, "1 Million");
        pick(filter, R.id.etAnyBeds, "Studio");
        pick(filter, R.id.etAnyBaths, "1 Bed");
        ((EditText) filter.findViewById(R.id.etEnterLocation)).setText("st. croix");
        assertEquals("1 Million", ((EditText) filter.findViewById(R.id.etMaxPrice)).getText().toString());
        filter.findViewById(R.id.tvSeeAvailableHomes).performClick();
        AppDriver.settle();

        assertTrue(filter.isFinishing());
        // Robolectric does not pass a finished activity's result back to its caller, so the
        // filter's result code and intent are handed to Home through receiveResult.
        shadowOf(home).receiveResult(filter.getIntent(), shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        AppDriver.settle();
        List<String> sales = RealEstateListFragmentTest.texts(home, R.id.mRecyclerViewForSale);
        assertTrue(sales.toString(), sales.contains("Studio cottage a short walk from the waterfront."));
        // These filters leave exactly three homes for sale, one of them the studio cottage, and no
        // homes for rent.
        assertEquals(3, sales.size());
        assertTrue(RealEstateListFragmentTest.texts(home, R.id.mRecyclerViewForRent).isEmpty());
    }

    @Test
    public void aFilterMatchingNothingShowsTheServersMessageAndStays() throws Exception {
        Activity filter = AppDriver.launch(RealEsateFilterActivity.class);
        pick(filter, R.id.etAnyBeds, "5+ Beds");
        filter.findViewById(R.id.tvSeeAvailableHomes).performClick();
        AppDriver.settle();

        assertEquals("No homes match your filter.", ShadowToast.getTextOfLatestToast());
        // On an empty match the filter stays open, so the user can change the choices.
        assertFalse(filter.isFinishing());
    }
}
