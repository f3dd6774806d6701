package com.android.buttonassignment;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int action = 0x7f030000;

    public static final int broadcast = 0x7f030001;

    public static final int broadcastName = 0x7f030002;

    public static final int operation = 0x7f030003;

    public static final int options = 0x7f030004;

    public static final int shortcut = 0x7f030005;

    public static final int shot_cut_cls = 0x7f030006;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f060021;

    public static final int purple_200 = 0x7f060255;

    public static final int purple_500 = 0x7f060259;

    public static final int purple_700 = 0x7f06025b;

    public static final int teal_200 = 0x7f06026b;

    public static final int teal_700 = 0x7f06026d;

    public static final int white = 0x7f060272;
  }

  public static final class dimen {
    private dimen() {}

    public static final int fab_margin = 0x7f070097;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_launcher_background = 0x7f080086;

    public static final int ic_launcher_foreground = 0x7f080087;

    public static final int shape_edittext = 0x7f0800d5;
  }

  public static final class id {
    private id() {}

    public static final int action = 0x7f090034;

    public static final int actionKeyCode = 0x7f090037;

    public static final int action_name = 0x7f090049;

    public static final int broadcast = 0x7f09006a;

    public static final int broadcast_list = 0x7f09006b;

    public static final int broadcast_mapping = 0x7f09006c;

    public static final int button = 0x7f09006d;

    public static final int clClickDouble = 0x7f090080;

    public static final int clClickDown = 0x7f090081;

    public static final int clClickLong = 0x7f090082;

    public static final int clClickUp = 0x7f090083;

    public static final int clKeyCode = 0x7f090084;

    public static final int clOnClick = 0x7f090085;

    public static final int clToggle = 0x7f090086;

    public static final int clickDouble = 0x7f090088;

    public static final int clickDoubleOptionIcon = 0x7f090089;

    public static final int clickDoubleOptionName = 0x7f09008a;

    public static final int clickDown = 0x7f09008b;

    public static final int clickDownOptionIcon = 0x7f09008c;

    public static final int clickDownOptionName = 0x7f09008d;

    public static final int clickLong = 0x7f09008e;

    public static final int clickLongOptionIcon = 0x7f09008f;

    public static final int clickLongOptionName = 0x7f090090;

    public static final int clickUp = 0x7f090091;

    public static final int clickUpOptionIcon = 0x7f090092;

    public static final int clickUpOptionName = 0x7f090093;

    public static final int custom_broadcast = 0x7f0900a8;

    public static final int custom_broadcast_list = 0x7f0900a9;

    public static final int custombroadcast = 0x7f0900aa;

    public static final int data = 0x7f0900ac;

    public static final int del = 0x7f0900b3;

    public static final int doubles = 0x7f0900c6;

    public static final int enable = 0x7f0900d7;

    public static final int export_key_data = 0x7f0900e0;

    public static final int fab = 0x7f0900e1;

    public static final int icon = 0x7f09010b;

    public static final int import_key_data = 0x7f090114;

    public static final int items = 0x7f09011c;

    public static final int key = 0x7f09011f;

    public static final int key_mapping = 0x7f090120;

    public static final int keycode = 0x7f090121;

    public static final int list = 0x7f09012b;

    public static final int name = 0x7f09016e;

    public static final int onclick = 0x7f090186;

    public static final int option = 0x7f090187;

    public static final int optionIcon = 0x7f090188;

    public static final int optionName = 0x7f090189;

    public static final int options = 0x7f09018a;

    public static final int root = 0x7f0901a8;

    public static final int t1 = 0x7f0901ea;

    public static final int tilAction = 0x7f09020a;

    public static final int tilCategory = 0x7f09020b;

    public static final int tilData = 0x7f09020c;

    public static final int toggle = 0x7f090211;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_broadcast_custom = 0x7f0c001c;

    public static final int activity_broadcast_mapping = 0x7f0c001d;

    public static final int activity_keys = 0x7f0c001e;

    public static final int activity_main = 0x7f0c001f;

    public static final int dialog_key_select = 0x7f0c0037;

    public static final int item_app = 0x7f0c0039;

    public static final int item_broadcastlist = 0x7f0c003a;

    public static final int item_custom_broadcastlist = 0x7f0c003b;

    public static final int item_keylist = 0x7f0c003c;

    public static final int item_keymaps = 0x7f0c003d;
  }

  public static final class menu {
    private menu() {}

    public static final int main = 0x7f0e0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f0001;

    public static final int ic_launcher_round = 0x7f0f0002;
  }

  public static final class string {
    private string() {}

    public static final int Long_press_list = 0x7f110000;

    public static final int app_name = 0x7f11001d;

    public static final int broadcast_action = 0x7f110025;

    public static final int broadcast_hint = 0x7f110026;

    public static final int broadcast_list = 0x7f110027;

    public static final int broadcast_mapping = 0x7f110028;

    public static final int broadcast_name = 0x7f110029;

    public static final int broadcast_select = 0x7f11002a;

    public static final int button = 0x7f11002f;

    public static final int click_double = 0x7f110036;

    public static final int click_down = 0x7f110037;

    public static final int click_long = 0x7f110038;

    public static final int click_up = 0x7f110039;

    public static final int custom_broadcast = 0x7f11003a;

    public static final int custombroadcast = 0x7f11003b;

    public static final int data_is_empty = 0x7f11003c;

    public static final int del = 0x7f11003e;

    public static final int deldata = 0x7f11003f;

    public static final int double_click_list = 0x7f110040;

    public static final int enable = 0x7f110041;

    public static final int enable_key = 0x7f110042;

    public static final int export_key_data = 0x7f110046;

    public static final int import_failed = 0x7f11004d;

    public static final int import_key_data = 0x7f11004e;

    public static final int import_success = 0x7f11004f;

    public static final int isdeldata = 0x7f110050;

    public static final int key_hint = 0x7f110052;

    public static final int key_mapping = 0x7f110053;

    public static final int keycode = 0x7f110054;

    public static final int keymode = 0x7f110055;

    public static final int not_app = 0x7f1100b0;

    public static final int off = 0x7f1100b1;

    public static final int on = 0x7f1100b2;

    public static final int operation = 0x7f1100b3;

    public static final int preserve = 0x7f1100b9;

    public static final int save_config_completed = 0x7f1100ba;

    public static final int save_config_failed = 0x7f1100bb;

    public static final int save_config_to_file = 0x7f1100bc;

    public static final int saved_successfully = 0x7f1100bd;

    public static final int screenShot_fail = 0x7f1100be;

    public static final int screenShot_success = 0x7f1100bf;

    public static final int single_click_list = 0x7f1100c3;
  }

  public static final class style {
    private style() {}

    public static final int Theme_ButtonAssignment = 0x7f1201ff;

    public static final int Theme_ButtonAssignment_AppBarOverlay = 0x7f120200;

    public static final int Theme_ButtonAssignment_NoActionBar = 0x7f120201;

    public static final int Theme_ButtonAssignment_PopupOverlay = 0x7f120202;
  }

  public static final class xml {
    private xml() {}

    public static final int accessibilityservice = 0x7f140000;

    public static final int my_admin = 0x7f140001;
  }
}
