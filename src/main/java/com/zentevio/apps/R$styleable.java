/*
 * Describes sets of custom XML attributes that views read from their layouts. Each int[] lists the
 * attribute ids of one set in ascending order. Each int constant named Set_attribute is the
 * position of that attribute within its array. A view hands the array to obtainStyledAttributes
 * and then reads the returned TypedArray at these positions, so an array is only usable together
 * with its own index constants. In every set, the indices cover 0 to length minus 1 exactly once
 * each.
 */
package com.zentevio.apps;

/**
 * Nothing here is computed. Adding an attribute to a set means adding its id to the array and an
 * index constant equal to its new position, and renumbering every later index if it is inserted in
 * the middle.
 */
public final class R$styleable {
    /**
     * Eighteen ids, 2130772000 through 2130772017. For example, _actvwcbVisibility is index 0 and
     * reads the first id, while _background is index 17 and reads the last one, 2130772017.
     */
    public static final int[] AutoCompleteTextViewWithClearButton = {2130772000, 2130772001, 2130772002, 2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010, 2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016, 2130772017};
    /**
     * Index constants are listed by name, not by position, so use the number each one holds to
     * find its slot, not its place among these lines.
     */
    public static final int AutoCompleteTextViewWithClearButton_actvwcbVisibility = 0;
    public static final int AutoCompleteTextViewWithClearButton_background = 17;
    public static final int AutoCompleteTextViewWithClearButton_clearButtonSrc = 15;
    public static final int AutoCompleteTextViewWithClearButton_contextHintText = 9;
    public static final int AutoCompleteTextViewWithClearButton_contextHintTextColor = 10;
    public static final int AutoCompleteTextViewWithClearButton_contextId = 5;
    public static final int AutoCompleteTextViewWithClearButton_contextInputType = 13;
    public static final int AutoCompleteTextViewWithClearButton_contextText = 6;
    public static final int AutoCompleteTextViewWithClearButton_contextTextColor = 7;
    public static final int AutoCompleteTextViewWithClearButton_contextTextSize = 8;
    public static final int AutoCompleteTextViewWithClearButton_focusable = 11;
    public static final int AutoCompleteTextViewWithClearButton_focusableInTouchMode = 12;
    public static final int AutoCompleteTextViewWithClearButton_isContextSave = 16;
    public static final int AutoCompleteTextViewWithClearButton_ivClearButtonVisibility = 14;
    public static final int AutoCompleteTextViewWithClearButton_labelId = 1;
    public static final int AutoCompleteTextViewWithClearButton_labelText = 2;
    public static final int AutoCompleteTextViewWithClearButton_labelTextColor = 3;
    public static final int AutoCompleteTextViewWithClearButton_labelTextSize = 4;
    /**
     * Nine ids, 2130771969 through 2130771977. CircleFlowIndicator_activeRadius = 8 reads
     * CircleFlowIndicator[8] = 2130771977, the last slot, and activeColor = 0 reads 2130771969.
     */
    public static final int[] CircleFlowIndicator = {2130771969, 2130771970, 2130771971, 2130771972, 2130771973, 2130771974, 2130771975, 2130771976, 2130771977};
    public static final int CircleFlowIndicator_activeColor = 0;
    public static final int CircleFlowIndicator_activeRadius = 8;
    public static final int CircleFlowIndicator_activeType = 6;
    public static final int CircleFlowIndicator_centered = 3;
    public static final int CircleFlowIndicator_circleSeparation = 7;
    public static final int CircleFlowIndicator_fadeOut = 4;
    public static final int CircleFlowIndicator_inactiveColor = 1;
    public static final int CircleFlowIndicator_inactiveType = 5;
    public static final int CircleFlowIndicator_radius = 2;
    /**
     * Three ids. showThirds is index 1 (2130772049) and showHandles is index 2 (2130772050),
     * although showHandles is declared first below.
     */
    public static final int[] CropImageView = {2130772048, 2130772049, 2130772050};
    public static final int CropImageView_highlightColor = 0;
    public static final int CropImageView_showHandles = 2;
    public static final int CropImageView_showThirds = 1;
    /**
     * Ten ids, 2130772018 through 2130772027. widthOffset is index 0 (2130772018) and tipFontColor
     * is index 9 (2130772027), so any index of 10 or more would fall outside this array.
     */
    public static final int[] LetterListView = {2130772018, 2130772019, 2130772020, 2130772021, 2130772022, 2130772023, 2130772024, 2130772025, 2130772026, 2130772027};
    public static final int LetterListView_additionalTipOffset = 7;
    public static final int LetterListView_fontColor = 8;
    public static final int LetterListView_maxBezierHeight = 4;
    public static final int LetterListView_maxBezierLines = 6;
    public static final int LetterListView_maxBezierWidth = 5;
    public static final int LetterListView_maxFontSize = 2;
    public static final int LetterListView_minFontSize = 1;
    public static final int LetterListView_tipFontColor = 9;
    public static final int LetterListView_tipFontSize = 3;
    public static final int LetterListView_widthOffset = 0;
    /**
     * Nineteen ids, 2130772028 through 2130772046. ptrDrawableStart and ptrDrawableEnd sit at 7
     * and 8, but ptrDrawableTop and ptrDrawableBottom sit at 17 and 18, so related attributes do
     * not share neighbouring slots.
     */
    public static final int[] PullToRefresh = {2130772028, 2130772029, 2130772030, 2130772031, 2130772032, 2130772033, 2130772034, 2130772035, 2130772036, 2130772037, 2130772038, 2130772039, 2130772040, 2130772041, 2130772042, 2130772043, 2130772044, 2130772045, 2130772046};
    public static final int PullToRefresh_ptrAdapterViewBackground = 16;
    public static final int PullToRefresh_ptrAnimationStyle = 12;
    public static final int PullToRefresh_ptrDrawable = 6;
    public static final int PullToRefresh_ptrDrawableBottom = 18;
    public static final int PullToRefresh_ptrDrawableEnd = 8;
    public static final int PullToRefresh_ptrDrawableStart = 7;
    public static final int PullToRefresh_ptrDrawableTop = 17;
    public static final int PullToRefresh_ptrHeaderBackground = 1;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 3;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 10;
    public static final int PullToRefresh_ptrHeaderTextColor = 2;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 14;
    public static final int PullToRefresh_ptrMode = 4;
    public static final int PullToRefresh_ptrOverScroll = 9;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 0;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 15;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13;
    public static final int PullToRefresh_ptrShowIndicator = 5;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 11;
    /**
     * Seven ids, 2130771990 through 2130771996. handle is index 0 (2130771990) and content is
     * index 1 (2130771991).
     */
    public static final int[] SlidingDrawer = {2130771990, 2130771991, 2130771992, 2130771993, 2130771994, 2130771995, 2130771996};
    public static final int SlidingDrawer_allowSingleTap = 5;
    public static final int SlidingDrawer_animateOnClick = 6;
    public static final int SlidingDrawer_collapsedOffset = 3;
    public static final int SlidingDrawer_content = 1;
    public static final int SlidingDrawer_expandedOffset = 4;
    public static final int SlidingDrawer_handle = 0;
    public static final int SlidingDrawer_orientation = 2;
    /**
     * A one-element array, so ViewFlow_sidebuffer = 0 is its only valid index. It reads
     * 2130771968, the lowest id of any set here.
     */
    public static final int[] ViewFlow = {2130771968};
    public static final int ViewFlow_sidebuffer = 0;
    /**
     * Twelve ids, 2130771978 through 2130771989. state_selectable is index 0 (2130771978) and
     * state_between is index 11 (2130771989), while the range_first, range_middle and range_last
     * entries take the consecutive slots 7, 8 and 9.
     */
    public static final int[] calendar_cell = {2130771978, 2130771979, 2130771980, 2130771981, 2130771982, 2130771983, 2130771984, 2130771985, 2130771986, 2130771987, 2130771988, 2130771989};
    public static final int calendar_cell_state_between = 11;
    public static final int calendar_cell_state_current_month = 1;
    public static final int calendar_cell_state_day_after_tomorrow = 4;
    public static final int calendar_cell_state_depart = 5;
    public static final int calendar_cell_state_promotion = 10;
    public static final int calendar_cell_state_range_first = 7;
    public static final int calendar_cell_state_range_last = 9;
    public static final int calendar_cell_state_range_middle = 8;
    public static final int calendar_cell_state_return = 6;
    public static final int calendar_cell_state_selectable = 0;
    public static final int calendar_cell_state_today = 2;
    public static final int calendar_cell_state_tomorrow = 3;
    /**
     * Three ids, 2130771997 through 2130771999, read as isDropDownStyle at 0, isOnBottomStyle at 1
     * and isAutoLoadOnBottom at 2.
     */
    public static final int[] drop_down_list_attr = {2130771997, 2130771998, 2130771999};
    public static final int drop_down_list_attr_isAutoLoadOnBottom = 2;
    public static final int drop_down_list_attr_isDropDownStyle = 0;
    public static final int drop_down_list_attr_isOnBottomStyle = 1;
}
