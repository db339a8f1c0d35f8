/*
 * Presenter for the about-us contract that only hands its view to BasePresenter and adds no
 * requests or state of its own.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Main.Main.Contract.AboutUsContract;

public class AboutUsPresenter extends BasePresenter<AboutUsContract.View> implements AboutUsContract.Presenter {

    public AboutUsPresenter(AboutUsContract.View view) {
        super(view);
    }
}
