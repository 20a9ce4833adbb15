/*
 * Typed binding for the student competition list item: it exposes the student name TextView and
 * holds the competition entry being shown. The static factories all reach ViewDataBinding's
 * inflateInternal or bind with this item's layout resource, and they use DataBindingUtil's default
 * component when none is given. The concrete subclass implements setData, which fills this view
 * and other, privately held ones from the entry.
 */
package com.renrira.ssms.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrira.ssms.R;
import com.renrira.ssms.competition_cert.model.StudentCompetition;

public abstract class StudentCompetitionStudentListItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView studentName;

  /**
   * Protected so the subclass's setData can assign it. It is null until the first setData call.
   */
  @Bindable
  protected StudentCompetition mData;

  /**
   * Only studentName is exposed here. The subclass takes it from the bindings array and keeps the
   * other views itself.
   */
  protected StudentCompetitionStudentListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView studentName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.studentName = studentName;
  }

  /**
   * The concrete binding stores the entry and schedules a rebind, so the text changes on the next
   * binding pass.
   */
  public abstract void setData(StudentCompetition data);

  /**
   * Returns the stored reference, or null if setData has not been called.
   */
  public StudentCompetition getData() {
    return mData;
  }

  @NonNull
  public static StudentCompetitionStudentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates to the overload that performs the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.student_competition_student_list_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static StudentCompetitionStudentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // inflateInternal inflates this item's layout under root and attaches it only when
    // attachToRoot is true.
    return ViewDataBinding.<StudentCompetitionStudentListItemBinding>inflateInternal(inflater, R.layout.student_competition_student_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static StudentCompetitionStudentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach getRoot() and no parent layout params
    // apply.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.student_competition_student_list_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static StudentCompetitionStudentListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StudentCompetitionStudentListItemBinding>inflateInternal(inflater, R.layout.student_competition_student_list_item, null, false, component);
  }

  public static StudentCompetitionStudentListItemBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static StudentCompetitionStudentListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass bind returns the binding for this layout id on the view, and the cast narrows
    // it to this type.
    return (StudentCompetitionStudentListItemBinding)bind(component, view, R.layout.student_competition_student_list_item);
  }
}
