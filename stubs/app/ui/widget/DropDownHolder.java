// Stand-in for the drop-down popup that holds its list view, which is not on this build's class path.
package ui.widget;

public class DropDownHolder {
    public DropDownListView listView;
}
