/*
 * Presenter with no requests of its own; it only binds the given view through the BasePresenter
 * constructor.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Main.Main.Contract.FalseMainContract;

public class FalseMainPresenter extends BasePresenter<FalseMainContract.View> implements FalseMainContract.Presenter {

    public FalseMainPresenter(FalseMainContract.View view) {

        super(view);
    }

}
