package com.example.module_hzd_host;

public final class R {

    private R() {
    }

    public static final class array {
        public static int my_array_changdu = 2130903052;
        public static int my_array_dianliu = 2130903053;
        public static int my_array_dianya = 2130903054;
        public static int my_array_jiaodu = 2130903055;
        public static int my_array_mianji = 2130903056;
        public static int my_array_midu = 2130903057;
        public static int my_array_tiji = 2130903058;
        public static int my_array_wendu = 2130903059;
        public static int my_array_zhongliang = 2130903060;

        private array() {
        }
    }

    public static final class attr {
        public static int spread_center_color = 2130970169;
        public static int spread_delay_milliseconds = 2130970170;
        public static int spread_distance = 2130970171;
        public static int spread_max_radius = 2130970172;
        public static int spread_radius = 2130970173;
        public static int spread_spread_color = 2130970174;

        private attr() {
        }
    }

    public static final class color {
        public static int colorAccent = 2131099712;
        public static int colorFFCE35 = 2131099716;
        public static int colorPrimary = 2131099719;
        public static int colorPrimaryDark = 2131099720;
        public static int darkRed = 2131099733;
        public static int deepGray = 2131099734;
        public static int lightGray = 2131099863;
        public static int red = 2131100611;
        public static int white = 2131100672;

        private color() {
        }
    }

    public static final class drawable {
        public static int a_bjkuai_2 = 2131230761;
        public static int a_chiz_kd_x1 = 2131230762;
        public static int a_chiz_kd_x2 = 2131230763;
        public static int a_chizi_03 = 2131230764;
        public static int button2_bg = 2131230892;
        public static int button2_bg_press = 2131230893;
        public static int button2_selector = 2131230894;
        public static int button4_bg = 2131230895;
        public static int button4_bg_press = 2131230896;
        public static int button4_selector = 2131230897;
        public static int button_bg = 2131230898;
        public static int button_bg_press = 2131230899;
        public static int button_selector = 2131230902;
        public static int ic_aa_ic_back = 2131230941;
        public static int ic_aa_ic_back_w = 2131230942;
        public static int screen_bg = 2131231428;
        public static int sel_swich_bg = 2131231429;
        public static int shape_bg1c60f3_tlr_6r = 2131231432;
        public static int shape_bg28ffffff_6r = 2131231433;
        public static int shape_bg4d85ff_4r = 2131231434;
        public static int shape_bg4d85ff_tlr_6r = 2131231435;
        public static int shape_bg89d512_tlr_6r = 2131231436;
        public static int shape_bg_bt_save = 2131231437;
        public static int shape_bgd51212_tlr_6r = 2131231441;
        public static int shape_bgfd9a1f_tlr_6r = 2131231442;
        public static int shape_bgfff_tlr_20r = 2131231443;
        public static int shape_bgffffff_8r = 2131231444;
        public static int shape_input_dialog_bg = 2131231461;
        public static int shape_option_dialog_bg = 2131231464;
        public static int shape_work_puzzle_title_bg = 2131231471;

        private drawable() {
        }
    }

    public static final class id {
        public static int PI_btn = 2131296271;
        public static int adFrameLayout = 2131296339;
        public static int add_btn = 2131296344;
        public static int anti_btn = 2131296356;
        public static int bannerContainer = 2131296389;
        public static int breathe_tv = 2131296425;
        public static int c_btn = 2131296469;
        public static int camera_preview = 2131296481;
        public static int ccv = 2131296489;
        public static int clBottom = 2131296502;
        public static int clContent = 2131296504;
        public static int clTop = 2131296506;
        public static int clXianChang = 2131296507;
        public static int container = 2131296527;
        public static int cos_btn = 2131296537;
        public static int customs_tb_title = 2131296546;
        public static int del_btn = 2131296560;
        public static int divide_btn = 2131296586;
        public static int e_btn = 2131296603;
        public static int eight_btn = 2131296613;
        public static int equal_btn = 2131296627;
        public static int etAuthor = 2131296629;
        public static int etContent = 2131296630;
        public static int etDate = 2131296631;
        public static int etInput = 2131296632;
        public static int etRemark = 2131296633;
        public static int etTitle = 2131296634;
        public static int factorial_btn = 2131296639;
        public static int five_btn = 2131296667;
        public static int flSelIndic = 2131296669;
        public static int flWaterContainer = 2131296670;
        public static int flayout = 2131296671;
        public static int flowTag = 2131296674;
        public static int flowTag2 = 2131296676;
        public static int four_btn = 2131296681;
        public static int gpuimage = 2131296695;
        public static int ivBack = 2131296768;
        public static int ivClose = 2131296779;
        public static int ivCloseWater = 2131296782;
        public static int ivCover = 2131296783;
        public static int ivMore = 2131296795;
        public static int ivNoting = 2131296797;
        public static int ivOk = 2131296798;
        public static int ivPhoto = 2131296802;
        public static int ivPickWater = 2131296806;
        public static int ivPicture = 2131296807;
        public static int ivPreview = 2131296809;
        public static int ivShutter = 2131296816;
        public static int ivSwitch = 2131296818;
        public static int ivTab1 = 2131296819;
        public static int ivTab2 = 2131296820;
        public static int ivTab3 = 2131296821;
        public static int ivTab4 = 2131296822;
        public static int ivTab5 = 2131296823;
        public static int ivTopBg = 2131296826;
        public static int layout = 2131297450;
        public static int leftBracket_btn = 2131297460;
        public static int linearLayout2 = 2131297472;
        public static int llContent = 2131297480;
        public static int llTime = 2131297486;
        public static int ln_btn = 2131297490;
        public static int log_btn = 2131297502;
        public static int multiply_btn = 2131297594;
        public static int nine_btn = 2131297615;
        public static int nsContent = 2131297635;
        public static int one_btn = 2131297652;
        public static int pbPreviewLoading = 2131297693;
        public static int perCent_btn = 2131297695;
        public static int point_btn = 2131297726;
        public static int power_btn = 2131297733;
        public static int protractor_view = 2131297746;
        public static int reciprocal_btn = 2131297786;
        public static int res_btn = 2131297793;
        public static int return_tb = 2131297797;
        public static int rightBracket_btn = 2131297801;
        public static int rulerview = 2131297823;
        public static int rvList = 2131297831;
        public static int rvPuzzle = 2131297832;
        public static int rvWaters = 2131297833;
        public static int seven_btn = 2131297887;
        public static int show_input_tv = 2131297895;
        public static int show_result_tv = 2131297896;
        public static int sin_btn = 2131297899;
        public static int six_btn = 2131297900;
        public static int sleep_focus_bt = 2131297905;
        public static int sleep_focus_time_text = 2131297906;
        public static int spirit_level_view = 2131297921;
        public static int spreadView = 2131297930;
        public static int squareRoot_btn = 2131297934;
        public static int start_bt = 2131297946;
        public static int statusbarutil_fake_status_bar_view = 2131297953;
        public static int statusbarutil_translucent_view = 2131297954;
        public static int stop_bt = 2131297958;
        public static int sub_btn = 2131297960;
        public static int tan_btn = 2131297989;
        public static int textView6 = 2131298003;
        public static int textView7 = 2131298004;
        public static int textView8 = 2131298005;
        public static int three_btn = 2131298026;
        public static int toolbar = 2131298042;
        public static int transform_btn = 2131298053;
        public static int tv02 = 2131298078;
        public static int tv1 = 2131298079;
        public static int tv2 = 2131298080;
        public static int tv3 = 2131298081;
        public static int tv4 = 2131298082;
        public static int tvAdd = 2131298083;
        public static int tvAddr = 2131298084;
        public static int tvAuthor = 2131298086;
        public static int tvContent = 2131298097;
        public static int tvCountdown = 2131298101;
        public static int tvDate = 2131298103;
        public static int tvDelete = 2131298104;
        public static int tvEdit = 2131298109;
        public static int tvFileName = 2131298112;
        public static int tvFlash = 2131298116;
        public static int tvHistory = 2131298119;
        public static int tvLocate = 2131298120;
        public static int tvMarkTitle = 2131298122;
        public static int tvPuzzle = 2131298130;
        public static int tvRatio = 2131298131;
        public static int tvRemark = 2131298133;
        public static int tvRename = 2131298134;
        public static int tvSave = 2131298136;
        public static int tvShare = 2131298138;
        public static int tvSwitchCam = 2131298145;
        public static int tvTab1 = 2131298146;
        public static int tvTab2 = 2131298147;
        public static int tvTab3 = 2131298148;
        public static int tvTab4 = 2131298149;
        public static int tvTime = 2131298150;
        public static int tvTitle = 2131298153;
        public static int tvTitleFool = 2131298154;
        public static int tvXianChang = 2131298163;
        public static int tvXianChangState = 2131298164;
        public static int tvZoom = 2131298166;
        public static int tv_angle = 2131298167;
        public static int tv_bujiao = 2131298174;
        public static int tv_bujiaohudu = 2131298175;
        public static int tv_hudu = 2131298187;
        public static int two_btn = 2131298203;
        public static int v1 = 2131298256;
        public static int v2 = 2131298257;
        public static int v3 = 2131298258;
        public static int v4 = 2131298259;
        public static int vAnchor = 2131298260;
        public static int waterContent = 2131298287;
        public static int zero_btn = 2131298312;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_camera_hostmd = 2131492894;
        public static int activity_compass = 2131492895;
        public static int activity_liangjiaoqi = 2131492913;
        public static int activity_picture_detail = 2131492918;
        public static int activity_ruler = 2131492921;
        public static int activity_spirit_level = 2131492922;
        public static int activity_water_config = 2131492927;
        public static int activity_work_puzzle = 2131492929;
        public static int activity_work_puzzle_desc = 2131492930;
        public static int calculator_scientific_layout = 2131492941;
        public static int calculator_standard_layout = 2131492942;
        public static int dialog_input_host = 2131492969;
        public static int dialog_picture_option = 2131492973;
        public static int fragment_height_measure_fool = 2131492981;
        public static int fragment_height_measure_home = 2131492982;
        public static int fragment_mycalculator = 2131492985;
        public static int item_my_photos = 2131493004;
        public static int item_waterview = 2131493007;
        public static int item_work_puzzle = 2131493008;
        public static int my_activity_hp_sleep_monitor = 2131493261;
        public static int popup_waters = 2131493288;
        public static int water_view_01_xcps = 2131493338;
        public static int water_view_02_kqdk = 2131493339;
        public static int water_view_03_gcys = 2131493340;
        public static int water_view_04_xmxc = 2131493341;
        public static int water_view_05_aqjc = 2131493342;
        public static int water_view_06_fdsy = 2131493343;
        public static int water_view_07_xxdk = 2131493344;
        public static int water_view_08_ppxc = 2131493345;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int a_cegaopaishe_ban_1 = 2131689472;
        public static int a_cegaopaishe_ban_2 = 2131689473;
        public static int a_cejuyii_ban_1 = 2131689474;
        public static int a_changduzhuanhuan_ban_2 = 2131689475;
        public static int a_chiziceliang_ban_2 = 2131689476;
        public static int a_fenbeiyi_ban_2 = 2131689477;
        public static int a_hansuhuitu_ban_3 = 2131689479;
        public static int a_jisuanjii_ban_3 = 2131689480;
        public static int a_lishijilutubiao_ban_1 = 2131689481;
        public static int a_paizhaocegao_ban_1 = 2131689482;
        public static int a_paizhaocemianji_ban_1 = 2131689483;
        public static int a_shishijiaodu_ban_4 = 2131689485;
        public static int a_shuipingyi_ban_2 = 2131689486;
        public static int a_xianchangpaizhao_ban_1 = 2131689498;
        public static int a_zhinanzhen_ban_2 = 2131689501;
        public static int base_fanhui = 2131689542;
        public static int ic_close_water = 2131689619;
        public static int ic_editxwsd = 2131689620;
        public static int ic_fanhui = 2131689621;
        public static int ic_water1_xcpz = 2131689632;
        public static int ic_water2_kqdk = 2131689633;
        public static int ic_water3_gcys = 2131689634;
        public static int ic_water4_xmxc = 2131689635;
        public static int ic_water5_aqjc = 2131689636;
        public static int ic_water6_fdsy = 2131689637;
        public static int ic_water7_xxdk = 2131689638;
        public static int ic_water8_ppxc = 2131689639;
        public static int ic_waterview_sel_indi = 2131689640;
        public static int icon_cmm = 2131689653;
        public static int icon_cwx = 2131689655;
        public static int icon_ddi_usngbs = 2131689656;
        public static int icon_ddia_sda1s = 2131689657;
        public static int icon_ddian_iia = 2131689658;
        public static int icon_djs11 = 2131689660;
        public static int icon_dw11 = 2131689662;
        public static int icon_fx = 2131689679;
        public static int icon_fz11 = 2131689680;
        public static int icon_guan = 2131689684;
        public static int icon_horizontal_spirit_level_bar = 2131689686;
        public static int icon_kai = 2131689687;
        public static int icon_paizhao = 2131689692;
        public static int icon_pt = 2131689694;
        public static int icon_sc = 2131689697;
        public static int icon_sc2 = 2131689698;
        public static int icon_scaaa = 2131689699;
        public static int icon_spirit_bg = 2131689708;
        public static int icon_spirit_green_dot = 2131689709;
        public static int icon_spirit_red_dot = 2131689710;
        public static int icon_sy_dot = 2131689711;
        public static int icon_vertical_spirit_level_bar = 2131689730;
        public static int icon_wc = 2131689731;
        public static int img_fdsy_zxa = 2131689758;
        public static int module_hp_sleep_back = 2131689798;
        public static int module_hp_sleep_img15 = 2131689800;
        public static int module_hp_sleep_img16 = 2131689801;
        public static int module_hp_sleep_img6 = 2131689802;
        public static int topbg = 2131689843;

        private mipmap() {
        }
    }

    public static final class string {
        public static int PI = 2131886080;
        public static int action_settings = 2131886108;
        public static int add = 2131886109;
        public static int app_name = 2131886121;
        public static int cos = 2131886182;
        public static int decibel_average = 2131886184;
        public static int decibel_level = 2131886185;
        public static int decibel_max = 2131886186;
        public static int deg = 2131886191;
        public static int degree = 2131886192;
        public static int divide = 2131886200;
        public static int e = 2131886205;
        public static int eight = 2131886206;
        public static int equal = 2131886207;
        public static int factorial = 2131886216;
        public static int five = 2131886219;
        public static int four = 2131886220;
        public static int hello_world = 2131886223;
        public static int leftBra = 2131886275;
        public static int ln = 2131886283;
        public static int log = 2131886285;
        public static int multiply = 2131886459;
        public static int nine = 2131886466;
        public static int one = 2131886473;
        public static int perCent = 2131886480;
        public static int point = 2131886506;
        public static int power = 2131886507;
        public static int radian = 2131886588;
        public static int reciprocal = 2131886591;
        public static int rightBra = 2131886597;
        public static int ruler = 2131886598;
        public static int seven = 2131886620;
        public static int sin = 2131886628;
        public static int six = 2131886629;
        public static int speed_measure = 2131886632;
        public static int spirit_level = 2131886633;
        public static int squareRoot = 2131886634;
        public static int sub = 2131886639;
        public static int tan = 2131886653;
        public static int three = 2131886655;
        public static int transform = 2131886663;
        public static int two = 2131886713;
        public static int unit_cm = 2131886725;
        public static int unit_inch = 2131886726;
        public static int zero = 2131886788;

        private string() {
        }
    }

    public static final class style {
        public static int Button3Style = 2131951915;
        public static int Button4Style = 2131951916;
        public static int Button5Style = 2131951917;
        public static int Col1Style = 2131951921;
        public static int Col2Style = 2131951922;
        public static int WaterTextShadow = 2131952422;
        public static int baseButtonStyle = 2131952813;

        private style() {
        }
    }

    public static final class styleable {
        public static int[] SpreadView = {2130970169, 2130970170, 2130970171, 2130970172, 2130970173, 2130970174};
        public static int SpreadView_spread_center_color = 0;
        public static int SpreadView_spread_delay_milliseconds = 1;
        public static int SpreadView_spread_distance = 2;
        public static int SpreadView_spread_max_radius = 3;
        public static int SpreadView_spread_radius = 4;
        public static int SpreadView_spread_spread_color = 5;

        private styleable() {
        }
    }
}
