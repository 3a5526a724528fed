package com.draremex.zl.model.home.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.MainActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotel sub-app, browsing: J33 home and room detail, J34 sections, J35 room types, J36 facility detail. */
public class HotelBrowseJobsTest extends JobTestSupport {

    /** The hotel home as the home page's quick button "酒店客房" opens it, with its nav loaded. */
    static GuestRoomActivity hotel() {
        GuestRoomActivity hotel = launch(GuestRoomActivity.class);
        waitFor("hotel nav", () -> shows(hotel, "客房"));
        return hotel;
    }

    static boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    /** Opens a section item (its click area is the row's R.id.view) and waits for the screen's list. */
    static <A extends Activity> A openItem(Activity from, String text, Class<A> type) {
        waitFor(text, () -> shows(from, text));
        click(row(from, text).findViewById(R.id.view));
        return next(from, type);
    }

    /** The HTML the screen's content WebView shows. */
    static String html(View root) {
        List<WebView> webs = views(root, WebView.class);
        return webs.isEmpty() || shadowOf(webs.get(0)).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(webs.get(0)).getLastLoadDataWithBaseURL().data;
    }

    /** J33: home quick button → hotel home (nav, recommended rooms) → a recommended room's detail. */
    @Test
    public void hotelHomeOpensRoomDetail() {
        MainActivity main = main();
        waitFor("quick buttons", () -> shows(main, "酒店客房"));
        click(row(main, "酒店客房"));
        GuestRoomActivity hotel = next(main, GuestRoomActivity.class);
        waitFor("hotel nav", () -> shows(hotel, "资讯"));
        assertTrue(shows(hotel, "用户点评"));
        RecyclerView recommended = hotel.findViewById(R.id.rv_room_recommendation);
        assertEquals(2, recommended.getAdapter().getItemCount());

        click(recommended.getChildAt(1));
        GuestRoomDetailActivity detail = next(hotel, GuestRoomDetailActivity.class);
        assertEquals("2", detail.getIntent().getStringExtra("roomId"));
        waitFor("room detail", () -> html(detail.findViewById(R.id.ll_web)).contains("两张1.2米床"));
        assertEquals("行政双床房", text(detail, R.id.title));
        assertEquals("2", detail.bookingRoomId);
    }

    /** J34: hotel nav "资讯" → its section lists the column's items. */
    @Test
    public void navOpensSection() {
        GuestRoomActivity hotel = hotel();
        click(row(hotel, "资讯"));
        GuestRoomServiceActivity section = next(hotel, GuestRoomServiceActivity.class);
        assertEquals(5, section.getIntent().getIntExtra("hotelType", 0));
        waitFor("section items", () -> shows(section, "招贤纳士"));
        assertTrue(shows(section, "酒店地图"));
        assertTrue(shows(section, "酒店资讯"));
        assertFalse(shows(section, "中餐厅"));
    }

    /** J35: hotel nav "会议预订" → the meeting rooms with the meeting banner; a room's "预订" opens its detail. */
    @Test
    public void navOpensMeetingRoomList() {
        GuestRoomActivity hotel = hotel();
        click(row(hotel, "会议预订"));
        GuestRoomTypeListActivity list = next(hotel, GuestRoomTypeListActivity.class);
        waitFor("meeting rooms", () -> shows(list, "多功能厅"));
        ((RecyclerView) list.findViewById(R.id.rv)).scrollToPosition(2);
        waitFor("second meeting room", () -> shows(list, "小型会议室"));
        assertFalse(shows(list, "豪华大床房"));
        click(row(list, "小型会议室").findViewById(R.id.btn_reservation));
        GuestRoomOtherDetailActivity detail = next(list, GuestRoomOtherDetailActivity.class);
        waitFor("meeting room detail", () -> html(detail.getWindow().getDecorView()).contains("可容纳20人"));
    }

    /** J36: "餐饮" section item "西餐厅" → the restaurant's page. */
    @Test
    public void sectionItemOpensFacilityDetail() {
        GuestRoomActivity hotel = hotel();
        click(row(hotel, "餐饮"));
        GuestRoomServiceActivity section = next(hotel, GuestRoomServiceActivity.class);
        GuestRoomOtherDetailActivity detail = openItem(section, "西餐厅", GuestRoomOtherDetailActivity.class);
        waitFor("restaurant page", () -> html(detail.getWindow().getDecorView()).contains("自助早餐"));
        assertEquals("西餐厅", text(detail, R.id.title));
    }

    /** J36: the home's recreation "更多" → the "娱乐" section; its item "健身中心" → the facility's page, not room types. */
    @Test
    public void recreationMoreOpensFacilityDetail() {
        GuestRoomActivity hotel = hotel();
        click(hotel.findViewById(R.id.ll_recreation_more));
        GuestRoomServiceActivity section = next(hotel, GuestRoomServiceActivity.class);
        openItem(section, "健身中心", GuestRoomOtherDetailActivity.class);
    }

    /** J38: "餐饮" → 中餐厅 → 餐位预订 → 包间: the private room's page with its menu button. */
    @Test
    public void diningSectionsLeadToPrivateRoom() {
        GuestRoomActivity hotel = hotel();
        click(row(hotel, "餐饮"));
        GuestRoomServiceActivity section = next(hotel, GuestRoomServiceActivity.class);
        GuestChineseRestaurantActivity restaurant = openItem(section, "中餐厅", GuestChineseRestaurantActivity.class);
        waitFor("restaurant items", () -> shows(restaurant, "餐厅介绍"));
        GuestRestaurantReservationActivity tables = openItem(restaurant, "餐位预订", GuestRestaurantReservationActivity.class);
        waitFor("table kinds", () -> shows(tables, "大厅"));
        assertTrue(shows(tables, "我的订单"));
        GuestRoomDetailActivity privateRoom = openItem(tables, "包间", GuestRoomDetailActivity.class);
        waitFor("private room page", () -> html(privateRoom.findViewById(R.id.ll_web)).contains("豪华包间"));
        assertEquals(View.VISIBLE, privateRoom.findViewById(R.id.tv_menu).getVisibility());
        assertEquals("110", privateRoom.bookingRoomId);
    }
}
