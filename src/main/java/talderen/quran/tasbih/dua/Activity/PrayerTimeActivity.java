package talderen.quran.tasbih.dua.Activity;

import app.ui.callbacks.MultiActionClickListener;

import app.ui.adapter.ItemAdapter;

import app.models.PrayerDay;
import app.models.PrayerTime;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityTransitions;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

/**
 * Lists one day's prayer times, always the first entry of MainActivity.prayerDays, with its date
 * and Hijri date.
 */
public class PrayerTimeActivity extends AppCompatActivity {
    public TextView dateText;
    public TextView hijriDateText;
    public RecyclerView prayerTimesList;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558437);
        ((ImageView) findViewById(2131361887)).setOnClickListener(new MultiActionClickListener(6, this));
        dateText = (TextView) findViewById(2131362371);
        hijriDateText = (TextView) findViewById(2131362382);
        prayerTimesList = (RecyclerView) findViewById(2131362246);
        // An empty prayerDays throws IndexOutOfBoundsException here. MainActivity must have loaded
        // at least one day first.
        dateText.setText("" + ((PrayerDay) MainActivity.prayerDays.get(0)).getDate());
        hijriDateText.setText("" + ((PrayerDay) MainActivity.prayerDays.get(0)).getHijriDate());
        prayerTimesList.setLayoutManager(new LinearLayoutManager(this));
        RecyclerView recyclerView = prayerTimesList;
        List<PrayerTime> modelList = ((PrayerDay) MainActivity.prayerDays.get(0)).getPrayerTimeModelList();
        ItemAdapter boInfoAdapter = new ItemAdapter(1);
        // The adapter holds the same list object as the PrayerDay, not a copy.
        boInfoAdapter.items = modelList;
        recyclerView.setAdapter(boInfoAdapter);
    }

    public void onBackPressed() {
        ActivityTransitions.finishWithTransition(this);
        finish();
    }

    /**
     * The banner is refreshed on every resume, including the first after onCreate.
     */
    protected void onResume() {
        super.onResume();
        ActivityTransitions.refreshBanner(this, (LinearLayout) findViewById(2131362098));
    }
}
