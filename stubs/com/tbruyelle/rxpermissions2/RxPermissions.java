// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2), which no registry serves: reports each
// permission as the platform has it (ContextCompat.checkSelfPermission) and asks the user nothing.
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.Observable;

public class RxPermissions {
    private final FragmentActivity activity;

    public RxPermissions(@NonNull FragmentActivity activity) {
        this.activity = activity;
    }

    /** Emits one Permission for all the names, granted only if each is, then completes. */
    public Observable<Permission> requestEachCombined(String... permissions) {
        // The check runs when this method is called, not on subscription as in the library. An
        // empty list gives one granted Permission here, where the library throws.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return Observable.just(new Permission(String.join(", ", permissions), granted));
    }
}
