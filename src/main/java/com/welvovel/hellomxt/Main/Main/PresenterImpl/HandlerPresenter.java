/*
 * Presenter with no requests of its own; it only binds the given view through the BasePresenter
 * constructor.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Main.Main.Contract.HandlerContract;

public class HandlerPresenter extends BasePresenter<HandlerContract.View> implements HandlerContract.Presenter {

    public HandlerPresenter(HandlerContract.View view) {

        super(view);
    }

}
