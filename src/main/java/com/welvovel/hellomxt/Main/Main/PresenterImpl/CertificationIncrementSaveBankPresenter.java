/*
 * Presenter for the save-bank contract that only passes its view to BasePresenter; it defines no
 * requests, so the view gets no callbacks from here.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Main.Main.Contract.CertificationIncrementSaveBankContract;

public class CertificationIncrementSaveBankPresenter extends BasePresenter<CertificationIncrementSaveBankContract.View> implements CertificationIncrementSaveBankContract.Presenter {

    public CertificationIncrementSaveBankPresenter(CertificationIncrementSaveBankContract.View view) {
        super(view);
    }
}
