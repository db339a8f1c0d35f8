/*
 * Binds the message details view to BasePresenter and makes no requests; the constructor only
 * passes the view on.
 */
package com.welvovel.hellomxt.Main.Main.PresenterImpl;

import com.welvovel.hellomxt.Base.BasePresenter;
import com.welvovel.hellomxt.Main.Main.Contract.MessageDetailsContract;

public class MessageDetailsPresenter extends BasePresenter<MessageDetailsContract.View> implements MessageDetailsContract.Presenter {
    public MessageDetailsPresenter(MessageDetailsContract.View view) {
        super(view);
    }
}
