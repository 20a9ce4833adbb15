/*
 * Lists each class's in-charge teacher in a searchable list and lets the user dial a listed
 * contact. onCreate wires the search box to the adapter's filter, then loads the list from
 * ClassInchargeRepository behind a progress indicator and replaces the adapter contents in the
 * callback. When tapped, a row's call button looks up its item by the holder's current adapter
 * position. It then asks for CALL_PHONE through checkPermission and opens the dialer with a tel:
 * URI.
 */
package com.renrira.ssms.staff;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrira.ssms.Interfaces.OnPermissionGrantedListener;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityClassInChargeListBinding;
import com.renrira.ssms.databinding.ClassInChargeItemBinding;
import com.renrira.ssms.helper.TextWatcherAdapter;
import com.renrira.ssms.helper.util.BaseViewHolder;
import com.renrira.ssms.staff.model.ClassIncharge;
import com.renrira.ssms.staff.service.ClassInchargeRepository;
import com.renrira.ssms.util.SearchableRecyclerViewAdapter;

public class ClassInChargeListActivity extends BaseActivity {

    /*
        Fields
    */

    ActivityClassInChargeListBinding binding;
    Adapter                          adapter;
    ClassInchargeRepository          repository;

    /*
        Overrides
    */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityClassInChargeListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar("Class Incharge");

        // Every edit is passed to the adapter's Filter. The adapter field is assigned further down
        // in onCreate, before the user can type.
        binding.searchEditText.getEditText().addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                adapter.getFilter().filter(s);
            }
        });

        repository = new ClassInchargeRepository(this);
        adapter    = new Adapter();
        binding.recyclerView.setAdapter(adapter);

        showProgress("Loading...");
        repository.classInchargeList(classInchargeList -> {
            hideProgress();
            // Clearing before addAll means a repeated callback replaces the rows rather than
            // appending to them.
            adapter.clear();
            adapter.addAll(classInchargeList);
        });
    }

    /*
        Inner Classes
    */

    class Adapter extends SearchableRecyclerViewAdapter<ClassIncharge, VH> {

        /**
         * The position is read at tap time, so the item matches what the row shows even after
         * filtering. If getItem returns null, the tap is ignored.
         */
        public void performCallingAt(int adapterPosition) {
            ClassIncharge item = getItem(adapterPosition);
            if (item == null) return;

            checkPermission(Manifest.permission.CALL_PHONE, new OnPermissionGrantedListener() {
                @Override
                public void onPermissionGranted() {
                    Uri    number    = Uri.parse("tel:" + item.getInchargeContact());
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL, number);
                    startActivity(dialIntent);
                }
            });
        }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return VH.create(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            holder.bind(getItem(position));
        }
    }

    static class VH extends BaseViewHolder {

        private final ClassInChargeItemBinding binding;

        public VH(@NonNull ClassInChargeItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }

        public static VH create(ViewGroup parent) {
            LayoutInflater           inflater = LayoutInflater.from(parent.getContext());
            ClassInChargeItemBinding binding  = ClassInChargeItemBinding.inflate(inflater, parent, false);
            return new VH(binding);
        }

        public void bind(@Nullable ClassIncharge item) {
            if(item == null) return;

            binding.className.setText(item.classSectionName());
            binding.name.setText(item.getInchargeName());
            binding.designation.setText(item.getDesignation());
            // Rows whose contact is empty hide the call button, so performCallingAt is only
            // reachable for items with a number.
            binding.callButton.setVisibility(TextUtils.isEmpty(item.getInchargeContact()) ? View.GONE : View.VISIBLE);

            // The old click listener is dropped before a new one is set. The tag keeps the
            // bind-time position, while the click handler reads the position afresh when tapped.
            binding.callButton.setOnClickListener(null);
            binding.callButton.setTag(getBindingAdapterPosition());
            // getAdapter comes from BaseViewHolder and is cast to this activity's Adapter, the
            // only adapter that creates VH holders.
            binding.callButton.setOnClickListener(v -> {
                ((Adapter) getAdapter()).performCallingAt(getBindingAdapterPosition());
            });
        }
    }
}
