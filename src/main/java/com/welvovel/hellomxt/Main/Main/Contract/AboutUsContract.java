/*
 * An empty View and Presenter pair; View adds nothing to BaseView.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;

public interface AboutUsContract {
    interface View extends BaseView {
        
    }

    interface Presenter {
        
    }
}
