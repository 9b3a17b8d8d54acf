// Stand-in for the Meizu push SDK's helper (com.meizu.cloud.pushsdk), which no registry here
// serves: a(helper, context) keeps the helper's context and counts its calls, so a run can read
// them back.
package com.meizu.cloud.pushsdk.b;

import android.content.Context;

public class a_2 {
    public Context context;
    public int calls;

    public static void a(a_2 helper, Context context) {
        helper.context = context;
        helper.calls++;
    }
}
