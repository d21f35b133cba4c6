/*
 * A Handler-bound background task whose doInBackground does no work and returns null.
 */
package com.mitador.locas.task;

import android.os.Handler;

public class SelectionAds extends BaseAsyncTask<Void,Void,Void> {

    public SelectionAds(Handler mHandler) {
        super(mHandler);
    }

    @Override
    protected Void doInBackground(Void... params) {

        return null;
    }


}
