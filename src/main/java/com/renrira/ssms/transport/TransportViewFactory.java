package com.renrira.ssms.transport;

import android.view.View;
import android.view.ViewGroup;

import com.renrira.ssms.model.Transport;

/** Makes the views that show a student's pick and drop points. */
public interface TransportViewFactory {

    View createPickLocationView(ViewGroup parent, Transport.LocationPoint point);

    View createDropLocationView(ViewGroup parent, Transport.LocationPoint point);
}
