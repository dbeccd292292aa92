package com.brareto.scanking.edit;

public final class R {

    private R() {
    }

    public static final class style {
        public static final int edit_bottomSheet = 2131821309;

        private style() {
        }
    }

    public static final class string {
        public static final int edit_allow_save_permission = 2131755218;
        public static final int edit_delete = 2131755219;
        public static final int edit_export_pdf = 2131755220;
        public static final int edit_save = 2131755221;
        public static final int edit_save_permission = 2131755222;
        public static final int edit_share = 2131755223;

        private string() {
        }
    }

    public static final class layout {
        public static final int edit_activity_ai_result = 2131492961;
        public static final int edit_activity_export = 2131492962;
        public static final int edit_activity_main = 2131492963;
        public static final int edit_activity_office_save = 2131492964;
        public static final int edit_dialog_export_more = 2131492965;
        public static final int edit_dialog_filter = 2131492966;
        public static final int edit_dialog_filter_item = 2131492967;
        public static final int edit_dialog_input = 2131492968;
        public static final int edit_dlg_wait = 2131492969;
        public static final int edit_export_item_image = 2131492970;
        public static final int edit_export_menu_bottom = 2131492971;
        public static final int edit_export_menu_top = 2131492972;
        public static final int edit_export_more_dialog_item = 2131492973;
        public static final int edit_frg_edit_multi = 2131492974;
        public static final int edit_frg_edit_multi_child = 2131492975;
        public static final int edit_frg_preview_multi = 2131492976;
        public static final int edit_layout_ai_count = 2131492977;
        public static final int edit_main_menu_bottom = 2131492978;
        public static final int edit_main_menu_item = 2131492979;
        public static final int edit_main_menu_top = 2131492980;
        public static final int edit_main_preview_item = 2131492981;
        public static final int edit_office_menu_top = 2131492982;
        public static final int edit_result_measure_height = 2131492983;

        private layout() {
        }
    }

    public static final class id {
        public static final int aiCountResultImg = 2131296345;
        public static final int aiResultImg = 2131296346;
        public static final int boundView = 2131296390;
        public static final int btnBack = 2131296391;
        public static final int btnCancel = 2131296392;
        public static final int btnCancelSelect = 2131296393;
        public static final int btnClose = 2131296394;
        public static final int btnDelete = 2131296395;
        public static final int btnExportPDF = 2131296396;
        public static final int btnMore = 2131296398;
        public static final int btnNext = 2131296399;
        public static final int btnPost = 2131296401;
        public static final int btnPrevious = 2131296402;
        public static final int btnSave = 2131296403;
        public static final int btnShare = 2131296404;
        public static final int btnSure = 2131296405;
        public static final int cardIcon = 2131296415;
        public static final int contentText = 2131296462;
        public static final int etInput = 2131296525;
        public static final int flBottom = 2131296547;
        public static final int fragmentContainer = 2131296560;
        public static final int icon = 2131296589;
        public static final int imPic = 2131296594;
        public static final int image = 2131296595;
        public static final int imagesLayout = 2131296597;
        public static final int ivIcon = 2131296621;
        public static final int ivUserPic = 2131296625;
        public static final int iv_pic = 2131296643;
        public static final int iv_wait_bg = 2131296649;
        public static final int label = 2131296652;
        public static final int layoutMenus = 2131296655;
        public static final int llDelete = 2131296674;
        public static final int llMenus = 2131296675;
        public static final int ll_trans_view = 2131296690;
        public static final int measureHeightResult = 2131296735;
        public static final int menuList = 2131296738;
        public static final int menuRoot = 2131296739;
        public static final int bottomMenu = 2131296384;
        public static final int page = 2131296806;
        public static final int preview = 2131296822;
        public static final int rvFilter = 2131296867;
        public static final int rvImages = 2131296869;
        public static final int statusBarView = 2131296951;
        public static final int titleBar = 2131297000;
        public static final int tvAppName = 2131297020;
        public static final int tvCount = 2131297022;
        public static final int tvExport = 2131297023;
        public static final int tvLabel = 2131297027;
        public static final int tvPageInfo = 2131297030;
        public static final int tvTime = 2131297036;
        public static final int tvTitle = 2131297037;
        public static final int tvUnit = 2131297038;
        public static final int tv_1 = 2131297040;
        public static final int tv_date = 2131297051;
        public static final int tv_result = 2131297093;
        public static final int tv_tips = 2131297101;
        public static final int viewPager = 2131297136;
        public static final int webContent = 2131297149;

        private id() {
        }
    }

    public static final class drawable {
        public static final int edit_icon_arrow_left = 2131230870;
        public static final int edit_icon_delete_dialog = 2131230871;
        public static final int edit_icon_export_pdf = 2131230872;
        public static final int edit_icon_filter = 2131230873;
        public static final int edit_icon_more = 2131230874;
        public static final int edit_icon_remark = 2131230875;
        public static final int edit_icon_rename = 2131230876;
        public static final int edit_icon_save_album = 2131230877;
        public static final int edit_icon_selected = 2131230878;
        public static final int edit_icon_share_pic = 2131230879;
        public static final int edit_icon_unselect = 2131230880;
        public static final int edit_menu_icon_all_bound = 2131230881;
        public static final int edit_menu_icon_auto_bound = 2131230882;
        public static final int edit_menu_icon_cut = 2131230883;
        public static final int edit_menu_icon_delete = 2131230884;
        public static final int edit_menu_icon_filter = 2131230885;
        public static final int edit_menu_icon_rotate_left = 2131230886;
        public static final int edit_menu_icon_rotate_right = 2131230887;
        public static final int edit_menu_icon_water_print = 2131230888;
        public static final int edit_wait_bg = 2131230889;

        private drawable() {
        }
    }

    public static final class xml {
        public static final int edit_file_paths = 2131951616;

        private xml() {
        }
    }
}
