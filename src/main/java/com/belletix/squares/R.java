package com.belletix.squares;

public final class R {

    public static final class attr {
        public static final int adSize = 2130771968;
        public static final int adSizes = 2130771969;
        public static final int adUnitId = 2130771970;
        public static final int cameraBearing = 2130771972;
        public static final int cameraTargetLat = 2130771973;
        public static final int cameraTargetLng = 2130771974;
        public static final int cameraTilt = 2130771975;
        public static final int cameraZoom = 2130771976;
        public static final int mapType = 2130771971;
        public static final int uiCompass = 2130771977;
        public static final int uiRotateGestures = 2130771978;
        public static final int uiScrollGestures = 2130771979;
        public static final int uiTiltGestures = 2130771980;
        public static final int uiZoomControls = 2130771981;
        public static final int uiZoomGestures = 2130771982;
        public static final int useViewLifecycle = 2130771983;
        public static final int zOrderOnTop = 2130771984;
    }

    public static final class color {
        public static final int common_action_bar_splitter = 2130968585;
        public static final int common_signin_btn_dark_text_default = 2130968576;
        public static final int common_signin_btn_dark_text_disabled = 2130968578;
        public static final int common_signin_btn_dark_text_focused = 2130968579;
        public static final int common_signin_btn_dark_text_pressed = 2130968577;
        public static final int common_signin_btn_default_background = 2130968584;
        public static final int common_signin_btn_light_text_default = 2130968580;
        public static final int common_signin_btn_light_text_disabled = 2130968582;
        public static final int common_signin_btn_light_text_focused = 2130968583;
        public static final int common_signin_btn_light_text_pressed = 2130968581;
        public static final int common_signin_btn_text_dark = 2130968586;
        public static final int common_signin_btn_text_light = 2130968587;
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131230720;
        public static final int activity_vertical_margin = 2131230721;
    }

    public static final class drawable {
        public static final int backbutton = 2130837504;
        public static final int common_signin_btn_icon_dark = 2130837505;
        public static final int common_signin_btn_icon_disabled_dark = 2130837506;
        public static final int common_signin_btn_icon_disabled_focus_dark = 2130837507;
        public static final int common_signin_btn_icon_disabled_focus_light = 2130837508;
        public static final int common_signin_btn_icon_disabled_light = 2130837509;
        public static final int common_signin_btn_icon_focus_dark = 2130837510;
        public static final int common_signin_btn_icon_focus_light = 2130837511;
        public static final int common_signin_btn_icon_light = 2130837512;
        public static final int common_signin_btn_icon_normal_dark = 2130837513;
        public static final int common_signin_btn_icon_normal_light = 2130837514;
        public static final int common_signin_btn_icon_pressed_dark = 2130837515;
        public static final int common_signin_btn_icon_pressed_light = 2130837516;
        public static final int common_signin_btn_text_dark = 2130837517;
        public static final int common_signin_btn_text_disabled_dark = 2130837518;
        public static final int common_signin_btn_text_disabled_focus_dark = 2130837519;
        public static final int common_signin_btn_text_disabled_focus_light = 2130837520;
        public static final int common_signin_btn_text_disabled_light = 2130837521;
        public static final int common_signin_btn_text_focus_dark = 2130837522;
        public static final int common_signin_btn_text_focus_light = 2130837523;
        public static final int common_signin_btn_text_light = 2130837524;
        public static final int common_signin_btn_text_normal_dark = 2130837525;
        public static final int common_signin_btn_text_normal_light = 2130837526;
        public static final int common_signin_btn_text_pressed_dark = 2130837527;
        public static final int common_signin_btn_text_pressed_light = 2130837528;
        public static final int ic_launcher = 2130837529;
        public static final int ic_plusone_medium_off_client = 2130837530;
        public static final int ic_plusone_small_off_client = 2130837531;
        public static final int ic_plusone_standard_off_client = 2130837532;
        public static final int ic_plusone_tall_off_client = 2130837533;
        public static final int icon_256 = 2130837534;
        public static final int restartbutton = 2130837535;
    }

    public static final class id {
        public static final int action_settings = 2131034123;
        public static final int adView = 2131034121;
        public static final int bannerLayout = 2131034119;
        public static final int hybrid = 2131034116;
        public static final int id_message = 2131034118;
        public static final int id_relative = 2131034117;
        public static final int mainLayout = 2131034122;
        public static final int none = 2131034112;
        public static final int normal = 2131034113;
        public static final int relativeLayout = 2131034120;
        public static final int satellite = 2131034114;
        public static final int terrain = 2131034115;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131165184;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int banner = 2130903041;
        public static final int main = 2130903042;
    }

    public static final class menu {
        public static final int main = 2131361792;
    }

    public static final class string {
        public static final int About_ContactMail = 2131099752;
        public static final int About_ContactSubject = 2131099753;
        public static final int About_Info = 2131099748;
        public static final int About_MailUs = 2131099751;
        public static final int About_RateTheApp = 2131099750;
        public static final int About_ShareTheApp = 2131099749;
        public static final int About_SharingGameUrl_Android = 2131099759;
        public static final int About_SharingGameUrl_iPhone = 2131099758;
        public static final int About_SharingSubject = 2131099754;
        public static final int About_SharingTheGame = 2131099755;
        public static final int About_SharingTheGame_Android = 2131099757;
        public static final int About_SharingTheGame_iPhone = 2131099756;
        public static final int EndGame_BestScore = 2131099742;
        public static final int EndGame_Score = 2131099743;
        public static final int EndGame_SharingGame = 2131099746;
        public static final int EndGame_SharingSubject = 2131099747;
        public static final int EndGame_SharingText1 = 2131099744;
        public static final int EndGame_SharingText2 = 2131099745;
        public static final int EndGame_Type = 2131099741;
        public static final int Exit_ExitMessage = 2131099696;
        public static final int Exit_ExitTitle = 2131099695;
        public static final int Logging_connectionInternetOff = 2131099699;
        public static final int Logging_onSignInFailed = 2131099697;
        public static final int Logging_onSignInSucceeded = 2131099698;
        public static final int MainMenu_AboutUsMenuName = 2131099728;
        public static final int MainMenu_MainMenuName = 2131099726;
        public static final int MainMenu_PlayMenuName = 2131099727;
        public static final int MainMenu_RankingMenuName = 2131099730;
        public static final int MainMenu_SettingsMenuName = 2131099729;
        public static final int Menu_MenuDisabled = 2131099725;
        public static final int PausePopUp_Cancel = 2131099739;
        public static final int PausePopUp_Continue = 2131099740;
        public static final int PausePopUp_Message = 2131099738;
        public static final int PausePopUp_Paused = 2131099735;
        public static final int PausePopUp_TitleBack = 2131099736;
        public static final int PausePopUp_TitleReset = 2131099737;
        public static final int PlayNavigation_Moves = 2131099732;
        public static final int PlayNavigation_Survival = 2131099733;
        public static final int PlayNavigation_Timed = 2131099731;
        public static final int PlayNavigation_ToDo = 2131099734;
        public static final int Settings_SoundLabel = 2131099760;
        public static final int Settings_TutorialLabel = 2131099762;
        public static final int Settings_VibrationLabel = 2131099761;
        public static final int System_Language = 2131099694;
        public static final int Tutorial_RectangleExample1 = 2131099717;
        public static final int Tutorial_RectangleExample2 = 2131099718;
        public static final int Tutorial_RectangleExample3 = 2131099719;
        public static final int Tutorial_RectangleExampleNext = 2131099720;
        public static final int Tutorial_RectangleExplanationPoints = 2131099708;
        public static final int Tutorial_RectangleExplanationPoints2 = 2131099709;
        public static final int Tutorial_RectangleInstructions = 2131099706;
        public static final int Tutorial_RectangleNextMessage = 2131099710;
        public static final int Tutorial_RectangleWellDone = 2131099707;
        public static final int Tutorial_SelectionNextMessage = 2131099705;
        public static final int Tutorial_SelectionNextStepLabel = 2131099703;
        public static final int Tutorial_SelectionNextStepLabel2 = 2131099704;
        public static final int Tutorial_SelectionStartMessage = 2131099701;
        public static final int Tutorial_SelectionTipMessage = 2131099702;
        public static final int Tutorial_SelectionWelcomeMessage = 2131099700;
        public static final int Tutorial_SquareExample1 = 2131099721;
        public static final int Tutorial_SquareExample2 = 2131099722;
        public static final int Tutorial_SquareExample3 = 2131099723;
        public static final int Tutorial_SquareExampleNext = 2131099724;
        public static final int Tutorial_SquareExplanationPoints = 2131099713;
        public static final int Tutorial_SquareExplanationPoints2 = 2131099714;
        public static final int Tutorial_SquareExplanationPoints3 = 2131099715;
        public static final int Tutorial_SquareInstructions = 2131099711;
        public static final int Tutorial_SquareNextMessage = 2131099716;
        public static final int Tutorial_SquareWellDone = 2131099712;
        public static final int achievement_100_points = 2131099687;
        public static final int achievement_250_points = 2131099688;
        public static final int achievement_500_points = 2131099689;
        public static final int achievement_50_runs = 2131099690;
        public static final int achievement_first_run = 2131099686;
        public static final int action_settings = 2131099679;
        public static final int ad_unit_id = 2131099682;
        public static final int app_fingerprint = 2131099683;
        public static final int app_id = 2131099685;
        public static final int app_name = 2131099678;
        public static final int auth_client_needs_enabling_title = 2131099669;
        public static final int auth_client_needs_installation_title = 2131099670;
        public static final int auth_client_needs_update_title = 2131099671;
        public static final int auth_client_play_services_err_notification_msg = 2131099672;
        public static final int auth_client_requested_by_msg = 2131099673;
        public static final int auth_client_using_bad_version_title = 2131099668;
        public static final int com_crashlytics_android_build_id = 2131099681;
        public static final int common_google_play_services_enable_button = 2131099654;
        public static final int common_google_play_services_enable_text = 2131099653;
        public static final int common_google_play_services_enable_title = 2131099652;
        public static final int common_google_play_services_install_button = 2131099651;
        public static final int common_google_play_services_install_text_phone = 2131099649;
        public static final int common_google_play_services_install_text_tablet = 2131099650;
        public static final int common_google_play_services_install_title = 2131099648;
        public static final int common_google_play_services_invalid_account_text = 2131099660;
        public static final int common_google_play_services_invalid_account_title = 2131099659;
        public static final int common_google_play_services_network_error_text = 2131099658;
        public static final int common_google_play_services_network_error_title = 2131099657;
        public static final int common_google_play_services_unknown_issue = 2131099661;
        public static final int common_google_play_services_unsupported_date_text = 2131099664;
        public static final int common_google_play_services_unsupported_text = 2131099663;
        public static final int common_google_play_services_unsupported_title = 2131099662;
        public static final int common_google_play_services_update_button = 2131099665;
        public static final int common_google_play_services_update_text = 2131099656;
        public static final int common_google_play_services_update_title = 2131099655;
        public static final int common_signin_button_text = 2131099666;
        public static final int common_signin_button_text_long = 2131099667;
        public static final int gamehelper_app_misconfigured = 2131099675;
        public static final int gamehelper_license_failed = 2131099676;
        public static final int gamehelper_not_loged_in = 2131099684;
        public static final int gamehelper_sign_in_failed = 2131099674;
        public static final int gamehelper_unknown_error = 2131099677;
        public static final int hello_world = 2131099680;
        public static final int leaderboard_moves = 2131099692;
        public static final int leaderboard_survival = 2131099693;
        public static final int leaderboard_timed = 2131099691;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131296256;
        public static final int AppTheme = 2131296257;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {2130771968, 2130771969, 2130771970};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = {2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977, 2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984};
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
    }
}
