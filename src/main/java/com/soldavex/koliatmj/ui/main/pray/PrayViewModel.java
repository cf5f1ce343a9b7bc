/*
 * Builds a PrayRepository from the injected DAO and passes getPrays(id) straight through to it,
 * with no caching in this class.
 */
package com.soldavex.koliatmj.ui.main.pray;

import androidx.lifecycle.ViewModel;

import com.soldavex.koliatmj.cache.dao.PrayDao;
import com.soldavex.koliatmj.model.Pray;
import com.soldavex.koliatmj.repository.PrayRepository;

import java.util.List;

import javax.inject.Inject;

public class PrayViewModel extends ViewModel {

    private PrayRepository prayRepository;

    @Inject
    public PrayViewModel(PrayDao prayDao) {
        prayRepository = new PrayRepository(prayDao);
    }

    public List<Pray> getPrays(int id){
        return prayRepository.getPrays(id);
    }
}
