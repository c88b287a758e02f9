package app.model;

/**
 * One row of an OptionPopup: the label shown (read as text or name) and the value code it stands for.
 */
public class OptionItem {

    public final CharSequence text;
    public final CharSequence name;
    public final String value;

    public OptionItem(CharSequence text, String value) {
        this.text = text;
        this.name = text;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String getValueCode() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(text);
    }
}
