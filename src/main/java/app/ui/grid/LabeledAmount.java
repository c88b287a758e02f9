/*
 * Plain holder of a text label and a float amount.
 */
package app.ui.grid;

public class LabeledAmount {
    public String label;
    public float amount;

    public String getLabel() {
        return label;
    }

    public float getAmount() {
        return amount;
    }
}
