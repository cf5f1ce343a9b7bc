/*
 * Supplies SubcategoryFragment with subcategory lists by forwarding each query to a
 * SubcategoryRepository built over the injected DAO. Both lookups return a plain List directly
 * rather than an observable value, so the caller receives the data on its own thread.
 */
package com.soldavex.koliatmj.ui.main.subcategory;

import androidx.lifecycle.ViewModel;

import com.soldavex.koliatmj.cache.dao.SubcategoryDao;
import com.soldavex.koliatmj.model.Subcategory;
import com.soldavex.koliatmj.repository.SubcategoryRepository;

import java.util.List;

import javax.inject.Inject;

public class SubcategoryViewModel extends ViewModel {

    private SubcategoryRepository mSubcategoryRepository;

    @Inject
    public SubcategoryViewModel(SubcategoryDao subcategoryDao) {

        mSubcategoryRepository = new SubcategoryRepository(subcategoryDao);
    }


    /**
     * Used when the screen was opened with a Category: the lookup is by category id alone.
     */
    public List<Subcategory> getSubcategories
            (int categoryId) {

        return mSubcategoryRepository.getSubcategories(categoryId);
    }

    /**
     * Used for nested levels opened from a type 2 item: the lookup is keyed by category id and
     * position.
     */
    public List<Subcategory> getSubcategories
            (int categoryId
                    , int position) {

        return mSubcategoryRepository.getSubcategories(categoryId, position);
    }
}
