/*
 * Drives the hotel booking screens end to end against the test server: guest-room bookings, table
 * and private-room reservations, and dish orders added to a table booking. Shared helpers open a
 * room detail and press its booking button, set dates through the picker dialog's wheels, pick
 * drop-down items through the menu view's popup and wait for dialogs by their text. Each flow
 * fills the form, confirms in a summary dialog and reads the stored order back from the server's
 * hotel_orders list. The check tests press submit again and again and expect one toast per missing
 * or malformed field, in the form's own order.
 */
package com.draremex.zl.model.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.NumberPicker;

import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static com.draremex.zl.model.home.activity.HotelBrowseJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotel sub-app, bookings: J37 guest room, J39 table / private room, J40 dishes. */
@Config(qualifiers = "h900dp")
public class HotelBookingJobsTest extends JobTestSupport {

    /**
     * Formats the day the given number of days after today as four-digit year, two-digit month and
     * day, the form the stored order's res_time and res_totime are compared with; zero gives
     * today.
     */
    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(c.getTime());
    }

    /** Picks a date (days from today) in the date picker the view opens. */
    static void pickDate(Activity activity, int id, int fromToday) {
        click(activity, id);
        Dialog picker = ShadowDialog.getLatestDialog();
        // Assumes the first three NumberPickers in the dialog are year, month and day, in that
        // order, since the values below are set into them by index.
        List<NumberPicker> wheels = views(picker.getWindow().getDecorView(), NumberPicker.class);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        // Calendar months count from zero, so one is added for the month wheel; adding the days to
        // the calendar first lets month and year carry over, so a date past a month's end lands in
        // the next month.
        int[] values = {c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH)};
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
            // NumberPicker.setValue does not notify listeners, so the dialog's private readWheels
            // is called by reflection after each wheel so it takes up the value just set.
            ReflectionHelpers.callInstanceMethod(picker, "readWheels");
        }
        click(dialogButton("确定"));
    }

    /** Chooses an item of a drop-down menu. */
    static void choose(Activity activity, int menu, int position) {
        // The popup is taken from the menu view's private popupWindow field once the click has
        // opened it, and the item is clicked by its zero-based position.
        click(activity, menu);
        ListPopupWindow popup = ReflectionHelpers.getField(activity.findViewById(menu), "popupWindow");
        popup.performItemClick(position);
    }

    /** The latest dialog once it shows the text. */
    static Dialog dialogWith(String text) {
        // Polls until the newest dialog's text views contain the exact text, then returns whatever
        // dialog is newest at that moment.
        waitFor("dialog " + text, () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(text));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * isShowMenu is true only for hotelType 2, as used here for the hall and the private room, so
     * those pages offer the menu button.
     */
    static Intent detail(String roomId, String roomTitle, int hotelType) {
        return new Intent().putExtra("roomId", roomId).putExtra("roomTitle", roomTitle).putExtra("hotelType", hotelType)
                .putExtra("isShowMenu", hotelType == 2);
    }

    /** The booking screen the detail's "预订" opens, once its lists are loaded. */
    static <A extends Activity> A book(Intent detailIntent, Class<A> type, String firstRoom) {
        GuestRoomDetailActivity detail = launch(GuestRoomDetailActivity.class, detailIntent);
        // The booking button is pressed only once the detail has set bookingRoomId; firstRoom is a
        // text that shows the booking screen has loaded its list.
        waitFor("detail", () -> detail.bookingRoomId != null);
        click(detail, R.id.btn_commit);
        A booking = next(detail, type);
        waitFor("room list", () -> shows(booking, firstRoom));
        return booking;
    }

    static JsonObject lastOrder() {
        // The last entry of hotel_orders is the newest order; with no orders the index is -1 and
        // the get fails.
        return server.list("hotel_orders").get(server.list("hotel_orders").size() - 1).getAsJsonObject();
    }

    /** J37: a room's "预订" → room type, breakfast, dates, guest → confirmed → an unpaid order, then "去支付". */
    @Test
    public void bookGuestRoom() {
        login("alice", "abc123");
        GuestRoomBookingActivity booking = book(detail("2", "行政双床房", 1), GuestRoomBookingActivity.class, "豪华大床房");
        waitFor("breakfasts and ID types", () -> shows(booking, "不含早") && shows(booking, "身份证"));
        // Index 1 in each menu picks the second room type and the second breakfast option; the
        // summary dialog then names 行政双床房 as the room type.
        choose(booking, R.id.menu_room_type, 1);
        choose(booking, R.id.menu_breakfast_num, 1);
        pickDate(booking, R.id.rv_data_in, 3);
        pickDate(booking, R.id.rv_data_out, 5);
        type(booking, R.id.et_room_num, "1");
        // The total shows once type, breakfast, both dates and the room count are set, and the
        // same ¥1472.00 appears in the summary and as the stored price.
        assertEquals("总金额：¥1472.00", text(booking, R.id.tv_order_price));
        type(booking, R.id.et_user_name, "张丽");
        type(booking, R.id.et_user_phone, "13800000001");
        type(booking, R.id.et_card_number, "110101199001011234");
        type(booking, R.id.et_note, "无烟房");
        click(booking, R.id.cx_terms);
        click(booking, R.id.btn_commit);
        Dialog confirm = dialogWith("入住房型：行政双床房");
        assertTrue(texts(confirm.getWindow().getDecorView()).contains("总金额：¥1472.00"));
        click(confirm.findViewById(R.id.btn_commit_dialog));

        Dialog done = dialogWith("恭喜您！已预订成功,请到店支付");
        JsonObject order = lastOrder();
        assertEquals("hotel", order.get("order_type").getAsString());
        assertEquals(1, order.get("member_id").getAsInt());
        assertEquals(2, order.get("room_id").getAsInt());
        assertEquals(day(3), order.get("res_time").getAsString());
        assertEquals(day(5), order.get("res_totime").getAsString());
        assertEquals("1472.00", order.get("price").getAsString());
        click(done.findViewById(R.id.btn_commit));
        // The success dialog's button opens the pay screen for the new order's id and finishes the
        // booking form.
        Intent pay = started(booking, HotelOrderToPayActivity.class);
        assertEquals(order.get("order_id").getAsString(), pay.getStringExtra("order_id"));
        assertTrue(booking.isFinishing());
    }

    /** J37 checks: login, dates (none the same day), every field in order, the terms, a full room type (the choice stays); the server refuses past the stock. */
    @Test
    public void guestRoomBookingChecks() {
        // With no login the first submit opens the login screen; after logging in the same form
        // instance carries on and loads its lists.
        GuestRoomBookingActivity booking = launch(GuestRoomBookingActivity.class);
        click(booking, R.id.btn_commit);
        next(booking, LoginActivity.class);
        login("alice", "abc123");
        GuestRoomBookingActivity form = booking;
        waitFor("lists", () -> shows(form, "豪华大床房") && shows(form, "身份证"));
        // Position 2 is a room type with no rooms left: the refusal comes at once and the menu
        // keeps showing the first room type.
        choose(form, R.id.menu_room_type, 2);
        assertEquals("房间已满，无法预订", toast());
        assertTrue(form.findViewById(R.id.menu_room_type).isEnabled());
        assertNotNull(find(form.findViewById(R.id.menu_room_type), "豪华大床房"));
        click(form, R.id.btn_commit);
        assertEquals("请选择入住日期", toast());
        // Check-out before any check-in is refused; check-out two days ahead of a check-in four
        // days ahead, and check-out on the check-in day itself, both get the same toast.
        pickDate(form, R.id.rv_data_out, 2);
        assertEquals("请先选择入住日期！", toast());
        pickDate(form, R.id.rv_data_in, 4);
        pickDate(form, R.id.rv_data_out, 2);
        assertEquals("离店日期需大于入住日期！", toast());
        pickDate(form, R.id.rv_data_out, 4);
        assertEquals("离店日期需大于入住日期！", toast());
        click(form, R.id.btn_commit);
        assertEquals("请选择离店日期", toast());
        pickDate(form, R.id.rv_data_out, 6);
        // Choosing card type position 3 is what makes the form ask for a card name, so
        // tv_card_name is among the fields below.
        choose(form, R.id.menu_card_type, 3);
        // toasts, fields and values line up by index: each pass submits, expects the toast for the
        // first gap, then fills it. The phone comes twice, since the seven-digit 1380000 fails the
        // format check before a full number is typed.
        String[] toasts = {"房间数量不能为空", "请填写入住人姓名", "请填写入住人手机号", "您输入的手机号格式不正确", "请输入证件名称",
                "请输入证件号", "请输入备注"};
        int[] fields = {R.id.et_room_num, R.id.et_user_name, R.id.et_user_phone, R.id.et_user_phone, R.id.tv_card_name,
                R.id.et_card_number, R.id.et_note};
        String[] values = {"6", "张丽", "1380000", "13800000001", "军官证", "A123456", "团队"};
        for (int i = 0; i < fields.length; i++) {
            click(form, R.id.btn_commit);
            assertEquals(toasts[i], toast());
            type(form, fields[i], values[i]);
        }
        click(form, R.id.btn_commit);
        assertEquals("请阅读并同意预订条款", toast());
        click(form, R.id.cx_terms);
        click(form, R.id.btn_commit);
        // Six rooms go past what the type has left on the check-in day; the server's refusal names
        // the room type and that day, and it is awaited because it arrives after the request.
        click(dialogWith("房间数量：6").findViewById(R.id.btn_commit_dialog));
        waitForToast("豪华大床房 " + day(4) + " 已订满");
        // Orders without res_content count as an empty note, so this proves no order with the note
        // 团队 was stored.
        assertTrue(server.where("hotel_orders", o -> "团队".equals(o.has("res_content") ? o.get("res_content").getAsString() : "")).isEmpty());
    }

    /** J39: the private room's "预订" → dates, arrival, diners, guest → confirmed → a table order, then "去点菜". */
    @Test
    public void reservePrivateRoom() {
        login("alice", "abc123");
        GuestRestaurantBookingActivity booking = book(detail("110", "包间", 2), GuestRestaurantBookingActivity.class, "牡丹厅");
        assertEquals("包间", text(booking, R.id.title));
        // The later date, seven days ahead, is what the summary shows as 用餐日期; the time dialog
        // confirmed unchanged gives 10:00.
        pickDate(booking, R.id.rv_data_in, 1);
        pickDate(booking, R.id.rv_data_out, 7);
        click(booking, R.id.rv_data_arrivals);
        click(dialogButton("确定"));
        assertEquals("10:00", text(booking, R.id.rv_data_arrivals));
        type(booking, R.id.et_dining_num, "6");
        type(booking, R.id.et_user_name, "张丽");
        type(booking, R.id.et_user_phone, "13800000001");
        type(booking, R.id.et_note, "靠窗");
        click(booking, R.id.cx_terms);
        click(booking, R.id.btn_commit);
        click(dialogWith("用餐日期：" + day(7)).findViewById(R.id.btn_commit_dialog));

        Dialog done = dialogWith("恭喜您！餐位已预订成功,请到店支付!");
        JsonObject order = lastOrder();
        // A table booking is stored as order_type cart with dian no, meaning no dishes yet; its
        // room id 11 goes on to the menu as bookingRoomId so dishes land on this booking.
        assertEquals("cart", order.get("order_type").getAsString());
        assertEquals(11, order.get("room_id").getAsInt());
        assertEquals("2", order.get("res_type").getAsString());
        assertEquals("no", order.get("dian").getAsString());
        assertEquals("10:00", order.get("res_dtime").getAsString());
        click(done.findViewById(R.id.btn_commit));
        Intent menu = started(booking, HotelFoodShoppingCardActivity.class);
        assertEquals(order.get("order_id").getAsString(), menu.getStringExtra("order_id"));
        assertEquals("11", menu.getStringExtra("bookingRoomId"));
        assertTrue(menu.getBooleanExtra("isBookingSuccess", false));
    }

    /** J39 checks: login, then every field in order (children asked for when brought), the terms, dining before booking. */
    @Test
    public void tableReservationChecks() {
        GuestRestaurantBookingActivity booking = launch(GuestRestaurantBookingActivity.class, detail("109", "大厅", 2));
        click(booking, R.id.btn_commit);
        next(booking, LoginActivity.class);
        login("alice", "abc123");
        click(booking, R.id.btn_commit);
        assertEquals("请选择预订日期", toast());
        // A booking date three days ahead after a dining date two days ahead is refused; moving it
        // to tomorrow clears the check.
        pickDate(booking, R.id.rv_data_out, 2);
        pickDate(booking, R.id.rv_data_in, 3);
        assertEquals("离店日期需大于入住日期！", toast());
        pickDate(booking, R.id.rv_data_in, 1);
        String[] toasts = {"请选择抵达时间", "用餐人数不能为空", "儿童数量不能为空", "请填写用餐人姓名", "请填写用餐人手机号",
                "您输入的手机号格式不正确", "请输入备注"};
        // Entry 0 is the arrival time, which has no text field: its slot holds 0 and null, and the
        // loop sets it through the time dialog instead.
        int[] fields = {0, R.id.et_dining_num, R.id.et_child_num, R.id.et_user_name, R.id.et_user_phone, R.id.et_user_phone, R.id.et_note};
        String[] values = {null, "4", "1", "张丽", "1380000", "13800000001", "生日"};
        // Position 1 in the chair menu makes the child count required, so its toast comes between
        // the diner count and the name.
        choose(booking, R.id.menu_is_should_chair, 1);
        for (int i = 0; i < fields.length; i++) {
            click(booking, R.id.btn_commit);
            assertEquals(toasts[i], toast());
            if (i == 0) {
                click(booking, R.id.rv_data_arrivals);
                click(dialogButton("确定"));
            } else {
                type(booking, fields[i], values[i]);
            }
        }
        click(booking, R.id.btn_commit);
        assertEquals("请阅读并同意预订条款", toast());
        click(booking, R.id.cx_terms);
        click(booking, R.id.btn_commit);
        assertTrue(texts(dialogWith("携带儿童：1").getWindow().getDecorView()).contains("用餐人数：4"));
    }

    /** A live hall booking of the member without dishes yet, as J39 leaves one. */
    static JsonObject hallBooking(int memberId) {
        // The test later reads this same object and sees the server's changes on it, such as dian
        // turning to yes once dishes are submitted.
        JsonObject order = server.newOrder("hotel_orders", memberId, "cart");
        order.addProperty("room_id", 10);
        order.addProperty("res_id", 109);
        order.addProperty("res_type", "3");
        order.addProperty("dian", "no");
        order.addProperty("res_time", day(1));
        order.addProperty("res_totime", day(8));
        order.addProperty("res_num", 4);
        return order;
    }

    /** The menu the hall / private room page's "菜单" opens. */
    static HotelFoodShoppingCardActivity menu(String roomId, String roomTitle, String bookingRoomId) {
        // The detail is opened with hotelType 2 so it offers the menu button, which is pressed
        // only once bookingRoomId matches the expected id.
        GuestRoomDetailActivity room = launch(GuestRoomDetailActivity.class, detail(roomId, roomTitle, 2));
        waitFor("room page", () -> bookingRoomId.equals(room.bookingRoomId));
        click(room, R.id.tv_menu);
        HotelFoodShoppingCardActivity menu = next(room, HotelFoodShoppingCardActivity.class);
        waitFor("dishes", () -> shows(menu, "宫保鸡丁"));
        return menu;
    }

    /** J40: with a hall booking, the hall's menu → dishes into the cart → submitted onto the booking. */
    @Test
    public void orderDishes() {
        login("alice", "abc123");
        JsonObject booking = hallBooking(1);
        HotelFoodShoppingCardActivity menu = menu("109", "大厅", "109");
        // The cart bar ll_bottom is visible only when the member has a booking for this room;
        // without one it stays gone, as dishOrderChecks shows.
        waitFor("booking mode", () -> menu.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        // Two of one dish and one of another give a count of 3 and a total ending in 244.00; the
        // cart keeps one line per dish, the duck second with goods_number 1.
        click(row(menu, "宫保鸡丁").findViewById(R.id.tvAdd));
        click(row(menu, "宫保鸡丁").findViewById(R.id.tvAdd));
        click(row(menu, "北京烤鸭").findViewById(R.id.tvAdd));
        assertEquals("3", text(menu, R.id.tvCount));
        assertTrue(text(menu, R.id.tvAllPrice).endsWith("244.00"));
        click(menu, R.id.tvSubmit);
        // The booking is read only after the pay screen has been started, since the server answers
        // the submit first.
        waitFor("pay screen", () -> shadowOf(menu).peekNextStartedActivity() != null);
        assertEquals("yes", booking.get("dian").getAsString());
        assertEquals("244.00", booking.get("price").getAsString());
        assertEquals(2, booking.getAsJsonArray("cart").size());
        JsonObject duck = booking.getAsJsonArray("cart").get(1).getAsJsonObject();
        assertEquals("北京烤鸭", duck.get("cart_name").getAsString());
        assertEquals(1, duck.get("goods_number").getAsInt());
        Intent pay = started(menu, HotelOrderToPayActivity.class);
        assertEquals(booking.get("order_id").getAsString(), pay.getStringExtra("order_id"));
    }

    /** J40 checks: an empty cart; without a booking only "立即预订" is offered, which opens the reservation. */
    @Test
    public void dishOrderChecks() {
        login("alice", "abc123");
        hallBooking(1);
        HotelFoodShoppingCardActivity menu = menu("109", "大厅", "109");
        waitFor("booking mode", () -> menu.findViewById(R.id.ll_bottom).getVisibility() == View.VISIBLE);
        click(menu, R.id.tvSubmit);
        assertEquals("请选择商品", toast());

        // A second member has no booking: once settle lets the menu's requests finish, the cart
        // bar is gone and the order-now button opens the reservation form for room 110.
        login("bob", "bob456");
        HotelFoodShoppingCardActivity noBooking = menu("110", "包间", "110");
        settle();
        assertEquals(View.GONE, noBooking.findViewById(R.id.ll_bottom).getVisibility());
        click(noBooking, R.id.tv_order_now);
        GuestRestaurantBookingActivity reserve = next(noBooking, GuestRestaurantBookingActivity.class);
        assertEquals("110", reserve.getIntent().getStringExtra("roomId"));
    }
}
