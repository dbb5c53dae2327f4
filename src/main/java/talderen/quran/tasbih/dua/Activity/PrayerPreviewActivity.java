/*
 * Shows the name and formatted time of PrayerTimeService.currentPrayer with a dismiss button. If
 * the name is empty, it opens MainActivity instead and closes itself.
 */
package talderen.quran.tasbih.dua.Activity;

import app.ui.callbacks.MultiActionClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import talderen.quran.tasbih.dua.Service.PrayerTimeService;

import app.util.TimeFormatter;
import talderen.quran.tasbih.dua.R;

public class PrayerPreviewActivity extends AppCompatActivity
{
    public TextView prayerNameText;
    public TextView prayerTimeText;
    public TextView dismissButton;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_preview);
        prayerNameText = findViewById(R.id.prayer_name_text);
        prayerTimeText = findViewById(R.id.prayer_time_text);
        dismissButton = findViewById(R.id.preview_ok);
        String name = PrayerTimeService.currentPrayer.getPrayerName();
        // currentPrayer and its name must be non-null here, or this line throws.
        if (!name.isEmpty()) {
            prayerNameText.setText(PrayerTimeService.currentPrayer.getPrayerName());
            prayerTimeText.setText(TimeFormatter.format(PrayerTimeService.currentPrayer.getPrayerTime()));
            dismissButton.setOnClickListener(new MultiActionClickListener(5, this));
        } else {
            // finish removes this screen, so back from MainActivity does not return to an empty
            // preview.
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }

    public void onBackPressed() {
        // Closes without the exit animation that the other screens use.
        finish();
    }
}
