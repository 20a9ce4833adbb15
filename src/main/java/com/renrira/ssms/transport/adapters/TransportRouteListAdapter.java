/*
 * Binds a list of RouteAttendance records to transport route rows, showing the route and vehicle
 * names, the total number of students, and the dropped and picked counts, each followed by a
 * coloured count of the students still remaining. The list given to the constructor is held and
 * changed in place by addAll and clear, so the caller and the adapter share it. The pick and drop
 * buttons pass the route's pk and name to the hosting TransportAttendanceActivity. The call button
 * dials a single operator directly or opens a bottom sheet when there are several.
 */
package com.renrira.ssms.transport.adapters;

import android.app.Activity;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.renrira.ssms.R;
import com.renrira.ssms.fragments.BusOperatorsBottomSheetFragment;
import com.renrira.ssms.model.RouteAttendance;
import com.renrira.ssms.model.Transport;
import com.renrira.ssms.transport.TransportAttendanceActivity;
import com.renrira.ssms.util.Util;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class TransportRouteListAdapter extends RecyclerView.Adapter<TransportRouteListAdapter.RouteViewHolder> {

    /**
     * Held by reference and not copied, so addAll and clear change the caller's list; it must
     * therefore be a modifiable list.
     */
    private final List<RouteAttendance> routeAttendanceList;

    /**
     * Listeners cast this to TransportAttendanceActivity when clicked, so it must be that
     * activity; it also supplies the theme colours.
     */
    private final Activity context;

    public TransportRouteListAdapter(Activity context, List<RouteAttendance> routeAttendanceList) {
        this.routeAttendanceList = routeAttendanceList;
        this.context = context;
    }

    @NonNull
    @Override
    public RouteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transport_route_item, parent, false);
        return new RouteViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RouteViewHolder holder, int position) {

        RouteAttendance attendance = routeAttendanceList.get(position);

        holder.routeName.setText(attendance.getRouteName());

        holder.busNo.setText(attendance.getVehicleName());

        String dropped = String.valueOf(attendance.getNoOfDroppedStudent());

        // Builds the dropped count, a separator, then the number of students not yet dropped; with
        // 10 students and 3 dropped the text is 3・7.
        String text = String.format("%s%s%s", dropped, "・", attendance.getTotalNumberOfStudents() - attendance.getNoOfDroppedStudent());

        SpannableStringBuilder spanText = new SpannableStringBuilder(text);

        // The span runs from the end of the dropped digits to the end of the text, so in 3・7
        // indices 1 to 3 (the separator and the 7) take colorPrimary.
        spanText.setSpan(new ForegroundColorSpan(Util.getAttributeColor(context, R.attr.colorPrimary)), dropped.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.totalDropped.setText(spanText);

        String picked = String.valueOf(attendance.getNoOfPickedStudent());

        // Uses the same layout for pickups, with the remainder shown in green; 10 students and 4
        // picked gives 4・6.
        text = String.format("%s%s%s", picked, "・", attendance.getTotalNumberOfStudents() - attendance.getNoOfPickedStudent());

        spanText = new SpannableStringBuilder(text);

        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.list_light_green)), picked.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        holder.totalPicked.setText(spanText);

        // true starts a pick run in startPickDropActivity, and false on the drop button starts a
        // drop run.
        holder.pickButton.setOnClickListener(v -> ((TransportAttendanceActivity) context).startPickDropActivity(attendance.getPk(), true, attendance.getRouteName()));

        holder.noOfStudents.setText(String.valueOf(routeAttendanceList.get(position).getTotalNumberOfStudents()));

        holder.dropButton.setOnClickListener(v -> ((TransportAttendanceActivity) context).startPickDropActivity(attendance.getPk(), false, attendance.getRouteName()));

        holder.call.setOnClickListener(v -> {

            // Operators are read from the list when the button is clicked, not at bind time; an
            // empty array does nothing.
            List<Transport.Operator> operators = Arrays.asList(routeAttendanceList.get(position).getOperators());
            if (operators.isEmpty()) return;
            if (operators.size() == 1) {
                // A single operator is dialled straight away without showing a chooser.
                Util.dial(context, operators.get(0).getMobile());
            } else {
                BusOperatorsBottomSheetFragment.newInstance(operators)
                        .show(((TransportAttendanceActivity) context).getSupportFragmentManager(), "OperatorList");
            }

        });
    }

    /**
     * Appends after the existing rows and then refreshes the whole list.
     */
    public void addAll(Collection<RouteAttendance> itemList) {

        int insertPos = getItemCount();
        routeAttendanceList.addAll(itemList);
        notifyDataSetChanged();
    }

    public void clear() {
        // The count is taken before clearing so that the removal range covers every old row.
        int itemCount = getItemCount();
        routeAttendanceList.clear();
        notifyItemRangeRemoved(0, itemCount);
    }

    @Override
    public int getItemCount() {
        return routeAttendanceList.size();
    }

    /**
     * Looks up the row's child views once for each inflated layout, so binding needs no further
     * lookups.
     */
    static class RouteViewHolder extends RecyclerView.ViewHolder {

        View superView;
        TextView routeName;
        TextView busNo;
        TextView totalDropped;
        TextView totalPicked;
        MaterialButton pickButton;
        MaterialButton dropButton;
        TextView noOfStudents;
        ImageButton call;

        public RouteViewHolder(@NonNull View superView) {
            super(superView);
            this.superView = superView;
            routeName = superView.findViewById(R.id.route_name);
            busNo = superView.findViewById(R.id.bus_no);
            totalDropped = superView.findViewById(R.id.total_dropped);
            totalPicked = superView.findViewById(R.id.total_picked);
            pickButton = superView.findViewById(R.id.pick_button);
            dropButton = superView.findViewById(R.id.drop_button);
            noOfStudents = superView.findViewById(R.id.number_of_students);
            call = superView.findViewById(R.id.call);
        }
    }
}
