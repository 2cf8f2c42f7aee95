// Stand-in for XXPermissions (com.hjq.permissions, not served): the callback of a permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermission {
    /** granted: the permissions given; all: true when every asked permission was given. */
    void hasPermission(List<String> granted, boolean all);

    /** denied: the permissions refused; never: true when one was refused for good (no more asking). */
    void noPermission(List<String> denied, boolean never);
}
