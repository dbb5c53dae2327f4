package talderen.quran.tasbih.dua.Activity;

import app.util.ActivityTransitions;

import app.ui.callbacks.AppStartClickListener;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AppStartMain extends AppCompatActivity{
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppStartMain appStartMain = this;
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == -1 && requestCode == 3) {
            appStartMain.setResult(-1);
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
        greetingsActivity.requestWindowFeature(1);
        greetingsActivity.getWindow().setFlags(1024, 1024);
        greetingsActivity.setContentView(2131558447);
        ActivityTransitions.enterAnimation(greetingsActivity, (LinearLayout) greetingsActivity.findViewById(2131362098));
        ((RelativeLayout) greetingsActivity.findViewById(2131362082)).setOnClickListener(new AppStartClickListener(greetingsActivity,0));
        ((TextView) greetingsActivity.findViewById(2131362081)).setOnClickListener(new AppStartClickListener(greetingsActivity,1));
    }
}
