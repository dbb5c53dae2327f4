/*
 * Runs several listeners and tasks under Robolectric and checks their effect on the objects they
 * are given. The cases cover building and loading an ad search address, click modes 9 to 13,
 * drop-down selection, starting a resolution intent, the map callback's interface lookup, and the
 * importance and names of the notification channels.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads.AdSignalProcessor;
import adrequest.AdRequestParams;
import app.maps.MapReadyCallbackStub;
import app.notification.NotificationChannels;
import app.ui.callbacks.DialogClickListener;
import app.ui.callbacks.MultiActionClickListener;
import app.ui.callbacks.SpinnerSelectionListener;
import app.ui.callbacks.StartupLoadTask;
import com.google.android.gms.ads.internal.overlay.zzm;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.material.datepicker.MaterialCalendar;
import ui.dialog.ButtonHandlerHolder;
import ui.view.DeferredTask;
import ui.widget.DropDownHolder;
import ui.widget.DropDownListView;

/** The library code kept in the app, run through its stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class LibraryCodeTest {
    /**
     * The Robolectric application serves as the context for views and system services in every
     * test.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void searchAdTaskBuildsTheAddressAfterHashAndLoadsIt() {
        AdRequestParams params = new AdRequestParams("dua", "pub-1", "7");
        // The extras are added as z then a, but the expected address lists a first, so the extras
        // come out in key order, not insertion order.
        params.extraParameters.put("z", "2");
        params.extraParameters.put("a", "1");
        WebView webView = new WebView(context);
        // The processor's function returns "sig", which the task appends as the last parameter.
        zzu owner = new zzu(context, webView, params, CompletableFuture.completedFuture(new AdSignalProcessor(c -> "sig")), "https://base");
        StartupLoadTask task = new StartupLoadTask(1, owner);
        String url = (String) task.doInBackground(new Object[0]);
        // After the hash come the fixed query, pubId and mappver parameters, then the extras, then
        // the signal.
        assertEquals("https://base#query=dua&pubId=pub-1&mappver=7&a=1&z=2&signal=sig", url);
        // onPostExecute loads the built address into the owner's WebView, and the shadow records
        // that load.
        task.onPostExecute(url);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());

        // A processor without a signal leaves the address unprocessed.
        zzu unsigned = new zzu(context, null, params, CompletableFuture.completedFuture(new AdSignalProcessor(c -> "")), "b");
        // An empty signal adds no signal parameter. The null WebView is harmless here because
        // onPostExecute is never called.
        assertEquals("b#query=dua&pubId=pub-1&mappver=7&a=1&z=2", new StartupLoadTask(1, unsigned).doInBackground(new Object[0]));
    }

    @Test
    public void otherClickModesActOnTheirTargets() {
        ArrayList<Message> sent = new ArrayList<>();
        // Each message is copied because the handler recycles a message once it has been
        // dispatched.
        Handler handler = new Handler(Looper.getMainLooper(), m -> sent.add(Message.obtain(m)));
        Dialog dialog = new Dialog(context);
        // Mode 9 sends through the holder's handler. Idling the main looper delivers the message,
        // which must have what equal to 1 and carry the dialog as obj.
        new MultiActionClickListener(9, new ButtonHandlerHolder(new Button(context), handler, dialog)).onClick(null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, sent.get(0).what);
        assertSame(dialog, sent.get(0).obj);

        boolean[] ran = new boolean[1];
        // Mode 10 runs the deferred task synchronously inside onClick.
        new MultiActionClickListener(10, new DeferredTask(() -> ran[0] = true)).onClick(null);
        assertTrue(ran[0]);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Toolbar toolbar = new Toolbar(activity);
        // An action view combined with SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW makes the item
        // expandable, giving mode 11 an expanded view to collapse.
        MenuItem item = toolbar.getMenu().add("Search").setActionView(new View(activity)).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        item.expandActionView();
        assertTrue(toolbar.hasExpandedActionView());
        new MultiActionClickListener(11, toolbar).onClick(null);
        assertFalse(toolbar.hasExpandedActionView());

        MaterialCalendar picker = new MaterialCalendar();
        // Mode 12 switches calendarSelector between 1 and 2; the two clicks below check both
        // directions.
        picker.calendarSelector = 1;
        new MultiActionClickListener(12, picker).onClick(null);
        assertEquals(2, picker.calendarSelector);
        new MultiActionClickListener(12, picker).onClick(null);
        assertEquals(1, picker.calendarSelector);

        zzm overlay = new zzm(activity);
        // Mode 13 must also finish the activity the overlay was built with.
        new MultiActionClickListener(13, overlay).onClick(null);
        assertEquals(2, overlay.C);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dropDownSelectionAndResolutionIntent() {
        DropDownHolder holder = new DropDownHolder();
        // With no list view yet, selecting an item must not throw.
        new SpinnerSelectionListener(1, holder).onItemSelected(null, null, 0, 0);
        holder.listView = new DropDownListView(context);
        holder.listView.listSelectionHidden = true;
        // Position -1 leaves listSelectionHidden set, while a real position such as 2 clears it.
        new SpinnerSelectionListener(1, holder).onItemSelected(null, null, -1, 0);
        assertTrue(holder.listView.listSelectionHidden);
        new SpinnerSelectionListener(1, holder).onItemSelected(null, null, 2, 0);
        assertFalse(holder.listView.listSelectionHidden);

        Intent resolution = new Intent(Intent.ACTION_VIEW, Uri.parse("https://resolve.example/")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The listener starts the very intent object it was given, as assertSame checks.
        new DialogClickListener(context, resolution).onClick(null);
        assertSame(resolution, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // With checkActivities(true), the shadow application refuses intents that no activity
        // resolves. The second click must therefore cope with the refusal and start nothing.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        new DialogClickListener(context, resolution).onClick(null);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void mapCallbackStubAndNotificationChannels() {
        MapReadyCallbackStub stub = new MapReadyCallbackStub(null);
        // The stub answers with itself only for its own interface descriptor; any other descriptor
        // gives null.
        assertSame(stub, stub.queryLocalInterface("com.google.android.gms.maps.internal.IOnMapReadyCallback"));
        assertNull(stub.queryLocalInterface("other"));

        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // Before any channel exists, looking up the offline channel returns null.
        assertNull(NotificationChannels.getOfflineChannel(manager));
        manager.createNotificationChannel(NotificationChannels.createOfflineChannel(2));
        manager.createNotificationChannel(NotificationChannels.createAvailabilityChannel("Availability"));
        // Importance 2 is NotificationManager.IMPORTANCE_LOW, passed through unchanged by
        // createOfflineChannel.
        assertEquals(2, NotificationChannels.getOfflineChannel(manager).getImportance());
        assertEquals("Availability", NotificationChannels.getAvailabilityChannel(manager).getName());
        // The prayer channel is built with importance 3, IMPORTANCE_DEFAULT, and needs no manager
        // to create it.
        assertEquals(3, NotificationChannels.createPrayerServiceChannel().getImportance());
    }
}
