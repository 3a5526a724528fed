/*
 * Tests the member's order screens in Robolectric against the shared `server` fixture: the order
 * list and its tabs, cancelling, the detail, and balance payment. `@Config(qualifiers =
 * "h2000dp")` gives a 2000dp-tall screen, so a list lays out more rows at once and `texts` can see
 * them. `order` stores a fresh unpaid order for member 1 starting a week from today. Tests then
 * change records directly (status, balance) to set up refusals. Lists are found by their
 * fragment's "state_type" argument, and rows by their order-number text, so a test must wait for a
 * row with `rows` before `row` looks it up.
 */
package com.draremex.zl.model.user;

import android.app.Activity;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.MainActivity;
import com.draremex.zl.model.home.activity.OrderPayActivity;
import com.draremex.zl.model.user.activity.MyOrderActivity;
import com.draremex.zl.model.user.activity.OrderDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J29a my orders, J30a cancel, J31 order detail, J32b pay a visa order with the balance. */
@Config(qualifiers = "h2000dp")
public class OrderJobsTest extends JobTestSupport {

    /** J29a: My tab "全部订单" → the member's orders, then the 已完成 tab; bob's order is not listed. */
    @Test
    public void listMyOrders() {
        login("alice", "abc123");
        MyOrderActivity orders = myOrders();
        List<String> all = rows(orders, "100", "订单号：ZLT000001");
        assertTrue(all.contains("北京故宫长城五日游"));
        // Expected dates are built from today, so these two orders' start dates move with the day
        // the test runs: one single day, one range.
        assertTrue(all.contains("出行日期：" + LocalDate.now().plusDays(10)));
        assertTrue(all.contains("共2人 合计 ¥5998"));
        assertTrue(all.contains("出行日期：" + LocalDate.now().plusDays(3) + "至" + LocalDate.now().plusDays(5)));
        assertTrue(all.contains("已取消"));
        // This product name belongs to bob's order, which must not appear in alice's list.
        assertFalse(all.contains("韩国个人旅游签证"));
        ((TabLayout) orders.findViewById(R.id.tablayout)).getTabAt(3).select();
        List<String> done = rows(orders, "2", "订单号：ZLT000004");
        assertTrue(done.contains("已完成"));
        assertFalse(done.contains("订单号：ZLT000001"));
    }

    /** J30a: a row's "取消订单" → confirm → the order is cancelled. */
    @Test
    public void cancelOrder() {
        JsonObject order = order("tour", "西安兵马俑三日游", "1599");
        login("alice", "abc123");
        MyOrderActivity orders = myOrders();
        // Waits until the newly stored order is listed; `row` would fail without it.
        rows(orders, "100", "订单号：" + order.get("order_no").getAsString());
        click(row(orders, order).findViewById(R.id.item_tv_order_cancel));
        confirmCancel();
        waitForToast("订单取消成功");
        // Status 4 is the cancelled state that the row then shows as 已取消.
        assertEquals(4, order.get("order_status").getAsInt());
        assertTrue(texts(row(orders, order)).contains("已取消"));
    }

    /** J30a refusals: an order cancelled meanwhile; after switching to bob, alice's order is not his. */
    @Test
    public void cancelRefusals() {
        JsonObject cancelled = order("tour", "北京故宫长城五日游", "2999");
        JsonObject alices = order("car", "大众朗逸", "139");
        login("alice", "abc123");
        MyOrderActivity orders = myOrders();
        rows(orders, "100", "订单号：" + alices.get("order_no").getAsString());
        // The order is marked cancelled on the server after the list loaded, so the row still
        // offers cancel and the server refuses.
        cancelled.addProperty("order_status", 4);
        click(row(orders, cancelled).findViewById(R.id.item_tv_order_cancel));
        confirmCancel();
        waitForToast("订单已取消");
        // After switching to bob the list is not reloaded; alice's row is still on screen, the
        // server refuses it, and its status stays 1.
        login("bob", "bob456");
        click(row(orders, alices).findViewById(R.id.item_tv_order_cancel));
        confirmCancel();
        waitForToast("订单不存在");
        assertEquals(1, alices.get("order_status").getAsInt());
    }

    /** J31: a row → OrderDetailActivity with the order's number, state, date, contact and amount. */
    @Test
    public void orderDetail() {
        login("alice", "abc123");
        MyOrderActivity orders = myOrders();
        rows(orders, "100", "订单号：ZLT000003");
        // `server.find("orders", 3)` gives the record whose order number `row` matches.
        click(row(orders, server.find("orders", 3)));
        OrderDetailActivity detail = next(orders, OrderDetailActivity.class);
        waitFor("detail", () -> text(detail, R.id.tv_order_no).equals("订单号：ZLT000003"));
        assertEquals("处理中", text(detail, R.id.tv_order_state));
        assertEquals("大众朗逸", text(detail, R.id.tv_order_title));
        assertEquals("联系人：张丽  13800000001", text(detail, R.id.tv_contact));
        assertEquals("共1人  合计 ¥278", text(detail, R.id.tv_order_price));
        // The pay link is hidden for this 处理中 order.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_to_pay).getVisibility());
    }

    /** J32b: a visa order's detail "去支付" → OrderPayActivity → balance pay; the balance is charged. */
    @Test
    public void payWithBalance() {
        JsonObject order = order("visa", "日本单次旅游签证", "399");
        server.find("members", 1).addProperty("balance", 500);
        OrderPayActivity pay = payScreen(order);
        click(pay, R.id.btn_pay);
        waitForToast("支付成功");
        assertTrue(pay.isFinishing());
        assertEquals(1, order.get("pay_state").getAsInt());
        // 500 minus the 399 order leaves 101.
        assertEquals(101, server.find("members", 1).get("balance").getAsInt());
    }

    /** J32b: a short balance is refused; Alipay has no SDK here and leaves the order unpaid. */
    @Test
    public void payRefusals() {
        JsonObject order = order("visa", "日本单次旅游签证", "399");
        // 100 is below the order's 399, so the balance payment must be refused.
        server.find("members", 1).addProperty("balance", 100);
        OrderPayActivity pay = payScreen(order);
        click(pay, R.id.btn_pay);
        waitForToast("余额不足，请充值或选择其他支付方式");
        click(pay, R.id.ll_zhifubao);
        click(pay, R.id.btn_pay);
        assertEquals("暂不支持支付宝支付，订单未支付", toast());
        // `settle` lets pending work finish, so nothing queued after the toast can still pay or
        // close the screen.
        settle();
        assertFalse(pay.isFinishing());
        assertEquals(0, order.get("pay_state").getAsInt());
        assertEquals(100, server.find("members", 1).get("balance").getAsInt());
    }

    /** An unpaid order of alice, as a booking makes it. */
    private static JsonObject order(String type, String name, String total) {
        // The order belongs to member 1, the member `payScreen` logs in as alice.
        JsonObject order = server.newOrder("orders", 1, type);
        order.addProperty("product_name", name);
        order.addProperty("start_time", LocalDate.now().plusDays(7).toString());
        order.addProperty("people_num", 1);
        order.addProperty("child_num", 0);
        order.addProperty("total_money", total);
        order.addProperty("contact_name", "张丽");
        order.addProperty("contact_tel", "13800000001");
        return order;
    }

    private static MyOrderActivity myOrders() {
        MainActivity main = myTab();
        click(main, R.id.rl_all_order);
        return next(main, MyOrderActivity.class);
    }

    private static OrderPayActivity payScreen(JsonObject order) {
        login("alice", "abc123");
        OrderDetailActivity detail = launch(OrderDetailActivity.class,
                new android.content.Intent().putExtra("orderId", order.get("order_id").getAsString()));
        // `endsWith` because the shown text carries the 订单号： prefix.
        waitFor("detail", () -> text(detail, R.id.tv_order_no).endsWith(order.get("order_no").getAsString()));
        click(detail, R.id.tv_to_pay);
        OrderPayActivity pay = next(detail, OrderPayActivity.class);
        // A total of "399" shows as "¥399.00"; waiting for it means the pay screen has loaded this
        // order.
        waitFor("pay screen", () -> text(pay, R.id.tv_price_to_pay).equals("¥" + order.get("total_money").getAsString() + ".00"));
        assertEquals(order.get("product_name").getAsString(), text(pay, R.id.tv_title));
        return pay;
    }

    /** The texts of a tab's list (status 100, 0, 1, 2) once it shows the given text. */
    private static List<String> rows(Activity orders, String status, String shown) {
        RecyclerView list = list(orders, status);
        // Waiting on one known text makes sure the tab's data has arrived before the whole list is
        // read.
        waitFor(shown, () -> texts(list).contains(shown));
        return texts(list);
    }

    private static RecyclerView list(Activity orders, String status) {
        for (Fragment f : ((MyOrderActivity) orders).getSupportFragmentManager().getFragments()) {
            // This assumes every fragment the activity holds has arguments; matching is by the
            // "state_type" string.
            if (status.equals(f.getArguments().getString("state_type"))) {
                return f.getView().findViewById(R.id.rv_order_fm);
            }
        }
        // No fragment with that status fails the test rather than returning null.
        throw new AssertionError("no tab " + status);
    }

    /** The row of the 全部 tab that shows the order. */
    private static View row(Activity orders, JsonObject order) {
        // Rows are always looked up in the 全部 tab ("100"), which lists orders in any state.
        return row(list(orders, "100"), "订单号：" + order.get("order_no").getAsString());
    }

    /** Taps "确定" on the cancel dialog. */
    private static void confirmCancel() {
        // Checks the dialog's message before `confirm` presses its button, so the click is known
        // to hit the cancel dialog.
        assertEquals("确定要取消此订单吗？", text(ShadowDialog.getLatestDialog().findViewById(android.R.id.message)));
        confirm();
    }
}
