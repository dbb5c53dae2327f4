// Stand-in for Material's calendar selector toggle, which is not on this build's class path; it keeps the selector mode it is set to.
package com.google.android.material.datepicker;

public class f_2 {
    public int d0;

    public void O(int mode) {
        this.d0 = mode;
    }
}
