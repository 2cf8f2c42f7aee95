// Stand-in for the Sand pay cashier library (com.pay.paytypelibrary.base, not served). The cashier (a payment) is
// not rebuilt: CashierPayMulti opens nothing and returns no OrderInfo, so the order stays unpaid, as when the user
// leaves the cashier without paying; the app then asks its server for the payment state as usual.
package com.pay.paytypelibrary.base;

import android.app.Activity;
import android.util.Log;

public final class PayUtil {
    public static void CashierPayMulti(Activity activity, String orderJson) {
        Log.w("PayUtil", "Sand cashier not available: order left unpaid: " + orderJson);
    }
}
