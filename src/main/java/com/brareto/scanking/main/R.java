package com.brareto.scanking.main;

public final class R {

    public static final class color {
        public static final int main_tab_normal_color = 2131099805;
        public static final int main_tab_selected_color = 2131099806;

        private color() {
        }
    }

    public static final class drawable {
        public static final int main_icon_tab_camera = 2131230909;
        public static final int main_icon_tab_home_1 = 2131230910;
        public static final int main_icon_tab_home_2 = 2131230911;
        public static final int main_icon_tab_mine_1 = 2131230912;
        public static final int main_icon_tab_mine_2 = 2131230913;
        public static final int main_splash_1 = 2131230914;
        public static final int main_splash_2 = 2131230915;
        public static final int main_splash_3 = 2131230916;

        private drawable() {
        }
    }

    public static final class id {
        public static final int clTabRoot = 2131296440;
        public static final int fcvContent = 2131296533;
        public static final int fl_btn = 2131296556;
        public static final int iv_back = 2131296627;
        public static final int ll_bar = 2131296678;
        public static final int splash_container = 2131296929;
        public static final int tvTabHome = 2131297034;
        public static final int tvTabMine = 2131297035;
        public static final int tv_next = 2131297084;
        public static final int vTabCamera = 2131297128;
        public static final int webView = 2131297150;
        public static final int xbanner_guide = 2131297161;

        private id() {
        }
    }

    public static final class layout {
        public static final int main_activity_guide = 2131492996;
        public static final int main_activity_main = 2131492997;
        public static final int main_activity_splash = 2131492998;
        public static final int main_activity_web = 2131492999;
        public static final int main_guide_item_layout = 2131493000;

        private layout() {
        }
    }

    public static final class string {
        public static final int main_allow_save_permission = 2131755245;
        public static final int main_save_permission = 2131755246;

        private string() {
        }
    }

    public static final class style {
        public static final int main_homeTabText = 2131821310;

        private style() {
        }
    }

    private R() {
    }
}
