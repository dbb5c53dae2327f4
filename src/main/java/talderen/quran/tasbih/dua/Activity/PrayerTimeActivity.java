/*
 * Lists the prayer times of the first PrayerDay in MainActivity.prayerDays, under its Gregorian
 * and hijri dates. The banner is refreshed on every resume.
 */
package talderen.quran.tasbih.dua.Activity;

import app.ui.callbacks.MultiActionClickListener;

import app.ui.adapter.ItemAdapter;

import app.models.PrayerDay;
import app.models.PrayerTime;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityTransitions;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;
import talderen.quran.tasbih.dua.R;

public class PrayerTimeActivity extends AppCompatActivity {
    public TextView dateText;
    public TextView hijriDateText;
    public RecyclerView prayerTimesList;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prayer_time);
        findViewById(R.id.back_button).setOnClickListener(new MultiActionClickListener(6, this));
        dateText = findViewById(R.id.prayer_date_text);
        hijriDateText = findViewById(R.id.prayer_hijri_text);
        prayerTimesList = findViewById(R.id.prayer_list);
        // Throws IndexOutOfBoundsException if prayerDays is still empty. The "" + turns each value
        // into text.
        dateText.setText("" + ((PrayerDay) MainActivity.prayerDays.get(0)).getDate());
        hijriDateText.setText("" + ((PrayerDay) MainActivity.prayerDays.get(0)).getHijriDate());
        prayerTimesList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = prayerTimesList;
        List<PrayerTime> modelList = ((PrayerDay) MainActivity.prayerDays.get(0)).getPrayerTimeModelList();
        // The list is assigned straight to the adapter's items field before the adapter is
        // attached, so the first layout already shows every row.
        ItemAdapter adapter = new ItemAdapter(1);
        adapter.items = modelList;
        recyclerView.setAdapter(adapter);
    }

    public void onBackPressed() {
        ActivityTransitions.exitAnimation(this);
        finish();
    }

    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only on first creation.
        ActivityTransitions.refreshBanner(this, findViewById(R.id.banner_layout));
    }
}
