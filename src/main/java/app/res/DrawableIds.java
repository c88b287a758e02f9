/*
 * Declares named int values only; most are compile-time constants fixed at declaration, while
 * fork, item_down and transparent_bg are blank finals that the static initializer assigns once.
 */
package app.res;

public final class DrawableIds {

  public static final int bad_empty_img = 2131623951;
  public static final int close = 2131624012;
  public static final int divider = 2131624025;
  public static final int fork;
  public static final int gray_brack = 2131624041;
  public static final int item_down;
  public static final int no_msg = 2131624191;
  public static final int small_btn_back = 2131624264;
  public static final int title_line = 2131624328;
  public static final int transparent_bg;

  public static final int add = 2131623937;
  public static final int arrow_left = 2131623947;
  public static final int arrow_right = 2131623948;
  public static final int down_arrow = 2131624030;
  public static final int icon_gray_qp = 2131624103;
  public static final int icon_sj = 2131624123;
  public static final int icon_time = 2131624130;
  public static final int item_right = 2131624146;
  public static final int jia = 2131624157;
  public static final int tianjia = 2131624325;
  public static final int time_icon = 2131624327;

  static {
    // These three are not compile-time constants, so they cannot be switch case labels, and other
    // classes read them at run time instead of having the value copied in.
    fork = 2131624039;
    item_down = 2131624144;
    transparent_bg = 2131624331;
  }
}
