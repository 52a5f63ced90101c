package com.tordetec.cssk;

public final class R {
    public static final class attr {
        public static final int adSizes=0x7f010001;
        public static final int adSize=0x7f010000;
        public static final int adUnitId=0x7f010002;
        public static final int mapType=0x7f010003;
        public static final int cameraBearing=0x7f010004;
        public static final int cameraTargetLat=0x7f010005;
        public static final int cameraTargetLng=0x7f010006;
        public static final int cameraTilt=0x7f010007;
        public static final int cameraZoom=0x7f010008;
        public static final int uiCompass=0x7f010009;
        public static final int uiRotateGestures=0x7f01000a;
        public static final int uiScrollGestures=0x7f01000b;
        public static final int uiTiltGestures=0x7f01000c;
        public static final int uiZoomControls=0x7f01000d;
        public static final int uiZoomGestures=0x7f01000e;
        public static final int useViewLifecycle=0x7f01000f;
        public static final int zOrderOnTop=0x7f010010;
        public static final int buttonBarStyle=0x7f010011;
        public static final int buttonBarButtonStyle=0x7f010012;
    }
    public static final class color {
        public static final int black_overlay=0x7f04000a;
        public static final int common_action_bar_splitter=0x7f040009;
        public static final int common_signin_btn_dark_text_default=0x7f040000;
        public static final int common_signin_btn_dark_text_disabled=0x7f040002;
        public static final int common_signin_btn_dark_text_focused=0x7f040003;
        public static final int common_signin_btn_dark_text_pressed=0x7f040001;
        public static final int common_signin_btn_default_background=0x7f040008;
        public static final int common_signin_btn_light_text_default=0x7f040004;
        public static final int common_signin_btn_light_text_disabled=0x7f040006;
        public static final int common_signin_btn_light_text_focused=0x7f040007;
        public static final int common_signin_btn_light_text_pressed=0x7f040005;
        public static final int common_signin_btn_text_dark=0x7f04000b;
        public static final int common_signin_btn_text_light=0x7f04000c;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f080000;
        public static final int activity_vertical_margin=0x7f080001;
    }
    public static final class drawable {
        public static final int common_signin_btn_icon_dark=0x7f020000;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020001;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020002;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020003;
        public static final int common_signin_btn_icon_disabled_light=0x7f020004;
        public static final int common_signin_btn_icon_focus_dark=0x7f020005;
        public static final int common_signin_btn_icon_focus_light=0x7f020006;
        public static final int common_signin_btn_icon_light=0x7f020007;
        public static final int common_signin_btn_icon_normal_dark=0x7f020008;
        public static final int common_signin_btn_icon_normal_light=0x7f020009;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000a;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000b;
        public static final int common_signin_btn_text_dark=0x7f02000c;
        public static final int common_signin_btn_text_disabled_dark=0x7f02000d;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f02000e;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f02000f;
        public static final int common_signin_btn_text_disabled_light=0x7f020010;
        public static final int common_signin_btn_text_focus_dark=0x7f020011;
        public static final int common_signin_btn_text_focus_light=0x7f020012;
        public static final int common_signin_btn_text_light=0x7f020013;
        public static final int common_signin_btn_text_normal_dark=0x7f020014;
        public static final int common_signin_btn_text_normal_light=0x7f020015;
        public static final int common_signin_btn_text_pressed_dark=0x7f020016;
        public static final int common_signin_btn_text_pressed_light=0x7f020017;
        public static final int fulljoin_output=0x7f020018;
        public static final int ic_action_content_back=0x7f020019;
        public static final int ic_action_save=0x7f02001a;
        public static final int ic_launcher=0x7f02001b;
        public static final int ic_launcher_tab_10=0x7f02001c;
        public static final int ic_launcher_tab_7=0x7f02001d;
        public static final int ic_plusone_medium_off_client=0x7f02001e;
        public static final int ic_plusone_small_off_client=0x7f02001f;
        public static final int ic_plusone_standard_off_client=0x7f020020;
        public static final int ic_plusone_tall_off_client=0x7f020021;
        public static final int innerjoin_output=0x7f020022;
        public static final int leftjoin_output=0x7f020023;
        public static final int q27_3=0x7f020024;
        public static final int q28=0x7f020025;
        public static final int q29=0x7f020026;
        public static final int q30=0x7f020027;
        public static final int rightjoin_output=0x7f020028;
        public static final int sign_cancel=0x7f020029;
        public static final int sign_ok=0x7f02002a;
        public static final int sql_adv_subq_1=0x7f02002b;
        public static final int sql_adv_subq_2otp=0x7f02002c;
        public static final int sql_adv_subq_3otp=0x7f02002d;
        public static final int sql_adv_subq_4opt=0x7f02002e;
        public static final int sql_adv_subq_7=0x7f02002f;
        public static final int sql_adv_subq_8=0x7f020030;
        public static final int sql_adv_view_1=0x7f020031;
        public static final int sqladv27_3=0x7f020032;
        public static final int sqladv28=0x7f020033;
        public static final int sqladv29=0x7f020034;
        public static final int sqladv30=0x7f020035;
        public static final int sqlopt_14=0x7f020036;
        public static final int sqlopt_15=0x7f020037;
        public static final int sqlopt_16=0x7f020038;
        public static final int sqlopt_17=0x7f020039;
        public static final int sqlopt_20=0x7f02003a;
        public static final int sqlopt_21=0x7f02003b;
        public static final int sqlopt_22=0x7f02003c;
        public static final int sqlopt_23=0x7f02003d;
        public static final int sqlopt_24=0x7f02003e;
        public static final int sqlopt_25=0x7f02003f;
        public static final int sqlopt_26=0x7f020040;
        public static final int sqlsubq_avg_tbl=0x7f020041;
    }
    public static final class id {
        public static final int MyAdView=0x7f05002b;
        public static final int RelativeLayout1=0x7f050005;
        public static final int Roptiona=0x7f050014;
        public static final int Roptionb=0x7f050015;
        public static final int Roptionc=0x7f050016;
        public static final int Roptiond=0x7f050017;
        public static final int ScrollView1=0x7f050021;
        public static final int TXT_1=0x7f050012;
        public static final int TXT_2=0x7f050018;
        public static final int action_help=0x7f050039;
        public static final int action_location_found=0x7f050038;
        public static final int action_settings=0x7f050037;
        public static final int bttn_about_us=0x7f05001f;
        public static final int bttn_accept=0x7f050024;
        public static final int bttn_decline=0x7f050023;
        public static final int bttn_exhibit=0x7f05002e;
        public static final int bttn_exit=0x7f050020;
        public static final int bttn_go_to_next=0x7f050019;
        public static final int bttn_next=0x7f050034;
        public static final int bttn_option_A=0x7f05002f;
        public static final int bttn_option_B=0x7f050030;
        public static final int bttn_option_C=0x7f050031;
        public static final int bttn_option_D=0x7f050032;
        public static final int bttn_play_quiz=0x7f05001b;
        public static final int bttn_prev=0x7f050035;
        public static final int bttn_privacy=0x7f05001e;
        public static final int bttn_rate_it=0x7f05001d;
        public static final int bttn_study=0x7f05001c;
        public static final int bttn_view_results=0x7f050033;
        public static final int dummy_button=0x7f050029;
        public static final int fullscreen_content=0x7f050027;
        public static final int fullscreen_content_controls=0x7f050028;
        public static final int group=0x7f050013;
        public static final int hybrid=0x7f050004;
        public static final int imageView1=0x7f050006;
        public static final int listview_subject=0x7f050025;
        public static final int listview_subject_topic=0x7f050026;
        public static final int none=0x7f050000;
        public static final int normal=0x7f050001;
        public static final int satellite=0x7f050002;
        public static final int scr_exhibit_view_quiz=0x7f05000f;
        public static final int scr_view_quiz=0x7f05002a;
        public static final int terrain=0x7f050003;
        public static final int txt_ap_name=0x7f050007;
        public static final int txt_app_version=0x7f050008;
        public static final int txt_dev=0x7f050009;
        public static final int txt_dev_name=0x7f05000a;
        public static final int txt_explaination=0x7f05001a;
        public static final int txt_mail_id=0x7f05000e;
        public static final int txt_mail_suggestion_line1=0x7f05000b;
        public static final int txt_mail_suggestion_line2=0x7f05000c;
        public static final int txt_mail_suggestion_line3=0x7f05000d;
        public static final int txt_question=0x7f05002d;
        public static final int txt_subject_item_list=0x7f050036;
        public static final int webView1=0x7f050011;
        public static final int widget37=0x7f05002c;
        public static final int widget37_exhibit=0x7f050010;
        public static final int widget_rel_exhibit=0x7f050022;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f070000;
    }
    public static final class layout {
        public static final int activity_about__us=0x7f030000;
        public static final int activity_exhibit__quiz=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_privacy__policy=0x7f030003;
        public static final int activity_quiz__study__subject=0x7f030004;
        public static final int activity_quiz__study__topics=0x7f030005;
        public static final int activity_quiz__subject=0x7f030006;
        public static final int activity_quiz_study_reader=0x7f030007;
        public static final int activity_start_quiz=0x7f030008;
        public static final int activity_subject_topic=0x7f030009;
        public static final int list_view_sub_items=0x7f03000a;
    }
    public static final class menu {
        public static final int about__us=0x7f0a0000;
        public static final int activity_main_actions=0x7f0a0001;
        public static final int exhibit=0x7f0a0002;
        public static final int exhibit__quiz=0x7f0a0003;
        public static final int main=0x7f0a0004;
        public static final int play_quiz=0x7f0a0005;
        public static final int privacy__policy=0x7f0a0006;
        public static final int quiz__study__subject=0x7f0a0007;
        public static final int quiz__study__topics=0x7f0a0008;
        public static final int quiz__subject=0x7f0a0009;
        public static final int start_quiz=0x7f0a000a;
        public static final int subject_topic=0x7f0a000b;
    }
    public static final class string {
        public static final int Exit=0x7f060020;
        public static final int Privacy_Policy=0x7f060031;
        public static final int Study=0x7f06001f;
        public static final int about_us=0x7f06002e;
        public static final int about_us_name=0x7f06002f;
        public static final int act_back=0x7f060029;
        public static final int action_settings=0x7f06001c;
        public static final int app_name=0x7f06001b;
        public static final int auth_client_needs_enabling_title=0x7f060015;
        public static final int auth_client_needs_installation_title=0x7f060016;
        public static final int auth_client_needs_update_title=0x7f060017;
        public static final int auth_client_play_services_err_notification_msg=0x7f060018;
        public static final int auth_client_requested_by_msg=0x7f060019;
        public static final int auth_client_using_bad_version_title=0x7f060014;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_invalid_account_text=0x7f06000c;
        public static final int common_google_play_services_invalid_account_title=0x7f06000b;
        public static final int common_google_play_services_network_error_text=0x7f06000a;
        public static final int common_google_play_services_network_error_title=0x7f060009;
        public static final int common_google_play_services_unknown_issue=0x7f06000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f060010;
        public static final int common_google_play_services_unsupported_text=0x7f06000f;
        public static final int common_google_play_services_unsupported_title=0x7f06000e;
        public static final int common_google_play_services_update_button=0x7f060011;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_signin_button_text=0x7f060012;
        public static final int common_signin_button_text_long=0x7f060013;
        public static final int dummy_button=0x7f060026;
        public static final int dummy_content=0x7f060027;
        public static final int eula_chk=0x7f060032;
        public static final int hello_world=0x7f06001d;
        public static final int location_client_powered_by_google=0x7f06001a;
        public static final int play_quiz=0x7f06001e;
        public static final int rate_it=0x7f060033;
        public static final int title_activity_about__us=0x7f06002d;
        public static final int title_activity_exhibit=0x7f060028;
        public static final int title_activity_exhibit__quiz=0x7f06002a;
        public static final int title_activity_play_quiz=0x7f060022;
        public static final int title_activity_privacy__policy=0x7f060030;
        public static final int title_activity_quiz__study__subject=0x7f06002b;
        public static final int title_activity_quiz__study__topics=0x7f06002c;
        public static final int title_activity_quiz__subject=0x7f060023;
        public static final int title_activity_quiz_study_reader=0x7f060025;
        public static final int title_activity_start_quiz=0x7f060021;
        public static final int title_activity_subject_topic=0x7f060024;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int ButtonBar=0x7f090003;
        public static final int ButtonBarButton=0x7f090004;
        public static final int FullscreenActionBarStyle=0x7f090005;
        public static final int FullscreenTheme=0x7f090002;
    }
    public static final class styleable {
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] ButtonBarContainerTheme={
            0x7f010011, 0x7f010012
        };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        public static final int[] MapAttrs={
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
            0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
            0x7f01000f, 0x7f010010
        };
        public static final int MapAttrs_cameraBearing = 1;
        public static final int MapAttrs_cameraTargetLat = 2;
        public static final int MapAttrs_cameraTargetLng = 3;
        public static final int MapAttrs_cameraTilt = 4;
        public static final int MapAttrs_cameraZoom = 5;
        public static final int MapAttrs_mapType = 0;
        public static final int MapAttrs_uiCompass = 6;
        public static final int MapAttrs_uiRotateGestures = 7;
        public static final int MapAttrs_uiScrollGestures = 8;
        public static final int MapAttrs_uiTiltGestures = 9;
        public static final int MapAttrs_uiZoomControls = 10;
        public static final int MapAttrs_uiZoomGestures = 11;
        public static final int MapAttrs_useViewLifecycle = 12;
        public static final int MapAttrs_zOrderOnTop = 13;
    };
}
