package androidx.cardview;

public final class R {
  private R() {}

  public static final class attr {
    public static final int cardBackgroundColor = 2130903207;

    public static final int cardCornerRadius = 2130903208;

    public static final int cardElevation = 2130903209;

    public static final int cardMaxElevation = 2130903211;

    public static final int cardPreventCornerOverlap = 2130903212;

    public static final int cardUseCompatPadding = 2130903213;

    public static final int cardViewStyle = 2130903214;

    public static final int contentPadding = 2130903401;

    public static final int contentPaddingBottom = 2130903402;

    public static final int contentPaddingLeft = 2130903404;

    public static final int contentPaddingRight = 2130903405;

    public static final int contentPaddingTop = 2130903407;
  }

  public static final class color {
    public static final int cardview_dark_background = 2131034159;

    public static final int cardview_light_background = 2131034160;

    public static final int cardview_shadow_end_color = 2131034161;

    public static final int cardview_shadow_start_color = 2131034162;
  }

  public static final class dimen {
    public static final int cardview_compat_inset_shadow = 2131099736;

    public static final int cardview_default_elevation = 2131099737;

    public static final int cardview_default_radius = 2131099738;
  }

  public static final class style {
    public static final int Base_CardView = 2131951633;

    public static final int CardView = 2131951900;

    public static final int CardView_Dark = 2131951901;

    public static final int CardView_Light = 2131951902;
  }

  public static final class styleable {
    /**
     * @attr name android:minWidth
     * @attr name android:minHeight
     * @attr name androidx.cardview:cardBackgroundColor
     * @attr name androidx.cardview:cardCornerRadius
     * @attr name androidx.cardview:cardElevation
     * @attr name androidx.cardview:cardMaxElevation
     * @attr name androidx.cardview:cardPreventCornerOverlap
     * @attr name androidx.cardview:cardUseCompatPadding
     * @attr name androidx.cardview:contentPadding
     * @attr name androidx.cardview:contentPaddingBottom
     * @attr name androidx.cardview:contentPaddingLeft
     * @attr name androidx.cardview:contentPaddingRight
     * @attr name androidx.cardview:contentPaddingTop
     */
    public static final int[] CardView = { 0x0101013f, 0x01010140, 0x7f0300a7, 0x7f0300a8, 0x7f0300a9, 0x7f0300ab, 0x7f0300ac, 0x7f0300ad, 0x7f030169, 0x7f03016a, 0x7f03016c, 0x7f03016d, 0x7f03016f };

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minWidth}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * @attr name android:minWidth
     */
    public static final int CardView_android_minWidth = 0;

    /**
     * <p>This symbol is the offset where the {@link android.R.attr#minHeight}
     * attribute's value can be found in the {@link #CardView} array.
     *
     *
     * @attr name android:minHeight
     */
    public static final int CardView_android_minHeight = 1;

    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardBackgroundColor}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardBackgroundColor
     */
    public static final int CardView_cardBackgroundColor = 2;

    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardCornerRadius}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardCornerRadius
     */
    public static final int CardView_cardCornerRadius = 3;

    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardElevation
     */
    public static final int CardView_cardElevation = 4;

    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardMaxElevation}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardMaxElevation
     */
    public static final int CardView_cardMaxElevation = 5;

    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardPreventCornerOverlap}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardPreventCornerOverlap
     */
    public static final int CardView_cardPreventCornerOverlap = 6;

    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#cardUseCompatPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:cardUseCompatPadding
     */
    public static final int CardView_cardUseCompatPadding = 7;

    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPadding}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPadding
     */
    public static final int CardView_contentPadding = 8;

    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingBottom}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPaddingBottom
     */
    public static final int CardView_contentPaddingBottom = 9;

    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingLeft}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPaddingLeft
     */
    public static final int CardView_contentPaddingLeft = 10;

    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingRight}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPaddingRight
     */
    public static final int CardView_contentPaddingRight = 11;

    /**
     * <p>This symbol is the offset where the {@link androidx.cardview.R.attr#contentPaddingTop}
     * attribute's value can be found in the {@link #CardView} array.
     *
     * @attr name androidx.cardview:contentPaddingTop
     */
    public static final int CardView_contentPaddingTop = 12;
  }
}
