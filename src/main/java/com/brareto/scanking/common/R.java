package com.brareto.scanking.common;

public final class R {
    private R() {}

    public static final class anim {
        public static final int common_anim_translate_alpha_bottom_in = 0x7f01001a;
        public static final int common_anim_translate_alpha_bottom_out = 0x7f01001b;
        public static final int common_anim_translate_bottom_in = 0x7f01001c;
        public static final int common_anim_translate_bottom_out = 0x7f01001d;
        public static final int common_anim_translate_right_in = 0x7f01001e;
        public static final int common_anim_translate_right_out = 0x7f01001f;
        public static final int common_anim_translate_top_in = 0x7f010020;
        public static final int common_anim_translate_top_out = 0x7f010021;
        public static final int common_dialog_anim_scale_in = 0x7f010022;
        public static final int common_dialog_anim_scale_out = 0x7f010023;

        private anim() {}
    }

    public static final class attr {
        public static final int progress_bg_color = 0x7f04048a;
        public static final int progress_round_padding = 0x7f04048b;
        public static final int progress_select_color = 0x7f04048c;
        public static final int progress_width = 0x7f04048d;

        private attr() {}
    }

    public static final class color {
        public static final int black = 0x7f06003a;
        public static final int colorAccent = 0x7f06004d;
        public static final int common_defaultBgColor = 0x7f06004e;
        public static final int common_defaultTextColor = 0x7f06004f;
        public static final int common_hintTextColor = 0x7f060050;
        public static final int common_navigationBarColor = 0x7f060051;
        public static final int common_subTextColor = 0x7f060052;
        public static final int common_titleBarColor = 0x7f060053;
        public static final int common_weakTextColor = 0x7f060054;
        public static final int transparent = 0x7f06011b;
        public static final int white = 0x7f06011c;

        private color() {}
    }

    public static final class drawable {
        public static final int common_icon_close = 0x7f08008a;
        public static final int common_icon_close_big = 0x7f08008b;
        public static final int common_icon_close_big_black = 0x7f08008c;
        public static final int common_title_bar_back_icon = 0x7f08008d;
        public static final int common_title_bar_back_icon_white = 0x7f08008e;
        public static final int loading_gif = 0x7f0800bc;

        private drawable() {}
    }

    public static final class id {
        public static final int cpv_progress = 0x7f0900d4;
        public static final int header_button_left = 0x7f090141;
        public static final int header_button_right = 0x7f090142;
        public static final int header_button_right_img = 0x7f090143;
        public static final int header_text = 0x7f090144;
        public static final int ivStatusViewLoadErrorImg = 0x7f090170;
        public static final int iv_cancel = 0x7f090174;
        public static final int iv_gif = 0x7f09017b;
        public static final int line = 0x7f09019b;
        public static final int title_rl = 0x7f0902eb;
        public static final int tvStatusViewLoadErrorHint = 0x7f090308;
        public static final int tvStatusViewRetryRefresh = 0x7f090309;
        public static final int tvTitle = 0x7f09030d;
        public static final int tv_agree = 0x7f090311;
        public static final int tv_content = 0x7f09031a;
        public static final int tv_desc = 0x7f090320;
        public static final int tv_desc_1 = 0x7f090321;
        public static final int tv_disagree = 0x7f09032a;
        public static final int tv_end = 0x7f090330;
        public static final int tv_ok = 0x7f09033d;
        public static final int tv_title = 0x7f09034e;
        public static final int vertical_line = 0x7f09036c;

        private id() {}
    }

    public static final class layout {
        public static final int common_default_empty_view = 0x7f0c004a;
        public static final int common_default_load_error_view = 0x7f0c004b;
        public static final int common_dialog_double = 0x7f0c004c;
        public static final int common_dialog_pro = 0x7f0c004d;
        public static final int common_dlg_material_download = 0x7f0c004e;
        public static final int common_layout_progress = 0x7f0c004f;
        public static final int common_layout_titlebar = 0x7f0c0050;

        private layout() {}
    }

    public static final class mipmap {
        public static final int common_loading_00000 = 0x7f0e0000;
        public static final int common_loading_00002 = 0x7f0e0001;
        public static final int common_loading_00004 = 0x7f0e0002;
        public static final int common_loading_00006 = 0x7f0e0003;
        public static final int common_loading_00008 = 0x7f0e0004;
        public static final int common_loading_00010 = 0x7f0e0005;
        public static final int common_loading_00012 = 0x7f0e0006;
        public static final int common_loading_00014 = 0x7f0e0007;
        public static final int common_loading_00016 = 0x7f0e0008;
        public static final int common_loading_00018 = 0x7f0e0009;
        public static final int common_loading_00020 = 0x7f0e000a;
        public static final int common_loading_00022 = 0x7f0e000b;
        public static final int common_loading_00024 = 0x7f0e000c;
        public static final int common_loading_00026 = 0x7f0e000d;
        public static final int common_loading_00028 = 0x7f0e000e;
        public static final int common_loading_00030 = 0x7f0e000f;
        public static final int common_loading_00032 = 0x7f0e0010;
        public static final int common_loading_00034 = 0x7f0e0011;
        public static final int common_loading_00036 = 0x7f0e0012;
        public static final int common_loading_00038 = 0x7f0e0013;
        public static final int common_loading_00040 = 0x7f0e0014;
        public static final int common_loading_00042 = 0x7f0e0015;
        public static final int common_loading_00044 = 0x7f0e0016;
        public static final int common_loading_00046 = 0x7f0e0017;
        public static final int common_loading_00048 = 0x7f0e0018;
        public static final int common_loading_00050 = 0x7f0e0019;
        public static final int common_loading_00052 = 0x7f0e001a;
        public static final int common_loading_00054 = 0x7f0e001b;
        public static final int common_loading_00056 = 0x7f0e001c;
        public static final int common_loading_00058 = 0x7f0e001d;
        public static final int common_logo = 0x7f0e001e;

        private mipmap() {}
    }

    public static final class string {
        public static final int AppName = 0x7f100000;
        public static final int common_agree = 0x7f1000b5;
        public static final int common_and = 0x7f1000b6;
        public static final int common_approved = 0x7f1000b7;
        public static final int common_cancel = 0x7f1000b8;
        public static final int common_click_agree = 0x7f1000b9;
        public static final int common_confirm = 0x7f1000ba;
        public static final int common_disagree = 0x7f1000bb;
        public static final int common_error_download = 0x7f1000bc;
        public static final int common_iKnow = 0x7f1000bd;
        public static final int common_know = 0x7f1000be;
        public static final int common_load_failed = 0x7f1000bf;
        public static final int common_loading = 0x7f1000c0;
        public static final int common_net_data_error = 0x7f1000c1;
        public static final int common_net_disconnect = 0x7f1000c2;
        public static final int common_net_server_error = 0x7f1000c3;
        public static final int common_net_time_out = 0x7f1000c4;
        public static final int common_permission_retry = 0x7f1000c5;
        public static final int common_permission_title = 0x7f1000c6;
        public static final int common_pp = 0x7f1000c7;
        public static final int common_progress_download_file = 0x7f1000c8;
        public static final int common_retry = 0x7f1000c9;
        public static final int common_save = 0x7f1000ca;
        public static final int common_share = 0x7f1000cb;
        public static final int common_tips = 0x7f1000cc;
        public static final int common_uninstall_douyin = 0x7f1000cd;
        public static final int common_uninstall_qq = 0x7f1000ce;
        public static final int common_uninstall_wechat = 0x7f1000cf;
        public static final int common_user = 0x7f1000d0;
        public static final int common_welcome = 0x7f1000d1;

        private string() {}
    }

    public static final class style {
        public static final int MSActivityStyle = 0x7f1100ee;
        public static final int MSActivityStyle_Anim = 0x7f1100ef;
        public static final int MSActivityStyle_BlackWindow = 0x7f1100f0;
        public static final int MSActivityStyle_Fullscreen = 0x7f1100f1;
        public static final int MSActivityStyle_Fullscreen_Translucent = 0x7f1100f2;
        public static final int MSActivityStyle_Translucent = 0x7f1100f3;
        public static final int MSDialogStyle = 0x7f1100f4;
        public static final int MSDialogStyle_NoShadow = 0x7f1100f5;
        public static final int MSDialogStyle_NoShadow_Anim_BottomIn = 0x7f1100f6;
        public static final int MSDialogStyle_NoShadow_Anim_RightIn = 0x7f1100f7;
        public static final int MSDialogStyle_NoShadow_Anim_TopIn = 0x7f1100f8;
        public static final int MSDialogStyle_bottomSheet = 0x7f1100f9;

        private style() {}
    }

    public static final class styleable {
        public static final int[] BaseCircleProgress = { 0x7f04048a, 0x7f04048b, 0x7f04048c, 0x7f04048d };
        public static final int BaseCircleProgress_progress_bg_color = 0;
        public static final int BaseCircleProgress_progress_round_padding = 1;
        public static final int BaseCircleProgress_progress_select_color = 2;
        public static final int BaseCircleProgress_progress_width = 3;

        private styleable() {}
    }

    public static final class xml {
        public static final int file_paths = 0x7f130001;
        public static final int file_paths_public = 0x7f130002;
        public static final int network_security_config = 0x7f130003;

        private xml() {}
    }
}
