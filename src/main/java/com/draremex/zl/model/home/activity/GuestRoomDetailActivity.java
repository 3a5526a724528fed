/*
 * Shows one room's details. It reads a room id, title, hotel type, menu flag and serialized room
 * type from the launching intent, and styles the title bar. It then fetches the room record over
 * HTTP and shows the record's HTML text in a WebView and its images in an auto-playing banner. A
 * MultipleStatusView switches between content, error and no-network states, and its retry button
 * repeats the request. The response fills bookingRoomId and roomDetailBean, which onViewClicked
 * passes on with the intent values to the menu screen or, depending on hotelType, to a booking
 * screen.
 */
package com.draremex.zl.model.home.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.GlideImageLoader;
import com.draremex.zl.model.home.bean.HotelRoomTypeBean;
import com.draremex.zl.model.home.bean.RoomDetailBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.JsoupUtils;
import com.socks.library.KLog;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class GuestRoomDetailActivity extends BaseActivity {

  /**
   * These keys are used both to read the incoming intent and to write the outgoing bundles, so the
   * activities opened from here must read the same keys.
   */
  public static final String ROOM_ID = "roomId";
  public static final String ROOM_TITLE = "roomTitle";
  public static final String BOOKING_ROOM_ID = "bookingRoomId";
  public static final String ISSHOWMENU = "isShowMenu";

  /**
   * Stays null until a request succeeds, because only onSuccess sets it; a tv_menu click made
   * before then passes null under BOOKING_ROOM_ID.
   */
  public String bookingRoomId;

  ImageView back;
  LinearLayout llLeft;
  TextView title;
  View viewLineTitle;
  RelativeLayout rlTitle;
  ImageView img;
  LinearLayout llWeb;
  MultipleStatusView msv;
  ScrollView sv;
  ImageView ivMenu;
  TextView tvMenu;
  ImageView ivIcon;
  Banner bannerHome;

  private RoomDetailBean roomDetailBean;

  private String roomId;
  private String roomTitle;
  private boolean isShowMune;

  private List<String> imgs = new ArrayList<>();

  /**
   * Wraps every HTML body passed to showTv, so all fetched text uses this 44px size and grey
   * colour unless the content sets its own styles.
   */
  String headHtml = "<html><head>"
      + "</head>"
      + "<body style=\"font-size: 44px;color:#555555;\">";

  String footHtml = "</body></html>";

  /**
   * Read from the "roomType" extra and passed on only when hotelType is 1; it stays null if the
   * extra is missing or the cast fails.
   */
  private HotelRoomTypeBean hotelRoomTypeBean;

  /**
   * Read in initView with a default of 1; it selects the icon handling there and the booking
   * target in onViewClicked.
   */
  private int hotelType;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_guest_room_detail;
  }

  @Override
  protected void onPause() {
    super.onPause();
    // The null check guards the case where the banner field is not bound when the lifecycle
    // callback runs.
    if (bannerHome != null) {
      bannerHome.stopAutoPlay();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    if (bannerHome != null) {
      bannerHome.startAutoPlay();
    }
  }

  @Override
  protected void initView() {
    roomId = getIntent().getStringExtra(ROOM_ID);
    roomTitle = getIntent().getStringExtra(ROOM_TITLE);

    setStatusBar(ContextCompat.getColor(this, R.color.hotel_toolbar));
    viewLineTitle.setVisibility(View.GONE);
    rlTitle.setBackgroundResource(R.color.hotel_toolbar);
    back.setImageResource(R.drawable.back_yellow);
    title.setTextColor(ContextCompat.getColor(this, R.color.hotel_button));

    isShowMune = getIntent().getBooleanExtra(ISSHOWMENU, false);

    // Without the extra the screen behaves as type 1, which is the type that opens
    // GuestRoomBookingActivity on commit.
    hotelType = getIntent().getIntExtra("hotelType", 1);
    KLog.e("sss   " + hotelType + "   " + roomId);

    // With 7 the layout's icon is replaced, with 6 or 4 it is hidden, and any other value, such as
    // 1, keeps the icon the layout defines.
    if (hotelType == 7) {
      ivIcon.setImageResource(R.drawable.iv_msg);
    } else if (hotelType == 6 || hotelType == 4) {
      ivIcon.setVisibility(View.GONE);
    }

    if (isShowMune) {
      ivMenu.setVisibility(View.VISIBLE);
      tvMenu.setVisibility(View.VISIBLE);
    } else {
      ivMenu.setVisibility(View.GONE);
      tvMenu.setVisibility(View.GONE);
    }

    // If the extra holds another type, the cast throws, the exception is logged, and
    // hotelRoomTypeBean stays null.
    try {
      hotelRoomTypeBean = (HotelRoomTypeBean) getIntent().getSerializableExtra("roomType");
    } catch (Exception e) {
      KLog.e("ss ");
    }

    // An empty or missing title extra falls back to a fixed Chinese heading.
    if (!TextUtils.isEmpty(roomTitle)) {
      title.setText(roomTitle);
    } else {
      title.setText("客房详情");
    }
  }

  @Override
  protected void initData() {
    // When offline, the request is skipped and the no-network state is shown; the retry listener
    // calls getHotelDetail directly, without this connectivity check.
    if (!AppUtil.isConnNet()) {
      msv.showNoNetwork();
      return;
    }
    getHotelDetail();
  }

  private void getHotelDetail() {
    // Showing is skipped while finishing, and each callback dismisses the dialog under the same
    // check, so the dialog is not touched on a closing window.
    if (!isFinishing()) {
      customProgressDialogIos.show();
    }

    Map<String, String> map = new HashMap<>();
    // The query carries the room id and the title; a null title or id is put into the map as is.
    map.put("id", roomId);
    map.put("NewName", roomTitle);

    HttpHelper.getInstance().requestGet(this.getLocalClassName(), "https://www.hotel-app.example/api/hotel_room_info", map, new HttpHelper.HttpCallBack() {

      @Override
      public void onSuccess(String result) {
        if (!isFinishing()) {
          customProgressDialogIos.dismiss();
        }
        // Content is shown before the body is parsed, so the error branches below replace it with
        // the error state when parsing fails or errcode is non-zero.
        if (msv != null) {
          msv.setVisibility(View.VISIBLE);
          msv.showContent();
        }
        try {
          JSONObject jsonObject = new JSONObject(result);
          // org.json getInt and getString throw JSONException for a missing key; that lands in the
          // catch below, which shows the error state.
          int errcode = jsonObject.getInt("errcode");
          String message = jsonObject.getString("message");
          if (errcode == 0) {
            roomDetailBean = GsonUtil.GsonToObject(result, RoomDetailBean.class);

            if (roomDetailBean != null) {
              bookingRoomId = roomDetailBean.getData().getId();
              // room_content is preferred and room_intro is used only when content is empty; if
              // both are empty, llWeb keeps whatever it held before.
              if (!TextUtils.isEmpty(roomDetailBean.getData().getRoom_content())) {
                showTv(roomDetailBean.getData().getRoom_content());
              } else if (!TextUtils.isEmpty(roomDetailBean.getData().getRoom_intro())) {
                showTv(roomDetailBean.getData().getRoom_intro());
              }
              // An empty image list leaves the banner as the layout set it; otherwise imgs is
              // cleared first so that a retry does not append duplicates.
              if (roomDetailBean.getData().getImages().size() > 0) {
                bannerHome.setVisibility(View.VISIBLE);
                imgs.clear();

                for (int i = 0; i < roomDetailBean.getData().getImages().size(); i++) {
                  // Image URLs from the server are relative; for example "/up/a.jpg" becomes the
                  // host followed by "/up/a.jpg".
                  imgs.add("https://www.hotel-app.example" + roomDetailBean.getData().getImages().get(i).getUrl());
                }

                bannerHome.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                bannerHome.setImageLoader(new GlideImageLoader());
                bannerHome.setImages(imgs);
                bannerHome.setBannerAnimation(Transformer.Default);
                bannerHome.isAutoPlay(true);
                // Slides change every 3000 ms while autoplay runs; onPause and onResume stop and
                // restart it.
                bannerHome.setDelayTime(3000);
                bannerHome.setIndicatorGravity(BannerConfig.RIGHT);
                bannerHome.start();

                // Taps on banner images do nothing, because the handler body is empty.
                bannerHome.setOnBannerListener(new OnBannerListener() {
                  @Override
                  public void OnBannerClick(int position) {
                  }
                });
              }
            }
          } else {
            // A non-zero errcode shows the server's message as a toast and switches to the error
            // state.
            showToastShort(message);

            if (msv != null) {
              msv.setVisibility(View.VISIBLE);
              msv.showError();
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
          if (msv != null) {
            msv.setVisibility(View.VISIBLE);
            msv.showError();
          }
        }
      }

      @Override
      public void onFailure(String error_msg) {
        if (!isFinishing()) {
          customProgressDialogIos.dismiss();
        }
        if (msv != null) {
          msv.setVisibility(View.VISIBLE);
          msv.showError();
        }
      }

      @Override
      public void onError(String error_msg) {
        if (!isFinishing()) {
          customProgressDialogIos.dismiss();
        }
        if (msv != null) {
          msv.setVisibility(View.VISIBLE);
          msv.showError();
        }
      }
    });
  }

  @Override
  protected void initListener() {
    // Retry repeats the full request, including the progress dialog, and showTv replaces any
    // earlier WebView.
    msv.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        getHotelDetail();
      }
    });
  }

  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ll_left:
        finish();
        break;
      case R.id.tv_menu:
        if (ButtonUtils.isSlowClickAllowed()) {
          Bundle bundle = new Bundle();
          bundle.putString(ROOM_ID, roomId);
          bundle.putString(ROOM_TITLE, roomTitle);
          bundle.putString(BOOKING_ROOM_ID, bookingRoomId);
          // For example, room id "110" sends res_type "2", and any other id sends "3".
          if (roomId.equals("110")) {
            bundle.putString("res_type", "2");
          } else {
            bundle.putString("res_type", "3");
          }
          bundle.putInt("hotelType", hotelType);
          openActivity(HotelFoodShoppingCardActivity.class, bundle);
        }
        break;
      case R.id.btn_commit:
        // Commit does nothing until a successful load has set roomDetailBean.
        if (ButtonUtils.isSlowClickAllowed() && roomDetailBean != null) {
          Bundle bundle = new Bundle();
          bundle.putString(ROOM_ID, roomId);
          bundle.putString(ROOM_TITLE, roomTitle);
          bundle.putString(BOOKING_ROOM_ID, bookingRoomId);
          bundle.putInt("hotelType", hotelType);


          // Only types 1 and 2 open a screen; for 4, 6, 7 or any other value the click has no
          // effect.
          switch (hotelType) {
            case 1:
              bundle.putSerializable("roomType", hotelRoomTypeBean);
              openActivity(GuestRoomBookingActivity.class, bundle);
              break;
            case 2:
              openActivity(GuestRestaurantBookingActivity.class, bundle);
              break;
          }
        }
        break;
    }
  }

  public void showTv(String description) {
    // Removing the old children keeps repeated calls, such as after a retry, from stacking
    // WebViews.
    llWeb.removeAllViews();
    WebView mWebView = new WebView(this);// 新建一个WebView

    mWebView.setVerticalScrollBarEnabled(false);

    // Returning true consumes every touch, so the WebView never handles gestures itself, which
    // also makes the zoom settings below unreachable by touch.
    mWebView.setOnTouchListener(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View p_v, MotionEvent p_event) {
        return true;    //返回true代表不能上下滑动
      }
    });

    WebSettings webSettings = mWebView.getSettings();
    webSettings.setSupportZoom(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

    // 设置自适应屏幕，两者合用
    webSettings.setLoadWithOverviewMode(true);

    webSettings.setTextZoom(100);

    webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

    webSettings.setBuiltInZoomControls(true);// 设置internal缩放
    webSettings.setDisplayZoomControls(false);// 设置缩放工具是否显示

    // These repeat the earlier calls; the last call wins, so the layout algorithm ends as
    // NARROW_COLUMNS, not SINGLE_COLUMN.
    webSettings.setUseWideViewPort(true);
    webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
    webSettings.setLoadWithOverviewMode(true);
    // The base URL lets relative image and link paths in the content resolve against the same host
    // used for banner images.
    mWebView.loadDataWithBaseURL("https://www.hotel-app.example", headHtml + JsoupUtils.getNewContent(description) + footHtml, "text/html", "charset=UTF-8", null);
    llWeb.addView(mWebView);
  }

  @Override
  protected void onDestroy() {
    // The WebView is detached while llWeb is still set, before the superclass teardown runs.
    if (llWeb != null) {
      llWeb.removeAllViews();
    }
    super.onDestroy();
  }
}
