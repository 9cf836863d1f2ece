package ru.drametra.app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int amber_apex = 2131034139;

    public static int asphalt_gray = 2131034142;

    public static int green_delta = 2131034176;

    public static int heat_red = 2131034177;

    public static int ic_launcher_background = 2131034180;

    public static int karting_red = 2131034181;

    public static int lap_cyan = 2131034182;

    public static int neon_green = 2131034195;

    public static int pit_gray = 2131034198;

    public static int sector_violet = 2131034213;

    public static int telemetry_silver = 2131034220;

    public static int text_primary = 2131034221;

    public static int text_secondary = 2131034222;

    public static int text_tertiary = 2131034223;

    public static int track_navy = 2131034226;
  }

  public static final class dimen {
    private dimen() {}

    public static int button_corner_radius = 2131099729;

    public static int button_height = 2131099730;

    public static int button_padding_horizontal = 2131099731;

    public static int card_corner_radius = 2131099732;

    public static int card_elevation = 2131099733;

    public static int card_padding = 2131099734;

    public static int icon_size_large = 2131099751;

    public static int icon_size_medium = 2131099752;

    public static int icon_size_small = 2131099753;

    public static int spacing_lg = 2131099769;

    public static int spacing_md = 2131099770;

    public static int spacing_sm = 2131099771;

    public static int spacing_xl = 2131099772;

    public static int spacing_xs = 2131099773;

    public static int touch_target_large = 2131099782;

    public static int touch_target_min = 2131099783;
  }

  public static final class drawable {
    private drawable() {}

    public static int battery_full = 2131165264;

    public static int battery_low = 2131165265;

    public static int battery_mid = 2131165266;

    public static int battery_midfull = 2131165267;

    public static int battery_midlow = 2131165268;

    public static int ic_launcher_background = 2131165307;

    public static int ic_launcher_foreground = 2131165308;

    public static int logo = 2131165313;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 2131492864;

    public static int ic_launcher_foreground = 2131492865;

    public static int ic_launcher_round = 2131492866;
  }

  public static final class string {
    private string() {}

    public static int acra_mail_body = 2131558429;

    public static int acra_mail_subject = 2131558430;

    public static int app_name = 2131558432;

    public static int auth_account_title = 2131558433;

    public static int auth_back_button = 2131558434;

    public static int auth_consent_text_middle = 2131558435;

    public static int auth_consent_text_prefix = 2131558436;

    public static int auth_email_format = 2131558437;

    public static int auth_email_invalid_error = 2131558438;

    public static int auth_email_label = 2131558439;

    public static int auth_email_required_error = 2131558440;

    public static int auth_first_name_label = 2131558441;

    public static int auth_first_name_max_length_error = 2131558442;

    public static int auth_first_name_required_error = 2131558443;

    public static int auth_last_name_label = 2131558444;

    public static int auth_last_name_max_length_error = 2131558445;

    public static int auth_last_name_required_error = 2131558446;

    public static int auth_login_button = 2131558447;

    public static int auth_login_chip = 2131558448;

    public static int auth_login_title = 2131558449;

    public static int auth_logout_button = 2131558450;

    public static int auth_name_format = 2131558451;

    public static int auth_nickname_format = 2131558452;

    public static int auth_nickname_label = 2131558453;

    public static int auth_nickname_max_length_error = 2131558454;

    public static int auth_nickname_min_length_error = 2131558455;

    public static int auth_nickname_required_error = 2131558456;

    public static int auth_password_label = 2131558457;

    public static int auth_password_min_length_error = 2131558458;

    public static int auth_privacy_link = 2131558459;

    public static int auth_register_button = 2131558460;

    public static int auth_registration_chip = 2131558461;

    public static int auth_registration_init_loading = 2131558462;

    public static int auth_registration_title = 2131558463;

    public static int auth_resend_verification_code_button = 2131558464;

    public static int auth_terms_link = 2131558465;

    public static int auth_verification_cancel_button = 2131558466;

    public static int auth_verification_code_label = 2131558467;

    public static int auth_verification_confirm_button = 2131558468;

    public static int auth_verification_dialog_message = 2131558469;

    public static int auth_verification_dialog_title = 2131558470;

    public static int bluetooth_gps_accuracy_format = 2131558474;

    public static int bluetooth_gps_accuracy_label = 2131558475;

    public static int bluetooth_gps_close_dialog = 2131558476;

    public static int bluetooth_gps_connect_button = 2131558477;

    public static int bluetooth_gps_connected_to = 2131558478;

    public static int bluetooth_gps_connection_count_format = 2131558479;

    public static int bluetooth_gps_debug_bluetooth_format = 2131558480;

    public static int bluetooth_gps_debug_bluetooth_off = 2131558481;

    public static int bluetooth_gps_debug_bluetooth_on = 2131558482;

    public static int bluetooth_gps_debug_button_active = 2131558483;

    public static int bluetooth_gps_debug_button_inactive = 2131558484;

    public static int bluetooth_gps_debug_check_devices = 2131558485;

    public static int bluetooth_gps_debug_connect_button_format = 2131558486;

    public static int bluetooth_gps_debug_device_format = 2131558487;

    public static int bluetooth_gps_debug_device_none = 2131558488;

    public static int bluetooth_gps_debug_disconnect_button_format = 2131558489;

    public static int bluetooth_gps_debug_refresh_state = 2131558490;

    public static int bluetooth_gps_debug_state_title = 2131558491;

    public static int bluetooth_gps_debug_status_format = 2131558492;

    public static int bluetooth_gps_disconnect_button = 2131558493;

    public static int bluetooth_gps_latitude_label = 2131558494;

    public static int bluetooth_gps_location_info_title = 2131558495;

    public static int bluetooth_gps_longitude_label = 2131558496;

    public static int bluetooth_gps_no_location_hint = 2131558497;

    public static int bluetooth_gps_no_location_message = 2131558498;

    public static int bluetooth_gps_no_saved_devices = 2131558499;

    public static int bluetooth_gps_saved_devices_all_format = 2131558500;

    public static int bluetooth_gps_saved_devices_title = 2131558501;

    public static int bluetooth_gps_saved_devices_title_format = 2131558502;

    public static int bluetooth_gps_show_more_format = 2131558503;

    public static int bluetooth_gps_speed_format = 2131558504;

    public static int bluetooth_gps_speed_label = 2131558505;

    public static int bluetooth_gps_tcp_connected_to = 2131558506;

    public static int bluetooth_gps_tcp_device_name = 2131558507;

    public static int bluetooth_gps_tcp_type = 2131558508;

    public static int bluetooth_gps_time_label = 2131558509;

    public static int bluetooth_gps_title = 2131558510;

    public static int bluetooth_gps_type_bluetooth = 2131558511;

    public static int bluetooth_gps_type_internal = 2131558512;

    public static int bluetooth_gps_type_label = 2131558513;

    public static int bluetooth_gps_unknown_device = 2131558514;

    public static int bluetooth_gps_update_frequency_format = 2131558515;

    public static int bluetooth_gps_update_frequency_label = 2131558516;

    public static int bluetooth_gps_update_frequency_na = 2131558517;

    public static int common_back = 2131558537;

    public static int connection_type_bluetooth = 2131558557;

    public static int connection_type_cancel_button = 2131558558;

    public static int connection_type_dialog_title = 2131558559;

    public static int connection_type_tcp = 2131558560;

    public static int create_track_bidirectional = 2131558561;

    public static int create_track_cancel_button = 2131558562;

    public static int create_track_city_label = 2131558563;

    public static int create_track_configure_sharing = 2131558564;

    public static int create_track_confirm_line = 2131558565;

    public static int create_track_country_label = 2131558566;

    public static int create_track_creating = 2131558567;

    public static int create_track_crossings_hint = 2131558568;

    public static int create_track_crossings_per_lap_label = 2131558569;

    public static int create_track_description_label = 2131558570;

    public static int create_track_extend_line = 2131558571;

    public static int create_track_finish_button = 2131558572;

    public static int create_track_left_point_set = 2131558573;

    public static int create_track_lock_location = 2131558574;

    public static int create_track_min_lap_time_label = 2131558575;

    public static int create_track_name_label = 2131558576;

    public static int create_track_one_way = 2131558577;

    public static int create_track_rotate_left_1deg = 2131558578;

    public static int create_track_rotate_right_1deg = 2131558579;

    public static int create_track_set_left_point = 2131558580;

    public static int create_track_set_right_point = 2131558581;

    public static int create_track_shorten_line = 2131558582;

    public static int create_track_step_1_instructions = 2131558583;

    public static int create_track_step_2_instructions = 2131558584;

    public static int create_track_step_3_instructions = 2131558585;

    public static int create_track_step_4_instructions = 2131558586;

    public static int create_track_step_5_instructions = 2131558587;

    public static int create_track_step_6_instructions = 2131558588;

    public static int create_track_success_message = 2131558589;

    public static int create_track_unlock_location = 2131558590;

    public static int cta_dismiss_button = 2131558591;

    public static int cta_later_button = 2131558592;

    public static int cta_register_button = 2131558593;

    public static int cta_register_message = 2131558594;

    public static int cta_register_title = 2131558595;

    public static int cta_share_chooser_title = 2131558596;

    public static int cta_share_message = 2131558597;

    public static int cta_share_open_browser_button = 2131558598;

    public static int cta_share_send_button = 2131558599;

    public static int cta_share_text = 2131558600;

    public static int cta_share_title = 2131558601;

    public static int device_selection_available_devices_format = 2131558605;

    public static int device_selection_dialog_title = 2131558606;

    public static int device_selection_error_bt_disabled = 2131558607;

    public static int device_selection_error_location_disabled = 2131558608;

    public static int device_selection_error_permission_denied = 2131558609;

    public static int device_selection_error_start_failed = 2131558610;

    public static int device_selection_find_devices_button = 2131558611;

    public static int device_selection_hint = 2131558612;

    public static int device_selection_no_devices = 2131558613;

    public static int device_selection_nothing_found = 2131558614;

    public static int device_selection_open_location_settings = 2131558615;

    public static int device_selection_searching = 2131558616;

    public static int device_selection_searching_message = 2131558617;

    public static int device_selection_unknown_device = 2131558618;

    public static int direct_update_action = 2131558619;

    public static int direct_update_available = 2131558620;

    public static int direct_update_details = 2131558621;

    public static int direct_update_later = 2131558622;

    public static int direct_update_required = 2131558623;

    public static int distant_track_start_cancel = 2131558624;

    public static int distant_track_start_candidate_distance_format = 2131558625;

    public static int distant_track_start_checking = 2131558626;

    public static int distant_track_start_description_format = 2131558627;

    public static int distant_track_start_keep_current = 2131558628;

    public static int distant_track_start_title = 2131558629;

    public static int edit_track_back_button = 2131558631;

    public static int edit_track_city_label = 2131558632;

    public static int edit_track_country_label = 2131558633;

    public static int edit_track_crossings_hint = 2131558634;

    public static int edit_track_crossings_per_lap_label = 2131558635;

    public static int edit_track_delete_button = 2131558636;

    public static int edit_track_delete_cancel_button = 2131558637;

    public static int edit_track_delete_confirm_button = 2131558638;

    public static int edit_track_delete_dialog_message = 2131558639;

    public static int edit_track_delete_dialog_title = 2131558640;

    public static int edit_track_description_label = 2131558641;

    public static int edit_track_deselect_marker = 2131558642;

    public static int edit_track_direction_clockwise = 2131558643;

    public static int edit_track_direction_counterclockwise = 2131558644;

    public static int edit_track_direction_label = 2131558645;

    public static int edit_track_edit_title = 2131558646;

    public static int edit_track_marker_left = 2131558647;

    public static int edit_track_marker_right = 2131558648;

    public static int edit_track_min_lap_time_label = 2131558649;

    public static int edit_track_name_label = 2131558650;

    public static int edit_track_owner_format = 2131558651;

    public static int edit_track_retry_button = 2131558652;

    public static int edit_track_save_button = 2131558653;

    public static int edit_track_start_finish_line_instructions = 2131558654;

    public static int edit_track_start_finish_line_title = 2131558655;

    public static int edit_track_view_title = 2131558656;

    public static int error_creating_track = 2131558657;

    public static int error_deleting = 2131558658;

    public static int error_loading_data = 2131558659;

    public static int error_loading_lap_data = 2131558660;

    public static int error_loading_track = 2131558661;

    public static int error_loading_track_data = 2131558662;

    public static int error_not_authorized = 2131558663;

    public static int error_saving = 2131558664;

    public static int error_session_not_found = 2131558665;

    public static int error_start_finish_line_min_distance = 2131558666;

    public static int error_start_finish_line_not_set = 2131558667;

    public static int error_track_not_found = 2131558668;

    public static int error_unknown = 2131558669;

    public static int error_updating_sharing = 2131558670;

    public static int error_user_not_found = 2131558671;

    public static int error_user_not_found_by_email = 2131558672;

    public static int external_gps_reconnect_waiting = 2131558673;

    public static int external_gps_reconnecting = 2131558674;

    public static int gps_status_connected = 2131558688;

    public static int gps_status_disconnected = 2131558689;

    public static int hud_speed_max_label = 2131558691;

    public static int hud_speed_min_label = 2131558692;

    public static int main_app_name = 2131558752;

    public static int main_auth_content_description = 2131558753;

    public static int main_bluetooth_gps_content_description = 2131558754;

    public static int main_debug_bluetooth_button = 2131558755;

    public static int main_debug_delta_button = 2131558756;

    public static int main_debug_gps_button = 2131558757;

    public static int main_delta_reference_best = 2131558758;

    public static int main_delta_reference_last = 2131558759;

    public static int main_diagnostic_bluetooth_gps_button = 2131558760;

    public static int main_diagnostic_internal_gps_button = 2131558761;

    public static int main_diagnostic_title = 2131558762;

    public static int main_diagnostic_update_delta_button = 2131558763;

    public static int main_external_gps_battery_content_description = 2131558764;

    public static int main_gps_badge_bluetooth = 2131558765;

    public static int main_gps_badge_builtin = 2131558766;

    public static int main_gps_badge_fallback = 2131558767;

    public static int main_gps_badge_lost = 2131558768;

    public static int main_gps_badge_tcp = 2131558769;

    public static int main_gps_fallback_warning = 2131558770;

    public static int main_gps_lost_warning = 2131558771;

    public static int main_lap_best = 2131558772;

    public static int main_lap_last = 2131558773;

    public static int main_logo_content_description = 2131558774;

    public static int main_menu_content_description = 2131558775;

    public static int main_menu_gps = 2131558776;

    public static int main_menu_options = 2131558777;

    public static int main_menu_profile = 2131558778;

    public static int main_menu_sessions = 2131558779;

    public static int main_menu_teams = 2131558780;

    public static int main_menu_tracks = 2131558781;

    public static int main_recording_active = 2131558782;

    public static int main_recording_status_active = 2131558783;

    public static int main_recording_status_stopped = 2131558784;

    public static int main_recording_stopped = 2131558785;

    public static int main_selected_track_label = 2131558786;

    public static int main_sessions_history_content_description = 2131558787;

    public static int main_settings_content_description = 2131558788;

    public static int main_speed_unit = 2131558789;

    public static int main_start_button = 2131558790;

    public static int main_stop_button = 2131558791;

    public static int main_track_not_selected = 2131558792;

    public static int main_track_selection_content_description = 2131558793;

    public static int map_crossing_acceleration_line = 2131558794;

    public static int map_crossing_confidence_line = 2131558795;

    public static int map_crossing_speed_line = 2131558796;

    public static int map_crossing_time_line = 2131558797;

    public static int map_marker_crossing_flag = 2131558798;

    public static int map_marker_crossing_sector = 2131558799;

    public static int map_marker_finish_snippet_flag_crossing = 2131558800;

    public static int map_marker_finish_snippet_gps_fallback = 2131558801;

    public static int map_marker_finish_snippet_line_crossing = 2131558802;

    public static int map_marker_finish_title = 2131558803;

    public static int map_marker_start_snippet_flag_crossing = 2131558804;

    public static int map_marker_start_snippet_gps_fallback = 2131558805;

    public static int map_marker_start_snippet_line_crossing = 2131558806;

    public static int map_marker_start_title = 2131558807;

    public static int map_marker_your_location = 2131558808;

    public static int map_no_gps_data = 2131558810;

    public static int pro_gate_cta_open_web = 2131558819;

    public static int pro_gate_cta_sign_in = 2131558820;

    public static int pro_gate_cta_subscribe = 2131558821;

    public static int pro_gate_description = 2131558822;

    public static int pro_gate_sign_in_hint = 2131558823;

    public static int pro_gate_title = 2131558824;

    public static int session_card_best_lap_format = 2131558832;

    public static int session_card_best_lap_none = 2131558833;

    public static int session_card_delete_cancel_button = 2131558834;

    public static int session_card_delete_confirm_button = 2131558835;

    public static int session_card_delete_dialog_message = 2131558836;

    public static int session_card_delete_dialog_title = 2131558837;

    public static int session_card_laps_format = 2131558838;

    public static int session_conflict_best_lap_format = 2131558839;

    public static int session_conflict_cancel = 2131558840;

    public static int session_conflict_dialog_message = 2131558841;

    public static int session_conflict_dialog_title = 2131558842;

    public static int session_conflict_end_format = 2131558843;

    public static int session_conflict_laps_format = 2131558844;

    public static int session_conflict_local_version = 2131558845;

    public static int session_conflict_name_format = 2131558846;

    public static int session_conflict_name_unnamed = 2131558847;

    public static int session_conflict_remote_version = 2131558848;

    public static int session_conflict_save_both = 2131558849;

    public static int session_conflict_start_format = 2131558850;

    public static int session_conflict_version_format = 2131558851;

    public static int session_debug_force_sync_content_description = 2131558852;

    public static int session_not_synced_label = 2131558853;

    public static int session_orphaned_badge = 2131558854;

    public static int session_reassign_track_cancel_button = 2131558855;

    public static int session_reassign_track_empty = 2131558856;

    public static int session_reassign_track_message = 2131558857;

    public static int session_reassign_track_no_results = 2131558858;

    public static int session_reassign_track_search_hint = 2131558859;

    public static int session_reassign_track_title = 2131558860;

    public static int session_shared_indicator = 2131558861;

    public static int session_sharing_no_teams = 2131558862;

    public static int session_sharing_not_shared_yet = 2131558863;

    public static int session_sharing_pilot_label = 2131558864;

    public static int session_sharing_pro_required = 2131558865;

    public static int session_sharing_remove_access = 2131558866;

    public static int session_sharing_save_error = 2131558867;

    public static int session_sharing_share_with_team = 2131558868;

    public static int session_sharing_shared_with = 2131558869;

    public static int session_sharing_title = 2131558870;

    public static int session_status_active = 2131558871;

    public static int session_status_completed = 2131558872;

    public static int session_sync_button_retry = 2131558873;

    public static int session_sync_button_start = 2131558874;

    public static int session_sync_button_stop = 2131558875;

    public static int session_sync_cd_conflicts = 2131558876;

    public static int session_sync_cd_error = 2131558877;

    public static int session_sync_cd_synced = 2131558878;

    public static int session_sync_cd_syncing = 2131558879;

    public static int session_sync_error_prefix = 2131558880;

    public static int session_sync_needs_sync_description = 2131558881;

    public static int session_sync_not_authenticated = 2131558882;

    public static int session_sync_progress_sessions_count_format = 2131558883;

    public static int session_sync_status_accepted = 2131558884;

    public static int session_sync_status_complete_error = 2131558885;

    public static int session_sync_status_complete_success = 2131558886;

    public static int session_sync_status_conflicts_count = 2131558887;

    public static int session_sync_status_conflicts_detected = 2131558888;

    public static int session_sync_status_disabled = 2131558889;

    public static int session_sync_status_downloading = 2131558890;

    public static int session_sync_status_resolving_conflicts = 2131558891;

    public static int session_sync_status_sessions_received = 2131558892;

    public static int session_sync_status_starting = 2131558893;

    public static int session_sync_status_syncing = 2131558894;

    public static int session_sync_status_unknown_description = 2131558895;

    public static int session_sync_status_uploading = 2131558896;

    public static int session_sync_unsynced_count_format = 2131558897;

    public static int session_web_cta_icon_content_description = 2131558898;

    public static int sessions_history_no_sessions = 2131558899;

    public static int sessions_history_title = 2131558900;

    public static int settings_debug_info_description = 2131558905;

    public static int settings_debug_info_title = 2131558906;

    public static int settings_delta_block_presentation_center = 2131558907;

    public static int settings_delta_block_presentation_description = 2131558908;

    public static int settings_delta_block_presentation_hidden = 2131558909;

    public static int settings_delta_block_presentation_start = 2131558910;

    public static int settings_delta_block_presentation_title = 2131558911;

    public static int settings_delta_block_size_current_value = 2131558912;

    public static int settings_delta_block_size_description = 2131558913;

    public static int settings_delta_block_size_option_005 = 2131558914;

    public static int settings_delta_block_size_option_01 = 2131558915;

    public static int settings_delta_block_size_option_02 = 2131558916;

    public static int settings_delta_block_size_title = 2131558917;

    public static int settings_delta_reference_best_lap = 2131558918;

    public static int settings_delta_reference_best_lap_description = 2131558919;

    public static int settings_delta_reference_description = 2131558920;

    public static int settings_delta_reference_last_lap = 2131558921;

    public static int settings_delta_reference_last_lap_description = 2131558922;

    public static int settings_delta_reference_title = 2131558923;

    public static int settings_gps_diagnostics_button = 2131558924;

    public static int settings_gps_diagnostics_description = 2131558925;

    public static int settings_gps_diagnostics_details = 2131558926;

    public static int settings_gps_diagnostics_title = 2131558927;

    public static int settings_gps_fallback_description = 2131558928;

    public static int settings_gps_fallback_title = 2131558929;

    public static int settings_gps_source_builtin = 2131558930;

    public static int settings_gps_source_builtin_description = 2131558931;

    public static int settings_gps_source_external = 2131558932;

    public static int settings_gps_source_external_description = 2131558933;

    public static int settings_gps_source_title = 2131558934;

    public static int settings_hide_session_button_description = 2131558935;

    public static int settings_hide_session_button_title = 2131558936;

    public static int settings_info_text = 2131558937;

    public static int settings_info_title = 2131558938;

    public static int settings_language_description = 2131558939;

    public static int settings_language_english = 2131558940;

    public static int settings_language_russian = 2131558941;

    public static int settings_language_system = 2131558942;

    public static int settings_language_system_description = 2131558943;

    public static int settings_language_title = 2131558944;

    public static int settings_local_speed_extrema_description = 2131558945;

    public static int settings_local_speed_extrema_title = 2131558946;

    public static int settings_orientation_locked_description = 2131558947;

    public static int settings_orientation_unlock_title = 2131558948;

    public static int settings_orientation_unlocked_description = 2131558949;

    public static int settings_preferred_orientation_description = 2131558950;

    public static int settings_preferred_orientation_landscape = 2131558951;

    public static int settings_preferred_orientation_portrait = 2131558952;

    public static int settings_preferred_orientation_reverse_landscape = 2131558953;

    public static int settings_preferred_orientation_title = 2131558954;

    public static int settings_pro_locked_badge = 2131558955;

    public static int settings_timer_duration_description = 2131558956;

    public static int settings_timer_duration_hint = 2131558957;

    public static int settings_timer_duration_label = 2131558958;

    public static int settings_timer_duration_title = 2131558959;

    public static int settings_title = 2131558960;

    public static int settings_version_format = 2131558961;

    public static int settings_volume_action_start_stop_session = 2131558962;

    public static int settings_volume_action_start_stop_session_description = 2131558963;

    public static int settings_volume_down_action_description = 2131558964;

    public static int settings_volume_down_action_nothing = 2131558965;

    public static int settings_volume_down_action_nothing_description = 2131558966;

    public static int settings_volume_down_action_timer = 2131558967;

    public static int settings_volume_down_action_timer_description = 2131558968;

    public static int settings_volume_down_action_title = 2131558969;

    public static int settings_volume_up_action_description = 2131558970;

    public static int settings_volume_up_action_title = 2131558971;

    public static int tcp_connection_cancel_button = 2131558980;

    public static int tcp_connection_connect_button = 2131558981;

    public static int tcp_connection_dialog_title = 2131558982;

    public static int tcp_connection_hint = 2131558983;

    public static int tcp_connection_host_error_invalid = 2131558984;

    public static int tcp_connection_host_error_required = 2131558985;

    public static int tcp_connection_host_label = 2131558986;

    public static int tcp_connection_host_placeholder = 2131558987;

    public static int tcp_connection_port_error_digits_only = 2131558988;

    public static int tcp_connection_port_error_range = 2131558989;

    public static int tcp_connection_port_error_required = 2131558990;

    public static int tcp_connection_port_label = 2131558991;

    public static int tcp_connection_port_placeholder = 2131558992;

    public static int teams_active_label = 2131558993;

    public static int teams_context_badge = 2131558994;

    public static int teams_invite_code_hint = 2131558995;

    public static int teams_join_button = 2131558996;

    public static int teams_join_error = 2131558997;

    public static int teams_join_success = 2131558998;

    public static int teams_join_title = 2131558999;

    public static int teams_members_count = 2131559000;

    public static int teams_no_teams = 2131559001;

    public static int teams_personal_mode = 2131559002;

    public static int teams_role_admin = 2131559003;

    public static int teams_role_member = 2131559004;

    public static int teams_role_owner = 2131559005;

    public static int teams_set_active = 2131559006;

    public static int teams_title = 2131559007;

    public static int timer_overlay_time_up = 2131559009;

    public static int track_card_configure = 2131559013;

    public static int track_card_delete_cancel_button = 2131559014;

    public static int track_card_delete_confirm_button = 2131559015;

    public static int track_card_delete_dialog_message = 2131559016;

    public static int track_card_delete_dialog_title = 2131559017;

    public static int track_card_description_unavailable = 2131559018;

    public static int track_card_direction_clockwise = 2131559019;

    public static int track_card_direction_counterclockwise = 2131559020;

    public static int track_card_favorite_add_content_description = 2131559021;

    public static int track_card_favorite_remove_content_description = 2131559022;

    public static int track_card_key_points_content_description = 2131559023;

    public static int track_card_owner_format = 2131559024;

    public static int track_conflict_cancel = 2131559025;

    public static int track_conflict_create_copy = 2131559026;

    public static int track_conflict_description_format = 2131559027;

    public static int track_conflict_dialog_title = 2131559028;

    public static int track_conflict_local_version = 2131559029;

    public static int track_conflict_remote_version = 2131559030;

    public static int track_conflict_select_action = 2131559031;

    public static int track_conflict_updated_format = 2131559032;

    public static int track_conflict_use_local = 2131559033;

    public static int track_conflict_use_remote = 2131559034;

    public static int track_conflict_version_format = 2131559035;

    public static int track_details_all_track = 2131559036;

    public static int track_details_best_lap_indicator = 2131559037;

    public static int track_details_best_time_label = 2131559038;

    public static int track_details_lap_format = 2131559039;

    public static int track_details_lap_time_label = 2131559040;

    public static int track_details_laps_count_format = 2131559041;

    public static int track_details_loading = 2131559042;

    public static int track_details_retry_button = 2131559043;

    public static int track_details_show_all_track = 2131559044;

    public static int track_details_total_laps_label = 2131559045;

    public static int track_gates_action_name_label = 2131559046;

    public static int track_gates_button = 2131559047;

    public static int track_gates_delete_button = 2131559048;

    public static int track_gates_dialog_cancel = 2131559049;

    public static int track_gates_dialog_confirm = 2131559050;

    public static int track_gates_dialog_default_name_format = 2131559051;

    public static int track_gates_dialog_name_label = 2131559052;

    public static int track_gates_dialog_title = 2131559053;

    public static int track_gates_direction_tag_description = 2131559054;

    public static int track_gates_drag_hint = 2131559055;

    public static int track_gates_empty_hint = 2131559056;

    public static int track_gates_endpoint_armed_hint = 2131559057;

    public static int track_gates_exit_button = 2131559058;

    public static int track_gates_hint_tap_to_add = 2131559059;

    public static int track_gates_list_title = 2131559060;

    public static int track_gates_metric_speed_tag = 2131559061;

    public static int track_gates_no_laps_hint = 2131559062;

    public static int track_gates_rename_confirm = 2131559063;

    public static int track_gates_rename_dialog_title = 2131559064;

    public static int track_gates_show_speed_at_crossing = 2131559065;

    public static int track_gates_underlay_loading_hint = 2131559066;

    public static int track_group_favorites = 2131559067;

    public static int track_group_local_only = 2131559068;

    public static int track_group_my_tracks = 2131559069;

    public static int track_group_official = 2131559070;

    public static int track_group_shared_with_me = 2131559071;

    public static int track_key_points_back_button = 2131559072;

    public static int track_key_points_lap_count = 2131559073;

    public static int track_length_km = 2131559074;

    public static int track_length_m = 2131559075;

    public static int track_selection_confirm_button = 2131559076;

    public static int track_selection_no_tracks = 2131559077;

    public static int track_selection_public_tracks_format = 2131559078;

    public static int track_selection_search_hint = 2131559079;

    public static int track_selection_search_no_results = 2131559080;

    public static int track_selection_title = 2131559081;

    public static int track_sharing_add_button = 2131559082;

    public static int track_sharing_add_team_button = 2131559083;

    public static int track_sharing_add_team_dialog_title = 2131559084;

    public static int track_sharing_add_user_button = 2131559085;

    public static int track_sharing_add_user_dialog_title = 2131559086;

    public static int track_sharing_cancel_button = 2131559087;

    public static int track_sharing_dialog_title = 2131559088;

    public static int track_sharing_email_required_error = 2131559089;

    public static int track_sharing_no_teams = 2131559090;

    public static int track_sharing_no_users = 2131559091;

    public static int track_sharing_public_checkbox = 2131559092;

    public static int track_sharing_remove_content_description = 2131559093;

    public static int track_sharing_save_button = 2131559094;

    public static int track_sharing_search_error = 2131559095;

    public static int track_sharing_search_unavailable = 2131559096;

    public static int track_sharing_searching = 2131559097;

    public static int track_sharing_team_id_label = 2131559098;

    public static int track_sharing_teams_section_title = 2131559099;

    public static int track_sharing_user_email_label = 2131559100;

    public static int track_sharing_users_section_title = 2131559101;

    public static int track_sync_button = 2131559102;

    public static int track_sync_resolve_conflicts_button = 2131559103;

    public static int track_sync_status_conflicts_format = 2131559104;

    public static int track_sync_status_error = 2131559105;

    public static int track_sync_status_idle = 2131559106;

    public static int track_sync_status_success = 2131559107;

    public static int track_sync_status_syncing = 2131559108;
  }

  public static final class style {
    private style() {}

    public static int Theme_DrameTra = 2131624207;

    public static int Theme_DrameTra_Fullscreen = 2131624208;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2131755008;

    public static int data_extraction_rules = 2131755009;

    public static int file_paths = 2131755010;

    public static int locales_config = 2131755011;

    public static int network_security_config = 2131755012;
  }
}
