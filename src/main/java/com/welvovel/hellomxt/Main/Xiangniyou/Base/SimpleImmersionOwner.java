/*
 * Marker interface with no methods; BaseFragment implements it.
 */
package com.welvovel.hellomxt.Main.Xiangniyou.Base;

public interface SimpleImmersionOwner {
}
