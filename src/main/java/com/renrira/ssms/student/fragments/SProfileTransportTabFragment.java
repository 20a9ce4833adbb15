/*
 * Shows where a student is picked up and dropped off, or a self-transport notice when there is no
 * such data. The student comes from the "student" argument. If the student or its Transport is
 * missing, or both points are empty, only the self_transport view is visible. Otherwise a
 * TransportViews factory builds a pick view and a drop view and appends them to the container in
 * that order.
 */
package com.renrira.ssms.student.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.renrira.ssms.R;
import com.renrira.ssms.model.Transport;
import com.renrira.ssms.student.model.Student;
import com.renrira.ssms.transport.TransportViewFactory;
import com.renrira.ssms.transport.TransportViews;

public class SProfileTransportTabFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.s_profile_transport_fragment, container, false);
        ViewGroup transportContainer = root.findViewById(R.id.transportContainer);
        Student student = (getArguments()!=null)?(Student) getArguments().getParcelable("student") : null;

        Transport transport = student != null ? student.getTransport() : null;
        // True when a Transport exists and at least one point is non-empty. For example, with a
        // pick point set and an empty drop point it is true, the notice is hidden and both
        // location views are still built.
        boolean noSelfTransport = (transport != null) && (!TextUtils.isEmpty(transport.getPick_point()) || !TextUtils.isEmpty(transport.getDrop_point()));
        root.findViewById(R.id.self_transport).setVisibility(noSelfTransport ? View.GONE : View.VISIBLE);

        if(noSelfTransport){
            TransportViewFactory factory = new TransportViews(getContext());

            // Passing the container lets the factory use it as the parent for the new views; they
            // are attached only by the addView calls below.
            View pickLocationView = factory.createPickLocationView(transportContainer, transport.getPickLocationPoint());
            View dropLocationView = factory.createDropLocationView(transportContainer, transport.getDropLocationPoint());

            transportContainer.addView(pickLocationView);
            transportContainer.addView(dropLocationView);
        }
        return root;
    }
}
