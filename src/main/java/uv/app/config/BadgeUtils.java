package uv.app.config;

import android.content.Context;
import android.content.Intent;

/** Sets the count badge on the app's launcher icon, for launchers that take the badge broadcast. */
public class BadgeUtils {
    public static void setBadge(Context context, int count) {
        String pkg = context.getPackageName();
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", count);
        intent.putExtra("badge_count_package_name", pkg);
        intent.putExtra("badge_count_class_name",
                context.getPackageManager().getLaunchIntentForPackage(pkg).getComponent().getClassName());
        context.sendBroadcast(intent);
    }

    public static void clearBadge(Context context) {
        setBadge(context, 0);
    }
}
