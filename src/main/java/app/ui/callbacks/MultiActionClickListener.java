/*
 * Performs one of many click actions on a target whose type depends on the action number. Most
 * actions cast the target to a screen activity and go back. The others close the prayer preview,
 * post a message to a dialog handler, run a deferred task, collapse a toolbar, switch a calendar
 * selector, or finish an overlay's activity. A target of the wrong type for its action makes the
 * cast throw ClassCastException.
 */
package app.ui.callbacks;

import app.notification.NotificationHelper;

import app.receiver.AppReceiver;

import android.content.Intent;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.material.datepicker.MaterialCalendar;

import talderen.quran.tasbih.dua.Activity.AllahNameActivity;
import talderen.quran.tasbih.dua.Activity.DuaActivity;
import talderen.quran.tasbih.dua.Activity.DuaNameActivity;
import talderen.quran.tasbih.dua.Activity.FavoriteDuaActivity;
import talderen.quran.tasbih.dua.Activity.FavoriteQuranActivity;
import talderen.quran.tasbih.dua.Activity.MainActivity;
import talderen.quran.tasbih.dua.Activity.PrayerPreviewActivity;
import talderen.quran.tasbih.dua.Activity.PrayerTimeActivity;
import talderen.quran.tasbih.dua.Activity.QiblaMapActivity;
import talderen.quran.tasbih.dua.Activity.QuranActivity;

import ui.dialog.ButtonHandlerHolder;
import ui.view.DeferredTask;

/**
 * <p>Click listener shared by several screens; {@code action} selects what a click does on {@code target}.</p>
 */
public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Its type must match the action: an activity for 0 to 8, ButtonHandlerHolder for 9,
     * DeferredTask for 10, Toolbar for 11, MaterialCalendar for 12, and zzm for any other value.
     */
    public final Object target;

    public MultiActionClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: ((AllahNameActivity) this.target).onBackPressed(); break;
            case 1: ((DuaActivity) this.target).onBackPressed(); break;
            case 2: ((DuaNameActivity) this.target).onBackPressed(); break;
            case 3: ((FavoriteDuaActivity) this.target).onBackPressed(); break;
            case 4: ((FavoriteQuranActivity) this.target).onBackPressed(); break;
            case 5: {
                // The shared player of AppReceiver is stopped, and notification 112 with no tag is
                // cancelled, before MainActivity opens. The preview screen then finishes, so back
                // does not return to it.
                AppReceiver.player.stop();
                PrayerPreviewActivity activity = (PrayerPreviewActivity) this.target;
                NotificationHelper helper = new NotificationHelper(activity);
                helper.notificationManager.cancel(null, 112);

                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            } break;
            case 6: ((PrayerTimeActivity) this.target).onBackPressed(); break;
            case 7: ((QiblaMapActivity) this.target).onBackPressed(); break;
            case 8: ((QuranActivity) this.target).onBackPressed(); break;
            case 9: {
                ButtonHandlerHolder holder = (ButtonHandlerHolder) this.target;
                // The message carries what 1 and the dialog as obj, and it is handled on the
                // handler's own thread rather than inside this click.
                Message m = holder.handler.obtainMessage(1, holder.dialog);
                m.sendToTarget();
            } break;
            // Runs the task at once on the thread that delivers the click.
            case 10: ((DeferredTask) this.target).run(); break;
            case 11: {
                // Nothing happens unless an expanded item exists.
                ((Toolbar) this.target).collapseActionView();
            } break;
            case 12: {
                MaterialCalendar picker = (MaterialCalendar) this.target;
                // Only calendarSelector values 2 and 1 lead to a call; any other value leaves the
                // picker untouched.
                if (picker.calendarSelector == 2) picker.setSelector(1);
                else if (picker.calendarSelector == 1) picker.setSelector(2);
            } break;
            default: {
                zzm overlay = (zzm) this.target;
                // C is assigned before finish is called on the activity.
                overlay.C = 2;
                overlay.activity.finish();
            }
        }
    }
}
