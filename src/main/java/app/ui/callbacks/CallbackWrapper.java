package app.ui.callbacks;

import android.content.Intent;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import app.models.PrayerDay;
import app.models.PrayerTime;
import app.models.Tasbih;
import app.util.TimeFormatter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

import talderen.quran.tasbih.dua.Activity.MainActivity;
import talderen.quran.tasbih.dua.Activity.TasbihActivity;
import talderen.quran.tasbih.dua.Service.PrayerTimeService;

/**
 * <p>Mode 17: the answer of the prayer-times service for MainActivity; the answer is read on the
 * HTTP thread and handled on the UI thread. Mode 18: page changes of TasbihActivity's pager.</p>
 */
public final class CallbackWrapper implements Callback, ViewPager.OnPageChangeListener, Runnable {
    public static final String[] PRAYERS = {"Fajr", "Sunrise", "Dhuhr", "Asr", "Maghrib", "Isha"};

    public final int mode;
    public final Object target;
    /**
     * The body of the service's answer, set before run is posted.
     */
    public String answer;

    public CallbackWrapper(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        MainActivity activity = (MainActivity) target;
        activity.runOnUiThread(new UiRunnable(9, new ActivityLabelPair(activity, "Prayer times could not be loaded: " + e.getMessage())));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        MainActivity activity = (MainActivity) target;
        answer = response.body().string();
        if (response.isSuccessful()) {
            activity.runOnUiThread(this);
            return;
        }
        // A refused request: the service names the reason in "data".
        String reason;
        try {
            reason = new JSONObject(answer).getString("data");
        } catch (JSONException e) {
            reason = "HTTP " + response.code();
        }
        activity.runOnUiThread(new UiRunnable(9, new ActivityLabelPair(activity, "Prayer times were refused: " + reason)));
    }

    /**
     * Parses the answer into one PrayerDay, shows its dates and the next prayer, and starts the
     * prayer alarm.
     */
    @Override
    public final void run() {
        MainActivity activity = (MainActivity) target;
        PrayerDay day = new PrayerDay();
        ArrayList<PrayerTime> prayers = new ArrayList<>();
        try {
            JSONObject data = new JSONObject(answer).getJSONObject("data");
            JSONObject timings = data.getJSONObject("timings");
            for (String name : PRAYERS) {
                PrayerTime prayer = new PrayerTime();
                prayer.setPrayerName(name);
                prayer.setPrayerTime(timings.getString(name));
                prayers.add(prayer);
            }
            JSONObject date = data.getJSONObject("date");
            JSONObject hijri = date.getJSONObject("hijri");
            day.setDate(date.getString("readable"));
            day.setHijriDate(hijri.getString("day") + " " + hijri.getJSONObject("month").getString("en") + " " + hijri.getString("year"));
        } catch (JSONException e) {
            new UiRunnable(9, new ActivityLabelPair(activity, "Prayer times could not be read")).run();
            return;
        }
        day.setPrayerTimeModelList(prayers);
        MainActivity.prayerDays.clear();
        MainActivity.prayerDays.add(day);
        activity.dateText.setText(day.getDate());
        activity.hijriDateText.setText(day.getHijriDate());
        Calendar now = Calendar.getInstance();
        PrayerTime next = nextPrayer(prayers, String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE)));
        activity.prayerNameText.setText(next.getPrayerName());
        activity.prayerTimeText.setText(TimeFormatter.format(next.getPrayerTime()));
        ContextCompat.startForegroundService(activity, new Intent(activity, PrayerTimeService.class));
    }

    /**
     * The first prayer later than now ("HH:mm"); after the day's last one, the first of the day.
     * Sunrise is not a prayer.
     */
    public static PrayerTime nextPrayer(ArrayList<PrayerTime> prayers, String now) {
        for (PrayerTime prayer : prayers) {
            if (!prayer.getPrayerName().equals("Sunrise") && prayer.getPrayerTime().compareTo(now) > 0) {
                return prayer;
            }
        }
        return prayers.get(0);
    }

    /**
     * The shown entry becomes current, with its count and its progress in the round, as
     * TasbihActivity.onCreate does for entry 0.
     */
    @Override
    public final void onPageSelected(int position) {
        TasbihActivity activity = (TasbihActivity) target;
        Tasbih tasbih = (Tasbih) activity.tasbihList.get(position);
        activity.currentIndex = position;
        activity.targetCount = tasbih.getDefultCount();
        activity.completedInRound = 0;
        int count = tasbih.getCount();
        if (count != 0) {
            while (count > activity.targetCount) {
                count -= activity.targetCount;
            }
            if (count != activity.targetCount) {
                activity.completedInRound = count;
            }
        }
        activity.currentCountText.setText("" + tasbih.getCount());
        activity.countProgressText.setText(activity.completedInRound + "/" + tasbih.getDefultCount());
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
