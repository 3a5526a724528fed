/*
 * Connects SearchActivity's view fields and its onViewClicked handler to views under a root view,
 * and undoes that in unbind. Every lookup goes through ButterKnife's required-view helpers, whose
 * description strings name the field or method in the error raised when an id is missing or has
 * the wrong type. ll_left, tv_search and tv_search_delete all forward clicks to the same
 * onViewClicked, which tells them apart by id.
 */
package com.draremex.zl.model.home.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.basecommon.widght.TagFlowLayout;
import com.draremex.zl.R;

public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private SearchActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View llLeftView;
  private View tvSearchView;
  private View tvSearchDeleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the activity window's decor view as the root, so every id is looked up in the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before forwarding to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEditText = Utils.findRequiredViewAsType(source, R.id.searchEditText, "field 'searchEditText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    target.flHotWords = Utils.findRequiredViewAsType(source, R.id.fl_hot_words, "field 'flHotWords'", TagFlowLayout.class);
    target.flRecommendWords = Utils.findRequiredViewAsType(source, R.id.fl_recommend_words, "field 'flRecommendWords'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_delete, "field 'tvSearchDelete' and method 'onViewClicked'");
    target.tvSearchDelete = Utils.castView(view, R.id.tv_search_delete, "field 'tvSearchDelete'", TextView.class);
    tvSearchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.flHistoryWords = Utils.findRequiredViewAsType(source, R.id.fl_history_words, "field 'flHistoryWords'", TagFlowLayout.class);
    // The divider lines are bound as plain View, so no cast is needed.
    target.view_line2 = Utils.findRequiredView(source, R.id.view_line2, "field 'view_line2'");
    target.view_line = Utils.findRequiredView(source, R.id.view_line, "field 'view_line'");
    target.tvSearchType = Utils.findRequiredViewAsType(source, R.id.tv_search_type, "field 'tvSearchType'", TextView.class);
  }

  /**
   * The target is nulled before anything else, so a second call throws IllegalStateException
   * instead of clearing twice. The activity's fields are then nulled and the click listeners
   * removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llLeft = null;
    target.searchEditText = null;
    target.tvSearch = null;
    target.tvHot = null;
    target.flHotWords = null;
    target.flRecommendWords = null;
    target.tvSearchDelete = null;
    target.flHistoryWords = null;
    target.view_line2 = null;
    target.view_line = null;
    target.tvSearchType = null;

    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    tvSearchDeleteView.setOnClickListener(null);
    tvSearchDeleteView = null;
  }
}
