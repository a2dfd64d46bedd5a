package androidx.drawerlayout;

public final class R {
  private R() {}

  public static final class attr {
    public static final int elevation = 2130903509;

    public static final int drawerLayoutStyle = 2130903501;
  }

  public static final class dimen {
    public static final int def_drawer_elevation = 2131099763;
  }

  public static final class styleable {
    /**
     * @attr name androidx.drawerlayout:elevation
     */
    public static final int[] DrawerLayout = { 0x7f0301d5 };

    /**
     * <p>This symbol is the offset where the {@link androidx.drawerlayout.R.attr#elevation}
     * attribute's value can be found in the {@link #DrawerLayout} array.
     *
     * @attr name androidx.drawerlayout:elevation
     */
    public static final int DrawerLayout_elevation = 0;
  }
}
