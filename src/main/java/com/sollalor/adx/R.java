package com.sollalor.adx;

public final class R {
  private R() {}

  public static final class anim {
    public static int tv_set_lang=0x7f010057;

    private anim() {}
  }

  public static final class attr {
    public static int gnt_template_type=0x7f04029a;

    private attr() {}
  }

  public static final class color {
    public static int colorBlack=0x7f060046;

    public static int colorGoTo=0x7f060047;

    public static int colorLater=0x7f060048;

    public static int colorPrimary=0x7f060049;

    public static int colorWhile=0x7f06004b;

    public static int colorWhite=0x7f06004c;

    public static int color_bg_language=0x7f06004d;

    public static int color_bg_language_title=0x7f06004e;

    public static int color_bg_main=0x7f06004f;

    public static int color_btn_back=0x7f060050;

    public static int color_btn_save_language=0x7f060051;

    public static int color_item_language=0x7f060052;

    public static int color_language_text=0x7f060053;

    public static int color_select_language_off=0x7f060054;

    public static int color_select_language_on=0x7f060055;

    public static int den=0x7f060068;

    public static int ic_launcher_background=0x7f06019a;

    public static int intro_theme_color=0x7f06019b;

    public static int native_ad_ad_tag_background=0x7f0604e4;

    public static int native_ad_ad_tag_text=0x7f0604e5;

    public static int native_ad_background=0x7f0604e6;

    public static int native_ad_body=0x7f0604e7;

    public static int native_ad_button_background=0x7f0604e8;

    public static int native_ad_button_text=0x7f0604e9;

    public static int native_ad_stroke=0x7f0604ea;

    public static int native_ad_title=0x7f0604eb;

    public static int trang=0x7f0606a6;

    private color() {}
  }

  public static final class dimen {
    public static int gnt_ad_indicator_bar_height=0x7f070364;

    public static int gnt_ad_indicator_bottom_margin=0x7f070365;

    public static int gnt_ad_indicator_height=0x7f070366;

    public static int gnt_ad_indicator_text_size=0x7f070367;

    public static int gnt_ad_indicator_top_margin=0x7f070368;

    public static int gnt_ad_indicator_width=0x7f070369;

    public static int gnt_default_margin=0x7f07036a;

    public static int gnt_media_view_weight=0x7f07036b;

    public static int gnt_medium_cta_button_height=0x7f07036c;

    public static int gnt_medium_template_bottom_weight=0x7f07036d;

    public static int gnt_medium_template_top_weight=0x7f07036e;

    public static int gnt_no_margin=0x7f07036f;

    public static int gnt_no_size=0x7f070370;

    public static int gnt_small_cta_button_height=0x7f070371;

    public static int gnt_text_row_weight=0x7f070372;

    public static int gnt_text_size_large=0x7f070373;

    public static int gnt_text_size_small=0x7f070374;

    public static int item_margin=0x7f07037f;

    private dimen() {}
  }

  public static final class drawable {
    public static int ad_cross_tag=0x7f0800b5;

    public static int admob_outline_shape=0x7f0800be;

    public static int admob_rounded_corners_shape=0x7f0800bf;

    public static int banner_feedback=0x7f0800e5;

    public static int banner_rate=0x7f0800e6;

    public static int baseline_arrow_forward_24=0x7f0800e8;

    public static int baseline_clear_24=0x7f0800e9;

    public static int baseline_search_24=0x7f0800ea;

    public static int bg_btn_action=0x7f0800ee;

    public static int bg_btn_ad_action=0x7f0800ef;

    public static int bg_btn_cancel_go=0x7f0800f0;

    public static int bg_btn_cancel_pay=0x7f0800f1;

    public static int bg_btn_cross_action=0x7f0800f2;

    public static int bg_btn_exit_no=0x7f0800f3;

    public static int bg_btn_exit_yes=0x7f0800f4;

    public static int bg_btn_go=0x7f0800f5;

    public static int bg_btn_more_app=0x7f0800f6;

    public static int bg_btn_save=0x7f0800f7;

    public static int bg_btn_skip=0x7f0800f8;

    public static int bg_btn_skip_ad=0x7f0800f9;

    public static int bg_cancel=0x7f0800fb;

    public static int bg_dialog_confirm_go_to_play=0x7f080100;

    public static int bg_dialog_premium=0x7f080101;

    public static int bg_dialog_rate=0x7f080102;

    public static int bg_edt_feedback=0x7f080103;

    public static int bg_et_submit=0x7f080104;

    public static int bg_feedback=0x7f080106;

    public static int bg_item_language=0x7f080108;

    public static int bg_my_btn_submit_feedback=0x7f080109;

    public static int bg_my_dialog_rate=0x7f08010a;

    public static int bg_my_edt_feedback=0x7f08010b;

    public static int bg_seach_language=0x7f08011c;

    public static int bg_select_item_language=0x7f08011d;

    public static int bg_show_ad=0x7f08011e;

    public static int bg_skip=0x7f08011f;

    public static int btn_close_iap=0x7f08012e;

    public static int btn_more_app=0x7f08012f;

    public static int btn_pay=0x7f080131;

    public static int btn_pay_dialog_premium=0x7f080132;

    public static int custom_button_rate=0x7f080163;

    public static int dm_name=0x7f080172;

    public static int group_30=0x7f08018c;

    public static int ic_back_more_app=0x7f0801ac;

    public static int ic_back_screen=0x7f0801ad;

    public static int ic_baseline_done_24=0x7f0801ae;

    public static int ic_baseline_language_24=0x7f0801af;

    public static int ic_baseline_radio_button_checked_24=0x7f0801b0;

    public static int ic_baseline_radio_button_unchecked_24=0x7f0801b1;

    public static int ic_camera_scanner=0x7f0801ba;

    public static int ic_cancel_feed=0x7f0801bb;

    public static int ic_close_feedback=0x7f0801c4;

    public static int ic_cross_01=0x7f0801c7;

    public static int ic_cross_02=0x7f0801c8;

    public static int ic_cross_03=0x7f0801c9;

    public static int ic_cross_04=0x7f0801ca;

    public static int ic_emoji_1=0x7f0801cc;

    public static int ic_emoji_2=0x7f0801cd;

    public static int ic_emoji_3=0x7f0801ce;

    public static int ic_emoji_4=0x7f0801cf;

    public static int ic_emoji_5=0x7f0801d0;

    public static int ic_emoji_gray_1=0x7f0801d1;

    public static int ic_emoji_gray_2=0x7f0801d2;

    public static int ic_emoji_gray_3=0x7f0801d3;

    public static int ic_emoji_gray_4=0x7f0801d4;

    public static int ic_emoji_gray_5=0x7f0801d5;

    public static int ic_emoji_selected_1=0x7f0801d6;

    public static int ic_emoji_selected_2=0x7f0801d7;

    public static int ic_emoji_selected_3=0x7f0801d8;

    public static int ic_emoji_selected_4=0x7f0801d9;

    public static int ic_emoji_selected_5=0x7f0801da;

    public static int ic_feed_back_w=0x7f0801de;

    public static int ic_launcher_foreground=0x7f0801ee;

    public static int ic_more_app_info=0x7f0801fc;

    public static int ic_policy_back_black=0x7f080208;

    public static int ic_policy_from=0x7f080209;

    public static int ic_rm_ad=0x7f080214;

    public static int ic_share_fb=0x7f08021c;

    public static int ic_skip_ad=0x7f08021e;

    public static int ic_submit_feed=0x7f080224;

    public static int ic_tick_dialog_premium=0x7f080228;

    public static int im_bg_rate=0x7f080231;

    public static int im_tks=0x7f080234;

    public static int logo_dialog_premium=0x7f080245;

    public static int logo_sollalor=0x7f080246;

    public static int me_pgb_custom_dark=0x7f080269;

    public static int me_pgb_custom_light=0x7f08026a;

    public static int my_ic_close=0x7f080296;

    public static int tag_ad=0x7f0802c6;

    public static int team_bg_show_ad=0x7f0802c7;

    public static int white_radius=0x7f0802d8;

    private drawable() {}
  }

  public static final class id {
    public static int CheckBox=0x7f0b0005;

    public static int ad_advertiser=0x7f0b0075;

    public static int ad_app_icon=0x7f0b0076;

    public static int ad_body=0x7f0b0077;

    public static int ad_call_to_action=0x7f0b0078;

    public static int ad_headline=0x7f0b0079;

    public static int ad_media=0x7f0b007a;

    public static int ad_notification_view=0x7f0b007b;

    public static int ad_price=0x7f0b007c;

    public static int ad_stars=0x7f0b007d;

    public static int ad_store=0x7f0b007e;

    public static int adx_native_exit=0x7f0b0085;

    public static int anim_splash=0x7f0b008c;

    public static int animationView=0x7f0b008f;

    public static int app_list=0x7f0b0092;

    public static int background=0x7f0b00b4;

    public static int body=0x7f0b00c3;

    public static int btn_Activate=0x7f0b00d1;

    public static int btn_back_policy=0x7f0b00d2;

    public static int btn_cancel_feed=0x7f0b00d3;

    public static int btn_check=0x7f0b00d4;

    public static int btn_clear=0x7f0b00d5;

    public static int btn_continue=0x7f0b00d6;

    public static int btn_fetch=0x7f0b00d7;

    public static int btn_fetch_and_activte=0x7f0b00d8;

    public static int btn_infor=0x7f0b00d9;

    public static int btn_load=0x7f0b00da;

    public static int btn_loading=0x7f0b00db;

    public static int btn_no_exit=0x7f0b00dc;

    public static int btn_policy_from=0x7f0b00dd;

    public static int btn_refresh=0x7f0b00de;

    public static int btn_reset=0x7f0b00df;

    public static int btn_show_ad=0x7f0b00e1;

    public static int btn_submit_feed=0x7f0b00e2;

    public static int btn_yes_exit=0x7f0b00e3;

    public static int cb_dont_ask_me_again=0x7f0b00ee;

    public static int close=0x7f0b0101;

    public static int content=0x7f0b0118;

    public static int cta=0x7f0b0124;

    public static int edt_feedback=0x7f0b0156;

    public static int edt_key=0x7f0b0157;

    public static int edt_view_ad_name=0x7f0b0158;

    public static int edt_view_ad_version=0x7f0b0159;

    public static int ic_back_more_app=0x7f0b01b8;

    public static int ic_close=0x7f0b01b9;

    public static int ic_language_back=0x7f0b01bb;

    public static int ic_more_app_info=0x7f0b01bc;

    public static int ic_save=0x7f0b01be;

    public static int ic_save1=0x7f0b01bf;

    public static int ic_using_with_ad=0x7f0b01c0;

    public static int icon=0x7f0b01c1;

    public static int imgSelect=0x7f0b01de;

    public static int img_adx=0x7f0b01e1;

    public static int imvFlag=0x7f0b01e3;

    public static int imvTut=0x7f0b01e4;

    public static int imv_backgroud=0x7f0b01e5;

    public static int imv_emoji_selected=0x7f0b01e6;

    public static int imv_header=0x7f0b01e7;

    public static int imv_icon=0x7f0b01e8;

    public static int imv_logo=0x7f0b01e9;

    public static int imv_short=0x7f0b01ea;

    public static int imv_splash=0x7f0b01eb;

    public static int imv_title=0x7f0b01ec;

    public static int indicator=0x7f0b01ef;

    public static int itemV=0x7f0b01f7;

    public static int layout_ads=0x7f0b0200;

    public static int layout_app_infor=0x7f0b0201;

    public static int layout_exit=0x7f0b0203;

    public static int llBar=0x7f0b021c;

    public static int ll_ad_bottom=0x7f0b021d;

    public static int ll_ad_container=0x7f0b021f;

    public static int ll_ad_top=0x7f0b0220;

    public static int ll_back_app=0x7f0b0221;

    public static int ll_btn=0x7f0b0222;

    public static int ll_dialog_iap_loading=0x7f0b0223;

    public static int ll_dialog_iap_premium=0x7f0b0224;

    public static int ll_dialog_remove_ad=0x7f0b0225;

    public static int ll_empty=0x7f0b0226;

    public static int ll_load_ad=0x7f0b0227;

    public static int ll_loading=0x7f0b0228;

    public static int ll_view_show_ad=0x7f0b0229;

    public static int lt_animation=0x7f0b0237;

    public static int media_view=0x7f0b0269;

    public static int middle=0x7f0b026e;

    public static int naim_load_ad=0x7f0b0293;

    public static int native_ad_view=0x7f0b0294;

    public static int pgbPay=0x7f0b02e6;

    public static int pgb_load_ad=0x7f0b02e7;

    public static int prg_loading=0x7f0b033a;

    public static int primary=0x7f0b033b;

    public static int rate_1=0x7f0b0343;

    public static int rate_2=0x7f0b0344;

    public static int rate_3=0x7f0b0345;

    public static int rate_4=0x7f0b0346;

    public static int rate_5=0x7f0b0347;

    public static int rcv=0x7f0b0351;

    public static int row_two=0x7f0b0379;

    public static int secondary=0x7f0b0393;

    public static int spin_kit=0x7f0b03b6;

    public static int spin_load_next_screen=0x7f0b03b7;

    public static int swipe_refresh=0x7f0b03d1;

    public static int temp_view_native=0x7f0b03e8;

    public static int toastSaved=0x7f0b0408;

    public static int tvTitleFeedback=0x7f0b041e;

    public static int tv_ad_tag=0x7f0b0421;

    public static int tv_apply=0x7f0b0424;

    public static int tv_body=0x7f0b0425;

    public static int tv_cancel=0x7f0b0426;

    public static int tv_content_premium=0x7f0b0427;

    public static int tv_copy_right=0x7f0b0428;

    public static int tv_cost_premium=0x7f0b0429;

    public static int tv_dialog_premium_pay=0x7f0b042b;

    public static int tv_done=0x7f0b042c;

    public static int tv_emoji_selected=0x7f0b042d;

    public static int tv_goodbye=0x7f0b042e;

    public static int tv_hello=0x7f0b042f;

    public static int tv_infor=0x7f0b0430;

    public static int tv_load_ad=0x7f0b0431;

    public static int tv_load_message=0x7f0b0432;

    public static int tv_log=0x7f0b0433;

    public static int tv_next=0x7f0b0434;

    public static int tv_open=0x7f0b0435;

    public static int tv_pay=0x7f0b0436;

    public static int tv_rate_submit=0x7f0b0438;

    public static int tv_short=0x7f0b043a;

    public static int tv_tip_load=0x7f0b043b;

    public static int tv_title=0x7f0b043c;

    public static int tv_value=0x7f0b043e;

    public static int tv_version=0x7f0b043f;

    public static int tv_version_name=0x7f0b0440;

    public static int txtLanguage=0x7f0b0447;

    public static int txt_code=0x7f0b0450;

    public static int txt_feedback=0x7f0b0451;

    public static int txt_loading2=0x7f0b0452;

    public static int view_rate_bar=0x7f0b0465;

    public static int view_rate_content=0x7f0b0466;

    public static int view_show_ad=0x7f0b0467;

    public static int view_thanks_content=0x7f0b046b;

    public static int viewpager_tutorial=0x7f0b0472;

    public static int wv_content=0x7f0b04a7;

    private id() {}
  }

  public static final class layout {
    public static int activity_language=0x7f0e001e;

    public static int admob_medium_template_view=0x7f0e0026;

    public static int admob_small_template_view=0x7f0e0027;

    public static int dialog_confirm_to_play=0x7f0e0046;

    public static int dialog_my_feedback=0x7f0e0047;

    public static int dialog_remove_ads=0x7f0e0049;

    public static int dialog_upgrade_app_to_premium=0x7f0e004b;

    public static int dialog_upgraded=0x7f0e004c;

    public static int diglog_load_ad=0x7f0e004d;

    public static int ic_store_app=0x7f0e005d;

    public static int item_language=0x7f0e0063;

    public static int item_more_app=0x7f0e0064;

    public static int layout_ad_banner_container=0x7f0e0065;

    public static int layout_ad_loading=0x7f0e0066;

    public static int layout_ad_native_container=0x7f0e0067;

    public static int layout_banner_ad_zone=0x7f0e0068;

    public static int layout_coupon_code=0x7f0e0069;

    public static int layout_cross_banner=0x7f0e006a;

    public static int layout_cross_native=0x7f0e006b;

    public static int layout_dialog_rate_and_feedback=0x7f0e006c;

    public static int layout_intro_activity=0x7f0e006e;

    public static int layout_intro_page=0x7f0e006f;

    public static int layout_native_ad_zone=0x7f0e0070;

    public static int layout_preload_activity=0x7f0e0071;

    public static int layout_preload_return_app=0x7f0e0072;

    public static int layout_remove_ads=0x7f0e0073;

    public static int layout_splash_loading=0x7f0e0075;

    public static int layout_test_ads=0x7f0e0076;

    public static int more_app_activity=0x7f0e0099;

    public static int my_layout_ad_exit_app=0x7f0e00ba;

    public static int my_policy_activity=0x7f0e00bb;

    public static int temp_native_ad_medium=0x7f0e00ee;

    public static int temp_native_ad_small=0x7f0e00ef;

    public static int test_activity=0x7f0e00f0;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher=0x7f110029;

    public static int ic_launcher_round=0x7f11002b;

    private mipmap() {}
  }

  public static final class raw {
    public static int anim_cross_empty=0x7f140001;

    public static int anim_feedback_complete=0x7f140002;

    public static int anim_loading_cross=0x7f140003;

    public static int anim_splash=0x7f140004;

    public static int anim_store_cross=0x7f140005;

    public static int loading_ui=0x7f14000b;

    public static int loading_ui2=0x7f14000c;

    public static int set_lang=0x7f14000e;

    private raw() {}
  }

  public static final class string {
    public static int Apply=0x7f150001;

    public static int action=0x7f15003e;

    public static int activate=0x7f15003f;

    public static int ad_attribution=0x7f150040;

    public static int ad_attribution2=0x7f150041;

    public static int all_is_free_for_you=0x7f150044;

    public static int anything_that_can_be_improved=0x7f150047;

    public static int app_is_supported_by_ads_nbut_you_can_remove_all_annoying_ads=0x7f150048;

    public static int app_name=0x7f150049;

    public static int app_name2=0x7f15004a;

    public static int are_you_sure_nto_exit_the_application=0x7f150050;

    public static int cancel=0x7f150068;

    public static int check=0x7f150070;

    public static int continue_apps=0x7f150091;

    public static int cta_1star=0x7f150097;

    public static int cta_2star=0x7f150098;

    public static int cta_3star=0x7f150099;

    public static int cta_4star=0x7f15009a;

    public static int cta_5star=0x7f15009b;

    public static int don_t_ask_me_again=0x7f1500a2;

    public static int don_t_have_the_functions_i_need_n_please_feedback_to_your_desired_details=0x7f1500a3;

    public static int done=0x7f1500a5;

    public static int enter_language_name=0x7f1500a7;

    public static int enter_your_coupon_code=0x7f1500a8;

    public static int exiting_app=0x7f1500ae;

    public static int feedback=0x7f1500b7;

    public static int fetch=0x7f1500b8;

    public static int good=0x7f1500cb;

    public static int hint_my_txt_feedback=0x7f1500d6;

    public static int hint_txt_feedback=0x7f1500d7;

    public static int how_was_your_nexperience_with_us=0x7f1500d8;

    public static int i_cannot_purchase_the_premium_version_nbecause_i_cannot_pay=0x7f1500d9;

    public static int i_want_to_pay_for_each_feature_separately=0x7f1500da;

    public static int language=0x7f1500e2;

    public static int language_setup=0x7f1500e3;

    public static int loading=0x7f1500e7;

    public static int loading_wait=0x7f1500e8;

    public static int may_ads=0x7f150116;

    public static int me_body_rate_app=0x7f15012d;

    public static int me_title_rate_app=0x7f15012e;

    public static int next=0x7f15017f;

    public static int no=0x7f150180;

    public static int no_thank=0x7f150181;

    public static int oops_check_your_internet_connection_and_try_again=0x7f150191;

    public static int open=0x7f150192;

    public static int open_this_app_on_google_play_store_are_you_sure_you_want_to_take_this_action=0x7f150193;

    public static int our_top_apps=0x7f150198;

    public static int privacy_policy=0x7f150229;

    public static int rate_now=0x7f15022d;

    public static int remove_ads=0x7f15023a;

    public static int remove_all_ads_forever=0x7f15023b;

    public static int reset=0x7f15023e;

    public static int restarting_app=0x7f15023f;

    public static int see_you_later=0x7f150250;

    public static int set=0x7f150255;

    public static int skip=0x7f15025e;

    public static int skip_ad=0x7f15025f;

    public static int sponsor_mes=0x7f150262;

    public static int start=0x7f150264;

    public static int submit=0x7f150266;

    public static int sollalor_io_coupons=0x7f150268;

    public static int thanks_for_making_nall_this_better=0x7f15026a;

    public static int the_design_is_too_small_for_me_to_see=0x7f15026c;

    public static int this_action_may_contains_ads_n_remove_ads_if_you_find_it_annoying=0x7f15026e;

    public static int txt_1_star=0x7f150279;

    public static int txt_2_star=0x7f15027a;

    public static int txt_3_star=0x7f15027b;

    public static int txt_4_star=0x7f15027c;

    public static int txt_5_star=0x7f15027d;

    public static int txt_loading=0x7f15027e;

    public static int txt_show_ad=0x7f15027f;

    public static int upgrade_now=0x7f150287;

    public static int use_the_code_to_upgrade_to_the_premium_version=0x7f150289;

    public static int wait_a_moment_n_this_action_may_contain_ads=0x7f15028e;

    public static int we_working_hard_for_a_better_user_experience_we_d_greatly_appreciate_if_you_can_rate_us=0x7f150297;

    public static int yes=0x7f15029d;

    public static int your_feedback_optional=0x7f1502a0;

    private string() {}
  }

  public static final class style {
    public static int Hihoay_Theme=0x7f16014a;

    public static int RatingBar=0x7f16018a;

    private style() {}
  }

  public static final class styleable {
    public static int[] TemplateView={
      0x7f04029a
    };

    public static int TemplateView_gnt_template_type=0;

    private styleable() {}
  }
}
