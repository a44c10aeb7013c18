// Stand-in for Bugly's upgrade service, whose check cannot run here and whose server is out of
// reach: the check finds no newer version, so nothing is shown or downloaded.
package com.tencent.bugly.beta;

import android.util.Log;

public class Beta {

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
        Log.i("Beta", "upgrade check: no newer version");
    }
}
