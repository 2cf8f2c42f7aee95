/*
 * Holds int constants named after layout entries, meant to be passed wherever Android expects a
 * layout resource ID, such as inflating a view or setting an activity's content. Like the drawable
 * constants beside it, each field is a compile-time constant that is inlined into its callers, so
 * a changed value only takes effect once they are recompiled. There are no methods or shared
 * state.
 */
package app.ui.resource;

/**
 * 类说明：布局资源ID常量
 */
public final class LayoutResources {
    /**
     * The layout values start at 2131427342 and the drawable values at 2131165193, but both are
     * plain int. The compiler therefore accepts a drawable constant where a layout is expected,
     * and the mix-up only shows up at run time.
     */
    public static final int abc_action_bar_title_item = 2131427342;
    public static final int abc_action_bar_up_container = 2131427343;
    public static final int abc_action_menu_item_layout = 2131427344;
    public static final int abc_action_menu_layout = 2131427345;
    /**
     * The abc_ layouts rise by exactly one per line, from 2131427342 to 2131427369 at abc_tooltip.
     */
    public static final int abc_action_mode_bar = 2131427346;
    public static final int abc_action_mode_close_item_material = 2131427347;
    public static final int abc_activity_chooser_view = 2131427348;
    public static final int abc_activity_chooser_view_list_item = 2131427349;
    public static final int abc_alert_dialog_button_bar_material = 2131427350;
    public static final int abc_alert_dialog_material = 2131427351;
    public static final int abc_alert_dialog_title_material = 2131427352;
    public static final int abc_cascading_menu_item_layout = 2131427353;
    public static final int abc_dialog_title_material = 2131427354;
    public static final int abc_expanded_menu_layout = 2131427355;
    public static final int abc_list_menu_item_checkbox = 2131427356;
    public static final int abc_list_menu_item_icon = 2131427357;
    public static final int abc_list_menu_item_layout = 2131427358;
    public static final int abc_list_menu_item_radio = 2131427359;
    public static final int abc_popup_menu_header_item_layout = 2131427360;
    public static final int abc_popup_menu_item_layout = 2131427361;
    public static final int abc_screen_content_include = 2131427362;
    public static final int abc_screen_simple = 2131427363;
    public static final int abc_screen_simple_overlay_action_mode = 2131427364;
    public static final int abc_screen_toolbar = 2131427365;
    public static final int abc_search_dropdown_item_icons_2line = 2131427366;
    public static final int abc_search_view = 2131427367;
    public static final int abc_select_dialog_material = 2131427368;
    public static final int abc_tooltip = 2131427369;
    /**
     * The run breaks here: abc_tooltip is 2131427369 and activity_base is 2131427371, so no ID can
     * be computed from its neighbour.
     */
    public static final int activity_base = 2131427371;
    /**
     * The activity_ layouts are not consecutive: 2131427371, then 2131427386 to 2131427388, then
     * 2131427399.
     */
    public static final int activity_matisse = 2131427386;
    public static final int activity_media_preview = 2131427387;
    public static final int activity_multi_image_selector = 2131427388;
    public static final int activity_zoom_preview = 2131427399;
    public static final int album_list_item = 2131427404;
    public static final int common_title = 2131427409;
    /**
     * The design_ layouts form one unbroken run, 2131427417 to 2131427430.
     */
    public static final int design_bottom_navigation_item = 2131427417;
    public static final int design_bottom_sheet_dialog = 2131427418;
    public static final int design_layout_snackbar = 2131427419;
    public static final int design_layout_snackbar_include = 2131427420;
    public static final int design_layout_tab_icon = 2131427421;
    public static final int design_layout_tab_text = 2131427422;
    public static final int design_menu_item_action_area = 2131427423;
    public static final int design_navigation_item = 2131427424;
    public static final int design_navigation_item_header = 2131427425;
    public static final int design_navigation_item_separator = 2131427426;
    public static final int design_navigation_item_subheader = 2131427427;
    public static final int design_navigation_menu = 2131427428;
    public static final int design_navigation_menu_item = 2131427429;
    public static final int design_text_input_password_icon = 2131427430;
    /**
     * Unlike DrawableResources, every declaration in this class is in ascending value order,
     * 2131427509 here after 2131427430. Inserting new fields in place keeps that order.
     */
    public static final int fragment_media_selection = 2131427509;
    public static final int fragment_multi_image = 2131427514;
    public static final int fragment_preview_item = 2131427549;
    public static final int fragment_zoom_preview = 2131427591;
    /**
     * The picker view layouts are spread apart: include_pickerview_topbar is 2131427604,
     * layout_basepickerview 2131427644, and the pickerview_ pair 2131427697 and 2131427698.
     */
    public static final int include_pickerview_topbar = 2131427604;
    public static final int layout_basepickerview = 2131427644;
    public static final int layout_common_popup = 2131427646;
    public static final int layout_custom_loading_view = 2131427647;
    public static final int layout_custom_toast_view = 2131427648;
    /**
     * The two title bar layouts are separate IDs, 2131427654 and 2131427655. Callers pick one by
     * name, since nothing here chooses between them.
     */
    public static final int layout_widget_title_bar = 2131427654;
    public static final int layout_widget_title_bar_dp = 2131427655;
    /**
     * The list_item_ values skip one number: 2131427658 is followed by 2131427660.
     */
    public static final int list_item_camera = 2131427657;
    public static final int list_item_folder = 2131427658;
    public static final int list_item_image = 2131427660;
    public static final int media_grid_content = 2131427664;
    public static final int media_grid_item = 2131427665;
    public static final int mtrl_layout_snackbar = 2131427666;
    public static final int mtrl_layout_snackbar_include = 2131427667;
    /**
     * The notification_ layouts take fifteen consecutive values, 2131427678 to 2131427692.
     */
    public static final int notification_action = 2131427678;
    public static final int notification_action_tombstone = 2131427679;
    public static final int notification_media_action = 2131427680;
    public static final int notification_media_cancel_action = 2131427681;
    public static final int notification_template_big_media = 2131427682;
    public static final int notification_template_big_media_custom = 2131427683;
    public static final int notification_template_big_media_narrow = 2131427684;
    public static final int notification_template_big_media_narrow_custom = 2131427685;
    public static final int notification_template_custom_big = 2131427686;
    public static final int notification_template_icon_group = 2131427687;
    public static final int notification_template_lines_media = 2131427688;
    public static final int notification_template_media = 2131427689;
    public static final int notification_template_media_custom = 2131427690;
    public static final int notification_template_part_chronometer = 2131427691;
    public static final int notification_template_part_time = 2131427692;
    public static final int photo_capture_item = 2131427696;
    public static final int pickerview_options = 2131427697;
    public static final int pickerview_time = 2131427698;
    /**
     * The select_dialog_ layouts are consecutive, 2131427790 to 2131427792, after a jump from
     * 2131427698.
     */
    public static final int select_dialog_item_material = 2131427790;
    public static final int select_dialog_multichoice_material = 2131427791;
    public static final int select_dialog_singlechoice_material = 2131427792;
    public static final int support_simple_spinner_dropdown_item = 2131427796;
    /**
     * view_actionsheet through view_loading_data_empty run from 2131427801 to 2131427808. The last
     * of these is the largest value in the class.
     */
    public static final int view_actionsheet = 2131427801;
    public static final int view_alertdialog = 2131427802;
    public static final int view_alertdialog_copy = 2131427803;
    public static final int view_alertdialog_copy_refund = 2131427804;
    public static final int view_empty_more_footer = 2131427805;
    public static final int view_load_failed_footer = 2131427806;
    public static final int view_load_more_footer = 2131427807;
    public static final int view_loading_data_empty = 2131427808;
}
