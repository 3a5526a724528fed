/*
 * Shows a paged list of tours whose name matches the tourName argument, 20 per request. The first
 * load runs when the fragment becomes visible with an empty list. Pull-to-refresh reloads page 1,
 * and scrolling to the end requests the next page. Failed page loads roll nowPage back. Tapping a
 * row opens the tour detail screen. The reservation button first fetches the tour's details and
 * opens the day-picker activity only when the tour has at least one priced date.
 */
package com.draremex.zl.model.home.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.ButtonUtils;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.TimeUtils;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseFragment;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.activity.TravelDeatilActivity;
import com.draremex.zl.model.home.activity.TravelOrderDayActivitiy;
import com.draremex.zl.model.home.adapter.TravelListAdapter;
import com.draremex.zl.model.home.bean.TourDetailBean;
import com.draremex.zl.model.home.bean.TourListBean;
import com.draremex.zl.model.home.bean.TravelListBean;
import com.draremex.zl.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class TravelListFragment extends BaseFragment {

    /**
     * Argument key under which newInstance stores the search name that getTravelList sends as
     * "name".
     */
    public static final String TOURNAME = "tourName";


    /**
     * Assigned by TravelListFragment_ViewBinding together with refresh.
     */
    RecyclerView rv;
    private TravelListAdapter listAdapter;
    private String TAG;
    /**
     * True until the first list load succeeds while the activity is alive. Only while it is true
     * does getTravelList show the progress dialog, so a failed first load shows the dialog again
     * on the next attempt.
     */
    private boolean isFrist = true;
    /**
     * One-based page number sent with each list request; refresh resets it to 1, load-more adds 1,
     * and a failed load-more subtracts it again.
     */
    private int nowPage = 1;

    private String tourName;
    SmartRefreshLayout refresh;
    private TourDetailBean tourDetailBean;
    /**
     * Used only to read the current year when building the selectDate passed to the order
     * activity.
     */
    private Calendar calendar;

    public static TravelListFragment newInstance(String tourName) {
        Bundle args = new Bundle();
        args.putString(TOURNAME, tourName);
        TravelListFragment fragment = new TravelListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupViews(View view) {
        // Passed as the first argument of every HttpHelper request made here.
        TAG = getActivity().getLocalClassName();
        tourName = getArguments().getString(TOURNAME);
        calendar = Calendar.getInstance(Locale.CANADA);

        listAdapter = new TravelListAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(listAdapter);
        initListener();
    }

    private void initListener() {
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到详情页面

                Bundle bundle = new Bundle();
                bundle.putString("travel_id", listAdapter.getData().get(position).getId() + "");
                openActivity(TravelDeatilActivity.class, bundle);
            }
        });
        listAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the reservation button starts the detail request; other child views of the
                // row are ignored.
                if(view.getId()==R.id.btn_reservation){
                    getTravelDetail(listAdapter.getData().get(position).getId() + "");

                }
            }
        });
        listAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; onFailure and onError step it back, so a retry asks
                // for the same page.
                nowPage++;
                getTravelList();
            }
        }, rv);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resets to page 1 half a second after the pull; the success branch for page 1
                // then replaces the list instead of appending to it.
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        nowPage = 1;
                        getTravelList();
                    }
                }, 500);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Loads only when the fragment becomes visible and the adapter is empty, so switching back
        // to a filled tab sends no new request.
        if (isVisibleToUser) {
            if (listAdapter != null && listAdapter.getData().size() == 0) {
                getTravelList();
            }
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getTravelList() {
        if (getActivity() != null) {
            if (isFrist) {
                if (!getActivity().isFinishing()) {
                    customProgressDialogIos.show();
                }
            }
        }

        Map<String, String> params = new HashMap<>();
        params.put("nowPage", nowPage + "");
        params.put("number", "20");
        // Falls back to the argument, with an empty string as the default, if the field is still
        // empty, so a null name is never put into the request.
        if (TextUtils.isEmpty(tourName)) {
            tourName = getArguments().getString(TOURNAME, "");
        }
        params.put("name", tourName);
        params.put("sort_order", "default");
        Log.e("zzz", tourName);


        HttpHelper.getInstance().requestGet(TAG, "https://api.travel.example/api/tour/tour_list", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                try {
                    if (getActivity() != null) {
                        if (isFrist) {
                            if (!getActivity().isFinishing()) {
                                customProgressDialogIos.dismiss();
                                isFrist = false;
                            }
                        }
                    }
                    JSONObject response = new JSONObject(json);
                    int code = response.getInt("errcode");
                    String msg = response.getString("message");

                    // The refresh animation is stopped on every response, whatever the errcode.
                    if (refresh != null && refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                    if (code == 0) {
                        TourListBean travelListBean = GsonUtil.GsonToObject(json, TourListBean.class);
                        // Page 1 replaces the data and shows the empty view when the list is
                        // empty. Later pages append and end the load-more spinner.
                        if (nowPage == 1) {
                            listAdapter.setNewData(travelListBean.getData().getList());
                            if (travelListBean.getData().getList() == null || travelListBean.getData().getList().size() == 0) {
                                setEmptyData();
                            }
                        } else {
                            listAdapter.addData(travelListBean.getData().getList());
                            listAdapter.loadMoreComplete();
                        }
                        // A page shorter than the requested 20 rows is treated as the last one, so
                        // load-more is turned off; a full page turns it back on.
                        if (travelListBean.getData().getList().size() < 20) {
                            listAdapter.setEnableLoadMore(false);
                        } else {
                            listAdapter.setEnableLoadMore(true);
                        }

                    } else {
                        setEmptyData();
                        showToastShort(msg);
                    }


                } catch (Exception e) {
                    // Any exception while parsing or applying the response, including a missing
                    // data object, falls through to the empty view.
                    setEmptyData();
                }
            }

            @Override
            public void onFailure(String errorNo) {
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                // Only a load-more call advanced nowPage, so only then is it rolled back and the
                // adapter told the load failed.
                if (nowPage > 1) {
                    nowPage--;
                    listAdapter.loadMoreFail();
                }
                if (getActivity() != null) {
                    if (isFrist) {
                        if (!getActivity().isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }
                }
            }

            @Override
            public void onError(String strMsg) {
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                if (nowPage > 1) {
                    nowPage--;
                    listAdapter.loadMoreFail();
                }
                if (getActivity() != null) {
                    if (isFrist) {
                        if (!getActivity().isFinishing()) {
                            customProgressDialogIos.dismiss();
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches one tour's details for the reservation button. It opens TravelOrderDayActivitiy with
     * the bean and a starting date only when the tour lists at least one price. The progress
     * dialog is shown before the request and dismissed in all three callbacks.
     */
    private void getTravelDetail(String id) {
        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {
                customProgressDialogIos.show();
            }
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        HttpHelper.getInstance().requestGet(TAG, "https://api.travel.example/api/tour/tour_detail", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String json) {
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        customProgressDialogIos.dismiss();
                    }
                }
                try {
                    JSONObject response = new JSONObject(json.trim());
                    int code = response.getInt("errcode");
                    String msg = response.getString("message");
                    if (code == 0) {
                        //成功
                        tourDetailBean = GsonUtil.GsonToObject(json, TourDetailBean.class);
                        // Returns without opening anything when ButtonUtils.isClickAllowed() is
                        // false, so the activity opens only when that check passes.
                        if (!ButtonUtils.isClickAllowed()) {
                            return;
                        }
                        if (tourDetailBean == null) {
                            return;
                        }
                        if (tourDetailBean.getData().getPrice().size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("travel_detail", tourDetailBean);
                            // The first price date plus a slash and the current year is parsed by
                            // TimeUtils.stringToDate and becomes the preselected date.
                            bundle.putSerializable("selectDate", TimeUtils.stringToDate(tourDetailBean.getData().getPrice().get(0).getDate() + "/" + calendar.get(Calendar.YEAR)));
                            openActivity(TravelOrderDayActivitiy.class, bundle);
                        } else {
                            ToastUtils.warning("近期本旅行路线没有安排旅行计划，请去其他地方看看");
                        }

                    } else {
                        ToastUtils.error(msg);
                    }


                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(String errorNo) {
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        customProgressDialogIos.dismiss();
                    }
                }
            }

            @Override
            public void onError(String strMsg) {
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        customProgressDialogIos.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Replaces the list with the shared empty view and sets its texts for a search with no
     * results; the browse button is hidden.
     */
    private void setEmptyData() {
        listAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("没有找到此类旅游的信息");
        tvEmptyContent.setText("去试试别的关键字吧");
        btnLookingAround.setVisibility(View.GONE);
    }

    @Override
    protected int setContentView() {
        return R.layout.fragment_travel_list;
    }
}
