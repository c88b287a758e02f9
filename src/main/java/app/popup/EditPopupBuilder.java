/*
 * Adds only a create factory that returns this subclass; everything else is inherited from
 * PopupBuilder.
 */
package app.popup;

/**
 * 列表项长按后的编辑（删除）弹窗
 */
public class EditPopupBuilder extends PopupBuilder {

    public static EditPopupBuilder create() {
        return new EditPopupBuilder();
    }
}
