/*
 * Robolectric tests for the app shell: the intro pager that leads into MainActivity, the privacy
 * dialog on first start, and the bottom tabs that drive MainActivity's ViewPager. Each test
 * launches an activity through the JobTestSupport helpers. It then checks what the screen shows,
 * which activity comes next and what is kept in shared preferences. The consent test relies on its
 * own order of steps. The dialog is answered before MainActivity is launched a second time, so the
 * final assertion that no dialog appears checks that the agreement was kept.
 */
package com.draremex.zl.model;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.RadioButton;
import android.widget.TextView;

import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.home.activity.TravelActivity;
import com.draremex.zl.model.user.activity.RegisterAgreementActivity;
import com.draremex.zl.util.SharedPreferencesUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J01 launch, J02 first-launch consent, J03 bottom tabs. */
public class ShellJobsTest extends JobTestSupport {

    /** J01: intro pages → "立即体验" → MainActivity with the home page filled from the server. */
    @Test
    public void launchGoesThroughIntroToFilledHome() {
        LoadingViewpageActivity intro = launch(LoadingViewpageActivity.class);
        ViewPager pages = intro.findViewById(R.id.banner);
        assertEquals(3, pages.getAdapter().getCount());
        // Index 2 is the last of the three pages; the use button is then looked up in the last
        // fragment the manager holds.
        pages.setCurrentItem(2);
        List<Fragment> fragments = intro.getSupportFragmentManager().getFragments();
        click(fragments.get(fragments.size() - 1).getView().findViewById(R.id.tv_viewpage_use));
        assertTrue(intro.isFinishing());

        MainActivity main = next(intro, MainActivity.class);
        // The tour name only appears once the server's data is bound, so the test waits for it
        // before reading all texts again.
        waitFor("home tours", () -> texts(main.getWindow().getDecorView()).contains("西安兵马俑三日游"));
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.contains("旅游资讯"));
        assertTrue(shown.contains("豪华大床房"));
        // The home page is index 0 of the pager.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.vp)).getCurrentItem());
    }

    /** J02: the privacy dialog shows on the first start, its links open the agreements, agreeing is kept. */
    @Test
    public void privacyConsentIsAskedOnceAndLinksOpenAgreements() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = launch(MainActivity.class);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        TextView message = dialog.findViewById(android.R.id.message);
        // The message text carries clickable spans; the test expects the second span to open the
        // news page and the first to open the agreement API page.
        ClickableSpan[] links = ((Spanned) message.getText()).getSpans(0, message.length(), ClickableSpan.class);
        links[1].onClick(message);
        Intent privacy = started(main, RegisterAgreementActivity.class);
        assertTrue(privacy.getStringExtra("URL").endsWith("/home/news/news_content?nid=275&lid=275&id=0"));
        links[0].onClick(message);
        // Read from the activity's record of started intents, this is expected to be the intent
        // from the first link.
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("URL").endsWith("/api/Hotel_App_Agreement"));

        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(dialog.isShowing());
        // A non-empty login_time in shared preferences is the stored sign of agreement that this
        // test checks.
        assertFalse(((String) SharedPreferencesUtils.get(main, "login_time", "")).isEmpty());

        // After the reset, getLatestDialog returns null unless the second launch shows a new
        // dialog.
        ShadowDialog.reset();
        launch(MainActivity.class);
        Dialog again = ShadowDialog.getLatestDialog();
        assertNull(again);
    }

    /** J02: refusing the agreement closes the app. */
    @Test
    public void refusingConsentCloses() {
        MainActivity main = launch(MainActivity.class);
        // BUTTON_NEGATIVE is the refusing choice of the consent dialog.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(main.isFinishing());
    }

    /** J03: the bottom tabs switch pages; a sub-app's bar returns to MainActivity's tab. */
    @Test
    public void bottomTabsSwitchPagesAndSubAppBarReturns() {
        MainActivity main = main();
        ViewPager pages = main.findViewById(R.id.vp);
        // Tabs map to pager indices in order: rbOne 0, rbTwo 1, rbThree 2, rbFive 4.
        click(main, R.id.rbTwo);
        assertEquals(1, pages.getCurrentItem());
        click(main, R.id.rbThree);
        assertEquals(2, pages.getCurrentItem());
        click(main, R.id.rbFive);
        assertEquals(4, pages.getCurrentItem());
        click(main, R.id.rbOne);
        assertEquals(0, pages.getCurrentItem());

        // The assertions below read the pager and radio button of the MainActivity from the start
        // of the test, so the sub-app's tab choice must reach that instance.
        TravelActivity travel = launch(TravelActivity.class);
        click(travel, R.id.rbFive);
        assertNotNull(next(travel, MainActivity.class));
        assertEquals(4, pages.getCurrentItem());
        assertTrue(((RadioButton) main.findViewById(R.id.rbFive)).isChecked());
    }
}
