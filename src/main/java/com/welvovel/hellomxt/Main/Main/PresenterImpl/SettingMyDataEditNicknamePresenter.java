/*
 * Binds the nickname edit view to BasePresenter and makes no requests; the constructor only passes
 * the view on to the base class.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Main.Main.Contract.SettingMyDataEditNicknameContract;

public class SettingMyDataEditNicknamePresenter extends BasePresenter<SettingMyDataEditNicknameContract.View> implements SettingMyDataEditNicknameContract.Presenter {
    public SettingMyDataEditNicknamePresenter(SettingMyDataEditNicknameContract.View view) {
        super(view);
    }
}
