package com.rensalor.unitconvert_s_lite;

public final class R {
    public static final class anim {
        public static final int close=0x7f040000;
        public static final int close1=0x7f040001;
        public static final int loading=0x7f040002;
        public static final int open=0x7f040003;
        public static final int open1=0x7f040004;
        public static final int syncing=0x7f040005;
    }
    public static final class array {
        public static final int angle=0x7f050017;
        public static final int angle1=0x7f050018;
        public static final int area=0x7f050009;
        public static final int area1=0x7f05000a;
        public static final int data=0x7f050019;
        public static final int data1=0x7f05001a;
        public static final int energy=0x7f050005;
        public static final int energy1=0x7f050006;
        public static final int entries_gesture=0x7f05001b;
        public static final int entryvalues_gesture=0x7f05001c;
        public static final int flip_menu=0x7f05001d;
        public static final int gallery=0x7f050000;
        public static final int length=0x7f05000b;
        public static final int length1=0x7f05000c;
        public static final int money=0x7f050007;
        public static final int money1=0x7f050008;
        public static final int power=0x7f050011;
        public static final int power1=0x7f050012;
        public static final int pressure=0x7f050013;
        public static final int pressure1=0x7f050014;
        public static final int speed=0x7f050001;
        public static final int speed1=0x7f050002;
        public static final int temperature=0x7f05000d;
        public static final int temperature1=0x7f05000e;
        public static final int time=0x7f050015;
        public static final int time1=0x7f050016;
        public static final int volume=0x7f050003;
        public static final int volume1=0x7f050004;
        public static final int weight=0x7f05000f;
        public static final int weight1=0x7f050010;
    }
    public static final class attr {
        public static final int array=0x7f010001;
        public static final int defaultScreen=0x7f010002;
        public static final int direction=0x7f010000;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f070000;
        public static final int activity_vertical_margin=0x7f070001;
        public static final int display_font_size=0x7f07000c;
        public static final int display_margin=0x7f070002;
        public static final int display_margin_left=0x7f070003;
        public static final int display_margin_right=0x7f070004;
        public static final int drawer_margin=0x7f070008;
        public static final int drawer_width=0x7f070007;
        public static final int edit_margin=0x7f070009;
        public static final int edit_margin_left=0x7f07000a;
        public static final int edit_unit_width=0x7f07000b;
        public static final int horizontalSpacing=0x7f070005;
        public static final int verticalSpacing=0x7f070006;
    }
    public static final class drawable {
        public static final int ab_icon=0x7f020000;
        public static final int actionbar_bg=0x7f020001;
        public static final int back_0=0x7f020002;
        public static final int background=0x7f020003;
        public static final int background1=0x7f020004;
        public static final int background2=0x7f020005;
        public static final int bg_list=0x7f020006;
        public static final int button_grid=0x7f020007;
        public static final int button_grid_normal=0x7f020008;
        public static final int button_grid_pressed=0x7f020009;
        public static final int button_info=0x7f02000a;
        public static final int button_info_normal=0x7f02000b;
        public static final int button_info_pressed=0x7f02000c;
        public static final int button_list=0x7f02000d;
        public static final int button_list_normal=0x7f02000e;
        public static final int button_list_pressed=0x7f02000f;
        public static final int c_press=0x7f020010;
        public static final int card=0x7f020011;
        public static final int card_background=0x7f020012;
        public static final int card_highlighted=0x7f020013;
        public static final int card_nomal=0x7f020014;
        public static final int down=0x7f020015;
        public static final int down_1=0x7f020016;
        public static final int entry_entry=0x7f020017;
        public static final int entry_entry_empty=0x7f020018;
        public static final int filled_box=0x7f020019;
        public static final int full=0x7f02001a;
        public static final int grid=0x7f02001b;
        public static final int grid_normal=0x7f02001c;
        public static final int grid_pressed=0x7f02001d;
        public static final int ic_drawer=0x7f02001e;
        public static final int ic_launcher=0x7f02001f;
        public static final int icon=0x7f020020;
        public static final int icon_test=0x7f020021;
        public static final int images=0x7f020022;
        public static final int input_empty=0x7f020023;
        public static final int input_focus=0x7f020024;
        public static final int input_outer=0x7f020025;
        public static final int item_background=0x7f020026;
        public static final int item_background_1=0x7f020027;
        public static final int item_down=0x7f020028;
        public static final int item_down1=0x7f020029;
        public static final int key=0x7f02002a;
        public static final int key_c=0x7f02002b;
        public static final int key_copy=0x7f02002c;
        public static final int key_f=0x7f02002d;
        public static final int key_fav=0x7f02002e;
        public static final int key_nomal=0x7f02002f;
        public static final int key_nomal_c=0x7f020030;
        public static final int key_nomal_function=0x7f020031;
        public static final int key_nomal_quick=0x7f020032;
        public static final int key_normal=0x7f020033;
        public static final int key_num_2back=0x7f020034;
        public static final int key_num_back=0x7f020035;
        public static final int key_paste=0x7f020036;
        public static final int key_plus_minus=0x7f020037;
        public static final int key_press=0x7f020038;
        public static final int key_q=0x7f020039;
        public static final int key_xchg=0x7f02003a;
        public static final int rensalor=0x7f02003b;
        public static final int rensalor0=0x7f02003c;
        public static final int rensalor1=0x7f02003d;
        public static final int rensalor6=0x7f02003e;
        public static final int rensalor_face=0x7f02003f;
        public static final int rensalor_face1=0x7f020040;
        public static final int rensalor_feedback=0x7f020041;
        public static final int rensalor_more=0x7f020042;
        public static final int rensalor_rate=0x7f020043;
        public static final int menu=0x7f020044;
        public static final int notification=0x7f020045;
        public static final int quickcontact_drop_shadow=0x7f020046;
        public static final int refresh=0x7f020047;
        public static final int refresh1=0x7f020048;
        public static final int refresh2=0x7f020049;
        public static final int refresh3=0x7f02004a;
        public static final int refresh4=0x7f02004b;
        public static final int refresh5=0x7f02004c;
        public static final int refresh6=0x7f02004d;
        public static final int refresh7=0x7f02004e;
        public static final int refresh8=0x7f02004f;
        public static final int refresh_error=0x7f020050;
        public static final int shadow=0x7f020051;
        public static final int square=0x7f020052;
        public static final int square_num=0x7f020053;
        public static final int square_num_pressed=0x7f020054;
        public static final int squarec=0x7f020055;
        public static final int tooltip_arrow_down=0x7f020056;
        public static final int tooltip_arrow_up=0x7f020057;
        public static final int tooltip_bottom_frame=0x7f020058;
        public static final int tooltip_top_frame=0x7f020059;
        public static final int unit=0x7f02005a;
        public static final int unit_angle=0x7f02005b;
        public static final int unit_angle_2=0x7f02005c;
        public static final int unit_area=0x7f02005d;
        public static final int unit_currency=0x7f02005e;
        public static final int unit_data=0x7f02005f;
        public static final int unit_data_2=0x7f020060;
        public static final int unit_energy=0x7f020061;
        public static final int unit_length=0x7f020062;
        public static final int unit_longpress=0x7f020063;
        public static final int unit_massive=0x7f020064;
        public static final int unit_nomal=0x7f020065;
        public static final int unit_normal=0x7f020066;
        public static final int unit_power=0x7f020067;
        public static final int unit_press=0x7f020068;
        public static final int unit_pressed=0x7f020069;
        public static final int unit_pressure=0x7f02006a;
        public static final int unit_speed=0x7f02006b;
        public static final int unit_temperature=0x7f02006c;
        public static final int unit_time=0x7f02006d;
        public static final int unit_volume=0x7f02006e;
        public static final int updating=0x7f02006f;
        public static final int updating_f=0x7f020070;
        public static final int updating_n=0x7f020071;
        public static final int updating_pressed=0x7f020072;
        public static final int updating_r=0x7f020073;
        public static final int updating_right=0x7f020074;
        public static final int updating_right_pressed=0x7f020075;
        public static final int updating_wrong=0x7f020076;
        public static final int updating_wrong_preesed=0x7f020077;
        public static final int upper=0x7f020078;
    }
    public static final class id {
        public static final int D=0x7f060033;
        public static final int about=0x7f060012;
        public static final int action_menu=0x7f060041;
        public static final int action_refresh=0x7f060040;
        public static final int ad=0x7f060013;
        public static final int admob=0x7f060030;
        public static final int content_frame=0x7f060006;
        public static final int d=0x7f06000e;
        public static final int display1=0x7f060009;
        public static final int display2=0x7f06000f;
        public static final int divider=0x7f060034;
        public static final int drag_layer=0x7f060032;
        public static final int drawer_layout=0x7f060005;
        public static final int e=0x7f06000c;
        public static final int horizontal=0x7f060001;
        public static final int item_font=0x7f06001a;
        public static final int item_key=0x7f060018;
        public static final int items=0x7f060036;
        public static final int key_00=0x7f060020;
        public static final int key_01=0x7f060021;
        public static final int key_02=0x7f060022;
        public static final int key_03=0x7f060023;
        public static final int key_10=0x7f060024;
        public static final int key_11=0x7f060025;
        public static final int key_12=0x7f060026;
        public static final int key_13=0x7f060027;
        public static final int key_20=0x7f060028;
        public static final int key_21=0x7f060029;
        public static final int key_22=0x7f06002a;
        public static final int key_23=0x7f06002b;
        public static final int key_30=0x7f06002c;
        public static final int key_31=0x7f06002d;
        public static final int key_32=0x7f06002e;
        public static final int key_33=0x7f06002f;
        public static final int key_40=0x7f06001c;
        public static final int key_41=0x7f06001d;
        public static final int key_42=0x7f06001e;
        public static final int key_43=0x7f06001f;
        public static final int key_info=0x7f060019;
        public static final int keyboard=0x7f06001b;
        public static final int rensalor=0x7f060031;
        public static final int left_drawer=0x7f060007;
        public static final int linear_layout=0x7f060008;
        public static final int m=0x7f06000a;
        public static final int mWorkspace=0x7f060035;
        public static final int pop_text=0x7f06003b;
        public static final int popinfo=0x7f060011;
        public static final int popkoalcat=0x7f060010;
        public static final int poplist=0x7f060016;
        public static final int popversion=0x7f060017;
        public static final int rectview=0x7f060037;
        public static final int select=0x7f060015;
        public static final int stack=0x7f060003;
        public static final int t=0x7f06000b;
        public static final int tile=0x7f060002;
        public static final int title=0x7f060004;
        public static final int tooltip_bottomframe=0x7f06003e;
        public static final int tooltip_contentholder=0x7f060038;
        public static final int tooltip_contenttv=0x7f060039;
        public static final int tooltip_pointer_down=0x7f06003f;
        public static final int tooltip_pointer_up=0x7f06003d;
        public static final int tooltip_shadow=0x7f06003a;
        public static final int tooltip_topframe=0x7f06003c;
        public static final int u=0x7f06000d;
        public static final int us=0x7f060014;
        public static final int vertical=0x7f060000;
    }
    public static final class layout {
        public static final int action_bar=0x7f030000;
        public static final int action_bar_indeterminate_progress=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int display1=0x7f030003;
        public static final int display2=0x7f030004;
        public static final int fragment_drawer=0x7f030005;
        public static final int item=0x7f030006;
        public static final int key=0x7f030007;
        public static final int keyboard=0x7f030008;
        public static final int rensalor=0x7f030009;
        public static final int main=0x7f03000a;
        public static final int notification=0x7f03000b;
        public static final int popup=0x7f03000c;
        public static final int tooltip=0x7f03000d;
    }
    public static final class menu {
        public static final int main=0x7f0a0000;
    }
    public static final class string {
        public static final int action_refresh=0x7f080002;
        public static final int action_settings=0x7f080001;
        public static final int app_name=0x7f080000;
        public static final int buy_button=0x7f080009;
        public static final int change=0x7f080010;
        public static final int copy=0x7f08000e;
        public static final int delete=0x7f080011;
        public static final int drag=0x7f08000d;
        public static final int drawer_close=0x7f080004;
        public static final int drawer_open=0x7f080003;
        public static final int feedback=0x7f080015;
        public static final int hello_world=0x7f080005;
        public static final int info=0x7f080016;
        public static final int launcher=0x7f08000c;
        public static final int more=0x7f080014;
        public static final int paste=0x7f08000f;
        public static final int pro=0x7f080012;
        public static final int quit_button=0x7f08000b;
        public static final int rate=0x7f080013;
        public static final int try_button=0x7f08000a;
        public static final int unlicensed_dialog_body=0x7f080008;
        public static final int unlicensed_dialog_title=0x7f080007;
        public static final int version=0x7f080006;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f090000;
        public static final int AppTheme=0x7f090001;
        public static final int actionbar=0x7f090002;
        public static final int ActionbarTitleTextStyle=0x7f090003;
        public static final int edit=0x7f090004;
        public static final int title=0x7f090005;
        public static final int edit_little=0x7f090006;
        public static final int item=0x7f090007;
        public static final int popup=0x7f090008;
        public static final int key=0x7f090009;
        public static final int key_info=0x7f09000a;
        public static final int key_item=0x7f09000b;
        public static final int line=0x7f09000c;
    }
    public static final class styleable {
        /**  Attributes that can be used with a Workspace.
         @see #Workspace_array
         @see #Workspace_defaultScreen
         @see #Workspace_direction
        */
        public static final int[] Workspace = {
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /**
          <p>This symbol is the offset where the {@link com.rensalor.unitconvert_s_lite.R.attr#array}
          attribute's value can be found in the {@link #Workspace} array.
        */
        public static final int Workspace_array=1;
        /**
          <p>This symbol is the offset where the {@link com.rensalor.unitconvert_s_lite.R.attr#defaultScreen}
          attribute's value can be found in the {@link #Workspace} array.
        */
        public static final int Workspace_defaultScreen=2;
        /**
          <p>This symbol is the offset where the {@link com.rensalor.unitconvert_s_lite.R.attr#direction}
          attribute's value can be found in the {@link #Workspace} array.
        */
        public static final int Workspace_direction=0;
    };
}
