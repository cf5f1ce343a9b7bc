/*
 * Reads all categories from CategoryDao on an AsyncTask background thread while the calling thread
 * waits for the result. Each call starts a new task, since an AsyncTask instance can run only
 * once.
 */
package com.soldavex.koliatmj.repository;

import android.os.AsyncTask;

import com.soldavex.koliatmj.cache.dao.CategoryDao;
import com.soldavex.koliatmj.model.Category;

import java.util.List;
import java.util.concurrent.ExecutionException;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class CategoryRepository {

    private List<Category> mCategories;
    private CategoryDao mCategoryDao;

    @Inject
    public CategoryRepository(CategoryDao categoryDao) {
        mCategoryDao = categoryDao;
    }

    /**
     * get() blocks until doInBackground returns; on ExecutionException or InterruptedException the
     * trace is printed and the list from the last successful call is returned, which is null if
     * none has succeeded.
     */
    public List<Category> getCategories() {
        try {
            mCategories = new GetCategoriesAsync(mCategoryDao).execute().get(); // blocks until the query is done
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return mCategories;
    }

    private static class GetCategoriesAsync extends AsyncTask<Void, Void, List<Category>> {

        private CategoryDao categoryDao;

        public GetCategoriesAsync(CategoryDao categoryDao) {
            this.categoryDao = categoryDao;
        }

        @Override
        protected List<Category> doInBackground(final Void... params) {
            return categoryDao.getCategories();
        }
    }
}
