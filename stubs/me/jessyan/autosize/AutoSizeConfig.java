// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: takes the settings
// that App sets and, with the MM subunit chosen, gives each activity's display metrics (and the
// application's) the xdpi that makes a millimetre one pixel of the design, scaled to the screen's
// width, when the activity is created. The design's width is the manifest's design_width_in_dp
// meta-data (with a subunit, the design's pixels); InitProvider starts it.
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.unit.Subunits;
import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();
    private int designWidth;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    /**
     * The flag is ignored here, and only this object is returned. The library uses it to decide
     * whether fragments can carry their own adaptation settings.
     */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }

    void init(Application application) {
        try {
            designWidth = application.getPackageManager().getApplicationInfo(application.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getInt("design_width_in_dp");
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Only the MM subunit is adapted. The density and scaledDensity that the library
                // rescales for dp and sp keep the platform's values.
                if (unitsManager.getSupportSubunits() == Subunits.MM) {
                    DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
                    float xdpi = metrics.widthPixels * 25.4f / designWidth;
                    metrics.xdpi = xdpi;
                    activity.getApplication().getResources().getDisplayMetrics().xdpi = xdpi;
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
