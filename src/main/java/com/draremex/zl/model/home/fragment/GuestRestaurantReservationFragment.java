/*
 * Shows a refreshable list of hotel service entries loaded for one hotelTitleId, and routes taps
 * on entries to login, another page of the host activity, or detail screens. newInstance stores
 * the id and a type as arguments. setupViews reads them back, styles the title bar, then builds
 * the list, loads it and registers listeners. getHotelTitle is the single loading path, shared by
 * the first load, pull-to-refresh and the retry button. Its callbacks share isFirst so the
 * progress dialog appears only around the first request.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.widght.MultipleStatusView;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.activity.GuestRestaurantReservationActivity;
import com.draremex.zl.model.home.activity.GuestRoomDetailActivity;
import com.draremex.zl.model.home.activity.GuestRoomOtherDetailActivity;
import com.draremex.zl.model.home.adapter.HotelChineseRestaurantAdapter;
import com.draremex.zl.model.home.bean.HotelTitleBean;
import com.draremex.zl.model.user.activity.LoginActivity;
import com.draremex.zl.util.AppUtil;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class GuestRestaurantReservationFragment extends BaseFragment {

    /**
     * View fields filled by GuestRestaurantReservationFragment_ViewBinding; unbind sets them back
     * to null, so callbacks that arrive later check refresh and msv before use.
     */
    RecyclerView rv;
    SmartRefreshLayout refresh;
    ImageView back;
    LinearLayout llLeft;
    TextView title;
    View viewLineTitle;
    RelativeLayout rlTitle;
    MultipleStatusView msv;

    /**
     * Holds the parse of the latest response whose errcode was 0.
     */
    private HotelTitleBean hotelTitleBean;
    private HotelChineseRestaurantAdapter hotelServiceAdapter;
    /**
     * Request tag passed to HttpHelper, taken from the host activity's local class name in
     * setupViews.
     */
    private String TAG;
    private String hotelTitleId;
    /**
     * Read from the arguments with a default of 1; it picks the title text and is forwarded to the
     * detail screens.
     */
    private int hotelType;
    /**
     * Stays true until a response of any kind arrives while the activity is alive, so refreshes
     * and retries run without the progress dialog.
     */
    private boolean isFirst = true;


    /**
     * 1是客房服务
     * 2是餐饮服务
     */
    public static GuestRestaurantReservationFragment newInstance(String hotelTitleId, int hotelType) {

        // Arguments survive fragment recreation, unlike constructor parameters; setupViews reads
        // both keys back.
        Bundle bundle = new Bundle();
        bundle.putString("hotelTitleId", hotelTitleId);
        bundle.putInt("hotelType", hotelType);

        GuestRestaurantReservationFragment fragment = new GuestRestaurantReservationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setupViews(View view) {
        TAG = getActivity().getLocalClassName();
        hotelTitleId = getArguments().getString("hotelTitleId");
        // A missing hotelType falls back to 1, while hotelTitleId has no default and is null if
        // absent.
        hotelType = getArguments().getInt("hotelType", 1);
        KLog.e("sss " + hotelType);
        viewLineTitle.setVisibility(View.GONE);
        rlTitle.setBackgroundResource(R.color.hotel_toolbar);
        back.setImageResource(R.drawable.back_yellow);
        title.setTextColor(ContextCompat.getColor(getActivity(), R.color.hotel_button));
        // Any type other than 1 or 2 leaves the title text as the layout set it.
        switch (hotelType) {
            case 0:
                break;
            case 1:
                title.setText("客房服务");
                break;
            case 2:
                title.setText("餐饮服务");
                break;
        }
        KLog.e("sss   " + hotelTitleId);

        // Posted so it runs after layout, when rlTitle.getHeight() is measured rather than 0. It
        // lowers the activity's shared static vpHeight by the title height and then adds one, e.g.
        // 1200 with a 96 px bar becomes 1105. Each setupViews call subtracts again.
        rlTitle.post(new Runnable() {
            @Override
            public void run() {
                GuestRestaurantReservationActivity.vpHeight = GuestRestaurantReservationActivity.vpHeight - rlTitle.getHeight();
                GuestRestaurantReservationActivity.vpHeight++;
            }
        });
        // initListener must follow initData, because it registers on the hotelServiceAdapter that
        // initData creates.
        initView();
        initData();
        initListener();
    }


    /**
     * Leaves pull-to-refresh as the only gesture by turning off load-more and bounce; skipped when
     * refresh is unbound.
     */
    private void initView() {
        if (refresh != null) {
            refresh.setEnableLoadmore(false);//是否启用上拉加载功能
            refresh.setEnableAutoLoadmore(false);//是否在列表滚动到底部时自动加载更多
            refresh.setEnableOverScrollBounce(false);//是否启用越界回弹
        }

    }

    private void initData() {
        // The adapter starts with an empty list and is filled later by setNewData, so the
        // RecyclerView is set up even when no request is sent.
        hotelServiceAdapter = new HotelChineseRestaurantAdapter(new ArrayList<HotelTitleBean.DataBean>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(hotelServiceAdapter);
        // Offline, no request is made and no empty view is set, so the list stays blank until a
        // refresh or retry, which do not check the network.
        if (!AppUtil.isConnNet()) {
            ToastUtils.error("网络断开");
        } else {
            getHotelTitle();

        }
    }

    private void getHotelTitle() {
        // The dialog is shown only before the first response and only while the activity is alive;
        // later calls go straight to the request.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (isFirst) {
                customProgressDialogIos.show();
            }

        }
        Map<String, String> params = new HashMap<>();
        params.put("id", hotelTitleId);
        // All three callbacks open with the same teardown: dismiss the first-load dialog, then
        // stop any running refresh animation.
        HttpHelper.getInstance().requestGet(TAG, "https://www.hotelapp.example/api/hotel_title", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (isFirst) {
                        customProgressDialogIos.dismiss();
                        isFirst = false;
                    }
                }
                // The content state is shown before parsing, so a bad body ends in the adapter's
                // empty view, not the status view's empty state.
                if (msv != null) {
                    msv.showContent();
                    msv.setVisibility(View.VISIBLE);
                }
                if (refresh != null) {
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                }
                try {
                    // The body must carry errcode and message; a missing key throws JSONException,
                    // which the catch below turns into the empty view.
                    JSONObject jb = new JSONObject(result);
                    int code = jb.getInt("errcode");
                    String msg = jb.getString("message");
                    if (code == 0) {
                        hotelTitleBean = GsonUtil.GsonToObject(result, HotelTitleBean.class);
                        // An empty list counts as no data: errcode 0 with data [] shows the empty
                        // view. A null data list throws here and also ends in setEmptyData.
                        if (hotelTitleBean != null && hotelTitleBean.getData().size() > 0) {
                            hotelServiceAdapter.setNewData(hotelTitleBean.getData());
                        } else {
                            setEmptyData();
                        }
                    } else {
                        // A nonzero errcode shows the server message and the empty view; adapter
                        // data is not cleared, so items from an earlier load remain.
                        showToastShort(msg);
                        setEmptyData();
                    }

                } catch (Exception e) {
                    setEmptyData();
                }
            }

            @Override
            public void onFailure(String result) {
                if (getActivity() != null && !getActivity().isFinishing()){
                    if (isFirst){
                        customProgressDialogIos.dismiss();
                        isFirst = false;
                    }
                }

                // Failure and error switch the status view to its empty state instead of using
                // setEmptyData, and also leave any earlier items in the adapter.
                if (msv != null) {
                    msv.showEmpty();
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }

            }

            @Override
            public void onError(String error) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (isFirst) {
                        customProgressDialogIos.dismiss();
                        isFirst = false;
                    }
                }
                if (msv != null) {
                    msv.showEmpty();
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }

            }
        });
    }

    /**
     * Puts the view from getEmptyView on the adapter, sets its title and hint, and hides its
     * button. BaseQuickAdapter displays it only while its data list is empty.
     */
    private void setEmptyData() {
        hotelServiceAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("没有找到数据");
        tvEmptyContent.setText("去其他地方看看吧");
        btnLookingAround.setVisibility(View.GONE);
    }

    private void initListener() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The request starts 500 ms after the pull; finishRefresh is called from the
                // request callbacks, not here.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getHotelTitle();
                    }
                }, 500);
            }
        });
        //网络失败 空 重试
        msv.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getHotelTitle();
            }
        });

        // Taps are handled only on child views with id R.id.view, and only when
        // ButtonUtils.isSlowClickAllowed returns true.
        hotelServiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (ButtonUtils.isSlowClickAllowed()) {
                    Bundle bundle = new Bundle();
                    switch (view.getId()) {
                        case R.id.view:
                            bundle.putInt("hotelType", hotelType);
                            // Entries are routed by their numeric id; any id other than the four
                            // checked here does nothing on tap.
                            if (hotelServiceAdapter.getData().get(position).getId() == 112) {
                                // A logged-in user is moved to pager page 1 of the host. The host
                                // must be GuestRestaurantReservationActivity, or the cast throws
                                // ClassCastException.
                                if (SharedPreferencesUtils.isLogin(getActivity())) {
                                    ((GuestRestaurantReservationActivity) getActivity()).setVpCurrent(1);
                                } else {
                                    openActivity(LoginActivity.class);
                                }

                            } else if (hotelServiceAdapter.getData().get(position).getId() == 109) {
                                // Ids 109 and 110 open the same screen with the menu flag set, and
                                // 111 opens another without it. The "" + concatenation turns id
                                // 109 into "109" and a null name into "null".
                                bundle.putBoolean("isShowMenu", true);
                                bundle.putString("roomId", "" + hotelServiceAdapter.getData().get(position).getId());
                                bundle.putString("roomTitle", "" + hotelServiceAdapter.getData().get(position).getLanmu_name());
                                openActivity(GuestRoomDetailActivity.class, bundle);
                            } else if (hotelServiceAdapter.getData().get(position).getId() == 110) {
                                bundle.putBoolean("isShowMenu", true);
                                bundle.putString("roomId", "" + hotelServiceAdapter.getData().get(position).getId());
                                bundle.putString("roomTitle", "" + hotelServiceAdapter.getData().get(position).getLanmu_name());
                                openActivity(GuestRoomDetailActivity.class, bundle);
                            } else if (hotelServiceAdapter.getData().get(position).getId() == 111) {
                                bundle.putString("roomId", "" + hotelServiceAdapter.getData().get(position).getId());
                                bundle.putString("roomTitle", "" + hotelServiceAdapter.getData().get(position).getLanmu_name());
                                openActivity(GuestRoomOtherDetailActivity.class, bundle);
                            }

                            break;
                    }

                }

            }
        });
    }

    @Override
    protected int setContentView() {
        // The layout must contain every id that the view binding looks up, or binding throws.
        return R.layout.fragment_refresh_rv;
    }

    /**
     * Wired by the view binding to clicks on ll_left; it finishes the whole host activity, not
     * just this fragment.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                getActivity().finish();
                break;
        }
    }


}
