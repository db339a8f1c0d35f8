/*
 * Presenter for the FalseMainFragment contract that only hands its view to BasePresenter and
 * defines no requests or state.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Main.Main.Contract.FalseMainFragmentContract;

public class FalseMainFragmentPresenter extends BasePresenter<FalseMainFragmentContract.View> implements FalseMainFragmentContract.Presenter {

    public FalseMainFragmentPresenter(FalseMainFragmentContract.View view) {
        super(view);
    }
}
