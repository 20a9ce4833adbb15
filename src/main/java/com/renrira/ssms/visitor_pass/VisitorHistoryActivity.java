/*
 * Shows, as a table, the visitor passes found by searching with the phone number of the visitor
 * passed in the intent. onCreate reads that visitor and calls fetchHistory, which sends the phone
 * as the list query; the repository callback hands the results to bind, which rebuilds the table
 * as a header followed by one row per pass. The progress bar is visible while the request is
 * pending.
 */
package com.renrira.ssms.visitor_pass;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.badge.util.DensityUtils;
import com.renrira.ssms.databinding.ActivityVisitorHistoryBinding;
import com.renrira.ssms.databinding.VisitorPassHistoryTableHeaderBinding;
import com.renrira.ssms.databinding.VisitorPassHistoryTableRowBinding;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.visitor_pass.model.Visitor;
import com.renrira.ssms.visitor_pass.model.VisitorPassListCriteriaApiModel;
import com.renrira.ssms.visitor_pass.service.VisitorPassRepository;

import java.util.ArrayList;
import java.util.List;

public class VisitorHistoryActivity extends BaseActivity {
    VisitorPassRepository repository;

    private Visitor visitor;
    ActivityVisitorHistoryBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVisitorHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("History");
        repository = new VisitorPassRepository(this);
        // Null when the caller passed no visitor, because getIntent writes extras only for a
        // non-null one.
        visitor = Visitor.fromIntent(getIntent());
        fetchHistory();
    }

    void fetchHistory(){
        setLoading(true);
        // With no visitor, the search query is the empty string.
        String phone = visitor != null ? visitor.getPhone() : "";
        VisitorPassListCriteriaApiModel model = VisitorPassListCriteriaApiModel.ofQuery(phone);
        repository.list(model, visitors -> {
            setLoading(false);
            // A null response and a null list both become an empty list, so bind still draws the
            // header with no rows.
            List<Visitor> list = visitors != null ? CollectionsUtil.emptyOrList(visitors.getVisitors()) : new ArrayList<Visitor>();
            bind(CollectionsUtil.emptyOrList(list));
        });
    }

    private void setLoading(boolean visible){
        binding.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    void bind(List<Visitor> visitors){
        // The table is cleared, the header goes in at index 0, and rows follow in response order.
        binding.tableLayout.removeAllViews();
        addTableHeader();
        for(Visitor visitor : visitors)
            addTableRow(visitor);
    }

    void addTableRow(Visitor visitor) {
        VisitorPassHistoryTableRowBinding rowBinding = VisitorPassHistoryTableRowBinding.inflate(getLayoutInflater(), binding.tableLayout, false);
        // A small spinner placeholder: 4 px stroke and a 4 dp radius converted to pixels. Both
        // listener callbacks stop it, and returning false lets Glide still show the error drawable
        // or image.
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
        circularProgressDrawable.setStrokeWidth(4f);
        circularProgressDrawable.setCenterRadius(DensityUtils.dpToPx(4f));
        circularProgressDrawable.start();
        Glide
                .with(this)
                .load(visitor.getImage())
                .placeholder(circularProgressDrawable)
                .error(R.drawable.ic_user_fill)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        circularProgressDrawable.stop();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        circularProgressDrawable.stop();
                        return false;
                    }
                })
                .into(rowBinding.userImage);
        rowBinding.name.setText(visitor.getName());
        rowBinding.phone.setText(visitor.getPhone());
        // The Visit To column shows the department.
        rowBinding.visitTo.setText(visitor.getDepartment());
        rowBinding.date.setText(visitor.getDate());
        rowBinding.purpose.setText(visitor.getPurpose());
        rowBinding.remarks.setText(visitor.getRemarks());
        binding.tableLayout.addView(rowBinding.getRoot());
    }

    void addTableHeader() {
        VisitorPassHistoryTableHeaderBinding headerBinding = VisitorPassHistoryTableHeaderBinding.inflate(getLayoutInflater(), binding.tableLayout, false);
        binding.tableLayout.addView(headerBinding.getRoot(), 0);
    }

    public static void start(Context context, Visitor visitor){
        context.startActivity(getIntent(context, visitor));
    }

    /**
     * Private, so other screens open this activity through start.
     */
    private static Intent getIntent(Context context, Visitor visitor){
        Intent intent = new Intent(context, VisitorHistoryActivity.class);
        if (visitor != null) visitor.putToIntent(intent);
        return intent;
    }
}
