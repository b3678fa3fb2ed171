/** Stand-in for HiPermission (not served): no dialog; each permission is checked with the platform and reported
 * granted (onGuarantee) or denied (onDeny), and onFinish follows when all are granted. Denied ones
 * are asked of the system, so a later check sees the user's answer.
 */
package me.weyye.hipermission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class HiPermission {
    private final Context context;
    private List<PermissionItem> items = new ArrayList<>();

    private HiPermission(Context context) {
        this.context = context;
    }

    public static HiPermission create(Context context) {
        return new HiPermission(context);
    }

    public HiPermission msg(String msg) {
        return this;
    }

    public HiPermission permissions(List<PermissionItem> permissionItems) {
        items = permissionItems;
        return this;
    }

    public HiPermission filterColor(int color) {
        return this;
    }

    public void checkMutiPermission(PermissionCallback callback) {
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            String name = items.get(i).Permission;
            if (ContextCompat.checkSelfPermission(context, name) == PackageManager.PERMISSION_GRANTED) {
                callback.onGuarantee(name, i);
            } else {
                denied.add(name);
                callback.onDeny(name, i);
            }
        }
        if (denied.isEmpty()) {
            callback.onFinish();
        } else if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, denied.toArray(new String[0]), 43);
        }
    }
}
