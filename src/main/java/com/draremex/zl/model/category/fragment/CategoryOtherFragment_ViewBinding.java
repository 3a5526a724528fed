/*
 * Binds CategoryOtherFragment's single text view from the layout and clears it on unbind. It
 * throws if the view is missing or if unbind is called twice.
 */
package com.draremex.zl.model.category.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.draremex.zl.R;

public class CategoryOtherFragment_ViewBinding implements Unbinder {
  private CategoryOtherFragment target;

  public CategoryOtherFragment_ViewBinding(CategoryOtherFragment target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryOtherFragment target = this.target;
    // The target is nulled first, so any repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
  }
}
