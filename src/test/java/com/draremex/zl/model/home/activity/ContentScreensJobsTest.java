package com.draremex.zl.model.home.activity;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.MainActivity;
import com.draremex.zl.model.user.activity.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J10 news article, J11 news center, J13 search, J14 messages. */
public class ContentScreensJobsTest extends JobTestSupport {

    /** J10: an article the server doesn't have shows its refusal. */
    @Test
    public void missingArticleIsRefused() {
        // "99" is a news id the test server has no article for, so the screen only shows the
        // server's refusal as a toast.
        launch(NewsDetailActivity.class, new Intent().putExtra("newsId", "99"));
        waitForToast("资讯不存在");
    }

    /** J11: the news center lists a column's news; a sub-column narrows it; an item opens the article. */
    @Test
    public void newsCenterListsColumnsAndNews() {
        NewsCenterActivity center = launch(NewsCenterActivity.class, new Intent().putExtra(NewsCenterActivity.NEWSTITLE, "酒店资讯"));
        View list = center.findViewById(R.id.rv_news);
        // The list fills asynchronously. Waiting on one title first keeps the following asserts
        // from seeing an empty list.
        waitFor("news", () -> find(list, "中旅大酒店荣获年度最佳商务酒店") != null);
        assertEquals("新闻中心", text(center, R.id.title));
        assertNotNull(find(list, "中餐厅推出冬季养生菜单"));
        // Column headers such as "酒店动态" are rows of the same list as the news, so find() matches
        // both.
        assertNotNull(find(list, "酒店动态"));

        tap(list, "美食餐饮");
        // Tapping a sub-column replaces the list. The wait ends when the other column's article is
        // gone, not when new rows appear.
        waitFor("sub-column", () -> find(list, "中旅大酒店荣获年度最佳商务酒店") == null);
        tap(list, "中餐厅推出冬季养生菜单");
        // The article id travels as a String extra, not an int.
        assertEquals("2", next(center, NewsDetailActivity.class).getIntent().getStringExtra("newsId"));
    }

    /** J11: a column the server doesn't know: its refusal and the empty page. */
    @Test
    public void unknownColumnIsRefused() {
        NewsCenterActivity center = launch(NewsCenterActivity.class, new Intent().putExtra(NewsCenterActivity.NEWSTITLE, "会员专享"));
        waitForToast("栏目不存在");
        // Even after the refusal, the empty-state text is a row of the list rather than a separate
        // view.
        assertNotNull(find(center.findViewById(R.id.rv_news), "新闻中心暂时还没有消息"));
    }

    /** J13: hot words come most searched first; tour and visa searches list what matches, count the word and keep it in the history. */
    @Test
    public void searchFindsToursAndVisas() {
        SearchActivity search = launch(SearchActivity.class);
        waitFor("hot words", () -> find(search.findViewById(R.id.fl_hot_words), "三亚") != null);
        // Index 0 is the most searched word only if texts() returns the views in layout order.
        assertEquals("三亚", texts(search.findViewById(R.id.fl_hot_words)).get(0));
        assertNotNull(find(search.findViewById(R.id.fl_recommend_words), "日本"));
        tap(search.findViewById(R.id.fl_hot_words), "北京");
        assertEquals("北京", next(search, TravelListActivity.class).getIntent().getStringExtra("searchName"));

        TravelListActivity tours = submit(search, "兵马俑", TravelListActivity.class);
        waitFor("tours", () -> find(tours.findViewById(R.id.rv), "西安兵马俑三日游") != null);
        assertNull(find(tours.findViewById(R.id.rv), "北京故宫长城五日游"));
        // This reads the count the server stores for the word after this search.
        assertEquals(13, server.first("search_words", w -> w.get("content").getAsString().equals("兵马俑")).get("count").getAsInt());
        assertNotNull(find(search.findViewById(R.id.fl_history_words), "兵马俑"));
        // A fresh SearchActivity still lists the word, so the history outlives the screen that
        // wrote it.
        assertNotNull(find(launch(SearchActivity.class).findViewById(R.id.fl_history_words), "兵马俑"));

        TravelListActivity none = submit(search, "火星", TravelListActivity.class);
        waitFor("empty", () -> find(none.findViewById(R.id.rv), "没有找到此类旅游的信息") != null);

        click(search, R.id.ll_left);
        // ll_left opens a dialog of search types. Choosing "签证" makes the next submit open
        // VisaListActivity instead of TravelListActivity.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "签证");
        assertEquals("签证", text(search, R.id.tv_search_type));
        VisaListActivity visas = submit(search, "多次", VisaListActivity.class);
        waitFor("visas", () -> find(visas.findViewById(R.id.rv), "日本三年多次旅游签证") != null);
        assertEquals("签证专区", text(visas, R.id.title));
        assertNull(find(visas.findViewById(R.id.rv), "日本单次旅游签证"));
    }

    /** J14: the member's messages, newest first with unread marked; reading one shows it and marks it read. */
    @Test
    public void messagesListAndReadingMarksRead() {
        login("alice", "abc123");
        MainActivity main = main();
        click(main, R.id.rl_header_right);
        MessageActivity messages = next(main, MessageActivity.class);
        View list = messages.findViewById(R.id.rv_message);
        waitFor("messages", () -> find(list, "北京五日游出发前一天导游会与您联系。") != null);
        List<String> shown = texts(list);
        assertTrue(shown.indexOf("北京五日游出发前一天导游会与您联系。") < shown.indexOf("您预订的豪华大床房已确认，欢迎入住。"));
        assertFalse(shown.contains("您的租车订单已取消。"));
        assertEquals(View.VISIBLE, item(find(list, "客服小旅")).findViewById(R.id.view_dian).getVisibility());
        assertEquals(View.INVISIBLE, item(find(list, "客服小中")).findViewById(R.id.view_dian).getVisibility());

        tap(list, "北京五日游出发前一天导游会与您联系。");
        MessageDetailActivity detail = next(messages, MessageDetailActivity.class);
        waitFor("message", () -> text(detail, R.id.tv_name).equals("客服小旅"));
        assertEquals("北京五日游出发前一天导游会与您联系。", text(detail, R.id.tv_content));
        assertEquals(1, server.find("messages", 2).get("r_state").getAsInt());
    }

    /** J14: the message icon asks to log in first; without a login the server refuses the list: empty page. */
    @Test
    public void messagesNeedLogin() {
        MainActivity main = main();
        click(main, R.id.rl_header_right);
        started(main, LoginActivity.class);

        MessageActivity messages = launch(MessageActivity.class);
        waitFor("empty", () -> find(messages.findViewById(R.id.rv_message), "您还没有和任何人联系过") != null);
    }

    /** Types a keyword and presses the keyboard's search key. */
    private static <A extends android.app.Activity> A submit(SearchActivity search, String keyword, Class<A> type) {
        // The text must be in the field before the editor action, because the search reads it at
        // that moment.
        type(search, R.id.searchEditText, keyword);
        ((TextView) search.findViewById(R.id.searchEditText)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return next(search, type);
    }
}
