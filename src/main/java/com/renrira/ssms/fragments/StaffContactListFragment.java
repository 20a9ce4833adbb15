/*
 * Supplies the ContactListFragment hooks for staff. Contacts come from
 * AppServiceRepository.staffContacts, ticks are kept in the holder's staff list, and each item is
 * matched by pk and labelled with its name.
 */
package com.renrira.ssms.fragments;

import com.renrira.ssms.Interfaces.OnSuccessListener;
import com.renrira.ssms.model.UniqueObject;
import com.renrira.ssms.service.AppServiceRepository;

import java.util.List;

/** The contact book's staff tab. */
public class StaffContactListFragment extends ContactListFragment<UniqueObject> {

    @Override
    protected void load(OnSuccessListener<List<UniqueObject>> listener) {
        new AppServiceRepository(requireContext()).staffContacts(listener);
    }

    @Override
    protected List<UniqueObject> selected() {
        return holder.getStaff();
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
