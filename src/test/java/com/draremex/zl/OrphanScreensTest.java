/*
 * Opens screens that no flow in the app reaches and checks that each comes up, with one small
 * check per screen. The checks are a view being present, a link span leading on to the next
 * screen, a share screen that finishes itself, and two fragments hosted in a bare
 * FragmentActivity.
 */
package com.draremex.zl;

import android.support.v4.app.FragmentActivity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.draremex.zl.baseadapter.Blank2Fragment;
import com.draremex.zl.model.category.fragment.CategoryOtherFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Screens declared in the manifest that nothing in the app starts: each opens without error. */
public class OrphanScreensTest extends JobTestSupport {

    @Test
    public void declaredScreensOpen() {
        TestActivity test = launch(TestActivity.class);
        assertNotNull(test.findViewById(R.id.fl_change));

        TestActivity2 test2 = launch(TestActivity2.class);
        // The link is a clickable span inside the text. Calling the first span's onClick mimics a
        // tap on it, which performClick on the whole view would not reach.
        TextView tools = test2.findViewById(R.id.tv_tools);
        ((Spanned) tools.getText()).getSpans(0, tools.length(), ClickableSpan.class)[0].onClick(tools);
        assertNotNull(next(test2, TestActivity3.class));

        assertTrue(launch(WBShareActivity.class).isFinishing());

        FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow runs the transaction at once, so both fragment views exist for the lookup
        // below.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, Blank2Fragment.newInstance())
                .add(android.R.id.content, CategoryOtherFragment.newInstance("其他"))
                .commitNow();
        assertEquals("其他", text(host, R.id.tv));
    }
}
