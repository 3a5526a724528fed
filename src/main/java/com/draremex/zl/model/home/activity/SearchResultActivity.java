/*
 * Result screen that reads a search type and name from its launch intent and requests the
 * search-info endpoint with them, showing a progress dialog while waiting. Type 0 sends the name
 * prefixed with "tour-", and any other type with "visa-". Each of the three callbacks only
 * dismisses the dialog.
 */
package com.draremex.zl.model.home.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.Map;

public class SearchResultActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.view_line_title)
    View viewLineTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    private int searchType;
    private String searchName;
    /**
     * Intent extra keys. A missing type reads as 0, and a missing name is null, which string
     * concatenation turns into "tour-null" or "visa-null".
     */
    public static final String SEARCH_TYPE = "searchType";
    public static final String SEARCH_NAME = "searchName";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        searchType = getIntent().getIntExtra(SEARCH_TYPE, 0);
        searchName = getIntent().getStringExtra(SEARCH_NAME);
    }

    @Override
    protected void initData() {
        getSearchList();
    }

    private void getSearchList() {
        // The finishing check skips showing or dismissing the dialog once the activity is closing;
        // customProgressDialogIos comes from BaseActivity.
        if (!isFinishing()) {
            customProgressDialogIos.show();
        }
        Map<String, String> params = new HashMap<>();
        // For example, type 1 with name "abc" sends search_name "visa-abc", as does any type other
        // than 0.
        if (searchType == 0) {
            params.put("search_name", "tour-" + searchName);
        } else {
            params.put("search_name", "visa-" + searchName);
        }
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.tour-service.example/api/Searchinfo", params, new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onFailure(String msg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }

            @Override
            public void onError(String msg) {
                if (!isFinishing()) {
                    customProgressDialogIos.dismiss();
                }
            }
        });
    }

    @Override
    protected void initListener() {

    }

    /**
     * The back area just closes this screen.
     */
    @OnClick(R.id.ll_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                finish();
                break;
        }
    }
}
