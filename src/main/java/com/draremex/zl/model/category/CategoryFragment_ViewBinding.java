/*
 * Binds CategoryFragment's header, image, text and scroll views from the inflated layout, and
 * routes clicks on the left header item to onViewClicked. unbind nulls every field it set and
 * removes the click listener, and it may run only once.
 */
package com.draremex.zl.model.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.ReboundScrollView;
import com.draremex.zl.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, so a null target means the bindings are already gone.
   */
  private CategoryFragment target;

  /**
   * The clicked view is kept so that unbind can detach its listener.
   */
  private View llLeftView;

  /**
   * Each required lookup throws if the id is missing or the view has the wrong type, and the
   * quoted field names appear in that error message.
   */
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener ignores rapid repeated clicks before it forwards the view to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.ivImgGuanyu = Utils.findRequiredViewAsType(source, R.id.iv_img_guanyu, "field 'ivImgGuanyu'", ImageView.class);
    target.tvContentGuanyu = Utils.findRequiredViewAsType(source, R.id.tv_content_guanyu, "field 'tvContentGuanyu'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ReboundScrollView.class);
  }

  @Override
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind call fails fast instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.ivImgGuanyu = null;
    target.tvContentGuanyu = null;
    target.scrollview = null;

    // Removing the listener drops the anonymous class's reference to the fragment.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
  }
}
