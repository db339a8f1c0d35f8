/*
 * Presenter for the FalseMainLoanFragment contract; its constructor only passes the view to
 * BasePresenter, and it issues no requests.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Main.Main.Contract.FalseMainLoanFragmentContract;

public class FalseMainLoanFragmentPresenter extends BasePresenter<FalseMainLoanFragmentContract.View> implements FalseMainLoanFragmentContract.Presenter {

    public FalseMainLoanFragmentPresenter(FalseMainLoanFragmentContract.View view) {
        super(view);
    }
}
