package talderen.quran.tasbih.dua.Activity;

import app.ui.callbacks.AppEndClickListener;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
        // Feature 1 is no-title and flag 1024 is full screen. The window feature must be requested
        // before setContentView.
        dialogEndActivity.requestWindowFeature(1);
        dialogEndActivity.getWindow().setFlags(1024, 1024);
        dialogEndActivity.setContentView(2131558446);
        dialogEndActivity.exitButton = (LinearLayout) dialogEndActivity.findViewById(2131362425);
        dialogEndActivity.shareButton = (LinearLayout) dialogEndActivity.findViewById(2131362177);
        dialogEndActivity.exitButton.setOnClickListener(new AppEndClickListener(dialogEndActivity,0));
        dialogEndActivity.shareButton.setOnClickListener(new AppEndClickListener(dialogEndActivity,1));
        ((LinearLayout) dialogEndActivity.findViewById(2131362226)).setOnClickListener(new AppEndClickListener(dialogEndActivity,2));
        ((TextView) dialogEndActivity.findViewById(2131362222)).setOnClickListener(new AppEndClickListener(dialogEndActivity,3));
    }
}
