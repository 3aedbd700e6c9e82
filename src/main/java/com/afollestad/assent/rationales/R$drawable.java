/*
 * Holds the largest of these name-to-ID tables, for drawables, as public static int fields that
 * callers read by name at run time. Each value carries the upper 16 bits 0x7f08, which keeps it
 * apart from the 0x7f01, 0x7f02 and 0x7f05 tables, so a drawable ID never equals an ID from them.
 * Values rise in the same order as the names. The low 16 bits run from 0x0029 to 0x0423, a span of
 * 1018, with many breaks along the way. The fields are not final, so they are not compile-time
 * constants and cannot be used as switch case labels.
 */
package com.afollestad.assent.rationales;

public final class R$drawable {
  /**
   * Lowest value here: its low 16 bits are 0x0029, which is 41. The top byte 0x7f stays below
   * 0x80, so the int is positive.
   */
  public static int abc_ab_share_pack_mtrl_alpha = 0x7f080029;
  public static int abc_action_bar_item_background_material = 0x7f08002a;
  public static int abc_btn_borderless_material = 0x7f08002b;
  public static int abc_btn_check_material = 0x7f08002c;
  public static int abc_btn_check_material_anim = 0x7f08002d;
  /**
   * The suffixes 000 and 015 are part of the names only. These two IDs differ by exactly 1 (0x2e
   * and 0x2f), not by 15.
   */
  public static int abc_btn_check_to_on_mtrl_000 = 0x7f08002e;
  public static int abc_btn_check_to_on_mtrl_015 = 0x7f08002f;
  public static int abc_btn_colored_material = 0x7f080030;
  public static int abc_btn_default_mtrl_shape = 0x7f080031;
  public static int abc_btn_radio_material = 0x7f080032;
  public static int abc_btn_radio_material_anim = 0x7f080033;
  public static int abc_btn_radio_to_on_mtrl_000 = 0x7f080034;
  public static int abc_btn_radio_to_on_mtrl_015 = 0x7f080035;
  public static int abc_btn_switch_to_on_mtrl_00001 = 0x7f080036;
  public static int abc_btn_switch_to_on_mtrl_00012 = 0x7f080037;
  public static int abc_cab_background_internal_bg = 0x7f080038;
  public static int abc_cab_background_top_material = 0x7f080039;
  public static int abc_cab_background_top_mtrl_alpha = 0x7f08003a;
  public static int abc_control_background_material = 0x7f08003b;
  public static int abc_dialog_material_background = 0x7f08003c;
  public static int abc_edit_text_material = 0x7f08003d;
  public static int abc_ic_ab_back_material = 0x7f08003e;
  public static int abc_ic_arrow_drop_right_black_24dp = 0x7f08003f;
  public static int abc_ic_clear_material = 0x7f080040;
  public static int abc_ic_commit_search_api_mtrl_alpha = 0x7f080041;
  public static int abc_ic_go_search_api_material = 0x7f080042;
  public static int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080043;
  public static int abc_ic_menu_cut_mtrl_alpha = 0x7f080044;
  public static int abc_ic_menu_overflow_material = 0x7f080045;
  public static int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080046;
  public static int abc_ic_menu_selectall_mtrl_alpha = 0x7f080047;
  public static int abc_ic_menu_share_mtrl_alpha = 0x7f080048;
  public static int abc_ic_search_api_material = 0x7f080049;
  public static int abc_ic_voice_search_api_material = 0x7f08004a;
  public static int abc_item_background_holo_dark = 0x7f08004b;
  public static int abc_item_background_holo_light = 0x7f08004c;
  public static int abc_list_divider_material = 0x7f08004d;
  public static int abc_list_divider_mtrl_alpha = 0x7f08004e;
  public static int abc_list_focused_holo = 0x7f08004f;
  public static int abc_list_longpressed_holo = 0x7f080050;
  public static int abc_list_pressed_holo_dark = 0x7f080051;
  public static int abc_list_pressed_holo_light = 0x7f080052;
  public static int abc_list_selector_background_transition_holo_dark = 0x7f080053;
  public static int abc_list_selector_background_transition_holo_light = 0x7f080054;
  public static int abc_list_selector_disabled_holo_dark = 0x7f080055;
  public static int abc_list_selector_disabled_holo_light = 0x7f080056;
  public static int abc_list_selector_holo_dark = 0x7f080057;
  public static int abc_list_selector_holo_light = 0x7f080058;
  public static int abc_menu_hardkey_panel_mtrl_mult = 0x7f080059;
  public static int abc_popup_background_mtrl_mult = 0x7f08005a;
  public static int abc_ratingbar_indicator_material = 0x7f08005b;
  public static int abc_ratingbar_material = 0x7f08005c;
  public static int abc_ratingbar_small_material = 0x7f08005d;
  public static int abc_scrubber_control_off_mtrl_alpha = 0x7f08005e;
  public static int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08005f;
  public static int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080060;
  public static int abc_scrubber_primary_mtrl_alpha = 0x7f080061;
  public static int abc_scrubber_track_mtrl_alpha = 0x7f080062;
  public static int abc_seekbar_thumb_material = 0x7f080063;
  public static int abc_seekbar_tick_mark_material = 0x7f080064;
  public static int abc_seekbar_track_material = 0x7f080065;
  public static int abc_spinner_mtrl_am_alpha = 0x7f080066;
  public static int abc_spinner_textfield_background_material = 0x7f080067;
  public static int abc_star_black_48dp = 0x7f080068;
  public static int abc_star_half_black_48dp = 0x7f080069;
  public static int abc_switch_thumb_material = 0x7f08006a;
  public static int abc_switch_track_mtrl_alpha = 0x7f08006b;
  public static int abc_tab_indicator_material = 0x7f08006c;
  public static int abc_tab_indicator_mtrl_alpha = 0x7f08006d;
  public static int abc_text_cursor_material = 0x7f08006e;
  public static int abc_text_select_handle_left_mtrl = 0x7f08006f;
  public static int abc_text_select_handle_middle_mtrl = 0x7f080070;
  public static int abc_text_select_handle_right_mtrl = 0x7f080071;
  public static int abc_textfield_activated_mtrl_alpha = 0x7f080072;
  public static int abc_textfield_default_mtrl_alpha = 0x7f080073;
  public static int abc_textfield_search_activated_mtrl_alpha = 0x7f080074;
  public static int abc_textfield_search_default_mtrl_alpha = 0x7f080075;
  public static int abc_textfield_search_material = 0x7f080076;
  public static int abc_vector_test = 0x7f080077;
  /**
   * The numbering breaks here: the previous entry ends at 0x7f080077 and this one is 0x7f080090.
   * No ID may be computed from its neighbour.
   */
  public static int avd_hide_password = 0x7f080090;
  public static int avd_show_password = 0x7f080091;
  public static int btn_checkbox_checked_mtrl = 0x7f080094;
  public static int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080095;
  public static int btn_checkbox_unchecked_mtrl = 0x7f080096;
  public static int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080097;
  public static int btn_radio_off_mtrl = 0x7f080098;
  public static int btn_radio_off_to_on_mtrl_animation = 0x7f080099;
  public static int btn_radio_on_mtrl = 0x7f08009a;
  public static int btn_radio_on_to_off_mtrl_animation = 0x7f08009b;
  /**
   * Another break, from 0x7f08009b to 0x7f0800ff, after which the next four names take 0x100
   * through 0x103 and carry across the 0xff boundary.
   */
  public static int design_fab_background = 0x7f0800ff;
  public static int design_ic_visibility = 0x7f080100;
  public static int design_ic_visibility_off = 0x7f080101;
  public static int design_password_eye = 0x7f080102;
  public static int design_snackbar_background = 0x7f080103;
  /**
   * The two entries here sit far apart, at 0x172 and 0x197, even though nothing is declared
   * between them. Their order matches their names, not their spacing.
   */
  public static int ic_clock_black_24dp = 0x7f080172;
  public static int ic_keyboard_black_24dp = 0x7f080197;
  public static int ic_m3_chip_check = 0x7f08019b;
  public static int ic_m3_chip_checked_circle = 0x7f08019c;
  public static int ic_m3_chip_close = 0x7f08019d;
  public static int ic_mtrl_checked_circle = 0x7f080228;
  public static int ic_mtrl_chip_checked_black = 0x7f080229;
  public static int ic_mtrl_chip_checked_circle = 0x7f08022a;
  public static int ic_mtrl_chip_close_circle = 0x7f08022b;
  /**
   * Inside this group the value 0x7f08026e is skipped between m3_selection_control_ripple and
   * m3_tabs_background. Even names that share a prefix are not densely numbered.
   */
  public static int m3_popupmenu_background_overlay = 0x7f08026b;
  public static int m3_radiobutton_ripple = 0x7f08026c;
  public static int m3_selection_control_ripple = 0x7f08026d;
  public static int m3_tabs_background = 0x7f08026f;
  public static int m3_tabs_line_indicator = 0x7f080270;
  public static int m3_tabs_rounded_line_indicator = 0x7f080271;
  public static int m3_tabs_transparent_background = 0x7f080272;
  public static int material_cursor_drawable = 0x7f080273;
  public static int material_ic_calendar_black_24dp = 0x7f080274;
  public static int material_ic_clear_black_24dp = 0x7f080275;
  public static int material_ic_edit_black_24dp = 0x7f080276;
  public static int material_ic_keyboard_arrow_left_black_24dp = 0x7f080277;
  public static int material_ic_keyboard_arrow_next_black_24dp = 0x7f080278;
  public static int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080279;
  public static int material_ic_keyboard_arrow_right_black_24dp = 0x7f08027a;
  public static int material_ic_menu_arrow_down_black_24dp = 0x7f08027b;
  public static int material_ic_menu_arrow_up_black_24dp = 0x7f08027c;
  /**
   * The longest run of consecutive values starts here, 0x2b5 through 0x2e2, before one value is
   * skipped ahead of notification_template_icon_bg.
   */
  public static int mtrl_bottomsheet_drag_handle = 0x7f0802b5;
  public static int mtrl_checkbox_button = 0x7f0802b6;
  public static int mtrl_checkbox_button_checked_unchecked = 0x7f0802b7;
  public static int mtrl_checkbox_button_icon = 0x7f0802b8;
  public static int mtrl_checkbox_button_icon_checked_indeterminate = 0x7f0802b9;
  public static int mtrl_checkbox_button_icon_checked_unchecked = 0x7f0802ba;
  public static int mtrl_checkbox_button_icon_indeterminate_checked = 0x7f0802bb;
  public static int mtrl_checkbox_button_icon_indeterminate_unchecked = 0x7f0802bc;
  public static int mtrl_checkbox_button_icon_unchecked_checked = 0x7f0802bd;
  public static int mtrl_checkbox_button_icon_unchecked_indeterminate = 0x7f0802be;
  public static int mtrl_checkbox_button_unchecked_checked = 0x7f0802bf;
  public static int mtrl_dialog_background = 0x7f0802c0;
  public static int mtrl_dropdown_arrow = 0x7f0802c1;
  public static int mtrl_ic_arrow_drop_down = 0x7f0802c2;
  public static int mtrl_ic_arrow_drop_up = 0x7f0802c3;
  public static int mtrl_ic_cancel = 0x7f0802c4;
  public static int mtrl_ic_check_mark = 0x7f0802c5;
  public static int mtrl_ic_checkbox_checked = 0x7f0802c6;
  public static int mtrl_ic_checkbox_unchecked = 0x7f0802c7;
  public static int mtrl_ic_error = 0x7f0802c8;
  public static int mtrl_ic_indeterminate = 0x7f0802c9;
  public static int mtrl_navigation_bar_item_background = 0x7f0802ca;
  public static int mtrl_popupmenu_background = 0x7f0802cb;
  public static int mtrl_popupmenu_background_overlay = 0x7f0802cc;
  public static int mtrl_switch_thumb = 0x7f0802cd;
  public static int mtrl_switch_thumb_checked = 0x7f0802ce;
  public static int mtrl_switch_thumb_checked_pressed = 0x7f0802cf;
  public static int mtrl_switch_thumb_checked_unchecked = 0x7f0802d0;
  public static int mtrl_switch_thumb_pressed = 0x7f0802d1;
  public static int mtrl_switch_thumb_pressed_checked = 0x7f0802d2;
  public static int mtrl_switch_thumb_pressed_unchecked = 0x7f0802d3;
  public static int mtrl_switch_thumb_unchecked = 0x7f0802d4;
  public static int mtrl_switch_thumb_unchecked_checked = 0x7f0802d5;
  public static int mtrl_switch_thumb_unchecked_pressed = 0x7f0802d6;
  public static int mtrl_switch_track = 0x7f0802d7;
  public static int mtrl_switch_track_decoration = 0x7f0802d8;
  public static int mtrl_tabs_default_indicator = 0x7f0802d9;
  public static int navigation_empty_icon = 0x7f0802da;
  public static int notification_action_background = 0x7f0802db;
  public static int notification_bg = 0x7f0802dc;
  public static int notification_bg_low = 0x7f0802dd;
  public static int notification_bg_low_normal = 0x7f0802de;
  public static int notification_bg_low_pressed = 0x7f0802df;
  public static int notification_bg_normal = 0x7f0802e0;
  public static int notification_bg_normal_pressed = 0x7f0802e1;
  public static int notification_icon_background = 0x7f0802e2;
  public static int notification_template_icon_bg = 0x7f0802e4;
  public static int notification_template_icon_low_bg = 0x7f0802e5;
  public static int notification_tile_bg = 0x7f0802e6;
  public static int notify_panel_notification_icon_bg = 0x7f0802e7;
  /**
   * The largest break in the table, from 0x7f0802e7 to 0x7f08041b, a difference of 0x134, or 308.
   */
  public static int test_level_drawable = 0x7f08041b;
  public static int tooltip_frame_dark = 0x7f080422;
  /**
   * Highest value in the table. Its low 16 bits are 0x0423, which is 1059.
   */
  public static int tooltip_frame_light = 0x7f080423;

  /**
   * The private constructor keeps the final class from being instantiated, so entries are read
   * only through the static fields.
   */
  private R$drawable() {}
}
