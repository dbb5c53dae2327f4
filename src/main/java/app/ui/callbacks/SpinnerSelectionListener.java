/*
 * Reacts to item selection by action number. Action 0 records the selected position as text in a
 * shared one-slot String array, action 1 shows the list selection of a DropDownHolder's list view,
 * and any other value does nothing. onNothingSelected does nothing for every action, so the last
 * recorded value stays.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.AdapterView;


import ui.widget.DropDownHolder;
import ui.widget.DropDownListView;

/**
 * <p>Item selection listener whose behaviour is chosen by {@code action}.</p>
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int action;
    /**
     * A String array for action 0 and a DropDownHolder for action 1.
     */
    public final Object target;

    public SpinnerSelectionListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    private void clearSelection(AdapterView<?> view) {

    }

    private void resetSelection(AdapterView<?> view) {

    }

    private void ignoreSelection(AdapterView<?> view) {

    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (this.action) {
            case 0: {
                // Position 3 is stored as "3"; MainMenuClickListener passes the same array to the
                // save button, which reads it as the method id.
                String s = String.valueOf(position);
                ((String[]) target)[0] = s;
            } break;
            case 1: {
                // Nothing happens for an invalid position, or when listView is null.
                if (position != AdapterView.INVALID_POSITION) {
                    DropDownHolder holder = (DropDownHolder) target;
                    DropDownListView listView = holder.listView;
                    if (listView != null) listView.setListSelectionHidden(false);
                }
            } break;
            default: {
                // The real SearchView handles its own suggestion selection.
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
        switch (this.action) {
            case 0: {

            } break;
            case 1: {

            } break;
            default: {

            }
        }
    }
}
