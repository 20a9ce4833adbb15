/*
 * Builds a row view for one pick or drop point: each public method picks its layout and passes it
 * to create, which inflates it and fills the name and time texts.
 */
package com.renrira.ssms.transport;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrira.ssms.R;
import com.renrira.ssms.model.Transport;

/** A point's view: its label, the stop's name and the time with the route. Not attached to parent. */
public class TransportViews implements TransportViewFactory {
    private final Context context;

    public TransportViews(Context context) {
        this.context = context;
    }

    @Override
    public View createPickLocationView(ViewGroup parent, Transport.LocationPoint point) {
        return create(R.layout.pick_transport_location_point, parent, point);
    }

    @Override
    public View createDropLocationView(ViewGroup parent, Transport.LocationPoint point) {
        return create(R.layout.drop_transport_location_point, parent, point);
    }

    /**
     * Each layout must hold TextViews with ids point_name and point_time. A null name shows "-". A
     * null time or route becomes empty, and trim drops the two-space gap, so time "08:10" without
     * a route shows "08:10".
     */
    private View create(int layout, ViewGroup parent, Transport.LocationPoint point) {
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        ((TextView) view.findViewById(R.id.point_name)).setText(point.getName() != null ? point.getName() : "-");
        ((TextView) view.findViewById(R.id.point_time)).setText(String.format("%s  %s", point.getTime() != null ? point.getTime() : "", point.getRoute() != null ? point.getRoute() : "").trim());
        return view;
    }
}
