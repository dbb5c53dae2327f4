package talderen.quran.tasbih.dua.Activity;

import app.ui.callbacks.AppEndClickListener;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import talderen.quran.tasbih.dua.R;

/**
 * Exit screen opened from AppStartMain's back press. Its four clickable views share one listener
 * type, told apart by the index 0 to 3.
 */
public class AppEndMain extends AppCompatActivity {

    public LinearLayout exitButton;
    public LinearLayout shareButton;

    /**
     * Back is swallowed, so this screen can be left only through its buttons.
     */
    @Override
    public final void onBackPressed() {

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppEndMain dialogEndActivity = this;
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView.
        dialogEndActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogEndActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialogEndActivity.setContentView(R.layout.activity_app_end);
        dialogEndActivity.exitButton = dialogEndActivity.findViewById(R.id.end_exit);
        dialogEndActivity.shareButton = dialogEndActivity.findViewById(R.id.end_cancel);
        dialogEndActivity.exitButton.setOnClickListener(new AppEndClickListener(dialogEndActivity,0));
        dialogEndActivity.shareButton.setOnClickListener(new AppEndClickListener(dialogEndActivity,1));
        dialogEndActivity.findViewById(R.id.end_rate).setOnClickListener(new AppEndClickListener(dialogEndActivity,2));
        dialogEndActivity.findViewById(R.id.end_more_apps).setOnClickListener(new AppEndClickListener(dialogEndActivity,3));
    }
}
