/*
 * Runs the hotel sub-app's information screens against the test server: the map and navigation,
 * job openings and résumés, the guide's columns and articles, reviews confirmed by an SMS code,
 * and the panorama and about tabs. Most screens are reached from the hotel home through its 资讯
 * section, using the open, wait and text helpers of HotelBrowseJobsTest. Field checks done on the
 * device are read as toasts shown at once, while answers from the server are awaited. Results are
 * checked on screen, in dialogs, in WebView content or in the records the server stores.
 */
package com.draremex.zl.model.home.activity;

import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.draremex.zl.JobTestSupport;
import com.draremex.zl.R;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static com.draremex.zl.model.home.activity.HotelBrowseJobsTest.hotel;
import static com.draremex.zl.model.home.activity.HotelBrowseJobsTest.html;
import static com.draremex.zl.model.home.activity.HotelBrowseJobsTest.openItem;
import static com.draremex.zl.model.home.activity.HotelBrowseJobsTest.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Hotel sub-app, information: J41 map, J42/J43 jobs and résumé, J44 guide, J45 review, J46 panorama, J47 about. */
@Config(qualifiers = "h900dp")
public class HotelInfoJobsTest extends JobTestSupport {

    /** The "资讯" section of the hotel home. */
    static GuestRoomServiceActivity infoSection() {
        // The section screen returned may not have loaded its items yet, so callers wait for them,
        // as openItem does.
        GuestRoomActivity hotel = hotel();
        click(row(hotel, "资讯"));
        return next(hotel, GuestRoomServiceActivity.class);
    }

    /** The job openings as the "资讯" section's "招贤纳士" opens them. */
    static GuestRoomRecruitmentActivity jobs() {
        // Opens the openings screen directly with the extras the section item would pass, skipping
        // the home; it is ready once 前台接待 is listed.
        GuestRoomRecruitmentActivity jobs = launch(GuestRoomRecruitmentActivity.class,
                new android.content.Intent().putExtra("hotelTitle", "招贤纳士").putExtra("hotelTitleId", "123"));
        waitFor("jobs", () -> shows(jobs, "前台接待"));
        return jobs;
    }

    /** J41: "酒店地图" → the map centred on the hotel with its marker; navigation by the installed map app. */
    @Test
    public void mapShowsHotelAndNavigates() {
        GuestRoomMapActivity mapScreen = openItem(infoSection(), "酒店地图", GuestRoomMapActivity.class);
        MapView mapView = views(mapScreen.getWindow().getDecorView(), MapView.class).get(0);
        BaiduMap map = mapView.getMap();
        // The info window sits at the hotel's coordinates at zoom 15; the marker's text view is
        // found now so its bubble can be clicked later.
        assertEquals(39.923141, map.getInfoWindow().getPosition().latitude, 1e-6);
        assertEquals(116.446970, map.getInfoWindow().getPosition().longitude, 1e-6);
        assertEquals(15f, map.getMapStatus().zoom, 0.01);
        TextView marker = find(mapView, "日坛宾馆");

        // With no map app installed the navigate button only toasts; installing a package under
        // the Baidu Map name through the shadow package manager makes it toast and start a geo:
        // intent with the hotel's coordinates.
        click(mapScreen, R.id.tv_right);
        assertEquals("请安装第三方地图方可导航", toast());
        PackageInfo baidu = new PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(baidu);
        click(mapScreen, R.id.tv_right);
        assertEquals("即将用百度地图打开导航", toast());
        assertEquals("geo:39.923209,116.446907?q=北京日坛宾馆",
                shadowOf(mapScreen).getNextStartedActivity().getData().toString());

        // Climbs from the marker's text to the view directly under the MapView, the whole bubble,
        // which is the view that takes the click; it relies on the text being inside mapView.
        View bubble = marker;
        while (bubble.getParent() != mapView) {
            bubble = (View) bubble.getParent();
        }
        click(bubble);
        // The bubble opens a chooser titled 打开地图, and its 百度 option answers here with the
        // not-installed toast.
        Dialog chooser = ShadowDialog.getLatestDialog();
        assertTrue(texts(chooser.getWindow().getDecorView()).contains("打开地图"));
        click(dialogButton("百度"));
        assertEquals("没有安装百度地图客户端，请先下载该地图应用", toast());
    }

    /** J42: "招贤纳士" → the open jobs, newest first, the contact footer, a job's requirements. */
    @Test
    public void recruitmentListsOpenJobs() {
        // 中餐厨师 listed before 前台接待 shows newest first, and 客房主管 is not among the openings; a row's
        // tv_detail opens a dialog with the requirements after a line break.
        GuestRoomRecruitmentActivity jobs = openItem(infoSection(), "招贤纳士", GuestRoomRecruitmentActivity.class);
        waitFor("jobs", () -> shows(jobs, "中餐厨师"));
        java.util.List<String> shown = texts(jobs.getWindow().getDecorView());
        assertTrue(shown.indexOf("中餐厨师") < shown.indexOf("前台接待"));
        assertFalse(shown.contains("客房主管"));
        assertTrue(shown.contains("联系人：王经理   联系电话：010-85635588"));
        click(row(jobs, "中餐厨师").findViewById(R.id.tv_detail));
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("岗位需求：\n三年以上粤菜经验"));
    }

    /** J43: a job's "投递简历" → the résumé form → submitted and kept with the member and the job. */
    @Test
    public void submitResume() {
        // Logged in first because the résumé is stored with the member; the form's title is the
        // job's name.
        login("alice", "abc123");
        GuestRoomRecruitmentActivity jobs = jobs();
        click(row(jobs, "前台接待").findViewById(R.id.tv_vita));
        VitaWriteActivity form = next(jobs, VitaWriteActivity.class);
        assertEquals("前台接待", text(form, R.id.title));
        type(form, R.id.et_user_name, "李明");
        type(form, R.id.et_user_phone, "13712345678");
        type(form, R.id.et_user_email, "liming@example.com");
        type(form, R.id.et_school, "旅游学院");
        click(form, R.id.tv_button_commit);
        // The résumé is stored before the success dialog shows: rec_id 1 is the chosen opening,
        // bname holds the school and member_id 1 the logged-in member.
        waitFor("résumé kept", () -> server.list("resumes").size() > 0);
        JsonObject resume = server.list("resumes").get(server.list("resumes").size() - 1).getAsJsonObject();
        assertEquals("1", resume.get("rec_id").getAsString());
        assertEquals("李明", resume.get("username").getAsString());
        assertEquals("旅游学院", resume.get("bname").getAsString());
        assertEquals(1, resume.get("member_id").getAsInt());
        // Closing the success dialog finishes the form.
        waitFor("success dialog", () -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_close) != null);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.iv_close));
        assertTrue(form.isFinishing());
    }

    /** J43 checks: not logged in → login; name, phone and e-mail missing or malformed. */
    @Test
    public void resumeChecks() {
        // With no login the first submit opens the login screen; the same form then checks one
        // field at a time: name, phone present, a seven-digit phone refused, e-mail present, then
        // an e-mail with nothing after @ refused.
        VitaWriteActivity form = launch(VitaWriteActivity.class, new android.content.Intent().putExtra("rec_id", "1"));
        click(form, R.id.tv_button_commit);
        next(form, LoginActivity.class);
        login("alice", "abc123");
        click(form, R.id.tv_button_commit);
        assertEquals("请输入求职者姓名", toast());
        type(form, R.id.et_user_name, "李明");
        click(form, R.id.tv_button_commit);
        assertEquals("请输入求职者电话", toast());
        type(form, R.id.et_user_phone, "1371234");
        click(form, R.id.tv_button_commit);
        assertEquals("请输入正确的手机号", toast());
        type(form, R.id.et_user_phone, "13712345678");
        click(form, R.id.tv_button_commit);
        assertEquals("请输入求职者邮箱", toast());
        type(form, R.id.et_user_email, "liming@");
        click(form, R.id.tv_button_commit);
        assertEquals("请输入正确的邮箱", toast());
    }

    /** J44: "酒店资讯" → its columns as tabs, the articles of the selected one, an article's page. */
    @Test
    public void guideTabsListArticles() {
        // Articles of the selected column list newest first; tapping 周边资讯 replaces them, and an
        // article's button opens the shared detail screen with hotelType 7.
        HotelTravelActivity guide = openItem(infoSection(), "酒店资讯", HotelTravelActivity.class);
        waitFor("articles", () -> shows(guide, "中餐厅冬季新菜上市"));
        java.util.List<String> shown = texts(guide.getWindow().getDecorView());
        assertTrue(shown.contains("周边资讯"));
        assertTrue(shown.indexOf("中餐厅冬季新菜上市") < shown.indexOf("日坛宾馆荣获年度最佳商务酒店"));
        click(row(guide, "周边资讯"));
        waitFor("other column", () -> shows(guide, "日坛公园游览指南"));
        assertFalse(shows(guide, "中餐厅冬季新菜上市"));
        click(row(guide, "日坛公园游览指南").findViewById(R.id.btn_reservation));
        GuestRoomOtherDetailActivity article = next(guide, GuestRoomOtherDetailActivity.class);
        assertEquals(7, article.getIntent().getIntExtra("hotelType", 0));
        waitFor("article page", () -> html(article.getWindow().getDecorView()).contains("明清两代"));
    }

    /** J45: hotel nav "用户点评" → phone, the SMS code sent to it, the review → kept. */
    @Test
    public void writeReview() {
        GuestRoomActivity hotel = hotel();
        settle(); // the session the hotel's answers leave, before the review screen takes a token in it
        click(row(hotel, "用户点评"));
        GuestRoomEvaluateActivity review = next(hotel, GuestRoomEvaluateActivity.class);
        assertEquals("用户点评", text(review, R.id.title));
        type(review, R.id.et_phone, "13612345678");
        // The code is requested for the phone first; server.codeFor then gives the code the test
        // server issued for it, and the stored review is found afterwards by that phone.
        click(review, R.id.btn_get_code);
        waitForToast("验证码已发送");
        type(review, R.id.et_code, server.codeFor("13612345678"));
        type(review, R.id.et_evaluate, "房间干净，早餐丰富。");
        click(review, R.id.tv_commit);
        waitFor("success dialog", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("点评成功"));
        JsonObject comment = server.where("hotel_comments", c -> c.get("phone").getAsString().equals("13612345678")).get(0);
        assertEquals("房间干净，早餐丰富。", comment.get("content").getAsString());
        click(dialogButton("返回"));
        assertTrue(review.isFinishing());
    }

    /** J45 checks: phone missing or malformed, no code, no review; the server refuses a wrong code. */
    @Test
    public void reviewChecks() {
        // Checks run on the device in this order: a code request without a phone, a malformed
        // phone, no code, no review, each answered at once. Only the wrong code 000000 reaches the
        // server, whose refusal is awaited; the screen stays open and nothing is stored for that
        // phone.
        GuestRoomEvaluateActivity review = launch(GuestRoomEvaluateActivity.class);
        click(review, R.id.btn_get_code);
        assertEquals("请输入手机号", toast());
        type(review, R.id.et_phone, "1361234");
        click(review, R.id.tv_commit);
        assertEquals("请输入正确的手机号", toast());
        type(review, R.id.et_phone, "13612345679");
        click(review, R.id.tv_commit);
        assertEquals("请输入验证码", toast());
        type(review, R.id.et_code, "000000");
        click(review, R.id.tv_commit);
        assertEquals("请输入点评", toast());
        type(review, R.id.et_evaluate, "不错");
        click(review, R.id.tv_commit);
        waitForToast("验证码错误");
        assertFalse(review.isFinishing());
        assertTrue(server.where("hotel_comments", c -> c.get("phone").getAsString().equals("13612345679")).isEmpty());
    }

    /** J46: the bottom tab "全景" loads the hotel's panorama page. */
    @Test
    public void panoramaTabLoadsPanorama() {
        GuestRoomActivity hotel = hotel();
        // rbThree is the panorama tab; its WebView loads the page by address, so the test waits
        // for the shadow's last loaded URL to be it.
        click(hotel, R.id.rbThree);
        WebView web = hotel.findViewById(R.id.web);
        waitFor("panorama", () -> "https://www.hotel.example/panorama/hotel.html".equals(shadowOf(web).getLastLoadedUrl()));
    }

    /** J47: the bottom tab "关于" shows the hotel's introduction. */
    @Test
    public void aboutTabShowsIntroduction() {
        GuestRoomActivity hotel = hotel();
        // rbFour shows the about text once the introduction has arrived and makes its scroll view
        // visible.
        click(hotel, R.id.rbFour);
        waitFor("about", () -> text(hotel, R.id.tv_content_guanyu).startsWith("日坛宾馆毗邻日坛公园"));
        assertEquals(View.VISIBLE, hotel.findViewById(R.id.scrollview).getVisibility());
    }
}
