/** Stand-in for HiPermission (not served): a permission with the name and icon the real library's dialog shows. */
package me.weyye.hipermission;

public class PermissionItem {
    public String Permission;
    public String PermissionName;
    public int PermissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        Permission = permission;
        PermissionName = permissionName;
        PermissionIconRes = permissionIconRes;
    }
}
