/*
 * Dispatches main screen clicks by action number. Actions 0 to 6 open feature screens, 7 builds
 * the prayer settings dialog, and any higher value builds the city dialog. Both dialogs are stored
 * on MainActivity so that their button listeners, PrayerSettingsClickListener and
 * MenuItemClickListener, can reach them later. The settings dialog shares a one-slot String array
 * between the spinner listener, which writes the chosen position, and the save button, which reads
 * it back as the method id.
 */
package app.ui.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import talderen.quran.tasbih.dua.Activity.AllahNameActivity;
import talderen.quran.tasbih.dua.Activity.AthkarActivity;
import talderen.quran.tasbih.dua.Activity.CompassActivity;
import talderen.quran.tasbih.dua.Activity.DuaCategoryActivity;
import talderen.quran.tasbih.dua.Activity.MainActivity;
import talderen.quran.tasbih.dua.Activity.PrayerTimeActivity;
import talderen.quran.tasbih.dua.Activity.QuranChapterActivity;
import talderen.quran.tasbih.dua.Activity.TasbihActivity;

import java.util.ArrayList;

import app.db.DatabaseHelper;
import app.models.CalculationMethod;
import app.util.ActivityTransitions;
import talderen.quran.tasbih.dua.R;

/**
 * <p>Click listener for the main menu entries and the main screen's dialogs.</p>
 */
public final class MainMenuClickListener implements View.OnClickListener {
    /**
     * Set per menu entry; values 0 to 7 have their own branch, and every other value opens the
     * city dialog.
     */
    public final int action;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MainActivity a = this.activity;
                Intent intent = new Intent(a, DuaCategoryActivity.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if a DuaCategoryActivity is already in the task,
                // the activities above it close and it comes back instead of a second copy being
                // stacked; cases 1 to 6 use the same flag for their own screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.startActivity(intent);
                ActivityTransitions.apply(a);
            } break;
            case 1: {
                MainActivity a = this.activity;
                Intent intent = new Intent(a, AthkarActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.startActivity(intent);
                ActivityTransitions.apply(a);
            } break;
            case 2: {
                MainActivity a = this.activity;
                Intent intent = new Intent(a, CompassActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.startActivity(intent);
                ActivityTransitions.apply(a);
            } break;
            case 3: {
                MainActivity a = this.activity;
                Intent intent = new Intent(a, AllahNameActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.startActivity(intent);
                ActivityTransitions.apply(a);
            } break;
            case 4: {
                MainActivity a = this.activity;
                Intent intent = new Intent(a, TasbihActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.startActivity(intent);
                ActivityTransitions.apply(a);
            } break;
            case 5: {
                MainActivity a = this.activity;
                Intent intent = new Intent(a, QuranChapterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                a.startActivity(intent);
                ActivityTransitions.apply(a);
            } break;
            case 6: {
                // The prayer times screen opens only when the static prayerDays list holds
                // entries; otherwise the click does nothing.
                if (!MainActivity.prayerDays.isEmpty()) {
                    MainActivity a = this.activity;
                    Intent intent = new Intent(a, PrayerTimeActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    a.startActivity(intent);
                    ActivityTransitions.apply(a);
                }
            } break;
            case 7: {
                MainActivity a = this.activity;
                // Each click builds a new dialog, which replaces the one held in settingsDialog.
                a.settingsDialog = new Dialog(a);
                a.settingsDialog.setContentView(R.layout.dialog_prayer_settings);
                Window window = a.settingsDialog.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // One-slot array shared by reference with SpinnerSelectionListener and the save
                // listener. It holds null until the spinner reports a selection.
                String[] selectedSpinner = new String[1];

                String settings = MainActivity.calculationSettings.getOffset();
                // The offset string needs at least eight comma-separated entries, or the reads
                // below throw ArrayIndexOutOfBoundsException. For example, "0,2,0,1,0,3,0,0,0"
                // fills imsak 0, fajr 2, dhuhr 1, asr 0, maghrib 3 and isha 0.
                String[] offsets = settings.split(",");

                EditText imsakEdit = activity.settingsDialog.findViewById(R.id.offset_imsak);
                EditText fajrEdit = activity.settingsDialog.findViewById(R.id.offset_fajr);
                EditText dhuhrEdit = activity.settingsDialog.findViewById(R.id.offset_dhuhr);
                EditText asrEdit = activity.settingsDialog.findViewById(R.id.offset_asr);
                EditText maghribEdit = activity.settingsDialog.findViewById(R.id.offset_maghrib);
                EditText ishaEdit = activity.settingsDialog.findViewById(R.id.offset_isha);
                TextView save = activity.settingsDialog.findViewById(R.id.settings_save);
                TextView reset = activity.settingsDialog.findViewById(R.id.settings_reset);
                Spinner methodSpinner = activity.settingsDialog.findViewById(R.id.method_spinner);

                // Offsets at positions 2, 6 and 8 are fixed and have no field.
                imsakEdit.setText(offsets[0]);
                fajrEdit.setText(offsets[1]);
                dhuhrEdit.setText(offsets[3]);
                asrEdit.setText(offsets[4]);
                maghribEdit.setText(offsets[5]);
                ishaEdit.setText(offsets[7]);

                // Save receives the shared String array as its selector, while reset receives the
                // Spinner itself so it can move the selection.
                save.setOnClickListener(new PrayerSettingsClickListener(activity, imsakEdit, fajrEdit, dhuhrEdit, asrEdit, maghribEdit, ishaEdit, selectedSpinner, 0));
                reset.setOnClickListener(new PrayerSettingsClickListener(activity, imsakEdit, fajrEdit, dhuhrEdit, asrEdit, maghribEdit, ishaEdit, methodSpinner, 1));

                DatabaseHelper helper = activity.prayerHelper;
                ArrayList<CalculationMethod> methods = new ArrayList<>();
                // Each row of the method table becomes one CalculationMethod, in the cursor's row
                // order, which is also the spinner's order.
                Cursor cursor = helper.database.rawQuery("select * from method", null);
                cursor.moveToFirst();
                // The loop stops once the cursor moves past its last row.
                while (!cursor.isAfterLast()) {
                    CalculationMethod method = new CalculationMethod();
                    method.setId(cursor.getString(cursor.getColumnIndex("id")));
                    method.setMethodName(cursor.getString(cursor.getColumnIndex("name")));
                    method.setFajr(cursor.getString(cursor.getColumnIndex("fajr")));
                    method.setIsha(cursor.getString(cursor.getColumnIndex("isha")));
                    methods.add(method);
                    cursor.moveToNext();
                }
                cursor.close();
                // The method list replaces whatever list methodList held on the activity.
                activity.methodList = methods;
                // ArrayAdapter shows each item through its toString, so that is the text the
                // spinner displays for a CalculationMethod.
                ArrayAdapter<CalculationMethod> arrayAdapter = new ArrayAdapter<CalculationMethod>(activity, android.R.layout.simple_spinner_item, activity.methodList);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);

                methodSpinner.setAdapter(arrayAdapter);
                // The stored method id is used directly as a spinner position, so ids and
                // positions must line up: save writes the position back as the id, and reset uses
                // 3 for both. An id of "3" selects the fourth row.
                int methodPosition = Integer.parseInt(MainActivity.calculationSettings.getMethodId());
                methodSpinner.setSelection(methodPosition);
                // Listener action 0 writes each selected position into selectedSpinner as text.
                methodSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(0, selectedSpinner));

                activity.settingsDialog.show();
            } break;
            default: {
                MainActivity a = this.activity;
                // The city dialog is rebuilt on each click and kept in cityDialog, which
                // MenuItemClickListener dismisses.
                a.cityDialog = new Dialog(a);
                a.cityDialog.setContentView(R.layout.dialog_city);
                a.cityDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

                // Both buttons get this listener as their parent, and MenuItemClickListener
                // reaches the activity through it.
                a.cityDialog.findViewById(R.id.city_current_location).setOnClickListener(new MenuItemClickListener(this, 0));
                a.cityDialog.findViewById(R.id.city_choose).setOnClickListener(new MenuItemClickListener(this, 1));
                a.cityDialog.show();
            }
        }
    }
}
