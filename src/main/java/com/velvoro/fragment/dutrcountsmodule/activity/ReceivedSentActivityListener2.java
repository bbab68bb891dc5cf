/*
 * Wraps a ListOfReceivedSentActivity, fixed at construction in a public final field, as a
 * CaseRequestListFragment.RefreshListener.
 */
package com.velvoro.fragment.dutrcountsmodule.activity;

import com.velvoro.fragment.dutrcountsmodule.fragments.CaseRequestListFragment;

 public  final class ReceivedSentActivityListener2 implements CaseRequestListFragment.RefreshListener{
    public final ListOfReceivedSentActivity activity;


    public ReceivedSentActivityListener2(ListOfReceivedSentActivity activity){
        this.activity = activity;
    }
}
