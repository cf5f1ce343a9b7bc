/*
 * Loads the prayers of one subcategory id from PrayDao on an AsyncTask background thread, making
 * the caller wait for the list.
 */
package com.soldavex.koliatmj.repository;

import android.os.AsyncTask;

import com.soldavex.koliatmj.cache.dao.PrayDao;
import com.soldavex.koliatmj.model.Pray;

import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PrayRepository {

    private List<Pray> mPrays;
    private PrayDao mPrayDao;

    @Inject
    public PrayRepository(PrayDao prayDao) {
        mPrayDao = prayDao;
    }

    /**
     * subId is the task's only argument and arrives as params[0]; a failed or interrupted wait
     * leaves mPrays unchanged, so the previous id's list, or null, is returned instead.
     */
    public List<Pray> getPrays(int subId) {
        try {
            mPrays = new GetPraysAsync(mPrayDao).execute(subId).get(); // blocks until the query is done
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mPrays;
    }

    private static class GetPraysAsync extends AsyncTask<Integer, Void, List<Pray>> {

        private PrayDao prayDao;

        public GetPraysAsync(PrayDao prayDao) {
            this.prayDao = prayDao;
        }

        @Override
        protected List<Pray> doInBackground(final Integer... params) {
            return prayDao.getPrays(params[0]);
        }
    }
}
