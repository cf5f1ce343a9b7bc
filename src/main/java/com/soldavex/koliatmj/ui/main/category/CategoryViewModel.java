/*
 * Gives the fragment its category list. The constructor wraps the injected CategoryDao in a new
 * CategoryRepository, and getCategories forwards to it, returning a plain List rather than an
 * observable.
 */
package com.soldavex.koliatmj.ui.main.category;

import androidx.lifecycle.ViewModel;

import com.soldavex.koliatmj.cache.dao.CategoryDao;
import com.soldavex.koliatmj.model.Category;
import com.soldavex.koliatmj.repository.CategoryRepository;

import java.util.List;

import javax.inject.Inject;

public class CategoryViewModel extends ViewModel {

    private CategoryRepository mCategoryRepository;

    @Inject
    public CategoryViewModel(CategoryDao categoryDao) {
        this.mCategoryRepository = new CategoryRepository(categoryDao);
    }

    public List<Category> getCategories() {
        return mCategoryRepository.getCategories();
    }
}
