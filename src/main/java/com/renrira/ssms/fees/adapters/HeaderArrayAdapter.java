/*
 * Builds both halves of a StickyListHeadersAdapter from two subclass hooks: bind fills an item row
 * and headerOf names its group. getView inflates itemLayout or reuses convertView. getHeaderView
 * writes headerOf into the header's title, and getHeaderId turns that same text into the group id.
 * Neighbouring items with equal header text therefore share one header, so items should arrive
 * ordered by header.
 */
package com.renrira.ssms.fees.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.renrira.ssms.R;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * Rows of a sticky-header list, grouped by their header text. The header layout holds a TextView
 * with id "title".
 */
public abstract class HeaderArrayAdapter<T> extends ArrayAdapter<T> implements StickyListHeadersAdapter {

    private final int itemLayout;
    private final int headerLayout;

    protected HeaderArrayAdapter(Context context, List<T> items, int itemLayout, int headerLayout) {
        super(context, itemLayout, items);
        this.itemLayout = itemLayout;
        this.headerLayout = headerLayout;
    }

    protected abstract String headerOf(T item);

    protected abstract void bind(View view, T item);

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(itemLayout, parent, false);
        bind(view, getItem(position));
        return view;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : LayoutInflater.from(getContext()).inflate(headerLayout, parent, false);
        ((TextView) view.findViewById(R.id.title)).setText(headerOf(getItem(position)));
        return view;
    }

    @Override
    public long getHeaderId(int position) {
        // String.valueOf turns a null header into the text "null", so hashCode cannot throw, and
        // equal texts always give equal ids.
        return String.valueOf(headerOf(getItem(position))).hashCode();
    }

    /**
     * The id must name a TextView in the given view; otherwise the lookup or the cast fails.
     */
    protected static void setText(View view, int id, CharSequence text) {
        ((TextView) view.findViewById(id)).setText(text);
    }
}
