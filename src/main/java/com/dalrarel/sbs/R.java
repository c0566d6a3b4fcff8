package com.dalrarel.sbs;

/**
 * Helper class that contains references to values contained within
 * the project's resources
 */
public final class R {

    private R() { }

    public static final class anim {
        private anim() { }

        public static int activities_layout_animation = 2130771980;
        public static int info_ebike_error_indicator_anim = 2130772001;
    }

    public static final class animator {
        private animator() { }

        public static int favourite_button_animator = 2130837507;
    }

    public static final class attr {
        private attr() { }

        public static int colorBagde = 2130968858;
        public static int colorBattery = 2130968859;
        public static int colorBatteryFull = 2130968860;
        public static int colorBatteryHigh = 2130968861;
        public static int colorBatteryLow = 2130968862;
        public static int colorBatteryMedium = 2130968863;
        public static int colorCharge = 2130968865;
        public static int colorFilters = 2130968872;
        public static int colorHighActivityCard = 2130968873;
        public static int colorLowActivityCard = 2130968874;
        public static int colorMediumActivityCard = 2130968875;
        public static int colorPropulsion = 2130968907;
        public static int colorStrokeActivityCard = 2130968914;
        public static int eventColor = 2130969083;
        public static int firstDayOfWeek = 2130969125;
        public static int iconSelectedColor = 2130969214;
        public static int iconSize = 2130969215;
        public static int iconUnSelectedColor = 2130969220;
        public static int isActive = 2130969256;
        public static int isLinked = 2130969259;
        public static int pageBackButtonText = 2130969856;
        public static int pageButtonText = 2130969857;
        public static int pageImage = 2130969858;
        public static int pageTitle = 2130969859;
        public static int primaryColor = 2130969899;
        public static int selectToday = 2130969954;
        public static int selectedItem_background = 2130969957;
        public static int selectedItem_textColor = 2130969958;
        public static int state = 2130970046;
        public static int textColor = 2130970166;
        public static int todayItem_background = 2130970235;
        public static int todayItem_textColor = 2130970236;
        public static int vectorImage = 2130970300;
    }

    public static final class color {
        private color() { }

        public static int detail_activity_metrics_altitude_chart_color = 2131099860;
        public static int detail_activity_metrics_altitude_chart_fillcolor =
                2131099861;
        public static int detail_activity_metrics_health_chart_backgroundcolor =
                2131099862;
        public static int detail_activity_metrics_health_chart_color = 2131099863;
        public static int detail_activity_metrics_health_chart_fillcolor =
                2131099864;
        public static int detail_activity_metrics_speed_chart_color = 2131099865;
        public static int detail_activity_metrics_speed_chart_fillcolor =
                2131099866;
        public static int ic_launcher_background = 2131099902;
        public static int range_extender_labels_states_colors_selector = 2131100668;
        public static int selector_bike_lock_bg = 2131100676;
        public static int selector_bike_lock_border = 2131100677;
        public static int selector_bike_lock_border_on_gradient = 2131100678;
        public static int selector_bike_lock_icon = 2131100679;
        public static int selector_bike_lock_icon_on_gradient = 2131100680;
        public static int text_home_status_connection_color_selector = 2131100694;
    }

    public static final class dimen {
        private dimen() { }

        public static int activities_front_behavior_halfExpandedRatio =
                2131165265;
        public static int activities_front_behavior_peekHeight = 2131165266;
        public static int activities_front_elevation = 2131165267;
        public static int activities_menu_item_height = 2131165268;
        public static int activities_menu_item_icon_margin_end = 2131165269;
        public static int activities_menu_item_icon_size = 2131165270;
        public static int activity_card_view_avatar_size = 2131165273;
        public static int activity_card_view_dot_separator_size = 2131165274;
        public static int activity_card_view_thumbnail_map_height = 2131165275;
        public static int activity_card_view_thumbnail_map_width = 2131165276;
        public static int activity_detail_title_height = 2131165277;
        public static int activity_favourite_button_size = 2131165278;
        public static int activity_header_item_height = 2131165279;
        public static int activity_item_height = 2131165280;
        public static int activity_list_margin_bottom = 2131165281;
        public static int activity_start_finish_buttons_height = 2131165283;
        public static int activity_start_finish_buttons_width = 2131165284;
        public static int activity_tab_layout_default_icon_size = 2131165285;
        public static int alert_def_padding = 2131165286;
        public static int battery_bar_horizontal_margin = 2131165305;
        public static int battery_bar_vertical_margin = 2131165306;
        public static int birthday_dialog_calendar_height = 2131165307;
        public static int bottom_colors_bar_height = 2131165317;
        public static int bottom_nav_height = 2131165318;
        public static int bottom_nav_icon_rec_margin_left = 2131165319;
        public static int bottom_nav_icon_rec_margin_top = 2131165320;
        public static int bottom_nav_icon_rec_size = 2131165321;
        public static int bottom_nav_items_icon_size = 2131165322;
        public static int center_button_map_size = 2131165333;
        public static int common_big_margin = 2131165335;
        public static int common_big_radius = 2131165336;
        public static int common_margin = 2131165337;
        public static int common_padding = 2131165338;
        public static int common_radius = 2131165339;
        public static int common_text_height = 2131165340;
        public static int compass_map_margin_end = 2131165341;
        public static int compass_map_margin_end_big = 2131165342;
        public static int compass_map_margin_top = 2131165343;
        public static int day_circle_height = 2131165357;
        public static int day_circle_radius = 2131165358;
        public static int day_circle_stroke_width = 2131165359;
        public static int day_circle_width = 2131165360;
        public static int day_width = 2131165361;
        public static int default_screen_padding = 2131165384;
        public static int ebike_activity_mileage_bar_center_horizontal_margin =
                2131165435;
        public static int ebike_activity_mileage_bar_side_start_margin =
                2131165436;
        public static int ebike_activity_mileage_bar_view_center_height =
                2131165437;
        public static int ebike_activity_mileage_level_name_tv_width = 2131165438;
        public static int ebike_activity_mileage_view_height = 2131165439;
        public static int ebike_fota_update_icon_size = 2131165443;
        public static int gps_stats_sep = 2131165490;
        public static int gps_stats_unit_text_size = 2131165491;
        public static int gps_stats_value_text_size = 2131165492;
        public static int heart_rate_connection_image_width = 2131165494;
        public static int hr_button_height = 2131165502;
        public static int hr_speed_indicator_margin_top = 2131165503;
        public static int hr_speed_indicator_size = 2131165504;
        public static int hr_zone_active_text_size = 2131165505;
        public static int hr_zone_un_active_text_size = 2131165506;
        public static int main_data_user_image_size = 2131165878;
        public static int mon_sep_line_label = 2131166053;
        public static int mon_separator_regions_025_height = 2131166054;
        public static int mon_separator_regions_height = 2131166055;
        public static int mon_text_size_assist_lights_label = 2131166056;
        public static int mon_text_size_assist_lights_value = 2131166057;
        public static int mon_text_size_battery_both = 2131166058;
        public static int mon_text_size_battery_single = 2131166059;
        public static int mon_text_size_distance = 2131166060;
        public static int mon_text_size_range = 2131166061;
        public static int mon_text_size_region_label = 2131166062;
        public static int mon_text_size_region_unit = 2131166063;
        public static int mon_text_size_speed = 2131166064;
        public static int mon_text_size_time = 2131166065;
        public static int monitor_alert_alpha_color = 2131166066;
        public static int monitor_metrics_unit_size_large = 2131166067;
        public static int monitor_metrics_value_size_large = 2131166068;
        public static int monitor_metrics_value_size_medium = 2131166069;
        public static int monitor_metrics_value_size_small = 2131166070;
        public static int monitor_metrics_value_size_xsmall = 2131166071;
        public static int onboarding_action_descriptionSize = 2131166283;
        public static int onboarding_action_height = 2131166284;
        public static int onboarding_action_textSize = 2131166285;
        public static int onboarding_action_width = 2131166286;
        public static int onboarding_marginTop = 2131166287;
        public static int onboarding_tabLayout_margin_top = 2131166288;
        public static int onboarding_title_maxlines = 2131166289;
        public static int one_button_elevation = 2131166290;
        public static int one_button_pressed_translationZ = 2131166291;
        public static int one_button_size = 2131166292;
        public static int preference_item_text_height = 2131166293;
        public static int presettings_horizontal_margin = 2131166297;
        public static int presettings_info_icon_size = 2131166298;
        public static int presettings_option_icon_height = 2131166299;
        public static int presettings_option_icon_margin_start = 2131166300;
        public static int presettings_option_icon_width = 2131166301;
        public static int presettings_option_view_min_height = 2131166302;
        public static int presettings_separator_presets_vertical_margin =
                2131166303;
        public static int presettings_separator_vertical_margin = 2131166304;
        public static int presettings_vertical_margin = 2131166305;
        public static int recovery_progress_bar_size = 2131166307;
        public static int register_legal_condition_margin_bottom = 2131166308;
        public static int register_legal_condition_margin_top = 2131166309;
        public static int register_signup_margin_bottom = 2131166310;
        public static int sig_in_finger_print_height = 2131166339;
        public static int sig_in_finger_print_margin_top = 2131166340;
        public static int sig_in_finger_print_width = 2131166341;
        public static int strava_button_height = 2131166346;
        public static int toolbar_app_logo_height = 2131166354;
        public static int toolbar_app_logo_width = 2131166355;
        public static int unit_text_height = 2131166364;
    }

    public static final class drawable {
        private drawable() { }

        public static int activity_default_ebike = 2131230842;
        public static int altitude_chart_fill_color = 2131230844;
        public static int autopause_gradient = 2131230847;
        public static int autopause_gradient_right = 2131230848;
        public static int background_button_power_on_off = 2131230852;
        public static int background_corner_radius = 2131230853;
        public static int background_corner_radius_bottom = 2131230854;
        public static int background_corner_radius_top = 2131230855;
        public static int background_gradient_dalrarel = 2131230856;
        public static int background_menu = 2131230857;
        public static int background_navigation_indicators_corner_radius =
                2131230858;
        public static int background_presettings_motor_maps_button =
                2131230859;
        public static int background_presettings_option = 2131230860;
        public static int background_presettings_option_selected = 2131230861;
        public static int background_stop_activity_button = 2131230862;
        public static int background_tool_bar = 2131230863;
        public static int background_tool_bar_you_screen = 2131230864;
        public static int battery_progress_bar = 2131230865;
        public static int bg_lock_switch = 2131230866;
        public static int bg_ripple_card = 2131230868;
        public static int bottom_nav_icon_color_selector = 2131230871;
        public static int calendar_day_selected_circle_solid_background = 2131230880;
        public static int center_map = 2131230881;
        public static int changelog_lock = 2131230882;
        public static int changelog_routing = 2131230883;
        public static int changelog_smart = 2131230884;
        public static int changelog_strava = 2131230885;
        public static int changelog_update = 2131230886;
        public static int default_primary_color_gradient = 2131230910;
        public static int ebike_options_recovery_mode = 2131230916;
        public static int get_directions_background = 2131230929;
        public static int health_chart_fill_color = 2131230934;
        public static int health_tutorial_age_image = 2131230935;
        public static int health_tutorial_gender_image = 2131230936;
        public static int health_tutorial_input_background = 2131230937;
        public static int health_tutorial_page_bottom_layer_background =
                2131230938;
        public static int health_tutorial_ready_image = 2131230939;
        public static int health_tutorial_weight_image = 2131230940;
        public static int high_extreme_heartrate_icon = 2131230941;
        public static int hr_connected_pulse = 2131230943;
        public static int hr_training_zone_under_mhr = 2131230944;
        public static int hr_training_zones_percentage_over_mhr_anim =
                2131230945;
        public static int hr_training_zones_percentage_over_mhr_no_filled =
                2131230946;
        public static int hr_training_zones_percentage_under_mhr_anim =
                2131230947;
        public static int hr_training_zones_percentage_under_mhr_no_filled =
                2131230948;
        public static int ic_activity_ebike_detail = 2131230950;
        public static int ic_activity_favorite_off = 2131230951;
        public static int ic_activity_favorite_on = 2131230952;
        public static int ic_activity_favourite = 2131230953;
        public static int ic_activity_health_detail = 2131230954;
        public static int ic_activity_main_detail = 2131230955;
        public static int ic_activity_metrics_detail = 2131230956;
        public static int ic_activity_mileage_bar_side = 2131230957;
        public static int ic_activity_mileage_left_bar = 2131230958;
        public static int ic_alert_auto_assist_down = 2131230961;
        public static int ic_alert_auto_assist_up = 2131230962;
        public static int ic_alert_distance = 2131230963;
        public static int ic_alert_drik = 2131230964;
        public static int ic_alert_heartrate = 2131230965;
        public static int ic_alert_motor = 2131230966;
        public static int ic_alert_no_return = 2131230967;
        public static int ic_arrow_back_black_24dp = 2131230970;
        public static int ic_arrow_forward_black_24dp = 2131230971;
        public static int ic_assist_automode_off = 2131230975;
        public static int ic_assist_automode_on = 2131230976;
        public static int ic_assist_level_0 = 2131230977;
        public static int ic_assist_level_walk = 2131230982;
        public static int ic_assistance_last_level = 2131230983;
        public static int ic_assistance_level1 = 2131230984;
        public static int ic_assistance_level2 = 2131230985;
        public static int ic_assistance_level3 = 2131230986;
        public static int ic_assistance_you_level = 2131230987;
        public static int ic_auto_mode = 2131230990;
        public static int ic_baseline_navigation_24 = 2131230995;
        public static int ic_battery_bar_end = 2131230997;
        public static int ic_battery_bar_middle = 2131230998;
        public static int ic_battery_bar_start = 2131230999;
        public static int ic_battery_horizontal = 2131231001;
        public static int ic_battery_range_extender = 2131231003;
        public static int ic_bike_default = 2131231004;
        public static int ic_bike_option_engineering = 2131231005;
        public static int ic_bike_option_error_ok = 2131231006;
        public static int ic_bike_option_info = 2131231007;
        public static int ic_bike_option_locate = 2131231008;
        public static int ic_bike_option_motor_map = 2131231009;
        public static int ic_bike_options = 2131231010;
        public static int ic_bike_switch = 2131231011;
        public static int ic_calculate_route = 2131231012;
        public static int ic_calendar_day_dot = 2131231014;
        public static int ic_car_position_marker = 2131231023;
        public static int ic_center_direction = 2131231024;
        public static int ic_close_navigation_icon = 2131231033;
        public static int ic_compass = 2131231035;
        public static int ic_connect_ebike = 2131231039;
        public static int ic_connect_hr = 2131231040;
        public static int ic_decrement_assist_level = 2131231041;
        public static int ic_delete = 2131231042;
        public static int ic_difficult = 2131231048;
        public static int ic_ebike_options = 2131231049;
        public static int ic_edit_alias = 2131231050;
        public static int ic_error = 2131231073;
        public static int ic_eshifters_default_position = 2131231074;
        public static int ic_fill_heart_rate = 2131231077;
        public static int ic_firmware_update_dark = 2131231079;
        public static int ic_firmware_update_light = 2131231080;
        public static int ic_food_alert = 2131231081;
        public static int ic_gps_signal = 2131231082;
        public static int ic_heart_rate_discover = 2131231083;
        public static int ic_heart_rate_tutorial_home = 2131231084;
        public static int ic_high_consumption = 2131231093;
        public static int ic_high_volume = 2131231094;
        public static int ic_home_bike_power_off = 2131231095;
        public static int ic_home_bike_power_on = 2131231096;
        public static int ic_humidity = 2131231097;
        public static int ic_increment_assist_level = 2131231099;
        public static int ic_keyboard_arrow_right_black_24dp = 2131231101;
        public static int ic_keyboard_backspace_black_24dp = 2131231102;
        public static int ic_landing_error_indicator = 2131231105;
        public static int ic_landing_facebook = 2131231107;
        public static int ic_level_down = 2131231116;
        public static int ic_level_up = 2131231117;
        public static int ic_lights_auto = 2131231118;
        public static int ic_lights_blinking = 2131231119;
        public static int ic_lights_indicator = 2131231120;
        public static int ic_lights_off = 2131231121;
        public static int ic_lights_on = 2131231122;
        public static int ic_link_ebike = 2131231123;
        public static int ic_link_heart_rate = 2131231124;
        public static int ic_link_to_ebike = 2131231125;
        public static int ic_location = 2131231127;
        public static int ic_low_consumption = 2131231130;
        public static int ic_dalrarel_footer = 2131231134;
        public static int ic_mid_consumption = 2131231186;
        public static int ic_monitor_batery_button = 2131231187;
        public static int ic_motor_maps = 2131231191;
        public static int ic_motor_maps_info = 2131231193;
        public static int ic_motor_preset = 2131231203;
        public static int ic_navigation_route_destination = 2131231209;
        public static int ic_navigation_route_origin = 2131231210;
        public static int ic_no_activities = 2131231211;
        public static int ic_no_activities_calendar = 2131231212;
        public static int ic_no_assist_level = 2131231213;
        public static int ic_no_audio = 2131231214;
        public static int ic_no_bikes_found = 2131231215;
        public static int ic_play = 2131231220;
        public static int ic_plus_24 = 2131231221;
        public static int ic_presets_motor_maps = 2131231222;
        public static int ic_presets_right = 2131231223;
        public static int ic_presettings_widget_lines = 2131231224;
        public static int ic_range_extender_home = 2131231225;
        public static int ic_range_home = 2131231226;
        public static int ic_resume_triangle = 2131231227;
        public static int ic_reverse_eshifters_position = 2131231229;
        public static int ic_search_again = 2131231239;
        public static int ic_settings = 2131231245;
        public static int ic_settings_about = 2131231246;
        public static int ic_settings_delete_account = 2131231248;
        public static int ic_settings_profile = 2131231254;
        public static int ic_settings_terms = 2131231256;
        public static int ic_settings_tutorial = 2131231257;
        public static int ic_shifters_up_left = 2131231259;
        public static int ic_shifters_up_right = 2131231260;
        public static int ic_smart_assist = 2131231263;
        public static int ic_strava_brands = 2131231268;
        public static int ic_strava_icon = 2131231269;
        public static int ic_stroke_heart_rate = 2131231270;
        public static int ic_switch_locked = 2131231276;
        public static int ic_switch_unlocked = 2131231277;
        public static int ic_system_range_extender = 2131231279;
        public static int ic_unknown_maneuver = 2131231284;
        public static int ic_unlink = 2131231285;
        public static int ic_warning_home_24dp = 2131231287;
        public static int ic_week_arrow_left = 2131231288;
        public static int ic_wi_cloudy = 2131231290;
        public static int ic_wi_day_cloudy = 2131231291;
        public static int ic_wi_day_fog = 2131231292;
        public static int ic_wi_day_haze = 2131231293;
        public static int ic_wi_day_rain = 2131231294;
        public static int ic_wi_day_showers = 2131231295;
        public static int ic_wi_day_snow = 2131231296;
        public static int ic_wi_day_sunny = 2131231297;
        public static int ic_wi_day_thunderstorm = 2131231298;
        public static int ic_wind = 2131231299;
        public static int icon_finish_flag = 2131231300;
        public static int icon_hr_sensor = 2131231301;
        public static int icon_menu_activities = 2131231302;
        public static int icon_menu_activities_fill = 2131231303;
        public static int icon_menu_activities_states = 2131231304;
        public static int icon_menu_home = 2131231305;
        public static int icon_menu_home_fill = 2131231306;
        public static int icon_menu_home_states = 2131231307;
        public static int icon_menu_news = 2131231308;
        public static int icon_menu_news_fill = 2131231309;
        public static int icon_menu_news_states = 2131231310;
        public static int icon_menu_one_background = 2131231311;
        public static int icon_menu_one_inside = 2131231312;
        public static int icon_menu_one_pause = 2131231313;
        public static int icon_menu_one_play = 2131231314;
        public static int icon_menu_one_ring = 2131231315;
        public static int icon_menu_one_stop = 2131231316;
        public static int icon_menu_profile = 2131231317;
        public static int icon_menu_profile_fill = 2131231318;
        public static int icon_menu_profile_states = 2131231319;
        public static int icon_menu_remote_services = 2131231320;
        public static int icon_menu_remote_services_fill = 2131231321;
        public static int icon_menu_remote_services_states = 2131231322;
        public static int icon_menu_routes = 2131231323;
        public static int icon_menu_routes_fill = 2131231324;
        public static int icon_menu_routes_states = 2131231325;
        public static int icon_menu_settings = 2131231326;
        public static int icon_menu_settings_fill = 2131231327;
        public static int icon_menu_settings_states = 2131231328;
        public static int icon_stop_activity_button = 2131231329;
        public static int im_bike_lock = 2131231330;
        public static int im_bike_shade = 2131231331;
        public static int im_link_bike = 2131231332;
        public static int level_0_gradient = 2131231335;
        public static int level_1_bh_gradient = 2131231336;
        public static int level_1_gradient = 2131231337;
        public static int level_1_legend_gradient = 2131231338;
        public static int level_2_bh_gradient = 2131231339;
        public static int level_2_gradient = 2131231340;
        public static int level_2_legend_gradient = 2131231341;
        public static int level_3_bh_gradient = 2131231342;
        public static int level_3_gradient = 2131231343;
        public static int level_3_legend_gradient = 2131231344;
        public static int level_4_bh_gradient = 2131231345;
        public static int level_4_gradient = 2131231346;
        public static int level_4_legend_gradient = 2131231347;
        public static int level_5_bh_gradient = 2131231348;
        public static int level_5_gradient = 2131231349;
        public static int level_5_legend_gradient = 2131231350;
        public static int level_walk_gradient = 2131231351;
        public static int low_extreme_heartrate_icon = 2131231356;
        public static int dalrarel_logo = 2131231368;
        public static int map_location = 2131231370;
        public static int move_map = 2131231838;
        public static int onboarding_background = 2131231889;
        public static int onboarding_connection = 2131231890;
        public static int onboarding_data = 2131231891;
        public static int onboarding_enhanced = 2131231892;
        public static int onboarding_go = 2131231893;
        public static int onboarding_motor_maps = 2131231894;
        public static int onboarding_navigation = 2131231895;
        public static int onboarding_smart = 2131231896;
        public static int premium_pack_button_power = 2131231897;
        public static int primary_color_gradient = 2131231898;
        public static int range_extender_label_stroke = 2131231899;
        public static int range_extender_labels_background_selector =
                2131231900;
        public static int route_flag_pause = 2131231902;
        public static int route_flag_start = 2131231903;
        public static int route_flag_stop = 2131231904;
        public static int speed_chart_fill_color = 2131231914;
        public static int speed_indicator_background = 2131231915;
        public static int splash_background = 2131231916;
        public static int splash_bg = 2131231918;
        public static int splashscreen = 2131231919;
        public static int star_fake = 2131231921;
        public static int stop_gradient = 2131231922;
        public static int stop_gradient_right = 2131231923;
        public static int tab_indicator_onboarding_default = 2131231926;
        public static int tab_indicator_onboarding_selected = 2131231927;
        public static int tab_onboarding_selector = 2131231934;
        public static int title_separator_card_detail_activity = 2131231938;
    }

    public static final class id {
        private id() { }

        public static int EbikeInformationOptionsBikeFragment = 2131361799;
        public static int EbikeOptionsStatusFragment = 2131361800;
        public static int EbikeStatusErrorDetailsFragment = 2131361801;
        public static int REMonitorCardView = 2131361815;
        public static int accelerationText = 2131361834;
        public static int acceptHealthBtn = 2131361836;
        public static int action = 2131361871;
        public static int actionOne = 2131361877;
        public static int action_EbikeOptionsStatusFragment_to_EbikeStatusErrorDetailsFragment =
                2131361879;
        public static int action_addBike_to_homeFragment = 2131361880;
        public static int action_containerDetailActivityFragment_to_createRouteFromActivityFragment =
                2131361889;
        public static int action_containerDetailActivityFragment_to_detailMapRouteDialogFragment =
                2131361890;
        public static int action_createRouteFragment_to_routeDetailFragment =
                2131361892;
        public static int action_finishFragment_to_monitorFragment = 2131361894;
        public static int action_global_ErrorOptionsEbikeFragment = 2131361895;
        public static int action_global_activitiesByCalendarFragment =
                2131361896;
        public static int action_global_activitiesHistoryFragment = 2131361897;
        public static int action_global_addBikeFragment = 2131361898;
        public static int action_global_containerDetailActivityFragment =
                2131361900;
        public static int action_global_createRouteFragment = 2131361901;
        public static int action_global_engineMapFragment = 2131361902;
        public static int action_global_hrOptionsSettingsFragment = 2131361903;
        public static int action_global_newsDetailsFragment = 2131361906;
        public static int action_global_permissionHealthDialog = 2131361907;
        public static int action_global_routeDetailFragment = 2131361908;
        public static int action_global_to_containerDetailActivityFragment =
                2131361909;
        public static int action_global_to_helpFragment = 2131361910;
        public static int action_global_to_monitorFragment = 2131361911;
        public static int action_global_tutorialDetailFragment = 2131361912;
        public static int action_homeFragment_to_addBikeFragment = 2131361913;
        public static int action_homeFragment_to_connectHrFragment = 2131361914;
        public static int action_homeFragment_to_engineMapFragment = 2131361915;
        public static int action_homeFragment_to_homeBikesFragment = 2131361916;
        public static int action_homeFragment_to_optionsBikeMenuFragment =
                2131361917;
        public static int action_homeFragment_to_presettingsBikeFragment =
                2131361918;
        public static int action_hrConnectedFragment_to_hrDiscoverFragment =
                2131361919;
        public static int action_hrDiscoverFragment_to_healthTutorialDialogFragment =
                2131361920;
        public static int action_hrDiscoverFragment_to_hrConnectedFragment =
                2131361921;
        public static int action_hrDiscoverFragment_to_hrResultsFragment =
                2131361922;
        public static int action_hrDiscoverFragment_to_permissionHealthDialog =
                2131361923;
        public static int action_hrResultsFragment_to_healthTutorialDialogFragment =
                2131361924;
        public static int action_hrResultsFragment_to_hrConnectedFragment =
                2131361925;
        public static int action_hrResultsFragment_to_hrDiscoverFragment =
                2131361926;
        public static int action_hrResultsFragment_to_permissionHealthDialog =
                2131361927;
        public static int action_integrationsFragment_to_stravaIntegrationsFragment =
                2131361929;
        public static int action_monitorFragment_to_finishActivityFragment =
                2131361938;
        public static int action_optionsBikeMenuFragment_to_EbikeInformationOptionsBikeFragment =
                2131361939;
        public static int action_optionsBikeMenuFragment_to_EngineeringMode =
                2131361940;
        public static int action_optionsBikeMenuFragment_to_ErrorOptionsEbikeFragment =
                2131361941;
        public static int action_optionsBikeMenuFragment_to_ebikeLastLocationFragment =
                2131361942;
        public static int action_optionsBikeMenuFragment_to_engineMapFragment =
                2131361943;
        public static int action_optionsBikeMenuFragment_to_homeFragment =
                2131361944;
        public static int action_presettingsBikeFragment_to_engineMapFragment =
                2131361945;
        public static int action_routeDetailFragment_to_RouteListFragment =
                2131361946;
        public static int action_routeDetailFragment_to_monitorFragment =
                2131361947;
        public static int action_routesListFragment_to_createRouteFragment =
                2131361948;
        public static int action_routesListFragment_to_routeDetailFragment =
                2131361949;
        public static int action_settingsMenuFragment_to_alertsSettingsFragment =
                2131361958;
        public static int action_settingsMenuFragment_to_batterySavingFragment =
                2131361959;
        public static int action_settingsMenuFragment_to_heartRateOptionsSettingsFragment =
                2131361960;
        public static int action_settingsMenuFragment_to_integrationsFragment =
                2131361961;
        public static int action_settingsMenuFragment_to_languagesSettingsFragment =
                2131361962;
        public static int action_settingsMenuFragment_to_profileFragment =
                2131361963;
        public static int action_settingsMenuFragment_to_securityAndPrivacySettingsFragment =
                2131361964;
        public static int action_settingsMenuFragment_to_tutorialSettingsFragment =
                2131361965;
        public static int action_settingsMenuFragment_to_unitsSettingsFragment =
                2131361966;
        public static int action_skip = 2131361970;
        public static int action_tutorial_menu_to_tutorialDetailFragment =
                2131361977;
        public static int action_youActivitiesFragment_to_containerDetailActivityFragment =
                2131361980;
        public static int action_youFragment_to_hrConnectFragment = 2131361981;
        public static int action_youFragment_to_integrationsFragment =
                2131361982;
        public static int action_youFragment_to_profileFragment = 2131361983;
        public static int activitiesByCalendarFragment = 2131361985;
        public static int activitiesContainer = 2131361986;
        public static int activitiesContent = 2131361987;
        public static int activitiesContentFragment = 2131361988;
        public static int activitiesFragment = 2131361989;
        public static int activitiesMapFragment = 2131361990;
        public static int activitiesNavGraph = 2131361991;
        public static int activities_calendar_title = 2131361992;
        public static int activities_filters_difficult_high_text = 2131361993;
        public static int activities_filters_difficult_low_text = 2131361994;
        public static int activities_filters_difficult_medium_text = 2131361995;
        public static int activities_filters_owner_favourites_text = 2131361996;
        public static int activities_filters_owner_mine_text = 2131361997;
        public static int activities_filters_owner_other_text = 2131361998;
        public static int activities_filters_terrain_type_high_quality_road_text =
                2131361999;
        public static int activities_filters_terrain_type_high_quality_trail_text =
                2131362000;
        public static int activities_filters_terrain_type_mountain_trail_text =
                2131362001;
        public static int activities_filters_terrain_type_poor_quality_road_text =
                2131362002;
        public static int activities_filters_terrain_type_poor_quality_trail_text =
                2131362003;
        public static int activities_filters_title = 2131362004;
        public static int activities_filters_title_difficult = 2131362005;
        public static int activities_filters_title_owner = 2131362006;
        public static int activities_filters_title_terrain_type = 2131362007;
        public static int activities_list_textview_total_distance_label_text =
                2131362008;
        public static int activities_list_textview_total_time_text = 2131362009;
        public static int activities_menu_title_calendar = 2131362010;
        public static int activities_menu_title_list = 2131362011;
        public static int activities_menu_title_map = 2131362012;
        public static int activities_millage_label_activities_millage_text =
                2131362013;
        public static int activities_millage_label_total_distance_text =
                2131362014;
        public static int activities_result_text = 2131362015;
        public static int activityAlertsIndicatorFragment = 2131362016;
        public static int activityCard = 2131362017;
        public static int activityCl = 2131362018;
        public static int activityDeleteId = 2131362019;
        public static int activityDescriptionGroup = 2131362020;
        public static int activityDetailPager = 2131362021;
        public static int activityEditId = 2131362022;
        public static int activityFavouriteCheckBox = 2131362023;
        public static int activityShareId = 2131362024;
        public static int activityStartTimeView = 2131362025;
        public static int activity_auto_pause_text = 2131362027;
        public static int activity_detail_activity_name_default = 2131362029;
        public static int activity_detail_ebike_textview_assist_level_1_text =
                2131362030;
        public static int activity_detail_ebike_textview_assist_level_2_text =
                2131362031;
        public static int activity_detail_ebike_textview_assist_level_3_text =
                2131362032;
        public static int activity_detail_ebike_textview_assist_level_4_text =
                2131362033;
        public static int activity_detail_ebike_textview_assist_level_5_text =
                2131362034;
        public static int activity_detail_ebike_textview_assist_level_auto_text =
                2131362035;
        public static int activity_detail_ebike_textview_assist_level_graph_title_text =
                2131362036;
        public static int activity_detail_ebike_textview_assist_smart_text =
                2131362037;
        public static int activity_detail_ebike_textview_avg_consumption_text =
                2131362038;
        public static int activity_detail_ebike_textview_consumed_power_external_battery_text =
                2131362039;
        public static int activity_detail_ebike_textview_consumed_power_main_battery_text =
                2131362040;
        public static int activity_detail_ebike_textview_max_motor_power_text =
                2131362041;
        public static int activity_detail_ebike_textview_power_graph_title_text =
                2131362042;
        public static int activity_detail_ebike_textview_time_assist_text =
                2131362043;
        public static int activity_detail_ebike_textview_time_no_assist_text =
                2131362044;
        public static int activity_detail_ebike_textview_title_bike_text =
                2131362045;
        public static int activity_detail_ebike_textview_total_consumed_power_text =
                2131362046;
        public static int activity_detail_health_textview_avg_bpm_label_text =
                2131362047;
        public static int activity_detail_health_textview_avg_bpm_unit_text =
                2131362048;
        public static int activity_detail_health_textview_hr_zones_time_title_text =
                2131362049;
        public static int activity_detail_health_textview_hr_zones_title_text =
                2131362050;
        public static int activity_detail_health_textview_kcal_label_text =
                2131362051;
        public static int activity_detail_health_textview_kcal_unit_text =
                2131362052;
        public static int activity_detail_health_textview_max_bpm_label_text =
                2131362053;
        public static int activity_detail_health_textview_max_bpm_unit_text =
                2131362054;
        public static int activity_detail_health_textview_min_bpm_label_text =
                2131362055;
        public static int activity_detail_health_textview_min_bpm_unit_text =
                2131362056;
        public static int activity_detail_main_textview_avg_speed_label_text =
                2131362057;
        public static int activity_detail_main_textview_avg_temperature_label_text =
                2131362058;
        public static int activity_detail_main_textview_best_pace_label_text =
                2131362059;
        public static int activity_detail_main_textview_description_label_text =
                2131362060;
        public static int activity_detail_main_textview_difficulty_high_label_text =
                2131362061;
        public static int activity_detail_main_textview_difficulty_label_text =
                2131362062;
        public static int activity_detail_main_textview_difficulty_low_label_text =
                2131362063;
        public static int activity_detail_main_textview_difficulty_medium_label_text =
                2131362064;
        public static int activity_detail_main_textview_humidity_label_text =
                2131362065;
        public static int activity_detail_main_textview_terrain_forest_label_text =
                2131362066;
        public static int activity_detail_main_textview_terrain_label_text =
                2131362067;
        public static int activity_detail_main_textview_terrain_mountain_label_text =
                2131362068;
        public static int activity_detail_main_textview_terrain_road_label_text =
                2131362069;
        public static int activity_detail_main_textview_total_ascent_text =
                2131362070;
        public static int activity_detail_main_textview_total_distance_label_text =
                2131362071;
        public static int activity_detail_main_textview_total_time_label_text =
                2131362072;
        public static int activity_detail_main_textview_type_circular_text =
                2131362073;
        public static int activity_detail_main_textview_type_label_text =
                2131362074;
        public static int activity_detail_main_textview_type_linear_text =
                2131362075;
        public static int activity_detail_main_textview_visibility_freinds_label_text =
                2131362076;
        public static int activity_detail_main_textview_visibility_label_text =
                2131362077;
        public static int activity_detail_main_textview_visibility_private_label_text =
                2131362078;
        public static int activity_detail_main_textview_visibility_public_label_text =
                2131362079;
        public static int activity_detail_main_textview_weather_label_text =
                2131362080;
        public static int activity_detail_main_textview_weather_max_temperature_label_text =
                2131362081;
        public static int activity_detail_main_textview_weather_min_temperature_label_text =
                2131362082;
        public static int activity_detail_main_textview_wind_label_text =
                2131362083;
        public static int activity_detail_main_user_default = 2131362084;
        public static int activity_detail_metrics_textview_avg_pace_text =
                2131362085;
        public static int activity_detail_metrics_textview_avg_speed_text =
                2131362086;
        public static int activity_detail_metrics_textview_elevation_loss_text =
                2131362087;
        public static int activity_detail_metrics_textview_max_elevation_text =
                2131362088;
        public static int activity_detail_metrics_textview_max_pace_text =
                2131362089;
        public static int activity_detail_metrics_textview_max_slope_text =
                2131362090;
        public static int activity_detail_metrics_textview_max_speed_text =
                2131362091;
        public static int activity_detail_metrics_textview_route_profile_text =
                2131362092;
        public static int activity_detail_metrics_textview_speed_profile_text =
                2131362093;
        public static int activity_detail_metrics_textview_total_ascent_text =
                2131362094;
        public static int activity_detail_metrics_textview_total_distance_text =
                2131362095;
        public static int activity_detail_metrics_textview_total_time_text =
                2131362096;
        public static int activity_details_toolbar_title_text = 2131362097;
        public static int activity_header_textview_start_route_text = 2131362098;
        public static int activity_notification_autopaused_description_text =
                2131362099;
        public static int activity_notification_autopaused_title_text =
                2131362100;
        public static int activity_notification_button_pause_text = 2131362101;
        public static int activity_notification_button_resume_text = 2131362102;
        public static int activity_notification_button_save_activity_text =
                2131362103;
        public static int activity_notification_button_stop_text = 2131362104;
        public static int activity_notification_paused_description_text =
                2131362105;
        public static int activity_notification_paused_title_text = 2131362106;
        public static int activity_notification_playing_description_text =
                2131362107;
        public static int activity_notification_playing_title_text = 2131362108;
        public static int activity_options_button_connect_strava_text =
                2131362109;
        public static int activity_options_button_disconnect_strava_text =
                2131362110;
        public static int activity_options_button_save_text = 2131362111;
        public static int activity_options_strava_sync_automatic_text =
                2131362112;
        public static int activity_options_strava_sync_manual_text = 2131362113;
        public static int activity_options_textview_activity_upload_strava_mode_title_text =
                2131362114;
        public static int activity_options_textview_detect_pause_text =
                2131362115;
        public static int activity_options_textview_record_automatic_text =
                2131362116;
        public static int activity_options_textview_textfield_visibility_title_text =
                2131362117;
        public static int activity_options_textview_title_text = 2131362118;
        public static int activity_options_visibility_private_text =
                2131362119;
        public static int activity_options_visibility_public_text =
                2131362120;
        public static int addGpxButton = 2131362122;
        public static int addNewBikeButton = 2131362123;
        public static int ageDatePickerView = 2131362126;
        public static int alertContainer = 2131362127;
        public static int alertIconImageView = 2131362128;
        public static int alertMessageTextView = 2131362129;
        public static int alertTitleTextView = 2131362133;
        public static int alert_activity_checking_if_it_is_possible_to_resume_cancel_button_text =
                2131362135;
        public static int alert_activity_checking_if_it_is_possible_to_resume_message =
                2131362136;
        public static int alert_activity_fail_resume_current_activity_pause_too_long_continue_button_text =
                2131362137;
        public static int alert_activity_fail_resume_current_activity_pause_too_long_message =
                2131362138;
        public static int alert_activity_fail_resume_current_activity_pause_too_long_negative_button_text =
                2131362139;
        public static int alert_activity_fail_resume_current_activity_pause_too_long_positive_button_text =
                2131362140;
        public static int alert_activity_fail_resume_interrupted_activity_pause_too_long_message =
                2131362141;
        public static int alert_activity_fail_resume_interrupted_activity_pause_too_long_negative_button_text =
                2131362142;
        public static int alert_activity_fail_resume_interrupted_activity_pause_too_long_positive_button_text =
                2131362143;
        public static int alert_activity_fail_resume_interrupted_activity_unkown_reason_message =
                2131362144;
        public static int alert_activity_fail_resume_interrupted_activity_unkown_reason_negative_button_text =
                2131362145;
        public static int alert_activity_fail_resume_interrupted_activity_unkown_reason_positive_button_text =
                2131362146;
        public static int alert_activity_fail_to_start_or_resume_no_receiving_locations_now_message =
                2131362147;
        public static int alert_activity_fail_to_start_or_resume_no_receiving_locations_now_positive_button_text =
                2131362148;
        public static int alert_check_gps_qa_bad_accu_power_save_mode_off_message =
                2131362152;
        public static int alert_check_gps_qa_bad_accu_power_save_mode_on_message =
                2131362153;
        public static int alert_check_gps_qa_checking_cancel_button_text =
                2131362154;
        public static int alert_check_gps_qa_checking_continue_button_text =
                2131362155;
        public static int alert_check_gps_qa_checking_message = 2131362156;
        public static int alert_check_gps_qa_checking_retry_button_text =
                2131362157;
        public static int alert_check_gps_qa_timeout_message = 2131362158;
        public static int alert_error_smart_assist_can_not_activate =
                2131362160;
        public static int alert_error_smart_assist_can_not_deactivate =
                2131362161;
        public static int alert_firmware_needs_to_be_updated_button_text =
                2131362162;
        public static int alert_firmware_needs_to_be_updated_message_text =
                2131362163;
        public static int alert_firmware_needs_to_be_updated_title_text =
                2131362164;
        public static int alert_gps_denied_dialog_close_text = 2131362166;
        public static int alert_health_dialog_accept_text = 2131362171;
        public static int alert_health_dialog_cancel_text = 2131362172;
        public static int alert_health_dialog_message_text = 2131362173;
        public static int alert_map_motor_not_enable_x20_button_text =
                2131362176;
        public static int alert_map_motor_not_enable_x20_message_text =
                2131362177;
        public static int alert_power_save_mode_button_accept = 2131362181;
        public static int alert_power_save_mode_button_cancel = 2131362182;
        public static int alert_power_save_mode_message_text = 2131362183;
        public static int alert_route_auto_assist_title = 2131362184;
        public static int alert_route_distance_alert_message = 2131362185;
        public static int alert_route_distance_alert_title = 2131362186;
        public static int alert_route_drink_message = 2131362187;
        public static int alert_route_drink_title = 2131362188;
        public static int alert_route_food_message = 2131362189;
        public static int alert_route_food_title = 2131362190;
        public static int alert_route_heart_rate_message = 2131362191;
        public static int alert_route_heart_rate_title = 2131362192;
        public static int alert_route_motor_alert_message = 2131362193;
        public static int alert_route_motor_alert_title = 2131362194;
        public static int alert_route_non_return_message = 2131362195;
        public static int alert_route_non_return_title = 2131362196;
        public static int alert_route_qa_gps_checking_in_progress_text =
                2131362197;
        public static int alert_route_qa_gps_checking_success_text = 2131362198;
        public static int alert_route_sync_failed_and_retry_message =
                2131362199;
        public static int alert_route_sync_failed_message = 2131362200;
        public static int alert_route_sync_scheduled_message = 2131362201;
        public static int alert_route_synced_successfully_button_show_text =
                2131362202;
        public static int alert_route_synced_successfully_message = 2131362203;
        public static int alert_smart_assist_not_enable_message_text =
                2131362204;
        public static int alert_training_target_pace_cancel_text = 2131362205;
        public static int alert_training_target_pace_dialog_accept_text =
                2131362206;
        public static int alert_training_target_pace_dialog_message_text =
                2131362207;
        public static int alertsSettingsFragment = 2131362208;
        public static int altitudeChart = 2131362213;
        public static int altitudeProfileLabel = 2131362214;
        public static int appBar = 2131362224;
        public static int appContentGuidelineMarginBottom = 2131362225;
        public static int appContentGuidelineMarginEnd = 2131362226;
        public static int appContentGuidelineMarginStart = 2131362227;
        public static int appToolbar = 2131362229;
        public static int appToolbarRoutes = 2131362230;
        public static int arrivalTime = 2131362233;
        public static int assistChart = 2131362237;
        public static int assistChartBarrier = 2131362238;
        public static int assistIcon = 2131362239;
        public static int assistTimeBarView = 2131362240;
        public static int autoAssistBtn = 2131362247;
        public static int autoPauseTv = 2131362251;
        public static int autopause_indicator_text = 2131362252;
        public static int avgBPMMeasure = 2131362253;
        public static int avgConsumed = 2131362254;
        public static int avgSpeedActivity = 2131362255;
        public static int avgSpeedActivityTitle = 2131362256;
        public static int avgSpeedMeasure = 2131362257;
        public static int bResume = 2131362259;
        public static int bStart = 2131362262;
        public static int bStop = 2131362263;
        public static int backgroundOneInside = 2131362264;
        public static int backgroundOneOutside = 2131362265;
        public static int barViewL0 = 2131362272;
        public static int barViewL1 = 2131362273;
        public static int barViewL2 = 2131362274;
        public static int barViewL3 = 2131362275;
        public static int barViewL4 = 2131362276;
        public static int barViewL5 = 2131362277;
        public static int barrierAvgSpeedPace = 2131362279;
        public static int barrierElevation = 2131362280;
        public static int barrierMaxSpeedPace = 2131362281;
        public static int barrierSpeed = 2131362282;
        public static int barrierSpeedChart = 2131362283;
        public static int barrierTimeDistance = 2131362284;
        public static int batteriesConsumedBarrier = 2131362288;
        public static int batteryBarIV1 = 2131362289;
        public static int batteryBarIV2 = 2131362290;
        public static int batteryBarIV3 = 2131362291;
        public static int batteryBarIV4 = 2131362292;
        public static int batteryBarIV5 = 2131362293;
        public static int batteryBarIV6 = 2131362294;
        public static int batteryBarIV7 = 2131362295;
        public static int batteryBarIV8 = 2131362296;
        public static int batteryBarView = 2131362297;
        public static int batteryCardView = 2131362298;
        public static int batterySavingMenuFragment = 2131362299;
        public static int batteryStatus = 2131362300;
        public static int batteryStatusPb = 2131362301;
        public static int before_lock_bike_warning_description = 2131362302;
        public static int before_lock_bike_warning_title = 2131362303;
        public static int bestPaceTimeView = 2131362307;
        public static int bestPaceValue = 2131362308;
        public static int bikeCommonMetricsMonitorFragment = 2131362309;
        public static int bikeConnImage = 2131362310;
        public static int bikeImageView = 2131362311;
        public static int bikeImg = 2131362312;
        public static int bike_lock_error_message = 2131362313;
        public static int bike_lock_error_title = 2131362314;
        public static int bike_lock_help_url = 2131362315;
        public static int bike_lock_no_internet_title = 2131362316;
        public static int bike_lock_not_connected_description = 2131362317;
        public static int bike_lock_not_connected_title = 2131362318;
        public static int bike_locked_successfully_description = 2131362319;
        public static int bike_locked_successfully_title = 2131362320;
        public static int bike_unlock_forbidden_description = 2131362321;
        public static int bike_unlock_forbidden_title = 2131362322;
        public static int bike_unlocked_offline_description = 2131362323;
        public static int bike_unlocked_offline_title = 2131362324;
        public static int bike_unlocked_successfully_description = 2131362325;
        public static int bike_unlocked_successfully_title = 2131362326;
        public static int bodyDotsTextView = 2131362329;
        public static int bodyTextView = 2131362330;
        public static int bottomNavigation = 2131362333;
        public static int brandName = 2131362339;
        public static int btDiscard = 2131362345;
        public static int btSave = 2131362346;
        public static int btnMap1 = 2131362347;
        public static int btnMap2 = 2131362348;
        public static int btnMap3 = 2131362349;
        public static int buttonSave = 2131362357;
        public static int button_review_no = 2131362359;
        public static int button_review_yes = 2131362360;
        public static int button_scan_bikes = 2131362361;
        public static int button_survey_no = 2131362362;
        public static int button_survey_yes = 2131362363;
        public static int calendarBody = 2131362365;
        public static int calendarBodyContainer = 2131362366;
        public static int calendarBodyContainerLinearLayout = 2131362367;
        public static int calendarHeader = 2131362368;
        public static int calendarView = 2131362369;
        public static int calibrate_cancel_button_text = 2131362370;
        public static int calibrate_dialog_description_text = 2131362371;
        public static int calibrate_dialog_error_text = 2131362372;
        public static int calibrate_dialog_success_text = 2131362373;
        public static int calibrate_dialog_title_text = 2131362374;
        public static int calibrate_ok_button_text = 2131362375;
        public static int cancelNavigationButton = 2131362378;
        public static int cardView = 2131362383;
        public static int cardViewCl = 2131362384;
        public static int card_view = 2131362386;
        public static int centerAndFreeMapButton = 2131362389;
        public static int changeAssistanceLevelCl = 2131362397;
        public static int changelog_april_24_locking_description = 2131362411;
        public static int changelog_april_24_locking_title = 2131362412;
        public static int changelog_april_24_presettings_description = 2131362413;
        public static int changelog_april_24_presettings_title = 2131362414;
        public static int changelog_autopause = 2131362415;
        public static int changelog_new_changes = 2131362416;
        public static int changelog_new_interface_description = 2131362417;
        public static int changelog_new_interface_title = 2131362418;
        public static int changelog_new_look_and_feel_bottom_bar = 2131362419;
        public static int changelog_routing_july23_description = 2131362420;
        public static int changelog_routing_july23_title = 2131362421;
        public static int changelog_smart_july23_description = 2131362422;
        public static int changelog_smart_july23_title = 2131362423;
        public static int changelog_strava_july23_description = 2131362424;
        public static int changelog_strava_july23_title = 2131362425;
        public static int changelog_update_july23_description = 2131362426;
        public static int changelog_update_july23_title = 2131362427;
        public static int clSearchCoordinates = 2131362444;
        public static int closeActivity = 2131362449;
        public static int closeButton = 2131362450;
        public static int closeFilters = 2131362451;
        public static int collapsed = 2131362454;
        public static int common_no_value_placeholder = 2131362456;
        public static int configureManually = 2131362459;
        public static int connectMyEbikeButton = 2131362461;
        public static int connectMyEbikeCl = 2131362462;
        public static int connectionButton = 2131362464;
        public static int constraintLayout = 2131362466;
        public static int consumedCapacityBatteryPrimary = 2131362467;
        public static int consumedCapacityBatteryPrimaryDivider = 2131362468;
        public static int consumedCapacityBatterySecondary = 2131362469;
        public static int consumedCapacityBatterySecondaryDivider = 2131362470;
        public static int consumedDivider = 2131362471;
        public static int contResult = 2131362472;
        public static int container = 2131362473;
        public static int containerDetailActivityFragment = 2131362474;
        public static int content = 2131362475;
        public static int contentBoard = 2131362476;
        public static int contentHolderFrameLayout = 2131362477;
        public static int contentMotorMaps = 2131362478;
        public static int contentScrollView = 2131362481;
        public static int contentView = 2131362482;
        public static int coordinatorContainer = 2131362487;
        public static int cp_bg_view = 2131362492;
        public static int cp_cardview = 2131362493;
        public static int cp_pbar = 2131362494;
        public static int cp_percent = 2131362495;
        public static int cp_subtitle = 2131362496;
        public static int cp_title = 2131362497;
        public static int createRouteBtn = 2131362499;
        public static int createRouteFAB = 2131362500;
        public static int createRouteFragment = 2131362501;
        public static int createRouteFromActivityBtn = 2131362502;
        public static int createRouteFromActivityFragment = 2131362503;
        public static int currentMonth = 2131362505;
        public static int date = 2131362514;
        public static int dateActivity = 2131362515;
        public static int dateTv = 2131362517;
        public static int dayTitle = 2131362519;
        public static int deepLink = 2131362525;
        public static int description = 2131362537;
        public static int descriptionInfoDivider = 2131362539;
        public static int descriptionLabelTextView = 2131362540;
        public static int descriptionSaveActivity = 2131362541;
        public static int descriptionTextView = 2131362542;
        public static int detailMapRouteDialogFragment = 2131362548;
        public static int dialog_error_gpx_file_message = 2131362551;
        public static int dialog_error_gpx_file_title = 2131362552;
        public static int difficultFilterView = 2131362553;
        public static int difficultyMetricView = 2131362554;
        public static int difficultySaveActivity = 2131362555;
        public static int dischargeChart = 2131362562;
        public static int dischargeChartBarrier = 2131362563;
        public static int discover_device_textview_link_bike_text = 2131362564;
        public static int discover_device_textview_link_description_bike_text =
                2131362565;
        public static int discover_device_textview_title_text = 2131362566;
        public static int discover_device_welcome_title = 2131362567;
        public static int discover_heart_rate_button_link_text = 2131362568;
        public static int discover_heart_rate_textview_select_pulsometer_title_text =
                2131362569;
        public static int discover_heart_rate_textview_title_text = 2131362570;
        public static int distanceActivity = 2131362572;
        public static int distanceActivityTitle = 2131362573;
        public static int distanceRoute = 2131362577;
        public static int distanceRouteTitle = 2131362578;
        public static int distanceTotalValue = 2131362579;
        public static int dividerSpeedPace = 2131362582;
        public static int dividerTimeDistance = 2131362583;
        public static int durationActivity = 2131362596;
        public static int durationActivityTitle = 2131362597;
        public static int ebikeConnectionProgressBar = 2131362602;
        public static int ebikeInfoContainer = 2131362603;
        public static int ebikeLastLocationFragment = 2131362607;
        public static int ebikeOptionsImageButton = 2131362608;
        public static int ebikeStatusTabLayout = 2131362612;
        public static int ebikeStatusViewPager = 2131362615;
        public static int ebike_options_dialog_button_acept_text = 2131362643;
        public static int ebike_options_dialog_button_cancel_text = 2131362644;
        public static int ebike_options_dialog_disassociate_message_text =
                2131362645;
        public static int ebike_options_recovery_mode_button_title = 2131362646;
        public static int ebike_options_textview_disassociate_text = 2131362647;
        public static int ebike_options_textview_ebike_calibrate = 2131362648;
        public static int ebike_options_textview_ebike_information_text =
                2131362649;
        public static int ebike_options_textview_engineering_mode_text =
                2131362650;
        public static int ebike_options_textview_locate_my_ebike_text =
                2131362651;
        public static int ebike_options_textview_motor_map_text = 2131362652;
        public static int ebike_options_textview_status_text = 2131362653;
        public static int ebike_options_textview_title_text = 2131362654;
        public static int editProfileButton = 2131362662;
        public static int elevationChart = 2131362696;
        public static int elevationChartLayout = 2131362697;
        public static int elevationGainMeasure = 2131362698;
        public static int elevationGainRoute = 2131362699;
        public static int elevationGainRouteTitle = 2131362700;
        public static int elevationGainValue = 2131362701;
        public static int elevationLossValue = 2131362702;
        public static int engineMapFragment = 2131362713;
        public static int engineMapPointsFragment = 2131362714;
        public static int engineMapPointsReadOnlyFragment = 2131362715;
        public static int engineMapValuesFragment = 2131362716;
        public static int engineeringDataContainer = 2131362717;
        public static int engineeringModeScreenFragment = 2131362718;
        public static int engineeringScrollViewContainer = 2131362719;
        public static int errorCv = 2131362759;
        public static int errorIndicatorImageView = 2131362761;
        public static int error_view_button_text = 2131362766;
        public static int error_view_help_button_text = 2131362767;
        public static int error_view_title_text = 2131362768;
        public static int expanded = 2131362775;
        public static int externalPowerBtn = 2131362777;
        public static int filtersContent = 2131362798;
        public static int finishActivityFragment = 2131362803;
        public static int firmware_update_charge_battery_needed = 2131362804;
        public static int firmware_update_charger_connected_precondition_text =
                2131362805;
        public static int firmware_update_charger_dialog_cancel_button_title =
                2131362806;
        public static int firmware_update_charger_dialog_continue_button_title =
                2131362807;
        public static int firmware_update_charger_dialog_message = 2131362808;
        public static int firmware_update_charger_dialog_title = 2131362809;
        public static int firmware_update_connecting_title_label = 2131362810;
        public static int firmware_update_description_label_text = 2131362811;
        public static int firmware_update_do_not_disconnect_ebike_label_text =
                2131362812;
        public static int firmware_update_ebike_battery_level_precondition_text =
                2131362813;
        public static int firmware_update_ebike_external_battery_level_precondition_text =
                2131362814;
        public static int firmware_update_ebike_speed_precondition_text =
                2131362815;
        public static int firmware_update_error_close_button_text = 2131362816;
        public static int firmware_update_error_message_label_text = 2131362817;
        public static int firmware_update_finishing_title_label = 2131362818;
        public static int firmware_update_help_button_text = 2131362819;
        public static int firmware_update_invalid_preconditions_text =
                2131362820;
        public static int firmware_update_keep_phone_near_ebike_label_text =
                2131362821;
        public static int firmware_update_more_info_button_title = 2131362822;
        public static int firmware_update_no_active_errors_precondition_text =
                2131362823;
        public static int firmware_update_phone_battery_level_precondition_text =
                2131362824;
        public static int firmware_update_progress_bar_will_reset_label_text =
                2131362825;
        public static int firmware_update_recommendations_label_text =
                2131362826;
        public static int firmware_update_start_update_button_title =
                2131362827;
        public static int firmware_update_starting_title_label = 2131362828;
        public static int firmware_update_subtitle_label_text = 2131362829;
        public static int firmware_update_success_close_button_text =
                2131362830;
        public static int firmware_update_success_message_label_text =
                2131362831;
        public static int firmware_update_title_label_text = 2131362832;
        public static int firmware_update_uploading_title_label = 2131362833;
        public static int firmware_update_warning_dialog_cancel_button_title =
                2131362834;
        public static int firmware_update_warning_dialog_message = 2131362835;
        public static int firmware_update_warning_dialog_title = 2131362836;
        public static int firmware_update_warning_dialog_update_button_title =
                2131362837;
        public static int firstGuidelineVertical = 2131362838;
        public static int fotaBody = 2131362854;
        public static int fotaCardView = 2131362855;
        public static int fotaDialogUpdateCloseButton = 2131362856;
        public static int fotaDialogUpdateInfo = 2131362857;
        public static int fotaDialogUpdateProgressBar = 2131362858;
        public static int fotaDialogUpdateSubTitle = 2131362859;
        public static int fotaDialogUpdateTitle = 2131362860;
        public static int fotaImageView = 2131362861;
        public static int fotaSubTitle = 2131362862;
        public static int fotaTitle = 2131362863;
        public static int frameLayout = 2131362865;
        public static int friday = 2131362867;
        public static int genderDialogFieldView = 2131362870;
        public static int generic_error_textview_no_bikes_found_ensure_is_on_text =
                2131362877;
        public static int glColumn1End = 2131362884;
        public static int glColumn1Star = 2131362885;
        public static int glColumn2End = 2131362886;
        public static int glColumn2Star = 2131362887;
        public static int glColumn3End = 2131362888;
        public static int glColumn3Star = 2131362889;
        public static int glColumn4End = 2131362890;
        public static int glColumn4Star = 2131362891;
        public static int glColumn5End = 2131362892;
        public static int glColumn5Star = 2131362893;
        public static int glPaddingBottom = 2131362894;
        public static int glPaddingEnd = 2131362895;
        public static int glPaddingStar = 2131362896;
        public static int glPaddingTop = 2131362897;
        public static int gpsIndicatorImageView = 2131362902;
        public static int gpxCl = 2131362903;
        public static int gpxTextFile = 2131362904;
        public static int gradientBackground = 2131362905;
        public static int gradientBackgroundBottom = 2131362906;
        public static int gradientBackgroundTop = 2131362907;
        public static int graphContainer = 2131362909;
        public static int groupCountTextView = 2131362911;
        public static int groupEbikeModel = 2131362912;
        public static int groupHeader = 2131362913;
        public static int groupTitleTextView = 2131362914;
        public static int guideHorizontalBarTop = 2131362919;
        public static int guideVerticalEnd = 2131362920;
        public static int guideleMaxHeightImage = 2131362921;
        public static int guideline10 = 2131362923;
        public static int guideline11 = 2131362924;
        public static int guideline12 = 2131362925;
        public static int guideline13 = 2131362926;
        public static int guideline14 = 2131362927;
        public static int guideline15 = 2131362928;
        public static int guideline16 = 2131362929;
        public static int guideline17 = 2131362930;
        public static int guideline18 = 2131362931;
        public static int guideline19 = 2131362932;
        public static int guideline1Screen = 2131362933;
        public static int guideline20 = 2131362934;
        public static int guideline21 = 2131362935;
        public static int guidelineCenter = 2131362938;
        public static int guidelineCenterHorizontal = 2131362939;
        public static int guidelineCenterVertical = 2131362940;
        public static int guidelineCenterVerticalFirst = 2131362941;
        public static int guidelineCenterVerticalSecond = 2131362942;
        public static int guidelineEnd = 2131362943;
        public static int guidelineEndLines = 2131362944;
        public static int guidelineFotaButtons = 2131362945;
        public static int guidelineFotaButtonsLeft = 2131362946;
        public static int guidelineFotaImage = 2131362947;
        public static int guidelineFotaProgress = 2131362948;
        public static int guidelineHalfLeft = 2131362949;
        public static int guidelineHalfRight = 2131362950;
        public static int guidelineHorizontal = 2131362951;
        public static int guidelineHorizontalFirst = 2131362953;
        public static int guidelineHorizontalSecond = 2131362954;
        public static int guidelineInfo = 2131362956;
        public static int guidelineMap = 2131362957;
        public static int guidelineMarginLeft = 2131362958;
        public static int guidelineMarginRight = 2131362959;
        public static int guidelineMedium = 2131362960;
        public static int guidelineRidingTime = 2131362961;
        public static int guidelineStart = 2131362962;
        public static int guidelineStartLines = 2131362963;
        public static int guidelineTitle = 2131362964;
        public static int guidelineVerticalButtons = 2131362965;
        public static int guidelineVerticalFist = 2131362966;
        public static int guidelineVerticalSecond = 2131362969;
        public static int hardZoneView = 2131362971;
        public static int healthMetricsFirstBarrier = 2131362974;
        public static int healthMetricsSecondBarrier = 2131362975;
        public static int healthTutorialDialogFragment = 2131362976;
        public static int healthTutorialIntroImageView = 2131362977;
        public static int health_tutorial_age_button_back_text = 2131362978;
        public static int health_tutorial_age_button_next_text = 2131362979;
        public static int health_tutorial_age_textview_title_text = 2131362980;
        public static int health_tutorial_gender_button_back_text = 2131362981;
        public static int health_tutorial_gender_button_next_text = 2131362982;
        public static int health_tutorial_gender_textview_title_text =
                2131362983;
        public static int health_tutorial_intro_button_back_text = 2131362984;
        public static int health_tutorial_intro_button_next_text = 2131362985;
        public static int health_tutorial_intro_textview_title_text =
                2131362986;
        public static int health_tutorial_ready_button_back_text = 2131362987;
        public static int health_tutorial_ready_button_next_text = 2131362988;
        public static int health_tutorial_ready_textview_content_text =
                2131362989;
        public static int health_tutorial_ready_textview_title_text =
                2131362990;
        public static int health_tutorial_weight_button_back_text = 2131362991;
        public static int health_tutorial_weight_button_next_text = 2131362992;
        public static int health_tutorial_weight_textview_title_text =
                2131362993;
        public static int heartRateChart = 2131362994;
        public static int heartRateNavHostContainer = 2131362995;
        public static int heartRateOptionsSettingsFragment = 2131362996;
        public static int heart_rate_nav_graph = 2131362997;
        public static int heart_rate_options_button_save_text = 2131362998;
        public static int heart_rate_options_textview_auto_assists_description_text =
                2131362999;
        public static int heart_rate_options_textview_auto_assists_title_text =
                2131363000;
        public static int heart_rate_options_textview_rc_max_text = 2131363001;
        public static int heart_rate_options_textview_sensitivity_high_text =
                2131363002;
        public static int heart_rate_options_textview_sensitivity_low_text =
                2131363003;
        public static int heart_rate_options_textview_sensitivity_medium_text =
                2131363004;
        public static int heart_rate_options_textview_sensitivity_title_text =
                2131363005;
        public static int heart_rate_options_textview_title_text = 2131363006;
        public static int helpButton = 2131363008;
        public static int helpTextLinkView = 2131363010;
        public static int help_screen_listing = 2131363018;
        public static int homeAddBikeFragment = 2131363028;
        public static int homeBikesFragment = 2131363030;
        public static int homeFragment = 2131363031;
        public static int horizontalBottomGuideline = 2131363034;
        public static int horizontalGuidelineImage = 2131363036;
        public static int horizontalTopGuideline = 2131363038;
        public static int hoursLeft = 2131363044;
        public static int hrButtonsFragment = 2131363045;
        public static int hrCardView = 2131363046;
        public static int hrCommonMetricsMonitorFragment = 2131363047;
        public static int hrConnectFragment = 2131363048;
        public static int hrConnectedFragment = 2131363049;
        public static int hrConnectionBtn = 2131363050;
        public static int hrConnectionImageView = 2131363051;
        public static int hrConnectionProgressBar = 2131363052;
        public static int hrDisconnectBtn = 2131363053;
        public static int hrDisconnectProgressBar = 2131363054;
        public static int hrDiscoverFragment = 2131363055;
        public static int hrMonitorStateFragment = 2131363056;
        public static int hrOptionsSettingsFragment = 2131363057;
        public static int hrResultsFragment = 2131363058;
        public static int hrSensorBtn = 2131363059;
        public static int hrTrainingZonesPercentage = 2131363060;
        public static int hrZoneIndicatorImageView = 2131363061;
        public static int hrZonesDivider = 2131363062;
        public static int hrZonesTimeDivider = 2131363063;
        public static int hrZonesTimeTitle = 2131363064;
        public static int hrZonesTitle = 2131363065;
        public static int hr_connected_button_disconnect_text = 2131363066;
        public static int hr_connected_textview_title_text = 2131363067;
        public static int hr_connection_failed = 2131363068;
        public static int iconImageView = 2131363073;
        public static int iconMenu = 2131363074;
        public static int im_bike = 2131363089;
        public static int im_bike_lock = 2131363090;
        public static int im_no_bikes = 2131363091;
        public static int image = 2131363092;
        public static int imageNoActivities = 2131363094;
        public static int image_card = 2131363096;
        public static int img_event_tag = 2131363097;
        public static int indicatorContainer = 2131363102;
        public static int infoBtn = 2131363104;
        public static int infoDialogUpdateFotaContent = 2131363105;
        public static int infoEbikeContent = 2131363106;
        public static int infoEbikeErrorIndicatorContainer = 2131363107;
        public static int infoEbikeFotaContent = 2131363108;
        public static int infoEbikeFotaIndicatorContainer = 2131363109;
        public static int infoEbikeIconBattery = 2131363110;
        public static int infoEbikeIconRange = 2131363111;
        public static int infoEbikeIndicator = 2131363112;
        public static int infoEbikeMillageIndicator = 2131363113;
        public static int infoEbikeMonitorFragment = 2131363114;
        public static int infoEbikeStatsContent = 2131363115;
        public static int infoEbikeTvBattery = 2131363116;
        public static int infoEbikeTvRangeExtender = 2131363117;
        public static int infoEbikeTvRangeKm = 2131363118;
        public static int infoErrorIndicatorContainer = 2131363119;
        public static int infoErrorTextView = 2131363120;
        public static int infoView = 2131363127;
        public static int inputNumberPickerView = 2131363132;
        public static int inputRouteName = 2131363135;
        public static int inputRouteType = 2131363136;
        public static int integration_options_textview_title_text = 2131363144;
        public static int integrationsFragment = 2131363145;
        public static int integrationsMenuContainer = 2131363146;
        public static int internalPowerBtn = 2131363147;
        public static int introView = 2131363149;
        public static int itemAction = 2131363153;
        public static int ivBike = 2131363159;
        public static int ivButtonScanBikes = 2131363160;
        public static int kCalMeasure = 2131363165;
        public static int kmLeft = 2131363166;
        public static int kmUnitTV = 2131363167;
        public static int kmValueTV = 2131363168;
        public static int labelHighConsumption = 2131363171;
        public static int labelLowConsumption = 2131363172;
        public static int labelMidConsumption = 2131363173;
        public static int labelSystemCharging = 2131363174;
        public static int labelSystemPropulsion = 2131363175;
        public static int landing_card_button_motor_map_text = 2131363179;
        public static int landing_card_button_options_text = 2131363180;
        public static int languagesSettingsFragment = 2131363184;
        public static int layerFrameLayout = 2131363186;
        public static int layoutDate = 2131363188;
        public static int layoutLink = 2131363189;
        public static int layoutNoResults = 2131363190;
        public static int layoutResults = 2131363191;
        public static int layout_root = 2131363192;
        public static int level0View = 2131363199;
        public static int level1View = 2131363200;
        public static int level2View = 2131363201;
        public static int level3View = 2131363202;
        public static int level4View = 2131363203;
        public static int levelAssistanceButton = 2131363204;
        public static int levelDownButton = 2131363205;
        public static int levelTV = 2131363206;
        public static int levelText = 2131363207;
        public static int levelUpButton = 2131363208;
        public static int levelsBarrier = 2131363213;
        public static int levelsDivider = 2131363214;
        public static int lightZoneView = 2131363218;
        public static int lightsIndicatorImageView = 2131363219;
        public static int lineHorizontal = 2131363223;
        public static int lineHorizontal1 = 2131363224;
        public static int lineHorizontal2 = 2131363225;
        public static int lineSeparator = 2131363226;
        public static int lineSeparator2 = 2131363227;
        public static int lineSeparatorBottom = 2131363228;
        public static int lineSeparatorFirst = 2131363229;
        public static int lineSeparatorSecond = 2131363230;
        public static int lineSeparatorTop = 2131363231;
        public static int loading = 2131363235;
        public static int loadingBars = 2131363236;
        public static int loadingLayout = 2131363237;
        public static int loadingView = 2131363238;
        public static int locate_my_ebike_title_text = 2131363240;
        public static int locate_my_ebike_tooltip_coords_text = 2131363241;
        public static int locate_my_ebike_tooltip_date_text = 2131363242;
        public static int lockHelpFragment = 2131363245;
        public static int locking_unlocking_successfully_close_dialog_button =
                2131363246;
        public static int mainActivityLayout = 2131363268;
        public static int mainLayout = 2131363269;
        public static int mainMetricsBarrier = 2131363273;
        public static int mainMetricsDivider = 2131363274;
        public static int mainNavHostContainer = 2131363275;
        public static int mainTitleTextView = 2131363277;
        public static int maneuverView = 2131363284;
        public static int mapContainer = 2131363288;
        public static int mapThumbnailBarrier = 2131363289;
        public static int mapThumbnailImageView = 2131363290;
        public static int mapView = 2131363291;
        public static int map_detail_textview_annotation_start_text = 2131363293;
        public static int map_detail_textview_annotation_stop_text = 2131363294;
        public static int maxBpmMeasure = 2131363326;
        public static int maxElevationValue = 2131363327;
        public static int maxMotorPower = 2131363328;
        public static int maxSlopeValue = 2131363329;
        public static int maximumZoneView = 2131363330;
        public static int menu = 2131363355;
        public static int menuFragmentContainer = 2131363357;
        public static int menu_activities_item_filters = 2131363365;
        public static int menu_activities_title = 2131363366;
        public static int menu_ebike_title = 2131363367;
        public static int menu_news_title = 2131363368;
        public static int menu_profile_title = 2131363369;
        public static int menu_routes_title = 2131363370;
        public static int menu_you_title = 2131363371;
        public static int message = 2131363374;
        public static int messageTextView = 2131363377;
        public static int metricPercentageLabelTextView = 2131363380;
        public static int metricPercentageView = 2131363382;
        public static int millageCardView = 2131363385;
        public static int minBpmMeasure = 2131363386;
        public static int mode_levels = 2131363390;
        public static int mode_selector = 2131363392;
        public static int modelName = 2131363395;
        public static int modelYear = 2131363396;
        public static int moderateZoneView = 2131363397;
        public static int modes_layout = 2131363398;
        public static int monday = 2131363399;
        public static int monitorFragment = 2131363400;
        public static int monitor_alert_pending_activity_continue_text =
                2131363401;
        public static int monitor_alert_pending_activity_discard_text =
                2131363402;
        public static int monitor_alert_pending_activity_message_text =
                2131363403;
        public static int monitor_alert_pending_activity_save_text = 2131363404;
        public static int monitor_alert_save_activity_insufficient_locations_text =
                2131363405;
        public static int monitor_bike_component__textview_pace_text =
                2131363406;
        public static int monitor_bike_component_textview_last_pace_km_text =
                2131363407;
        public static int monitor_bike_component_textview_last_pace_mi_text =
                2131363408;
        public static int monitor_bike_component_textview_speed_text =
                2131363409;
        public static int monitor_bike_component_textview_target_pace_text =
                2131363410;
        public static int monitor_bike_textview_avg_speed_text = 2131363411;
        public static int monitor_bike_textview_battery_text = 2131363412;
        public static int monitor_bike_textview_capacity_text = 2131363413;
        public static int monitor_bike_textview_distance_text = 2131363414;
        public static int monitor_bike_textview_external_battery_text =
                2131363415;
        public static int monitor_bike_textview_hr_text = 2131363416;
        public static int monitor_bike_textview_internal_battery_text =
                2131363417;
        public static int monitor_bike_textview_range_text = 2131363418;
        public static int monitor_bike_textview_ride_time_text = 2131363419;
        public static int monitor_bike_textview_speed_text = 2131363420;
        public static int monitor_bike_textview_voltage_text = 2131363421;
        public static int monitor_connect_button = 2131363422;
        public static int monitor_finish_activity_textview_finish_text =
                2131363423;
        public static int monitor_heart_rate_button_automode = 2131363424;
        public static int monitor_heart_rate_button_sensor = 2131363425;
        public static int monitor_heart_rate_textview_avg_hr_text = 2131363426;
        public static int monitor_heart_rate_textview_calories_text =
                2131363427;
        public static int monitor_heart_rate_textview_current_zone_text =
                2131363428;
        public static int monitor_heart_rate_textview_max_ppm_text =
                2131363429;
        public static int monitor_heart_rate_textview_ppm_text = 2131363430;
        public static int monitor_range_extender_component_consumption_high_text =
                2131363431;
        public static int monitor_range_extender_component_consumption_low_text =
                2131363432;
        public static int monitor_range_extender_component_consumption_mid_text =
                2131363433;
        public static int monitor_range_extender_component_consumption_title_text =
                2131363434;
        public static int monitor_range_extender_component_system_charging_text =
                2131363435;
        public static int monitor_range_extender_component_system_propulsion_text =
                2131363436;
        public static int monitor_range_extender_component_system_title_text =
                2131363437;
        public static int monitor_ride_component_textview_battery_external_text =
                2131363438;
        public static int monitor_ride_component_textview_battery_main_text =
                2131363439;
        public static int monitor_ride_component_textview_battery_text =
                2131363440;
        public static int monitor_ride_component_textview_distance_text =
                2131363441;
        public static int monitor_ride_component_textview_range_text =
                2131363442;
        public static int monitor_ride_component_textview_time_text =
                2131363443;
        public static int monitor_stop_activity_textview_stop_text = 2131363444;
        public static int monitor_textview_unit_last_pace_text = 2131363445;
        public static int monthGroup = 2131363446;
        public static int monthStatsTitleTv = 2131363447;
        public static int monthTitle = 2131363448;
        public static int motorCL = 2131363457;
        public static int motorInfoCL = 2131363458;
        public static int motorMapsInfoTitleText = 2131363459;
        public static int motorPresetBtn = 2131363460;
        public static int motor_maps_x20_acceleration_info_text = 2131363485;
        public static int motor_maps_x20_peak_power_info_text = 2131363488;
        public static int motor_maps_x20_reactiveness_info_text = 2131363489;
        public static int motor_maps_x20_title_info_text = 2131363492;
        public static int myBikeCardView = 2131363518;
        public static int my_ebike_button_add_new_bike = 2131363519;
        public static int my_ebike_button_connect = 2131363520;
        public static int my_ebike_button_connected = 2131363521;
        public static int my_ebike_label_internal_battery_text = 2131363522;
        public static int my_ebike_label_range_extender_text = 2131363523;
        public static int my_ebike_label_range_text = 2131363524;
        public static int nameSaveActivity = 2131363525;
        public static int navigate_options_button_save_text = 2131363528;
        public static int navigate_options_heading_mode_historic_positions_text =
                2131363529;
        public static int navigate_options_heading_mode_none_text = 2131363530;
        public static int navigate_options_heading_mode_rotate_heading_text =
                2131363531;
        public static int navigate_options_heading_mode_rotating_mode_text =
                2131363532;
        public static int navigate_options_heading_mode_route_text = 2131363533;
        public static int navigate_options_map_style_automatic_text =
                2131363534;
        public static int navigate_options_map_style_day_text = 2131363535;
        public static int navigate_options_map_style_night_text = 2131363536;
        public static int navigate_options_map_style_outdoor_text = 2131363537;
        public static int navigate_options_textview_heading_mode_text =
                2131363538;
        public static int navigate_options_textview_map_style_text = 2131363539;
        public static int navigate_options_textview_simulate_navigation_text =
                2131363540;
        public static int navigate_options_textview_title_text = 2131363541;
        public static int navigate_options_textview_voice_navigation_advices_text =
                2131363542;
        public static int navigationDirectionsTv = 2131363544;
        public static int navigation_calculate_route_distance_title_text =
                2131363556;
        public static int navigation_calculate_route_duration_title_text =
                2131363557;
        public static int navigation_cancel_button_text = 2131363558;
        public static int navigation_custom_route_alert_label_text = 2131363559;
        public static int navigation_directions_btn_start_text = 2131363560;
        public static int navigation_directions_dialog_btn_text = 2131363561;
        public static int navigation_directions_dialog_message_text =
                2131363562;
        public static int navigation_directions_label_text = 2131363563;
        public static int navigation_directions_textview_from_label_text =
                2131363564;
        public static int navigation_directions_textview_from_value_text =
                2131363565;
        public static int navigation_directions_textview_search_places_hint_text =
                2131363566;
        public static int navigation_directions_textview_title_text =
                2131363567;
        public static int navigation_directions_textview_to_label_text =
                2131363568;
        public static int navigation_directions_textview_to_value_text =
                2131363569;
        public static int navigation_navigation_alert_exit_button_negative_text =
                2131363571;
        public static int navigation_navigation_alert_exit_button_positive_text =
                2131363572;
        public static int navigation_navigation_alert_exit_message_text =
                2131363573;
        public static int navigation_no_directions_label_text = 2131363574;
        public static int navigation_route_info_duration_title_text =
                2131363575;
        public static int navigation_route_info_remaining_title_text =
                2131363576;
        public static int navigation_route_info_time_title_text = 2131363577;
        public static int navigation_search_dialog_no_ebike_button_text =
                2131363578;
        public static int navigation_search_dialog_no_ebike_message_text =
                2131363579;
        public static int navigation_start_button_text = 2131363580;
        public static int nestedScrollView = 2131363585;
        public static int newsDetailsFragment = 2131363591;
        public static int newsFragment = 2131363592;
        public static int newsTitle = 2131363593;
        public static int news_screen_subtitle = 2131363594;
        public static int news_screen_title = 2131363595;
        public static int news_section = 2131363596;
        public static int news_subtitle = 2131363597;
        public static int next = 2131363598;
        public static int nextWeek = 2131363599;
        public static int noActivitiesFound = 2131363600;
        public static int noActivitiesFoundTitleTextView = 2131363601;
        public static int noAllowHealthBtn = 2131363602;
        public static int noNewsFound = 2131363604;
        public static int noResultsTextView = 2131363605;
        public static int noReturnIndicatorContainer = 2131363606;
        public static int noRoutesFound = 2131363607;
        public static int noSearchResultsTv = 2131363609;
        public static int no_activities_day_placeholder_textview_subtitle_text =
                2131363611;
        public static int no_activities_placeholder_textview_main_title_text =
                2131363612;
        public static int no_activities_placeholder_textview_title_text =
                2131363613;
        public static int no_internet_connection_message = 2131363617;
        public static int no_news_placeholder_textview_description_text =
                2131363618;
        public static int no_routes_placeholder_description_label_text =
                2131363619;
        public static int onboarding_april24_locking_description = 2131363635;
        public static int onboarding_april24_locking_title = 2131363636;
        public static int onboarding_april24_presettings_description =
                2131363637;
        public static int onboarding_april24_presettings_title = 2131363638;
        public static int onboarding_button_skip_text = 2131363639;
        public static int onboarding_buttongo_page4 = 2131363640;
        public static int onboarding_july23_connection_description = 2131363641;
        public static int onboarding_july23_connection_title = 2131363642;
        public static int onboarding_july23_data_description = 2131363643;
        public static int onboarding_july23_data_title = 2131363644;
        public static int onboarding_july23_enhanced_description = 2131363645;
        public static int onboarding_july23_enhanced_title = 2131363646;
        public static int onboarding_july23_navigation_description = 2131363647;
        public static int onboarding_july23_navigation_title = 2131363648;
        public static int onboarding_july23_smart_description = 2131363649;
        public static int onboarding_july23_smart_title = 2131363650;
        public static int onboarding_ready_page4 = 2131363651;
        public static int optionsBikeMenuFragment = 2131363652;
        public static int outputAssistZonesPercentage = 2131363655;
        public static int outputPowerButtonsFragment = 2131363656;
        public static int outputPowerCardView = 2131363657;
        public static int outputPowerCommonMetricsMonitorFragment = 2131363658;
        public static int outputPowerMonitorStateFragment = 2131363659;
        public static int outputPowerWattsZonesPercentage = 2131363660;
        public static int output_power_button_motor_preset = 2131363661;
        public static int output_power_button_smart_assist = 2131363662;
        public static int output_power_label_bike_watts_text = 2131363663;
        public static int output_power_label_cadence_text = 2131363664;
        public static int output_power_label_power_zone_text = 2131363665;
        public static int output_power_label_rider_watts_text = 2131363666;
        public static int output_power_label_smart_assist_rate_text =
                2131363667;
        public static int ownerFilterView = 2131363670;
        public static int paceAvgValue = 2131363671;
        public static int pageBackButton = 2131363674;
        public static int pageButton = 2131363675;
        public static int pageContentText = 2131363676;
        public static int pageImageView = 2131363677;
        public static int pageTitleTextView = 2131363678;
        public static int pager = 2131363679;
        public static int peakPowerText = 2131363689;
        public static int permissionHealthDialog = 2131363693;
        public static int pointsChart = 2131363697;
        public static int preRideDataCl = 2131363701;
        public static int preRideDataCv = 2131363702;
        public static int premiumPackContainer = 2131363704;
        public static int premiumPackView = 2131363705;
        public static int presetsLeftIcon = 2131363706;
        public static int presetsMotorMapsBtn = 2131363707;
        public static int presetsMotorMapsTv = 2131363708;
        public static int presetsRightIcon = 2131363709;
        public static int presettingsAssistanceContentOptions = 2131363710;
        public static int presettingsAssistanceSubtitle = 2131363711;
        public static int presettingsAssistanceTitle = 2131363712;
        public static int presettingsAssistanceView = 2131363713;
        public static int presettingsBikeFragment = 2131363714;
        public static int presettingsCardView = 2131363715;
        public static int presettingsContainer = 2131363716;
        public static int presettingsInfoBtn = 2131363717;
        public static int presettingsInfoCL = 2131363718;
        public static int presettingsLightsContentOptions = 2131363719;
        public static int presettingsLightsSubtitle = 2131363720;
        public static int presettingsLightsTitle = 2131363721;
        public static int presettingsLightsView = 2131363722;
        public static int presettingsOptionBtn = 2131363723;
        public static int presettingsOptionIcon = 2131363724;
        public static int presettingsOptionTV = 2131363725;
        public static int presettingsPresetsSubtitle = 2131363726;
        public static int presettingsPresetsTitle = 2131363727;
        public static int presettingsPresetsView = 2131363728;
        public static int presettingsSeparatorPresets = 2131363729;
        public static int presettingsShiftersContentOptions = 2131363730;
        public static int presettingsShiftersSubtitle = 2131363731;
        public static int presettingsShiftersTitle = 2131363732;
        public static int presettingsShiftersView = 2131363733;
        public static int presettingsView = 2131363734;
        public static int presettingsWidgetContent = 2131363735;
        public static int presettingsWidgetLinesIV = 2131363736;
        public static int presettingsWidgetSubtitle = 2131363737;
        public static int presettings_alert_accept_button_text = 2131363738;
        public static int presettings_alert_get_coding_error_message =
                2131363739;
        public static int presettings_alert_update_coding_success_message =
                2131363740;
        public static int presettings_assistance_presetting_description_text =
                2131363741;
        public static int presettings_assistance_presetting_last_button_title =
                2131363742;
        public static int presettings_assistance_presetting_level_1_button_title =
                2131363743;
        public static int presettings_assistance_presetting_level_2_button_title =
                2131363744;
        public static int presettings_assistance_presetting_level_3_button_title =
                2131363745;
        public static int presettings_assistance_presetting_title_text =
                2131363746;
        public static int presettings_assistance_presetting_you_button_title =
                2131363747;
        public static int presettings_eshifters_presetting_description_text =
                2131363748;
        public static int presettings_eshifters_presetting_level_up_left_button_title =
                2131363749;
        public static int presettings_eshifters_presetting_level_up_right_button_title =
                2131363750;
        public static int presettings_eshifters_presetting_title_text =
                2131363751;
        public static int presettings_info_description_text = 2131363752;
        public static int presettings_lights_presetting_auto_button_title =
                2131363753;
        public static int presettings_lights_presetting_description_text =
                2131363754;
        public static int presettings_lights_presetting_off_button_title =
                2131363755;
        public static int presettings_lights_presetting_on_button_title =
                2131363756;
        public static int presettings_lights_presetting_title_text = 2131363757;
        public static int presettings_presets_presetting_button_text =
                2131363758;
        public static int presettings_presets_presetting_description_text =
                2131363759;
        public static int presettings_presets_presetting_title_text =
                2131363760;
        public static int presettings_subtitle_text = 2131363761;
        public static int presettings_title_text = 2131363762;
        public static int prev = 2131363764;
        public static int prevWeek = 2131363765;
        public static int proceed_dialog_and_do_not_show_again_button_action =
                2131363767;
        public static int proceed_dialog_button_action = 2131363768;
        public static int profileCl = 2131363769;
        public static int profileFragment = 2131363771;
        public static int profileImagePb = 2131363772;
        public static int profileImageView = 2131363773;
        public static int profileIv = 2131363774;
        public static int profileUserName = 2131363776;
        public static int progressBarBikes = 2131363796;
        public static int progressLoading = 2131363797;
        public static int progressSaving = 2131363798;
        public static int progressView = 2131363799;
        public static int progressbar = 2131363802;
        public static int pulsometer_policy_button_accept = 2131363803;
        public static int pulsometer_policy_button_noallow = 2131363804;
        public static int pulsometer_policy_popup_accepted = 2131363805;
        public static int pulsometer_policy_popup_declined = 2131363806;
        public static int pulsometer_policy_popup_nointernet_after =
                2131363807;
        public static int pulsometer_policy_popup_nointernet_before =
                2131363808;
        public static int pulsometer_policy_popup_ok = 2131363809;
        public static int pulsometer_policy_textview_body = 2131363810;
        public static int pulsometer_policy_textview_bodydots = 2131363811;
        public static int pulsometer_policy_textview_title = 2131363812;
        public static int pulsometer_settings_healthdata_accepted_body =
                2131363813;
        public static int pulsometer_settings_healthdata_body = 2131363814;
        public static int pulsometer_settings_healthdata_bodydots = 2131363815;
        public static int pulsometer_settings_healthdata_information =
                2131363816;
        public static int pulsometer_settings_healthdata_title = 2131363817;
        public static int pulsometer_settings_pulsometer_title = 2131363818;
        public static int querySearchEt = 2131363819;
        public static int rangeExtenderBarView = 2131363821;
        public static int rangeExtenderCL = 2131363822;
        public static int ratingSaveActivity = 2131363825;
        public static int reButtonsFragment = 2131363827;
        public static int reCommonMetricsMonitorFragment = 2131363828;
        public static int reImageBattery = 2131363829;
        public static int reImageConsumption = 2131363830;
        public static int reImageSystem = 2131363831;
        public static int reTitleConsumption = 2131363832;
        public static int reactivenessText = 2131363834;
        public static int recenter = 2131363835;
        public static int recovery_mode_navbar_title = 2131363837;
        public static int recyclerView = 2131363839;
        public static int remember_later_text = 2131363841;
        public static int removeGpxButton = 2131363842;
        public static int resource = 2131363848;
        public static int resultList = 2131363849;
        public static int resultListTitleTextView = 2131363850;
        public static int result_list_container = 2131363852;
        public static int results = 2131363855;
        public static int retry = 2131363856;
        public static int review_dialog_body = 2131363859;
        public static int review_dialog_title = 2131363860;
        public static int rideAscentTitleTv = 2131363861;
        public static int rideAscentUnitTv = 2131363862;
        public static int rideAscentValueTv = 2131363863;
        public static int rideDistanceMeasure = 2131363864;
        public static int rideDistanceTitleTv = 2131363865;
        public static int rideDistanceUnitTv = 2131363866;
        public static int rideDistanceValueTv = 2131363867;
        public static int rideTimeTitleTv = 2131363868;
        public static int rideTimeValueTv = 2131363869;
        public static int rideTimeView = 2131363870;
        public static int rideVisibilityMetricView = 2131363871;
        public static int ringOne = 2131363877;
        public static int rootView = 2131363883;
        public static int routeDetailFragment = 2131363885;
        public static int routeInfoDivider = 2131363887;
        public static int routeInfoFirstBarrier = 2131363888;
        public static int routeInfoSecondBarrier = 2131363889;
        public static int routeItem = 2131363890;
        public static int routeNameEd = 2131363891;
        public static int routeOverview = 2131363892;
        public static int routeTypeDropdown = 2131363895;
        public static int routeTypeTv = 2131363896;
        public static int route_cancel_button_text = 2131363897;
        public static int route_create_button_text = 2131363898;
        public static int route_create_gpx_label_text = 2131363899;
        public static int route_create_name_error_empty_text = 2131363900;
        public static int route_create_name_error_max_length_text = 2131363901;
        public static int route_create_name_helper_text = 2131363902;
        public static int route_create_route_label_text = 2131363903;
        public static int route_create_type_hint_text = 2131363904;
        public static int route_creation_fail = 2131363905;
        public static int route_detail_distance_title_label_text = 2131363906;
        public static int route_detail_elevation_gain_title_label_text =
                2131363907;
        public static int route_detail_elevation_loss_title_label_text =
                2131363908;
        public static int route_detail_max_altitude_title_label_text =
                2131363909;
        public static int route_detail_min_altitude_title_label_text =
                2131363910;
        public static int route_detail_total_time_title_label_text = 2131363911;
        public static int route_detail_use_route_button_title = 2131363912;
        public static int route_map_altitude_title_label_text = 2131363913;
        public static int route_map_distance_title_label_text = 2131363914;
        public static int route_start_button_text = 2131363915;
        public static int route_type_gravel = 2131363916;
        public static int route_type_mtb = 2131363917;
        public static int route_type_road = 2131363918;
        public static int route_type_strava = 2131363919;
        public static int route_type_urban = 2131363920;
        public static int routesListFragment = 2131363921;
        public static int routes_list_create_route_button_text = 2131363923;
        public static int routes_list_distance_title_label_text = 2131363924;
        public static int routes_list_elevation_gain_title_label_text =
                2131363925;
        public static int satisfaction_survey = 2131363931;
        public static int saturday = 2131363932;
        public static int saveButton = 2131363933;
        public static int save_activity_button_discard_text = 2131363936;
        public static int save_activity_button_save_text = 2131363937;
        public static int save_activity_dialog_discard_body_text = 2131363938;
        public static int save_activity_dialog_discard_button_text_cancel =
                2131363939;
        public static int save_activity_dialog_discard_button_text_discard =
                2131363940;
        public static int save_activity_dialog_discard_title_text = 2131363941;
        public static int save_activity_option_visibility_private_text =
                2131363942;
        public static int save_activity_option_visibility_public_text =
                2131363943;
        public static int save_activity_textview_calification_dialog_comment_text =
                2131363944;
        public static int save_activity_textview_calification_dialog_title_text =
                2131363945;
        public static int save_activity_textview_calification_text = 2131363946;
        public static int save_activity_textview_description_title_text =
                2131363947;
        public static int save_activity_textview_difficult_high = 2131363948;
        public static int save_activity_textview_difficult_low = 2131363949;
        public static int save_activity_textview_difficult_medium = 2131363950;
        public static int save_activity_textview_difficult_text = 2131363951;
        public static int save_activity_textview_high_quality_road =
                2131363952;
        public static int save_activity_textview_high_quality_trail =
                2131363953;
        public static int save_activity_textview_mountain_trail = 2131363954;
        public static int save_activity_textview_name_activity_title_text =
                2131363955;
        public static int save_activity_textview_poor_quality_road =
                2131363956;
        public static int save_activity_textview_poor_quality_trail =
                2131363957;
        public static int save_activity_textview_terrain_type_text =
                2131363958;
        public static int save_activity_textview_title_text = 2131363959;
        public static int save_activity_textview_visibility_title_text =
                2131363960;
        public static int screen_settings_auto_brightness = 2131363966;
        public static int screen_settings_auto_brightness_android_settings_button =
                2131363967;
        public static int screen_settings_auto_brightness_android_settings_info =
                2131363968;
        public static int screen_settings_auto_brightness_description =
                2131363969;
        public static int screen_settings_auto_brightness_info = 2131363970;
        public static int scrollViewContainer = 2131363976;
        public static int scroll_view_body = 2131363977;
        public static int searchAgainBtn = 2131363979;
        public static int searchButton = 2131363980;
        public static int searchCV = 2131363981;
        public static int searchResultsRV = 2131363982;
        public static int search_ebike_textview_help_text = 2131363988;
        public static int search_hr_button_search_again_text = 2131363991;
        public static int search_hr_textview_not_found = 2131363992;
        public static int search_hr_textview_signal_strength = 2131363993;
        public static int search_hr_textview_title_list = 2131363994;
        public static int search_result_button_search_again_text = 2131364003;
        public static int search_result_textview_not_found = 2131364009;
        public static int search_result_textview_signal_strength = 2131364010;
        public static int search_result_textview_title_list = 2131364011;
        public static int secondGuidelineVertical = 2131364029;
        public static int secondaryMetricsDivider = 2131364032;
        public static int selectMode = 2131364042;
        public static int selectedActivityView = 2131364045;
        public static int separator = 2131364047;
        public static int separatorGraphContainer = 2131364048;
        public static int settingsIv = 2131364049;
        public static int settingsMenuContainer = 2131364050;
        public static int settingsMenuFragment = 2131364051;
        public static int settingsNavGraph = 2131364052;
        public static int settings_alert_button_save_preferences_text = 2131364053;
        public static int settings_alerts_textview_distance_text = 2131364055;
        public static int settings_alerts_textview_engine_text = 2131364056;
        public static int settings_alerts_textview_food_text = 2131364057;
        public static int settings_alerts_textview_no_return_message =
                2131364058;
        public static int settings_alerts_textview_no_return_text = 2131364059;
        public static int settings_alerts_textview_rc_max_text = 2131364060;
        public static int settings_alerts_textview_title_text = 2131364061;
        public static int settings_alerts_textview_water_text = 2131364062;
        public static int settings_textview_title_text = 2131364085;
        public static int showResult = 2131364095;
        public static int signalStrengthTextView = 2131364100;
        public static int smartAssistBtn = 2131364119;
        public static int smartAssistConstraintLayout = 2131364120;
        public static int smart_assist_weight_view_description = 2131364121;
        public static int smart_assist_weight_view_save_button = 2131364122;
        public static int smart_assist_weight_view_textview_title_text =
                2131364123;
        public static int soundButton = 2131364128;
        public static int speedAvgValue = 2131364135;
        public static int speedChart = 2131364136;
        public static int speedMaxValue = 2131364139;
        public static int speedProfileLabel = 2131364140;
        public static int startHealthTutorial = 2131364155;
        public static int startNavigationButton = 2131364157;
        public static int startOrCancelButtonsCl = 2131364159;
        public static int statsBarChart = 2131364165;
        public static int stop = 2131364171;
        public static int stopCl = 2131364172;
        public static int stravaButton = 2131364173;
        public static int stravaHomeButton = 2131364174;
        public static int stravaHomeConstraintLayout = 2131364175;
        public static int stravaIV = 2131364176;
        public static int stravaIntegrationCardView = 2131364177;
        public static int stravaIntegrationContainer = 2131364178;
        public static int stravaIntegrationsFragment = 2131364179;
        public static int strava_home_button = 2131364180;
        public static int subtitle = 2131364195;
        public static int subtitleNoActivities = 2131364196;
        public static int subtitle_connect_bike = 2131364198;
        public static int sunday = 2131364216;
        public static int surveyFragment = 2131364219;
        public static int survey_dialog_body = 2131364220;
        public static int survey_dialog_title = 2131364221;
        public static int switch_bike_lock = 2131364223;
        public static int switch_bike_lock_parent = 2131364224;
        public static int tabDots = 2131364225;
        public static int tab_layout = 2131364227;
        public static int table_body = 2131364228;
        public static int table_head = 2131364229;
        public static int tabs = 2131364230;
        public static int targetPaceNumberPickerView = 2131364244;
        public static int terrainFilterView = 2131364253;
        public static int terrainMetricView = 2131364254;
        public static int terrainTypeSaveActivity = 2131364255;
        public static int textBikeBrand = 2131364258;
        public static int textBikeBrandCl = 2131364259;
        public static int textView = 2131364267;
        public static int textView2 = 2131364268;
        public static int text_explain = 2131364269;
        public static int text_help = 2131364270;
        public static int text_welcome = 2131364276;
        public static int thumbnailMapActivity = 2131364285;
        public static int thursday = 2131364286;
        public static int timeAssist = 2131364289;
        public static int timeAssistBarrier = 2131364290;
        public static int timeNoAssist = 2131364292;
        public static int timeTotalValue = 2131364294;
        public static int timeViewValueTextView = 2131364295;
        public static int title = 2131364298;
        public static int titleActivity = 2131364299;
        public static int titleBikeImg = 2131364302;
        public static int titleCalendar = 2131364303;
        public static int titleFilters = 2131364306;
        public static int titleMenu = 2131364308;
        public static int titleNoActivities = 2131364309;
        public static int titleSaveActivity = 2131364310;
        public static int titleTV = 2131364312;
        public static int titleTextView = 2131364313;
        public static int title_connect_bike = 2131364314;
        public static int toggleButton = 2131364317;
        public static int toolBar = 2131364318;
        public static int topStartGuideline = 2131364321;
        public static int totalConsumed = 2131364322;
        public static int totalsConsumedBarrier = 2131364323;
        public static int trainingTargetPaceTutorialContainer = 2131364325;
        public static int training_target_pace_configure_value_button_accept_text =
                2131364326;
        public static int training_target_pace_configure_value_button_back_text =
                2131364327;
        public static int training_target_pace_configure_value_textview_minutes_text =
                2131364328;
        public static int training_target_pace_configure_value_textview_title_text =
                2131364329;
        public static int tripProgressCard = 2131364338;
        public static int tuesday = 2131364342;
        public static int tutorialDetailFragment = 2131364345;
        public static int tutorialMenuFragment = 2131364346;
        public static int tvActivitiesMillageLabel = 2131364347;
        public static int tvActivitiesMillageTotalLabel = 2131364348;
        public static int tvActivitiesMillageValueLabel = 2131364349;
        public static int tvActualZoneLabel = 2131364350;
        public static int tvActualZoneValue = 2131364351;
        public static int tvAltitudeLabel = 2131364352;
        public static int tvAltitudeValue = 2131364353;
        public static int tvAssistActivePercentageLabel = 2131364354;
        public static int tvAssistDescriptionLabel = 2131364355;
        public static int tvAssistInactivePercentageLabel = 2131364356;
        public static int tvAverageSpeedLabel = 2131364357;
        public static int tvAverageSpeedValue = 2131364358;
        public static int tvAvgHRLabel = 2131364359;
        public static int tvAvgHRValue = 2131364360;
        public static int tvBattLabel = 2131364361;
        public static int tvBattValue = 2131364362;
        public static int tvBatteryWattsValue = 2131364364;
        public static int tvBatteryWattsValueLabel = 2131364365;
        public static int tvBikeWattsLabel = 2131364366;
        public static int tvBikeWattsValue = 2131364367;
        public static int tvCaloriesLabel = 2131364368;
        public static int tvCaloriesValue = 2131364369;
        public static int tvDate = 2131364370;
        public static int tvDay = 2131364371;
        public static int tvDistanceLabel = 2131364372;
        public static int tvDistanceValue = 2131364373;
        public static int tvETALabel = 2131364374;
        public static int tvETAValue = 2131364375;
        public static int tvElevationGainLabel = 2131364378;
        public static int tvElevationGainValue = 2131364379;
        public static int tvHRLabel = 2131364380;
        public static int tvHRValue = 2131364381;
        public static int tvInternalBatteryLabel = 2131364382;
        public static int tvInternalBatteryValue = 2131364383;
        public static int tvLoading = 2131364384;
        public static int tvOutputPowerInternalBatteryLabel = 2131364386;
        public static int tvOutputPowerInternalBatteryValue = 2131364387;
        public static int tvOutputPowerMonitorActualZoneLabel = 2131364388;
        public static int tvOutputPowerMonitorActualZoneValue = 2131364389;
        public static int tvOutputPowerMonitorCadenceLabel = 2131364390;
        public static int tvOutputPowerMonitorCadenceValue = 2131364391;
        public static int tvOutputPowerMonitorDistanceLabel = 2131364392;
        public static int tvOutputPowerMonitorDistanceValue = 2131364393;
        public static int tvOutputPowerMonitorTimeLabel = 2131364394;
        public static int tvOutputPowerMonitorTimeValue = 2131364395;
        public static int tvOutputPowerRangeExtenderLabel = 2131364396;
        public static int tvOutputPowerRangeExtenderValue = 2131364397;
        public static int tvRangeExtenderLabel = 2131364399;
        public static int tvRangeExtenderValue = 2131364400;
        public static int tvRangeLabel = 2131364401;
        public static int tvRangeValue = 2131364402;
        public static int tvRemainingLabel = 2131364403;
        public static int tvRemainingValue = 2131364404;
        public static int tvSearchCoordinates = 2131364405;
        public static int tvSearchTitle = 2131364406;
        public static int tvSpeedLabel = 2131364407;
        public static int tvSpeedUnit = 2131364408;
        public static int tvSpeedValue = 2131364409;
        public static int tvTextExplain = 2131364411;
        public static int tvTimeLabel = 2131364412;
        public static int tvTimeToArriveLabel = 2131364413;
        public static int tvTimeToArriveValue = 2131364414;
        public static int tvTimeValue = 2131364415;
        public static int tvTitleAssistChart = 2131364416;
        public static int tvTitleDischargeChart = 2131364417;
        public static int tvVoltageLabel = 2131364420;
        public static int tvVoltageValue = 2131364421;
        public static int tvYourWattsLabel = 2131364422;
        public static int tvYourWattsValue = 2131364423;
        public static int txt_day = 2131364424;
        public static int txt_day_of_week = 2131364425;
        public static int typeMetricView = 2131364426;
        public static int unitSpeedIndicator = 2131364433;
        public static int unitsSettingsFragment = 2131364435;
        public static int updateEbikeButton = 2131364440;
        public static int upgrade_alert_button_text = 2131364441;
        public static int upgrade_alert_description = 2131364442;
        public static int upgrade_alert_title = 2131364443;
        public static int useRouteButton = 2131364447;
        public static int useRouteCl = 2131364448;
        public static int valueSpeedIndicator = 2131364455;
        public static int values3View = 2131364458;
        public static int values4View = 2131364459;
        public static int valuesStatsContainer = 2131364460;
        public static int verticalGuidelineImage = 2131364463;
        public static int verticalLeftGuideline = 2131364466;
        public static int verticalRightGuideline = 2131364467;
        public static int veryLightZoneView = 2131364469;
        public static int viewAutopauseLeft = 2131364471;
        public static int viewAutopauseRight = 2131364472;
        public static int viewBar = 2131364473;
        public static int viewEndBar = 2131364474;
        public static int viewFlipper = 2131364475;
        public static int viewFlipperContainer = 2131364476;
        public static int viewLeftBar = 2131364477;
        public static int viewPagerBoard = 2131364478;
        public static int viewStartBar = 2131364479;
        public static int viewStopLeft = 2131364480;
        public static int viewStopRight = 2131364481;
        public static int visibilitySaveActivity = 2131364488;
        public static int weatherAvgTemperatureMeasure = 2131364494;
        public static int weatherConditionMeasure = 2131364495;
        public static int weatherHumidityMeasure = 2131364496;
        public static int weatherInfoDivider = 2131364497;
        public static int weatherInfoFirstBarrier = 2131364498;
        public static int weatherInfoSecondBarrier = 2131364499;
        public static int weatherWindMeasure = 2131364500;
        public static int webViewContent = 2131364502;
        public static int wednesday = 2131364504;
        public static int weekGroup = 2131364505;
        public static int weekNumberTitle = 2131364506;
        public static int weekTitle = 2131364507;
        public static int weightNumberPickerView = 2131364508;
        public static int weightSmartAssistActivityLayout = 2131364509;
        public static int yearTitle = 2131364522;
        public static int youActivitiesFragment = 2131364523;
        public static int youFragment = 2131364524;
        public static int youNavGraph = 2131364525;
        public static int youTabLayout = 2131364526;
        public static int youViewPager = 2131364527;
        public static int you_button_integrations_options_text = 2131364528;
        public static int you_profile_edit_button_text = 2131364529;
        public static int you_profile_month_stats_label = 2131364530;
        public static int you_profile_ride_acent = 2131364531;
        public static int you_profile_ride_distance = 2131364532;
        public static int you_profile_ride_time = 2131364533;
    }

    public static final class layout {
        private layout() { }

        public static int activities_by_calendar_fragment = 2131558429;
        public static int activities_calendar_day_layout = 2131558430;
        public static int activities_calendar_day_of_week_layout = 2131558431;
        public static int activities_calendar_layout = 2131558432;
        public static int activities_content_fragment = 2131558433;
        public static int activities_content_front_fragment = 2131558434;
        public static int activities_content_menu_item = 2131558435;
        public static int activities_filters_fragment = 2131558436;
        public static int activities_history_fragment_layout = 2131558437;
        public static int activities_map_fragment = 2131558438;
        public static int activities_no_activities_layout = 2131558439;
        public static int activity_alerts_indicator_layout = 2131558440;
        public static int activity_health_detail_fragment_layout = 2131558442;
        public static int activity_item_layout = 2131558443;
        public static int activity_main_detail_fragment_layout = 2131558444;
        public static int activity_mileage_bar_view = 2131558445;
        public static int activity_no_return_indicator_fragment = 2131558447;
        public static int activity_qa_gps_checking_indicator_fragment =
                2131558448;
        public static int activity_weight_smart_assist = 2131558449;
        public static int assist_indicator_fragment = 2131558457;
        public static int battery_bar_view = 2131558461;
        public static int battery_status_with_progress_bar = 2131558462;
        public static int bike_monitor_fragment = 2131558463;
        public static int calendar_fragment_layout = 2131558467;
        public static int changelog_fragment = 2131558470;
        public static int changelog_item_action = 2131558471;
        public static int changelog_item_basic = 2131558472;
        public static int common_error_and_retry_dialog = 2131558475;
        public static int common_metrics_change_assistence_level_or_connect_ebike =
                2131558476;
        public static int commons_heart_rate_metrics_monitor_fragment =
                2131558479;
        public static int commons_metrics_monitor_fragment = 2131558480;
        public static int commons_output_power_metrics_monitor_fragment =
                2131558481;
        public static int commons_range_extender_metrics_monitor_fragment =
                2131558482;
        public static int container_detail_activity_fragment = 2131558483;
        public static int create_route_fragment = 2131558484;
        public static int create_route_from_activity_fragment = 2131558485;
        public static int default_layout = 2131558487;
        public static int detail_activity_ebike_fragment = 2131558504;
        public static int detail_activity_metrics_fragment = 2131558505;
        public static int detail_map_activity_layout = 2131558506;
        public static int dialog_custom_progress = 2131558507;
        public static int ebike_detail_fragment = 2131558512;
        public static int ebike_information_options_bike_fragment_fragment =
                2131558515;
        public static int ebike_last_location_fragment_layout = 2131558516;
        public static int ebike_status_error_list_layout = 2131558517;
        public static int ebike_status_fragment_layout = 2131558518;
        public static int ebike_status_view_pager_fragment_layout = 2131558521;
        public static int engine_map_points_fragment = 2131558534;
        public static int engine_map_points_only_read_fragment = 2131558535;
        public static int engine_map_values_fragment = 2131558536;
        public static int engine_map_x20_fragment = 2131558537;
        public static int engine_maps_fragment = 2131558538;
        public static int engineering_mode_fragment = 2131558541;
        public static int error_indicator_fragment = 2131558544;
        public static int fota_progress_dialog_view = 2131558553;
        public static int gps_indicator_fragment = 2131558554;
        public static int health_tutorial_age_layout = 2131558555;
        public static int health_tutorial_fragment_layout = 2131558556;
        public static int health_tutorial_gender_layout = 2131558557;
        public static int health_tutorial_intro_layout = 2131558558;
        public static int health_tutorial_ready_layout = 2131558559;
        public static int health_tutorial_weight_layout = 2131558560;
        public static int heart_rate_buttons_state_fragment = 2131558561;
        public static int heart_rate_connect_fragment = 2131558562;
        public static int heart_rate_connected_fragment = 2131558563;
        public static int heart_rate_discover_fragment = 2131558564;
        public static int heart_rate_monitor_fragment = 2131558565;
        public static int heart_rate_monitor_state_fragment = 2131558566;
        public static int heart_rate_results_fragment = 2131558567;
        public static int home_add_bike_fragment = 2131558569;
        public static int home_advertisement_layout = 2131558570;
        public static int home_bike_fragment = 2131558571;
        public static int home_bike_link_fragment = 2131558572;
        public static int home_bike_link_fragment_2 = 2131558573;
        public static int home_bike_no_results_fragment = 2131558574;
        public static int home_bike_results_fragment = 2131558575;
        public static int home_bikes_fragment = 2131558576;
        public static int home_fragment = 2131558577;
        public static int home_linked_bikes_fragment = 2131558578;
        public static int hr_zone_indicator_fragment = 2131558579;
        public static int info_ebike_battery_indicator = 2131558580;
        public static int info_ebike_error_indicator_fragment = 2131558581;
        public static int info_ebike_fota_indicator = 2131558582;
        public static int info_ebike_stats = 2131558583;
        public static int integrations_fragment = 2131558593;
        public static int item_mapbox_search = 2131558596;
        public static int lights_indicator_fragment = 2131558604;
        public static int loading_layout = 2131558605;
        public static int main_activity = 2131558612;
        public static int metrics_percentage_view_layout = 2131558687;
        public static int metrics_time_view_layout = 2131558690;
        public static int monitor_fragment = 2131558691;
        public static int navigation_activity_fragment = 2131558726;
        public static int navigation_main_fragment = 2131558727;
        public static int navigation_search_fragment = 2131558728;
        public static int navigation_simple_map_fragment = 2131558729;
        public static int news_details_fragment = 2131558731;
        public static int news_fragment = 2131558732;
        public static int news_item = 2131558733;
        public static int news_list_view = 2131558734;
        public static int news_no_news_layout = 2131558735;
        public static int no_activities_day_placeholder = 2131558736;
        public static int onboarding_fragment = 2131558753;
        public static int onboarding_item_action = 2131558754;
        public static int onboarding_item_basic = 2131558755;
        public static int one_button_layout = 2131558756;
        public static int options_bike_fragment = 2131558757;
        public static int output_power_buttons_state_fragment = 2131558758;
        public static int output_power_monitor_fragment = 2131558759;
        public static int output_power_monitor_state_fragment = 2131558760;
        public static int permission_health_dialog = 2131558761;
        public static int presettings_assistance_view = 2131558777;
        public static int presettings_bike_fragment = 2131558778;
        public static int presettings_lights_view = 2131558779;
        public static int presettings_option_view = 2131558780;
        public static int presettings_presets_view = 2131558781;
        public static int presettings_shifters_view = 2131558782;
        public static int presettings_widget_fragment = 2131558783;
        public static int ra_consumption_view = 2131558784;
        public static int ra_system_states_view = 2131558785;
        public static int range_extender_battery_indicator = 2131558786;
        public static int range_extender_buttons_state_fragment = 2131558787;
        public static int range_extender_monitor_fragment = 2131558788;
        public static int recovery_mode_fragment = 2131558790;
        public static int route_detail_fragment = 2131558792;
        public static int route_item_layout = 2131558793;
        public static int routes_list_fragment = 2131558794;
        public static int routes_mapbox_map = 2131558795;
        public static int routes_no_routes_layout = 2131558796;
        public static int save_activity_fragment = 2131558797;
        public static int settings_menu_fragment = 2131558802;
        public static int speed_indicator_fragment = 2131558806;
        public static int strava_authorization_code_flow_layout = 2131558809;
        public static int strava_integration_fragment = 2131558810;
        public static int support_tutorial_page_view_layout = 2131558821;
        public static int survey_fragment = 2131558822;
        public static int training_target_pace_configure_value_tutorial_page_layout =
                2131558823;
        public static int training_target_pace_tutorial_dialog_layout =
                2131558824;
        public static int tutorial_detail_fragment = 2131558827;
        public static int tutorial_menu_fragment = 2131558828;
        public static int upgrade_alert_fragment = 2131558829;
        public static int upgrade_alert_item_action = 2131558830;
        public static int user_activities_list_header_item = 2131558831;
        public static int user_activity_list_item = 2131558832;
        public static int user_route_list_item = 2131558833;
        public static int you_activities_fragment = 2131558835;
        public static int you_main_fragment = 2131558836;
        public static int you_profile_fragment = 2131558837;
    }

    public static final class menu {
        private menu() { }

        public static int activities_content_menu = 2131689472;
        public static int activity_detail_menu = 2131689473;
        public static int bottom_navigation_menu = 2131689474;
        public static int onboarding_menu = 2131689476;
    }

    public static final class mipmap {
        private mipmap() { }

        public static int ic_launcher = 2131755008;
        public static int ic_launcher_background = 2131755009;
        public static int ic_launcher_foreground = 2131755010;
        public static int ic_launcher_round = 2131755011;
    }

    public static final class navigation {
        private navigation() { }

        public static int activities_nav_graph = 2131820544;
        public static int heart_rate_connect_nav_graph = 2131820545;
        public static int main_nav_graph = 2131820548;
        public static int settings_nav_graph = 2131820550;
        public static int you_nav_graph = 2131820553;
    }

    public static final class raw {
        private raw() { }

        public static int google_map_dark_style_json = 2131951616;
        public static int husn46t = 2131951617;
        public static int husp20b = 2131951618;
        public static int husp20bp09c = 2131951619;
    }

    public static final class string {
        private string() { }

        public static int app_name = 2132017180;
        public static int com_google_firebase_crashlytics_mapping_file_id =
                2132017201;
        public static int default_web_client_id = 2132017223;
        public static int firebase_database_url = 2132017278;
        public static int gcm_defaultSenderId = 2132017279;
        public static int google_api_key = 2132017283;
        public static int google_app_id = 2132017284;
        public static int google_crash_reporting_api_key = 2132017285;
        public static int google_storage_bucket = 2132017286;
        public static int mapbox_access_token = 2132017311;
        public static int project_id = 2132017513;
        public static int screen_height_dimen = 2132017518;
    }

    public static final class style {
        private style() { }

        public static int ActivityCalendarDateStyle = 2132082688;
        public static int ActivityCalendarDayOfWeekStyle = 2132082689;
        public static int ActivityCalendarDayStyle = 2132082690;
        public static int ActivityCalendarWeekInfoStyle = 2132082691;
        public static int ActivityCardViewStatusTheme = 2132082692;
        public static int ActivityCardViewStatusTheme_High = 2132082693;
        public static int ActivityCardViewStatusTheme_Low = 2132082694;
        public static int ActivityCardViewStatusTheme_Medium = 2132082695;
        public static int ActivityCurrentMonthStyle = 2132082696;
        public static int ActivityDateStyle = 2132082697;
        public static int ActivityHistoryHeaderRidesStyle = 2132082698;
        public static int ActivityHistoryHeaderTitleStyle = 2132082699;
        public static int ActivityNameStyle = 2132082700;
        public static int ActivityThumbnailsStyle = 2132082701;
        public static int AppAlertDialogTheme_TranslucentNavigation = 2132082713;
        public static int AppTheme = 2132082714;
        public static int AppThemeSplashScreen = 2132082726;
        public static int AppTheme_ActivitiesBackdrop = 2132082715;
        public static int AppTheme_ActivitiesBackdrop_Back = 2132082716;
        public static int AppTheme_ActivitiesBackdrop_Back_Icon = 2132082717;
        public static int AppTheme_ActivitiesBackdrop_Back_Results = 2132082718;
        public static int AppTheme_ActivitiesBackdrop_Back_Text = 2132082719;
        public static int AppTheme_ActivitiesBackdrop_Front = 2132082720;
        public static int AppTheme_ButtonsOptionsHome = 2132082721;
        public static int AppTheme_OnboardingScreen = 2132082722;
        public static int AppTheme_TextHome = 2132082723;
        public static int AppTheme_TextHome_StatusConnection = 2132082724;
        public static int AppTheme_TextHome_WithIcon_Number = 2132082725;
        public static int AssistActivePercentageLabel = 2132082728;
        public static int AssistDescriptionLabel = 2132082729;
        public static int AssistInactivePercentageLabel = 2132082730;
        public static int BatteryStatusTheme = 2132083003;
        public static int BatteryStatusTheme_BatteryFull = 2132083004;
        public static int BatteryStatusTheme_BatteryFull_Green = 2132083005;
        public static int BatteryStatusTheme_BatteryHigh = 2132083006;
        public static int BatteryStatusTheme_BatteryHigh_Green = 2132083007;
        public static int BatteryStatusTheme_BatteryLow = 2132083008;
        public static int BatteryStatusTheme_BatteryLow_Green = 2132083009;
        public static int BatteryStatusTheme_BatteryMedium = 2132083010;
        public static int BatteryStatusTheme_BatteryMedium_Green = 2132083011;
        public static int CustomDialogTheme = 2132083018;
        public static int FotaLabel = 2132083079;
        public static int HrMonitorCurrentBpm = 2132083082;
        public static int HrMonitorMaxBpm = 2132083083;
        public static int IcFilterBagde = 2132083084;
        public static int IcFilterBagde_Active = 2132083085;
        public static int IcFilterBagde_Inactive = 2132083086;
        public static int LabelsRangeExtender = 2132083087;
        public static int LabelsRangeExtender_States = 2132083088;
        public static int DalrarelBottomNavigationView = 2132083095;
        public static int MainDataRatingBar = 2132083099;
        public static int MainDataRatingBarStyle = 2132083100;
        public static int MainDataUserName = 2132083101;
        public static int MaxTemperatureStyle = 2132083185;
        public static int MillagesLabel = 2132083190;
        public static int MillagesLevelLabel = 2132083191;
        public static int MillagesLevelUnit = 2132083192;
        public static int MillagesLevelValue = 2132083193;
        public static int MinTemperatureStyle = 2132083194;
        public static int MonitorLabel = 2132083195;
        public static int MonitorMetricsValue = 2132083196;
        public static int MonitorMetricsValue_AutoScale = 2132083197;
        public static int MonitorMetricsValue_Large = 2132083198;
        public static int MonitorMetricsValue_Medium = 2132083199;
        public static int MonitorMetricsValue_Small = 2132083200;
        public static int MonitorMetricsValue_Small_Bold = 2132083201;
        public static int MonitorMetricsValue_Small_Bold_20 = 2132083202;
        public static int MonitorMetricsValue_Small_Bold_Navigation = 2132083203;
        public static int MonitorMetricsValue_XSmall = 2132083204;
        public static int MonitorMetricsValue_XSmall_Bold = 2132083205;
        public static int MonitorStopButton = 2132083206;
        public static int MonitorTextAppearanceAutopause = 2132083207;
        public static int MonitorTextAppearanceStopButton = 2132083208;
        public static int MonitorUnit = 2132083209;
        public static int OneButton = 2132083219;
        public static int OneButton_BatteryFull = 2132083220;
        public static int OneButton_BatteryLow = 2132083221;
        public static int OneButton_BatteryMedium = 2132083222;
        public static int OneButton_BatteryTerminal = 2132083223;
        public static int OneButton_Connected = 2132083224;
        public static int OneButton_Error = 2132083225;
        public static int OneButton_Wait = 2132083226;
        public static int PresettingsMotorMapsButton = 2132083249;
        public static int PresettingsOptionIcon = 2132083250;
        public static int PresettingsOptionText = 2132083251;
        public static int PresettingsScreenTitle = 2132083252;
        public static int PresettingsSectionSubtitle = 2132083253;
        public static int PresettingsSectionTitle = 2132083254;
        public static int PresettingsWidgetSubtitle = 2132083255;
        public static int PresettingsWidgetTitle = 2132083256;
        public static int RangeExtenderSystemTheme = 2132083258;
        public static int RangeExtenderSystemTheme_Charge = 2132083259;
        public static int RangeExtenderSystemTheme_Propulsion = 2132083260;
        public static int StravaButton = 2132083347;
        public static int TextAppearance_App_Onboarding = 2132083367;
        public static int TextAppearance_App_Onboarding_Description = 2132083368;
        public static int TextAppearance_App_Onboarding_Title = 2132083369;
        public static int TextAppearance_App_SpeedIndicator_Unit = 2132083371;
        public static int TextAppearance_App_SpeedIndicator_Value = 2132083372;
        public static int TextAppearance_App_SpeedMonitor_Label = 2132083373;
        public static int TextAppearance_App_SpeedMonitor_Value_Decimal
                = 2132083374;
        public static int TextAppearance_App_SpeedMonitor_Value_Int = 2132083375;
        public static int TextAppearance_App_TitleScreen_Options = 2132083380;
        public static int Widget_App_Button_Onboarding = 2132083743;
    }

    public static final class styleable {
        private styleable() { }

        public static int[] ActivityCalendar = new int[] { 2130969083,
                2130969125, 2130969899, 2130969954, 2130969957, 2130969958,
                2130970046, 2130970166, 2130970235, 2130970236 };
        public static int ActivityCalendar_eventColor = 0;
        public static int ActivityCalendar_firstDayOfWeek = 1;
        public static int ActivityCalendar_primaryColor = 2;
        public static int ActivityCalendar_selectToday = 3;
        public static int ActivityCalendar_selectedItem_background = 4;
        public static int ActivityCalendar_selectedItem_textColor = 5;
        public static int ActivityCalendar_state = 6;
        public static int ActivityCalendar_textColor = 7;
        public static int ActivityCalendar_todayItem_background = 8;
        public static int ActivityCalendar_todayItem_textColor = 9;
        public static int[] ActivityTabLayout = new int[] { 2130969214,
                2130969215, 2130969220 };
        public static int ActivityTabLayout_iconSelectedColor = 0;
        public static int ActivityTabLayout_iconSize = 1;
        public static int ActivityTabLayout_iconUnSelectedColor = 2;
        public static int[] AutoAssistButton = new int[] { 2130969256 };
        public static int AutoAssistButton_isActive = 0;
        public static int[] RangeExtenderSystem = new int[] { 2130968865,
                2130968907 };
        public static int RangeExtenderSystem_colorCharge = 0;
        public static int RangeExtenderSystem_colorPropulsion = 1;
        public static int[] StravaButton = new int[] { 2130969259 };
        public static int StravaButton_isLinked = 0;
        public static int[] SupportTutorialPageView = new int[] { 2130969856,
                2130969857, 2130969858, 2130969859 };
        public static int SupportTutorialPageView_pageBackButtonText = 0;
        public static int SupportTutorialPageView_pageButtonText = 1;
        public static int SupportTutorialPageView_pageImage = 2;
        public static int SupportTutorialPageView_pageTitle = 3;
        public static int[] activity_card_view = new int[] { 2130968873,
                2130968874, 2130968875, 2130968914 };
        public static int activity_card_view_colorHighActivityCard = 0;
        public static int activity_card_view_colorLowActivityCard = 1;
        public static int activity_card_view_colorMediumActivityCard = 2;
        public static int activity_card_view_colorStrokeActivityCard = 3;
        public static int[] battery_status_view = new int[] { 2130968859,
                2130968860, 2130968861, 2130968862, 2130968863, 2130970300 };
        public static int battery_status_view_colorBattery = 0;
        public static int battery_status_view_colorBatteryFull = 1;
        public static int battery_status_view_colorBatteryHigh = 2;
        public static int battery_status_view_colorBatteryLow = 3;
        public static int battery_status_view_colorBatteryMedium = 4;
        public static int battery_status_view_vectorImage = 5;
        public static int[] ic_filters_bagde = new int[] { 2130968858,
                2130968872 };
        public static int ic_filters_bagde_colorBagde = 0;
        public static int ic_filters_bagde_colorFilters = 1;
    }

    public static final class xml {
        private xml() { }

        public static int file_paths = 2132213760;
        public static int network_security_config = 2132213761;
    }
}
