/*
 * Wraps a ListOfReceivedSentActivity as a PendingCasesFragment.RefreshListener, keeping it in a
 * public final field set by the constructor.
 */
package com.velvoro.fragment.dutrcountsmodule.activity;

import com.velvoro.fragment.dutrcountsmodule.fragments.PendingCasesFragment;

public final class ReceivedSentActivityListener implements PendingCasesFragment.RefreshListener {

    public final ListOfReceivedSentActivity activity;

    public ReceivedSentActivityListener(ListOfReceivedSentActivity activity) {
        this.activity = activity;
    }
}
