/*
 * Shows a hotel's room types in a pull-to-refresh list filled by one GET request whose query type
 * depends on the hotelType argument. newInstance packs the arguments, and setupViews reads them,
 * styles the title bar, then runs initView, initData and initListener in that order. A successful
 * response is cached under "hotel_room_type" and parsed into HotelRoomTypeBean. For hotelType 6 a
 * banner header built from the bean's image list is added before the rows are set. Row and
 * reservation-button clicks open booking, detail or other-detail screens with the room id and
 * name, and the parsed bean is passed along only for hotelType 1.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.ACache;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.GlideImageLoader;
import com.draremex.zl.model.home.activity.GuestRoomBookingActivity;
import com.draremex.zl.model.home.activity.GuestRoomDetailActivity;
import com.draremex.zl.model.home.activity.GuestRoomOtherDetailActivity;
import com.draremex.zl.model.home.adapter.HotelRoomTypeListAdapter;
import com.draremex.zl.model.home.bean.HotelRoomTypeBean;
import com.draremex.zl.util.AppUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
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

import butterknife.BindView;
import butterknife.OnClick;

public class GuestRoomTypeListFragment extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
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
    @BindView(R.id.msv)
    MultipleStatusView msv;
    private HotelRoomTypeListAdapter hotelRoomTypeListAdapter;

    /**
     * Assigned only in getHeadView, so it stays null unless a hotelType 6 response carried at
     * least one image; onPause and onResume check it for null for that reason.
     */
    Banner banner;
    private String hotelTitle;
    /**
     * Holds the host activity's local class name and is passed as the request tag, so it must be
     * set before initData starts the request.
     */
    private String TAG;

    private int hotelType;

    /**
     * True until the first response, success or failure, arrives; the progress dialog is shown and
     * dismissed only while it is true, so later retries and refreshes run without the dialog.
     */
    private boolean isFirst = true;

    private ACache aCache;
    private HotelRoomTypeBean hotelRoomTypeBean;
    /**
     * Rebuilt from scratch on each successful hotelType 6 response, so images from an earlier load
     * do not pile up.
     */
    private List<String> imgs = new ArrayList<>();

    /**
     * The arguments are read back in setupViews; a missing hotelType falls back to 1 there.
     */
    public static GuestRoomTypeListFragment newInstance(String hotelTitleId, int hotelType, String hotelTitle) {
        Bundle bundle = new Bundle();
        bundle.putString("hotelTitleId", hotelTitleId);
        bundle.putString("hotelTitle", hotelTitle);
        bundle.putInt("hotelType", hotelType);
        GuestRoomTypeListFragment fragment = new GuestRoomTypeListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_refresh_rv;
    }

    @Override
    public void setupViews(View view) {
        TAG = getActivity().getLocalClassName();

        viewLineTitle.setVisibility(View.GONE);

        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.hotel_button));
        // Defaults to 1, which sends type "1" in the request and makes row taps open the booking
        // and detail screens.
        hotelType = getArguments().getInt("hotelType", 1);
        hotelTitle = getArguments().getString("hotelTitle");
        KLog.e("sss   " + hotelTitle);
        // The title text is replaced only when a non-empty title was passed; otherwise the
        // layout's own text stays.
        if (!TextUtils.isEmpty(hotelTitle)) {
            title.setText(hotelTitle);
        }
        aCache = ACache.get(getActivity());
        // The adapter is created in initData, and initListener attaches listeners to it, so these
        // calls must keep this order.
        initView();
        initData();
        initListener();

    }

    private void initView() {
        // Loading more is turned off because the whole list arrives in one response.
        if (refresh != null) {
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }
    }

    private void initData() {
        hotelRoomTypeListAdapter = new HotelRoomTypeListAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(hotelRoomTypeListAdapter);
        // Only hotelType 6 switches the adapter to type 1; every other value keeps the adapter's
        // default.
        if (hotelType == 6) {
            hotelRoomTypeListAdapter.setType(1);
        }
        // When offline, no request is made and the no-network state is shown; its retry button
        // calls getHotelTitle directly.
        if (AppUtil.isConnNet()) {
            getHotelTitle();
        } else {
            msv.showNoNetwork();
        }

    }

    private void getHotelTitle() {
        // The dialog is shown only on the first load and only while the host activity is alive.
        if (getActivity() != null && !getActivity().isFinishing() && isFirst) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        // hotelType 1 sends type "1" and 6 sends type "2"; any other value sends an empty
        // parameter map.
        switch (hotelType) {
            case 1:
                map.put("type", "1");
                break;
            case 6:
                map.put("type", "2");
                break;
        }
        HttpHelper.getInstance().requestGet(TAG, "https://www.hotel-app.example/api/hotel_introduce", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String model) {
                // The same guard as when showing the dialog; clearing isFirst here stops the
                // dialog from appearing on later loads.
                if (getActivity() != null && !getActivity().isFinishing() && isFirst) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                // The content state is shown before parsing, so a response with a non-zero errcode
                // still ends in the content view with the adapter's empty view inside it.
                if (msv != null) {
                    msv.showContent();
                    msv.setVisibility(View.VISIBLE);
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                try {
                    JSONObject jsonObject = new JSONObject(model);
                    // A missing errcode or message key throws, and the catch below falls back to
                    // the empty view.
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    Log.e("zzz", "type:" + model);

                    if (errcode == 0) {
                        // The raw response is cached only when errcode is 0.
                        aCache.put("hotel_room_type", model);

                        hotelRoomTypeBean = GsonUtil.GsonToObject(model, HotelRoomTypeBean.class);
                        // Only hotelType 6 gets a banner header; every other type removes any
                        // header left from an earlier load.
                        switch (hotelType) {
                            case 6:
                                if (hotelRoomTypeBean != null && hotelRoomTypeBean.getData().getImglogo().size() > 0) {
                                    // A new header is inflated on each success, and getHeadView
                                    // points banner at the new view.
                                    hotelRoomTypeListAdapter.setHeaderView(getHeadView());
                                    imgs.clear();
                                    for (int i = 0; i < hotelRoomTypeBean.getData().getImglogo().size(); i++) {
                                        // Image paths arrive relative and are prefixed with the
                                        // server's base address; for example, a path of /a.jpg
                                        // becomes that address followed by /a.jpg.
                                        imgs.add("https://www.hotel-app.example" + hotelRoomTypeBean.getData().getImglogo().get(i).getUrl());
                                    }
                                    banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                                    banner.setImageLoader(new GlideImageLoader());
                                    //设置图片网址或地址的集合
                                    banner.setImages(imgs);
                                    //设置轮播的动画效果
                                    banner.setBannerAnimation(Transformer.Default);
                                    //设置轮播间隔时间
                                    banner.isAutoPlay(true);
                                    // Slides change every 3000 ms, that is, every three seconds.
                                    banner.setDelayTime(3000);
                                    banner.setIndicatorGravity(BannerConfig.RIGHT);
                                    //banner设置方法全部调用完毕时最后调用
                                    banner.start();
                                }
                                break;
                            default:
                                hotelRoomTypeListAdapter.removeAllHeaderView();
                                break;
                        }

                        // A non-empty meetingtou list replaces the adapter's rows; an empty list
                        // shows the empty view instead.
                        if (hotelRoomTypeBean != null && hotelRoomTypeBean.getData().getMeetingtou().size() > 0) {
                            hotelRoomTypeListAdapter.setNewData(hotelRoomTypeBean.getData().getMeetingtou());
                        } else {
                            setEmptyData();
                        }
                    } else {
                        // For a non-zero errcode, the server's message is shown as a toast and the
                        // list falls back to the empty view.
                        showToastShort(message);
                        setEmptyData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setEmptyData();
                }
            }

            @Override
            public void onFailure(String errorMessage) {

                if (getActivity() != null && !getActivity().isFinishing() && isFirst) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                if (msv != null) {
                    msv.showEmpty();
                }
            }

            @Override
            public void onError(String throwable) {
                if (getActivity() != null && !getActivity().isFinishing() && isFirst) {
                    customProgressDialogIos.dismiss();
                    isFirst = false;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                if (msv != null) {
                    msv.showEmpty();
                }
            }
        });
    }

    /**
     * The empty view is attached first, then its title and content texts are set and its action
     * button is hidden.
     */
    private void setEmptyData() {
        hotelRoomTypeListAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("没有找到数据");
        tvEmptyContent.setText("去其他地方看看吧");
        btnLookingAround.setVisibility(View.GONE);
    }

    private void initListener() {
        // A retry re-runs the request; after the first response isFirst is false, so no dialog
        // appears.
        msv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHotelTitle();
            }
        });
        hotelRoomTypeListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on btn_reservation act, and isSlowClickAllowed drops rapid repeat taps
                // so that one screen opens per tap.
                if (ButtonUtils.isSlowClickAllowed() && view.getId() == R.id.btn_reservation) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("hotelType", hotelType);
                    // The empty-string concatenation turns the id into the String that the target
                    // screen reads.
                    bundle.putString("roomId", "" + hotelRoomTypeListAdapter.getData().get(position).getId());
                    bundle.putString("roomTitle", "" + hotelRoomTypeListAdapter.getData().get(position).getRoom_name());
                    // hotelType 1 goes to booking with the whole parsed bean attached; other types
                    // go to the other-detail screen without it.
                    if (hotelType == 1) {
                        bundle.putSerializable("roomType", hotelRoomTypeBean);
                        openActivity(GuestRoomBookingActivity.class, bundle);
                    } else {
                        openActivity(GuestRoomOtherDetailActivity.class, bundle);
                    }
                }
            }
        });
        // A whole-row tap builds the same bundle as the reservation button, but for hotelType 1 it
        // opens the detail screen instead of booking.
        hotelRoomTypeListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isSlowClickAllowed()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("hotelType", hotelType);
                    bundle.putString("roomId", "" + hotelRoomTypeListAdapter.getData().get(position).getId());
                    bundle.putString("roomTitle", "" + hotelRoomTypeListAdapter.getData().get(position).getRoom_name());
                    if (hotelType == 1) {
                        bundle.putSerializable("roomType", hotelRoomTypeBean);
                        openActivity(GuestRoomDetailActivity.class, bundle);
                    } else {
                        openActivity(GuestRoomOtherDetailActivity.class, bundle);
                    }
                }
            }
        });
    }

    @OnClick(R.id.ll_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                getActivity().finish();
                break;
        }
    }

    /**
     * Auto-play is stopped while the fragment is paused and restarted on resume, which applies
     * only after a banner has been created.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (banner != null) {
            //停止轮播
            banner.stopAutoPlay();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            //开始轮播
            banner.startAutoPlay();
        }
    }

    /**
     * Inflates the banner header and stores its Banner in the banner field so the success callback
     * can configure it; the click listener does nothing.
     */
    public View getHeadView() {
        View headerView = View.inflate(getActivity(), R.layout.head_banner, null);
        banner = headerView.findViewById(R.id.banner_home);
        //设置banner图片点击监听事件
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        return headerView;

    }
}
