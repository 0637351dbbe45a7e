/*
 * Drives the app through Robolectric. start builds MainActivity and idles the main looper so both
 * pager fragments exist. The helpers find a page by its pager tag, type into it, read it and click
 * it. opened checks which activity the last click started and builds it from that intent. The
 * tests type figures, click calc and compare each result view with ": Rs " plus the expected
 * figure, then check the wake lock, the toasts for empty fields, the web pages, offline handling
 * and the exit dialog.
 */
package com.gallavan.tnebbillcalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

/** The app from its start: MainActivity, its two pages and the pages they open. */
@RunWith(RobolectricTestRunner.class)
public class BillCalculatorTest {
    MainActivity main;
    /**
     * Holds the controller last built by opened, so assertWakeLockHeldOnlyWhileShown acts on that
     * page; it is null until opened runs.
     */
    ActivityController<?> shown;

    @Before
    public void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling lets the pager's pending fragment transactions run, so page() can find both
        // fragments.
        shadowOf(Looper.getMainLooper()).idle();
    }

    Fragment page(int position) {
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    void type(Fragment page, int id, String text) {
        ((TextView) page.getView().findViewById(id)).setText(text);
    }

    String text(Fragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    void click(Fragment page, int id) {
        page.getView().findViewById(id).performClick();
    }

    /** The activity that the last click started, created from its intent. */
    <T extends Activity> T opened(Class<T> page) {
        // Each call takes one intent off the queue of started activities. If nothing was started,
        // it returns null and the next line fails.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(page.getName(), started.getComponent().getClassName());
        // Building from the started intent hands its extras, such as unitvalue, to the result
        // page.
        ActivityController<T> controller = Robolectric.buildActivity(page, started).setup();
        shown = controller;
        return controller.get();
    }

    /** The result page keeps the screen on only while it is shown. */
    void assertWakeLockHeldOnlyWhileShown() {
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
        shown.pause();
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        shown.resume();
        assertTrue(ShadowPowerManager.getLatestWakeLock().isHeld());
    }

    /** Each view of the result page shows ": Rs " and its figure. */
    static void assertShown(Activity page, int[] ids, String[] figures) {
        // ids and figures are paired by index. figures may be longer: in the commercial rows,
        // index 5 holds kw and is never compared.
        for (int k = 0; k < ids.length; k++) {
            assertEquals(": Rs " + figures[k], ((TextView) page.findViewById(ids[k])).getText().toString());
        }
    }

    @Test
    public void startShowsDomesticAndCommercialPages() {
        ViewPager pager = (ViewPager) main.findViewById(R.id.pager);
        assertEquals("Domestic", pager.getAdapter().getPageTitle(0));
        assertEquals("Commercial", pager.getAdapter().getPageTitle(1));
        assertTrue(page(0) instanceof DomesticFragment);
        assertTrue(page(1) instanceof CommericalFragment);
    }

    @Test
    public void domesticBillBySlab() {
        // Each row holds the units, then the expected unitenter, consum, fixedchg and charges. For
        // example, 300 units gives 700.00 plus a fixed 30, which makes 730.00.
        String[][] slabs = {
            {"100", "100.00", "20", "120.00"},
            {"200", "300.00", "20", "320.00"},
            {"300", "700.00", "30", "730.00"},
            {"501", "2086.00", "50", "2136.00"},
        };
        for (String[] slab : slabs) {
            type(page(0), R.id.units, slab[0]);
            click(page(0), R.id.calc);
            // The field is read after the click, so this checks that the form cleared itself after
            // starting the result page.
            assertEquals("", text(page(0), R.id.units));
            assertShown(opened(calculatepage.class),
                    new int[] {R.id.unitenter, R.id.consum, R.id.fixedchg, R.id.charges}, slab);
        }
        // Only the page opened last is checked, because shown keeps just the last controller.
        assertWakeLockHeldOnlyWhileShown();
    }

    @Test
    public void domesticEmptyUnitsToast() {
        click(page(0), R.id.calc);
        assertEquals("Enter the Units ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void commercialBillBothBranchesAndFormCleared() {
        // Rows hold units, consum, fixedchg, etax and charges, with kw last. For example, 500.00 +
        // 280.00 + 25.00 = 805.00. Here fixedchg is 140 per kw, and etax is 5% of consum (25.00 of
        // 500.00, 80.50 of 1610.00).
        String[][] bills = {
            {"100", "500.00", "280.00", "25.00", "805.00", "2"},
            {"200", "1610.00", "140.00", "80.50", "1830.50", "1"},
        };
        for (String[] bill : bills) {
            type(page(1), R.id.units, bill[0]);
            type(page(1), R.id.kw, bill[5]);
            click(page(1), R.id.calc);
            assertEquals("", text(page(1), R.id.units));
            assertEquals("", text(page(1), R.id.kw));
            assertShown(opened(Commericalcalculatepage.class),
                    new int[] {R.id.unitenter, R.id.consum, R.id.fixedchg, R.id.etax, R.id.charges}, bill);
        }
        assertWakeLockHeldOnlyWhileShown();
    }

    @Test
    public void commercialEmptyFieldToasts() {
        // Units are checked first: with both fields empty, the units toast shows, and kw is
        // checked only once units has text.
        click(page(1), R.id.calc);
        assertEquals("Enter the Units ", ShadowToast.getTextOfLatestToast());
        type(page(1), R.id.units, "100");
        click(page(1), R.id.calc);
        assertEquals("Enter the kw ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void validChecksUnitsOnly() {
        CommericalFragment form = (CommericalFragment) page(1);
        // valid uses its own wording, "Enter Unit ", and passes while kw is still empty.
        assertFalse(form.valid());
        assertEquals("Enter Unit ", ShadowToast.getTextOfLatestToast());
        type(form, R.id.units, "100");
        assertTrue(form.valid());
    }

    @Test
    public void onlinePaymentAndEbNearbyOpenTheirPages() {
        click(page(1), R.id.online);
        Onlinepayment pay = opened(Onlinepayment.class);
        // web is package-visible, so the test can read the address that onCreate loaded.
        assertEquals("https://www.tnebnet.org/awp/login", shadowOf(pay.web).getLastLoadedUrl());
        click(page(1), R.id.ebnearby);
        Ebnearby near = opened(Ebnearby.class);
        assertEquals("https://www.google.com/maps/search/EB+office+near+me", shadowOf(near.web).getLastLoadedUrl());
    }

    @Test
    public void offlineButtonsToastInstead() {
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes ConnectionDetector report offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        for (int button : new int[] {R.id.online, R.id.ebnearby}) {
            // Clearing toasts each round makes sure the toast seen came from this button's click.
            ShadowToast.reset();
            click(page(1), button);
            assertEquals("No Internet Enable Wifi or data connection", ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void exitAsksAndNoStays() {
        type(page(1), R.id.units, "100");
        type(page(1), R.id.kw, "2");
        click(page(1), R.id.calc);
        Commericalcalculatepage result = opened(Commericalcalculatepage.class);
        result.findViewById(R.id.exit).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("you wanna close the EBCalculator?", shadowOf(dialog).getMessage().toString());
        // The negative button dismisses the dialog but leaves the result page running; idling lets
        // the dismissal run.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(result.isFinishing());
    }
}
