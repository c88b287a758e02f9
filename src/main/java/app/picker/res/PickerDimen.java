/*
 * Holds fixed integer resource identifiers for picker text sizes and for the top bar's title,
 * button, padding and height dimensions.
 */
package app.picker.res;

public final class PickerDimen {

	public static final int pickerview_textsize = 2131165534;

	public static final int pickerview_topbar_title_textsize = 2131165538;
	public static final int pickerview_topbar_btn_textsize = 2131165535;
	public static final int pickerview_topbar_padding = 2131165537;

	public static final int pickerview_topbar_height = 2131165536;

}
