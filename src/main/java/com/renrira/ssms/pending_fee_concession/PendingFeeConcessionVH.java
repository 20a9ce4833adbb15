/*
 * Inflates one fee concession row and fills its five text views from a
 * PendingFeeConcessionListItem. Holders come only from create; the adapter then calls bind and
 * setOnClickListener each time the holder is reused, so the views are looked up once per holder
 * and only their text changes.
 */
package com.renrira.ssms.pending_fee_concession;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrira.ssms.R;
import com.renrira.ssms.pending_fee_concession.model.PendingFeeConcessionListItem;

/**
 * One concession row: student, class, head, amount and status.
 */
public class PendingFeeConcessionVH extends RecyclerView.ViewHolder {

    private final TextView studentName, className, concessionHead, amount, status;

    /**
     * Private, so every holder is built through create with the matching row layout; each
     * findViewById runs once here rather than on every bind.
     */
    private PendingFeeConcessionVH(@NonNull View itemView) {
        super(itemView);
        studentName = itemView.findViewById(R.id.student_name);
        className = itemView.findViewById(R.id.class_name);
        concessionHead = itemView.findViewById(R.id.concession_head);
        amount = itemView.findViewById(R.id.amount);
        status = itemView.findViewById(R.id.status);
    }

    public static PendingFeeConcessionVH create(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the row take layout params from it.
        return new PendingFeeConcessionVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.fee_concession_item, parent, false));
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void bind(PendingFeeConcessionListItem concession) {
        // The name and admission number share one view, e.g. name "Name" with number "1021" shows
        // as "Name (1021)".
        studentName.setText(String.format("%s (%s)", concession.getStudentName(), concession.getStudentAdmNo()));
        className.setText(concession.getStudentClassName());
        concessionHead.setText(concession.getConcessionHead());
        // The amount is the server's formatted text, set as is with no parsing or currency
        // handling.
        amount.setText(concession.getAmount());
        status.setText(concession.getStatus());
    }
}
