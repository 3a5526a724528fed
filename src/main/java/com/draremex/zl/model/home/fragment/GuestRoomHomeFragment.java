/*
 * Builds a hotel guest-room home page from one list whose header, inflated from a separate layout,
 * holds every visible section: a banner image, a four-column navigation grid, a meeting block, a
 * vertical room list and two horizontal lists. setupViews runs initView, initData and initListener
 * in that order, and initData must call getHeadView before it wires the header's sub-lists,
 * because getHeadView is what assigns those fields. getHotelIndex fetches the index JSON, checks
 * errcode and parses it into hotelIndexBean; setHeadData then fills each section, or hides it when
 * its data is null or empty. Pull-to-refresh and the status view's retry button both run the fetch
 * again. Taps build a Bundle with hotelType, ids and titles and open a list or detail screen.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.imageloader.ImageLoaderUtil;
import com.draremex.basecommon.imageloader.ImageLoaders;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.activity.GuestRoomBookingActivity;
import com.draremex.zl.model.home.activity.GuestRoomDetailActivity;
import com.draremex.zl.model.home.activity.GuestRoomEvaluateActivity;
import com.draremex.zl.model.home.activity.GuestRoomOtherDetailActivity;
import com.draremex.zl.model.home.activity.GuestRoomServiceActivity;
import com.draremex.zl.model.home.activity.GuestRoomTypeListActivity;
import com.draremex.zl.model.home.adapter.HotelFoodAdapter;
import com.draremex.zl.model.home.adapter.HotelNavAdapter;
import com.draremex.zl.model.home.adapter.HotelRecreationAdapter;
import com.draremex.zl.model.home.adapter.RoomRecommendationAdapter;
import com.draremex.zl.model.home.adapter.TravelHomeAdapter;
import com.draremex.zl.model.home.bean.HotelIndexBean;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;

import org.json.JSONObject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Relies on inherited members (setContentView's contract, customProgressDialogIos, openActivity,
 * showToastShort) besides the fields and methods declared here.
 */
public class GuestRoomHomeFragment extends BaseFragment {
    /**
     * The four annotated views belong to the fragment's own layout: rv hosts the whole page, msv
     * switches between content, empty and no-network states, and refresh supplies the pull-down
     * gesture.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.iv_add)
    TextView ivAdd;
    @BindView(R.id.msv)
    MultipleStatusView msv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    //head定义
    ImageView ivHeadHotel;
    /**
     * The header fields stay null until getHeadView inflates the header layout and assigns them,
     * so any code that touches them must run after initData has called getHeadView.
     */
    RecyclerView rvNavHotel;
    LinearLayout llRoomRecommendation;
    TextView tvRoomRecommendation;
    ImageView ivRoomRecommendationMore;
    RecyclerView rvRoomRecommendation;
    LinearLayout llMeeting;
    TextView tvMeetingContent;
    TextView tvMeeting;
    ImageView ivMeetingMore;
    /**
     * Assigned from the rv_meeting id in getHeadView; used as the meeting image target and as the
     * click source that the meeting text forwards to.
     */
    ImageView ivMeeting;
    LinearLayout llFood;
    TextView tvFood;
    ImageView ivFoodMore;
    RecyclerView rvFood;
    LinearLayout llRecreation;
    TextView tvRecreation;
    ImageView ivRecreationMore;
    RecyclerView rvRecreation;
    /**
     * Tap targets for each section's "more" action; their listeners are attached only in
     * setHeadData, so before the first successful load they do nothing.
     */
    LinearLayout llRoomRecommendationMore;
    LinearLayout llMeetingMore;
    LinearLayout llFoodMore;
    LinearLayout llRecreationMore;
    /**
     * Set in setupViews from the host activity's local class name and passed to HttpHelper as the
     * request tag.
     */
    private String TAG;
    /**
     * Stays true until the first response of any kind (success, failure or error) arrives while
     * the activity is alive; it limits the progress dialog to that first load, so later refreshes
     * and retries show only the refresh header or the status view.
     */
    private boolean isFirst = true;
    /**
     * Holds the last successfully parsed response and is replaced on each successful fetch; click
     * listeners read it at tap time, so a tap always uses the most recent data.
     */
    private HotelIndexBean hotelIndexBean;
    /**
     * The four section adapters are created once in initData and refilled through setNewData on
     * every successful load.
     */
    private HotelNavAdapter hotelNavAdapter;
    private RoomRecommendationAdapter roomRecommendationAdapter;
    private HotelFoodAdapter hotelFoodAdapter;
    private HotelRecreationAdapter hotelRecreationAdapter;

    @Override
    public void setupViews(View view) {
        // TAG must be set before initData, because initData can reach getHotelIndex, which passes
        // TAG with the request; getActivity() is assumed non-null at this point.
        TAG = getActivity().getLocalClassName();
        initView();
        initData();
        initListener();
    }

    @Override
    protected int setContentView() {
        // The base class inflates this layout, which provides the four views bound by annotation.
        return R.layout.fragment_guest_room_home;
    }

    /**
     * The Bundle is empty and the fragment reads no arguments, so every instance is identical.
     */
    public static GuestRoomHomeFragment newInstance() {
        Bundle bundle = new Bundle();
        GuestRoomHomeFragment fragment = new GuestRoomHomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    protected void initView() {
        // Only pull-down refresh is used, so load-more, auto load-more and overscroll bounce are
        // switched off; the null check skips this when the layout has no refresh view.
        if (refresh != null) {
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }
    }

    protected void initData() {
        // When offline it shows the no-network state but does not return, so the adapters are
        // still built and a later refresh or retry can fill them; the fetch itself is skipped by
        // the second check at the end.
        if (!AppUtil.isConnNet()) {
            KLog.e("sss  网络断开");
            ToastUtils.error("网络断开");
            msv.setVisibility(View.VISIBLE);
            msv.showNoNetwork();
        }
        // The outer adapter gets an empty list that is never filled here, so all page content
        // lives in its header view.
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        TravelHomeAdapter travelHomeAdapter = new TravelHomeAdapter(new ArrayList<>());
        rv.setAdapter(travelHomeAdapter);

        // Must come before the lines below, which use rvNavHotel, rvRoomRecommendation, rvFood and
        // rvRecreation; these fields are assigned only inside getHeadView.
        travelHomeAdapter.setHeaderView(getHeadView());

        // Navigation entries are shown as a four-column grid.
        rvNavHotel.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        hotelNavAdapter = new HotelNavAdapter(new ArrayList<HotelIndexBean.DataBean.NavBean>());
        rvNavHotel.setAdapter(hotelNavAdapter);

        // Room recommendations hold Meetingtou entries in a vertical list.
        roomRecommendationAdapter = new RoomRecommendationAdapter(new ArrayList<HotelIndexBean.DataBean.MeetingtouBean>());
        rvRoomRecommendation.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvRoomRecommendation.setAdapter(roomRecommendationAdapter);

        // Food entries (Meetingsan) scroll horizontally.
        hotelFoodAdapter = new HotelFoodAdapter(new ArrayList<HotelIndexBean.DataBean.MeetingsanBean>());
        rvFood.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvFood.setAdapter(hotelFoodAdapter);

        // Recreation entries (Meetingwu) also scroll horizontally.
        hotelRecreationAdapter = new HotelRecreationAdapter(new ArrayList<HotelIndexBean.DataBean.MeetingwuBean>());
        rvRecreation.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvRecreation.setAdapter(hotelRecreationAdapter);

        // Connectivity is checked again here, so an offline start leaves the sections empty until
        // refresh or retry.
        if (AppUtil.isConnNet()) {
            getHotelIndex();
        }
    }

    /**
     * 获取首页数据
     */
    private void getHotelIndex() {
        // The progress dialog is shown only on the first load, and only while the host activity is
        // alive and not finishing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (isFirst) {
                customProgressDialogIos.show();
            }

        }
        // An asynchronous GET; exactly one of the three callbacks below handles the result.
        HttpHelper.getInstance().requestGet(TAG, "https://www.hotel-backend.example/api/hotel_index", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                // The success path dismisses the dialog, switches to content and stops the refresh
                // animation before parsing, so a body with a non-zero errcode or invalid JSON
                // still ends the loading state.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (isFirst) {
                        customProgressDialogIos.dismiss();
                        isFirst = false;
                    }
                }
                if (msv != null) {
                    msv.showContent();
                    msv.setVisibility(View.VISIBLE);
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                try {
                    // Both keys are required: JSONObject getInt and getString throw when a key is
                    // absent, the catch below absorbs that, and the previous header contents stay
                    // on screen.
                    JSONObject object = new JSONObject(result);
                    int errcode = object.getInt("errcode");
                    String message = object.getString("message");
                    if (errcode == 0) {
                        // The whole response is parsed again, this time with Gson, into the bean,
                        // and the header is redrawn from it; errcode 0 is the only success value.
                        hotelIndexBean = GsonUtil.GsonToObject(result, HotelIndexBean.class);
                        setHeadData();
                    } else {
                        // A non-zero errcode shows the server's message as a short toast and
                        // leaves hotelIndexBean unchanged.
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    // Parse failures are only printed, and the user gets no message.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String msg) {
                // Runs the same dialog and refresh cleanup as onSuccess, then shows the empty
                // state, whose retry button runs getHotelIndex again through initListener.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (isFirst) {
                        customProgressDialogIos.dismiss();
                        isFirst = false;
                    }
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                if (msv != null) {
                    msv.showEmpty();
                }
            }

            @Override
            public void onError(String error) {
                // Handled the same way as onFailure: dialog and refresh cleanup followed by the
                // empty state.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (isFirst) {
                        customProgressDialogIos.dismiss();
                        isFirst = false;
                    }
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
     * Returns without change when the activity is gone or no data has been parsed yet. Each
     * section is shown when its data is present and set to GONE otherwise, and its listeners are
     * set again on every load, replacing the earlier ones.
     */
    private void setHeadData() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (hotelIndexBean != null) {
                //初始化头部轮播等等图片文字点击事件
                if (hotelIndexBean.getData().getTitle_img() != null) {
                    ivHeadHotel.setVisibility(View.VISIBLE);
                    // The image URL is the backend host prefix followed by the relative ad_thumb
                    // path from the response.
                    new ImageLoaderUtil().loadImage(getActivity(),
                            new ImageLoaders.Builder()
                                    .imgView(ivHeadHotel)
                                    .url("https://www.hotel-backend.example" + hotelIndexBean.getData().getTitle_img().getAd_thumb())
                                    .build());
                    ivHeadHotel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //TODO  image title上的图片没有跳转连接
                        }
                    });
                } else {
                    ivHeadHotel.setVisibility(View.GONE);
                }
                // The grid is shown only for a non-null, non-empty nav list; an empty list hides
                // it just as null does.
                if (hotelIndexBean.getData().getNav() != null && hotelIndexBean.getData().getNav().size() > 0) {
                    rvNavHotel.setVisibility(View.VISIBLE);
                    hotelNavAdapter.setNewData(hotelIndexBean.getData().getNav());
                    // The listener reads the nav entry from hotelIndexBean at tap time, not from
                    // the adapter.
                    hotelNavAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //点击进入
                            if (ButtonUtils.isSlowClickAllowed()) {
                                // ButtonUtils.isSlowClickAllowed throttles rapid repeat taps
                                // before any screen is opened.
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("hotelTitle", hotelIndexBean.getData().getNav().get(position).getLanmu_name());
                                // A null id becomes an empty string, so the receiving screen
                                // always gets a non-null hotelTitleId.
                                bundle1.putString("hotelTitleId", hotelIndexBean.getData().getNav().get(position).getId() != null ? hotelIndexBean.getData().getNav().get(position).getId() : "");
                                bundle1.putInt("hotelType", hotelIndexBean.getData().getNav().get(position).getApp_id());
                                int position_id = hotelIndexBean.getData().getNav().get(position).getApp_id();
                                // app_id selects the target: 6 opens the room-type list, 8 opens
                                // the evaluation screen, and every other value, including 4 or any
                                // unknown id, falls to GuestRoomServiceActivity; for example
                                // app_id 4 reaches the default branch.
                                switch (position_id) {
                                    case 1:
                                        //Room
                                        openActivity(GuestRoomServiceActivity.class, bundle1);
                                        break;
                                    case 2:
                                        //Food
                                        openActivity(GuestRoomServiceActivity.class, bundle1);
                                        break;
                                    case 3:
                                        //Recreation
                                        openActivity(GuestRoomServiceActivity.class, bundle1);
                                        break;
                                    case 5:
                                        //Information  待沟通
                                        openActivity(GuestRoomServiceActivity.class, bundle1);
                                        break;
                                    case 6:
                                        //Booking   进入房型列表式房间预定
                                        openActivity(GuestRoomTypeListActivity.class, bundle1);
                                        break;
                                    case 7:
                                        //Checkin
                                        openActivity(GuestRoomServiceActivity.class, bundle1);
                                        break;
                                    case 8:
                                        //Evaluate 对进入房间的评价
                                        openActivity(GuestRoomEvaluateActivity.class, bundle1);
                                        break;
                                    case 9:
                                        //优惠
                                        openActivity(GuestRoomServiceActivity.class, bundle1);
                                        break;
                                    default:
                                        openActivity(GuestRoomServiceActivity.class, bundle1);
                                        break;
                                }
                            }
                        }
                    });
                } else {
                    rvNavHotel.setVisibility(View.GONE);
                }
                // The meeting block is a single object, not a list, so it is shown whenever that
                // object is non-null.
                if (hotelIndexBean.getData().getMeeting() != null) {
                    llMeeting.setVisibility(View.VISIBLE);
                    new ImageLoaderUtil().loadImage(getActivity(),
                            new ImageLoaders.Builder()
                                    .imgView(ivMeeting)
                                    .url("https://www.hotel-backend.example" + hotelIndexBean.getData().getMeeting().getPic_url())
                                    .build());
                    // HTML tags are removed with AppUtil.delHTMLTag before display; empty content
                    // leaves whatever text the view already had.
                    if (!TextUtils.isEmpty(hotelIndexBean.getData().getMeeting().getRoom_content())) {
                        tvMeetingContent.setText(AppUtil.delHTMLTag(hotelIndexBean.getData().getMeeting().getRoom_content()));
                    }
                    // Opens the meeting detail with hotelType 6; appending "" turns a null id or
                    // name into the string "null" rather than a null extra.
                    ivMeeting.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ButtonUtils.isSlowClickAllowed()) {
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("hotelType", 6);
                                bundle2.putString("roomId", hotelIndexBean.getData().getMeeting().getId() + "");
                                bundle2.putString("roomTitle", hotelIndexBean.getData().getMeeting().getRoom_name() + "");
                                openActivity(GuestRoomOtherDetailActivity.class, bundle2);
                            }
                        }
                    });
                    // Tapping the text forwards to the image's click handler, which applies its
                    // own throttling check again before opening the screen.
                    tvMeetingContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (ButtonUtils.isSlowClickAllowed()) {
                                ivMeeting.performClick();
                            }
                        }
                    });
                    // Unlike the other "more" buttons, this one does not look up a nav entry: it
                    // always sends hotelType 6 and a fixed title to the room-type list.
                    llMeetingMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //Meeting More  进入房型
                            if (ButtonUtils.isSlowClickAllowed()) {
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("hotelType", 6);
                                bundle2.putString("hotelTitle", "会议中心");
                                openActivity(GuestRoomTypeListActivity.class, bundle2);
                            }
                        }
                    });
                } else {
                    llMeeting.setVisibility(View.GONE);
                }
                // Recommendations come from the meetingtou list and follow the same non-empty rule
                // as the nav grid.
                if (hotelIndexBean.getData().getMeetingtou() != null && hotelIndexBean.getData().getMeetingtou().size() > 0) {
                    llRoomRecommendation.setVisibility(View.VISIBLE);
                    roomRecommendationAdapter.setNewData(hotelIndexBean.getData().getMeetingtou());
                    // Reads the tapped item from the adapter's current data and opens the room
                    // detail with hotelType 1.
                    roomRecommendationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //点击跳转到房间详情
                            if (ButtonUtils.isSlowClickAllowed()) {
                                Bundle bundle2 = new Bundle();
                                bundle2.putInt("hotelType", 1);
                                bundle2.putString("roomId", roomRecommendationAdapter.getData().get(position).getId() + "");
                                bundle2.putString("roomTitle", roomRecommendationAdapter.getData().get(position).getRoom_name() + "");
                                openActivity(GuestRoomDetailActivity.class, bundle2);
                            }
                        }
                    });
                    llRoomRecommendationMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //Room  More  进入房间
                            if (ButtonUtils.isSlowClickAllowed()) {
                                // Scans the whole nav list without breaking early, so the last
                                // entry with app_id 1 wins; for nav app_ids [1, 2, 1], index ends
                                // at 2. If none matches, index stays -1 and the tap does nothing.
                                int index = -1;
                                for (int i = 0; i < hotelIndexBean.getData().getNav().size(); i++) {
                                    if (hotelIndexBean.getData().getNav().get(i).getApp_id() == 1) {
                                        index = i;
                                    }
                                }
                                if (index != -1) {
                                    Bundle bundle6 = new Bundle();
                                    bundle6.putInt("hotelType", 1);
                                    bundle6.putString("hotelTitleId", hotelIndexBean.getData().getNav().get(index).getId() != null ? hotelIndexBean.getData().getNav().get(index).getId() : "");
                                    bundle6.putString("hotelTitle", hotelIndexBean.getData().getNav().get(index).getLanmu_name() + "");
                                    openActivity(GuestRoomServiceActivity.class, bundle6);
                                }

                            }
                        }
                    });
                } else {
                    llRoomRecommendation.setVisibility(View.GONE);
                }
                // Food items come from the meetingsan list; an empty list hides the whole food
                // section.
                if (hotelIndexBean.getData().getMeetingsan() != null && hotelIndexBean.getData().getMeetingsan().size() > 0) {
                    llFood.setVisibility(View.VISIBLE);
                    hotelFoodAdapter.setNewData(hotelIndexBean.getData().getMeetingsan());
                    // A food tap opens the generic detail screen with hotelType 2 and the tapped
                    // item's id and name.
                    hotelFoodAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (ButtonUtils.isSlowClickAllowed()) {
                                Bundle bundle3 = new Bundle();
                                bundle3.putInt("hotelType", 2);
                                bundle3.putString("roomId", hotelFoodAdapter.getData().get(position).getId() + "");
                                bundle3.putString("roomTitle", hotelFoodAdapter.getData().get(position).getRoom_name() + "");
                                openActivity(GuestRoomOtherDetailActivity.class, bundle3);
                            }
                        }
                    });
                    llFoodMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //Food  More
                            if (ButtonUtils.isSlowClickAllowed()) {
                                // Same last-match scan as the room "more" button, here for app_id
                                // 2.
                                int index = -1;
                                for (int i = 0; i < hotelIndexBean.getData().getNav().size(); i++) {
                                    if (hotelIndexBean.getData().getNav().get(i).getApp_id() == 2) {
                                        index = i;
                                    }
                                }
                                if (index != -1) {
                                    Bundle bundle6 = new Bundle();
                                    bundle6.putInt("hotelType", 2);
                                    bundle6.putString("hotelTitleId", hotelIndexBean.getData().getNav().get(index).getId() != null ? hotelIndexBean.getData().getNav().get(index).getId() : "");
                                    bundle6.putString("hotelTitle", hotelIndexBean.getData().getNav().get(index).getLanmu_name() + "");
                                    openActivity(GuestRoomServiceActivity.class, bundle6);
                                }

                            }
                        }
                    });
                } else {
                    llFood.setVisibility(View.GONE);
                }
                // Recreation items come from the meetingwu list and are hidden the same way when
                // it is empty.
                if (hotelIndexBean.getData().getMeetingwu() != null && hotelIndexBean.getData().getMeetingwu().size() > 0) {
                    llRecreation.setVisibility(View.VISIBLE);
                    hotelRecreationAdapter.setNewData(hotelIndexBean.getData().getMeetingwu());
                    // A recreation tap opens the generic detail screen with hotelType 3.
                    hotelRecreationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (ButtonUtils.isSlowClickAllowed()) {
                                Bundle bundle4 = new Bundle();
                                bundle4.putInt("hotelType", 3);
                                bundle4.putString("roomId", hotelRecreationAdapter.getData().get(position).getId() + "");
                                bundle4.putString("roomTitle", hotelRecreationAdapter.getData().get(position).getRoom_name() + "");
                                openActivity(GuestRoomOtherDetailActivity.class, bundle4);
                            }
                        }
                    });
                    llRecreationMore.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //Recreation  More  进入设施
                            if (ButtonUtils.isSlowClickAllowed()) {
                                // Same last-match scan, here for app_id 3; when no nav entry
                                // matches, the tap is ignored.
                                int index = -1;
                                for (int i = 0; i < hotelIndexBean.getData().getNav().size(); i++) {
                                    if (hotelIndexBean.getData().getNav().get(i).getApp_id() == 3) {
                                        index = i;
                                    }
                                }
                                if (index != -1) {
                                    Bundle bundle6 = new Bundle();
                                    bundle6.putInt("hotelType", 3);
                                    bundle6.putString("hotelTitleId", hotelIndexBean.getData().getNav().get(index).getId() != null ? hotelIndexBean.getData().getNav().get(index).getId() : "");
                                    bundle6.putString("hotelTitle", hotelIndexBean.getData().getNav().get(index).getLanmu_name() + "");
                                    openActivity(GuestRoomServiceActivity.class, bundle6);
                                }

                            }
                        }
                    });
                } else {
                    llRecreation.setVisibility(View.GONE);
                }
            }
        }
    }

    protected void initListener() {
        // Called after initView, so refresh is already configured; the refresh animation is
        // stopped by the fetch callbacks, not here.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Waits 500 ms before fetching, which keeps the pull-down header visible for at
                // least that long.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHotelIndex();
                    }
                }, 500);

            }
        });
        // Retry fetches at once; isFirst is usually already false by then, so no dialog appears.
        msv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getHotelIndex();
            }
        });
    }


    /**
     * Inflates the header with no parent, assigns every header field and returns the view that
     * initData passes to setHeaderView; calling it again would point the fields at a new,
     * unattached view.
     */
    public View getHeadView() {
        View view = View.inflate(getActivity(), R.layout.head_guest_room, null);
        ivHeadHotel = view.findViewById(R.id.iv_head_hotel);
        rvNavHotel = view.findViewById(R.id.rv_nav_hotel);
        llRoomRecommendation = view.findViewById(R.id.ll_room_recommendation);
        tvRoomRecommendation = view.findViewById(R.id.tv_room_recommendation);
        ivRoomRecommendationMore = view.findViewById(R.id.iv_room_recommendation_more);
        rvRoomRecommendation = view.findViewById(R.id.rv_room_recommendation);
        llMeeting = view.findViewById(R.id.ll_meeting);
        tvMeetingContent = view.findViewById(R.id.tv_meeting_content);
        tvMeeting = view.findViewById(R.id.tv_meeting);
        ivMeetingMore = view.findViewById(R.id.iv_meeting_more);
        ivMeeting = view.findViewById(R.id.rv_meeting);
        llFood = view.findViewById(R.id.ll_food);
        tvFood = view.findViewById(R.id.tv_food);
        ivFoodMore = view.findViewById(R.id.iv_food_more);
        rvFood = view.findViewById(R.id.rv_food);
        llRecreation = view.findViewById(R.id.ll_recreation);
        tvRecreation = view.findViewById(R.id.tv_recreation);
        ivRecreationMore = view.findViewById(R.id.iv_recreation_more);
        rvRecreation = view.findViewById(R.id.rv_recreation);

        // The "more" containers are looked up separately from the section views; each one is what
        // setHeadData attaches a click listener to.
        llRoomRecommendationMore = view.findViewById(R.id.ll_room_recommendation_more);
        llMeetingMore = view.findViewById(R.id.ll_meeting_more);
        llFoodMore = view.findViewById(R.id.ll_food_more);
        llRecreationMore = view.findViewById(R.id.ll_recreation_more);

        return view;
    }

    @OnClick({R.id.iv_add})
    public void onViewClicked(View view) {
        // iv_add, declared as a TextView, opens the booking screen with an empty Bundle; no other
        // id is handled.
        switch (view.getId()) {
            case R.id.iv_add:
                //进入订房
                Bundle bundle = new Bundle();
                openActivity(GuestRoomBookingActivity.class, bundle);
                break;
        }
    }

}
