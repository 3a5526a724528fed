/*
 * Shows a list of visa products, either for one category with drop-down option panels or as
 * results for a search term. initView reads the intent extras, and initData picks the mode. Search
 * mode hides the option bar and calls getSearchList. Category mode builds the two option grids,
 * fills them through getVisaSku and loads the list through getVisaList. The chosen options live in
 * range_id and type_id and are sent as query parameters. index records which top tab opened the
 * shared panel llPopMain and decides whether a grid tap reloads at once or waits for confirmation.
 * isFrist decides whether a load shows the progress dialog.
 */
package com.draremex.zl.model.home.activity;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.adapter.VisaListAdapter;
import com.draremex.zl.model.home.adapter.VisaListSkuAdapter;
import com.draremex.zl.model.home.bean.VisaListBean;
import com.draremex.zl.model.home.bean.VisaListMainBean;
import com.draremex.zl.model.home.bean.VisaSearchBean;
import com.draremex.zl.model.home.bean.ViseListSkuBean;
import com.draremex.zl.util.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class VisaListActivity extends BaseActivity {
    SmartRefreshLayout refresh;
    ImageView back;
    TextView title;
    RelativeLayout rlTitle;
    RecyclerView rv;

    private VisaListMainBean visaListBean;
    private VisaListAdapter visaListAdapter;
    /**
     * When false, the next getVisaList or getSearchList call shows the progress dialog, and a
     * successful reply dismisses it and sets this to true. Later loads, such as pull-to-refresh,
     * then run without a dialog until a grid tap or the confirm button sets it back to false.
     */
    private boolean isFrist;
    /**
     * Sent as the nowPage parameter. A value of 1 makes getVisaList replace the adapter data; any
     * other value makes it append the rows and call loadMoreComplete.
     */
    private int nowPage = 1;
    private String classId;
    private ViseListSkuBean viseListSkuBean;
    private VisaListSkuAdapter rangeAdapter;

    public static final String CLASS_ID = "classId";
    /**
     * Intent extra key for the boolean that selects search mode.
     */
    public static final String SEARCH = "seatchType";
    public static final String SEARCH_NAME = "searchName";

    TextView tvSorting;
    ImageView ivSorting;
    LinearLayout llSorting;
    TextView tvViseType;
    ImageView ivViseType;
    LinearLayout llViseType;
    TextView tvFilter;
    ImageView ivFilter;
    LinearLayout llFilter;
    LinearLayout llSelect;
    LinearLayout popwinSupplierPopListBottom;
    LinearLayout llLeft;
    RelativeLayout llMain;
    LinearLayout llPopMain;

    RecyclerView rvRange;
    TextView tvRange;
    RecyclerView rvType;
    TextView tvType;
    LinearLayout llBtn;
    View viewLineTitle;
    View viewLine;

    LinearLayout llType;
    LinearLayout llRange;
    /**
     * Parallel arrays indexed by tab: 0 is sorting and 1 is visa type. The filter tab uses index
     * 2, which has no entry here, so setTopColor(2) leaves both tabs unhighlighted.
     */
    private TextView[] tvTops;
    private ImageView[] ivTops;
    /**
     * Which tab last opened llPopMain: 0 sorting, 1 visa type, 2 filter. The grid click listeners
     * read it to decide whether a tap reloads the list immediately.
     */
    private int index;
    private VisaListSkuAdapter typeAdapter;
    /**
     * Sent as-is as query parameters; "0" means no option is chosen in that group.
     */
    private String range_id = "0";
    private String type_id = "0";
    private String searchName;
    private boolean seatchType = false;//是否是搜索

    @Override
    protected int getLayoutId() {
        return R.layout.activity_visa_list;
    }

    @Override
    protected void initView() {
        setStatusBar(ContextCompat.getColor(this, R.color.greenbg));
        rlTitle.setBackgroundResource(R.color.greenbg);
        back.setImageResource(R.drawable.back_write);
        title.setTextColor(ContextCompat.getColor(this, R.color.white));

        // Turns off the layout's own load-more and over-scroll bounce, so the layout only handles
        // pull-down refresh.
        if (refresh != null) {
            refresh.setEnableLoadmore(false);
            refresh.setEnableAutoLoadmore(false);
            refresh.setEnableOverScrollBounce(false);
        }

        // Reads the extras here, so initData can choose the mode from them.
        classId = getIntent().getStringExtra(CLASS_ID);
        seatchType = getIntent().getBooleanExtra(SEARCH, false);
        searchName = getIntent().getStringExtra(SEARCH_NAME);
        // The arrays are built here, after the views are bound, and their order must match the
        // index values used by setTopColor.
        tvTops = new TextView[]{tvSorting, tvViseType};
        ivTops = new ImageView[]{ivSorting, ivViseType};

    }

    @Override
    protected void initData() {
        // Starts empty; the loaders fill it through setNewData or addData.
        visaListAdapter = new VisaListAdapter(new ArrayList<VisaListBean>());
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(visaListAdapter);
        llPopMain.setVisibility(View.GONE);
        // The search flag from the intent decides which loader runs. Only category mode creates
        // rangeAdapter and typeAdapter, which resetPop and the panel clicks use.
        if (seatchType) {
            llSelect.setVisibility(View.GONE);
            getSearchList();
        } else {
            llSelect.setVisibility(View.VISIBLE);
            initPopMain();
            getVisaSku();
            getVisaList();
        }
    }

    private void initPopMain() {
        // The range grid has 4 columns and stays empty until getVisaSku fills it with the first
        // option group.
        List<ViseListSkuBean.DataBean.SkuListBean.SkusBean> rangeList = new ArrayList<>();
        rangeAdapter = new VisaListSkuAdapter(rangeList, 4);
        rvRange.setLayoutManager(new GridLayoutManager(this, 4));
        rvRange.setAdapter(rangeAdapter);
        // Works as a single-choice toggle. Tapping the selected item clears every mark and resets
        // range_id to "0". Tapping any other item clears every mark, selects that item and stores
        // its id. Example: tapping an item with id 7 gives range_id "7", and tapping it again
        // gives "0".
        rangeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (rangeAdapter.getData().get(position).isSelect()) {
                    for (ViseListSkuBean.DataBean.SkuListBean.SkusBean bean : rangeAdapter.getData()) {
                        bean.setSelect(false);
                    }
                    range_id = "0";
                } else {
                    for (ViseListSkuBean.DataBean.SkuListBean.SkusBean bean : rangeAdapter.getData()) {
                        bean.setSelect(false);
                    }
                    rangeAdapter.getData().get(position).setSelect(true);
                    range_id = rangeAdapter.getData().get(position).getId() + "";
                }
                rangeAdapter.notifyDataSetChanged();
                // When the panel was opened from the sorting tab, the choice applies at once. The
                // code resets type_id so only the range filters, restarts at page 1, clears
                // isFrist so the dialog shows, reloads and closes the panel. From the filter tab
                // it only resets the page and waits for tv_determine.
                if (index == 0) {
                    isFrist = false;
                    nowPage = 1;
                    type_id = "0";
                    getVisaList();
                    llPopMain.setVisibility(View.GONE);
                } else {
                    nowPage = 1;
                }
            }
        });

        List<ViseListSkuBean.DataBean.SkuListBean.SkusBean> list = new ArrayList<>();
        // The type grid has 3 columns and follows the same toggle rule as the range grid, using
        // the second option group.
        typeAdapter = new VisaListSkuAdapter(list, 3);
        rvType.setLayoutManager(new GridLayoutManager(this, 3));
        rvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (typeAdapter.getData().get(position).isSelect()) {
                    for (ViseListSkuBean.DataBean.SkuListBean.SkusBean bean : typeAdapter.getData()) {
                        bean.setSelect(false);
                    }
                    type_id = "0";
                } else {
                    for (ViseListSkuBean.DataBean.SkuListBean.SkusBean bean : typeAdapter.getData()) {
                        bean.setSelect(false);
                    }
                    typeAdapter.getData().get(position).setSelect(true);
                    type_id = typeAdapter.getData().get(position).getId() + "";
                }
                typeAdapter.notifyDataSetChanged();
                // When the panel was opened from the visa type tab, the choice applies immediately
                // and range_id is cleared, so only the type filters.
                if (index == 1) {
                    isFrist = false;
                    nowPage = 1;
                    range_id = "0";
                    getVisaList();
                    llPopMain.setVisibility(View.GONE);
                } else {
                    nowPage = 1;
                }
            }
        });
    }

    private void getVisaSku() {
        // Fetches the option groups. The first group fills the range grid and its heading, the
        // second fills the type grid and its heading, and any further groups are not used. The
        // size checks keep a reply with fewer groups from indexing past the list. Any exception
        // raised while parsing leaves the grids as they were.
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.visa-service.example/api/visa/list_sku", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        viseListSkuBean = GsonUtil.GsonToObject(response, ViseListSkuBean.class);
                        if (viseListSkuBean.getData().getSku_list().size() > 0) {
                            rangeAdapter.setNewData(viseListSkuBean.getData().getSku_list().get(0).getSkus());
                            tvRange.setText(viseListSkuBean.getData().getSku_list().get(0).getZname());
                        }
                        if (viseListSkuBean.getData().getSku_list().size() > 1) {
                            typeAdapter.setNewData(viseListSkuBean.getData().getSku_list().get(1).getSkus());
                            tvType.setText(viseListSkuBean.getData().getSku_list().get(1).getZname());
                        }
                    } else {
                        showToastShort(message);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(String response) {

            }

            @Override
            public void onFailure(String response) {

            }
        });
    }


    private void getVisaList() {
        // The dialog appears only while isFrist is false and the activity is not finishing, which
        // avoids showing a dialog on a closing window.
        if (!isFrist && !isFinishing()) {
            customProgressDialogIos.show();
        }
        // Requests one page of 20 rows for the category, filtered by the current range and type
        // ids.
        Map<String, String> map = new HashMap<>();
        map.put("nowPage", nowPage + "");
        map.put("number", "20");
        map.put("class_id", classId);
        map.put("range_id", range_id);
        map.put("type_id", type_id);
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.visa-service.example/api/visa/visa_list", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Dismisses the dialog under the same condition that showed it, then sets
                    // isFrist so later loads skip it.
                    if (!isFrist && !isFinishing()) {
                        customProgressDialogIos.dismiss();
                        isFrist = true;
                    }
                    JSONObject object = new JSONObject(response);
                    int errcode = object.getInt("errcode");
                    String message = object.getString("message");
                    // Stops the refresh spinner before checking errcode, so it stops on both the
                    // success and the error branch.
                    if (refresh != null && refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                    if (errcode == 0) {
                        visaListBean = GsonUtil.GsonToObject(response, VisaListMainBean.class);
                        // Uses the server's category name as the title, and falls back to a fixed
                        // title when the name is empty.
                        if (!TextUtils.isEmpty(visaListBean.getData().getClass_name())) {
                            title.setText(visaListBean.getData().getClass_name());
                        } else {
                            title.setText("签证专区");
                        }
                        // Page 1 replaces the list, and an empty or null list also shows the empty
                        // view.
                        if (nowPage == 1) {
                            visaListAdapter.setNewData(visaListBean.getData().getList());
                            if (visaListBean.getData().getList() == null
                                    || visaListBean.getData().getList().size() == 0) {
                                setEmptyData();
                            }
                        } else {
                            visaListAdapter.addData(visaListBean.getData().getList());
                            visaListAdapter.loadMoreComplete();
                        }
                        // Fewer than 20 rows means this is the last page, so load-more is turned
                        // off. For example, 13 rows turns it off and 20 rows turns it on. A null
                        // list throws here and is handled by the catch below.
                        if (visaListBean.getData().getList().size() < 20) {
                            visaListAdapter.setEnableLoadMore(false);
                        } else {
                            visaListAdapter.setEnableLoadMore(true);
                        }
                    } else {
                        setEmptyData();
                        showToastShort(message);
                    }
                } catch (Exception e) {
                    // Any exception, including a JSON parse failure or a null part of the reply,
                    // ends in the empty view.
                    setEmptyData();
                }
            }

            @Override
            public void onFailure(String response) {
                // On failure the code stops the spinner, dismisses the dialog if isFrist shows it
                // was opened, and shows the empty view. isFrist stays false, so the next load
                // shows the dialog again.
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                if (!isFrist && !isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                setEmptyData();
            }

            @Override
            public void onError(String response) {
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                if (!isFrist && !isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
                setEmptyData();
            }
        });
    }

    /**
     * Installs the shared empty view on the list adapter, sets its title and hint texts, and hides
     * its action button. Every loader uses this for empty, error and failure results.
     */
    private void setEmptyData() {
        visaListAdapter.setEmptyView(getEmptyView());
        tvEmptyTitle.setText("没有找到此类签证的信息");
        tvEmptyContent.setText("去试试别的关键字吧");
        btnLookingAround.setVisibility(View.GONE);
    }

    /**
     * Search mode makes one unpaged request. The term gets a "visa-" prefix, so a search for
     * "Japan" sends "visa-Japan".
     */
    private void getSearchList() {
        if (!isFrist && !isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> map = new HashMap<>();
        map.put("search_name", "visa-" + searchName);
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.visa-service.example/api/Searchinfo", map, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String response) {
                // Dismisses the dialog before parsing, so it closes even when the reply is
                // malformed.
                if (!isFrist && !isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFrist = true;
                }
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    int errcode = jsonObject.getInt("errcode");
                    String message = jsonObject.getString("message");
                    if (errcode == 0) {
                        VisaSearchBean searchBean = GsonUtil.GsonToObject(response, VisaSearchBean.class);
                        title.setText("签证专区");
                        // A null result or an empty data list shows the empty view instead of
                        // replacing the rows.
                        if (searchBean != null && searchBean.getData().size() > 0) {
                            visaListAdapter.setNewData(searchBean.getData());
                        } else {
                            setEmptyData();
                        }
                    } else {
                        setEmptyData();
                        ToastUtils.error(message);
                    }
                } catch (JSONException e) {
                    setEmptyData();
                }
            }

            @Override
            public void onFailure(String response) {
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                // Unlike getVisaList, failure here dismisses the dialog without checking isFrist,
                // and it sets isFrist to true.
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFrist = true;
                }
                setEmptyData();
            }

            @Override
            public void onError(String response) {
                if (refresh != null && refresh.isRefreshing()) {
                    refresh.finishRefresh();
                }
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                    isFrist = true;
                }
                setEmptyData();
            }

        });

    }

    @Override
    protected void initListener() {
        // Waits 500 ms and then reloads with the loader for the current mode. getVisaList reuses
        // the current page and filter ids.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (seatchType) {
                            getSearchList();
                        } else {
                            getVisaList();
                        }
                    }
                }, 500);
            }
        });


        // Tapping a row opens VisaDetailActivity with the row's id as a string under "vise_id".
        visaListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("vise_id", visaListAdapter.getData().get(position).getId() + "");
                openActivity(VisaDetailActivity.class, bundle);
            }
        });

        // Among child views, only the reservation button responds, and it opens the same detail
        // screen as a row tap.
        visaListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.btn_reservation) {
                    Bundle bundle = new Bundle();
                    bundle.putString("vise_id", visaListAdapter.getData().get(position).getId() + "");
                    openActivity(VisaDetailActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Dispatches clicks on the tab bar and the panel controls by view id. Each tab closes the
     * panel if it is open and otherwise opens it in that tab's layout.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Tapping the area below the panel contents closes the panel without reloading.
            case R.id.popwin_supplier_pop_list_bottom:
                llPopMain.setVisibility(View.GONE);
                break;
            // Back closes an open panel first and only finishes the activity when no panel is
            // showing.
            case R.id.ll_left:
                if (llPopMain.getVisibility() == View.VISIBLE) {
                    llPopMain.setVisibility(View.GONE);
                } else {
                    finish();
                }
                break;
            case R.id.ll_filter:
                if (llPopMain.getVisibility() == View.VISIBLE) {
                    llPopMain.setVisibility(View.GONE);
                } else {
                    // Switching from a different tab clears all selections, so choices from one
                    // tab do not carry into another. Reopening the same tab keeps them.
                    if (index != 2) {
                        resetPop();
                    }
                    index = 2;
                    llPopMain.setVisibility(View.VISIBLE);
                    // With index 2 this resets both top tabs to plain, and the filter tab is then
                    // highlighted separately through tvFilter and ivFilter.
                    setTopColor(index);
                    tvFilter.setTextColor(ContextCompat.getColor(this, R.color.vise_list_color));
                    ivFilter.setImageResource(R.drawable.shaixuan_lan);
                    llBtn.setVisibility(View.VISIBLE);

                    // The filter layout shows both grids with their headings plus the reset and
                    // confirm buttons. A grid tap here waits for confirmation.
                    llRange.setVisibility(View.VISIBLE);
                    llType.setVisibility(View.VISIBLE);
                    tvRange.setVisibility(View.VISIBLE);
                    rvRange.setVisibility(View.VISIBLE);
                    tvType.setVisibility(View.VISIBLE);
                    rvType.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ll_vise_type:
                if (llPopMain.getVisibility() == View.VISIBLE) {
                    llPopMain.setVisibility(View.GONE);
                } else {
                    if (index != 1) {
                        resetPop();
                    }
                    index = 1;
                    setTopColor(index);
                    tvFilter.setTextColor(ContextCompat.getColor(this, R.color.textColor));
                    llPopMain.setVisibility(View.VISIBLE);
                    // The visa type layout shows only the type grid, with no heading and no
                    // buttons, so a tap applies immediately.
                    ivFilter.setImageResource(R.drawable.shaixuan_hui);
                    llType.setVisibility(View.VISIBLE);
                    tvType.setVisibility(View.GONE);
                    rvType.setVisibility(View.VISIBLE);
                    llBtn.setVisibility(View.GONE);
                    llRange.setVisibility(View.GONE);
                    tvRange.setVisibility(View.GONE);
                    rvRange.setVisibility(View.GONE);
                    llPopMain.postInvalidate();
                }
                break;
            case R.id.ll_sorting:
                if (llPopMain.getVisibility() == View.VISIBLE) {
                    llPopMain.setVisibility(View.GONE);
                } else {
                    if (index != 0) {
                        resetPop();
                    }
                    llPopMain.setVisibility(View.VISIBLE);
                    index = 0;
                    setTopColor(index);
                    tvFilter.setTextColor(ContextCompat.getColor(this, R.color.textColor));
                    ivFilter.setImageResource(R.drawable.shaixuan_hui);
                    // The sorting layout shows only the range grid, without heading or buttons.
                    tvRange.setVisibility(View.GONE);
                    llBtn.setVisibility(View.GONE);
                    rvRange.setVisibility(View.VISIBLE);
                    llType.setVisibility(View.GONE);
                    llRange.setVisibility(View.VISIBLE);
                    tvType.setVisibility(View.GONE);
                    rvType.setVisibility(View.GONE);
                    llPopMain.postInvalidate();
                }
                break;
            case R.id.tv_reset:
                // Clears the selections but keeps the panel open and does not reload.
                resetPop();
                break;
            case R.id.tv_determine:
                // Applies both current ids in one reload and clears isFrist, so the progress
                // dialog shows.
                llPopMain.setVisibility(View.GONE);
                isFrist = false;
                getVisaList();
                break;
        }
    }

    /**
     * Unmarks every item in both grids, redraws them, and sets both ids back to "0". It does not
     * fetch anything itself.
     */
    private void resetPop() {
        for (ViseListSkuBean.DataBean.SkuListBean.SkusBean bean : typeAdapter.getData()) {
            bean.setSelect(false);
        }
        typeAdapter.notifyDataSetChanged();
        for (ViseListSkuBean.DataBean.SkuListBean.SkusBean bean : rangeAdapter.getData()) {
            bean.setSelect(false);
        }
        rangeAdapter.notifyDataSetChanged();
        range_id = "0";
        type_id = "0";
    }

    /**
     * 设置TOP的颜色
     */
    public void setTopColor(int selected) {
        // An index within the arrays highlights that tab and makes the others plain. Any larger
        // index, such as 2 for the filter tab, makes every tab plain.
        if (ivTops.length > selected) {
            for (int i = 0; i < ivTops.length; i++) {
                if (i == selected) {
                    ivTops[i].setImageResource(R.drawable.ic_arrow_drop_down_blue_24dp);
                    tvTops[i].setTextColor(ContextCompat.getColor(this, R.color.vise_list_color));
                } else {
                    ivTops[i].setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                    tvTops[i].setTextColor(ContextCompat.getColor(this, R.color.textColor));
                }
            }
        } else {
            for (int i = 0; i < ivTops.length; i++) {
                ivTops[i].setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                tvTops[i].setTextColor(ContextCompat.getColor(this, R.color.textColor));
            }
        }
    }
}
