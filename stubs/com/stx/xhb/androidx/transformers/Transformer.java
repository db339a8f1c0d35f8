// Stand-in for XBanner's transformers.Transformer (com.stx.xhb.androidx.transformers), which no
// registry serves: the page-turn effects; only the default slide is used.
package com.stx.xhb.androidx.transformers;

public enum Transformer {
    /**
     * Only Default is declared, while XBanner's enum also lists many other page-turn effects.
     */
    Default
}
