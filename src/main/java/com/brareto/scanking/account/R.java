package com.brareto.scanking.account;

/** @noinspection ALL */
public final class R {
  private R() {
  }

  public static final class anim {
    public static final int account_alpha_in = 2130771980;

    public static final int account_alpha_out = 2130771981;

    private anim() {
    }
  }

  public static final class dimen {
    public static final int account_dimen_0dp = 2131165265;

    public static final int account_dimen_2dp = 2131165266;

    public static final int account_dimen_3dp = 2131165267;

    public static final int account_dimen_7dp = 2131165268;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int account_bg_dialog_payment = 2131230805;

    public static final int account_bg_pop = 2131230806;

    public static final int account_bg_tv_cancel = 2131230807;

    public static final int account_cb_select = 2131230808;

    public static final int account_cb_unselect = 2131230809;

    public static final int account_dialog_vip_discount_bg = 2131230810;

    public static final int account_dialog_vip_discount_btn_bg = 2131230811;

    public static final int account_dialog_vip_discount_close = 2131230812;

    public static final int account_dialog_vip_discount_text_1 = 2131230813;

    public static final int account_dialog_vip_exit_bg = 2131230814;

    public static final int account_dialog_vip_exit_price_line = 2131230815;

    public static final int account_dialog_vip_exit_price_reduce = 2131230816;

    public static final int account_icon_alipay = 2131230817;

    public static final int account_icon_close = 2131230818;

    public static final int account_icon_close_black = 2131230819;

    public static final int account_icon_copy = 2131230820;

    public static final int account_icon_left_ok = 2131230821;

    public static final int account_icon_login_qq = 2131230822;

    public static final int account_icon_login_wechat = 2131230823;

    public static final int account_icon_retain = 2131230824;

    public static final int account_icon_wechatpay = 2131230825;

    public static final int account_login_ic_suggestion_selected = 2131230826;

    public static final int account_login_ic_suggestion_unselect = 2131230827;

    public static final int account_login_selector_suggestion_state = 2131230828;

    public static final int account_retain_vip = 2131230829;

    public static final int account_vip_bg = 2131230830;

    public static final int account_vip_discount_bg = 2131230831;

    private drawable() {
    }
  }

  public static final class id {
    public static final int account_desc = 2131296318;

    public static final int account_price_line = 2131296319;

    public static final int account_title = 2131296320;

    public static final int bg = 2131296381;

    public static final int btnClose = 2131296394;

    public static final int btnPay = 2131296400;

    public static final int cb_already_reading = 2131296417;

    public static final int cb_sub = 2131296418;

    public static final int cl_bg = 2131296442;

    public static final int cv = 2131296473;

    public static final int et_email = 2131296526;

    public static final int et_password = 2131296528;

    public static final int img_center = 2131296598;

    public static final int ivClose = 2131296618;

    public static final int iv_close = 2131296629;

    public static final int iv_pay_type_ali = 2131296641;

    public static final int iv_pay_type_wx = 2131296642;

    public static final int iv_user_img = 2131296647;

    public static final int iv_vip_rights_table = 2131296648;

    public static final int llAlipay = 2131296673;

    public static final int llWechat = 2131296676;

    public static final int ll_attention = 2131296677;

    public static final int ll_content = 2131296679;

    public static final int ll_countdown = 2131296680;

    public static final int ll_login = 2131296681;

    public static final int ll_no_sub = 2131296682;

    public static final int ll_pay = 2131296683;

    public static final int ll_pay_type = 2131296684;

    public static final int ll_pay_type_ali = 2131296685;

    public static final int ll_pay_type_wx = 2131296686;

    public static final int ll_price = 2131296687;

    public static final int ll_price_desc = 2131296688;

    public static final int ll_sub = 2131296689;

    public static final int rl_item = 2131296859;

    public static final int rl_login_qq = 2131296860;

    public static final int rl_login_wechat = 2131296861;

    public static final int rv_vip = 2131296875;

    public static final int titleBar = 2131297000;

    public static final int tv_alipay = 2131297042;

    public static final int tv_attention = 2131297043;

    public static final int tv_button = 2131297045;

    public static final int tv_cancel = 2131297046;

    public static final int tv_desc = 2131297056;

    public static final int tv_destroy = 2131297061;

    public static final int tv_discount_desc = 2131297067;

    public static final int tv_discount_price = 2131297068;

    public static final int tv_discount_price_unit = 2131297069;

    public static final int tv_discount_title = 2131297070;

    public static final int tv_email = 2131297071;

    public static final int tv_hot = 2131297076;

    public static final int tv_login = 2131297079;

    public static final int tv_name = 2131297082;

    public static final int tv_name_desc = 2131297083;

    public static final int tv_original_price = 2131297087;

    public static final int tv_pay = 2131297088;

    public static final int tv_pp = 2131297089;

    public static final int tv_price_discount = 2131297090;

    public static final int tv_sub_manager = 2131297096;

    public static final int tv_sub_tip = 2131297097;

    public static final int tv_title = 2131297102;

    public static final int tv_user = 2131297103;

    public static final int tv_user_desc = 2131297104;

    public static final int tv_user_name = 2131297106;

    public static final int tv_user_work = 2131297107;

    public static final int tv_wxpay = 2131297109;

    public static final int txt1 = 2131297110;

    public static final int vStatusBarSpace = 2131297127;

    public static final int xBannerUserDesc = 2131297157;

    public static final int xBannerVip = 2131297158;

    private id() {
    }
  }

  public static final class layout {
    public static final int account_activity_del_account = 2131492892;

    public static final int account_activity_email_login = 2131492893;

    public static final int account_activity_login = 2131492894;

    public static final int account_activity_shortcut_route = 2131492895;

    public static final int account_activity_sub_manager = 2131492896;

    public static final int account_activity_vip = 2131492897;

    public static final int account_dialog_detain = 2131492898;

    public static final int account_dialog_vip_discount = 2131492899;

    public static final int account_dialog_vip_exit = 2131492900;

    public static final int account_item_vip2 = 2131492901;

    public static final int account_pop_agree = 2131492902;

    public static final int account_vip_user_desc = 2131492903;

    private layout() {
    }
  }

  public static final class string {
    public static final int account_Inviter_id = 2131755036;

    public static final int account_agree = 2131755037;

    public static final int account_agree_first = 2131755038;

    public static final int account_ai_vip_flash_title = 2131755039;

    public static final int account_alipay_pay = 2131755040;

    public static final int account_and = 2131755041;

    public static final int account_app_ad = 2131755042;

    public static final int account_can_cancel = 2131755043;

    public static final int account_cancel = 2131755044;

    public static final int account_cancel_sub = 2131755045;

    public static final int account_confirm = 2131755046;

    public static final int account_contact_customer_service = 2131755047;

    public static final int account_continue = 2131755048;

    public static final int account_copy = 2131755049;

    public static final int account_create_login = 2131755050;

    public static final int account_create_now = 2131755051;

    public static final int account_data_error = 2131755052;

    public static final int account_delete_account = 2131755053;

    public static final int account_delete_confirm = 2131755054;

    public static final int account_delete_desc1 = 2131755055;

    public static final int account_delete_desc2 = 2131755056;

    public static final int account_delete_desc3 = 2131755057;

    public static final int account_delete_desc4 = 2131755058;

    public static final int account_discount_code = 2131755059;

    public static final int account_discount_down = 2131755060;

    public static final int account_discount_price = 2131755061;

    public static final int account_dollor = 2131755062;

    public static final int account_draw_work = 2131755063;

    public static final int account_email = 2131755064;

    public static final int account_email_error = 2131755065;

    public static final int account_email_login = 2131755066;

    public static final int account_email_not_null = 2131755067;

    public static final int account_emaill_address = 2131755068;

    public static final int account_explain = 2131755069;

    public static final int account_feedback = 2131755070;

    public static final int account_flash_content_front = 2131755071;

    public static final int account_flash_pay_attention = 2131755072;

    public static final int account_flash_per = 2131755073;

    public static final int account_generate = 2131755074;

    public static final int account_get_pay_message_failed = 2131755075;

    public static final int account_get_qq_message_failed = 2131755076;

    public static final int account_give_up = 2131755077;

    public static final int account_has_read = 2131755078;

    public static final int account_has_read_all = 2131755079;

    public static final int account_id_copy = 2131755080;

    public static final int account_input_discount_code = 2131755081;

    public static final int account_load_failed = 2131755082;

    public static final int account_login = 2131755083;

    public static final int account_login_out = 2131755084;

    public static final int account_magic_pay_attention = 2131755085;

    public static final int account_magic_pay_introduce = 2131755086;

    public static final int account_magic_title = 2131755087;

    public static final int account_magic_wait = 2131755088;

    public static final int account_magic_wait_minute = 2131755089;

    public static final int account_more_vip = 2131755090;

    public static final int account_need_read_write = 2131755091;

    public static final int account_no_sub = 2131755092;

    public static final int account_one_word = 2131755093;

    public static final int account_open = 2131755094;

    public static final int account_open_agree = 2131755095;

    public static final int account_package_price = 2131755096;

    public static final int account_package_type = 2131755097;

    public static final int account_password = 2131755098;

    public static final int account_password_6 = 2131755099;

    public static final int account_password_not_null = 2131755100;

    public static final int account_pay_cancel = 2131755101;

    public static final int account_pay_failed = 2131755102;

    public static final int account_pay_success = 2131755103;

    public static final int account_pay_time = 2131755104;

    public static final int account_pay_type = 2131755105;

    public static final int account_period_of_validity = 2131755106;

    public static final int account_permission_prompt = 2131755107;

    public static final int account_please_pay = 2131755108;

    public static final int account_please_read = 2131755109;

    public static final int account_pp = 2131755110;

    public static final int account_pre_vip_desc1 = 2131755111;

    public static final int account_pre_vip_desc2 = 2131755112;

    public static final int account_pre_vip_desc3 = 2131755113;

    public static final int account_qq_login = 2131755114;

    public static final int account_qq_uninstall = 2131755115;

    public static final int account_refuse = 2131755116;

    public static final int account_renewal = 2131755117;

    public static final int account_renewal_desc1 = 2131755118;

    public static final int account_renewal_desc2 = 2131755119;

    public static final int account_renewal_desc3 = 2131755120;

    public static final int account_scanking = 2131755121;

    public static final int account_scanking_vip = 2131755122;

    public static final int account_select_email = 2131755123;

    public static final int account_setting = 2131755124;

    public static final int account_slogan = 2131755125;

    public static final int account_sub_cancel_failed = 2131755126;

    public static final int account_sub_cancel_success = 2131755127;

    public static final int account_sub_manager = 2131755128;

    public static final int account_tips_desc = 2131755129;

    public static final int account_to_sub = 2131755130;

    public static final int account_to_vip_send = 2131755131;

    public static final int account_user = 2131755132;

    public static final int account_userId = 2131755133;

    public static final int account_user_id = 2131755134;

    public static final int account_version = 2131755135;

    public static final int account_vip_desc = 2131755136;

    public static final int account_vip_desc1 = 2131755137;

    public static final int account_vip_desc2 = 2131755138;

    public static final int account_vip_desc3 = 2131755139;

    public static final int account_vip_desc4 = 2131755140;

    public static final int account_vip_hot = 2131755141;

    public static final int account_vip_name = 2131755142;

    public static final int account_wechat_login = 2131755143;

    public static final int account_wechat_pay = 2131755144;

    public static final int account_wechat_uninstall = 2131755145;

    private string() {
    }
  }

  public static final class style {
    public static final int account_PopAnimation = 2131821306;

    public static final int account_et = 2131821307;

    public static final int account_switch = 2131821308;

    private style() {
    }
  }
}
