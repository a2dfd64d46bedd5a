/* Stand-in for the CustomScale library (served by no registry here): scales the fixed sizes,
 * margins, paddings and text sizes of a view and everything under it by the screen's width over
 * 360 dp, the width that the layouts were drawn for. */
package com.example.customscallib;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class CustomScale {
    private static final float DESIGN_WIDTH_DP = 360f;

    public static void scaleContents(View root, int width, int height) {
        float density = root.getResources().getDisplayMetrics().density;
        scale(root, width / (DESIGN_WIDTH_DP * density));
    }

    private static void scale(View view, float factor) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params != null) {
            if (params.width > 0) {
                params.width = Math.round(params.width * factor);
            }
            if (params.height > 0) {
                params.height = Math.round(params.height * factor);
            }
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                margins.setMargins(Math.round(margins.leftMargin * factor), Math.round(margins.topMargin * factor),
                        Math.round(margins.rightMargin * factor), Math.round(margins.bottomMargin * factor));
            }
            view.setLayoutParams(params);
        }
        view.setPadding(Math.round(view.getPaddingLeft() * factor), Math.round(view.getPaddingTop() * factor),
                Math.round(view.getPaddingRight() * factor), Math.round(view.getPaddingBottom() * factor));
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, text.getTextSize() * factor);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                scale(group.getChildAt(i), factor);
            }
        }
    }
}
