/*
 * Shows the details of one room or venue: it reads an id, a title and an integer type from its
 * arguments, fetches detail JSON over HTTP, and renders the returned HTML in a newly created
 * WebView and the pictures in an auto-playing banner. setupViews styles the title bar and then
 * calls initData, which picks one of two requests by type. The retry button on the status view
 * repeats that same choice. Each request callback dismisses the progress dialog and switches the
 * status view to content or error. Banner autoplay follows onPause and onResume, and onDestroyView
 * tears down the WebView that showTv created.
 */
package com.draremex.zl.model.home.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.app.BaseApplication;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.GlideImageLoader;
import com.draremex.zl.model.home.bean.HotelTravelDetailBean;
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

public class GuestRoomOtherDetailFragment extends BaseFragment {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.ll_web)
    LinearLayout llWeb;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.msv)
    MultipleStatusView msv;

    /**
     * Holds the last parsed response of the room request; it is only written here.
     */
    private RoomDetailBean roomDetailBean;
    /**
     * TAG is passed to HttpHelper with every request and is set from the host activity's local
     * class name in setupViews, before initData sends anything.
     */
    private String roomId, roomTitle, TAG;
    /**
     * The list handed to the banner; both request paths clear it before refilling, so a retry
     * replaces the images instead of appending duplicates.
     */
    private List<String> imgs = new ArrayList<>();
    /**
     * The WebView currently inside llWeb; showTv replaces it on each call and onDestroyView
     * releases whichever one it holds last.
     */
    private WebView tv_html;
    /**
     * headHtml and footHtml wrap the content fragment into a full page whose body sets the font
     * size and color for any text that lacks its own style.
     */
    String headHtml = "<html><head></head><body style=\"font-size: 44px;color:#555555;\">";
    String footHtml = "</body></html>";
    /**
     * Selects the request and the icon; it falls back to 1 when the argument is absent.
     */
    private int hotelType;

    /**
     * The Bundle keys written here must match the ones setupViews reads back, or the fragment gets
     * null id and title and type 1.
     */
    public static GuestRoomOtherDetailFragment newInstance(int hotelType, String roomId, String roomTitle) {
        Bundle args = new Bundle();
        args.putInt("hotelType", hotelType);
        args.putString("roomTitle", roomTitle);
        args.putString("roomId", roomId);
        GuestRoomOtherDetailFragment fragment = new GuestRoomOtherDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragmeng_guest_room_other_detail;
    }

    @Override
    public void setupViews(View view) {
        // getArguments is dereferenced directly, so the fragment must be created through
        // newInstance or given arguments some other way.
        roomId = getArguments().getString("roomId");
        roomTitle = getArguments().getString("roomTitle");
        hotelType = getArguments().getInt("hotelType", 1);
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.hotel_button));
        // A null or empty title leaves whatever text the layout already has in both views.
        if (!TextUtils.isEmpty(roomTitle)) {
            title.setText(roomTitle);
            tvTitle.setText(roomTitle);

        }
        // Type 6 swaps the icon, types 7 and 4 hide it, and every other type keeps the layout's
        // icon.
        if (hotelType == 6) {
            ivIcon.setImageResource(R.drawable.icon_metting);
        } else if (hotelType == 7 || hotelType == 4) {
            ivIcon.setVisibility(View.GONE);
        }
        TAG = getActivity().getLocalClassName();
        initView();
        initData();
        initListener();
    }

    private void initView() {
        if (!TextUtils.isEmpty(roomTitle)) {
            title.setText(roomTitle);
        }
    }

    private void initData() {
        // When offline, the no-network state is shown and no request is made; the retry listener
        // set in initListener can still fire a request later.
        if (!AppUtil.isConnNet()) {
            msv.showNoNetwork();
            return;
        }
        // Only type 7 uses the travel-content request; every other value, 4 and 6 included, uses
        // the room request.
        if (hotelType == 7) {
            getHotelTravelDetail();
        } else {
            getHotelDetail();
        }
    }

    private void getHotelDetail() {
        // The dialog is shown only while the activity is alive, and each callback repeats the same
        // guard before dismissing it.
        if (getActivity() != null && !getActivity().isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> mTreeMap = new HashMap<>();
        // The room request sends the id and also the title, under the key NewName.
        mTreeMap.put("id", roomId);
        mTreeMap.put("NewName", roomTitle);
        HttpHelper.getInstance().requestGet(TAG, "https://www.hotel.example/api/hotel_room_info", mTreeMap, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                KLog.e("sss  " + result);
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                // msv is null once the binding's unbind has run, so a response arriving after that
                // skips the status update.
                if (msv != null) {
                    msv.setVisibility(View.VISIBLE);
                    // Content is shown before parsing; a non-zero errcode or any exception below
                    // switches it to the error state.
                    msv.showContent();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getInt and getString throw when a key is missing, so even a successful reply
                    // must carry both errcode and message, or it ends in the catch block.
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        roomDetailBean = GsonUtil.GsonToObject(result, RoomDetailBean.class);
                        if (roomDetailBean != null) {
                            // room_content is preferred over room_intro; when both are empty,
                            // llWeb keeps what it had.
                            if (!TextUtils.isEmpty(roomDetailBean.getData().getRoom_content())) {
                                showTv(roomDetailBean.getData().getRoom_content());
                            } else if (!TextUtils.isEmpty(roomDetailBean.getData().getRoom_intro())) {
                                showTv(roomDetailBean.getData().getRoom_intro());
                            }
                            // With no images the banner keeps the visibility set in the layout.
                            if (roomDetailBean.getData().getImages().size() > 0) {
                                bannerHome.setVisibility(View.VISIBLE);
                                imgs.clear();
                                for (int i = 0; i < roomDetailBean.getData().getImages().size(); i++) {
                                    // Each image url is a path appended to the site's base
                                    // address, so an entry whose url is /a.jpg becomes the base
                                    // followed by /a.jpg.
                                    imgs.add("https://www.hotel.example" + roomDetailBean.getData().getImages().get(i).getUrl());
                                }
                                bannerHome.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                                bannerHome.setImageLoader(new GlideImageLoader());
                                bannerHome.setImages(imgs);
                                bannerHome.setBannerAnimation(Transformer.Default);
                                bannerHome.isAutoPlay(true);
                                // The banner advances every 3000 ms and draws circle indicators on
                                // the right.
                                bannerHome.setDelayTime(3000);
                                bannerHome.setIndicatorGravity(BannerConfig.RIGHT);
                                bannerHome.start();
                                // Taps on a slide are received but do nothing.
                                bannerHome.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                    }
                                });
                            }


                        }
                    } else {
                        // A non-zero errcode shows the server's message as a toast and puts the
                        // status view into the error state.
                        showToastShort(message);
                        if (msv != null) {
                            msv.setVisibility(View.VISIBLE);
                            msv.showError();
                        }
                    }
                } catch (Exception e) {
                    if (msv != null) {
                        msv.setVisibility(View.VISIBLE);
                        msv.showError();
                    }
                }

            }

            // A failed request and an errored request get the same handling: the dialog closes and
            // the error state is shown, from which retry is possible.
            @Override
            public void onFailure(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                if (msv != null) {
                    msv.setVisibility(View.VISIBLE);
                    msv.showError();
                }

            }

            @Override
            public void onError(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                if (msv != null) {
                    msv.setVisibility(View.VISIBLE);
                    msv.showError();
                }

            }
        });
    }

    private void getHotelTravelDetail() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> mTreeMap = new HashMap<>();
        // The travel request sends only the id.
        mTreeMap.put("id", roomId);
        HttpHelper.getInstance().requestGet(TAG, "https://www.hotel.example/api/hotel_tetle_content_first", mTreeMap, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                if (msv != null) {
                    msv.setVisibility(View.VISIBLE);
                    msv.showContent();
                }
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        HotelTravelDetailBean hotelTravelDetailBean = GsonUtil.GsonToObject(result, HotelTravelDetailBean.class);
                        if (hotelTravelDetailBean != null) {
                            if (!TextUtils.isEmpty(hotelTravelDetailBean.getData().getContent())) {
                                showTv(hotelTravelDetailBean.getData().getContent());
                            } else if (!TextUtils.isEmpty(hotelTravelDetailBean.getData().getIntro())) {
                                showTv(hotelTravelDetailBean.getData().getIntro());
                            }
                            // This method is reached only with type 7, so the check always passes
                            // here. The response title replaces tvTitle's text but not the toolbar
                            // title.
                            if (hotelType == 7 || hotelType == 4) {
                                tvTitle.setText(hotelTravelDetailBean.getData().getTitle());
                            }
                            // The single picture is used as given, with no base prefix, so the
                            // banner shows exactly one slide.
                            if (!TextUtils.isEmpty(hotelTravelDetailBean.getData().getPic())) {
                                bannerHome.setVisibility(View.VISIBLE);
                                imgs.clear();
                                imgs.add(hotelTravelDetailBean.getData().getPic());
                                bannerHome.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                                bannerHome.setImageLoader(new GlideImageLoader());
                                bannerHome.setImages(imgs);
                                bannerHome.setBannerAnimation(Transformer.Default);
                                bannerHome.isAutoPlay(true);
                                bannerHome.setDelayTime(3000);
                                bannerHome.setIndicatorGravity(BannerConfig.RIGHT);
                                bannerHome.start();
                                bannerHome.setOnBannerListener(new OnBannerListener() {
                                    @Override
                                    public void OnBannerClick(int position) {
                                    }
                                });
                            }
                        }
                    } else {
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
            public void onFailure(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                if (msv != null) {
                    msv.setVisibility(View.VISIBLE);
                    msv.showError();
                }

            }

            @Override
            public void onError(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                if (msv != null) {
                    msv.setVisibility(View.VISIBLE);
                    msv.showError();
                }

            }
        });
    }

    /**
     * Autoplay stops while the fragment is paused and onResume restarts it; the null checks cover
     * a paused or resumed fragment whose bindings were already cleared.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onPause() {
        super.onPause();
        if (bannerHome != null) {
            bannerHome.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (bannerHome != null) {
            bannerHome.startAutoPlay();
        }
    }

    /**
     * Retry repeats initData's choice of request but skips its connectivity check.
     */
    protected void initListener() {
        msv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hotelType == 7) {
                    getHotelTravelDetail();
                } else {
                    getHotelDetail();
                }
            }
        });
    }

    /**
     * Only ll_left is bound to this handler, so every click here finishes the host activity.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked(View v) {
        if (v.getId() == R.id.ll_left) {
            getActivity().finish();
        }
    }

    /**
     * Each call removes the previous WebView from llWeb and builds a fresh one; because tv_html is
     * reassigned, onDestroyView acts on the newest one.
     */
    public void showTv(String content) {
        llWeb.removeAllViews();
        // The WebView is built from the application instance rather than from the activity.
        tv_html = new WebView(BaseApplication.getmInstance());
        tv_html.setVerticalScrollBarEnabled(false);
        // Returning true consumes every touch on the WebView itself, so it never scrolls or zooms
        // by its own gestures.
        tv_html.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        WebSettings webSettings = tv_html.getSettings();
        webSettings.setSupportZoom(true);
        // The wide viewport combined with overview mode scales the page to fit the view's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        webSettings.setTextZoom(100);//字体不跟随系统  不随系统大小发生变化
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件
        webSettings.setDisplayZoomControls(false);//隐藏默认控制控件
        webSettings.setUseWideViewPort(true);
        // This second call sets NARROW_COLUMNS, which replaces the SINGLE_COLUMN value set above;
        // the last call wins.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        // The base URL lets relative src and href values in the content resolve against the site.
        // The content first passes through JsoupUtils.getNewContent and is then wrapped in
        // headHtml and footHtml.
        tv_html.loadDataWithBaseURL("https://www.hotel.example", headHtml + JsoupUtils.getNewContent(content) + footHtml, "text/html", "charset=UTF-8", null);

        llWeb.addView(tv_html);
    }

    @Override
    public void onDestroyView() {
        // The order matters: the WebView is detached from its parent before destroy, because
        // WebView.destroy is meant to run on a view that is no longer in the hierarchy. Nulling
        // the field afterwards stops any later use of the destroyed instance.
        if (tv_html != null) {
            ViewParent parent = tv_html.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(tv_html);
            }
            tv_html.stopLoading();
            tv_html.getSettings().setJavaScriptEnabled(false);
            tv_html.clearHistory();
            tv_html.clearView();
            tv_html.removeAllViews();
            tv_html.destroy();
            tv_html = null;

        }
        // llWeb is checked because the binding's unbind may already have set it to null.
        if (llWeb != null) {
            llWeb.removeAllViews();
        }
        // super runs last so that the views are still present while the WebView is being torn
        // down.
        super.onDestroyView();
    }
}
