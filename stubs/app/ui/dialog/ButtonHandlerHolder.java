// Stand-in for the dialog controller's button and handler holder, which is not on this build's class path; it carries what its constructor is given.
package ui.dialog;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Button;

public class ButtonHandlerHolder {
    public final Button button;
    public final Handler handler;
    public final DialogInterface dialog;

    public ButtonHandlerHolder(Button button, Handler handler, DialogInterface dialog) {
        this.button = button;
        this.handler = handler;
        this.dialog = dialog;
    }
}
