/*
 * Plain holder pairing a title with a list of LabeledAmount entries, exposed through getters.
 */
package app.ui.grid;

import java.util.List;

public class ItemGroup {
    public String title;
    public List<LabeledAmount> items;

    public List<LabeledAmount> getItems() {
        return items;
    }

    public String getTitle() {
        return title;
    }
}
