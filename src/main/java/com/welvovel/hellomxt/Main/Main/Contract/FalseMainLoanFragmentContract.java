/*
 * Neither View nor Presenter declares members, which leaves an empty contract shell.
 */
package com.welvovel.hellomxt.Main.Main.Contract;

import com.welvovel.hellomxt.Base.BaseView;

public interface FalseMainLoanFragmentContract {
    interface View extends BaseView {
        
    }

    interface Presenter {
        
    }
}
