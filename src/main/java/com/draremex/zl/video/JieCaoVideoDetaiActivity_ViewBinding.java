/*
 * Looks up JieCaoVideoDetaiActivity's player, title, user row and back icon in the layout, routes
 * clicks on the last two to its onViewClicked, and clears all of it in unbind.
 */
package com.draremex.zl.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.draremex.zl.R;

public class JieCaoVideoDetaiActivity_ViewBinding implements Unbinder {
  private JieCaoVideoDetaiActivity target;

  private View view2131296740;

  private View view2131296553;

  @UiThread
  public JieCaoVideoDetaiActivity_ViewBinding(JieCaoVideoDetaiActivity target) {
    // Uses the decor view as the search root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JieCaoVideoDetaiActivity_ViewBinding(final JieCaoVideoDetaiActivity target, View source) {
    this.target = target;

    View view;
    target.videoplayer = Utils.findRequiredViewAsType(source, R.id.videoplayer, "field 'videoplayer'", JZVideoPlayerStandard.class);
    target.videoTitle = Utils.findRequiredViewAsType(source, R.id.video_title, "field 'videoTitle'", TextView.class);
    // ll_user serves as both a field and a click source, so it is found once, then cast to
    // LinearLayout for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    view2131296740 = view;
    // Passes the tapped view through so onViewClicked can switch on its id; debouncing drops rapid
    // repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JieCaoVideoDetaiActivity target = this.target;
    // A second call throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.videoplayer = null;
    target.videoTitle = null;
    target.llUser = null;
    target.ivBack = null;

    // Removes both listeners so the views no longer refer to the activity.
    view2131296740.setOnClickListener(null);
    view2131296740 = null;
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
  }
}
