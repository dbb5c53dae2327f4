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
        AppStartMain appStartMain = this;
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 3) {
            appStartMain.setResult(RESULT_OK);
            appStartMain.finish();
        }
    }

    @Override
    public final void onBackPressed() {
        AppStartMain greetingsActivity = this;
        greetingsActivity.startActivityForResult(new Intent(greetingsActivity, AppEndMain.class), 3);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AppStartMain greetingsActivity = this;
        super.onCreate(savedInstanceState);
        greetingsActivity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        greetingsActivity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        greetingsActivity.setContentView(R.layout.activity_app_start);
        ActivityTransitions.enterAnimation(greetingsActivity, greetingsActivity.findViewById(R.id.banner_layout));
        greetingsActivity.findViewById(R.id.start_button).setOnClickListener(new AppStartClickListener(greetingsActivity,0));
        greetingsActivity.findViewById(R.id.start_more_apps).setOnClickListener(new AppStartClickListener(greetingsActivity,1));
    }
}
