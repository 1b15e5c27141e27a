package com.zaltabex.module_function_pqh;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int generate_bg = 2131230928;
        public static int generate_bg_new = 2131230929;
        public static int huise_bg = 2131230940;
        public static int jianbian_bg = 2131231007;

        public static int white_bg = 2131231515;

        private drawable() {
        }
    }

    public static final class id {

        public static int iv_back = 2131296829;
        public static int tv_title = 2131298196;
        public static int webView = 2131298289;

        private id() {
        }
    }

    public static final class layout {

        public static int activity_axis_chart = 2131492892;
        public static int activity_mark = 2131492914;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int app_logo = 2131689536;
        public static int banner_home1 = 2131689541;
        public static int bg_sy = 2131689543;
        public static int btn_bg_sctx = 2131689544;
        public static int btn_cytshs = 2131689546;
        public static int btn_dshs = 2131689547;
        public static int btn_fsjhs = 2131689548;
        public static int btn_fyqhs = 2131689549;
        public static int btn_fyxhs = 2131689550;
        public static int btn_fzqhs = 2131689551;
        public static int btn_fzxhs = 2131689552;
        public static int btn_mhs = 2131689570;
        public static int btn_sjhs = 2131689571;
        public static int btn_xxhs = 2131689572;
        public static int btn_yqhs = 2131689573;
        public static int btn_yxhs = 2131689574;
        public static int btn_zqhs = 2131689575;
        public static int btn_zshs = 2131689576;
        public static int btn_zxhs = 2131689577;
        public static int fgx = 2131689578;
        public static int ic_launcher = 2131689630;
        public static int ic_launcher_round = 2131689631;
        public static int icon_fh = 2131689674;
        public static int icon_fh_b = 2131689675;
        public static int icon_lz = 2131689689;
        public static int icon_return = 2131689696;
        public static int img_fyxhs = 2131689759;
        public static int img_fyxhss = 2131689760;
        public static int img_fzqhs = 2131689761;
        public static int img_fzxhs = 2131689762;
        public static int img_sysm_1 = 2131689779;
        public static int img_sysm_2 = 2131689780;
        public static int img_sysm_3 = 2131689781;
        public static int img_sysm_4 = 2131689782;
        public static int img_sysm_5 = 2131689783;
        public static int img_yqhs = 2131689784;
        public static int img_yxhs = 2131689785;
        public static int img_zqhs = 2131689786;
        public static int img_zxhs = 2131689787;


        private mipmap() {
        }
    }

    public static final class string {

        public static int hello_blank_fragment = 2131886222;


        private string() {
        }
    }
}
