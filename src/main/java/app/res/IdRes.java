/*
 * Holds named int constants, one per name, with no two sharing a value. Each is a static final int
 * with a constant initializer, so Java inlines the number into any class that reads it, and a
 * changed value here reaches only callers that are recompiled.
 */
package app.res;

/**
 * ID
 *
 */
public final class IdRes {

    /**
     * These first three sit out of order. From action_bar onward the list runs in ascending value
     * order, so code must not assume the whole list is sorted.
     */
    public static final int edit_imageView = 2131230952;

    public static final int image_close = 2131231124;

    public static final int search_badge = 2131231767;

    /**
     * action_bar through action_text take consecutive values, 2131230787 up to 2131230803, one per
     * step.
     */
    public static final int action_bar = 2131230787;

    public static final int action_bar_activity_content = 2131230788;

    public static final int action_bar_container = 2131230789;

    public static final int action_bar_root = 2131230790;

    public static final int action_bar_spinner = 2131230791;

    public static final int action_bar_subtitle = 2131230792;

    public static final int action_bar_title = 2131230793;

    public static final int action_container = 2131230794;

    public static final int action_context_bar = 2131230795;

    public static final int action_divider = 2131230796;

    public static final int action_image = 2131230797;

    public static final int action_menu_divider = 2131230798;

    public static final int action_menu_presenter = 2131230799;

    public static final int action_mode_bar = 2131230800;

    public static final int action_mode_bar_stub = 2131230801;

    public static final int action_mode_close_button = 2131230802;

    public static final int action_text = 2131230803;

    /**
     * Values skip, so never derive one id from another by offset: action_text 2131230803 plus 1
     * gives 2131230804, which no constant here holds, while actions is 2131230805.
     */
    public static final int actions = 2131230805;

    public static final int activity_chooser_view_content = 2131230806;

    public static final int add = 2131230807;

    public static final int alertTitle = 2131230812;

    public static final int async = 2131230820;

    public static final int blocking = 2131230841;

    public static final int bottom = 2131230842;

    public static final int buttonPanel = 2131230881;

    public static final int checkbox = 2131230899;

    public static final int chronometer = 2131230901;

    public static final int content = 2131230914;

    public static final int contentPanel = 2131230915;

    public static final int custom = 2131230920;

    public static final int customPanel = 2131230921;

    public static final int decor_content_parent = 2131230928;

    public static final int default_activity_button = 2131230929;

    public static final int edit_query = 2131230953;

    public static final int end = 2131230958;

    /**
     * expand_activities_button and expanded_menu are consecutive, 2131231056 and 2131231057, after
     * a gap from end at 2131230958.
     */
    public static final int expand_activities_button = 2131231056;

    public static final int expanded_menu = 2131231057;

    public static final int forever = 2131231084;

    public static final int group_divider = 2131231107;

    public static final int home = 2131231112;

    public static final int icon = 2131231115;

    public static final int icon_group = 2131231117;

    public static final int image = 2131231121;

    public static final int info = 2131231136;

    public static final int italic = 2131231140;

    public static final int left = 2131231294;

    public static final int line1 = 2131231297;

    /**
     * line1 is 2131231297 and line3 is 2131231299, and no constant takes the value between them.
     */
    public static final int line3 = 2131231299;

    public static final int listMode = 2131231304;

    public static final int list_item = 2131231306;

    public static final int message = 2131231531;

    public static final int multiply = 2131231540;

    /**
     * none, normal and the three notification constants run consecutively from 2131231546 to
     * 2131231550.
     */
    public static final int none = 2131231546;

    public static final int normal = 2131231547;

    public static final int notification_background = 2131231548;

    public static final int notification_main_column = 2131231549;

    public static final int notification_main_column_container = 2131231550;

    public static final int parentPanel = 2131231572;

    public static final int progress_circular = 2131231587;

    public static final int progress_horizontal = 2131231588;

    public static final int radio = 2131231623;

    public static final int right = 2131231641;

    public static final int right_icon = 2131231642;

    public static final int right_side = 2131231643;

    /**
     * screen is 2131231760 and the scroll constants follow at 2131231762 to 2131231764, so no
     * constant holds 2131231761.
     */
    public static final int screen = 2131231760;

    public static final int scrollIndicatorDown = 2131231762;

    public static final int scrollIndicatorUp = 2131231763;

    public static final int scrollView = 2131231764;

    public static final int search_bar = 2131231768;

    /**
     * search_button through select_dialog_listview run consecutively, 2131231771 to 2131231779.
     */
    public static final int search_button = 2131231771;

    public static final int search_close_btn = 2131231772;

    public static final int search_edit_frame = 2131231773;

    public static final int search_go_btn = 2131231774;

    public static final int search_mag_icon = 2131231775;

    public static final int search_plate = 2131231776;

    public static final int search_src_text = 2131231777;

    public static final int search_voice_btn = 2131231778;

    public static final int select_dialog_listview = 2131231779;

    public static final int shortcut = 2131231784;

    public static final int spacer = 2131231799;

    public static final int split_action_bar = 2131231801;

    public static final int src_atop = 2131231804;

    public static final int src_in = 2131231805;

    public static final int src_over = 2131231806;

    public static final int start = 2131231814;

    public static final int submenuarrow = 2131231827;

    public static final int submit_area = 2131231828;

    public static final int tabMode = 2131231834;

    /**
     * tag_transition_group through textSpacerNoTitle form another consecutive run, 2131231846 to
     * 2131231852.
     */
    public static final int tag_transition_group = 2131231846;

    public static final int tag_unhandled_key_event_manager = 2131231847;

    public static final int tag_unhandled_key_listeners = 2131231848;

    public static final int text = 2131231849;

    public static final int text2 = 2131231850;

    public static final int textSpacerNoButtons = 2131231851;

    public static final int textSpacerNoTitle = 2131231852;

    public static final int time = 2131231860;

    public static final int title = 2131231863;

    public static final int titleDividerNoCustom = 2131231864;

    public static final int title_template = 2131231869;

    public static final int top = 2131231871;

    public static final int topPanel = 2131231872;

    /**
     * The last values jump well past the rest: topPanel is 2131231872, then uniform 2131232337, up
     * 2131232340 and wrap_content 2131232400.
     */
    public static final int uniform = 2131232337;

    public static final int up = 2131232340;

    public static final int wrap_content = 2131232400;

}
