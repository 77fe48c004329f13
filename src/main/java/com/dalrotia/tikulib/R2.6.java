package com.dalrotia.tikulib;

/*
 * Holds the nested style resource constants, which map style names to their
 * numeric resource IDs.
 */
public final class R2 {
    /**
     * Every field here is a static final int with a literal value, so Java treats it as a
     * compile-time constant and copies the number into each class that reads it. Code that uses
     * these values therefore has to be recompiled after any value here changes, or it keeps the
     * old number.
     */
    public static final class style {
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_AppCompat = 8873;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_AppCompat_Dialog = 8874;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_AppCompat_Light = 8875;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 8876;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_MaterialComponents = 8877;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 8878;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light = 8879;
        @androidx.annotation.StyleRes
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 8880;
        @androidx.annotation.StyleRes
        public static final int Base_V22_Theme_AppCompat = 8881;
        @androidx.annotation.StyleRes
        public static final int Base_V22_Theme_AppCompat_Light = 8882;
        @androidx.annotation.StyleRes
        public static final int Base_V23_Theme_AppCompat = 8883;
        @androidx.annotation.StyleRes
        public static final int Base_V23_Theme_AppCompat_Light = 8884;
        @androidx.annotation.StyleRes
        public static final int Base_V26_Theme_AppCompat = 8885;
        @androidx.annotation.StyleRes
        public static final int Base_V26_Theme_AppCompat_Light = 8886;
        @androidx.annotation.StyleRes
        public static final int Base_V26_Widget_AppCompat_Toolbar = 8887;
        @androidx.annotation.StyleRes
        public static final int Base_V28_Theme_AppCompat = 8888;
        @androidx.annotation.StyleRes
        public static final int Base_V28_Theme_AppCompat_Light = 8889;
        /**
         * The fields are sorted by name in plain character-code order, not in dictionary order.
         * Capital O sorts before the underscore, so Base_V7_ThemeOverlay_AppCompat_Dialog (8890)
         * comes before Base_V7_Theme_AppCompat (8891). An entry placed by reading order instead
         * would break both the sort and the step-of-one numbering.
         */
        @androidx.annotation.StyleRes
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 8890;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Theme_AppCompat = 8891;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Theme_AppCompat_Dialog = 8892;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Theme_AppCompat_Light = 8893;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 8894;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 8895;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Widget_AppCompat_EditText = 8896;
        @androidx.annotation.StyleRes
        public static final int Base_V7_Widget_AppCompat_Toolbar = 8897;
        /**
         * The Base_V..._ names end at 8897, and the Base_Widget_ run starts at 8898. The
         * V-numbered part of each name sorts as text, not as a number. So V7 comes after V28 only
         * because the character 7 sorts after 2.
         */
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar = 8898;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 8899;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 8900;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 8901;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 8902;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionButton = 8903;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 8904;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 8905;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActionMode = 8906;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ActivityChooserView = 8907;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 8908;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button = 8909;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar = 8910;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 8911;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless = 8912;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 8913;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 8914;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_Colored = 8915;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Button_Small = 8916;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 8917;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 8918;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 8919;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle = 8920;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 8921;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 8922;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_EditText = 8923;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ImageButton = 8924;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar = 8925;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 8926;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 8927;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 8928;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 8929;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 8930;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu = 8931;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 8932;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListMenuView = 8933;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListPopupWindow = 8934;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListView = 8935;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListView_DropDown = 8936;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ListView_Menu = 8937;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu = 8938;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 8939;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_PopupWindow = 8940;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar = 8941;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 8942;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_RatingBar = 8943;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Indicator = 8944;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_RatingBar_Small = 8945;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SearchView = 8946;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SearchView_ActionBar = 8947;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SeekBar = 8948;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_SeekBar_Discrete = 8949;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Spinner = 8950;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Spinner_Underlined = 8951;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_TextView = 8952;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 8953;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 8954;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 8955;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_Design_TabLayout = 8956;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 8957;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 8958;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_Chip = 8959;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 8960;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu = 8961;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 8962;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 8963;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 8964;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_Slider = 8965;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_Snackbar = 8966;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 8967;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 8968;
        @androidx.annotation.StyleRes
        public static final int Base_Widget_MaterialComponents_TextView = 8969;
        /**
         * From BottomDialog (8970) onward, names without the Base_ prefix continue the same single
         * sequence. There is no gap between groups, so each value depends on every name that sorts
         * before it.
         */
        @androidx.annotation.StyleRes
        public static final int BottomDialog = 8970;
        @androidx.annotation.StyleRes
        public static final int BottomDialog_Animation = 8971;
        @androidx.annotation.StyleRes
        public static final int CardView = 8972;
        @androidx.annotation.StyleRes
        public static final int CardView_Dark = 8973;
        @androidx.annotation.StyleRes
        public static final int CardView_Light = 8974;
        @androidx.annotation.StyleRes
        public static final int Crop = 8975;
        @androidx.annotation.StyleRes
        public static final int Crop_ActionButton = 8976;
        @androidx.annotation.StyleRes
        public static final int Crop_ActionButtonText = 8977;
        @androidx.annotation.StyleRes
        public static final int Crop_ActionButtonText_Cancel = 8978;
        @androidx.annotation.StyleRes
        public static final int Crop_ActionButtonText_Done = 8979;
        @androidx.annotation.StyleRes
        public static final int Crop_DoneCancelBar = 8980;
        @androidx.annotation.StyleRes
        public static final int CustomCheckBoxTheme = 8981;
        @androidx.annotation.StyleRes
        public static final int CustomListAlertDialog = 8982;
        @androidx.annotation.StyleRes
        public static final int Dialog = 8983;
        @androidx.annotation.StyleRes
        public static final int DialogBackgroundShadow = 8984;
        @androidx.annotation.StyleRes
        public static final int DialogBackgroundTransparent = 8985;
        @androidx.annotation.StyleRes
        public static final int DraftPaperActivityTheme = 8986;
        @androidx.annotation.StyleRes
        public static final int EmptyTheme = 8987;
        @androidx.annotation.StyleRes
        public static final int GlobalDialogActivity = 8988;
        @androidx.annotation.StyleRes
        public static final int Markdown = 8989;
        @androidx.annotation.StyleRes
        public static final int Markdown_Light = 8990;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents = 8991;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 8992;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 8993;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 8994;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 8995;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 8996;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 8997;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 8998;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 8999;
        @androidx.annotation.StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 9000;
        /**
         * MyDialog (9001) through PiZhuDialog (9015) keep their names exactly as spelled. Code
         * elsewhere refers to these fields by these exact identifiers, so their spelling must not
         * change.
         */
        @androidx.annotation.StyleRes
        public static final int MyDialog = 9001;
        @androidx.annotation.StyleRes
        public static final int PauseMask = 9002;
        @androidx.annotation.StyleRes
        public static final int Permission = 9003;
        @androidx.annotation.StyleRes
        public static final int Permission_MatchParent = 9004;
        @androidx.annotation.StyleRes
        public static final int Permission_Theme = 9005;
        @androidx.annotation.StyleRes
        public static final int Permission_Theme_Activity = 9006;
        @androidx.annotation.StyleRes
        public static final int Permission_Theme_Activity_Transparent = 9007;
        @androidx.annotation.StyleRes
        public static final int Permission_Theme_Dialog = 9008;
        @androidx.annotation.StyleRes
        public static final int Permission_Theme_Dialog_Transparent = 9009;
        @androidx.annotation.StyleRes
        public static final int Permission_Theme_Dialog_Wait = 9010;
        @androidx.annotation.StyleRes
        public static final int Permission_Widget = 9011;
        @androidx.annotation.StyleRes
        public static final int Permission_Widget_Progress = 9012;
        @androidx.annotation.StyleRes
        public static final int Permission_Widget_Progress_Wait = 9013;
        @androidx.annotation.StyleRes
        public static final int Permission_WrapContent = 9014;
        @androidx.annotation.StyleRes
        public static final int PiZhuDialog = 9015;
        /**
         * Platform_ sorts before Popupwindow (9030) because the lower-case l comes before the
         * lower-case o. Case matters throughout the ordering: all capital letters sort before the
         * underscore, and the underscore sorts before all lower-case letters.
         */
        @androidx.annotation.StyleRes
        public static final int Platform_AppCompat = 9016;
        @androidx.annotation.StyleRes
        public static final int Platform_AppCompat_Light = 9017;
        @androidx.annotation.StyleRes
        public static final int Platform_MaterialComponents = 9018;
        @androidx.annotation.StyleRes
        public static final int Platform_MaterialComponents_Dialog = 9019;
        @androidx.annotation.StyleRes
        public static final int Platform_MaterialComponents_Light = 9020;
        @androidx.annotation.StyleRes
        public static final int Platform_MaterialComponents_Light_Dialog = 9021;
        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 9022;
        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 9023;
        @androidx.annotation.StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 9024;
        @androidx.annotation.StyleRes
        public static final int Platform_V21_AppCompat = 9025;
        @androidx.annotation.StyleRes
        public static final int Platform_V21_AppCompat_Light = 9026;
        @androidx.annotation.StyleRes
        public static final int Platform_V25_AppCompat = 9027;
        @androidx.annotation.StyleRes
        public static final int Platform_V25_AppCompat_Light = 9028;
        @androidx.annotation.StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 9029;
        @androidx.annotation.StyleRes
        public static final int Popupwindow = 9030;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 9031;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 9032;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 9033;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 9034;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 9035;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 9036;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 9037;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 9038;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 9039;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 9040;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 9041;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 9042;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 9043;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 9044;
        @androidx.annotation.StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 9045;
        @androidx.annotation.StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 9046;
        @androidx.annotation.StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 9047;
        /**
         * ShapeAppearanceOverlay (9048) and its sub-names all sort before
         * ShapeAppearance_MaterialComponents (9063). This follows the same
         * capital-before-underscore rule seen earlier. The bare prefix sorts ahead of its longer
         * forms, because a shorter string that is a prefix of another sorts first.
         */
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay = 9048;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 9049;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_BottomRightCut = 9050;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_Cut = 9051;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 9052;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 9053;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 9054;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 9055;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 9056;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 9057;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 9058;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 9059;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 9060;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_TopLeftCut = 9061;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 9062;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents = 9063;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 9064;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 9065;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 9066;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_Test = 9067;
        @androidx.annotation.StyleRes
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 9068;
        /**
         * SimpleTaskAppTheme, StyleDialog, StyleIosDialog and StyleProgress run 9069 to 9072 in
         * order. The same plain character-code sort places Si before St.
         */
        @androidx.annotation.StyleRes
        public static final int SimpleTaskAppTheme = 9069;
        @androidx.annotation.StyleRes
        public static final int StyleDialog = 9070;
        @androidx.annotation.StyleRes
        public static final int StyleIosDialog = 9071;
        @androidx.annotation.StyleRes
        public static final int StyleProgress = 9072;
        /**
         * The TestStyle and TestTheme names (9073 to 9078) come before the Test_ names (9079 to
         * 9083). A capital letter following "Test" sorts ahead of an underscore following it.
         */
        @androidx.annotation.StyleRes
        public static final int TestStyleWithLineHeight = 9073;
        @androidx.annotation.StyleRes
        public static final int TestStyleWithLineHeightAppearance = 9074;
        @androidx.annotation.StyleRes
        public static final int TestStyleWithThemeLineHeightAttribute = 9075;
        @androidx.annotation.StyleRes
        public static final int TestStyleWithoutLineHeight = 9076;
        /**
         * TestThemeWithLineHeight (9077) sorts before TestThemeWithLineHeightDisabled (9078)
         * because it is a prefix of the longer name. The same holds for TestStyleWithLineHeight
         * (9073) and TestStyleWithLineHeightAppearance (9074).
         */
        @androidx.annotation.StyleRes
        public static final int TestThemeWithLineHeight = 9077;
        @androidx.annotation.StyleRes
        public static final int TestThemeWithLineHeightDisabled = 9078;
        @androidx.annotation.StyleRes
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 9079;
        @androidx.annotation.StyleRes
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 9080;
        @androidx.annotation.StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 9081;
        @androidx.annotation.StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 9082;
        @androidx.annotation.StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 9083;
        /**
         * The TextAppearance_AppCompat names fill the end of the range, 9084 to 9113. Body1 and
         * Body2, and Display1 to Display4, are numbered in their digit order because each group's
         * names differ only in a single final digit.
         */
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat = 9084;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 9085;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 9086;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Button = 9087;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Caption = 9088;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 9089;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 9090;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 9091;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 9092;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Headline = 9093;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 9094;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Large = 9095;
        /**
         * Large_Inverse (9096) follows Large (9095) directly. The bare name is a prefix of the
         * longer one, so it sorts first. Medium, Small, Subhead and Title pair up with their
         * _Inverse forms in the same way.
         */
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 9096;
        /**
         * The TextAppearance_AppCompat_Light_ names (9097 to 9100) come between Large and Medium.
         * That is where "Light" falls in character order: the "a" in Large sorts before the "i" in
         * Light, and Light sorts before Medium.
         */
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 9097;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 9098;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 9099;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 9100;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Medium = 9101;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 9102;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Menu = 9103;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 9104;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 9105;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Small = 9106;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 9107;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 9108;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 9109;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Title = 9110;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 9111;
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 9112;
        /**
         * This is the last and highest value in the class, 9113. A name that sorts after it would
         * take 9114 under the step-of-one rule.
         */
        @androidx.annotation.StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 9113;

    }
}
