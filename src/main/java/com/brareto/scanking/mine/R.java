package com.brareto.scanking.mine;

public final class R {
  private R() { }

  public static final class drawable {
    private drawable() { }

    public static final int mine_arrow_right_black_24 = 0x7f0800dd;
    public static final int mine_icon_copy = 0x7f0800de;
    public static final int mine_icon_to_feedback = 0x7f0800df;
    public static final int mine_icon_to_message = 0x7f0800e0;
    public static final int mine_icon_vip_round = 0x7f0800e1;
  }

  public static final class id {
    private id() { }

    public static final int btnJoinVip = 0x7f09008d;
    public static final int cl_delete_account = 0x7f0900bb;
    public static final int cl_feedback = 0x7f0900bc;
    public static final int cl_loginout = 0x7f0900bd;
    public static final int cl_pp = 0x7f0900be;
    public static final int cl_user = 0x7f0900bf;
    public static final int cl_userId = 0x7f0900c0;
    public static final int cl_vip = 0x7f0900c1;
    public static final int iv_copy = 0x7f090176;
    public static final int iv_feedback = 0x7f09017a;
    public static final int iv_icon_vip = 0x7f09017c;
    public static final int iv_message_logo = 0x7f09017f;
    public static final int layout_feedback = 0x7f090193;
    public static final int layout_station = 0x7f090196;
    public static final int rvContent = 0x7f090262;
    public static final int titleBar = 0x7f0902e8;
    public static final int tvContent = 0x7f0902fd;
    public static final int tvLoginOut = 0x7f090304;
    public static final int tvTitle = 0x7f09030d;
    public static final int tvVipContent = 0x7f09030f;
    public static final int tv_feedback = 0x7f090331;
    public static final int tv_id = 0x7f090335;
    public static final int tv_message = 0x7f090339;
    public static final int tv_user_id = 0x7f090351;
    public static final int tv_version = 0x7f090354;
    public static final int vStatusBar = 0x7f090366;
  }

  public static final class layout {
    private layout() { }

    public static final int mine_activity_station = 0x7f0c00ae;
    public static final int mine_fragment_mine = 0x7f0c00af;
    public static final int mine_item_station = 0x7f0c00b0;
  }

  public static final class string {
    private string() { }

    public static final int mine_JoinVipBtn = 0x7f100104;
    public static final int mine_JoinVipHintText = 0x7f100105;
    public static final int mine_RenewalVipBtn = 0x7f100106;
    public static final int mine_app_ad = 0x7f100107;
    public static final int mine_chat_feedback = 0x7f100108;
    public static final int mine_copy = 0x7f100109;
    public static final int mine_delete_account = 0x7f10010a;
    public static final int mine_feedback = 0x7f10010b;
    public static final int mine_id_copy = 0x7f10010c;
    public static final int mine_login_in = 0x7f10010d;
    public static final int mine_login_out = 0x7f10010e;
    public static final int mine_pp = 0x7f10010f;
    public static final int mine_scanking_vip = 0x7f100110;
    public static final int mine_station_information = 0x7f100111;
    public static final int mine_time_limit = 0x7f100112;
    public static final int mine_user = 0x7f100113;
    public static final int mine_userId = 0x7f100114;
    public static final int mine_version = 0x7f100115;
  }
}
