// Stand-in for the zxingscanner library's QRScannerActivity (com.iqos.zxingscanner.app, not served). The camera
// scanner is not rebuilt: the screen closes at once with RESULT_CANCELED and no "scan_result", as a scan the user
// backed out of.
package com.iqos.zxingscanner.app;

import android.app.Activity;
import android.os.Bundle;

public class QRScannerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
