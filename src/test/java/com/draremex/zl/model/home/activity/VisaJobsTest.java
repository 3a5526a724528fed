/*
 * Drives the visa screens in Robolectric against the shared `server` fixture: the visa home, the
 * list with its sort and filter panels, the detail, and the order form with its applicant picker.
 * Tests that change visa 1 on the server (its name, its price) put the old value back in a
 * `finally` block, so later tests still see the original data. `openOrderForm` and `addApplicant`
 * chain the screens: detail → order form → applicant form. The applicant form's result is handed
 * back to the order form by hand. List reads go through `shown` and `visas`, which first call
 * `frame` so the RecyclerViews show the latest data.
 */
package com.draremex.zl.model.home.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J54 visa home, J55 visa list and filters, J56 visa detail, J57 apply for a visa. */
public class VisaJobsTest extends JobTestSupport {

    /** J54 (launched directly: the travel home's /api/tour/index is the travel area's): classes, refresh, a visa. */
    @Test
    public void visaHomeShowsClassesRefreshesAndOpensVisa() {
        VisaActivity home = launch(VisaActivity.class);
        View page = home.findViewById(R.id.vp_home_travel);
        waitFor("visa home", () -> shown(page).contains("日本三年多次旅游签证"));
        assertTrue(shown(page).containsAll(List.of("日本签证", "日本单次旅游签证", "¥399起", "¥899起")));
        // The test changes the stored record in place, and the pull-to-refresh reads it back; the
        // `finally` restores the plain name even if the wait times out.
        JsonObject visa = server.find("visas", 1);
        visa.addProperty("visa_name", "日本单次旅游签证（加急）");
        try {
            pull(home.findViewById(R.id.refresh));
            waitFor("refreshed", () -> shown(page).contains("日本单次旅游签证（加急）"));
        } finally {
            visa.addProperty("visa_name", "日本单次旅游签证");
        }
        RecyclerView classes = home.findViewById(R.id.rv_head);
        // A RecyclerView holds only the children it has laid out, so after scrolling to the fourth
        // class the first class's 日本商务签证 is expected to be gone from the shown texts.
        classes.scrollToPosition(3);
        waitFor("last class", () -> shown(page).containsAll(List.of("申根签证", "法国申根旅游签证", "德国探亲签证")));
        assertFalse(shown(page).contains("日本商务签证"));
        // Opens the second visa inside the fourth class row's own `rv_visa` list; the detail
        // intent carries that visa's id "7" under the key "vise_id", spelled as the screen reads
        // it.
        click(rowAt(rowAt(classes, 3).findViewById(R.id.rv_visa), 1));
        Intent detail = started(home, VisaDetailActivity.class);
        assertEquals("7", detail.getStringExtra("vise_id"));
    }

    /** J55: a class's "more" → its visas; range (sort), type and both (filter); no match → empty view. */
    @Test
    public void visaListFiltersByRangeAndType() {
        VisaActivity home = launch(VisaActivity.class);
        // Waiting for `tv_more` to exist makes sure the home's class rows are bound before the
        // click.
        waitFor("visa home", () -> home.findViewById(R.id.tv_more) != null);
        click(home.findViewById(R.id.tv_more));
        VisaListActivity list = next(home, VisaListActivity.class);
        // The first class's "more" passes class id "1", whose three visas the list then loads.
        assertEquals("1", list.getIntent().getStringExtra("classId"));
        waitFor("all of 日本签证", () -> visas(list).size() == 3);
        assertEquals("日本签证", text(list, R.id.title));

        click(list, R.id.ll_sorting);
        click(rowAt(list.findViewById(R.id.rv_range), 0)); // 北京领区
        // Beijing range alone narrows the three 日本签证 visas to two, in this order.
        waitFor("Beijing", () -> visas(list).equals(List.of("日本单次旅游签证", "日本商务签证")));
        click(list, R.id.ll_vise_type);
        click(rowAt(list.findViewById(R.id.rv_type), 1)); // 商务签证, range back to any
        waitFor("business", () -> visas(list).equals(List.of("日本商务签证")));

        click(list, R.id.ll_filter);
        // The filter panel offers the same three ranges as the sort panel, in the same order.
        assertEquals(List.of("北京领区", "上海领区", "广州领区"), shown(list.findViewById(R.id.rv_range)));
        click(rowAt(list.findViewById(R.id.rv_range), 1)); // 上海领区
        click(rowAt(list.findViewById(R.id.rv_type), 0)); // 旅游签证
        // `tv_determine` applies range and type together: Shanghai plus tourist leaves exactly one
        // visa.
        click(list, R.id.tv_determine);
        waitFor("Shanghai tourist", () -> visas(list).equals(List.of("日本三年多次旅游签证")));
        click(list, R.id.ll_filter);
        click(rowAt(list.findViewById(R.id.rv_range), 2)); // 广州领区
        click(list, R.id.tv_determine);
        // Guangzhou with the tourist type still chosen matches nothing, so the list shows its
        // empty text instead of rows.
        waitFor("empty view", () -> shown(list.findViewById(R.id.rv)).contains("没有找到此类签证的信息"));
        // `visas` collects only children that have a `tv_title`, so the empty-view row yields an
        // empty list.
        assertTrue(visas(list).isEmpty());
    }

    /** J56: a list item → the visa's detail; an unknown visa → the server's message. */
    @Test
    public void visaDetailShowsTheVisa() {
        // Starts the list straight from an intent with class "3", skipping the home screen.
        VisaListActivity list = launch(VisaListActivity.class, new Intent().putExtra("classId", "3"));
        waitFor("申根 list", () -> visas(list).size() == 2);
        click(rowAt(list.findViewById(R.id.rv), 0));
        VisaDetailActivity detail = next(list, VisaDetailActivity.class);
        waitFor("detail", () -> "申根签证".equals(text(detail, R.id.title)));
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.containsAll(List.of("法国申根旅游签证", "办理时间:10个工作日", "受理范围:上海领区",
                "办理地点:上海", "有效时间:6个月", "停留时间:30天", "入境次数:多次", "¥799/人")));

        // Id "99" has no visa, so the detail shows the server's refusal message as a toast.
        launch(VisaDetailActivity.class, new Intent().putExtra("vise_id", "99"));
        waitForToast("该签证不存在或已下架");
    }

    /** J57: detail "立即预订" → contact, an adult and a child applicant → order stored → pay screen. */
    @Test
    public void applyForVisa() {
        // Logging in first matters; without a session the commit opens `LoginActivity`, as
        // `visaOrderChecksItsInputs` shows.
        login("alice", "abc123");
        VisaCommitOrderActivity order = openOrderForm();
        assertEquals("日本单次旅游签证", text(order, R.id.tv_visa_name));
        type(order, R.id.et_contact_person_name, "张丽");
        type(order, R.id.et_contact_person_phone, "13800000001");
        addApplicant(order, "ZHANG LI", "E12345678", false);
        addApplicant(order, "WANG XIAO", "E87654321", true);
        // The popup lists the applicants cached by the two `addApplicant` calls; each must be
        // ticked with `iv_select` before confirming.
        click(order, R.id.brn_add_applicant);
        RecyclerView cached = (RecyclerView) popup().findViewById(R.id.rv);
        click(rowAt(cached, 0).findViewById(R.id.iv_select));
        click(rowAt(cached, 1).findViewById(R.id.iv_select));
        click(popup().findViewById(R.id.tv_determine));
        assertEquals(List.of("ZHANG LI", "成人", "WANG XIAO", "儿童"), shown(order.findViewById(R.id.rv_contacts)));
        // 798.00 is two people at visa 1's price of 399, so the adult and the child are charged
        // the same here.
        assertEquals("订单金额：¥798.00", text(order, R.id.tv_price_all));

        click(order, R.id.btn_commit_order);
        waitForToast("恭喜您！订单提交成功");
        Intent pay = started(order, OrderPayActivity.class);
        assertEquals("1", pay.getStringExtra("adult_nums"));
        assertEquals("1", pay.getStringExtra("childNums"));
        // The pay intent's "order_id" extra is the key of the stored order record.
        JsonObject saved = server.find("orders", pay.getStringExtra("order_id"));
        assertEquals("visa", saved.get("order_type").getAsString());
        assertEquals(1, saved.get("member_id").getAsInt());
        assertEquals("日本单次旅游签证", saved.get("product_name").getAsString());
        assertEquals(2, saved.get("people_num").getAsInt());
        assertEquals(1, saved.get("child_num").getAsInt());
        assertEquals("798.00", saved.get("total_money").getAsString());
        assertEquals("13800000001", saved.get("contact_tel").getAsString());
        // The child was added second, so index 1 of "tourists" holds its passport number.
        assertEquals("E87654321", saved.getAsJsonArray("tourists").get(1).getAsJsonObject().get("tourist_ztypevalue").getAsString());
    }

    /** J57 checks: login, contact, phone, applicants (missing, without passport, without name). */
    @Test
    public void visaOrderChecksItsInputs() {
        VisaCommitOrderActivity order = openOrderForm();
        click(order, R.id.btn_commit_order);
        // Without a login the commit opens the login screen before any field is checked.
        started(order, LoginActivity.class);

        login("alice", "abc123");
        click(order, R.id.btn_commit_order);
        // The checks run in a fixed order: contact name, phone present, phone format, then at
        // least one applicant.
        assertEquals("请输入联系人！", toast());
        type(order, R.id.et_contact_person_name, "张丽");
        click(order, R.id.btn_commit_order);
        assertEquals("请输入联系人手机号", toast());
        type(order, R.id.et_contact_person_phone, "1380000");
        click(order, R.id.btn_commit_order);
        assertEquals("请输入正确的手机号", toast());
        type(order, R.id.et_contact_person_phone, "13800000001");
        click(order, R.id.btn_commit_order);
        assertEquals("请选择申请人！", toast());

        click(order, R.id.brn_add_applicant);
        click(popup().findViewById(R.id.btn_add));
        VisaAddApplicantActivity add = next(order, VisaAddApplicantActivity.class);
        click(add, R.id.btn_commit);
        assertEquals("请输入英文姓名", toast());
        // An applicant with an empty passport is still saved, but shows as 资料待完善 and is refused
        // when chosen.
        addApplicant(order, "ZHANG LI", "", false);
        click(order, R.id.brn_add_applicant);
        RecyclerView cached = (RecyclerView) popup().findViewById(R.id.rv);
        assertTrue(shown(cached).contains("资料待完善"));
        click(rowAt(cached, 0).findViewById(R.id.iv_select));
        click(popup().findViewById(R.id.tv_determine));
        assertEquals("请完善信息", toast());
        // The refused applicant leaves the order's applicant list empty.
        assertTrue(shown(order.findViewById(R.id.rv_contacts)).isEmpty());
    }

    /** J57 refusal: the price changed on the server since the detail was read → its message, no order. */
    @Test
    public void visaOrderRefusedWhenAmountIsStale() {
        login("alice", "abc123");
        VisaCommitOrderActivity order = openOrderForm();
        type(order, R.id.et_contact_person_name, "张丽");
        type(order, R.id.et_contact_person_phone, "13800000009");
        addApplicant(order, "ZHANG LI", "E12345678", false);
        click(order, R.id.brn_add_applicant);
        click(rowAt((RecyclerView) popup().findViewById(R.id.rv), 0).findViewById(R.id.iv_select));
        click(popup().findViewById(R.id.tv_determine));
        // The form's total was computed at 399; raising the stored price afterwards makes the
        // submitted amount stale.
        JsonObject visa = server.find("visas", 1);
        visa.addProperty("price", "459");
        try {
            click(order, R.id.btn_commit_order);
            waitForToast("订单金额有误，请重新下单");
        } finally {
            visa.addProperty("price", "399");
        }
        assertFalse(order.isFinishing());
        // The unique phone 13800000009 identifies any order this test could have stored; none may
        // exist.
        assertTrue(server.where("orders", o -> o.has("contact_tel") && o.get("contact_tel").getAsString().equals("13800000009")).isEmpty());
    }

    /** The visa 1 detail's "立即预订" → the order form. */
    private static VisaCommitOrderActivity openOrderForm() {
        VisaDetailActivity detail = launch(VisaDetailActivity.class, new Intent().putExtra("vise_id", "1"));
        // The detail title shows the class name 日本签证, not the visa name.
        waitFor("detail", () -> "日本签证".equals(text(detail, R.id.title)));
        click(detail, R.id.tv_button);
        return next(detail, VisaCommitOrderActivity.class);
    }

    /** Popup "添加申请人" → the applicant form, filled and saved, its result back to the order form. */
    private static void addApplicant(VisaCommitOrderActivity order, String name, String passport, boolean child) {
        click(order, R.id.brn_add_applicant);
        click(popup().findViewById(R.id.btn_add));
        VisaAddApplicantActivity add = next(order, VisaAddApplicantActivity.class);
        type(add, R.id.et_en_name, name);
        type(add, R.id.et_passport_num, passport);
        if (child) {
            click(add, R.id.rb_child);
        }
        click(add, R.id.btn_commit);
        // Robolectric does not hand the add form's result to the order form on its own;
        // `receiveResult` passes the result code and intent on, and idling the main looper runs
        // the work this posts.
        shadowOf(order).receiveResult(add.getIntent(), shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The visa names a visa list shows. */
    private static List<String> visas(VisaListActivity list) {
        // `frame` runs first so the adapter's latest data is laid out before the children are
        // read.
        frame();
        List<String> names = new ArrayList<>();
        RecyclerView rv = list.findViewById(R.id.rv);
        // Only attached children are visited, so items scrolled off screen are not counted.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View title = rv.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) {
                names.add(((TextView) title).getText().toString());
            }
        }
        return names;
    }

    /** Lets the next frame lay out the changed views. */
    private static void frame() {
        // `idleFor` advances the main looper's clock by 50 ms and runs every task due by then,
        // including layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The texts under a view after the next frame's layout. */
    private static List<String> shown(View view) {
        frame();
        return texts(view);
    }
}
