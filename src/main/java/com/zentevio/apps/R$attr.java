/*
 * Holds the integer IDs of the app's custom attribute resources as a table of constants, with no
 * methods or state. Every value has 0x7f as the package byte and 0x01 as the type byte, and the 83
 * constants fill entry indexes 0x0000 through 0x0052 without a gap. Because each is a compile-time
 * constant, referencing classes keep their own copy of the number, so this table and the code
 * using it must be rebuilt together.
 */
package com.zentevio.apps;

public final class R$attr {
    /**
     * The list is sorted by name, while the numbering follows other groupings, so neighbouring
     * lines rarely hold neighbouring values. For example, activeColor is 0x7f010001, but
     * sidebuffer, near the end of the list, holds 0x7f010000.
     */
    public static final int activeColor=0x7f010001;
    public static final int activeRadius=0x7f010009;
    public static final int activeType=0x7f010007;
    public static final int actvwcbVisibility=0x7f010020;
    public static final int additionalTipOffset=0x7f010039;
    public static final int allowSingleTap=0x7f01001b;
    public static final int animateOnClick=0x7f01001c;
    public static final int background=0x7f010031;
    public static final int centered=0x7f010004;
    public static final int circleSeparation=0x7f010008;
    public static final int clearButtonSrc=0x7f01002f;
    public static final int collapsedOffset=0x7f010019;
    public static final int content=0x7f010017;
    public static final int contextHintText=0x7f010029;
    public static final int contextHintTextColor=0x7f01002a;
    public static final int contextId=0x7f010025;
    public static final int contextInputType=0x7f01002d;
    public static final int contextText=0x7f010026;
    public static final int contextTextColor=0x7f010027;
    public static final int contextTextSize=0x7f010028;
    public static final int cropImageStyle=0x7f01004f;
    public static final int expandedOffset=0x7f01001a;
    public static final int fadeOut=0x7f010005;
    public static final int focusable=0x7f01002b;
    public static final int focusableInTouchMode=0x7f01002c;
    public static final int fontColor=0x7f01003a;
    public static final int handle=0x7f010016;
    public static final int highlightColor=0x7f010050;
    public static final int inactiveColor=0x7f010002;
    public static final int inactiveType=0x7f010006;
    public static final int isAutoLoadOnBottom=0x7f01001f;
    public static final int isContextSave=0x7f010030;
    public static final int isDropDownStyle=0x7f01001d;
    public static final int isOnBottomStyle=0x7f01001e;
    public static final int ivClearButtonVisibility=0x7f01002e;
    /**
     * labelId through labelTextSize take 0x21–0x24, and the context-prefixed attributes, with
     * focusable and focusableInTouchMode between them, fill 0x25–0x2d. Together with
     * actvwcbVisibility, ivClearButtonVisibility, clearButtonSrc and isContextSave they make the
     * unbroken block 0x20–0x30.
     */
    public static final int labelId=0x7f010021;
    public static final int labelText=0x7f010022;
    public static final int labelTextColor=0x7f010023;
    public static final int labelTextSize=0x7f010024;
    public static final int maxBezierHeight=0x7f010036;
    public static final int maxBezierLines=0x7f010038;
    public static final int maxBezierWidth=0x7f010037;
    public static final int maxFontSize=0x7f010034;
    public static final int minFontSize=0x7f010033;
    public static final int orientation=0x7f010018;
    /**
     * Every ptr-prefixed attribute falls in the single run 0x7f01003c to 0x7f01004e, 19 values,
     * though sorting by name scatters their order inside that run; ptrRefreshableViewBackground
     * opens it at 0x3c.
     */
    public static final int ptrAdapterViewBackground=0x7f01004c;
    public static final int ptrAnimationStyle=0x7f010048;
    public static final int ptrDrawable=0x7f010042;
    public static final int ptrDrawableBottom=0x7f01004e;
    public static final int ptrDrawableEnd=0x7f010044;
    public static final int ptrDrawableStart=0x7f010043;
    public static final int ptrDrawableTop=0x7f01004d;
    public static final int ptrHeaderBackground=0x7f01003d;
    public static final int ptrHeaderSubTextColor=0x7f01003f;
    public static final int ptrHeaderTextAppearance=0x7f010046;
    public static final int ptrHeaderTextColor=0x7f01003e;
    public static final int ptrListViewExtrasEnabled=0x7f01004a;
    public static final int ptrMode=0x7f010040;
    public static final int ptrOverScroll=0x7f010045;
    public static final int ptrRefreshableViewBackground=0x7f01003c;
    public static final int ptrRotateDrawableWhilePulling=0x7f01004b;
    public static final int ptrScrollingWhileRefreshingEnabled=0x7f010049;
    public static final int ptrShowIndicator=0x7f010041;
    public static final int ptrSubHeaderTextAppearance=0x7f010047;
    public static final int radius=0x7f010003;
    public static final int showHandles=0x7f010052;
    public static final int showThirds=0x7f010051;
    public static final int sidebuffer=0x7f010000;
    /**
     * The twelve state_ attributes occupy 0x7f01000a through 0x7f010015 in a row.
     * state_selectable, declared further down, is the first of them at 0x0a, and state_between
     * closes the run at 0x15.
     */
    public static final int state_between=0x7f010015;
    public static final int state_current_month=0x7f01000b;
    public static final int state_day_after_tomorrow=0x7f01000e;
    public static final int state_depart=0x7f01000f;
    public static final int state_return=0x7f010010;
    public static final int state_range_first=0x7f010011;
    public static final int state_range_last=0x7f010013;
    public static final int state_range_middle=0x7f010012;
    public static final int state_tomorrow=0x7f01000d;
    public static final int state_promotion=0x7f010014;
    public static final int state_today=0x7f01000c;
    /**  日历属性
             */
    public static final int state_selectable=0x7f01000a;
    /**
     * tipFontColor at 0x3b closes the run that starts with background at 0x31. widthOffset, listed
     * last, sits at 0x32 inside that same run, next to the font-size and Bezier attributes.
     */
    public static final int tipFontColor=0x7f01003b;
    public static final int tipFontSize=0x7f010035;
    public static final int widthOffset=0x7f010032;
}
