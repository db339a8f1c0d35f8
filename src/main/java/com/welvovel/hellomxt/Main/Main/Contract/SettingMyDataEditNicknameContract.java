/*
 * An empty contract: the View adds nothing beyond BaseView and the Presenter declares no methods.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;

public interface SettingMyDataEditNicknameContract {
    interface View extends BaseView {
    }
    interface Presenter{
    }
}
