/*
 * Robolectric tests for two viewer screens: a full-screen photo pager fed by intent extras, and a
 * web page screen that loads a given URL under a fixed title. Each test launches its activity with
 * an intent and checks the resulting views.
 */
package com.draremex.zl.model;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.draremex.basecommon.widght.photoview.PhotoView;
import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J62 photos full-screen, J63 a web page. */
public class ViewerJobsTest extends JobTestSupport {

    /** J62: three pictures, opened at the second: a pager of photo views showing the second. */
    @Test
    public void photosOpenAtTheGivenPicture() {
        // POSITION 1 with three URLs means the pager should open on the second picture.
        Intent intent = new Intent().putExtra(PhotoImageActivity.POSITION, 1).putStringArrayListExtra(PhotoImageActivity.IMGS,
                new ArrayList<>(Arrays.asList("https://img.example/1.jpg", "https://img.example/2.jpg", "https://img.example/3.jpg")));
        PhotoImageActivity photos = launch(PhotoImageActivity.class, intent);
        // Idling the main looper for 50 ms lets posted work, such as moving to the start page, run
        // before the pager is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        ViewPager pager = photos.findViewById(R.id.vp);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertTrue(pager.findViewById(R.id.photoview) instanceof PhotoView);
    }

    /** J63: the page of web_url under the title 详情; the bar's back closes it. */
    @Test
    public void webPageLoadsTheUrl() {
        WebViewActivity page = launch(WebViewActivity.class, new Intent().putExtra(WebViewActivity.WEBURL, "https://www.hotel-app.example/news/1"));
        assertEquals("详情", text(page, R.id.title));
        WebView web = page.findViewById(R.id.web);
        // The shadow records the last URL passed to loadUrl.
        assertEquals("https://www.hotel-app.example/news/1", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
        // ll_left is the title bar's back control.
        click(page, R.id.ll_left);
        assertTrue(page.isFinishing());
    }
}
