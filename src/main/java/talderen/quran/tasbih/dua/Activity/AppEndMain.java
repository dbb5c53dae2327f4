/*
 * A full-screen, title-less exit screen with four buttons. Each button is wired to
 * AppEndClickListener with a code from 0 to 3, in the order end_exit, end_cancel, end_rate and
 * end_more_apps. The back key is swallowed, so the screen closes only through what those listeners
 * do. AppStartMain opens it with request code 3 and finishes itself when this screen returns
 * RESULT_OK.
 */
package talderen.quran.tasbih.dua.Activity;

import app.ui.callbacks.AppEndClickListener;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import talderen.quran.tasbih.dua.R;

public class AppEndMain extends AppCompatActivity {

    public LinearLayout exitButton;
    public LinearLayout cancelButton;

    /**
     * The empty body replaces the default behaviour, so the back key neither finishes this screen
     * nor sets a result.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // FLAG_FULLSCREEN is passed as both value and mask, so only the fullscreen bit changes.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_app_end);
        this.exitButton = this.findViewById(R.id.end_exit);
        this.cancelButton = this.findViewById(R.id.end_cancel);
        // The second argument selects the action inside AppEndClickListener, so each view's code
        // must stay paired with its view.
        this.exitButton.setOnClickListener(new AppEndClickListener(this,0));
        this.cancelButton.setOnClickListener(new AppEndClickListener(this,1));
        this.findViewById(R.id.end_rate).setOnClickListener(new AppEndClickListener(this,2));
        this.findViewById(R.id.end_more_apps).setOnClickListener(new AppEndClickListener(this,3));
    }
}
