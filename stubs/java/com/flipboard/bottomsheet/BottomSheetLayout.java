package com.flipboard.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for Flipboard bottomsheet (com.flipboard.bottomsheet): a FrameLayout around the screen content
 * that shows a sheet view anchored at its bottom over a dimmed content; a tap on the dimmed area or
 * dismissSheet() takes the sheet away again.
 */
public class BottomSheetLayout extends FrameLayout {

    private final View dim;
    private View sheetView;

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dim = new View(context);
        dim.setBackgroundColor(0x80000000);
        dim.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissSheet();
            }
        });
    }

    /** 在内容上方从底部显示 sheetView */
    public void showWithSheetView(View sheetView) {
        dismissSheet();
        if (sheetView.getParent() != null) {
            ((ViewGroup) sheetView.getParent()).removeView(sheetView);
        }
        ViewGroup.LayoutParams old = sheetView.getLayoutParams();
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
                old != null ? old.height : LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        // 点在 sheet 的空白处不应落到下面的暗层上
        sheetView.setClickable(true);
        addView(dim, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(sheetView, lp);
        this.sheetView = sheetView;
    }

    public void dismissSheet() {
        if (sheetView != null) {
            removeView(sheetView);
            removeView(dim);
            sheetView = null;
        }
    }

    public boolean isSheetShowing() {
        return sheetView != null;
    }
}
