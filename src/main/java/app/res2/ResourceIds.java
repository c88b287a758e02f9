/*
 * Holds int constants, each marked color by its trailing comment, declared in strictly ascending
 * value order with names in character order, so the two orders line up from 2131099691 at the top
 * to 2131099914 at the end.
 */
package app.res2;

/**
 * Every field is a static final int set from a literal, which makes it a compile-time constant
 * that javac copies into any class reading it, so editing a value here has no effect on such a
 * class until that class is recompiled as well; keeping values distinct and ascending also keeps
 * the name-to-value order described above intact.
 */
public final class ResourceIds {
  /**
   * The abc_ names form an unbroken run: 2131099691 through 2131099714 spans 23 steps and holds 24
   * names, one per value, and the two accent_ names continue it to 2131099716.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099691;      // color
  public static final int abc_background_cache_hint_selector_material_light = 2131099692;     // color
  public static final int abc_btn_colored_borderless_text_material = 2131099693;              // color
  public static final int abc_btn_colored_text_material = 2131099694;                        // color
  public static final int abc_color_highlight_material = 2131099695;                          // color
  /**
   * Each name ending in _material_dark is followed by its _material_light twin at the next value,
   * as here with 2131099696 and 2131099697, so inserting a name between a pair would break that
   * pattern.
   */
  public static final int abc_hint_foreground_material_dark = 2131099696;                     // color
  public static final int abc_hint_foreground_material_light = 2131099697;                    // color
  public static final int abc_input_method_navigation_guard = 2131099698;                     // color
  public static final int abc_primary_text_disable_only_material_dark = 2131099699;           // color
  public static final int abc_primary_text_disable_only_material_light = 2131099700;          // color
  public static final int abc_primary_text_material_dark = 2131099701;                        // color
  public static final int abc_primary_text_material_light = 2131099702;                       // color
  public static final int abc_search_url_text = 2131099703;                                   // color
  public static final int abc_search_url_text_normal = 2131099704;                            // color
  public static final int abc_search_url_text_pressed = 2131099705;                           // color
  public static final int abc_search_url_text_selected = 2131099706;                          // color
  public static final int abc_secondary_text_material_dark = 2131099707;                      // color
  public static final int abc_secondary_text_material_light = 2131099708;                     // color
  public static final int abc_tint_btn_checkable = 2131099709;                                // color
  public static final int abc_tint_default = 2131099710;                                      // color
  public static final int abc_tint_edittext = 2131099711;                                     // color
  public static final int abc_tint_seek_thumb = 2131099712;                                   // color
  public static final int abc_tint_spinner = 2131099713;                                      // color
  public static final int abc_tint_switch_track = 2131099714;                                 // color
  public static final int accent_material_dark = 2131099715;                                   // color
  public static final int accent_material_light = 2131099716;                                  // color
  /**
   * The values jump from 2131099716 to 2131099721, so no field in this class holds 2131099717
   * through 2131099720.
   */
  public static final int background_floating_material_dark = 2131099721;                     // color
  public static final int background_floating_material_light = 2131099722;                    // color
  public static final int background_material_dark = 2131099723;                              // color
  public static final int background_material_light = 2131099724;                             // color
  /**
   * After background_material_light at 2131099724 the values resume at 2131099757, leaving 32
   * numbers with no field, the widest such gap in the class.
   */
  public static final int bright_foreground_disabled_material_dark = 2131099757;              // color
  public static final int bright_foreground_disabled_material_light = 2131099758;             // color
  public static final int bright_foreground_inverse_material_dark = 2131099759;               // color
  public static final int bright_foreground_inverse_material_light = 2131099760;              // color
  public static final int bright_foreground_material_dark = 2131099761;                       // color
  public static final int bright_foreground_material_light = 2131099762;                      // color
  /**
   * Two numbers are skipped here: no field holds 2131099763 or 2131099764.
   */
  public static final int button_material_dark = 2131099765;                                  // color
  public static final int button_material_light = 2131099766;                                 // color
  public static final int cardview_dark_background = 2131099767;                              // color
  public static final int cardview_light_background = 2131099768;                             // color
  public static final int cardview_shadow_end_color = 2131099769;                             // color
  public static final int cardview_shadow_start_color = 2131099770;                           // color
  /**
   * The design_ names start six past the last cardview_ value, 2131099770, and their thirteen
   * names then run without a break from 2131099777 to 2131099789.
   */
  public static final int design_bottom_navigation_shadow_color = 2131099777;                 // color
  public static final int design_default_color_primary = 2131099778;                          // color
  public static final int design_default_color_primary_dark = 2131099779;                     // color
  public static final int design_error = 2131099780;                                          // color
  public static final int design_fab_shadow_end_color = 2131099781;                           // color
  public static final int design_fab_shadow_mid_color = 2131099782;                           // color
  public static final int design_fab_shadow_start_color = 2131099783;                         // color
  public static final int design_fab_stroke_end_inner_color = 2131099784;                     // color
  public static final int design_fab_stroke_end_outer_color = 2131099785;                     // color
  public static final int design_fab_stroke_top_inner_color = 2131099786;                     // color
  public static final int design_fab_stroke_top_outer_color = 2131099787;                     // color
  public static final int design_snackbar_background_color = 2131099788;                      // color
  public static final int design_tint_password_toggle = 2131099789;                           // color
  /**
   * The dim_ names continue directly from 2131099789, with no gap after the design_ run.
   */
  public static final int dim_foreground_disabled_material_dark = 2131099790;                 // color
  public static final int dim_foreground_disabled_material_light = 2131099791;                // color
  public static final int dim_foreground_material_dark = 2131099792;                          // color
  public static final int dim_foreground_material_light = 2131099793;                         // color
  /**
   * Two numbers are skipped after 2131099793, so the error_ pair starts at 2131099796.
   */
  public static final int error_color_material_dark = 2131099796;                             // color
  public static final int error_color_material_light = 2131099797;                            // color
  public static final int foreground_material_dark = 2131099798;                              // color
  public static final int foreground_material_light = 2131099799;                             // color
  /**
   * The highlighted_ pair starts at 2131099816, sixteen numbers past 2131099799, the last
   * foreground_ value.
   */
  public static final int highlighted_text_material_dark = 2131099816;                        // color
  public static final int highlighted_text_material_light = 2131099817;                       // color
  public static final int material_blue_grey_800 = 2131099818;                                // color
  public static final int material_blue_grey_900 = 2131099819;                                // color
  public static final int material_blue_grey_950 = 2131099820;                                // color
  public static final int material_deep_teal_200 = 2131099821;                                // color
  public static final int material_deep_teal_500 = 2131099822;                                // color
  public static final int material_grey_100 = 2131099823;                                     // color
  public static final int material_grey_300 = 2131099824;                                     // color
  /**
   * material_grey_50 takes 2131099825, between the 300 and 600 entries, because names are ordered
   * character by character, so its digit 5 places it after 300 rather than before 100.
   */
  public static final int material_grey_50 = 2131099825;                                       // color
  public static final int material_grey_600 = 2131099826;                                     // color
  public static final int material_grey_800 = 2131099827;                                     // color
  public static final int material_grey_850 = 2131099828;                                     // color
  public static final int material_grey_900 = 2131099829;                                     // color
  /**
   * The 26 mtrl_ names occupy 2131099830 through 2131099855 with no gap, and the two notification_
   * names take the next values, 2131099856 and 2131099857.
   */
  public static final int mtrl_bottom_nav_colored_item_tint = 2131099830;                    // color
  public static final int mtrl_bottom_nav_item_tint = 2131099831;                            // color
  public static final int mtrl_btn_bg_color_disabled = 2131099832;                           // color
  public static final int mtrl_btn_bg_color_selector = 2131099833;                           // color
  public static final int mtrl_btn_ripple_color = 2131099834;                                // color
  public static final int mtrl_btn_stroke_color_selector = 2131099835;                       // color
  public static final int mtrl_btn_text_btn_ripple_color = 2131099836;                       // color
  public static final int mtrl_btn_text_color_disabled = 2131099837;                         // color
  public static final int mtrl_btn_text_color_selector = 2131099838;                         // color
  public static final int mtrl_btn_transparent_bg_color = 2131099839;                        // color
  public static final int mtrl_chip_background_color = 2131099840;                           // color
  public static final int mtrl_chip_close_icon_tint = 2131099841;                            // color
  public static final int mtrl_chip_ripple_color = 2131099842;                               // color
  public static final int mtrl_chip_text_color = 2131099843;                                 // color
  public static final int mtrl_fab_ripple_color = 2131099844;                                // color
  public static final int mtrl_scrim_color = 2131099845;                                     // color
  public static final int mtrl_tabs_colored_ripple_color = 2131099846;                       // color
  public static final int mtrl_tabs_icon_color_selector = 2131099847;                        // color
  public static final int mtrl_tabs_icon_color_selector_colored = 2131099848;                // color
  public static final int mtrl_tabs_legacy_text_color_selector = 2131099849;                 // color
  public static final int mtrl_tabs_ripple_color = 2131099850;                               // color
  public static final int mtrl_text_btn_text_color_selector = 2131099851;                    // color
  public static final int mtrl_textinput_default_box_stroke_color = 2131099852;              // color
  public static final int mtrl_textinput_disabled_color = 2131099853;                        // color
  public static final int mtrl_textinput_filled_box_default_background_color = 2131099854;   // color
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131099855;               // color
  public static final int notification_action_color_filter = 2131099856;                     // color
  public static final int notification_icon_bg_color = 2131099857;                            // color
  /**
   * Values jump from 2131099857 to 2131099881 before the primary_ names, leaving 23 numbers
   * unassigned in this class.
   */
  public static final int primary_dark_material_dark = 2131099881;                            // color
  public static final int primary_dark_material_light = 2131099882;                           // color
  public static final int primary_material_dark = 2131099883;                                 // color
  public static final int primary_material_light = 2131099884;                                // color
  public static final int primary_text_default_material_dark = 2131099885;                   // color
  public static final int primary_text_default_material_light = 2131099886;                  // color
  public static final int primary_text_disabled_material_dark = 2131099887;                  // color
  public static final int primary_text_disabled_material_light = 2131099888;                 // color
  /**
   * Two numbers are skipped after 2131099888, so the ripple_ pair starts at 2131099891.
   */
  public static final int ripple_material_dark = 2131099891;                                  // color
  public static final int ripple_material_light = 2131099892;                                 // color
  public static final int secondary_text_default_material_dark = 2131099893;                  // color
  public static final int secondary_text_default_material_light = 2131099894;                 // color
  public static final int secondary_text_disabled_material_dark = 2131099895;                 // color
  public static final int secondary_text_disabled_material_light = 2131099896;                // color
  /**
   * Four numbers are skipped after 2131099896, so the switch_thumb_ names start at 2131099901 and
   * run to 2131099906.
   */
  public static final int switch_thumb_disabled_material_dark = 2131099901;                   // color
  public static final int switch_thumb_disabled_material_light = 2131099902;                  // color
  public static final int switch_thumb_material_dark = 2131099903;                            // color
  public static final int switch_thumb_material_light = 2131099904;                           // color
  public static final int switch_thumb_normal_material_dark = 2131099905;                     // color
  public static final int switch_thumb_normal_material_light = 2131099906;                    // color
  /**
   * The final pair skips six numbers past 2131099906 and ends the class at 2131099914, its highest
   * value.
   */
  public static final int tooltip_background_dark = 2131099913;                               // color
  public static final int tooltip_background_light = 2131099914;                              // color
}
