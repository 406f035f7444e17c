/*
 * Holds named int ids for drawables as public static final fields that other code reads directly.
 * Two kinds of field are mixed: fields given a value where they are declared, which are
 * compile-time constants, and blank finals that the static block fills in when the class is first
 * initialized. Taken together, the values rise by one in declaration order, with a few jumps, so
 * the two kinds interleave in one sequence. For example, 2131230736 is set in the static block,
 * 2131230737 is set inline, and 2131230738 to 2131230740 are set in the block again.
 */
package app.resources;

/**
 * Being final stops subclassing; every member is static, so callers reach the fields through the
 * class name.
 */
public final class DrawableIds
{
    /**
     * Blank final: Java requires exactly one assignment to it in the static block, so deleting or
     * duplicating that line fails to compile. It is not a constant expression, so it cannot be a
     * switch case label, and callers read it at run time instead of having it copied into their
     * code.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Initialized with a literal, so this is a compile-time constant that javac copies into every
     * class that reads it. Changing the number means recompiling those classes too, or they keep
     * the old value.
     */
    public static final int abc_action_bar_item_background_material = 2131230737;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * This pair takes two consecutive values, 2131230741 and 2131230742. They sit between the
     * blank finals abc_btn_check_material_anim (2131230740) and abc_btn_colored_material
     * (2131230743).
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230741;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230742;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230747;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230748;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230749;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230750;
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    /**
     * Constant fields like this one can serve as switch case labels; the blank finals around it
     * cannot.
     */
    public static final int abc_control_background_material = 2131230754;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131230757;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230758;
    public static final int abc_ic_clear_material = 2131230759;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131230761;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131230764;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131230768;
    public static final int abc_ic_voice_search_api_material = 2131230769;
    public static final int abc_item_background_holo_dark = 2131230770;
    public static final int abc_item_background_holo_light = 2131230771;
    public static final int abc_list_divider_material = 2131230772;
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131230774;
    public static final int abc_list_longpressed_holo = 2131230775;
    public static final int abc_list_pressed_holo_dark = 2131230776;
    public static final int abc_list_pressed_holo_light = 2131230777;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230778;
    public static final int abc_list_selector_background_transition_holo_light = 2131230779;
    public static final int abc_list_selector_disabled_holo_dark = 2131230780;
    public static final int abc_list_selector_disabled_holo_light = 2131230781;
    public static final int abc_list_selector_holo_dark = 2131230782;
    public static final int abc_list_selector_holo_light = 2131230783;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    /**
     * Five inline constants run from 2131230789 to 2131230793 without a gap, directly after
     * abc_ratingbar_small_material at 2131230788.
     */
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230790;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230791;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230792;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230793;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_star_black_48dp;
    public static final int abc_star_half_black_48dp;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230804;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl;
    public static final int abc_text_select_handle_middle_mtrl;
    public static final int abc_text_select_handle_right_mtrl;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * This ends the unbroken run that starts at 2131230736. Since 2131230814 minus 2131230736 is
     * 78, the run holds 79 ids, one for each of the 79 fields declared from
     * abc_ab_share_pack_mtrl_alpha down to here.
     */
    public static final int abc_vector_test = 2131230814;
    /**
     * The sequence jumps here from 2131230814 to 2131230861, leaving 46 numbers that no field in
     * this class uses. From here to the end, every field is an inline constant.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230861;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230862;
    public static final int btn_checkbox_unchecked_mtrl = 2131230863;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230864;
    public static final int btn_radio_off_mtrl = 2131230865;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230866;
    public static final int btn_radio_on_mtrl = 2131230867;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230868;
    /**
     * Another jump, from 2131230868 to 2131231017. The twelve fields that follow are contiguous up
     * to 2131231028.
     */
    public static final int notification_action_background = 2131231017;
    public static final int notification_bg = 2131231018;
    public static final int notification_bg_low = 2131231019;
    public static final int notification_bg_low_normal = 2131231020;
    public static final int notification_bg_low_pressed = 2131231021;
    public static final int notification_bg_normal = 2131231022;
    public static final int notification_bg_normal_pressed = 2131231023;
    public static final int notification_icon_background = 2131231024;
    public static final int notification_template_icon_bg = 2131231025;
    public static final int notification_template_icon_low_bg = 2131231026;
    public static final int notification_tile_bg = 2131231027;
    public static final int notify_panel_notification_icon_bg = 2131231028;
    /**
     * The last two ids, 2131231040 and 2131231041, follow a further gap after 2131231028.
     */
    public static final int tooltip_frame_dark = 2131231040;
    public static final int tooltip_frame_light = 2131231041;

    static {
        // Runs once, during class initialization, the first time one of the blank-final fields is
        // read; reading an inline constant does not trigger it, since that value is already copied
        // into the caller. Each blank final above must be assigned here exactly once. The
        // assignments run in ascending value order, matching the order the fields are declared.
        abc_ab_share_pack_mtrl_alpha = 2131230736;
        abc_btn_borderless_material = 2131230738;
        abc_btn_check_material = 2131230739;
        abc_btn_check_material_anim = 2131230740;
        abc_btn_colored_material = 2131230743;
        abc_btn_default_mtrl_shape = 2131230744;
        abc_btn_radio_material = 2131230745;
        abc_btn_radio_material_anim = 2131230746;
        abc_cab_background_internal_bg = 2131230751;
        abc_cab_background_top_material = 2131230752;
        abc_cab_background_top_mtrl_alpha = 2131230753;
        abc_dialog_material_background = 2131230755;
        abc_edit_text_material = 2131230756;
        abc_ic_commit_search_api_mtrl_alpha = 2131230760;
        abc_ic_menu_copy_mtrl_am_alpha = 2131230762;
        abc_ic_menu_cut_mtrl_alpha = 2131230763;
        abc_ic_menu_paste_mtrl_am_alpha = 2131230765;
        abc_ic_menu_selectall_mtrl_alpha = 2131230766;
        abc_ic_menu_share_mtrl_alpha = 2131230767;
        abc_list_divider_mtrl_alpha = 2131230773;
        // 2131230784 follows the inline 2131230783 of abc_list_selector_holo_light, so block and
        // inline values together stay consecutive.
        abc_menu_hardkey_panel_mtrl_mult = 2131230784;
        abc_popup_background_mtrl_mult = 2131230785;
        abc_ratingbar_indicator_material = 2131230786;
        abc_ratingbar_material = 2131230787;
        abc_ratingbar_small_material = 2131230788;
        abc_seekbar_thumb_material = 2131230794;
        abc_seekbar_tick_mark_material = 2131230795;
        abc_seekbar_track_material = 2131230796;
        abc_spinner_mtrl_am_alpha = 2131230797;
        abc_spinner_textfield_background_material = 2131230798;
        abc_star_black_48dp = 2131230799;
        abc_star_half_black_48dp = 2131230800;
        abc_switch_thumb_material = 2131230801;
        abc_switch_track_mtrl_alpha = 2131230802;
        abc_tab_indicator_material = 2131230803;
        abc_text_cursor_material = 2131230805;
        abc_text_select_handle_left_mtrl = 2131230806;
        abc_text_select_handle_middle_mtrl = 2131230807;
        abc_text_select_handle_right_mtrl = 2131230808;
        abc_textfield_activated_mtrl_alpha = 2131230809;
        abc_textfield_default_mtrl_alpha = 2131230810;
        abc_textfield_search_activated_mtrl_alpha = 2131230811;
        abc_textfield_search_default_mtrl_alpha = 2131230812;
        // Last of the 44 assignments in this block. Once the block completes, every blank final
        // holds its value and reads from other classes see it.
        abc_textfield_search_material = 2131230813;
    }
}
