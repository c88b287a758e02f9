/*
 * Declares the picker's styleable attribute array and, as constants, each attribute's index into
 * that array for reading styled values.
 */
package app.picker.res;

public final class PickerStyleable {

	// 布局样式中可用的属性值
	public static final int[] pickerview = new int[] {
		2130969327,
		2130969328,
		2130969329,
		2130969330,
		2130969331,
		2130969332,
		2130969333
	};

	/**
	 * Each index below selects one entry of pickerview, in the same order as the array.
	 */
	public static final int pickerview_wheelview_dividerColor = 0;
	public static final int pickerview_wheelview_dividerWidth = 1;
	public static final int pickerview_wheelview_gravity = 2;
	public static final int pickerview_wheelview_lineSpacingMultiplier = 3;
	public static final int pickerview_wheelview_textColorCenter = 4;
	public static final int pickerview_wheelview_textColorOut = 5;
	public static final int pickerview_wheelview_textSize = 6;
}
