/*
 * Holds int constants named after drawable entries, meant to be passed wherever Android expects a
 * drawable resource ID. There are no methods and no mutable state: callers read a field and hand
 * the int to a resource-loading call. Every field is static final with a literal initializer, so
 * it is a compile-time constant whose value is copied into each caller's bytecode. A changed value
 * therefore takes effect only after every class that reads it is recompiled.
 */
package app.ui.resource;

/**
 * 类说明：该类用于替代R类对资源文件进行引用
 */
public final class DrawableResources {
    /**
     * Each literal must equal the ID the app's compiled resources assign to the same-named
     * drawable. If those resources are rebuilt with different IDs, these fields keep their old
     * numbers, so a lookup would load another drawable or fail.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165193;
    /**
     * Because these are constant variables, they can serve as case labels in a switch on a
     * resource ID. No two fields in this class share a value, so such a switch gets no
     * duplicate-label error.
     */
    public static final int abc_action_bar_item_background_material = 2131165194;
    public static final int abc_btn_borderless_material = 2131165195;
    public static final int abc_btn_check_material = 2131165196;
    /**
     * Values are not contiguous: 2131165196 on the line above is followed by 2131165198 here. No
     * code may derive one constant by adding an offset to another.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165198;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165199;
    public static final int abc_btn_colored_material = 2131165200;
    public static final int abc_btn_default_mtrl_shape = 2131165201;
    public static final int abc_btn_radio_material = 2131165202;
    /**
     * The same one-value skip recurs here: 2131165202 is followed by 2131165204.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165204;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165205;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165206;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165207;
    /**
     * From this line through abc_vector_test the values rise by exactly one per line, 2131165208
     * up to 2131165278.
     */
    public static final int abc_cab_background_internal_bg = 2131165208;
    public static final int abc_cab_background_top_material = 2131165209;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165210;
    public static final int abc_control_background_material = 2131165211;
    public static final int abc_dialog_material_background = 2131165212;
    public static final int abc_edit_text_material = 2131165213;
    public static final int abc_ic_ab_back_material = 2131165214;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165215;
    public static final int abc_ic_clear_material = 2131165216;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165217;
    public static final int abc_ic_go_search_api_material = 2131165218;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165219;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165220;
    public static final int abc_ic_menu_overflow_material = 2131165221;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165222;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165223;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165224;
    public static final int abc_ic_search_api_material = 2131165225;
    public static final int abc_ic_star_black_16dp = 2131165226;
    public static final int abc_ic_star_black_36dp = 2131165227;
    public static final int abc_ic_star_black_48dp = 2131165228;
    public static final int abc_ic_star_half_black_16dp = 2131165229;
    public static final int abc_ic_star_half_black_36dp = 2131165230;
    public static final int abc_ic_star_half_black_48dp = 2131165231;
    public static final int abc_ic_voice_search_api_material = 2131165232;
    public static final int abc_item_background_holo_dark = 2131165233;
    public static final int abc_item_background_holo_light = 2131165234;
    public static final int abc_list_divider_material = 2131165235;
    public static final int abc_list_divider_mtrl_alpha = 2131165236;
    public static final int abc_list_focused_holo = 2131165237;
    public static final int abc_list_longpressed_holo = 2131165238;
    public static final int abc_list_pressed_holo_dark = 2131165239;
    public static final int abc_list_pressed_holo_light = 2131165240;
    /**
     * The dark and light variants of a drawable are separate constants, 2131165241 and 2131165242.
     * Choosing between them is the caller's job, since nothing in this class depends on a theme.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 2131165241;
    public static final int abc_list_selector_background_transition_holo_light = 2131165242;
    public static final int abc_list_selector_disabled_holo_dark = 2131165243;
    public static final int abc_list_selector_disabled_holo_light = 2131165244;
    public static final int abc_list_selector_holo_dark = 2131165245;
    public static final int abc_list_selector_holo_light = 2131165246;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165247;
    public static final int abc_popup_background_mtrl_mult = 2131165248;
    public static final int abc_ratingbar_indicator_material = 2131165249;
    public static final int abc_ratingbar_material = 2131165250;
    public static final int abc_ratingbar_small_material = 2131165251;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165252;
    /**
     * The trailing digits in a name are part of the identifier only; the value, 2131165253, is not
     * computed from them.
     */
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165253;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165254;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165255;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165256;
    public static final int abc_seekbar_thumb_material = 2131165257;
    public static final int abc_seekbar_tick_mark_material = 2131165258;
    public static final int abc_seekbar_track_material = 2131165259;
    public static final int abc_spinner_mtrl_am_alpha = 2131165260;
    public static final int abc_spinner_textfield_background_material = 2131165261;
    public static final int abc_switch_thumb_material = 2131165262;
    public static final int abc_switch_track_mtrl_alpha = 2131165263;
    public static final int abc_tab_indicator_material = 2131165264;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165265;
    public static final int abc_text_cursor_material = 2131165266;
    /**
     * The left, middle and right handles each take one dark and one light value in strict
     * alternation, 2131165267 through 2131165272.
     */
    public static final int abc_text_select_handle_left_mtrl_dark = 2131165267;
    public static final int abc_text_select_handle_left_mtrl_light = 2131165268;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131165269;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131165270;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131165271;
    public static final int abc_text_select_handle_right_mtrl_light = 2131165272;
    public static final int abc_textfield_activated_mtrl_alpha = 2131165273;
    public static final int abc_textfield_default_mtrl_alpha = 2131165274;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165275;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165276;
    public static final int abc_textfield_search_material = 2131165277;
    public static final int abc_vector_test = 2131165278;
    /**
     * The values jump from 2131165278 to 2131165283, so the four numbers in between match no field
     * of this class.
     */
    public static final int actionsheet_bottom_normal = 2131165283;
    public static final int actionsheet_bottom_pressed = 2131165284;
    public static final int actionsheet_bottom_selector = 2131165285;
    public static final int actionsheet_middle_normal = 2131165286;
    public static final int actionsheet_middle_pressed = 2131165287;
    public static final int actionsheet_middle_selector = 2131165288;
    public static final int actionsheet_single_normal = 2131165289;
    public static final int actionsheet_single_pressed = 2131165290;
    public static final int actionsheet_single_selector = 2131165291;
    public static final int actionsheet_top_normal = 2131165292;
    public static final int actionsheet_top_pressed = 2131165293;
    public static final int actionsheet_top_selector = 2131165294;
    /**
     * alert_bg through alertdialog_single_selector, like the actionsheet rows above, continue one
     * unbroken run from 2131165283 to 2131165301.
     */
    public static final int alert_bg = 2131165295;
    public static final int alert_btn_left_pressed = 2131165296;
    public static final int alert_btn_right_pressed = 2131165297;
    public static final int alert_btn_single_pressed = 2131165298;
    public static final int alertdialog_left_selector = 2131165299;
    public static final int alertdialog_right_selector = 2131165300;
    public static final int alertdialog_single_selector = 2131165301;
    /**
     * Declaration order does not follow value order: 2131165282 comes after 2131165301. Any code
     * that treats this class as sorted, for example a binary search over reflected fields, would
     * miss entries.
     */
    public static final int about_titile_bg_copy = 2131165282;
    public static final int asy = 2131165305;
    /**
     * The order is also reversed here: avd_show_password, 2131165307, is declared before
     * avd_hide_password, 2131165306.
     */
    public static final int avd_show_password = 2131165307;
    public static final int avd_hide_password = 2131165306;
    /**
     * After the password pair the values jump by more than a hundred, from 2131165307 to
     * 2131165429.
     */
    public static final int btn_multi_image_selector = 2131165429;
    public static final int custom_loading_bg = 2131165450;
    public static final int custom_toast_bg = 2131165451;
    public static final int default_error = 2131165452;
    /**
     * design_bottom_navigation_item_background through design_snackbar_background form a
     * consecutive run, 2131165453 to 2131165458, directly after default_error at 2131165452.
     */
    public static final int design_bottom_navigation_item_background = 2131165453;
    public static final int design_fab_background = 2131165454;
    public static final int design_ic_visibility = 2131165455;
    public static final int design_ic_visibility_off = 2131165456;
    public static final int design_password_eye = 2131165457;
    public static final int design_snackbar_background = 2131165458;
    /**
     * The four dot_ constants take 2131165467 to 2131165470 in a row.
     */
    public static final int dot_message_unread_red = 2131165467;
    public static final int dot_photo_browse_normal = 2131165468;
    public static final int dot_photo_browse_selected = 2131165469;
    public static final int dot_photo_browse_selector = 2131165470;

    /**
     * Blank lines between groups carry no meaning to the compiler. The values keep rising across
     * them, 2131165517 here after 2131165470.
     */
    public static final int ic_arrow_drop_down_white_24dp = 2131165517;
    public static final int ic_arrow_next_dark = 2131165518;

    public static final int ic_check_white_18dp = 2131165523;

    /**
     * Names are used exactly as spelled, including ic_emtpy_light. Renaming a field breaks every
     * caller at compile time, even though the value stays 2131165533.
     */
    public static final int ic_empty_data = 2131165530;
    public static final int ic_empty_dracula = 2131165531;
    public static final int ic_empty_zhihu = 2131165532;
    public static final int ic_emtpy_light = 2131165533;
    public static final int ic_expandable = 2131165534;

    public static final int ic_gif = 2131165539;

    /**
     * The three chip constants are consecutive, 2131165554 to 2131165556.
     */
    public static final int ic_mtrl_chip_checked_black = 2131165554;
    public static final int ic_mtrl_chip_checked_circle = 2131165555;
    public static final int ic_mtrl_chip_close_circle = 2131165556;

    public static final int ic_photo_camera_white_24dp = 2131165580;
    public static final int ic_play_circle_outline_white_48dp = 2131165582;

    public static final int ic_preview_radio_off = 2131165585;
    public static final int ic_preview_radio_on = 2131165586;

    public static final int ic_right = 2131165595;

    /**
     * The normal and pressed states of one icon are separate IDs, 2131165613 and 2131165614.
     * Selector drawables such as titlebar_back_dark_selector further down have their own IDs, so
     * they are not computed from these.
     */
    public static final int ic_titlebar_dark_normal = 2131165613;
    public static final int ic_titlebar_dark_pressed = 2131165614;
    public static final int ic_titlebar_light_normal = 2131165615;
    public static final int ic_titlebar_light_pressed = 2131165616;
    public static final int icon_back_38dp = 2131165630;
    public static final int input_rec = 2131165656;
    /**
     * key_add_btn_normal and key_add_btn_selected are adjacent values, 2131165713 and 2131165714.
     */
    public static final int key_add_btn_normal = 2131165713;
    public static final int key_add_btn_selected = 2131165714;
    public static final int mtrl_snackbar_background = 2131165736;
    public static final int mtrl_tabs_default_indicator = 2131165737;
    public static final int navigation_empty_icon = 2131165739;
    /**
     * notification_action_background through notify_panel_notification_icon_bg run without gaps
     * from 2131165742 to 2131165753.
     */
    public static final int notification_action_background = 2131165742;
    public static final int notification_bg = 2131165743;
    public static final int notification_bg_low = 2131165744;
    public static final int notification_bg_low_normal = 2131165745;
    public static final int notification_bg_low_pressed = 2131165746;
    public static final int notification_bg_normal = 2131165747;
    public static final int notification_bg_normal_pressed = 2131165748;
    public static final int notification_icon_background = 2131165749;
    public static final int notification_template_icon_bg = 2131165750;
    public static final int notification_template_icon_low_bg = 2131165751;
    public static final int notification_tile_bg = 2131165752;
    public static final int notify_panel_notification_icon_bg = 2131165753;
    /**
     * text_indicator sits alone at 2131165809, and the titlebar selectors that follow resume at
     * 2131165811.
     */
    public static final int text_indicator = 2131165809;

    public static final int titlebar_back_dark_selector = 2131165811;
    public static final int titlebar_back_light_selector = 2131165812;
    public static final int tooltip_frame_dark = 2131165813;
    public static final int tooltip_frame_light = 2131165814;
    /**
     * view_line holds the largest value in the class, 2131165819. The class declares no
     * constructor, so Java supplies a public no-argument one; final stops subclassing but not
     * instantiation.
     */
    public static final int view_line = 2131165819;
}
