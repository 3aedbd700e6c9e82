/*
 * Maps animator names to int IDs in one flat table of non-final public static fields, read at run
 * time by whatever code refers to them. Every value carries the upper 16 bits 0x7f02, so none can
 * equal an ID from the 0x7f01 animation table, and values rise in the same order as the names.
 */
package com.afollestad.assent.rationales;

public final class R$animator {
  public static int design_appbar_state_list_animator = 0x7f020002;
  public static int design_fab_hide_motion_spec = 0x7f020003;
  public static int design_fab_show_motion_spec = 0x7f020004;
  public static int fragment_close_enter = 0x7f020005;
  public static int fragment_close_exit = 0x7f020006;
  public static int fragment_fade_enter = 0x7f020007;
  public static int fragment_fade_exit = 0x7f020008;
  public static int fragment_open_enter = 0x7f020009;
  public static int fragment_open_exit = 0x7f02000a;
  /**
   * Values jump here from 0x7f02000a to 0x7f02000c, and again below from 0x7f020011 to 0x7f020014,
   * so adjacent names do not imply adjacent numbers.
   */
  public static int m3_btn_elevated_btn_state_list_anim = 0x7f02000c;
  public static int m3_btn_state_list_anim = 0x7f02000d;
  public static int m3_card_elevated_state_list_anim = 0x7f02000e;
  public static int m3_card_state_list_anim = 0x7f02000f;
  public static int m3_chip_state_list_anim = 0x7f020010;
  public static int m3_elevated_chip_state_list_anim = 0x7f020011;
  public static int m3_extended_fab_hide_motion_spec = 0x7f020014;
  public static int m3_extended_fab_show_motion_spec = 0x7f020015;
  public static int m3_extended_fab_state_list_animator = 0x7f020016;
  public static int mtrl_btn_state_list_anim = 0x7f02001b;
  public static int mtrl_btn_unelevated_state_list_anim = 0x7f02001c;
  public static int mtrl_card_state_list_anim = 0x7f02001d;
  public static int mtrl_chip_state_list_anim = 0x7f02001e;
  public static int mtrl_extended_fab_change_size_collapse_motion_spec = 0x7f02001f;
  public static int mtrl_extended_fab_change_size_expand_motion_spec = 0x7f020020;
  public static int mtrl_extended_fab_hide_motion_spec = 0x7f020021;
  public static int mtrl_extended_fab_show_motion_spec = 0x7f020022;
  public static int mtrl_extended_fab_state_list_animator = 0x7f020023;
  public static int mtrl_fab_hide_motion_spec = 0x7f020024;
  public static int mtrl_fab_show_motion_spec = 0x7f020025;
  public static int mtrl_fab_transformation_sheet_collapse_spec = 0x7f020026;
  public static int mtrl_fab_transformation_sheet_expand_spec = 0x7f020027;

  /**
   * Blocks instantiation; only the static fields are meant to be used.
   */
  private R$animator() {}
}
