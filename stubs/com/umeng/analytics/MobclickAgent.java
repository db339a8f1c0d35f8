// Stand-in for Umeng analytics (com.umeng.analytics): every served Umeng jar fails the JVM's
// verifier. Collects no pages and sends nothing.
package com.umeng.analytics;

public class MobclickAgent {
    /**
     * Only AUTO is declared, while the SDK's PageMode also offers a manual mode.
     */
    public enum PageMode { AUTO }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
