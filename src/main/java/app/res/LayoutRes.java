/*
 * Holds named int constants, one per name. Each is a static final int that Java inlines into the
 * classes that read it, so a changed value reaches only callers that are recompiled.
 */
package app.res;

/**
 * 布局
 *
 */
public final class LayoutRes {

    /**
     * The abc_ constants run consecutively, one per step, from 2131427342 to 2131427369, with no
     * value skipped across all 28.
     */
    public static final int abc_action_bar_title_item = 2131427342;

    public static final int abc_action_bar_up_container = 2131427343;

    public static final int abc_action_menu_item_layout = 2131427344;

    public static final int abc_action_menu_layout = 2131427345;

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
     * After abc_tooltip the values skip: edit_imageview is 2131427444, which is 75 past
     * abc_tooltip at 2131427369.
     */
    public static final int edit_imageview = 2131427444;

    /**
     * The notification values come in pairs: 2131427678 and 2131427679, 2131427686 and 2131427687,
     * 2131427691 and 2131427692. No id here can be found by adding an offset to another.
     */
    public static final int notification_action = 2131427678;

    public static final int notification_action_tombstone = 2131427679;

    public static final int notification_template_custom_big = 2131427686;

    public static final int notification_template_icon_group = 2131427687;

    public static final int notification_template_part_chronometer = 2131427691;

    public static final int notification_template_part_time = 2131427692;

    public static final int rich_edittext = 2131427783;

    public static final int rich_textview = 2131427784;

    /**
     * The three select_dialog constants are consecutive, 2131427790 to 2131427792, and list order
     * matches ascending value throughout this class.
     */
    public static final int select_dialog_item_material = 2131427790;

    public static final int select_dialog_multichoice_material = 2131427791;

    public static final int select_dialog_singlechoice_material = 2131427792;

    /**
     * support_simple_spinner_dropdown_item at 2131427796 is the largest value.
     */
    public static final int support_simple_spinner_dropdown_item = 2131427796;

}
