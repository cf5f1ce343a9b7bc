/*
 * Wraps SubcategoryDao. The two list reads run on AsyncTask threads but make the caller wait
 * through get(). The like and dislike writes are started without waiting. Liked subcategories come
 * back as the DAO's LiveData. Both reads store into the shared mSubcategories field, so a failed
 * read returns whichever list either read loaded last.
 */
package com.soldavex.koliatmj.repository;

import android.os.AsyncTask;

import androidx.lifecycle.LiveData;

import com.soldavex.koliatmj.cache.dao.SubcategoryDao;
import com.soldavex.koliatmj.model.Subcategory;

import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SubcategoryRepository {

    /**
     * Shared by both getSubcategories overloads; it is the value returned when a read fails, so it
     * may hold the other overload's earlier result, or null if nothing has loaded yet.
     */
    private List<Subcategory> mSubcategories;
    private SubcategoryDao mSubcategoryDao;

    @Inject
    public SubcategoryRepository(SubcategoryDao subcategoryDao) {
        mSubcategoryDao = subcategoryDao;
    }

    /**
     * catId travels as params[0]; ExecutionException and InterruptedException are printed and
     * swallowed rather than passed to the caller.
     */
    public List<Subcategory> getSubcategories(int catId) {
        try {
            mSubcategories = new GetSubcategoriesAsync(mSubcategoryDao).execute(catId).get(); // blocks until the query is done
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mSubcategories;
    }

    public List<Subcategory> getSubcategories(int categoryId, int position) {
        try {
            // The varargs order matters: categoryId becomes params[0] and position params[1],
            // matching the order the task passes them to the DAO.
            mSubcategories = new GetSubcategoriesByPositionAsync(mSubcategoryDao).execute(categoryId, position).get(); // blocks until the query is done
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mSubcategories;
    }

    private static class GetSubcategoriesAsync extends AsyncTask<Integer, Void, List<Subcategory>> {

        private SubcategoryDao subcategoryDao;

        public GetSubcategoriesAsync(SubcategoryDao subcategoryDao) {
            this.subcategoryDao = subcategoryDao;
        }

        @Override
        protected List<Subcategory> doInBackground(final Integer... params) {
            return subcategoryDao.getSubcategories(params[0]);
        }
    }

    /**
     * Holds the two-argument query, by category and position.
     */
    private static class GetSubcategoriesByPositionAsync extends AsyncTask<Integer, Void, List<Subcategory>> {

        private SubcategoryDao subcategoryDao;

        public GetSubcategoriesByPositionAsync(SubcategoryDao subcategoryDao) {
            this.subcategoryDao = subcategoryDao;
        }

        @Override
        protected List<Subcategory> doInBackground(final Integer... params) {
            // Reads both params[0] and params[1]; the two-argument overload above always supplies
            // both values.
            return subcategoryDao.getSubcategories(params[0], params[1]);
        }
    }

    // Like subcategory in DB
    public void likeSubcategory(int subId) {
        // Returns immediately without waiting; the update runs on the AsyncTask executor and its
        // completion or failure is not reported back to the caller.
        new LikeSubcategoryAsync(mSubcategoryDao).execute(subId);
    }

    private static class LikeSubcategoryAsync extends AsyncTask<Integer, Void, Void> {

        private SubcategoryDao subcategoryDao;

        public LikeSubcategoryAsync(SubcategoryDao subcategoryDao) {
            this.subcategoryDao = subcategoryDao;
        }

        @Override
        protected Void doInBackground(final Integer... params) {
            // Returns null because a Void result carries no value.
            subcategoryDao.likeSubcategory(params[0]);
            return null;
        }
    }

    // Dislike subcategory in DB
    public void dislikeSubcategory(int subId) {
        // Like likeSubcategory, this starts the DAO write in the background and returns without a
        // result.
        new DislikeSubcategoryAsync(mSubcategoryDao).execute(subId);
    }

    private static class DislikeSubcategoryAsync extends AsyncTask<Integer, Void, Void> {

        private SubcategoryDao subcategoryDao;

        public DislikeSubcategoryAsync(SubcategoryDao subcategoryDao) {
            this.subcategoryDao = subcategoryDao;
        }

        @Override
        protected Void doInBackground(final Integer... params) {
            subcategoryDao.dislikeSubcategory(params[0]);
            return null;
        }
    }

    public LiveData<List<Subcategory>> getLikedSubcategories() {
        // No background task is started here; the caller observes the DAO's LiveData directly.
        return mSubcategoryDao.getLikedSubcategories();
    }
}
