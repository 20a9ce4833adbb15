/*
 * Lists notebook types and opens the add or edit screen for them, according to the staff's type
 * permissions. The list is loaded from the repository in onCreate and again whenever the add or
 * edit screen returns RESULT_OK through addEditLauncher. Tapping a row opens the editor only with
 * edit permission, and the toolbar Add action appears only with add permission.
 */
package com.renrira.ssms.notebook_checking.view;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.renrira.ssms.R;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.databinding.ActivityAddNewNotebookTypeBinding;
import com.renrira.ssms.notebook_checking.adapter.NotebookTypeListAdapter;
import com.renrira.ssms.notebook_checking.service.NotebookCheckingListRepository;
import com.renrira.ssms.user.staff.permissions.NotebookTypesPermission;
import com.renrira.ssms.util.Colors;

public class NotebookTypeListActivity extends BaseActivity {

    ActivityAddNewNotebookTypeBinding binding;
    NotebookCheckingListRepository repository;

    NotebookTypeListAdapter adapter = new NotebookTypeListAdapter();
    NotebookTypesPermission notebookTypesPermission;

    public static void start(Context context) {
        context.startActivity(new Intent(context, NotebookTypeListActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddNewNotebookTypeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Add Notebook Type");
        notebookTypesPermission = NotebookTypesPermission.from(this);
        repository = new NotebookCheckingListRepository(this);

        // Without edit permission, rows get no selection listener.
        if (notebookTypesPermission.isEditNotebookType())
            adapter.setItemSelectedListener(type -> addEditLauncher.launch(AddOrEditNotebookTypeActivity.getIntent(this, type)));

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        loadList();
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The Add item lives in group Menu.FIRST, so removing that group first keeps repeated
        // calls to this method from stacking duplicate items.
        menu.removeGroup(Menu.FIRST);
        if (notebookTypesPermission.isAddNotebookType()) {
            MenuItem item = menu.add(Menu.FIRST, Menu.NONE, Menu.NONE, "Add").setOnMenuItemClickListener(item1 -> {
                addNewType();
                return true;
            }).setIcon(R.drawable.ic_add_circle_24dp);
            MenuItemCompat.setIconTintList(item, ColorStateList.valueOf(Colors.getColorAttr(this, com.razorpay.R.attr.colorPrimary)));
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    private void addNewType() {
        // Passes null where the row listener passes the tapped type.
        addEditLauncher.launch(AddOrEditNotebookTypeActivity.getIntent(this, null));
    }

    /**
     * Registered as a field initializer so that it exists before the activity starts, as the
     * activity result API requires.
     */
    ActivityResultLauncher<Intent> addEditLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == RESULT_OK) {
            loadList();
        }
    });

    private void loadList() {
        showProgress(true);
        // Each load replaces the whole list through submitList, and the progress is hidden when
        // the callback runs.
        repository.notebookTypeListModel(types -> {
            hideProgress();
            adapter.submitList(types);
        });
    }
}
