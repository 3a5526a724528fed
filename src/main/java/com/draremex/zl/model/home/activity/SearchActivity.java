/*
 * Search screen that shows three groups of word tags and opens a list screen for a typed or tapped
 * word. Hot and recommended words come from a SearchBean. It is read first from the ACache entry
 * "searchCache" and then refreshed from the network, which also rewrites that entry. getHotKeyWord
 * rebuilds both lists and their adapters each time it runs. Past searches are kept as a JSON
 * string list under the "history_search" preference: addHistoryWord appends and saves, then
 * getHistoryWord reloads the list and shows or hides the history section. The searchType field,
 * set through the type dialog, picks which list screen the keyboard search action opens.
 */
package com.draremex.zl.model.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.draremex.basecommon.adapter.TagAdapter;
import com.draremex.basecommon.utils.ACache;
import com.draremex.basecommon.utils.GsonUtil;
import com.draremex.basecommon.utils.WeakHandler;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.TagFlowLayout;
import com.draremex.zl.R;
import com.draremex.zl.base.BaseActivity;
import com.draremex.zl.http.HttpHelper;
import com.draremex.zl.model.home.bean.SearchBean;
import com.draremex.zl.util.SharedPreferencesUtils;
import com.draremex.zl.widght.CustomDialog;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends BaseActivity {

    @BindView(R.id.ll_left)
    LinearLayout llLeft;
    @BindView(R.id.searchEditText)
    ClearEditText searchEditText;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.tv_hot)
    TextView tvHot;
    @BindView(R.id.fl_hot_words)
    TagFlowLayout flHotWords;
    @BindView(R.id.fl_recommend_words)
    TagFlowLayout flRecommendWords;
    @BindView(R.id.tv_search_delete)
    TextView tvSearchDelete;
    @BindView(R.id.fl_history_words)
    TagFlowLayout flHistoryWords;
    @BindView(R.id.view_line2)
    View view_line2;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tv_search_type)
    TextView tvSearchType;

    /**
     * Words behind the hot, history and recommended tag layouts; the hot and recommend click
     * listeners index these lists by tag position, so the list order must match the adapter order.
     */
    private List<String> hotWords;
    private List<String> historyWords;
    private List<String> recommendWords;
    private CustomDialog customDialog;
    private SearchBean searchBean;
    private ACache aCache;
    /**
     * 0 opens the travel list and 1 the visa list; 2 opens nothing. It stays 0 until the type
     * dialog sets it.
     */
    private int searchType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        aCache = ACache.get(this);
        customDialog = new CustomDialog(this);
        // The lists start empty, so size() calls in displayHistoryWords and getHotKeyWord have a
        // list even when nothing is cached or stored.
        hotWords = new ArrayList<>();
        historyWords = new ArrayList<>();
        recommendWords = new ArrayList<>();
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning true consumes it, and
                // false leaves any other action to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //点击搜索的时候隐藏软键盘
                    closeInputMethod();
                    // The trimmed word is saved to history before any screen opens, so it is also
                    // saved for type 2, which opens nothing.
                    addHistoryWord(searchEditText.getText().toString().trim());
                    Bundle bundle = new Bundle();
                    // Both screens get the flag "seatchType" true and the trimmed text under
                    // "searchName"; the type decides only which activity receives them.
                    switch (searchType) {
                        case 0:
                            bundle.putBoolean("seatchType", true);
                            bundle.putString("searchName", searchEditText.getText().toString().trim());
                            openActivity(TravelListActivity.class, bundle);
                            break;
                        case 1:
                            bundle.putBoolean("seatchType", true);
                            bundle.putString("searchName", searchEditText.getText().toString().trim());
                            openActivity(VisaListActivity.class, bundle);
                            break;
                        case 2:
                            break;
                    }
                    return true;
                }

                return false;
            }

        });
    }

    @Override
    protected void initData() {
        // The cached response is shown first so words appear before the network answers. Any
        // exception while reading or parsing it is caught and printed, so a missing or bad cache
        // still lets history and the network request run.
        try {
            String asString = aCache.getAsString("searchCache");
            searchBean = GsonUtil.GsonToObject(asString, SearchBean.class);
            if (searchBean != null) {
                getHotKeyWord();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        getHistoryWord();
        getSearchData();
    }

    private void getSearchData() {
        // GET tagged with the class name. Only a body whose errcode is 0 is cached and shown. Any
        // other errcode, a JSONException, or the failure and error callbacks leave the current
        // words as they are.
        HttpHelper.getInstance().requestGet(getLocalClassName(), "https://www.tour-service.example/api/Search", new HttpHelper.HttpCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    int errcode = obj.getInt("errcode");

                    if (0 == errcode) {
                        // The raw body is stored before it is parsed, so the next visit's initData
                        // starts from this response.
                        aCache.put("searchCache", result);
                        searchBean = GsonUtil.GsonToObject(result, SearchBean.class);
                        if (searchBean != null) {
                            getHotKeyWord();
                        }
                    }
                } catch (JSONException e) {
                }

            }

            @Override
            public void onFailure(String msg) {
            }

            @Override
            public void onError(String msg) {

            }
        });
    }

    /**
     * Clears both lists, then copies each hot and recommend entry's content in server order. For
     * example, three hot entries give hotWords indexes 0 to 2, matching tag positions 0 to 2. If
     * searchBean or its data is null, both lists stay empty. Both adapters are rebuilt in either
     * case.
     */
    private void getHotKeyWord() {
        if (hotWords.size() != 0) {
            hotWords.clear();
        }
        if (recommendWords.size() != 0) {
            recommendWords.clear();
        }
        if (searchBean != null) {
            if (searchBean.getData() != null) {
                if (searchBean.getData().getHot().size() > 0) {
                    for (SearchBean.DataBean.HotBean hotBean : searchBean.getData().getHot()) {
                        hotWords.add(hotBean.getContent());
                    }
                }
                if (searchBean.getData().getRecommend().size() > 0) {
                    for (SearchBean.DataBean.RecommendBean recommendBean : searchBean.getData().getRecommend()) {
                        recommendWords.add(recommendBean.getContent());
                    }
                }
            }
        }
        setHotData();
        setRecommendData();
    }

    /**
     * A new adapter is built on every call. Each word inflates layout_flow_tag with
     * flRecommendWords as parent and attachToRoot false, so the flow layout itself adds the view.
     */
    private void setRecommendData() {
        TagAdapter recommendAdapter = new TagAdapter<String>(recommendWords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tvHotWord = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.layout_flow_tag, flRecommendWords, false);
                tvHotWord.setText(s);
                return tvHotWord;
            }
        };
        flRecommendWords.setAdapter(recommendAdapter);
    }

    @Override
    protected void initListener() {
        // Hot tags always open the travel list and recommended tags always open the visa list,
        // whatever searchType holds.
        flHotWords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("seatchType", true);
                bundle.putString("searchName", hotWords.get(position));
                openActivity(TravelListActivity.class, bundle);
                return false;
            }
        });
        flRecommendWords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("seatchType", true);
                bundle.putString("searchName", recommendWords.get(position));
                openActivity(VisaListActivity.class, bundle);
                return false;
            }
        });
        flHistoryWords.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                return false;
            }
        });
    }

    /**
     * Reads "history_search" with "" as the default. A non-empty value replaces historyWords with
     * a freshly parsed list and sets a new adapter. An empty value keeps the current list and
     * adapter. Visibility is updated either way.
     */
    private void getHistoryWord() {
        Object temp = SharedPreferencesUtils.get(SearchActivity.this, "history_search", "");
        if (temp != null) {
            String asString = temp.toString();
            if (!TextUtils.isEmpty(asString)) {
                historyWords = GsonUtil.GsonToList(asString, String.class);
                flHistoryWords.setAdapter(new TagAdapter<String>(historyWords) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tvHotWord = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.layout_flow_tag, flHistoryWords, false);
                        tvHotWord.setText(s);
                        return tvHotWord;
                    }
                });
            }
        }
        displayHistoryWords();
    }

    /**
     * The delete button, history tags and both divider lines are shown together only when at least
     * one history word exists.
     */
    private void displayHistoryWords() {
        if (historyWords.size() > 0) {
            tvSearchDelete.setVisibility(View.VISIBLE);
            flHistoryWords.setVisibility(View.VISIBLE);
            view_line.setVisibility(View.VISIBLE);
            view_line2.setVisibility(View.VISIBLE);
        } else {
            tvSearchDelete.setVisibility(View.GONE);
            flHistoryWords.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
            view_line2.setVisibility(View.GONE);
        }

    }

    private void setHotData() {
        TagAdapter hotAdapter = new TagAdapter<String>(hotWords) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tvHotWord = (TextView) LayoutInflater.from(SearchActivity.this).inflate(R.layout.layout_flow_tag, flHotWords, false);
                tvHotWord.setText(s);
                return tvHotWord;
            }
        };
        flHotWords.setAdapter(hotAdapter);
    }

    /**
     * Skips duplicates, so each word is stored once, in the order first searched. For example,
     * ["a"] plus "b" saves ["a","b"], while searching "a" again writes nothing. The whole list is
     * saved as JSON, then read back through getHistoryWord to rebuild the adapter and visibility.
     */
    private void addHistoryWord(String word) {
        if (!historyWords.contains(word)) {
            historyWords.add(word);
            SharedPreferencesUtils.put(this, "history_search", GsonUtil.GsonToString(historyWords));
            getHistoryWord();
        }
    }

    /**
     * ll_left opens the search type dialog, tv_search closes this screen, and tv_search_delete
     * asks for confirmation before clearing history.
     */
    @OnClick({R.id.ll_left, R.id.tv_search, R.id.tv_search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                showSearchDialog();
                break;
            case R.id.tv_search:
                finish();
                break;
            case R.id.tv_search_delete:
                // On confirm, the list in memory is cleared and the preference removed. After 500
                // ms getHistoryWord reads the default "", keeps the emptied list and hides the
                // history section.
                customDialog.saveTip(SearchActivity.this, "确定要清除历史搜索记录吗！", "", new CustomDialog.PositiveOnClick() {
                    @Override
                    public void onPositiveClick() {
                        historyWords.clear();
                        SharedPreferencesUtils.remove(SearchActivity.this, "history_search");
                        new WeakHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getHistoryWord();
                            }
                        }, 500);
                    }
                });
                break;
        }
    }

    /**
     * Stores the chosen type and labels it "旅游" (travel) for 0 or "签证" (visa) for 1; type 2 is
     * stored but keeps the previous label.
     */
    private void showSearchDialog() {
        customDialog.showSearchTypeDialog(new CustomDialog.OnSearchTypeClick() {
            @Override
            public void onSearchType(int type) {
                searchType = type;
                switch (type) {
                    case 0:
                        tvSearchType.setText("旅游");
                        break;
                    case 1:
                        tvSearchType.setText("签证");
                        break;
                    case 2:
                        break;
                }
            }
        });
    }
}
