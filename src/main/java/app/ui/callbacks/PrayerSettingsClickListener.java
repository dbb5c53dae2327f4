/*
 * Saves or resets the prayer time settings entered in the dialog built by MainMenuClickListener.
 * Both actions write a nine-entry offset string and a method id into the activity's
 * calculationSettings. They then store it through prayerHelper, reload it, clear prayerDays and
 * fetch prayer times again. Save also refreshes the shown city and closes the dialog, while reset
 * zeroes every field and keeps the dialog open.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import talderen.quran.tasbih.dua.Activity.MainActivity;

/**
 * <p>Save and reset buttons of the prayer time settings dialog.</p>
 */
public final class PrayerSettingsClickListener implements View.OnClickListener {
    public final int action;
    public final MainActivity activity;
    public final EditText imsakField;
    public final EditText fajrField;
    public final EditText dhuhrField;
    public final EditText asrField;
    public final EditText maghribField;
    public final EditText ishaField;
    /**
     * Held as Object: for save it is the one-slot String array filled by the spinner listener, and
     * for reset it is the method Spinner.
     */
    public final Object selector;

    public PrayerSettingsClickListener(MainActivity activity, EditText imsakField, EditText fajrField, EditText dhuhrField, EditText asrField, EditText maghribField, EditText ishaField, Object selector, int action) {
        this.action = action;
        this.activity = activity;
        this.imsakField = imsakField;
        this.fajrField = fajrField;
        this.dhuhrField = dhuhrField;
        this.asrField = asrField;
        this.maghribField = maghribField;
        this.ishaField = ishaField;
        this.selector = selector;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                // Empty fields become "0" so the offset string never has an empty entry. For
                // example, fields "", "2", "1", "", "3" and "" give "0,2,0,1,0,3,0,0,0".
                if (imsakField.getText().toString().isEmpty()){
                    imsakField.setText("0");
                }
                if (fajrField.getText().toString().isEmpty()){
                    fajrField.setText("0");
                }
                if (dhuhrField.getText().toString().isEmpty()){
                    dhuhrField.setText("0");
                }
                if (asrField.getText().toString().isEmpty()){
                    asrField.setText("0");
                }
                if (maghribField.getText().toString().isEmpty()){
                    maghribField.setText("0");
                }
                if (ishaField.getText().toString().isEmpty()){
                    ishaField.setText("0");
                }
                // Nine comma-separated offsets; positions 2, 6 and 8 are always 0.
                activity.calculationSettings.setOffset(imsakField.getText().toString() + "," +
                        fajrField.getText().toString() + ",0," +
                        dhuhrField.getText().toString() + "," +
                        asrField.getText().toString() + "," +
                        maghribField.getText().toString() + ",0," +
                        ishaField.getText().toString() + ",0");
                // The array slot holds the spinner position as text, which is used as the method
                // id; it is null if the spinner never reported a selection.
                activity.calculationSettings.setMethodId(((String[]) this.selector)[0]);

                // The city is reloaded by the stored city id and shown again, with state and
                // country joined by the platform line separator so they appear on two lines.
                activity.selectedCity = activity.prayerHelper.getCityById(activity.calculationSettings.getCityId());

                String city = activity.selectedCity.getCity();
                String stateCountry = activity.selectedCity.getState() + System.getProperty("line.separator") + activity.selectedCity.getCountry();

                activity.cityText.setText(city);
                activity.stateCountryText.setText(stateCountry);

                // The days are cleared so the list is empty when fetchPrayerTimes runs.
                // calculationSettings is then replaced by what getSetting reads back after
                // updateSetting, so the activity holds the stored copy.
                activity.prayerDays.clear();
                activity.prayerHelper.updateSetting(activity.calculationSettings);
                activity.calculationSettings = activity.prayerHelper.getSetting();
                activity.fetchPrayerTimes(activity.calculationSettings);
                activity.settingsDialog.dismiss();
            } break;
            default: {
                imsakField.setText("0");
                fajrField.setText("0");
                dhuhrField.setText("0");
                asrField.setText("0");
                maghribField.setText("0");
                ishaField.setText("0");

                ((Spinner) this.selector).setSelection(3);

                // Reading the fields that were just set to "0" gives "0,0,0,0,0,0,0,0,0".
                activity.calculationSettings.setOffset(imsakField.getText().toString() + "," +
                        fajrField.getText().toString() + ",0," +
                        dhuhrField.getText().toString() + "," +
                        asrField.getText().toString() + "," +
                        maghribField.getText().toString() + ",0," +
                        ishaField.getText().toString() + ",0");
                // Method id "3" matches spinner position 3 selected above, because the dialog uses
                // ids as positions.
                activity.calculationSettings.setMethodId("3");

                activity.prayerDays.clear();
                activity.prayerHelper.updateSetting(activity.calculationSettings);
                activity.calculationSettings = activity.prayerHelper.getSetting();

                activity.fetchPrayerTimes(activity.calculationSettings);
                // Unlike save, reset does not dismiss the dialog.
                Toast.makeText(activity, "Setting Reset", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
