// Stand-in for the drop-down popup's list view, which is not on this build's class path; it keeps the selection-hidden flag it is given.
package ui.widget;

import android.content.Context;
import android.widget.ListView;

public class DropDownListView extends ListView {
    public boolean listSelectionHidden;

    public DropDownListView(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }
}
