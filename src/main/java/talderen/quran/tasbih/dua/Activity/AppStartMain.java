/*
 * A full-screen start screen with a start button and a more-apps button, both handled by
 * AppStartClickListener with codes 0 and 1. The back key does not close it directly. Instead it
 * opens AppEndMain for a result, and onActivityResult finishes this screen only when that screen
 * reports RESULT_OK under request code 3.
 */
package talderen.quran.tasbih.dua.Activity;

import app.util.ActivityTransitions;

import app.ui.callbacks.AppStartClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import talderen.quran.tasbih.dua.R;

public class AppStartMain extends AppCompatActivity{
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 3 must match the one used in onBackPressed. Any other code, or a cancelled
        // result, leaves this screen open.
        if (resultCode == RESULT_OK && requestCode == 3) {
            // RESULT_OK is passed on to this screen's own caller before it finishes.
            this.setResult(RESULT_OK);
            this.finish();
        }
    }

    @Override
    public final void onBackPressed() {
        this.startActivityForResult(new Intent(this, AppEndMain.class), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_app_start);
        // The banner view is handed to the enter transition once the layout is set.
        ActivityTransitions.enterAnimation(this, this.findViewById(R.id.banner_layout));
        this.findViewById(R.id.start_button).setOnClickListener(new AppStartClickListener(this,0));
        this.findViewById(R.id.start_more_apps).setOnClickListener(new AppStartClickListener(this,1));
    }
}
