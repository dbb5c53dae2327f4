/*
 * The splash screen sets a translucent status bar, applies transition style 0 and asks for any
 * missing location permissions, plus notifications on API 33 and up. When nothing is missing or
 * everything is granted, a SplashRunnable is posted to run after 5 s. A denial shows a toast and
 * closes the app screen. launchMainActivity is the step that opens AppStartMain and finishes the
 * splash.
 */
package talderen.quran.tasbih.dua.Activity;

import app.ui.callbacks.SplashRunnable;

import app.util.ActivityTransitions;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import talderen.quran.tasbih.dua.R;

public class SplashActivity extends AppCompatActivity
{

    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int currentapiVersion = Build.VERSION.SDK_INT;
        // FLAG_TRANSLUCENT_STATUS lets the splash layout draw behind the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_splash);
        // The shared transition style is set to 0 before it is applied to this activity.
        ActivityTransitions.transitionStyle = 0;
        ActivityTransitions.apply(this);
        // Below API 33 (TIRAMISU) POST_NOTIFICATIONS is not a runtime permission, so only the two
        // location permissions are checked, under code 111. From 33 on, all three are checked
        // under code 112.
        if (currentapiVersion < Build.VERSION_CODES.TIRAMISU) {
            ArrayList<String> missingPerms = new ArrayList<String>();
            ArrayList<String> permissionList = new ArrayList<String>();
            if (!addIfPermissionMissing(permissionList, Manifest.permission.ACCESS_FINE_LOCATION)) {
                missingPerms.add("ACCESS_FINE_LOCATION");
            }
            if (!addIfPermissionMissing(permissionList, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                missingPerms.add("ACCESS_COARSE_LOCATION");
            }
            // When nothing is missing, no dialog appears and the delayed runnable is posted at
            // once.
            if (permissionList.size() > 0) {
                requestPermissions(permissionList.toArray(new String[permissionList.size()]), 111);
            } else {
                // Handler() binds to the calling thread's looper, here the main thread, so the
                // runnable runs on the UI thread after 5000 ms.
                new Handler().postDelayed(new SplashRunnable(this, 0), 5000);
            }
        } else {
            ArrayList<String> missingPerms = new ArrayList<String>();
            ArrayList<String> permissionList = new ArrayList<String>();
            if (!addIfPermissionMissing(permissionList, Manifest.permission.ACCESS_FINE_LOCATION)) {
                missingPerms.add("ACCESS_FINE_LOCATION");
            }
            if (!addIfPermissionMissing(permissionList, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                missingPerms.add("ACCESS_COARSE_LOCATION");
            }
            if (!addIfPermissionMissing(permissionList, Manifest.permission.POST_NOTIFICATIONS)) {
                missingPerms.add("POST_NOTIFICATIONS");
            }
            if (permissionList.size() > 0) {
                requestPermissions(permissionList.toArray(new String[permissionList.size()]), 112);
            } else {
                // Each of the four posting sites passes its own kind, 0 to 3, to SplashRunnable.
                new Handler().postDelayed(new SplashRunnable(this, 1), 5000);
            }
        }
    }

    /**
     * Adds the permission to perms when it is not granted. Returns true
     * when it is granted or a rationale should be shown. Returns false for a missing permission
     * with no rationale.
     */
    public final boolean addIfPermissionMissing(ArrayList<String> perms, String permission) {
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            perms.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        }
        return true;
    }

    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111: {
                // The map is seeded with GRANTED, so a permission left out of the request because
                // it was already granted still counts. The results then overwrite their entries.
                // Example: only coarse was requested and denied, so fine stays GRANTED, coarse
                // becomes DENIED, and the code falls through to the toast.
                HashMap<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                int i = 0;
                while (i < permissions.length) {
                    perms.put(permissions[i], grantResults[i]);
                    i += 1;
                }
                if ((perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) && (perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    new Handler().postDelayed(new SplashRunnable(this, 2), 5000);
                    return;
                }
                break;
            }
            case 112: {
                HashMap<String, Integer> perms = new HashMap<String, Integer>();
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.POST_NOTIFICATIONS, PackageManager.PERMISSION_GRANTED);
                // If the results arrive empty, nothing is overwritten, every seeded entry stays
                // GRANTED and the delayed launch is posted.
                for (int i = 0; i < permissions.length; i++) {
                    perms.put(permissions[i], grantResults[i]);
                }
                if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && perms.get(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                ) {
                    new Handler().postDelayed(new SplashRunnable(this, 3), 5000);
                    return;
                }
                break;
            }
            // Other request codes go to the base class, with no toast or finish.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
        }
        // Both denial paths break out of the switch to here: a long toast, then the splash closes.
        Toast.makeText(getApplicationContext(), "My App cannot run without Storage Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
        finish();
    }

    public static void launchMainActivity(SplashActivity activity) {
        // finish after startActivity takes the splash off the back stack, so back does not return
        // to it.
        activity.startActivity(new Intent(activity, AppStartMain.class));
        ActivityTransitions.exitAnimation(activity);
        activity.finish();
    }
}
