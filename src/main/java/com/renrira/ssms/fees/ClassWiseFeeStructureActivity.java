/*
 * Fetches the fee structure for the grouping extra, by class or by section, and lists each group's
 * amounts in a ListView whose adapter starts empty. The repository's callback fills the adapter. A
 * tap on a row opens the detail screen with the grouping, the row's pk and the FeeStructureFilter
 * that came with the intent.
 */
package com.renrira.ssms.fees;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ClassWiseFeeStructureListItemBinding;
import com.renrira.ssms.fees.model.ClassWiseFeeStructure;
import com.renrira.ssms.fees.repository.FeesRepository;
import com.renrira.ssms.util.Util;

/**
 * Each class's (or, with grouping "section", each section's) yearly fee for new and old students;
 * a row (its drop-down icon the opener) shows that class's fee per head.
 */
public class ClassWiseFeeStructureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_wise_fee_structure);
        setupToolbar(getString(R.string.activity_fee_fee_structure), null, true);
        String grouping = getIntent().getStringExtra(ClassWiseFeeStructureDetailActivity.KEY_GROUPING);
        FeeStructureFilter filter = FeeStructureFilter.fromIntent(getIntent());

        ListView list = findViewById(R.id.list);
        // The layout id -1 is never used, because getView is overridden and inflates its own
        // binding.
        ArrayAdapter<ClassWiseFeeStructure> adapter = new ArrayAdapter<>(this, -1) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                ClassWiseFeeStructure fee = getItem(position);
                // A new row view is inflated on every call; convertView is not reused.
                ClassWiseFeeStructureListItemBinding b = ClassWiseFeeStructureListItemBinding.inflate(getLayoutInflater(), parent, false);
                b.className.setText(fee.getName());
                b.newStudentsFee.setText(String.format("New Student: %s", Util.formatRupee(fee.getNewAmount())));
                b.oldStudentsFee.setText(String.format("Old Student: %s", Util.formatRupee(fee.getOldAmount())));
                return b.getRoot();
            }
        };
        list.setAdapter(adapter);
        // The grouping goes with the pk because the pk names a class or a section, depending on
        // the grouping.
        list.setOnItemClickListener((parent, view, position, id) ->
                ClassWiseFeeStructureDetailActivity.start(this, grouping, adapter.getItem(position).getPk(), filter));

        // The request's options hold only the grouping. The filter is not sent here; it is only
        // passed on to the detail screen.
        JsonObject options = new JsonObject();
        options.addProperty(ClassWiseFeeStructureDetailActivity.KEY_GROUPING, grouping);
        // ArrayAdapter.addAll notifies the ListView by default, so the rows appear when the answer
        // arrives.
        new FeesRepository(this).classWiseFeesStructure(options.toString(), adapter::addAll);
    }
}
