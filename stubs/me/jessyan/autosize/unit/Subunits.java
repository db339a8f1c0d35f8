// Stand-in for AndroidAutoSize's Subunits.
package me.jessyan.autosize.unit;

/**
 * Only MM is declared, while the library's enum also has NONE, PT and IN.
 */
public enum Subunits {
    MM
}
