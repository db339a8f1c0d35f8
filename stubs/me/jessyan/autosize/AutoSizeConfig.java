// Stand-in for AndroidAutoSize (me.jessyan.autosize), which no registry serves: takes the settings
// that App sets and adapts nothing.
package me.jessyan.autosize;

import me.jessyan.autosize.unit.UnitsManager;

public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private final UnitsManager unitsManager = new UnitsManager();

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    public UnitsManager getUnitsManager() {
        return unitsManager;
    }

    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        return this;
    }
}
