/*
 * Keeps the loaded passes in one in-memory list that both the inline adapter and fetch use. Each
 * fetch asks the repository for the rows after those already held. refresh clears the rows and
 * starts again at offset zero. Pull-to-refresh, opening the screen and a RESULT_OK from the detail
 * or create screen all call refresh, and reaching the bottom of the list loads the next page. A
 * generation counter drops replies that belong to an earlier refresh.
 */
package com.renrira.ssms.visitor_pass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityVisitorListBinding;
import com.renrira.ssms.databinding.VisitorPassListItemBinding;
import com.renrira.ssms.util.CollectionsUtil;
import com.renrira.ssms.util.SwipeRefreshLayoutTheme;
import com.renrira.ssms.visitor_pass.model.Visitor;
import com.renrira.ssms.visitor_pass.model.VisitorPassListCriteriaApiModel;
import com.renrira.ssms.visitor_pass.service.VisitorPassRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The visitor passes, newest first, a page at a time as the list scrolls; a tap opens the pass's
 * detail, and a changed or deleted pass reloads the list.
 */
public class VisitorListActivity extends BaseActivity {
    /**
     * The list's row count is also the offset of the next page.
     */
    private final List<Visitor> visitors = new ArrayList<>();
    private ActivityVisitorListBinding binding;
    private VisitorPassRepository repository;
    /**
     * loading blocks a second page request while one is in flight. hasMore stays false until a
     * reply reports more rows than are held, so scrolling fetches nothing before the first page.
     */
    private boolean loading, hasMore;
    /**
     * Raised by each refresh. A reply is applied only if the value captured in fetch still matches
     * it.
     */
    private int generation;

    /**
     * Registered when the field is created, before the activity starts, which the result API
     * requires. Both the row tap and the add button launch through it.
     */
    private final ActivityResultLauncher<Intent> refreshLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK) refresh();
            });

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            VisitorPassListItemBinding item = VisitorPassListItemBinding.inflate(getLayoutInflater(), parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty subclass wraps the row. The binding
            // is recovered from the root view in onBindViewHolder.
            return new RecyclerView.ViewHolder(item.getRoot()) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Visitor visitor = visitors.get(position);
            VisitorPassListItemBinding item = DataBindingUtil.getBinding(holder.itemView);
            item.setVisitor(visitor);
            // Applies the new visitor immediately, so a recycled row never shows the previous pass
            // while it is being laid out.
            item.executePendingBindings();
            // The listener captures this row's visitor and is replaced on every bind, so a
            // recycled row opens its current pass.
            holder.itemView.setOnClickListener(v -> refreshLauncher.launch(VisitorDetailActivity.getIntent(v.getContext(), visitor.getPk())));
        }

        @Override
        public int getItemCount() {
            return visitors.size();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVisitorListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Visitor Pass");
        repository = new VisitorPassRepository(this);
        // The date filter is not part of this app.
        binding.dateFilterButton.setVisibility(View.GONE);
        // A null visitor makes the create screen start a new pass instead of editing one.
        binding.fab.setOnClickListener(v -> refreshLauncher.launch(CreateVisitorActivity.getIntent(this, null)));
        SwipeRefreshLayoutTheme.applyTo(binding.swipeRefreshLayout);
        binding.swipeRefreshLayout.setOnRefreshListener(this::refresh);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list cannot move further down, meaning
                // the last row is on screen.
                if (!recyclerView.canScrollVertically(1) && hasMore && !loading) fetch();
            }
        });
        refresh();
    }

    private void refresh() {
        generation++;
        visitors.clear();
        // The list is cleared and redrawn before the request goes out, so the old rows disappear
        // at once.
        adapter.notifyDataSetChanged();
        fetch();
    }

    /** The next page starts where the shown rows end; the server's count tells whether more follow. */
    private void fetch() {
        loading = true;
        binding.swipeRefreshLayout.setRefreshing(true);
        VisitorPassListCriteriaApiModel criteria = VisitorPassListCriteriaApiModel.ofQuery(null);
        // Example with the default page size of 20: with 40 rows held, the request asks for rows
        // 40 to 59.
        criteria.offset = visitors.size();
        final int requested = generation;
        repository.list(criteria, page -> {
            // A refresh made while this request was in flight has cleared the list and raised
            // generation. Appending this stale page would put rows in the wrong place.
            if (requested != generation) return;
            loading = false;
            binding.swipeRefreshLayout.setRefreshing(false);
            // A failed call arrives as null. The spinner stops, and both the rows and hasMore stay
            // as they were.
            if (page == null) return;
            visitors.addAll(CollectionsUtil.emptyOrList(page.getVisitors()));
            // Example: with a count of 45, pages of 20, 20 and 5 leave hasMore true after 20 and
            // after 40 rows, and false at 45.
            hasMore = visitors.size() < page.getCount();
            adapter.notifyDataSetChanged();
        });
    }
}
