/*
 * Shows a bottom sheet of bus operators. newInstance stores a copy of the list in the arguments
 * bundle, and onCreateView reads it back to inflate one row per operator into a vertical
 * LinearLayout. Tapping a row passes that operator's mobile to Util.dial and closes the sheet.
 * Because the list lives in the arguments, the sheet can rebuild it when the fragment is
 * recreated.
 */
package com.renrira.ssms.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.renrira.ssms.R;
import com.renrira.ssms.model.Transport;
import com.renrira.ssms.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * A route's bus operators, one row each; a tap on a row dials that operator.
 */
public class BusOperatorsBottomSheetFragment extends BottomSheetDialogFragment {
    private static final String KEY_OPERATORS = "operators";

    public static BusOperatorsBottomSheetFragment newInstance(List<Transport.Operator> operators) {
        Bundle args = new Bundle();
        // Copied into an ArrayList because putSerializable takes a Serializable, and the caller's
        // List type may not be one.
        args.putSerializable(KEY_OPERATORS, new ArrayList<>(operators));
        BusOperatorsBottomSheetFragment fragment = new BusOperatorsBottomSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        // The unchecked cast depends on newInstance having stored an ArrayList of operators under
        // this key; requireArguments throws if the fragment has no arguments.
        for (Transport.Operator operator : (List<Transport.Operator>) requireArguments().getSerializable(KEY_OPERATORS)) {
            View row = inflater.inflate(R.layout.operator_bottom_sheet_list_item, list, false);
            ((TextView) row.findViewById(R.id.operator_name)).setText(operator.getName());
            ((TextView) row.findViewById(R.id.operator_designation)).setText(operator.getDesignation());
            row.setOnClickListener(v -> {
                Util.dial(v.getContext(), operator.getMobile());
                dismiss();
            });
            list.addView(row);
        }
        return list;
    }
}
