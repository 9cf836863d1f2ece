package org.osmdroid.wms;

public final class R {
  private R() {}

  public static final class drawable {
    public static int bonuspack_bubble = 0x7f070055;

    public static int btn_moreinfo = 0x7f07005a;

    public static int center = 0x7f07005f;

    public static int ic_menu_compass = 0x7f07007d;

    public static int ic_menu_mapmode = 0x7f07007e;

    public static int ic_menu_mylocation = 0x7f07007f;

    public static int ic_menu_offline = 0x7f070080;

    public static int marker_default = 0x7f070082;

    public static int marker_default_focused_base = 0x7f070083;

    public static int moreinfo_arrow = 0x7f070084;

    public static int moreinfo_arrow_pressed = 0x7f070085;

    public static int navto_small = 0x7f070086;

    public static int next = 0x7f070087;

    public static int osm_ic_center_map = 0x7f070095;

    public static int osm_ic_follow_me = 0x7f070096;

    public static int osm_ic_follow_me_on = 0x7f070097;

    public static int osm_ic_ic_map_ortho = 0x7f070098;

    public static int person = 0x7f070099;

    public static int previous = 0x7f07009a;

    public static int round_navigation_white_48 = 0x7f07009b;

    public static int sharp_add_black_36 = 0x7f07009c;

    public static int sharp_remove_black_36 = 0x7f07009d;

    public static int twotone_navigation_black_48 = 0x7f0700a1;

    public static int zoom_in = 0x7f0700a2;

    public static int zoom_out = 0x7f0700a3;

    private drawable() {}
  }

  public static final class id {
    public static int bubble_description = 0x7f080046;

    public static int bubble_image = 0x7f080047;

    public static int bubble_moreinfo = 0x7f080048;

    public static int bubble_subdescription = 0x7f080049;

    public static int bubble_title = 0x7f08004a;

    private id() {}
  }

  public static final class layout {
    public static int bonuspack_bubble = 0x7f0b001c;

    private layout() {}
  }

  public static final class string {
    public static int about = 0x7f0d001b;

    public static int about_message = 0x7f0d001c;

    public static int base = 0x7f0d0047;

    public static int base_nl = 0x7f0d0048;

    public static int bing = 0x7f0d0049;

    public static int cacheManagerCancelBody = 0x7f0d0076;

    public static int cacheManagerCancelTitle = 0x7f0d0077;

    public static int cacheManagerCleanFailed = 0x7f0d0078;

    public static int cacheManagerCleaningTitle = 0x7f0d0079;

    public static int cacheManagerDownloadingTitle = 0x7f0d007a;

    public static int cacheManagerFailed = 0x7f0d007b;

    public static int cacheManagerHandlingMessage = 0x7f0d007c;

    public static int cacheManagerNo = 0x7f0d007d;

    public static int cacheManagerUnsupportedSource = 0x7f0d007e;

    public static int cacheManagerYes = 0x7f0d007f;

    public static int compass = 0x7f0d009c;

    public static int cyclemap = 0x7f0d00ca;

    public static int fiets_nl = 0x7f0d0113;

    public static int first_fix_message = 0x7f0d0114;

    public static int format_distance_feet = 0x7f0d0115;

    public static int format_distance_kilometers = 0x7f0d0116;

    public static int format_distance_meters = 0x7f0d0117;

    public static int format_distance_miles = 0x7f0d0118;

    public static int format_distance_nautical_miles = 0x7f0d0119;

    public static int format_distance_only_foot = 0x7f0d011a;

    public static int format_distance_only_kilometer = 0x7f0d011b;

    public static int format_distance_only_meter = 0x7f0d011c;

    public static int format_distance_only_mile = 0x7f0d011d;

    public static int format_distance_only_nautical_mile = 0x7f0d011e;

    public static int format_distance_value_unit = 0x7f0d011f;

    public static int hills = 0x7f0d0122;

    public static int map_mode = 0x7f0d0199;

    public static int mapbox = 0x7f0d019b;

    public static int mapnik = 0x7f0d019c;

    public static int mapquest_aerial = 0x7f0d019d;

    public static int mapquest_osm = 0x7f0d019e;

    public static int my_location = 0x7f0d019f;

    public static int offline = 0x7f0d01a2;

    public static int public_transport = 0x7f0d01a9;

    public static int roads_nl = 0x7f0d01ac;

    public static int samples = 0x7f0d01ad;

    public static int set_mode_hide_me = 0x7f0d01f5;

    public static int set_mode_offline = 0x7f0d01f6;

    public static int set_mode_online = 0x7f0d01f7;

    public static int set_mode_show_me = 0x7f0d01f8;

    public static int snapshot = 0x7f0d023c;

    public static int states = 0x7f0d0240;

    public static int topo = 0x7f0d0264;

    public static int unknown = 0x7f0d02c5;

    private string() {}
  }
}
