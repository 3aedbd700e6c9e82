package com.melromex.phonemanager.parent;

public final class R {
  public static final class mipmap {
    public static int icon_home_miniprogram_manager=0x7f0f00a6;

    public static int icon_home_model_self=0x7f0f00a7;

    public static int icon_home_no_data=0x7f0f00a8;

    public static int icon_home_permission=0x7f0f00a9;

    public static int icon_home_posi1=0x7f0f00aa;

    public static int icon_home_posi2=0x7f0f00ab;

    public static int icon_home_posi_bg=0x7f0f00ac;

    public static int icon_home_pwd_label=0x7f0f00ad;

    public static int icon_home_region=0x7f0f00ae;

    public static int icon_home_scan=0x7f0f00af;

    public static int icon_home_school=0x7f0f00b0;

    public static int icon_home_self=0x7f0f00b1;

    public static int icon_home_self_add=0x7f0f00b2;

    public static int icon_home_self_award=0x7f0f00b3;

    public static int icon_home_self_bg=0x7f0f00b4;

    public static int icon_home_self_punishment=0x7f0f00b5;

    public static int icon_home_self_punishment_now=0x7f0f00b6;

    public static int icon_home_self_record=0x7f0f00b7;

    public static int icon_home_self_select=0x7f0f00b8;

    public static int icon_home_self_unread=0x7f0f00b9;

    public static int icon_home_self_unselect=0x7f0f00ba;

    public static int icon_home_self_wait=0x7f0f00bb;

    public static int icon_home_show_more=0x7f0f00bc;

    public static int icon_home_sport=0x7f0f00bd;

    public static int icon_home_study_control=0x7f0f00be;

    public static int icon_home_study_select=0x7f0f00bf;

    public static int icon_home_study_unselect=0x7f0f00c0;

    public static int icon_home_temporary=0x7f0f00c1;

    public static int icon_home_temporary_control=0x7f0f00c2;

    public static int icon_home_tip_bg=0x7f0f00c3;

    public static int icon_home_tip_close=0x7f0f00c4;

    public static int icon_home_today_data=0x7f0f00c5;

    public static int icon_home_unbind_add_kid=0x7f0f00c6;

    public static int icon_home_unbind_bg=0x7f0f00c7;

    public static int icon_home_unbind_bind=0x7f0f00c8;

    public static int icon_home_unbind_bind_light=0x7f0f00c9;

    public static int icon_home_unbind_download=0x7f0f00ca;

    public static int icon_home_unbind_download_light=0x7f0f00cb;

    public static int icon_home_unbind_line=0x7f0f00cc;

    public static int icon_home_unbind_line_light=0x7f0f00cd;

    public static int icon_home_uninstall_control=0x7f0f00ce;

    public static int icon_home_uninstall_ios=0x7f0f00cf;

    public static int icon_home_uninstall_tip=0x7f0f00d0;

    public static int icon_home_uninstall_view=0x7f0f00d1;

    public static int icon_home_use_now=0x7f0f00d2;

    public static int icon_home_video=0x7f0f00d3;

    public static int icon_home_weekly_bg=0x7f0f00d4;

    public static int icon_home_weekly_close=0x7f0f00d5;

    public static int icon_in_danger=0x7f0f00d6;

    public static int icon_in_secure=0x7f0f00d7;

    public static int icon_input_talk=0x7f0f00d8;

    public static int icon_input_text=0x7f0f00d9;

    public static int icon_is_lock=0x7f0f00da;

    public static int icon_kefu=0x7f0f00db;

    public static int icon_kefu_header=0x7f0f00dc;

    public static int icon_kefu_online=0x7f0f00dd;

    public static int icon_kid_app=0x7f0f00de;

    public static int icon_kid_event_point=0x7f0f00df;

    public static int icon_kid_message_phone=0x7f0f00e0;

    public static int icon_kid_model=0x7f0f00e1;

    public static int icon_kid_promise=0x7f0f00e2;

    public static int icon_kid_unbind=0x7f0f00e3;

    public static int icon_label_use_count=0x7f0f00e4;

    public static int icon_label_use_scale=0x7f0f00e5;

    public static int icon_label_use_time=0x7f0f00e6;

    public static int icon_launcher=0x7f0f00e7;

    public static int icon_left=0x7f0f00e8;

    public static int icon_light_gray=0x7f0f00e9;

    public static int icon_light_red=0x7f0f00ea;

    public static int icon_location_back=0x7f0f00eb;

    public static int icon_location_more=0x7f0f00ec;

    public static int icon_location_one=0x7f0f00ed;

    public static int icon_location_save=0x7f0f00ee;

    public static int icon_location_search=0x7f0f00ef;

    public static int icon_location_search_click=0x7f0f00f0;

    public static int icon_location_write=0x7f0f00f1;

    public static int icon_location_write_a=0x7f0f00f2;

    public static int icon_lock=0x7f0f00f3;

    public static int icon_login_7vip=0x7f0f00f4;

    public static int icon_login_phone_ed=0x7f0f00f5;

    public static int icon_login_phone_ed2=0x7f0f00f6;

    public static int icon_login_sms_code=0x7f0f00f7;

    public static int icon_logo=0x7f0f00f8;

    public static int icon_mail=0x7f0f00f9;

    public static int icon_mail2=0x7f0f00fa;

    public static int icon_maintenance=0x7f0f00fb;

    public static int icon_mama=0x7f0f00fc;

    public static int icon_manager=0x7f0f00fd;

    public static int icon_member=0x7f0f00fe;

    public static int icon_mine_accode=0x7f0f00ff;

    public static int icon_mine_account=0x7f0f0100;

    public static int icon_mine_activate=0x7f0f0101;

    public static int icon_mine_activate_bg=0x7f0f0102;

    public static int icon_mine_activate_has_kid=0x7f0f0103;

    public static int icon_mine_agent=0x7f0f0104;

    public static int icon_mine_ativate_no_kid=0x7f0f0105;

    public static int icon_mine_family=0x7f0f0106;

    public static int icon_mine_family_create=0x7f0f0107;

    public static int icon_mine_family_kid=0x7f0f0108;

    public static int icon_mine_family_member=0x7f0f0109;

    public static int icon_mine_family_share_save=0x7f0f010a;

    public static int icon_mine_feedback=0x7f0f010b;

    public static int icon_mine_good=0x7f0f010c;

    public static int icon_mine_good_bg=0x7f0f010d;

    public static int icon_mine_kefu=0x7f0f010e;

    public static int icon_mine_kefu_bg=0x7f0f010f;

    public static int icon_mine_message=0x7f0f0110;

    public static int icon_mine_order=0x7f0f0111;

    public static int icon_mine_order_g=0x7f0f0112;

    public static int icon_mine_phone=0x7f0f0113;

    public static int icon_mine_version=0x7f0f0114;

    public static int icon_mine_video=0x7f0f0115;

    public static int icon_mine_vip=0x7f0f0116;

    public static int icon_mini_closed=0x7f0f0117;

    public static int icon_mini_open=0x7f0f0118;

    public static int icon_model_control=0x7f0f0119;

    public static int icon_model_self=0x7f0f011a;

    public static int icon_money=0x7f0f011b;

    public static int icon_more=0x7f0f011c;

    public static int icon_more_app=0x7f0f011d;

    public static int icon_mouth_left=0x7f0f011e;

    public static int icon_mouth_right=0x7f0f011f;

    public static int icon_network=0x7f0f0120;

    public static int icon_no_order=0x7f0f0121;

    public static int icon_no_position=0x7f0f0122;

    public static int icon_nohead=0x7f0f0123;

    public static int icon_not_region=0x7f0f0124;

    public static int icon_not_study=0x7f0f0125;

    public static int icon_not_suport=0x7f0f0126;

    public static int icon_order=0x7f0f0127;

    public static int icon_out_danger=0x7f0f0128;

    public static int icon_out_secure=0x7f0f0129;

    public static int icon_p_down=0x7f0f012a;

    public static int icon_p_up=0x7f0f012b;

    public static int icon_paixu=0x7f0f012c;

    public static int icon_parent_phone=0x7f0f012d;

    public static int icon_parent_study_test=0x7f0f012e;

    public static int icon_pay_award=0x7f0f012f;

    public static int icon_pay_fail=0x7f0f0130;

    public static int icon_pay_money=0x7f0f0131;

    public static int icon_pay_success_tip=0x7f0f0132;

    public static int icon_pay_success_top=0x7f0f0133;

    public static int icon_pay_time=0x7f0f0134;

    public static int icon_pay_type=0x7f0f0135;

    public static int icon_permissions_manager_1=0x7f0f0136;

    public static int icon_permissions_manager_2=0x7f0f0137;

    public static int icon_permissions_manager_3=0x7f0f0138;

    public static int icon_permissions_manager_4=0x7f0f0139;

    public static int icon_permissions_manager_5=0x7f0f013a;

    public static int icon_play_time=0x7f0f013b;

    public static int icon_posi=0x7f0f013c;

    public static int icon_position_danger=0x7f0f013d;

    public static int icon_position_danger_s=0x7f0f013e;

    public static int icon_promise_add_1=0x7f0f013f;

    public static int icon_promise_add_2=0x7f0f0140;

    public static int icon_promise_add_3=0x7f0f0141;

    public static int icon_promise_add_4=0x7f0f0142;

    public static int icon_promise_add_5=0x7f0f0143;

    public static int icon_promise_add_6=0x7f0f0144;

    public static int icon_promise_add_7=0x7f0f0145;

    public static int icon_promise_award_details_1=0x7f0f0146;

    public static int icon_promise_award_details_2=0x7f0f0147;

    public static int icon_promise_award_details_3=0x7f0f0148;

    public static int icon_promise_award_details_edit=0x7f0f0149;

    public static int icon_promise_award_details_point=0x7f0f014a;

    public static int icon_promise_award_exchange=0x7f0f014b;

    public static int icon_promise_award_tip=0x7f0f014c;

    public static int icon_promise_finish=0x7f0f014d;

    public static int icon_promise_now=0x7f0f014e;

    public static int icon_promise_record=0x7f0f014f;

    public static int icon_promise_sleep=0x7f0f0150;

    public static int icon_promise_status_1=0x7f0f0151;

    public static int icon_promise_status_2=0x7f0f0152;

    public static int icon_promise_status_3=0x7f0f0153;

    public static int icon_promise_time=0x7f0f0154;

    public static int icon_promise_wait=0x7f0f0155;

    public static int icon_promise_week_15=0x7f0f0156;

    public static int icon_promise_week_67=0x7f0f0157;

    public static int icon_pwd=0x7f0f0158;

    public static int icon_pwd_answer=0x7f0f0159;

    public static int icon_pwd_question=0x7f0f015a;

    public static int icon_qq=0x7f0f015b;

    public static int icon_question=0x7f0f015c;

    public static int icon_re=0x7f0f015d;

    public static int icon_refresh=0x7f0f015e;

    public static int icon_refresh_s=0x7f0f015f;

    public static int icon_register=0x7f0f0160;

    public static int icon_reinforce=0x7f0f0161;

    public static int icon_reinforce_1=0x7f0f0162;

    public static int icon_reset_success=0x7f0f0163;

    public static int icon_reset_tip=0x7f0f0164;

    public static int icon_right=0x7f0f0165;

    public static int icon_risk_blog=0x7f0f0166;

    public static int icon_risk_wechat=0x7f0f0167;

    public static int icon_safe=0x7f0f0168;

    public static int icon_safe_o=0x7f0f0169;

    public static int icon_scan=0x7f0f016a;

    public static int icon_scan_activate_success=0x7f0f016b;

    public static int icon_scan_join_family_bottom=0x7f0f016c;

    public static int icon_scan_join_family_top=0x7f0f016d;

    public static int icon_scan_join_success=0x7f0f016e;

    public static int icon_school_location=0x7f0f016f;

    public static int icon_screen_bg=0x7f0f0170;

    public static int icon_screen_end=0x7f0f0171;

    public static int icon_screen_lock_notime=0x7f0f0172;

    public static int icon_screen_phone=0x7f0f0173;

    public static int icon_screen_start=0x7f0f0174;

    public static int icon_search=0x7f0f0175;

    public static int icon_select=0x7f0f0176;

    public static int icon_self=0x7f0f0177;

    public static int icon_self_apply=0x7f0f0178;

    public static int icon_self_control=0x7f0f0179;

    public static int icon_self_msg=0x7f0f017a;

    public static int icon_self_msg_c=0x7f0f017b;

    public static int icon_self_not_choose=0x7f0f017c;

    public static int icon_self_plan_custem=0x7f0f017d;

    public static int icon_self_plan_eye=0x7f0f017e;

    public static int icon_self_plan_home=0x7f0f017f;

    public static int icon_self_plan_honework=0x7f0f0180;

    public static int icon_self_plan_school=0x7f0f0181;

    public static int icon_self_plan_sleep=0x7f0f0182;

    public static int icon_self_plan_walk=0x7f0f0183;

    public static int icon_self_share=0x7f0f0184;

    public static int icon_self_shop=0x7f0f0185;

    public static int icon_self_tip_1=0x7f0f0186;

    public static int icon_self_tip_2=0x7f0f0187;

    public static int icon_self_tip_top=0x7f0f0188;

    public static int icon_self_track=0x7f0f0189;

    public static int icon_send=0x7f0f018a;

    public static int icon_share=0x7f0f018b;

    public static int icon_shuangyinhao=0x7f0f018c;

    public static int icon_small_settings=0x7f0f018d;

    public static int icon_sport_device_skip=0x7f0f018e;

    public static int icon_sport_not_pass=0x7f0f018f;

    public static int icon_sport_pass=0x7f0f0190;

    public static int icon_sport_run=0x7f0f0191;

    public static int icon_sport_skipping_rope=0x7f0f0192;

    public static int icon_spread=0x7f0f0193;

    public static int icon_step2=0x7f0f0194;

    public static int icon_step_1=0x7f0f0195;

    public static int icon_study_option_1=0x7f0f0196;

    public static int icon_study_option_2=0x7f0f0197;

    public static int icon_study_word_1=0x7f0f0198;

    public static int icon_study_word_2=0x7f0f0199;

    public static int icon_suport_tip=0x7f0f019a;

    public static int icon_teathing_video=0x7f0f019b;

    public static int icon_temporary_control_bg=0x7f0f019c;

    public static int icon_title=0x7f0f019d;

    public static int icon_to_next=0x7f0f019e;

    public static int icon_trace=0x7f0f019f;

    public static int icon_trace_line=0x7f0f01a0;

    public static int icon_trace_log=0x7f0f01a1;

    public static int icon_trace_s=0x7f0f01a2;

    public static int icon_unconnect_network=0x7f0f01a3;

    public static int icon_unselect=0x7f0f01a4;

    public static int icon_update_bg=0x7f0f01a5;

    public static int icon_url_remove=0x7f0f01a6;

    public static int icon_user_name=0x7f0f01a7;

    public static int icon_user_name2=0x7f0f01a8;

    public static int icon_user_relation=0x7f0f01a9;

    public static int icon_v_code=0x7f0f01aa;

    public static int icon_vip=0x7f0f01ab;

    public static int icon_vip_1=0x7f0f01ac;

    public static int icon_vip_2=0x7f0f01ad;

    public static int icon_vip_22=0x7f0f01ae;

    public static int icon_vip_3=0x7f0f01af;

    public static int icon_vip_4=0x7f0f01b0;

    public static int icon_vip_5=0x7f0f01b1;

    public static int icon_vip_center_bg=0x7f0f01b2;

    public static int icon_vip_center_down=0x7f0f01b3;

    public static int icon_vip_center_no_kid=0x7f0f01b4;

    public static int icon_vip_center_share=0x7f0f01b5;

    public static int icon_vip_center_user_bg=0x7f0f01b6;

    public static int icon_vip_details=0x7f0f01b7;

    public static int icon_vip_family=0x7f0f01b8;

    public static int icon_vip_new_control=0x7f0f01b9;

    public static int icon_vip_new_self=0x7f0f01ba;

    public static int icon_vip_new_study=0x7f0f01bb;

    public static int icon_vip_new_super=0x7f0f01bc;

    public static int icon_vip_one_to_one=0x7f0f01bd;

    public static int icon_vip_ph=0x7f0f01be;

    public static int icon_vip_qgk=0x7f0f01bf;

    public static int icon_vip_selt=0x7f0f01c0;

    public static int icon_vip_study=0x7f0f01c1;

    public static int icon_vip_super=0x7f0f01c2;

    public static int icon_wechat_login=0x7f0f01c3;

    public static int icon_wechat_login_1=0x7f0f01c4;

    public static int icon_wechat_pengyouquan=0x7f0f01c5;

    public static int icon_wechat_share=0x7f0f01c6;

    public static int icon_week_checked=0x7f0f01c7;

    public static int icon_week_choosed=0x7f0f01c8;

    public static int icon_weekly_report_1=0x7f0f01c9;

    public static int icon_weekly_report_2=0x7f0f01ca;

    public static int icon_weekly_report_3=0x7f0f01cb;

    public static int icon_weekly_report_details_use=0x7f0f01cc;

    public static int icon_weekly_report_item_bg=0x7f0f01cd;

    public static int icon_weekly_report_left=0x7f0f01ce;

    public static int icon_weekly_report_left_light=0x7f0f01cf;

    public static int icon_weekly_report_no_promise=0x7f0f01d0;

    public static int icon_weekly_report_right=0x7f0f01d1;

    public static int icon_weekly_report_right_light=0x7f0f01d2;

    public static int icon_weekly_report_top=0x7f0f01d3;

    public static int icon_weekly_report_vip=0x7f0f01d4;

    public static int icon_wifi_debug_kefu=0x7f0f01d5;

    public static int icon_xls=0x7f0f01d6;

    public static int icon_zhuyi=0x7f0f01d7;

    public static int image_mine_bg=0x7f0f01d8;

    public static int image_mine_yue=0x7f0f01d9;

    public static int image_share_activate=0x7f0f01da;

    public static int img_beian_bg=0x7f0f01db;

    public static int img_brokerage_bg=0x7f0f01dc;

    public static int img_connect_code=0x7f0f01dd;

    public static int img_connect_otg=0x7f0f01de;

    public static int img_connect_wifi_debug=0x7f0f01df;

    public static int img_controll_lv=0x7f0f01e0;

    public static int img_dengbao_beian=0x7f0f01e1;

    public static int img_home_set_permission=0x7f0f01e2;

    public static int img_install_tip=0x7f0f01e3;

    public static int img_jiaoyu=0x7f0f01e4;

    public static int img_jiaoyu_beian=0x7f0f01e5;

    public static int img_jiyichi=0x7f0f01e6;

    public static int img_open_otg=0x7f0f01e7;

    public static int img_pair_code=0x7f0f01e8;

    public static int img_pair_tip=0x7f0f01e9;

    public static int img_self_control=0x7f0f01ea;

    public static int img_set_permission_tip=0x7f0f01eb;

    public static int img_set_permission_tip_2=0x7f0f01ec;

    public static int mine_marketing=0x7f0f01ed;

    public static int mine_next=0x7f0f01ee;

    public static int mine_pay=0x7f0f01ef;

    public static int mine_persioner=0x7f0f01f0;

    public static int mine_phone=0x7f0f01f1;

    public static int mine_settings=0x7f0f01f2;

    public static int mine_shouquan=0x7f0f01f3;

    public static int rc_file_icon_file=0x7f0f01f4;

    public static int rc_icon_emoji_delete=0x7f0f01f5;

    public static int weixin=0x7f0f01f8;

    public static int zhifubao=0x7f0f01f9;

    public static int zhuyi=0x7f0f01fa;

    private mipmap() {
    }
  }

  public static final class string {
    public static int accountlist_act_cplx_str_001=0x7f12001b;

    public static int action_activate_app=0x7f12001c;

    public static int action_activate_strong_control=0x7f12001d;

    public static int action_add=0x7f12001e;

    public static int action_add_again=0x7f12001f;

    public static int action_add_and_return=0x7f120020;

    public static int action_add_app=0x7f120021;

    public static int action_add_app_install_blacklist=0x7f120022;

    public static int action_add_call_whitelist=0x7f120023;

    public static int action_add_custom_reward=0x7f120024;

    public static int action_add_employee_account=0x7f120025;

    public static int action_add_fence_plus=0x7f120026;

    public static int action_add_inclusive_parent_account=0x7f120027;

    public static int action_add_period_plus=0x7f120028;

    public static int action_add_url=0x7f120029;

    public static int action_add_website_blacklist=0x7f12002a;

    public static int action_agree_allow_child_use_spaced=0x7f12002b;

    public static int action_allow_all_apps=0x7f12002c;

    public static int action_apply_agent=0x7f12002d;

    public static int action_apply_english_study_trial=0x7f12002e;

    public static int action_apply_terminate_plan=0x7f12002f;

    public static int action_aware_and_accept=0x7f120030;

    public static int action_aware_and_accept_spaced=0x7f120031;

    public static int action_aware_modify_now=0x7f120032;

    public static int action_background_download=0x7f120033;

    public static int action_bind_child_device=0x7f120034;

    public static int action_bind_phone=0x7f120035;

    public static int action_buy_student_phone=0x7f120036;

    public static int action_cancel_account=0x7f120037;

    public static int action_cancel_activate_code=0x7f120038;

    public static int action_change_batch_1_of_3=0x7f120039;

    public static int action_change_device=0x7f12003a;

    public static int action_child_app_installed_next=0x7f12003b;

    public static int action_clear_disabled=0x7f12003c;

    public static int action_click_photo_simulate_solve=0x7f12003d;

    public static int action_click_view_tutorial=0x7f12003e;

    public static int action_close_and_open=0x7f12003f;

    public static int action_close_app_blacklist=0x7f120040;

    public static int action_close_battery_optimization=0x7f120041;

    public static int action_close_call_whitelist=0x7f120042;

    public static int action_close_lock_screen=0x7f120043;

    public static int action_close_website_blacklist=0x7f120044;

    public static int action_confirm_dismiss=0x7f120045;

    public static int action_confirm_exit=0x7f120046;

    public static int action_confirm_re_execute=0x7f120047;

    public static int action_confirm_recall_plan=0x7f120048;

    public static int action_confirm_remove=0x7f120049;

    public static int action_confirm_switch=0x7f12004a;

    public static int action_confirm_unbind=0x7f12004b;

    public static int action_continue_config=0x7f12004c;

    public static int action_continue_remind=0x7f12004d;

    public static int action_copy_chat_records=0x7f12004e;

    public static int action_create_later=0x7f12004f;

    public static int action_create_reward_item=0x7f120050;

    public static int action_debug_mode_enabled_next=0x7f120051;

    public static int action_direct_use=0x7f120052;

    public static int action_do_not_cancel=0x7f120053;

    public static int action_do_not_control=0x7f120054;

    public static int action_do_not_delete=0x7f120055;

    public static int action_do_not_lock_screen=0x7f120056;

    public static int action_do_not_remind=0x7f120057;

    public static int action_do_not_remind2=0x7f120058;

    public static int action_do_not_switch=0x7f120059;

    public static int action_download_control_guide_h5=0x7f12005a;

    public static int action_download_control_guide_h5_2=0x7f12005b;

    public static int action_download_fanshu_app=0x7f12005c;

    public static int action_download_install_child_app_manage_phone=0x7f12005d;

    public static int action_edit_call_whitelist=0x7f12005e;

    public static int action_edit_employee_account=0x7f12005f;

    public static int action_edit_fine_control_mode=0x7f120060;

    public static int action_edit_website_blacklist=0x7f120061;

    public static int action_enable_app_blacklist=0x7f120062;

    public static int action_enable_call_whitelist=0x7f120063;

    public static int action_enable_website_blacklist=0x7f120064;

    public static int action_exit_family=0x7f120065;

    public static int action_exit_xiaomi_account=0x7f120066;

    public static int action_experience_english_for_child=0x7f120067;

    public static int action_export_activate_code=0x7f120068;

    public static int action_export_records=0x7f120069;

    public static int action_find_my_phone=0x7f12006a;

    public static int action_finish_app=0x7f12006b;

    public static int action_free_get_vip=0x7f12006c;

    public static int action_generate_strategy=0x7f12006d;

    public static int action_get_free_points=0x7f12006e;

    public static int action_get_verify_code=0x7f12006f;

    public static int action_go_activate=0x7f120070;

    public static int action_go_app_store_download=0x7f120071;

    public static int action_go_apply=0x7f120072;

    public static int action_go_buy=0x7f120073;

    public static int action_go_buy_member=0x7f120074;

    public static int action_go_invite_friends=0x7f120075;

    public static int action_go_open=0x7f120076;

    public static int action_go_receive=0x7f120077;

    public static int action_go_renew=0x7f120078;

    public static int action_go_settings=0x7f120079;

    public static int action_go_sign=0x7f12007a;

    public static int action_got_it=0x7f12007b;

    public static int action_got_it_guard_child=0x7f12007c;

    public static int action_hold_to_talk=0x7f12007d;

    public static int action_hold_to_talk_spaced=0x7f12007e;

    public static int action_i_have_member_code_go_use=0x7f12007f;

    public static int action_i_want_to_see=0x7f120080;

    public static int action_init_location_service=0x7f120081;

    public static int action_init_rxhttp=0x7f120082;

    public static int action_init_umeng=0x7f120083;

    public static int action_initiate=0x7f120084;

    public static int action_initiate_upgrade=0x7f120085;

    public static int action_invite_family_guard_child_together=0x7f120086;

    public static int action_invite_relatives=0x7f120087;

    public static int action_know_do_not_prompt=0x7f120088;

    public static int action_login_agent=0x7f120089;

    public static int action_logout_oppo_account=0x7f12008a;

    public static int action_logout_vivo_account=0x7f12008b;

    public static int action_mail_login=0x7f12008c;
  }
}
