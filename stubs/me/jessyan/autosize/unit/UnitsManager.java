// Stand-in for AndroidAutoSize's UnitsManager: holds the units that App chooses; AutoSizeConfig
// adapts the chosen subunit.
package me.jessyan.autosize.unit;

public class UnitsManager {
    private Subunits supportSubunits;

    /**
     * The flag is ignored, so dp (and sp below) are never adapted, whatever is passed.
     */
    public UnitsManager setSupportDP(boolean supportDP) {
        return this;
    }

    public UnitsManager setSupportSP(boolean supportSP) {
        return this;
    }

    public UnitsManager setSupportSubunits(Subunits supportSubunits) {
        this.supportSubunits = supportSubunits;
        return this;
    }

    public Subunits getSupportSubunits() {
        return supportSubunits;
    }
}
