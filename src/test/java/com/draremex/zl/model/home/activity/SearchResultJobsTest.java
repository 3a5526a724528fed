/*
 * Checks that the search results screen sends its query to /api/Searchinfo and closes its loading
 * dialog once the reply arrives. An interceptor on the shared OkGo client records each outgoing
 * URL. The test launches the screen twice and compares the recorded paths and the search_name
 * query values. The first launch uses only a name and expects the "tour-" prefix. The second
 * launch adds SEARCH_TYPE 1 and expects "visa-".
 */
package com.draremex.zl.model.home.activity;

import android.app.Dialog;
import android.content.Intent;

import com.draremex.zl.JobTestSupport;
import com.lzy.okgo.OkGo;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;

/** J64 the search results screen: it asks /api/Searchinfo for "tour-" or "visa-" + the name and stops loading. */
public class SearchResultJobsTest extends JobTestSupport {

    @Test
    public void searchResultAsksForToursOrVisas() {
        List<HttpUrl> sent = new ArrayList<>();
        // Rebuilds the global OkGo client with an interceptor that records each request URL and
        // then lets the call go through unchanged. The list grows with every request made from
        // here on, so the later index checks depend on each launch sending exactly one request.
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            sent.add(chain.request().url());
            return chain.proceed(chain.request());
        }).build());

        launch(SearchResultActivity.class, new Intent().putExtra(SearchResultActivity.SEARCH_NAME, "西安"));
        Dialog loading = ShadowDialog.getLatestDialog();
        // Waiting on both conditions makes sure the answer was handled and not just sent; the
        // dialog is captured right after launch, so it is this screen's loading dialog.
        waitFor("tour search answered", () -> sent.size() == 1 && !loading.isShowing());
        assertEquals("/api/Searchinfo", sent.get(0).encodedPath());
        assertEquals("tour-西安", sent.get(0).queryParameter("search_name"));

        launch(SearchResultActivity.class, new Intent().putExtra(SearchResultActivity.SEARCH_TYPE, 1)
                .putExtra(SearchResultActivity.SEARCH_NAME, "日本"));
        Dialog loading2 = ShadowDialog.getLatestDialog();
        waitFor("visa search answered", () -> sent.size() == 2 && !loading2.isShowing());
        // The name is stored decoded, so queryParameter returns the CJK text as it was put in the
        // extra.
        assertEquals("visa-日本", sent.get(1).queryParameter("search_name"));
    }
}
