/*
 * Holds fixed integer resource IDs, grouped into nested classes by kind: view IDs, dimensions,
 * drawables, one string and layouts. Each value is a literal rather than a reference to another
 * class, so nothing here follows later changes to the app's resources, and a renumbered resource
 * needs its constant edited by hand. Every member is a static final int initialised with a
 * literal, which makes it a compile-time constant that Java inlines into the classes reading it.
 * After a value changes, those classes must be recompiled too.
 */
package com.lanvevan.qqface;

/**
 * 组件相关资源 ID
 */
public final class QQFaceResources {
	/**
	 * Five view ID constants with distinct values, so no two of them name the same view.
	 */
	public static final class Id {
		public static final int mmpage_control_img = 2131625143;
		public static final int smiley_panel_grid = 2131625345;
		public static final int art_emoji_icon_iv = 2131625346;
		public static final int smiley_panel_flipper = 2131625347;
		public static final int smiley_panel_dot = 2131625348;
	}

	/**
	 * Twelve dimension resource IDs covering grid and flipper padding, grid spacing, column width
	 * and emoji sizes. The declaration order does not follow the numeric order, so nothing may
	 * assume neighbouring constants hold neighbouring values.
	 */
	public static final class Dimen {
		public static final int qqface_smile_grid = 2131231020;
		public static final int qqface_gridview_padding_bottom = 2131231014;
		public static final int qqface_gridview_padding_left = 2131231015;
		public static final int qqface_gridview_padding_right = 2131231016;
		public static final int qqface_gridview_padding_top = 2131231017;
		public static final int qqface_gridview_vertical_spacing = 2131231018;
		public static final int qqface_gridview_column_width = 2131231013;
		public static final int qqface_flipper_viewgroup_padding_right = 2131231011;
		public static final int qqface_flipper_viewgroup_padding_left = 2131231010;
		public static final int qqface_flipper_viewgroup_padding_bottom = 2131231009;
		public static final int qqface_flipper_viewgroup_padding_top = 2131231012;
		public static final int qqface_msg_chat_emoji_size = 2131231019;
	}

	/**
	 * Drawable resource IDs: six named images, followed by 105 constants numbered smiley_0 through
	 * smiley_104 by name.
	 */
	public static final class Drawable2 {
		public static final int qqface_dark_dot = 2130838380;
		public static final int qqface_delete = 2130838381;
		public static final int qqface_mgc_mm_trans = 2130838382;
		public static final int qqface_mgc_smiley_item_bg_press_s = 2130838383;
		public static final int qqface_mgc_smiley_item_bg_s = 2130838384;
		public static final int qqface_white_dot = 2130838385;
		/**
		 * The smiley values rise in the text order of the names, not their numeric order: smiley_1
		 * = 2130838512, smiley_10 = 2130838513, smiley_100 = 2130838514, smiley_2 = 2130838528. A
		 * face number therefore cannot be turned into an ID by adding it to smiley_0 (smiley_0 + 2
		 * gives smiley_100's value, not smiley_2's). Each face must be reached through its own
		 * constant.
		 */
		public static final int smiley_0 = 2130838511;
		public static final int smiley_1 = 2130838512;
		public static final int smiley_2 = 2130838528;
		public static final int smiley_3 = 2130838539;
		public static final int smiley_4 = 2130838550;
		public static final int smiley_5 = 2130838561;
		public static final int smiley_6 = 2130838572;
		public static final int smiley_7 = 2130838583;
		public static final int smiley_8 = 2130838594;
		public static final int smiley_9 = 2130838605;
		/**
		 * smiley_10 through smiley_19 are not contiguous in value, because smiley_100 to
		 * smiley_104 sit between smiley_10 and smiley_11.
		 */
		public static final int smiley_10 = 2130838513;
		public static final int smiley_11 = 2130838519;
		public static final int smiley_12 = 2130838520;
		public static final int smiley_13 = 2130838521;
		public static final int smiley_14 = 2130838522;
		public static final int smiley_15 = 2130838523;
		public static final int smiley_16 = 2130838524;
		public static final int smiley_17 = 2130838525;
		public static final int smiley_18 = 2130838526;
		public static final int smiley_19 = 2130838527;
		public static final int smiley_20 = 2130838529;
		public static final int smiley_21 = 2130838530;
		public static final int smiley_22 = 2130838531;
		public static final int smiley_23 = 2130838532;
		public static final int smiley_24 = 2130838533;
		public static final int smiley_25 = 2130838534;
		public static final int smiley_26 = 2130838535;
		public static final int smiley_27 = 2130838536;
		public static final int smiley_28 = 2130838537;
		public static final int smiley_29 = 2130838538;
		public static final int smiley_30 = 2130838540;
		public static final int smiley_31 = 2130838541;
		public static final int smiley_32 = 2130838542;
		public static final int smiley_33 = 2130838543;
		public static final int smiley_34 = 2130838544;
		public static final int smiley_35 = 2130838545;
		public static final int smiley_36 = 2130838546;
		public static final int smiley_37 = 2130838547;
		public static final int smiley_38 = 2130838548;
		public static final int smiley_39 = 2130838549;
		public static final int smiley_40 = 2130838551;
		public static final int smiley_41 = 2130838552;
		public static final int smiley_42 = 2130838553;
		public static final int smiley_43 = 2130838554;
		public static final int smiley_44 = 2130838555;
		public static final int smiley_45 = 2130838556;
		public static final int smiley_46 = 2130838557;
		public static final int smiley_47 = 2130838558;
		public static final int smiley_48 = 2130838559;
		public static final int smiley_49 = 2130838560;
		public static final int smiley_50 = 2130838562;
		public static final int smiley_51 = 2130838563;
		public static final int smiley_52 = 2130838564;
		public static final int smiley_53 = 2130838565;
		public static final int smiley_54 = 2130838566;
		public static final int smiley_55 = 2130838567;
		public static final int smiley_56 = 2130838568;
		public static final int smiley_57 = 2130838569;
		public static final int smiley_58 = 2130838570;
		public static final int smiley_59 = 2130838571;
		public static final int smiley_60 = 2130838573;
		public static final int smiley_61 = 2130838574;
		public static final int smiley_62 = 2130838575;
		public static final int smiley_63 = 2130838576;
		public static final int smiley_64 = 2130838577;
		public static final int smiley_65 = 2130838578;
		public static final int smiley_66 = 2130838579;
		public static final int smiley_67 = 2130838580;
		public static final int smiley_68 = 2130838581;
		public static final int smiley_69 = 2130838582;
		public static final int smiley_70 = 2130838584;
		public static final int smiley_71 = 2130838585;
		public static final int smiley_72 = 2130838586;
		public static final int smiley_73 = 2130838587;
		public static final int smiley_74 = 2130838588;
		public static final int smiley_75 = 2130838589;
		public static final int smiley_76 = 2130838590;
		public static final int smiley_77 = 2130838591;
		public static final int smiley_78 = 2130838592;
		public static final int smiley_79 = 2130838593;
		public static final int smiley_80 = 2130838595;
		public static final int smiley_81 = 2130838596;
		public static final int smiley_82 = 2130838597;
		public static final int smiley_83 = 2130838598;
		public static final int smiley_84 = 2130838599;
		public static final int smiley_85 = 2130838600;
		public static final int smiley_86 = 2130838601;
		public static final int smiley_87 = 2130838602;
		public static final int smiley_88 = 2130838603;
		public static final int smiley_89 = 2130838604;
		public static final int smiley_90 = 2130838606;
		public static final int smiley_91 = 2130838607;
		public static final int smiley_92 = 2130838608;
		public static final int smiley_93 = 2130838609;
		public static final int smiley_94 = 2130838610;
		public static final int smiley_95 = 2130838611;
		public static final int smiley_96 = 2130838612;
		public static final int smiley_97 = 2130838613;
		public static final int smiley_98 = 2130838614;
		public static final int smiley_99 = 2130838615;
		/**
		 * smiley_100 through smiley_104 take the five values 2130838514 to 2130838518, placing
		 * them between smiley_10 and smiley_11 by value even though they are declared last.
		 */
		public static final int smiley_100 = 2130838514;
		public static final int smiley_101 = 2130838515;
		public static final int smiley_102 = 2130838516;
		public static final int smiley_103 = 2130838517;
		public static final int smiley_104 = 2130838518;
	}

	/**
	 * This is the only string resource ID in the table.
	 */
	public static final class StringRes {
		public static final int qqface_smiley_values_ch = 2131427343;
	}

	/**
	 * Four layout resource IDs with consecutive values, from 2130903516 to 2130903519.
	 */
	public static final class Layout2 {
		public static final int qqface_mgc_mmpage_control_image = 2130903516;
		public static final int qqface_mgc_smiley_grid = 2130903517;
		public static final int qqface_mgc_smiley_grid_item_s = 2130903518;
		public static final int qqface_mgc_widget_only_comment_panel = 2130903519;
	}
}
