/*
 * Binds the booking screen's layout views into GuestRoomBookingActivity fields and sends clicks on
 * five of them to its onViewClicked, following Butter Knife's Unbinder contract. The constructor
 * finds each view by id in the source view and casts it to the field's type. For each clickable
 * view it also attaches a debouncing listener and keeps the view in a private field. unbind()
 * undoes both steps: it nulls each activity field and removes each stored listener. Build an
 * instance only once the layout is inflated, and call unbind at most once per instance.
 */
package com.draremex.zl.model.home.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.draremex.basecommon.widght.ButtonBgUi;
import com.draremex.basecommon.widght.ClearEditText;
import com.draremex.zl.R;
import com.draremex.zl.widght.PullDownMenu;

public class GuestRoomBookingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null and uses that as its marker that
   * clearing has already happened.
   */
  private GuestRoomBookingActivity target;

  /**
   * Each of these five fields holds a view that received a click listener, so unbind can detach
   * the same instance later; views without listeners are not kept.
   */
  private View view2131296536;

  private View view2131298222;

  private View view2131298197;

  private View view2131297435;

  private View view2131296388;

  /**
   * Uses the window's decor view as the search root, so it works only after the activity has set
   * its content view; before that, the required lookups throw.
   */
  public GuestRoomBookingActivity_ViewBinding(GuestRoomBookingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuestRoomBookingActivity_ViewBinding(final GuestRoomBookingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted field description in
    // the message, when the id is absent from source or the view has a different type.
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    // Clickable views are first found as a plain View so that the same instance can be cast into
    // the field and also stored for unbind.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'llLeft' and method 'onViewClicked'");
    target.llLeft = Utils.castView(view, R.id.ll_left, "field 'llLeft'", LinearLayout.class);
    view2131296536 = view;
    // All five listeners call the one onViewClicked, so that method has to tell the sources apart
    // by view id; the debouncing base class drops a repeat click that arrives in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.viewLineTitle = Utils.findRequiredView(source, R.id.view_line_title, "field 'viewLineTitle'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rv_data_in, "field 'rvDataIn' and method 'onViewClicked'");
    target.rvDataIn = Utils.castView(view, R.id.rv_data_in, "field 'rvDataIn'", TextView.class);
    view2131298222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rv_data_out, "field 'rvDataOut' and method 'onViewClicked'");
    target.rvDataOut = Utils.castView(view, R.id.rv_data_out, "field 'rvDataOut'", TextView.class);
    view2131298197 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, lookups bind fields only and attach no listener, so unbind just nulls them.
    target.menuRoomType = Utils.findRequiredViewAsType(source, R.id.menu_room_type, "field 'menuRoomType'", PullDownMenu.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.etRoomNum = Utils.findRequiredViewAsType(source, R.id.et_room_num, "field 'etRoomNum'", ClearEditText.class);
    target.menuBreakfastNum = Utils.findRequiredViewAsType(source, R.id.menu_breakfast_num, "field 'menuBreakfastNum'", PullDownMenu.class);
    target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", ClearEditText.class);
    target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", ClearEditText.class);
    target.menuChildNum = Utils.findRequiredViewAsType(source, R.id.menu_child_num, "field 'menuChildNum'", PullDownMenu.class);
    target.menuCardType = Utils.findRequiredViewAsType(source, R.id.menu_card_type, "field 'menuCardType'", PullDownMenu.class);
    target.etCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'etCardName'", ClearEditText.class);
    target.etCardNumber = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'etCardNumber'", ClearEditText.class);
    target.etNote = Utils.findRequiredViewAsType(source, R.id.et_note, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_terms, "field 'tvTerms' and method 'onViewClicked'");
    target.tvTerms = Utils.castView(view, R.id.tv_terms, "field 'tvTerms'", TextView.class);
    view2131297435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cxTerms = Utils.findRequiredViewAsType(source, R.id.cx_terms, "field 'cxTerms'", CheckBox.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", ButtonBgUi.class);
    view2131296388 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlButton = Utils.findRequiredViewAsType(source, R.id.rl_button, "field 'rlButton'", RelativeLayout.class);
    target.llCardName = Utils.findRequiredViewAsType(source, R.id.ll_card_name, "field 'llCardName'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so a second unbind call finds
    // null and throws instead of clearing twice.
    GuestRoomBookingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to the views after unbinding; using a
    // field after this gives null.
    target.back = null;
    target.llLeft = null;
    target.title = null;
    target.viewLineTitle = null;
    target.rlTitle = null;
    target.rvDataIn = null;
    target.rvDataOut = null;
    target.menuRoomType = null;
    target.tvPrice = null;
    target.etRoomNum = null;
    target.menuBreakfastNum = null;
    target.etUserName = null;
    target.etUserPhone = null;
    target.menuChildNum = null;
    target.menuCardType = null;
    target.etCardName = null;
    target.etCardNumber = null;
    target.etNote = null;
    target.tvTerms = null;
    target.cxTerms = null;
    target.viewLine = null;
    target.tvOrderPrice = null;
    target.btnCommit = null;
    target.rlButton = null;
    target.llCardName = null;

    // The anonymous listeners capture target, so removing them breaks the link from each view back
    // to the activity.
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
    view2131298222.setOnClickListener(null);
    view2131298222 = null;
    view2131298197.setOnClickListener(null);
    view2131298197 = null;
    view2131297435.setOnClickListener(null);
    view2131297435 = null;
    view2131296388.setOnClickListener(null);
    view2131296388 = null;
  }
}
