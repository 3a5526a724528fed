/*
 * Drives MainActivity's tabs against the test server and checks what the user sees and where taps
 * lead. Each test starts from main() and idles the main looper until the server's data shows.
 * Screens are read through text lookups over the visible view tree. Fragment views are found by
 * class through a recursive walk of nested fragment managers, because tab pages sit inside pagers.
 * Two tests edit a record the server holds and restore it in finally, since the server lives for
 * the whole class and later tests expect the seeded data.
 */
package com.draremex.zl.model;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.category.CategoryFragment;
import com.draremex.zl.model.find.FindHomeFragment;
import com.draremex.zl.model.home.HomeFragment;
import com.draremex.zl.model.home.activity.NewsDetailActivity;
import com.draremex.zl.model.home.activity.ReportActivity;
import com.draremex.zl.model.home.activity.SearchActivity;
import com.draremex.zl.model.home.activity.TravelDeatilActivity;
import com.draremex.zl.model.home.activity.TravelOrderDayActivitiy;
import com.draremex.zl.model.home.bean.TourDetailBean;
import com.draremex.zl.model.home.fragment.HomeMainFragment;
import com.draremex.zl.model.home.fragment.HomeNewsFragment;
import com.draremex.zl.model.user.activity.RegisterActivity;
import com.draremex.zl.model.user.activity.RegisterAgreementActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From MainActivity's tabs: J04 customer service, J05 about us, J06 legal docs, J07 home, J08 news tab, J09 find, J12 reports. */
public class MainContentJobsTest extends JobTestSupport {

    /** J04: the customer-service tab shows the company's contact; the phone dials, the QR copies the WeChat id. */
    @Test
    public void customerServiceShowsContactDialsAndCopiesWechat() {
        MainActivity main = main();
        AlertDialog dialog = serviceDialog(main);
        List<String> shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown.contains("中旅酒店旅游集团"));
        assertTrue(shown.contains("客服电话：400-800-1234"));

        // Tapping the phone number opens a confirmation. Its positive button must start a dial
        // intent with the number as a tel: URI, not place the call.
        click(dialog.findViewById(R.id.tv_server_phone));
        confirm();
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-1234", dial.getDataString());

        // The dialog is fetched again through the tab. The long press copies the id to the
        // clipboard, and the following confirmation starts an app identified by its package name.
        serviceDialog(main).findViewById(R.id.iv_server_qr).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("zl_kefu", clipboard.getText().toString());
        confirm();
        assertEquals("com.tencent.mm", shadowOf(main).getNextStartedActivity().getComponent().getPackageName());
    }

    /** J05: the "关于我们" tab shows the company text. */
    @Test
    public void aboutUsTabShowsCompanyText() {
        MainActivity main = main();
        click(main, R.id.rbTwo);
        View about = page(main, CategoryFragment.class);
        // The about text arrives from the server, so the test waits for it instead of reading it
        // at once.
        waitFor("about us", () -> ((TextView) about.findViewById(R.id.tv_content_guanyu)).getText().toString()
                .contains("中旅酒店旅游集团成立于1998年"));
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.title)).getText().toString());
    }

    /** J06: the "我的" links and the register screen open the agreements with their URL and title. */
    @Test
    public void agreementLinksOpenTheirPages() {
        MainActivity main = main();
        click(main, R.id.rbFive);
        click(main, R.id.tv_user_agreement);
        RegisterAgreementActivity agreement = next(main, RegisterAgreementActivity.class);
        assertEquals("用户协议", text(agreement, R.id.title));
        // Only the path is compared because the base URL carries the port of this class's server,
        // which is chosen at start.
        assertTrue(loadedUrl(agreement).endsWith("/api/Hotel_App_Agreement"));
        click(main, R.id.tv_privacy_agreement);
        assertTrue(loadedUrl(next(main, RegisterAgreementActivity.class)).endsWith("/home/news/news_content?nid=275&lid=275&id=0"));

        RegisterActivity register = launch(RegisterActivity.class);
        // The register screen's link opens the same agreement URL under its own title.
        click(register, R.id.tv_pwd_forget);
        RegisterAgreementActivity terms = next(register, RegisterAgreementActivity.class);
        assertEquals("注册协议", text(terms, R.id.title));
        assertTrue(loadedUrl(terms).endsWith("/api/Hotel_App_Agreement"));
    }

    /** J07: the home page shows the server's lists and a pull reloads them; news and tours open their screens, "预订" asks for the dates. */
    @Test
    public void homeShowsListsAndOpensItems() {
        MainActivity main = main();
        View home = home(main);
        for (String text : new String[]{"活动报道", "中餐厅推出冬季养生菜单", "酒店资讯", "特色项目", "北京故宫长城五日游",
                "日本东京大阪七日游", "豪华大床房"}) {
            assertNotNull(text, find(home, text));
        }
        // The room object is changed in place, and the refresh below waits for the new name, so
        // the test relies on the server answering from this same object. finally restores the name
        // even when the wait times out.
        JsonObject room = server.find("rooms", 1);
        room.addProperty("room_name", "豪华大床房（新装）");
        try {
            // pull drags far enough to trigger a refresh and then idles 600 ms, past the app's 500
            // ms delay.
            pull(home.findViewById(R.id.refresh));
            waitFor("refreshed home", () -> find(home, "豪华大床房（新装）") != null);
        } finally {
            room.addProperty("room_name", "豪华大床房");
        }
        tap(home, "年度客户答谢会圆满举行");
        // A news item passes its id as the "newsId" string extra. A tour passes "travel_id" and is
        // only checked through its intent.
        assertEquals("7", next(main, NewsDetailActivity.class).getIntent().getStringExtra("newsId"));
        tap(home, "西安兵马俑三日游");
        assertEquals("2", started(main, TravelDeatilActivity.class).getStringExtra("travel_id"));

        // The search is limited to the domestic list so that the booking button belongs to this
        // tour's row.
        click(item(find(home.findViewById(R.id.rv_domestic), "北京故宫长城五日游")).findViewById(R.id.btn_reservation));
        // The date screen starts only after an asynchronous answer, so this waits for a started
        // intent before started() asserts on it.
        waitFor("date screen", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent dates = started(main, TravelOrderDayActivitiy.class);
        assertEquals("北京故宫长城五日游", ((TourDetailBean) dates.getSerializableExtra("travel_detail")).getData().getInfo().getTour_name());
    }

    /** J08: a top news tab lists its column's news; a sub-column narrows the list; an item opens the article. */
    @Test
    public void newsTabListsColumnAndSubColumn() {
        MainActivity main = main();
        home(main);
        ((TabLayout) page(main, HomeMainFragment.class).findViewById(R.id.home_tab_top)).getTabAt(1).select();
        View tab = newsTab(main, "酒店资讯");
        waitFor("column news", () -> find(tab, "中旅大酒店荣获年度最佳商务酒店") != null);
        assertNotNull(find(tab, "中餐厅推出冬季养生菜单"));
        // News from another column must not appear.
        assertEquals(null, find(tab, "冬季北方冰雪游线路上新"));

        tap(tab, "酒店动态");
        // Tapping the sub-column reloads the list, and the wait ends once an item outside that
        // sub-column is gone.
        waitFor("sub-column news", () -> find(tab, "中餐厅推出冬季养生菜单") == null);
        tap(tab, "年度客户答谢会圆满举行");
        assertEquals("7", next(main, NewsDetailActivity.class).getIntent().getStringExtra("newsId"));
    }

    /** J09: the find tab shows the latest news and recommended tours by type, a pull reloads its own data; header search, tour items open. */
    @Test
    public void findTabShowsNewsAndRecommendedTours() {
        MainActivity main = main();
        click(main, R.id.rbThree);
        // The wait covers both the section title and a tour, so the page is read only once both
        // have loaded.
        waitFor("find page", () -> find(page(main, FindHomeFragment.class), "旅游精品推荐") != null
                && find(page(main, FindHomeFragment.class), "北京故宫长城五日游") != null);
        View find = page(main, FindHomeFragment.class);
        assertNotNull(find(find, "海南环岛游春节团期开放报名"));
        assertNotNull(find(find, "出境游"));
        assertEquals(null, find(find, "三亚海岛度假六日游"));
        // Tour 3 starts out not recommended, so it is absent. Setting rmtj to 1 must make it
        // appear after a pull, and finally sets it back.
        JsonObject tour = server.find("tours", 3);
        tour.addProperty("rmtj", 1);
        try {
            pull(find.findViewById(R.id.refresh));
            waitFor("refreshed find page", () -> find(find, "三亚海岛度假六日游") != null);
        } finally {
            tour.addProperty("rmtj", 0);
        }
        // After the reload the existing type label stays and no label for another type appears.
        assertNotNull(find(find, "出境游"));
        assertEquals(null, find(find, "华北"));

        tap(find, "北京故宫长城五日游");
        assertEquals("1", started(main, TravelDeatilActivity.class).getStringExtra("travel_id"));
        click(main, R.id.rl_header_center_find);
        assertNotNull(next(main, SearchActivity.class));
    }

    /** J12: the home quick button "活动报道" lists the reports, newest first; J10: a report opens as an article with its title, date and text. */
    @Test
    public void reportsListedFromHomeButton() {
        MainActivity main = main();
        // tap climbs from the label to its nearest ancestor with a click listener.
        tap(home(main), "活动报道");
        ReportActivity reports = next(main, ReportActivity.class);
        waitFor("reports", () -> texts(reports.findViewById(R.id.rv)).contains("年度客户答谢会圆满举行"));
        List<String> shown = texts(reports.findViewById(R.id.rv));
        // Newest first means report 8 is listed above report 7. Ordinary news must not be listed
        // at all.
        assertTrue(shown.indexOf("金秋徒步活动顺利结束") < shown.indexOf("年度客户答谢会圆满举行"));
        assertFalse(shown.contains("中餐厅推出冬季养生菜单"));
        tap(reports.findViewById(R.id.rv), "金秋徒步活动顺利结束");
        NewsDetailActivity article = next(reports, NewsDetailActivity.class);
        assertEquals("8", article.getIntent().getStringExtra("newsId"));
        waitFor("article", () -> text(article, R.id.tv_title).equals("金秋徒步活动顺利结束"));
        assertEquals("2026-10-12", text(article, R.id.tv_time));
        // The article body is loaded into the WebView as data with a base URL, not as a URL, so
        // the data itself is searched.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.web)).getLastLoadDataWithBaseURL().data.contains("金秋徒步活动于香山顺利结束"));
    }

    private static View home(MainActivity main) {
        // page() returns null until the fragment exists. texts and find treat null as empty, so
        // the wait simply retries; the view is fetched again afterwards.
        waitFor("home", () -> find(page(main, HomeFragment.class), "西安兵马俑三日游") != null);
        return page(main, HomeFragment.class);
    }

    /** Taps the customer-service tab until the company info has arrived and its dialog shows. */
    private static AlertDialog serviceDialog(MainActivity main) {
        // The tab shows the dialog only once the company info has arrived, so each poll taps the
        // tab again until a showing alert dialog with the phone view appears.
        waitFor("service dialog", () -> {
            click(main, R.id.rbFour);
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof AlertDialog && d.isShowing() && d.findViewById(R.id.tv_server_phone) != null;
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static String loadedUrl(RegisterAgreementActivity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.web)).getLastLoadedUrl();
    }

    /**
     * Returns the view of the first fragment of this class in depth-first order, or null if there
     * is none.
     */
    private static View page(FragmentActivity activity, Class<?> type) {
        for (Fragment f : fragments(activity.getSupportFragmentManager())) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static View newsTab(FragmentActivity activity, String title) {
        for (Fragment f : fragments(activity.getSupportFragmentManager())) {
            // Several news tabs share one fragment class, so the column is told apart by its title
            // argument.
            if (f instanceof HomeNewsFragment && title.equals(f.getArguments().getString(HomeNewsFragment.NEWSTITLE))) {
                return f.getView();
            }
        }
        return null;
    }

    /** The fragments of a manager and, in turn, those their own pagers hold. */
    private static List<Fragment> fragments(FragmentManager manager) {
        List<Fragment> all = new ArrayList<>();
        for (Fragment f : manager.getFragments()) {
            all.add(f);
            // Only added fragments are descended into. Pages a pager has removed are listed, but
            // their children are not.
            if (f.isAdded()) {
                all.addAll(fragments(f.getChildFragmentManager()));
            }
        }
        return all;
    }
}
