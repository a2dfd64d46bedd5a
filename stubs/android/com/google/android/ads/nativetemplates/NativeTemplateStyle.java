/* Stand-in for the AdMob native templates (part of an ad service, not rebuilt here): a plain
 * FrameLayout whose children come from the layout; since no native ad ever loads, it is never filled. */
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
    private ColorDrawable mainBackgroundColor;

    public ColorDrawable getMainBackgroundColor() {
        return mainBackgroundColor;
    }

    public static class Builder {
        private final NativeTemplateStyle styles = new NativeTemplateStyle();

        public Builder withMainBackgroundColor(ColorDrawable color) {
            styles.mainBackgroundColor = color;
            return this;
        }

        public NativeTemplateStyle build() {
            return styles;
        }
    }
}
