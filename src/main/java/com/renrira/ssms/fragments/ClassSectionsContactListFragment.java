/*
 * Supplies the ContactListFragment hooks for class sections. The items come from
 * StudentServiceRepository.classSections, ticks are kept in the holder's class-sections list, and
 * each item is matched by its pk and labelled with its name.
 */
package com.renrira.ssms.fragments;

import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.student.service.StudentServiceRepository;

import java.util.List;

/** The contact book's class sections tab. */
public class ClassSectionsContactListFragment extends ContactListFragment<UniqueObject> {

    /**
     * Keeps the base class's own ContactDataHolder unless setContactDataList is called afterwards.
     */
    public static ClassSectionsContactListFragment newInstance() {
        return new ClassSectionsContactListFragment();
    }

    @Override
    protected void load(OnSuccessListener<List<UniqueObject>> listener) {
        new StudentServiceRepository(requireContext()).classSections(listener);
    }

    @Override
    protected List<UniqueObject> selected() {
        return holder.getClassSections();
    }

    @Override
    protected long pkOf(UniqueObject item) {
        return item.getPk();
    }

    @Override
    protected String label(UniqueObject item) {
        return item.getName();
    }
}
