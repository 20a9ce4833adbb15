/*
 * Shows one lesson plan whose pk and filter criteria arrive in the launching Intent. The plan is
 * loaded through LessonPlanRepository, then shown through data binding and a row of chapter chips.
 * Menu items are chosen from the staff permissions and the plan's completed status. Reopen, delete
 * and complete each call the repository. On success they set RESULT_OK and finish, which lets the
 * launching list screen refresh.
 */
package com.renrira.ssms.lesson_plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;

import com.google.android.material.chip.Chip;
import com.renrira.ssms.R;
import com.renrira.ssms.app.helper.AppContextHelper;
import com.renrira.ssms.app.model.staff.LessonPlanSettings;
import com.renrira.ssms.base.BaseActivity;
import com.renrira.ssms.common.util.ConfirmationDialog;
import com.renrira.ssms.common.util.MenuUtils;
import com.renrira.ssms.databinding.ActivityLessonPlanDetailBinding;
import com.renrira.ssms.lesson_plan.dialog.CompleteLessonPlanDialog;
import com.renrira.ssms.lesson_plan.model.LessonPlan;
import com.renrira.ssms.lesson_plan.model.LessonPlanCriteriaApiModel;
import com.renrira.ssms.lesson_plan.model.LessonPlanFilter;
import com.renrira.ssms.lesson_plan.service.LessonPlanRepository;
import com.renrira.ssms.user.staff.permissions.LessonPlanPermissions;
import com.renrira.ssms.util.Util;

import java.util.List;

public class LessonPlanDetailActivity extends BaseActivity {

    ActivityLessonPlanDetailBinding binding;
    LessonPlanRepository repository;
    LessonPlanFilter lessonPlanFilter;
    LessonPlanSettings lessonPlanSettings;
    LessonPlanPermissions lessonPlanPermissions;

    /**
     * Null until the detail request returns a plan. The menu builder and the actions test it
     * before use.
     */
    private LessonPlan lessonPlan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityLessonPlanDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupToolbar("Detail");
        this.repository = new LessonPlanRepository(this);
        // Reads the filter extras that getIntent wrote with putToIntent.
        this.lessonPlanFilter = LessonPlanFilter.fromIntent(getIntent());
        this.lessonPlanPermissions = AppContextHelper.getLessonPlanPermissions(this);
        this.lessonPlanSettings = AppContextHelper.getLessonPlanSettings(this, Util.getUser(this).getRole());

        fetchDetail();
    }

    /**
     * Builds the criteria from the filter and then overrides its pk with the one from the Intent,
     * which is -1 when no "pk" extra was supplied.
     */
    void fetchDetail() {
        showProgress("Loading...");
        LessonPlanCriteriaApiModel model = lessonPlanFilter.toCriteriaModel();
        model.pk = getLessonPlanPk();
        repository.detail(model, plan -> {
            hideProgress();
            if (plan != null) {
                updateView(plan);
            } else {
                showMessage("No Lesson Plan Found.");
            }
        });
    }

    void updateView(LessonPlan plan) {
        this.lessonPlan = plan;
        // Forces onPrepareOptionsMenu to run again now that the plan's completed status is known.
        supportInvalidateOptionsMenu();
        binding.setData(plan);
        addChipViews(plan.getChapters());
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Before a plan loads, completed is false. So Reopen shows only for a loaded, completed
        // plan, while Delete, Edit and Complete show for any plan not known to be completed, each
        // subject to its permission.
        boolean completed = this.lessonPlan != null && lessonPlan.isStatusCompleted();
        if (lessonPlanPermissions.isReopenLessonPlan() && completed) {
            MenuUtils.addMenuItem(menu, "Reopen", item -> {
                reopenWithConfirmation();
                return true;
            }).setIcon(R.drawable.ic_reopen_2).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        if (lessonPlanPermissions.isDeleteLessonPlan() && !completed) {
            MenuUtils.addMenuItem(menu, "Delete", item -> {
                deleteWithConfirmation();
                return true;
            }).setIcon(R.drawable.ic_delete_24).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        if (lessonPlanPermissions.isEditLessonPlan() && !completed) {
            MenuUtils.addMenuItem(menu, "Edit", item -> {
                        edit();
                        return true;
                    }).setIcon(R.drawable.ic_edit)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        if (lessonPlanPermissions.isCompleteLessonPlan() && !completed) {
            MenuUtils.addMenuItem(menu, "Complete Plan", item -> {
                        completeWithConfirmation();
                        return true;
                    }).setIcon(R.drawable.ic_audit_icon)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    private void edit() {
        AddEditLessonPlanActivity.start(this, lessonPlan);
    }

    /**
     * On success the result is set before finishing so the caller's result launcher sees
     * RESULT_OK. The message is shown after finish.
     */
    void reopen() {
        if (lessonPlan != null) {
            showProgress("Reopening...");
            repository.reopen(lessonPlan.toReopenLessonPlanDataApiModel(), success -> {
                hideProgress();
                if (success) {
                    setResult(RESULT_OK);
                    finish();
                    showMessage("Lesson Plan Reopened Successfully.");
                } else {
                    showMessage("Error Reopening Lesson Plan.");
                }
            });
        }
    }

    void reopenWithConfirmation() {
        new ConfirmationDialog(this, "Reopen Plan!", "Are you sure you want to reopen this plan")
                .setNegativeButtonTitle("No")
                .setNegativeButtonClickListener(null)
                .setPositiveButtonTitle("Yes, Reopen")
                .setPositiveButtonClickListener((dialog, which) -> {
                    dialog.dismiss();
                    reopen();
                })
                .show();
    }

    /**
     * The plan is checked with isValid only when the dialog's positive button is pressed, on the
     * same lessonPlan object that was handed to the dialog.
     */
    void completeWithConfirmation() {
        if (lessonPlan == null) {
            return;
        }
        new CompleteLessonPlanDialog(this, lessonPlan)
                .setPositiveClickListener((dialog, which) -> {
                    if (lessonPlan.isValid()) {
                        showProgress("Completing this Plan...");
                        repository.completeLessonPlan(lessonPlan, success -> {
                            hideProgress();
                            // This has the same success path as reopen and delete: RESULT_OK, then
                            // finish, then a message.
                            if (success) {
                                setResult(RESULT_OK);
                                finish();
                                showMessage("Plan completed successfully.");
                            } else {
                                showMessage("Error Completing this plan.");
                            }
                        });
                    } else {
                        showMessage("Fill the required fields.");
                    }
                })
                .setLessonPlanSettings(lessonPlanSettings)
                .setLessonPlanPermissions(lessonPlanPermissions)
                .show();
    }

    void deleteWithConfirmation() {
        new ConfirmationDialog(this, "Delete Plan!", "Are you sure you want to delete this plan")
                .setNegativeButtonTitle("No")
                .setNegativeButtonClickListener(null)
                .setPositiveButtonTitle("Yes, delete it")
                .setPositiveButtonClickListener((dialog, which) -> {
                    dialog.dismiss();
                    deleteLessonPlan();
                })
                .show();
    }

    /**
     * Sends only the plan's pk. The null guard covers a delete tap before the detail request has
     * filled lessonPlan.
     */
    private void deleteLessonPlan() {
        if (lessonPlan != null) {
            showProgress("Deleting...");
            repository.delete(lessonPlan.getPk(), success -> {
                hideProgress();
                if (success) {
                    setResult(RESULT_OK);
                    finish();
                    showMessage("Lesson Plan Deleted Successfully.");
                } else {
                    showMessage("Error Deleting Lesson Plan.");
                }
            });
        }
    }

    /**
     * Clears old chips first, so repeated updateView calls do not stack chips. Each chapter
     * becomes one display-only chip.
     */
    private void addChipViews(List<?> items) {
        binding.chipGroup.removeAllViews();
        for (Object item : items) {
            Chip chip = createChipView(binding.chipGroup, item);
            binding.chipGroup.addView(chip);
        }
    }

    private Chip createChipView(ViewGroup viewGroup, Object item) {
        Chip chip = new Chip(viewGroup.getContext(), null, R.attr.chipStyleChoice);
        // The id comes from the item's hashCode, so two equal chapters get the same view id. Chip
        // text is the item's String.valueOf form.
        chip.setId(item.hashCode());
        chip.setClickable(false);
        chip.setFocusable(false);
        chip.setText(String.valueOf(item));
        chip.setChipBackgroundColor(AppCompatResources.getColorStateList(viewGroup.getContext(), R.color.primary_emphasis_low));
        return chip;
    }

    /**
     * Returns -1 when the Intent has no "pk" extra.
     */
    long getLessonPlanPk() {
        return getIntent().getLongExtra("pk", -1);
    }

    public static void start(Context context, long pk, LessonPlanFilter lessonPlanFilter) {
        context.startActivity(getIntent(context, pk, lessonPlanFilter));
    }

    /**
     * Filter extras are optional, but "pk" is always written under the key that getLessonPlanPk
     * reads.
     */
    public static Intent getIntent(Context context, long pk, LessonPlanFilter lessonPlanFilter) {
        Intent intent = new Intent(context, LessonPlanDetailActivity.class);
        if (lessonPlanFilter != null) {
            lessonPlanFilter.putToIntent(intent);
        }
        intent.putExtra("pk", pk);
        return intent;
    }
}
