/*
 * Gathers named int fields and nothing else: no methods, no mutable state and no calls between
 * members. Most fields take their value in the declaration, which makes them compile-time
 * constants that the compiler copies into every class that reads them, so a changed value only
 * reaches callers once they are recompiled. The rest are blank finals given their values in the
 * static initializer at the end, which runs once when the class is first initialized, and callers
 * read those through the field at run time. The main list is ordered by name, and ONE, TWO and
 * ZERO sit in a short group after it.
 */
package app.res;

/**
 * The class is final and declares only static fields; it keeps the implicit public constructor,
 * yet an instance carries no data, so each field is read through the class name, as in
 * ViewIds.title.
 */
public final class ViewIds {
  /**
   * Names in this list sort as text, and the values follow that order:
   * accessibility_custom_action_1 is 2131296304, _10 is 2131296305, and _2 comes only after _19,
   * at 2131296315.
   */
  public static final int accessibility_action_clickable_span = 2131296302;
  public static final int accessibility_custom_action_0 = 2131296303;
  public static final int accessibility_custom_action_1 = 2131296304;
  public static final int accessibility_custom_action_10 = 2131296305;
  public static final int accessibility_custom_action_11 = 2131296306;
  public static final int accessibility_custom_action_12 = 2131296307;
  public static final int accessibility_custom_action_13 = 2131296308;
  public static final int accessibility_custom_action_14 = 2131296309;
  public static final int accessibility_custom_action_15 = 2131296310;
  public static final int accessibility_custom_action_16 = 2131296311;
  public static final int accessibility_custom_action_17 = 2131296312;
  public static final int accessibility_custom_action_18 = 2131296313;
  public static final int accessibility_custom_action_19 = 2131296314;
  /**
   * Because of that order, arithmetic on the suffix picks the wrong field: the value of _0,
   * 2131296303, plus 2 gives 2131296305, which belongs to _10, not to _2.
   */
  public static final int accessibility_custom_action_2 = 2131296315;
  public static final int accessibility_custom_action_20 = 2131296316;
  public static final int accessibility_custom_action_21 = 2131296317;
  public static final int accessibility_custom_action_22 = 2131296318;
  public static final int accessibility_custom_action_23 = 2131296319;
  public static final int accessibility_custom_action_24 = 2131296320;
  public static final int accessibility_custom_action_25 = 2131296321;
  public static final int accessibility_custom_action_26 = 2131296322;
  public static final int accessibility_custom_action_27 = 2131296323;
  public static final int accessibility_custom_action_28 = 2131296324;
  public static final int accessibility_custom_action_29 = 2131296325;
  public static final int accessibility_custom_action_3 = 2131296326;
  public static final int accessibility_custom_action_30 = 2131296327;
  public static final int accessibility_custom_action_31 = 2131296328;
  public static final int accessibility_custom_action_4 = 2131296329;
  public static final int accessibility_custom_action_5 = 2131296330;
  public static final int accessibility_custom_action_6 = 2131296331;
  public static final int accessibility_custom_action_7 = 2131296332;
  public static final int accessibility_custom_action_8 = 2131296333;
  public static final int accessibility_custom_action_9 = 2131296334;
  /**
   * From accessibility_action_clickable_span down to add, each value is exactly one more than the
   * one before, running from 2131296302 to 2131296354 without a gap.
   */
  public static final int action_bar = 2131296335;
  public static final int action_bar_activity_content = 2131296336;
  public static final int action_bar_container = 2131296337;
  public static final int action_bar_root = 2131296338;
  public static final int action_bar_spinner = 2131296339;
  public static final int action_bar_subtitle = 2131296340;
  public static final int action_bar_title = 2131296341;
  public static final int action_container = 2131296342;
  public static final int action_context_bar = 2131296343;
  public static final int action_divider = 2131296344;
  public static final int action_image = 2131296345;
  public static final int action_menu_divider = 2131296346;
  public static final int action_menu_presenter = 2131296347;
  public static final int action_mode_bar = 2131296348;
  public static final int action_mode_bar_stub = 2131296349;
  public static final int action_mode_close_button = 2131296350;
  public static final int action_text = 2131296351;
  public static final int actions = 2131296352;
  public static final int activity_chooser_view_content = 2131296353;
  /**
   * DrawableIds also declares a field named add, holding 2131623937; the two are separate fields,
   * so code that statically imports both classes has to qualify the name wherever it uses it.
   */
  public static final int add = 2131296354;
  /**
   * The step-by-one run ends here: alertTitle jumps to 2131296376, and later entries leave gaps
   * between neighbours, so no value can be inferred from a neighbour's.
   */
  public static final int alertTitle = 2131296376;
  public static final int arc = 2131296388;
  public static final int async = 2131296397;
  public static final int auto = 2131296402;
  public static final int blocking = 2131296412;
  public static final int bottom = 2131296463;
  /**
   * This field and the other declarations without an initializer are blank finals; the static
   * initializer sets this one to 2131296484 and btn_selectPositive to 2131296485, and the compiler
   * rejects the class if any of them is left unassigned or assigned twice.
   */
  public static final int btn_selectNegative;
  public static final int btn_selectPositive;
  public static final int buttonPanel = 2131296500;
  public static final int center = 2131296515;
  public static final int checkbox = 2131296556;
  public static final int child_title = 2131296559;
  public static final int chronometer = 2131296564;
  /**
   * confirm_content_tv and container are blank finals too; since they are not compile-time
   * constants they cannot appear as case labels in a switch or as annotation values, unlike
   * content just below.
   */
  public static final int confirm_content_tv;
  public static final int container;
  /**
   * Near-identical names hold different values: content is 2131296603, contentPanel 2131296604 and
   * content_tv 2131296606, while container gets 2131296601 at class initialization, so a slip of
   * one character compiles and silently selects another field.
   */
  public static final int content = 2131296603;
  public static final int contentPanel = 2131296604;
  public static final int content_tv = 2131296606;
  public static final int coordinator = 2131296607;
  public static final int custom = 2131296620;
  public static final int customPanel = 2131296621;
  public static final int decor_content_parent = 2131296675;
  public static final int default_activity_button = 2131296676;
  public static final int design_bottom_sheet = 2131296697;
  public static final int design_menu_item_action_area = 2131296698;
  public static final int design_menu_item_action_area_stub = 2131296699;
  public static final int design_menu_item_text = 2131296700;
  public static final int design_navigation_view = 2131296701;
  public static final int dialogTitle = 2131296714;
  public static final int dialog_button = 2131296715;
  public static final int dlg_img = 2131296726;
  public static final int edit_query = 2131296736;
  public static final int end = 2131296762;
  /**
   * etSearch (2131296795) and the blank et_search_keyword (2131296800) are different fields
   * despite the shared wording; the same holds for ivClose (2131297109) and iv_close (2131297125)
   * below.
   */
  public static final int etSearch = 2131296795;
  public static final int et_search_keyword;
  public static final int expand_activities_button = 2131296804;
  public static final int expanded_menu = 2131296805;
  public static final int fill = 2131296817;
  public static final int filled = 2131296821;
  public static final int fitXY = 2131296828;
  public static final int fixed = 2131296829;
  public static final int forever = 2131296834;
  public static final int ghost_view = 2131296959;
  public static final int gone = 2131296960;
  public static final int group_divider = 2131296964;
  public static final int head_left_view;
  public static final int home = 2131297001;
  public static final int icon = 2131297007;
  public static final int icon_group = 2131297009;
  public static final int image = 2131297019;
  public static final int img_container = 2131297035;
  public static final int info = 2131297044;
  public static final int input_et = 2131297046;
  public static final int invisible = 2131297056;
  public static final int italic = 2131297081;
  public static final int item_touch_helper_previous_elevation = 2131297102;
  public static final int ivClose;
  public static final int ivIcon;
  public static final int ivSearch = 2131297118;
  public static final int iv_close;
  public static final int iv_item_search_delete;
  public static final int iv_logo;
  public static final int iv_search_back;
  public static final int iv_search_search;
  public static final int label_name_tv = 2131297149;
  public static final int labeled = 2131297155;
  public static final int largeLabel = 2131297156;
  public static final int left = 2131297163;
  public static final int left_break_tv = 2131297165;
  public static final int left_text_tv = 2131297168;
  /**
   * line is a blank final set to 2131297171, one below line1 at 2131297172, while line3 is
   * 2131297174; these three are independent fields.
   */
  public static final int line;
  public static final int line1 = 2131297172;
  public static final int line3 = 2131297174;
  public static final int listMode = 2131297178;
  public static final int list_item = 2131297179;
  public static final int loadErrorText = 2131297193;
  public static final int loadErrorView = 2131297194;
  public static final int loading = 2131297195;
  public static final int masked = 2131297230;
  public static final int message = 2131297237;
  public static final int mini = 2131297240;
  public static final int mtrl_child_content_container = 2131297249;
  public static final int mtrl_internal_children_alpha_tag = 2131297250;
  public static final int multiply = 2131297252;
  public static final int name;
  public static final int name_tv;
  public static final int navigation_header_container = 2131297275;
  /**
   * no_msg_icon and no_msg_text are assigned the adjacent values 2131297284 and 2131297285;
   * DrawableIds has its own no_msg field, 2131624191, which is a separate field with a separate
   * value.
   */
  public static final int no_msg_icon;
  public static final int no_msg_text;
  public static final int none = 2131297287;
  public static final int normal = 2131297288;
  public static final int notification_background = 2131297294;
  public static final int notification_main_column = 2131297295;
  public static final int notification_main_column_container = 2131297296;
  /**
   * The order_ fields mix both kinds: order_shop_count_tv through order_shop_price_tv are
   * constants from 2131297372 to 2131297377, and the blank order_source_tv, set to 2131297378 in
   * the static initializer, carries the sequence on by one.
   */
  public static final int order_address_tv;
  public static final int order_no_tv;
  public static final int order_price_tv;
  public static final int order_shop_count_tv = 2131297372;
  public static final int order_shop_icon = 2131297373;
  public static final int order_shop_label_tv = 2131297374;
  public static final int order_shop_method_tv = 2131297375;
  public static final int order_shop_name_tv = 2131297376;
  public static final int order_shop_price_tv = 2131297377;
  public static final int order_source_tv;
  public static final int order_user_info_tv;
  public static final int order_worker_sp;
  public static final int other_ll = 2131297406;
  public static final int outline = 2131297409;
  public static final int packed = 2131297411;
  public static final int parallax = 2131297414;
  public static final int parent = 2131297415;
  public static final int parentPanel = 2131297416;
  public static final int parent_matrix = 2131297417;
  public static final int pb = 2131297420;
  public static final int percent = 2131297424;
  public static final int pin = 2131297429;
  public static final int price_ll = 2131297433;
  /**
   * progress_bar (blank, 2131297462) sits directly before progress_circular (2131297463) and
   * progress_horizontal (2131297464) in value as well as in name.
   */
  public static final int progress_bar;
  public static final int progress_circular = 2131297463;
  public static final int progress_horizontal = 2131297464;
  public static final int radio = 2131297477;
  /**
   * recyclerView is 2131297500 and recycler_view 2131297501; rv (2131297566) and the blank
   * rv_search_history (2131297569) are further fields, so each must be picked by its exact
   * spelling.
   */
  public static final int recyclerView = 2131297500;
  public static final int recycler_view = 2131297501;
  public static final int right = 2131297532;
  public static final int right1_tv = 2131297534;
  public static final int right2_tv = 2131297536;
  public static final int right_icon = 2131297542;
  public static final int right_side = 2131297547;
  public static final int right_text_tv = 2131297548;
  public static final int rv = 2131297566;
  public static final int rv_search_history;
  public static final int rx_scale_view;
  public static final int save_image_matrix = 2131297574;
  public static final int save_non_transition_alpha = 2131297575;
  public static final int save_scale_type = 2131297576;
  public static final int screen = 2131297600;
  public static final int scrollIndicatorDown = 2131297602;
  public static final int scrollIndicatorUp = 2131297603;
  public static final int scrollView = 2131297604;
  public static final int scrollable = 2131297605;
  public static final int search_badge = 2131297608;
  public static final int search_bar = 2131297609;
  public static final int search_button = 2131297611;
  public static final int search_close_btn = 2131297612;
  public static final int search_content_et = 2131297613;
  public static final int search_edit_frame = 2131297614;
  public static final int search_go_btn = 2131297616;
  public static final int search_mag_icon = 2131297621;
  public static final int search_plate = 2131297623;
  public static final int search_result_rv = 2131297624;
  public static final int search_src_text = 2131297627;
  public static final int search_tv = 2131297628;
  /**
   * search_underline is blank here but its value, 2131297629, lands between search_tv at
   * 2131297628 and search_voice_btn at 2131297630, so which fields are blank does not track any
   * range of values.
   */
  public static final int search_underline;
  public static final int search_voice_btn = 2131297630;
  public static final int select_dialog_listview = 2131297637;
  public static final int selected = 2131297648;
  public static final int shortcut = 2131297683;
  public static final int smallLabel = 2131297694;
  public static final int snackbar_action = 2131297697;
  public static final int snackbar_text = 2131297698;
  public static final int sp_ll = 2131297701;
  public static final int spacer = 2131297702;
  public static final int split_action_bar = 2131297721;
  public static final int spread = 2131297723;
  public static final int spread_inside = 2131297724;
  public static final int src_atop = 2131297725;
  public static final int src_in = 2131297726;
  public static final int src_over = 2131297727;
  public static final int start = 2131297732;
  public static final int stretch = 2131297756;
  public static final int submenuarrow = 2131297759;
  public static final int submit_area = 2131297761;
  public static final int tabMode = 2131297784;
  public static final int tab_layout = 2131297787;
  /**
   * The tag_ entries run one apart, from 2131297791 to 2131297798.
   */
  public static final int tag_accessibility_actions = 2131297791;
  public static final int tag_accessibility_clickable_spans = 2131297792;
  public static final int tag_accessibility_heading = 2131297793;
  public static final int tag_accessibility_pane_title = 2131297794;
  public static final int tag_screen_reader_focusable = 2131297795;
  public static final int tag_transition_group = 2131297796;
  public static final int tag_unhandled_key_event_manager = 2131297797;
  public static final int tag_unhandled_key_listeners = 2131297798;
  public static final int text = 2131297824;
  public static final int text1 = 2131297825;
  public static final int text2 = 2131297826;
  public static final int textSpacerNoButtons = 2131297827;
  public static final int textSpacerNoTitle = 2131297828;
  public static final int textView10 = 2131297831;
  public static final int textView12 = 2131297833;
  public static final int text_input_password_toggle = 2131297862;
  public static final int text_tv = 2131297863;
  public static final int textinput_counter = 2131297864;
  public static final int textinput_error = 2131297865;
  public static final int textinput_helper_text = 2131297866;
  public static final int tick = 2131297867;
  public static final int time = 2131297872;
  public static final int title = 2131297876;
  public static final int titleDividerNoCustom = 2131297878;
  /**
   * titleView (blank, 2131297880) and title_list (blank, 2131297883) sit among constant neighbours
   * such as title_line at 2131297882; DrawableIds also has a title_line field, 2131624328,
   * unrelated in value to this one.
   */
  public static final int titleView;
  public static final int title_line = 2131297882;
  public static final int title_list;
  public static final int title_right2_iv = 2131297885;
  public static final int title_right_iv = 2131297886;
  public static final int title_template = 2131297889;
  public static final int title_tv = 2131297890;
  public static final int toolbar = 2131297909;
  public static final int top = 2131297910;
  public static final int topPanel = 2131297912;
  public static final int touch_outside = 2131297925;
  public static final int transition_current_scene = 2131297928;
  public static final int transition_layout_save = 2131297929;
  public static final int transition_position = 2131297930;
  public static final int transition_scene_layoutid_cache = 2131297931;
  public static final int transition_transform = 2131297932;
  /**
   * Every field from tvConfirm down to txt_dialog_title is a blank final; tvTitle (2131298042) and
   * tv_title (2131298109) in this group are two fields with different values.
   */
  public static final int tvConfirm;
  public static final int tvInfo;
  public static final int tvName;
  public static final int tvTitle;
  public static final int tv_cancel;
  public static final int tv_content;
  public static final int tv_itPop;
  public static final int tv_item_search_history;
  public static final int tv_search_clean;
  public static final int tv_sure;
  public static final int tv_title;
  public static final int txt_dialog_tip;
  public static final int txt_dialog_title;
  public static final int uniform = 2131298127;
  public static final int unlabeled = 2131298129;
  public static final int up = 2131298132;
  public static final int view_offset_helper = 2131298242;
  public static final int view_pager = 2131298243;
  /**
   * view_search_outside, assigned 2131298244 in the static initializer, falls between view_pager
   * (2131298243) and view_tv (2131298245).
   */
  public static final int view_search_outside;
  public static final int view_tv = 2131298245;
  public static final int visible = 2131298247;
  public static final int web_view = 2131298257;
  public static final int wrap = 2131298281;
  public static final int wrap_content = 2131298282;

  /**
   * ONE, TWO and ZERO hold 2131296282, 2131296293 and 2131296301, large values in the same style
   * as the list rather than the small numbers their names spell; ZERO is the largest of the three,
   * and all lie below the first main-list value.
   */
  public static final int ONE = 2131296282;
  public static final int TWO = 2131296293;
  public static final int ZERO = 2131296301;

  static {
    // Each line assigns one blank final exactly once; the block runs a single time, when the class
    // is first initialized, which reading a blank final from another class triggers and reading a
    // compile-time constant field does not.
    btn_selectNegative = 2131296484;
    btn_selectPositive = 2131296485;
    confirm_content_tv = 2131296592;
    container = 2131296601;
    et_search_keyword = 2131296800;
    head_left_view = 2131296992;
    ivClose = 2131297109;
    ivIcon = 2131297114;
    iv_close = 2131297125;
    iv_item_search_delete = 2131297129;
    iv_logo = 2131297130;
    iv_search_back = 2131297134;
    iv_search_search = 2131297135;
    line = 2131297171;
    name = 2131297266;
    name_tv = 2131297273;
    no_msg_icon = 2131297284;
    no_msg_text = 2131297285;
    order_address_tv = 2131297323;
    order_no_tv = 2131297361;
    order_price_tv = 2131297369;
    order_source_tv = 2131297378;
    order_user_info_tv = 2131297387;
    order_worker_sp = 2131297388;
    // Order within this block does not change any value, since each statement sets one field to a
    // literal; a new blank final needs exactly one line here or the class fails to compile.
    progress_bar = 2131297462;
    rv_search_history = 2131297569;
    rx_scale_view = 2131297572;
    search_underline = 2131297629;
    titleView = 2131297880;
    title_list = 2131297883;
    tvConfirm = 2131297974;
    tvInfo = 2131297990;
    tvName = 2131298002;
    tvTitle = 2131298042;
    tv_cancel = 2131298059;
    tv_content = 2131298063;
    tv_itPop = 2131298082;
    tv_item_search_history = 2131298083;
    tv_search_clean = 2131298097;
    tv_sure = 2131298105;
    tv_title = 2131298109;
    txt_dialog_tip = 2131298120;
    txt_dialog_title = 2131298121;
    // The last assignment; once the block finishes, every blank final declared above holds its
    // value, and none can be changed afterwards.
    view_search_outside = 2131298244;
  }
}
