package com.qualeza.pintushizi;

public final class R {

    public static final class anim {
        public static final int alpha = 2130968576;
        public static final int del_done = 2130968577;
        public static final int del_down = 2130968578;
        public static final int del_up = 2130968579;
        public static final int out = 2130968580;
        public static final int scale_in = 2130968581;
        public static final int scale_out = 2130968582;
    }

    public static final class attr {
        public static final int auto_play = 2130771968;
    }

    public static final class color {
        public static final int black = 2131099659;
        public static final int blue = 2131099658;
        public static final int hilite = 2131099648;
        public static final int light = 2131099649;
        public static final int purple = 2131099656;
        public static final int puzzle_dark = 2131099650;
        public static final int puzzle_foreground = 2131099651;
        public static final int puzzle_hint_0 = 2131099652;
        public static final int puzzle_hint_1 = 2131099653;
        public static final int puzzle_hint_2 = 2131099654;
        public static final int puzzle_selected = 2131099655;
        public static final int red = 2131099657;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230722;
        public static final int activity_vertical_margin = 2131230723;
        public static final int position_size_unit = 2131230721;
        public static final int text_size_unit = 2131230720;
    }

    public static final class drawable {
        public static final int alert = 2130837504;
        public static final int apple = 2130837505;
        public static final int back = 2130837506;
        public static final int ball = 2130837507;
        public static final int banana = 2130837508;
        public static final int bear = 2130837509;
        public static final int bed = 2130837510;
        public static final int bg = 2130837511;
        public static final int bg1 = 2130837512;
        public static final int bg2 = 2130837513;
        public static final int bike = 2130837514;
        public static final int book = 2130837515;
        public static final int browse = 2130837516;
        public static final int button = 2130837517;
        public static final int calculator = 2130837518;
        public static final int car = 2130837519;
        public static final int cards = 2130837520;
        public static final int chair = 2130837521;
        public static final int cherry = 2130837522;
        public static final int cup = 2130837523;
        public static final int default_homebg = 2130837524;
        public static final int delete = 2130837525;
        public static final int desk = 2130837526;
        public static final int divider = 2130837527;
        public static final int dog = 2130837528;
        public static final int down = 2130837529;
        public static final int duck = 2130837530;
        public static final int exit = 2130837531;
        public static final int fan = 2130837532;
        public static final int first = 2130837533;
        public static final int fish = 2130837534;
        public static final int fox = 2130837535;
        public static final int frog = 2130837536;
        public static final int goat = 2130837537;
        public static final int grape = 2130837538;
        public static final int handbag = 2130837539;
        public static final int hat = 2130837540;
        public static final int hen = 2130837541;
        public static final int horse = 2130837542;
        public static final int house = 2130837543;
        public static final int ic_launcher = 2130837544;
        public static final int ic_media_fwd = 2130837545;
        public static final int ic_media_pause = 2130837546;
        public static final int ic_media_pause1 = 2130837547;
        public static final int ic_media_play = 2130837548;
        public static final int ic_media_play1 = 2130837549;
        public static final int ic_media_rew = 2130837550;
        public static final int icon_down = 2130837551;
        public static final int icon_exam = 2130837552;
        public static final int icon_exit = 2130837553;
        public static final int icon_game = 2130837554;
        public static final int icon_help = 2130837555;
        public static final int icon_home = 2130837556;
        public static final int icon_more = 2130837557;
        public static final int icon_pass = 2130837558;
        public static final int icon_pass2 = 2130837559;
        public static final int icon_play = 2130837560;
        public static final int icon_share = 2130837561;
        public static final int icon_talk = 2130837562;
        public static final int image = 2130837563;
        public static final int info = 2130837564;
        public static final int leechee = 2130837565;
        public static final int lemon = 2130837566;
        public static final int lion = 2130837567;
        public static final int list01 = 2130837568;
        public static final int list02 = 2130837569;
        public static final int list03 = 2130837570;
        public static final int list04 = 2130837571;
        public static final int list05 = 2130837572;
        public static final int list_listen = 2130837573;
        public static final int logo = 2130837574;
        public static final int logo_audiobook = 2130837575;
        public static final int logo_babyflashcards = 2130837576;
        public static final int logo_bookdaodejing = 2130837577;
        public static final int logo_calculate = 2130837578;
        public static final int logo_dizigui = 2130837579;
        public static final int logo_enbeginer = 2130837580;
        public static final int logo_enlighten = 2130837581;
        public static final int logo_game24point = 2130837582;
        public static final int logo_geography = 2130837583;
        public static final int logo_learnidiom = 2130837584;
        public static final int logo_midpinyin = 2130837585;
        public static final int logo_pintu = 2130837586;
        public static final int logo_pintushizi = 2130837587;
        public static final int logo_riddle = 2130837588;
        public static final int logo_sanzijing = 2130837589;
        public static final int logo_simplepinyin = 2130837590;
        public static final int logo_smartsnake = 2130837591;
        public static final int logo_trytolink = 2130837592;
        public static final int mango = 2130837593;
        public static final int map = 2130837594;
        public static final int message = 2130837595;
        public static final int monkey = 2130837596;
        public static final int orange = 2130837597;
        public static final int pageid = 2130837598;
        public static final int pageidred = 2130837599;
        public static final int peach = 2130837600;
        public static final int pear = 2130837601;
        public static final int pig = 2130837602;
        public static final int pineapple = 2130837603;
        public static final int play = 2130837604;
        public static final int portrait = 2130837605;
        public static final int read = 2130837606;
        public static final int refresh = 2130837607;
        public static final int refresh_button = 2130837608;
        public static final int sound_off = 2130837609;
        public static final int sound_on = 2130837610;
        public static final int start = 2130837611;
        public static final int start_play = 2130837612;
        public static final int stop = 2130837613;
        public static final int strawberry = 2130837614;
        public static final int telephone = 2130837615;
        public static final int title_down = 2130837616;
        public static final int title_new_normal = 2130837617;
        public static final int title_new_selected = 2130837618;
        public static final int title_reload_normal = 2130837619;
        public static final int title_reload_selected = 2130837620;
        public static final int titlebar_lightgray_bg = 2130837621;
        public static final int tractor = 2130837622;
        public static final int truck = 2130837623;
        public static final int umbrella = 2130837624;
        public static final int v = 2130837625;
        public static final int watermelon = 2130837626;
        public static final int write_button = 2130837627;
        public static final int yak = 2130837628;
    }

    public static final class id {
        public static final int Gallery01 = 2131427356;
        public static final int action_settings = 2131427407;
        public static final int alpha = 2131427357;
        public static final int appList = 2131427347;
        public static final int btnBack = 2131427344;
        public static final int btnCancel = 2131427362;
        public static final int btnDown = 2131427405;
        public static final int btnExit = 2131427342;
        public static final int btnFwd = 2131427381;
        public static final int btnHelp = 2131427340;
        public static final int btnHome = 2131427334;
        public static final int btnMore = 2131427338;
        public static final int btnNext = 2131427394;
        public static final int btnOk = 2131427361;
        public static final int btnPause = 2131427380;
        public static final int btnPlay = 2131427400;
        public static final int btnPrev = 2131427391;
        public static final int btnRead = 2131427388;
        public static final int btnRefresh = 2131427346;
        public static final int btnReplay = 2131427401;
        public static final int btnRew = 2131427379;
        public static final int btnSelect = 2131427393;
        public static final int btnSelect1 = 2131427371;
        public static final int btnSelect2 = 2131427372;
        public static final int btnSelect3 = 2131427373;
        public static final int btnSelect4 = 2131427374;
        public static final int btnShare = 2131427336;
        public static final int btnShow = 2131427392;
        public static final int btnSkip = 2131427376;
        public static final int btnStop = 2131427402;
        public static final int ctTime = 2131427397;
        public static final int edtMsg = 2131427360;
        public static final int imgBitmap = 2131427404;
        public static final int imgBrowse = 2131427352;
        public static final int imgCardPic = 2131427358;
        public static final int imgDelete = 2131427365;
        public static final int imgDown = 2131427354;
        public static final int imgLogo = 2131427348;
        public static final int imgPic = 2131427363;
        public static final int imgPicture = 2131427369;
        public static final int imgVoice = 2131427390;
        public static final int layoutGridView = 2131427377;
        public static final int linearAd = 2131427367;
        public static final int linearButtons = 2131427395;
        public static final int linearLayoutMain = 2131427368;
        public static final int llButton = 2131427378;
        public static final int llPlayerView = 2131427396;
        public static final int llTime = 2131427382;
        public static final int pintuView1 = 2131427387;
        public static final int progress = 2131427403;
        public static final int progressBar1 = 2131427385;
        public static final int progressBarWait = 2131427331;
        public static final int reAction = 2131427351;
        public static final int relate = 2131427328;
        public static final int relateRight = 2131427332;
        public static final int sb = 2131427398;
        public static final int scrollLayouts = 2131427329;
        public static final int seekBar1 = 2131427384;
        public static final int tvCardTitle = 2131427359;
        public static final int tvExit = 2131427343;
        public static final int tvHelp = 2131427341;
        public static final int tvHome = 2131427335;
        public static final int tvInfo = 2131427330;
        public static final int tvMore = 2131427339;
        public static final int tvShare = 2131427337;
        public static final int tv_page = 2131427333;
        public static final int txtBrowse = 2131427353;
        public static final int txtContact = 2131427350;
        public static final int txtCurrentTime = 2131427383;
        public static final int txtData = 2131427364;
        public static final int txtDelete = 2131427366;
        public static final int txtDesc = 2131427349;
        public static final int txtDown = 2131427355;
        public static final int txtEndTime = 2131427386;
        public static final int txtIntroduce = 2131427370;
        public static final int txtPageNumber = 2131427375;
        public static final int txtTitle = 2131427345;
        public static final int txtTotal = 2131427399;
        public static final int txtch = 2131427389;
        public static final int webView1 = 2131427406;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int app_more = 2130903041;
        public static final int applist_view = 2130903042;
        public static final int bitmaps_select = 2130903043;
        public static final int carditem = 2130903044;
        public static final int confirm = 2130903045;
        public static final int dataitem = 2130903046;
        public static final int down_item = 2130903047;
        public static final int down_list = 2130903048;
        public static final int exam = 2130903049;
        public static final int exampad = 2130903050;
        public static final int itemgridview = 2130903051;
        public static final int main = 2130903052;
        public static final int media_controller = 2130903053;
        public static final int pintu = 2130903054;
        public static final int pintupad = 2130903055;
        public static final int player_view = 2130903056;
        public static final int progress = 2130903057;
        public static final int showbitmap = 2130903058;
        public static final int web_view = 2130903059;
    }

    public static final class menu {
        public static final int main = 2131361792;
    }

    public static final class raw {
        public static final int apple1 = 2131034112;
        public static final int ball1 = 2131034113;
        public static final int bear1 = 2131034114;
        public static final int bed1 = 2131034115;
        public static final int bike1 = 2131034116;
        public static final int calculator1 = 2131034117;
        public static final int car1 = 2131034118;
        public static final int chair1 = 2131034119;
        public static final int cherry1 = 2131034120;
        public static final int cup1 = 2131034121;
        public static final int desk1 = 2131034122;
        public static final int dog1 = 2131034123;
        public static final int duck1 = 2131034124;
        public static final int exambest = 2131034125;
        public static final int examgood = 2131034126;
        public static final int fan1 = 2131034127;
        public static final int fish1 = 2131034128;
        public static final int fox1 = 2131034129;
        public static final int frog1 = 2131034130;
        public static final int goat1 = 2131034131;
        public static final int handbag1 = 2131034132;
        public static final int hat1 = 2131034133;
        public static final int hen1 = 2131034134;
        public static final int horse1 = 2131034135;
        public static final int house1 = 2131034136;
        public static final int leechee1 = 2131034137;
        public static final int lion1 = 2131034138;
        public static final int mango1 = 2131034139;
        public static final int map1 = 2131034140;
        public static final int monkey1 = 2131034141;
        public static final int orange1 = 2131034142;
        public static final int peach1 = 2131034143;
        public static final int pear1 = 2131034144;
        public static final int pig1 = 2131034145;
        public static final int right = 2131034146;
        public static final int select = 2131034147;
        public static final int strawberry1 = 2131034148;
        public static final int telephone1 = 2131034149;
        public static final int tractor1 = 2131034150;
        public static final int truck1 = 2131034151;
        public static final int umbrella1 = 2131034152;
        public static final int wait = 2131034153;
        public static final int watermelon1 = 2131034154;
        public static final int wrong = 2131034155;
        public static final int yak1 = 2131034156;
    }

    public static final class string {
        public static final int action_settings = 2131165203;
        public static final int app_name = 2131165185;
        public static final int cancel_btn = 2131165189;
        public static final int exit_msg = 2131165186;
        public static final int exit_title = 2131165187;
        public static final int gameexit = 2131165201;
        public static final int gaming = 2131165191;
        public static final int hello = 2131165184;
        public static final int hello_world = 2131165204;
        public static final int help = 2131165198;
        public static final int home = 2131165196;
        public static final int ok = 2131165192;
        public static final int ok_btn = 2131165188;
        public static final int opinfo = 2131165202;
        public static final int prompt = 2131165190;
        public static final int quit = 2131165195;
        public static final int reset = 2131165194;
        public static final int restart = 2131165200;
        public static final int select_op = 2131165199;
        public static final int share = 2131165197;
        public static final int waitingdata = 2131165193;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296257;
        public static final int AppTheme = 2131296258;
        public static final int common_dialog = 2131296256;
    }

    public static final class styleable {
        public static final int[] PowerImageView = {R.attr.auto_play};
        public static final int PowerImageView_auto_play = 0;
    }
}
