/*
 * Holds a table of animation names, each a public static int field set to a fixed ID, which other
 * code reads to look an entry up; the class computes nothing. Every value shares the upper 16 bits
 * 0x7f01, and values rise in the same order as the names. The fields are static but not final, so
 * they are not compile-time constants: each use reads the field at run time, and the values cannot
 * serve as switch case labels.
 */
package com.afollestad.assent.rationales;

public final class R$anim {
  /**
   * Lowest value in the table. Its top byte 0x7f is below 0x80, so as a signed int it is positive,
   * 2130771968.
   */
  public static int abc_fade_in = 0x7f010000;
  public static int abc_fade_out = 0x7f010001;
  public static int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static int abc_popup_enter = 0x7f010003;
  public static int abc_popup_exit = 0x7f010004;
  public static int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static int abc_slide_in_bottom = 0x7f010006;
  public static int abc_slide_in_top = 0x7f010007;
  public static int abc_slide_out_bottom = 0x7f010008;
  public static int abc_slide_out_top = 0x7f010009;
  public static int abc_tooltip_enter = 0x7f01000a;
  public static int abc_tooltip_exit = 0x7f01000b;
  /**
   * Numbering is not contiguous: the entry before ends at 0x7f01000b and this one starts at
   * 0x7f010015, so no ID can be derived by adding an offset to another.
   */
  public static int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010015;
  public static int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010016;
  public static int btn_checkbox_to_checked_icon_null_animation = 0x7f010017;
  public static int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010018;
  public static int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010019;
  public static int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001a;
  public static int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001b;
  public static int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001c;
  public static int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001d;
  public static int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001e;
  public static int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001f;
  public static int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010020;
  public static int design_bottom_sheet_slide_in = 0x7f010021;
  public static int design_bottom_sheet_slide_out = 0x7f010022;
  public static int design_snackbar_in = 0x7f010023;
  public static int design_snackbar_out = 0x7f010024;
  public static int fragment_fast_out_extra_slow_in = 0x7f010025;
  public static int linear_indeterminate_line1_head_interpolator = 0x7f01002d;
  public static int linear_indeterminate_line1_tail_interpolator = 0x7f01002e;
  public static int linear_indeterminate_line2_head_interpolator = 0x7f01002f;
  public static int linear_indeterminate_line2_tail_interpolator = 0x7f010030;
  public static int mtrl_bottom_sheet_slide_in = 0x7f010039;
  public static int mtrl_bottom_sheet_slide_out = 0x7f01003a;
  public static int mtrl_card_lowers_interpolator = 0x7f01003b;

  /**
   * With the final class, the private constructor means the table is reached only through its
   * static fields and is never instantiated or subclassed.
   */
  private R$anim() {}
}
