package com.htc.rosiewidgets.dice;

public final class R {
    public static final class anim {
        public static final int dice_anim=0x7f040000;
    }
    public static final class attr {
    }
    public static final class dimen {
        public static final int coin_icon_margintop=0x7f060000;
        public static final int coin_icon_marginleft=0x7f060001;
    }
    public static final class drawable {
        public static final int dice_1x1=0x7f020000;
        public static final int dice_left_01=0x7f020001;
        public static final int dice_left_02=0x7f020002;
        public static final int dice_left_03=0x7f020003;
        public static final int dice_left_04=0x7f020004;
        public static final int dice_left_05=0x7f020005;
        public static final int dice_left_06=0x7f020006;
        public static final int dice_right_01=0x7f020007;
        public static final int dice_right_02=0x7f020008;
        public static final int dice_right_03=0x7f020009;
        public static final int dice_right_04=0x7f02000a;
        public static final int dice_right_05=0x7f02000b;
        public static final int dice_right_06=0x7f02000c;
        public static final int dice_roll_00000=0x7f02000d;
        public static final int dice_roll_00010=0x7f02000e;
        public static final int dice_roll_00014=0x7f02000f;
        public static final int dice_roll_00018=0x7f020010;
        public static final int dice_roll_00022=0x7f020011;
        public static final int dice_roll_00026=0x7f020012;
        public static final int dice_roll_00028=0x7f020013;
        public static final int dice_roll_00030=0x7f020014;
        public static final int dice_roll_00032=0x7f020015;
        public static final int dice_roll_00034=0x7f020016;
        public static final int dice_roll_00036=0x7f020017;
        public static final int dice_roll_00038=0x7f020018;
        public static final int dice_roll_00040=0x7f020019;
        public static final int dice_roll_00042=0x7f02001a;
        public static final int dice_roll_00044=0x7f02001b;
        public static final int dice_roll_00046=0x7f02001c;
        public static final int dice_roll_result=0x7f02001d;
        public static final int icon=0x7f02001e;
        public static final int translucent_background=0x7f02001f;
        public static final int transparent_background=0x7f020020;
    }
    public static final class id {
        public static final int img_coin=0x7f090001;
        public static final int img_dice=0x7f090000;
    }
    public static final class layout {
        public static final int dice=0x7f030000;
        public static final int dice_temp=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class raw {
        public static final int dice11=0x7f050000;
    }
    public static final class string {
        public static final int ap_version_id=0x7f070006;
        public static final int app_name=0x7f070000;
        public static final int company=0x7f070003;
        public static final int home_widget_plugins=0x7f070004;
        public static final int htc_private_app=0x7f070005;
        public static final int load_image=0x7f070001;
        public static final int msg_how=0x7f070002;
    }
    public static final class style {
        public static final int Theme=0x7f080000;
        public static final int TextAppearance_Theme_PlainText=0x7f080003;
        public static final int Theme_Translucent=0x7f080001;
        public static final int Theme_Transparent=0x7f080002;
    }
}
